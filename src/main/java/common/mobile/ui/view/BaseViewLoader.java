/*
 * Base for pages built in code: the host takes the page's view from getContentView and forwards
 * resume, pause, destroy, refresh and skin events. Every hook is empty here, so subclasses
 * override only what they use. Each page owns one waiting dialog, created on first show and reused
 * afterwards.
 */
package common.mobile.ui.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

/**
 * One page of a tabbed screen, built by code rather than a fragment: its content view and the
 * events the host passes on while the page is in front.
 */
public class BaseViewLoader {
	public Activity mActivity;
	/** the same activity, under the name most pages use */
	public Activity activity;
	private ProgressDialog netReqDialog;

	/**
	 * Leaves mActivity and activity null; subclasses using this constructor must set them before
	 * use.
	 */
	public BaseViewLoader() {
	}

	public BaseViewLoader(Activity activity) {
		mActivity = activity;
		this.activity = activity;
	}

	public View getContentView() {
		return null;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void refresh() {
	}

	public void autoRefresh() {
	}

	public void onRefreshSkin() {
	}

	/** A waiting dialog over activity until hideNetReqDialog. */
	public void showNetReqDialog(Activity activity) {
		// The dialog is bound to the activity passed on the first call, and later calls reuse it
		// whatever activity they pass. Being cancelable, it can be dismissed with the back key.
		if (netReqDialog == null) {
			netReqDialog = new ProgressDialog(activity);
			netReqDialog.setCancelable(true);
		}
		netReqDialog.show();
	}

	public void hideNetReqDialog() {
		// Does nothing before the first show.
		if (netReqDialog != null) {
			netReqDialog.dismiss();
		}
	}
}
