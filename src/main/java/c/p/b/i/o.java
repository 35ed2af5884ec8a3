package c.p.b.i;

import com.fennovik.common.android.base.Res;

/** App resources by id (shrunk name kept from its callers). */
public class o {

	public static String f(int id) {
		return Res.getString(id);
	}

	public static int[] d(int id) {
		return Res.getIngegerArray(id);
	}

	public static int e(int id) {
		return Res.getInteger(id);
	}
}
