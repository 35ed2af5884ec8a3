package c.p.b.i;

import com.fennovik.common.android.base.Res;

/** Strings, integer arrays and integers of the app's resources by id. */
public class ResValues {

	public static String getString(int id) {
		return Res.getString(id);
	}

	public static int[] getIntArray(int id) {
		return Res.getIngegerArray(id);
	}

	public static int getInteger(int id) {
		return Res.getInteger(id);
	}
}
