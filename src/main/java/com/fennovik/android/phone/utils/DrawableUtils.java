package com.fennovik.android.phone.utils;

import android.graphics.drawable.GradientDrawable;

/** 代码生成的背景图 */
public class DrawableUtils {

	/** 指定颜色、圆角半径(px)的实心圆角矩形 */
	public static GradientDrawable getShapeDrawable(int color, float radius) {
		GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.RECTANGLE);
		d.setColor(color);
		d.setCornerRadius(radius);
		return d;
	}
}
