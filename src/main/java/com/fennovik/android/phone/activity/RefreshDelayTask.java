/*
 * Run from a Timer, it sends a login with the stored user name and password. On success the user
 * manager records the login and the activity redraws its user view.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.request.LoginRequester;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import java.util.TimerTask;

/** Logs the stored account in; the title then shows the user. */
class RefreshDelayTask extends TimerTask {
	final HomeBaseActivity activity;

	RefreshDelayTask(HomeBaseActivity activity) {
		this.activity = activity;
	}

	public void run() {
		final UserManager user = UserManager.getInstance();
		// Only onSuccess is overridden, so failures keep the listener's base handling.
		LoginRequester.login(activity, new UINetReceiveListener(activity) {
			@Override
			public void onSuccess(NetMsg msg, AProtocol protocol) {
				user.onLogin(false, user.getUserName());
				// Uses the task's own activity field, the same activity the listener was built
				// with.
				RefreshDelayTask.this.activity.refreshUserView();
			}
		}, 0L, user.getUserName(), user.getPassword());
	}
}
