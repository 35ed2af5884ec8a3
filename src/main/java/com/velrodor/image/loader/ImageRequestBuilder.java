/*
 * Builds one image load and runs it: a factory picks the source, setters add placeholder, error
 * and decode size, and into starts the work. A resource is set at once. Files and URLs are read
 * fully into memory and decoded on a shared pool, and the result is posted to the main thread. A
 * per-view token in REQUESTS lets a finished load see whether the view has since been given
 * another request. into must be called on the main thread, since REQUESTS has no locking.
 */
package com.velrodor.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image from a URL, a file or a resource into an ImageView. Decoding runs on a background
 * thread; the placeholder shows meanwhile and the error image on failure. A view that was given a
 * newer request meanwhile keeps the newer one.
 */
public class ImageRequestBuilder {
    /**
     * Shared by all builders, so at most three sources load at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The latest request of each view; touched on the main thread only.
     */
    private static final Map<ImageView, Object> REQUESTS = new WeakHashMap<>();

    private final Context context;
    private final String url;
    private final File file;
    private final int resId;
    private int placeholderRes;
    private int errorRes;
    private int targetWidth;
    private int targetHeight;

    private ImageRequestBuilder(Context context, String url, File file, int resId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.url = url;
        this.file = file;
        this.resId = resId;
    }

    /**
     * Each factory sets exactly one source; resId 0 means no resource, so loadResource with 0
     * falls through to the file and URL path and fails.
     */
    public static ImageRequestBuilder loadUrl(Context context, String url) {
        return new ImageRequestBuilder(context, url, null, 0);
    }

    public static ImageRequestBuilder loadFile(Context context, File file) {
        return new ImageRequestBuilder(context, null, file, 0);
    }

    public static ImageRequestBuilder loadResource(Context context, int resId) {
        return new ImageRequestBuilder(context, null, null, resId);
    }

    public ImageRequestBuilder placeholder(int resId) {
        this.placeholderRes = resId;
        return this;
    }

    public ImageRequestBuilder error(int resId) {
        this.errorRes = resId;
        return this;
    }

    /**
     * Decodes at about this size, never smaller.
     */
    public ImageRequestBuilder resize(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;
        return this;
    }

    public void into(ImageView view) {
        into(view, null);
    }

    public void into(final ImageView view, final ImageCallback callback) {
        if (resId != 0) {
            // Dropping the entry makes any pending load for this view discard its result, so that
            // load cannot overwrite this resource.
            REQUESTS.remove(view);
            view.setImageResource(resId);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        final Object request = new Object();
        REQUESTS.put(view, request);
        // 0 means none: the view keeps whatever it showed before.
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stale result check: with into(v) for A and then for B, A finishing later
                        // finds B's token, returns, and calls neither callback.
                        if (REQUESTS.get(view) != request) {
                            return;
                        }
                        // Removed once served, so the map holds only pending loads.
                        REQUESTS.remove(view);
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            // With no error image, the placeholder stays.
                            if (errorRes != 0) {
                                view.setImageResource(errorRes);
                            }
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    }
                });
            }
        });
    }

    private Bitmap decode() {
        try {
            byte[] data;
            // A file takes precedence over a URL; with neither, or with an empty URL, the load
            // fails.
            if (file != null) {
                try (InputStream in = new FileInputStream(file)) {
                    data = readAll(in);
                }
            } else if (url != null && !url.isEmpty()) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return null;
                    }
                    try (InputStream in = connection.getInputStream()) {
                        data = readAll(in);
                    }
                } finally {
                    connection.disconnect();
                }
            } else {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Subsampling applies only when both target sides are positive; otherwise the full
            // size is decoded.
            if (targetWidth > 0 && targetHeight > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int sample = 1;
                // Doubles the sample while the halved result still covers the target: 4000x3000
                // for 1000x700 goes 1, 2, 4 (1000x750) and stops before 8 (500x375). If the bounds
                // pass fails, outWidth is negative and the sample stays 1.
                while (options.outWidth / (sample * 2) >= targetWidth && options.outHeight / (sample * 2) >= targetHeight) {
                    sample *= 2;
                }
                // A fresh Options clears inJustDecodeBounds, so the next decode returns pixels.
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads 8 KB at a time until the end of the stream; the caller's try block closes the
        // stream.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
