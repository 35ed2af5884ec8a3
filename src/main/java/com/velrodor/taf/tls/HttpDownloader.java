/*
 * Streams the body of one HTTP GET into the file on a new thread that start() launches, replacing
 * any content the file already had. Every listener callback is posted to the main looper through
 * one shared static Handler. The volatile status is the only state the two threads share: start()
 * sets it to running, run() moves it to finished or failed, and cancel() can set it at any time.
 * Each posted callback checks status again when it runs, so a cancel() also drops callbacks that
 * are queued but not yet delivered, including the finished one.
 */
package com.velrodor.taf.tls;

import android.os.Handler;
import android.os.Looper;

import com.velrodor.taf.util.FileIo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a file on its own thread; the listener is called on the main thread.
 */
public final class HttpDownloader implements Runnable {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_CANCELED = 4;

    public interface HttpDownloaderListener {
        void onHttpDownloaderProgress(HttpDownloader downloader, int progress);

        void onHttpDownloaderFinished(HttpDownloader downloader);

        void onHttpDownloaderFailed(HttpDownloader downloader, Exception e);
    }

    /**
     * Static, so every downloader shares this one Handler on the main looper, and callbacks from
     * all of them are delivered in the order they were posted.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private final File file;
    private final HttpDownloaderListener listener;
    /**
     * Volatile so that the worker loop sees a cancel() from another thread at its next chunk, and
     * queued callbacks see the latest value when they run.
     */
    private volatile int status = STATUS_IDLE;

    public HttpDownloader(String url, File file, HttpDownloaderListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void start() {
        // Set before the thread starts, so getStatus() already reports running when start()
        // returns.
        status = STATUS_RUNNING;
        new Thread(this, "HttpDownloader").start();
    }

    /**
     * Stops the transfer; no further callback is made.
     */
    public void cancel() {
        // The worker only notices this between chunks, so a blocked read still waits up to the
        // read timeout. The bytes written so far stay in the file.
        status = STATUS_CANCELED;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status outside 200..299, e.g. 404 or 304, goes to the catch block as a failure
            // before the file is opened.
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // This is -1 when the server sends no length, and progress then stays 0 until the
            // finished callback.
            long total = conn.getContentLength();
            is = conn.getInputStream();
            os = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long done = 0;
            int lastProgress = -1;
            int n;
            while ((n = is.read(buf)) != -1) {
                // Checked after each read and before the write, so a canceled transfer writes no
                // more data and posts nothing further; the finally block still closes everything.
                if (status == STATUS_CANCELED) {
                    return;
                }
                os.write(buf, 0, n);
                done += n;
                // Whole percent: 4096 of 10000 bytes gives 40. Only changed values are posted, so
                // the main queue gets at most one message per percent step.
                final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    post(progress, false, null);
                }
            }
            // Closed here, before success is marked, so an error while closing is reported as a
            // failure instead of finished; the second close in finally then does no harm.
            os.close();
            status = STATUS_FINISHED;
            post(100, true, null);
        } catch (Exception e) {
            // After a cancel, the thread's own exception stays silent, so the listener never gets
            // a failure after cancel().
            if (status != STATUS_CANCELED) {
                status = STATUS_FAILED;
                post(-1, false, e);
            }
        } finally {
            FileIo.closeQuietly(is);
            FileIo.closeQuietly(os);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * An error takes priority over finished, and progress is used only when neither is set; the -1
     * and 100 that run() passes never reach the listener.
     */
    private void post(final int progress, final boolean finished, final Exception error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || status == STATUS_CANCELED) {
                    return;
                }
                if (error != null) {
                    listener.onHttpDownloaderFailed(HttpDownloader.this, error);
                } else if (finished) {
                    listener.onHttpDownloaderFinished(HttpDownloader.this);
                } else {
                    listener.onHttpDownloaderProgress(HttpDownloader.this, progress);
                }
            }
        });
    }
}
