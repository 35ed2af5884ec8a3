/*
 * Reads and writes the quote refresh interval in a private SharedPreferences file, formats
 * millisecond timestamps for lists with a fresh SimpleDateFormat on each call, and renders the app
 * icon into PNG bytes for sharing.
 */
package com.velrodor.common.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.velrodor.app.info.DateUtils;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Quote refresh interval setting, list time texts and the default share image.
 */
public final class DensityHelper {
    /**
     * Preference file shared by getRefreshInterval and setRefreshInterval, which must also use the
     * same "refresh_interval" key.
     */
    private static final String PREFS = "up_market_settings";
    private static final int DEFAULT_REFRESH_SECONDS = 5;

    /**
     * Quote refresh interval in seconds (3 to 30).
     */
    public static int getRefreshInterval(Context context) {
        // Returns DEFAULT_REFRESH_SECONDS, 5, until setRefreshInterval has saved a value.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("refresh_interval", DEFAULT_REFRESH_SECONDS);
    }

    public static int getRefreshSeconds(Context context) {
        return getRefreshInterval(context);
    }

    public static void setRefreshInterval(Context context, int seconds) {
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so an
        // immediate getRefreshInterval sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("refresh_interval", seconds).apply();
    }

    public static String formatTime(long millis) {
        return formatTime(millis, true);
    }

    /**
     * With time: "HH:mm" for today, else "MM-dd HH:mm". Without: "yyyy-MM-dd".
     */
    public static String formatTime(long millis, boolean withTime) {
        String pattern;
        if (!withTime) {
            pattern = "yyyy-MM-dd";
        } else if (DateUtils.isSameDay(millis, System.currentTimeMillis())) {
            pattern = "HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; it
        // uses the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd", with " HH:mm" when withTime.
     */
    public static String formatDate(long millis, boolean withTime) {
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The app icon as PNG bytes, the image shared when a page gives none.
     */
    public static byte[] defaultImage(Context context) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        // Icons without an intrinsic size report -1; the floor of 1 keeps createBitmap from
        // failing on a zero or negative size.
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, w, h);
        icon.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality value; the bitmap is recycled only after compress has copied its
        // pixels into the stream.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
