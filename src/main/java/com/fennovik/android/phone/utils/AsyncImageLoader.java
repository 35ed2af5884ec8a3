/*
 * Fetches images on a new thread per request and posts the result to the main thread. Successful
 * results go into an in-memory map keyed by URL, so later requests for the same URL skip the
 * network. With the file-cache option, the download is first written to a file in the app's cache
 * directory, then decoded from that file, and the file is reused on later starts.
 */
package com.fennovik.android.phone.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.fennovik.common.android.base.OriginalContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads images from URLs on a worker thread and hands them to the caller on the main thread
 * (null when loading failed); loadDrawableAsFileCache also keeps the file for later starts.
 */
public class AsyncImageLoader {

    public interface ImageCallBack {
        void imageLoaded(Drawable imageDrawable, String imageUrl);
    }

    /**
     * Written only in the main-thread callback. It has no size limit, and an entry is never
     * removed.
     */
    private final Map<String, Drawable> memory = new HashMap<String, Drawable>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadDrawable(String url, ImageCallBack callBack) {
        load(url, false, callBack);
    }

    public void loadDrawableAsFileCache(String url, ImageCallBack callBack) {
        load(url, true, callBack);
    }

    private void load(final String url, final boolean fileCache, final ImageCallBack callBack) {
        Drawable cached = memory.get(url);
        // On a hit, the callback runs at once on the caller's thread instead of through the main
        // handler.
        if (cached != null) {
            callBack.imageLoaded(cached, url);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Drawable d = fetch(url, fileCache);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed load is not cached, so the next request for that URL tries
                        // again. The callback still gets the null.
                        if (d != null) {
                            memory.put(url, d);
                        }
                        callBack.imageLoaded(d, url);
                    }
                });
            }
        }, "AsyncImageLoader").start();
    }

    private static Drawable fetch(String url, boolean fileCache) {
        try {
            if (!fileCache) {
                InputStream in = new URL(url).openStream();
                try {
                    return Drawable.createFromStream(in, url);
                } finally {
                    in.close();
                }
            }
            // The file name comes from the URL's hash code, so two URLs share a file only if their
            // hash codes are equal.
            File file = new File(OriginalContext.getContext().getCacheDir(), "img_" + Integer.toHexString(url.hashCode()));
            if (!file.isFile()) {
                InputStream in = new URL(url).openStream();
                // The download goes to a temporary file and is renamed only after it is complete.
                // A half-written download is therefore never found as the cached file.
                File tmp = new File(file.getPath() + ".tmp");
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
                // If the rename fails, the temporary file is removed and null is returned. Nothing
                // is cached, so the next call downloads again.
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                    return null;
                }
            }
            return Drawable.createFromPath(file.getPath());
        } catch (Exception e) {
            return null;
        }
    }
}
