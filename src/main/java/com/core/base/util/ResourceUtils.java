/*
 * Forwards drawable lookups by resource id to the shared Res helper.
 */
package com.core.base.util;

import android.graphics.drawable.Drawable;

import com.fennovik.common.android.base.Res;

/** App drawables by id. */
public class ResourceUtils {

	public static Drawable getDrawable(int id) {
		return Res.getDrawable(id);
	}
}
