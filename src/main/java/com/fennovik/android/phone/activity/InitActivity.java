/*
 * Startup page that logs the user in before the app proper opens. initViews calls checkLoginState,
 * which picks a guest login or a saved account and sends the request with an InitCallback that
 * refers back to this activity. The static helpers give that callback access to the private login
 * step, to the main page and to the stored init time. The back key shuts down services and
 * finishes, and a result for request 20000 runs the login check again.
 */
package com.fennovik.android.phone.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.android.phone.request.LoginRequester;
import com.fennovik.common.android.base.init.AppInitializer;
import com.fennovik.common.android.base.service.ServiceShutdown;
import com.fennovik.common.android.base.prefs.TimedPreferences;
import com.fennovik.common.android.phone.ActivityCallback;
import com.fennovik.common.util.StringUtils;

import java.util.Date;

public class InitActivity extends KdsBaseActivity implements ActivityCallback {
	byte pendingStatus = -1;

	/**
	 * Page id 5000, with neither bottom bar nor nav bar.
	 */
	public InitActivity() {
		this.pageId = 5000;
		disableBottomBar();
		setNavBarEnabled(false);
	}

	/**
	 * Static entry point that lets other classes reach the private initAndLogin.
	 */
	static void loginWith(InitActivity activity, String userName, String password) {
		activity.initAndLogin(userName, password);
	}

	/**
	 * The session is cleared before the new account is stored and the login request is sent with
	 * 0L.
	 */
	private void initAndLogin(String userName, String password) {
		AppInitializer.getInstance().getSession().clear();
		UserManager userManager = UserManager.getInstance();
		userManager.setAccount(userName, password);
		LoginRequester.login(this, new InitCallback(this, this),
				0L, userName, password);
	}

	/**
	 * Opens page 10 with animation and no bundle.
	 */
	static void openMainPage(InitActivity activity) {
		activity.navigateTo(10, null, true);
	}

	// True when no init time is stored yet or the stored one is old enough
	static boolean isInitExpired() {
		Date now = new Date();
		// A stored value of 0, which is also the default, counts as expired.
		long lastInitTime = (Long) TimedPreferences.get("TIME_LAST_INIT", "TIME_LAST", 0L);
		long time = now.getTime();
		// Milliseconds become seconds, and integer division by 216000 must reach 12. That needs at
		// least 2,592,000 seconds, which is 30 days; a stored time in the future gives a negative
		// result, which counts as not expired.
		return lastInitTime == 0L ? true : (time - lastInitTime) / 1000L / 216000L >= 12L;
	}

	static void saveInitTime() {
		TimedPreferences.put("TIME_LAST_INIT", "TIME_LAST", new Date().getTime());
	}

	/**
	 * Without a login, and for a logged-in guest, a stored guest name is reused with password
	 * "guest"; with no stored name a fresh guest login is sent instead. A full account logs in
	 * again with its saved name and password.
	 */
	private void checkLoginState() {
		UserManager userManager = UserManager.getInstance();
		if (!UserManager.hasLogin()) {
			String userName = userManager.getGuestUserName();
			if (StringUtils.isEmpty(userName)) {
				LoginRequester.guestLogin(new InitCallback(this, this),
						"guest", "guest");
			} else {
				UserManager.setGuestMode(true);
				initAndLogin(userName, "guest");
			}
		} else if (userManager.isGuestMode()) {
			String userName = userManager.getGuestUserName();
			if (StringUtils.isEmpty(userName)) {
				LoginRequester.guestLogin(new InitCallback(this, this),
						"guest", "guest");
			} else {
				UserManager.setGuestMode(true);
				initAndLogin(userName, "guest");
			}
		} else {
			UserManager.setGuestMode(false);
			initAndLogin(userManager.getUserName(), userManager.getPassword());
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.init;
	}

	@Override
	protected final void initTitleView() {
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// The login check runs as soon as the views exist, after the base class has registered the
		// page and set the nav state.
		checkLoginState();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		boolean dispatchResult = false;
		// Only the key-down of BACK is handled; it is consumed here, so the key-up and all other
		// keys go to super.
		if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
			if (ActivityStack.getInstance().getHome() != null) {
				ActivityStack.getInstance().getHome().goBack();
			}
			KActivityMgr.back(this);
			ServiceShutdown.getInstance().shutdown();
			finish();
			dispatchResult = true;
		} else {
			dispatchResult = super.dispatchKeyEvent(keyEvent);
		}
		return dispatchResult;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code is ignored, and super is not called.
		if (requestCode == 20000) {
			checkLoginState();
		}
	}
}
