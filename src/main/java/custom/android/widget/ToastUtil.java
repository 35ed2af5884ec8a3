/*
 * Shows a message by passing context and text unchanged to ToastUtils.show.
 */
package custom.android.widget;

import android.content.Context;

import c.m.b.b.ToastUtils;

/** Short toast, shown through ToastUtils. */
public class ToastUtil {
	public static void show(Context context, String msg) {
		ToastUtils.show(context, msg);
	}
}
