/*
 * Passes the context and message unchanged to ToastUtils.show.
 */
package common.ui.widget.hint;

import android.content.Context;

import c.m.b.b.ToastUtils;

/** Short hint toast, shown through ToastUtils. */
public class HintToast {

	public static void show(Context context, String msg) {
		ToastUtils.show(context, msg);
	}
}
