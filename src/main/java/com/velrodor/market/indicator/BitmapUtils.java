/*
 * Draws a laid-out view into a new ARGB_8888 bitmap and stacks two bitmaps vertically into a new
 * one; neither method changes or recycles its inputs.
 */
package com.velrodor.market.indicator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 截图工具：把View画成Bitmap，把两张图上下拼接
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * 尚未布局（宽或高为0）时返回null
     */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * top在上、bottom在下，宽度取两者较大值
     */
    public static Bitmap mergeBitmaps(Bitmap top, Bitmap bottom) {
        // The height is the sum of both heights: 100x40 over 80x60 gives 100x100, and the narrower
        // image leaves transparent space on its right.
        Bitmap result = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()),
                top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(top, 0, 0, null);
        // The bottom image starts exactly where the top one ends.
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return result;
    }
}
