/*
 * Keeps at most one toast: show cancels the previous one and then makes a new toast from the
 * application context.
 */
package custom.android.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * One shared message toast: a new message replaces the one showing. When a list has set
 * positionY the toast is shown at that height from the top of the window.
 */
public class MessageToast {
	/**
	 * Zero or below keeps the default placement; a positive value shows the toast that many pixels
	 * from the top, centred horizontally.
	 */
	public static int positionY;
	private static Toast toast;

	public static void show(Context context, String msg) {
		cancel();
		toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		if (positionY > 0) {
			toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, positionY);
		}
		toast.show();
	}

	public static void showMessage(Context context, String msg) {
		show(context, msg);
	}

	/** Shows the current message again, if one has not been cancelled. */
	public static void show() {
		// After cancel the field is null, so this call then does nothing.
		if (toast != null) {
			toast.show();
		}
	}

	public static void cancel() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	public static void dismiss() {
		cancel();
	}

	public static void hide() {
		cancel();
	}

	public static void cancelAll() {
		cancel();
	}

	/**
	 * Like dismiss, hide and cancelAll, update only cancels; it shows nothing new.
	 */
	public static void update() {
		cancel();
	}
}
