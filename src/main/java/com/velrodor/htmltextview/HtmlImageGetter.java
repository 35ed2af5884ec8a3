/*
 * Lets Html.fromHtml place an img before its pixels exist: getDrawable returns an empty
 * LoadedDrawable and queues a download on a shared pool. Once the bitmap arrives, work moves to
 * the main thread. There the bitmap is scaled to the view's content width, both drawables get
 * bounds, and the text is set again so the span is measured anew.
 */
package com.velrodor.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image getter for an img src URL: returns an empty drawable at once, downloads the image on a
 * background thread, then fills the drawable, at most as wide as the TextView, and lays the text
 * out again.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    /**
     * Shared by every instance: at most two downloads run at once and the rest wait in the queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final TextView view;

    public HtmlImageGetter(TextView view) {
        this.view = view;
    }

    @Override
    public Drawable getDrawable(final String source) {
        // Starts with empty bounds, so the image takes no room until it is filled.
        final LoadedDrawable drawable = new LoadedDrawable();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(source);
                if (bitmap == null) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Before the view is laid out its width is 0, so maxWidth is not positive
                        // and the bitmap keeps its own size.
                        int maxWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        if (maxWidth > 0 && width > maxWidth) {
                            // Height is scaled before width is overwritten, since it needs the
                            // original width: 1200x800 with maxWidth 600 gives 800*600/1200 = 400,
                            // so 600x400; integer division rounds down.
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        drawable.inner = new BitmapDrawable(view.getResources(), bitmap);
                        drawable.inner.setBounds(0, 0, width, height);
                        // Both bounds are needed: the outer ones give the size the span measures,
                        // and the inner ones set where the bitmap is drawn.
                        drawable.setBounds(0, 0, width, height);
                        // Setting the same text again makes the TextView lay out anew, so the span
                        // picks up the new size.
                        view.setText(view.getText());
                    }
                });
            }
        });
        return drawable;
    }

    private static Bitmap download(String source) {
        // Only http and https URLs are fetched; any other src gives null.
        if (source == null || !(source.startsWith("http://") || source.startsWith("https://"))) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Draws nothing until the image arrives.
     */
    private static class LoadedDrawable extends Drawable {
        Drawable inner;

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
