/*
 * Writes debug log lines; a null message is logged as the text "null".
 */
package c.p.b.d;

import android.util.Log;

/** Debug log lines. */
public class DebugLog {

	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
