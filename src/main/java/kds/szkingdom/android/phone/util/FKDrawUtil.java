/*
 * Draws a caller-built path as a bold, anti-aliased 4-pixel stroke in the skin's suspend-line
 * colour, shifted horizontally by scrollX. A null path draws nothing.
 */
package kds.szkingdom.android.phone.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 绘制FK画线工具
 * 
 */
public class FKDrawUtil {
	public static void drawSuspendedFS(Canvas canvas, Path drawPath, float scrollX) {
		if (null != drawPath) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setStrokeWidth(4);
			// save and restore keep the translation from affecting later drawing on the same
			// canvas.
			canvas.save();
			paint.setColor(SkinManager.getColor("skinSuspendLineColor"));
			canvas.translate(scrollX, 0);
			canvas.drawPath(drawPath, paint);
			canvas.restore();
		}
	}
}
