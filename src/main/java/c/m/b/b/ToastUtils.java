/*
 * Keeps the last toast in a static field so that each show cancels it first. The other method
 * names are aliases for show and cancel.
 */
package c.m.b.b;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; a new one replaces the one showing. */
public class ToastUtils {
	private static Toast toast;

	public static void show(Context context, String msg) {
		cancel();
		// The application context avoids holding the caller's activity in the static field.
		toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showToast(Context context, String msg) {
		show(context, msg);
	}

	public static void cancel() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	public static void cancelToast() {
		cancel();
	}

	public static void dismiss() {
		cancel();
	}
}
