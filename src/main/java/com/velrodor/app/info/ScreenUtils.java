/*
 * Static helpers that read display sizes in pixels from Android resources and the window manager,
 * returning 0 instead of throwing when a value can't be read.
 */
package com.velrodor.app.info;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // An identifier of 0 means the platform has no such dimension resource, so the height
        // falls back to 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id != 0) {
            return res.getDimensionPixelSize(id);
        }
        return 0;
    }

    public static int getScreenWidth(Context context) {
        int width = 0;
        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels;
        } catch (Exception e) {
            // Any exception from the service lookup or the display query is printed and leaves the
            // result at 0.
            e.printStackTrace();
        }
        return width;
    }

    public static int getScreenHeight(Context context) {
        int height = 0;
        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
            height = metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest for non-negative values: with density 2.0,
     * 10.3 dp gives 20.6 + 0.5 = 21.1, cast to 21.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
