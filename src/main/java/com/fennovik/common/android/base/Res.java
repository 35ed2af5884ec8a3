/*
 * Each getter fetches Resources anew from OriginalContext.getContext(), so that context must be
 * set before the first call, as AppInitializer.init does.
 */
package com.fennovik.common.android.base;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Static access to the app's resources by id, through the context the Application hands to
 * OriginalContext.
 */
public class Res {

	public static Resources getResources() {
		return OriginalContext.getContext().getResources();
	}

	public static String getString(int id) {
		return getResources().getString(id);
	}

	public static boolean getBoolean(int id) {
		return getResources().getBoolean(id);
	}

	/** A dimension in whole pixels. */
	public static int getDimen(int id) {
		// getDimensionPixelSize rounds to whole pixels and turns any nonzero size into at least
		// one pixel.
		return getResources().getDimensionPixelSize(id);
	}

	public static int getColor(int id) {
		// The null theme means theme attributes are not resolved, for colors here and for
		// drawables below.
		return getResources().getColor(id, null);
	}

	public static int getInteger(int id) {
		return getResources().getInteger(id);
	}

	public static String[] getStringArray(int id) {
		return getResources().getStringArray(id);
	}

	public static int[] getIngegerArray(int id) {
		return getResources().getIntArray(id);
	}

	public static Drawable getDrawable(int id) {
		return getResources().getDrawable(id, null);
	}

	/** Id of the resource of this type and name in the app package, 0 when there is none. */
	public static int getIdentifier(String name, String type) {
		// The package name comes from the same context, so only this app's resources are searched.
		return getResources().getIdentifier(name, type, OriginalContext.getContext().getPackageName());
	}
}
