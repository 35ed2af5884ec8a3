package c.p.b.d;

import android.util.Log;

/** Debug log lines (shrunk name kept from its callers). */
public class a_2 {

	public static void a(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
