/*
 * Runs download and unzip each on its own new thread and reports only through the handler, so
 * messages arrive on the handler's thread. A saved preference links the two steps: download
 * records the zip path after a full write, upZip clears it after a full unpack, and resetUpZipH5
 * on a later start either installs the leftover file or forgets a stale path. Failures send no
 * message, and a failed download deletes its partial file.
 */
package kds.szkingdom.commons.android.h5download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads and installs the trade module's H5 package (a zip holding kds519/...) into the app's
 * files folder. Reports to the handler: 2/3 an offer (release/beta) is there, 4 progress (arg1
 * percent), 5 downloaded, 6 installed. A package downloaded while the trade module was open is
 * remembered (JIAO_YI_H5_ZIP_PATH) and installed on the next start.
 */
public class H5downloader {
    private final String url;
    private final String zipPath;
    private final Context context;
    private final Handler handler;

    public H5downloader(String url, String zipPath, int threads, Context context, Handler handler) {
        this.url = url;
        this.zipPath = zipPath;
        this.context = context;
        this.handler = handler;
    }

    /** For a package already downloaded. */
    public H5downloader(Context context, String zipPath, Handler handler) {
        // With no url the offer methods send nothing.
        this(null, zipPath, 1, context, handler);
    }

    public void getDownloaderInfors_release() {
        offer(2);
    }

    public void getDownloaderInfors_beta() {
        offer(3);
    }

    private void offer(int what) {
        // A null or empty url means nothing is offered, so the handler hears nothing.
        if (url != null && url.length() > 0) {
            handler.sendEmptyMessage(what);
        }
    }

    public void download() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (fetch()) {
                    // The path is saved only after the whole body was written and both streams
                    // closed.
                    SharedPreferenceUtils.setPreference("kds_configs", "JIAO_YI_H5_ZIP_PATH", zipPath);
                    handler.sendEmptyMessage(5);
                }
            }
        }, "H5downloader").start();
    }

    private boolean fetch() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength is -1 when the server sends no length; percent then stays 0, and a
            // single 0 message is posted.
            int total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(zipPath);
            try {
                byte[] buf = new byte[8192];
                int done = 0, lastPercent = -1;
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? done * 100 / total : 0;
                    // A message is posted only when the whole percent changes: with a total of
                    // 81,920,000 bytes, each percent is 819,200 bytes, or one message per 100 full
                    // 8,192-byte reads.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // arg1 carries the percent; arg2 is 0 and obj is an empty string.
                        handler.sendMessage(Message.obtain(handler, 4, percent, 0, ""));
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (Exception e) {
            // Any failure, including a connection dropped mid-body, removes the partial file, and
            // no message follows.
            new File(zipPath).delete();
            return false;
        }
    }

    /** Unpacks the downloaded package over the installed one. */
    public void upZip() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (unzip()) {
                    // Cleared only after every entry was written, so an interrupted install keeps
                    // its path for resetUpZipH5 to retry.
                    SharedPreferenceUtils.setPreference("kds_configs", "JIAO_YI_H5_ZIP_PATH", "");
                    handler.sendEmptyMessage(6);
                }
            }
        }, "H5unzip").start();
    }

    /** Installs a package downloaded during an earlier run. */
    public void resetUpZipH5() {
        // A remembered path whose file is gone is forgotten rather than retried.
        if (new File(zipPath).isFile()) {
            upZip();
        } else {
            SharedPreferenceUtils.setPreference("kds_configs", "JIAO_YI_H5_ZIP_PATH", "");
        }
    }

    private boolean unzip() {
        // Entries are resolved against internal files, so the package's kds519/ folder lands where
        // H5Info reads the version.
        File root = context.getFilesDir();
        try {
            ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath));
            try {
                byte[] buf = new byte[8192];
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    File f = new File(root, e.getName());
                    // The appended separator stops a sibling whose name merely begins with the
                    // files folder's name from passing the prefix test.
                    if (!f.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                        continue; // entries may not leave the files folder
                    }
                    if (e.isDirectory()) {
                        f.mkdirs();
                        continue;
                    }
                    // Parent folders are created here, for zips that omit directory entries or
                    // list them after their files.
                    f.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(f);
                    try {
                        // zin.read returns -1 at the end of the current entry, so each file gets
                        // only its own bytes.
                        for (int n; (n = zin.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                }
            } finally {
                zin.close();
            }
            return true;
        } catch (Exception e) {
            // Files already unpacked stay in place, and the path preference stays set, so a later
            // start tries again.
            return false;
        }
    }
}
