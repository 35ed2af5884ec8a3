/*
 * exit asks through an OK/cancel dialog and calls exitApp only on OK. exitApp stops services
 * through ServiceShutdown, then finishes this activity together with the screens under it that
 * share its affinity.
 */
package com.fennovik.android.phone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fennovik.common.android.base.service.ServiceShutdown;

/** Leaving the app from a root page: asks first (exit) or at once (exitApp). */
public class ActivityExitHelper {

	public static void exit(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle(R.string.kds_tips_title).setMessage(R.string.exit_confirm)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						exitApp(activity);
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	/** Stops the network work and closes every page of the app. */
	public static void exitApp(Activity activity) {
		ServiceShutdown.getInstance().shutdown();
		activity.finishAffinity();
	}
}
