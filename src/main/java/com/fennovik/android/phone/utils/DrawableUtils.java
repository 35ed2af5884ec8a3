/*
 * Builds a filled rounded rectangle drawable in code.
 */
package com.fennovik.android.phone.utils;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

/** 代码生成的背景图 */
public class DrawableUtils {

	/** 指定颜色、圆角半径(px)的实心圆角矩形 */
	public static ShapeDrawable getShapeDrawable(int color, float radius) {
		// RoundRectShape takes an x and a y radius for each of the four corners, so eight equal
		// values give round corners of the same size.
		float[] r = { radius, radius, radius, radius, radius, radius, radius, radius };
		// A null inset and null inner radii make the shape filled, not an outline.
		ShapeDrawable d = new ShapeDrawable(new RoundRectShape(r, null, null));
		d.getPaint().setColor(color);
		return d;
	}
}
