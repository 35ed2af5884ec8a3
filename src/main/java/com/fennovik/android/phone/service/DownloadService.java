/*
 * Picks the beta or release upgrade URL from the start intent, copies that file into the cache on
 * a worker thread, and on success opens the package installer on it. Each start stops itself by
 * its own startId, either when the work ends or at once when there is no URL. START_NOT_STICKY
 * keeps the system from restarting the service after it is killed.
 */
package com.fennovik.android.phone.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.fennovik.android.phone.config.KdsSysConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the offered app upgrade (extra KDS_UPGRADE_TYPE: "release" or "beta") and hands the
 * package to the system installer.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing extra falls to the release URL.
        String type = intent == null ? null : intent.getStringExtra("KDS_UPGRADE_TYPE");
        final String url = "beta".equals(type) ? KdsSysConfig.upgradeUrl_beta : KdsSysConfig.upgradeUrl_release;
        if (url == null || url.length() == 0) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Prefers the external cache and falls back to the internal one; each run
                // overwrites upgrade.apk.
                File apk = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "upgrade.apk");
                if (fetch(url, apk)) {
                    // NEW_TASK is needed because the activity is started from a Service context,
                    // not from an Activity.
                    Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                }
                stopSelf(startId);
            }
        }, "DownloadService").start();
        return START_NOT_STICKY;
    }

    private static boolean fetch(String url, File target) {
        try {
            InputStream in = new URL(url).openStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream, which ends the copy.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (Exception e) {
            // Any failure removes the partial file, so no half-written package is left behind for
            // a later install.
            target.delete();
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
