/*
 * A progress dialog with a fixed loading message that Back can dismiss but a touch outside cannot;
 * newInstance only calls the constructor.
 */
package custom.android.widget;

import android.app.ProgressDialog;
import android.content.Context;

/** The "loading" spinner shown while a screen waits for its data. */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		setMessage("正在加载...");
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}

	public static LoadingDialog newInstance(Context context) {
		return new LoadingDialog(context);
	}
}
