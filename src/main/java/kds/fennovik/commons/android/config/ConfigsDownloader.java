/*
 * Each download runs on its own new thread, streams the HTTP body into a ".part" file beside the
 * target, and renames it into place. The outcome is then posted to the listener through a
 * main-looper Handler. There is no queue, retry or cancellation. ConfigsManager counts finished
 * icons from these main-thread callbacks.
 */
package kds.fennovik.commons.android.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches configuration files (icons, config JSON) into a config's local folder on a worker
 * thread; the listener hears back on the main thread.
 */
public class ConfigsDownloader {

    public interface OnDownloadCompleteListener {
        void onDownloadComplete();

        void onDownloadError();
    }

    public void startDownloadForSvgIcon(Context context, ConfigsManager manager, String url, String fileName,
                                        OnDownloadCompleteListener listener) {
        // The icon is saved under fileName inside the manager's local folder, next to config.json.
        download(url, new File(manager.getLocalDir(), fileName), listener);
    }

    public void download(final String url, final File target, final OnDownloadCompleteListener listener) {
        // Bound to the main looper rather than the caller's thread, so callbacks arrive on the UI
        // thread even when download is called from a worker.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = fetch(url, target);
                // With no listener, the result is simply dropped.
                if (listener != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ok) {
                                listener.onDownloadComplete();
                            } else {
                                listener.onDownloadError();
                            }
                        }
                    });
                }
            }
        }, "ConfigsDownloader").start();
    }

    private static boolean fetch(String url, File target) {
        // Writing to a temporary file means the target is replaced only by a complete body; a
        // failure midway deletes the partial file.
        File tmp = new File(target.getPath() + ".part");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any status other than 200 fails before anything is written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // Creates the local folder on the first download.
            target.getParentFile().mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return tmp.renameTo(target);
        } catch (Exception e) {
            tmp.delete();
            return false;
        }
    }
}
