package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.request.LoginRequester;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import java.util.TimerTask;

/** Title buttons: login, register; the user opens the user centre (login page for a guest). */
class LayoutClickListener implements View.OnClickListener {
	final HomeBaseActivity activity;

	LayoutClickListener(HomeBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.button_reg) {
			activity.navigateTo(5009, null, false);
		} else if (v.getId() == R.id.button_login || UserManager.getInstance().isAnonymous()) {
			activity.navigateTo(5008, null, false);
		} else {
			activity.navigateTo(5010, null, false);
		}
	}
}

/** Logs the stored account in; the title then shows the user. */
class RefreshDelayTask extends TimerTask {
	final HomeBaseActivity activity;

	RefreshDelayTask(HomeBaseActivity activity) {
		this.activity = activity;
	}

	public void run() {
		final UserManager user = UserManager.getInstance();
		LoginRequester.login(activity, new UINetReceiveListener(activity) {
			@Override
			public void onSuccess(NetMsg msg, AProtocol protocol) {
				user.onLogin(false, user.getUserName());
				RefreshDelayTask.this.activity.refreshUserView();
			}
		}, 0L, user.getUserName(), user.getPassword());
	}
}
