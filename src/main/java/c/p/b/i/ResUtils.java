/*
 * Thin static accessors that forward lookups of colours, integers and drawables by id to the
 * shared Res helper.
 */
package c.p.b.i;

import android.graphics.drawable.Drawable;

import com.fennovik.common.android.base.Res;

/** Colours, integers and drawables of the app's resources by id. */
public class ResUtils {

	public static int getColor(int id) {
		return Res.getColor(id);
	}

	public static int getInt(int id) {
		return Res.getInteger(id);
	}

	public static Drawable getDrawable(int id) {
		return Res.getDrawable(id);
	}
}
