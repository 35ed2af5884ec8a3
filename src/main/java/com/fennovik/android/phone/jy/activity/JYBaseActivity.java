/*
 * Base for the trade screens: it builds a shared title bar and routes back presses through goBack,
 * hiding the soft keyboard first. On each resume it restores the saved navigation target after a
 * restore, clears toasts, refreshes the activity stack, sends logged-out users to page 1001 and
 * rebuilds the title. onPause clears toasts and the loading indicator and stores -1 under GO,
 * which onResume reads back only when KActivityMgr reports a restore.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.PageRegistry;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;

public class JYBaseActivity extends KdsBaseActivity {

	protected TextView titleText;

	public JYBaseActivity() {
		super();
		disableBottomBar();
		setNavBarEnabled(false);
	}

	/**
	 * Codes are matched case-sensitively by calling equals on the constants, so null or unlisted
	 * codes return 0; "OB" gives 1 and "SQ" gives -1.
	 */
	public static int getDirectionFlag(String n) {
		int direction = 0;
		// 买入委托类型
		if ("B".equals(n) || "OB".equals(n) || "HB".equals(n) || "1B".equals(n) || "BD".equals(n) || "BR".equals(n) || "BQ".equals(n))
			direction = 1;
		// 卖出委托类型
		else if ("S".equals(n) || "OS".equals(n) || "HS".equals(n) || "1S".equals(n) || "SD".equals(n) || "SR".equals(n) || "SQ".equals(n))
			direction = -1;
		return direction;
	}

	/**
	 * Clears toasts, the trade account and PageRegistry, calling reset before clear.
	 */
	protected static void releaseResources() {
		MessageToast.cancel();
		TradeAccount.clear();
		PageRegistry.reset();
		PageRegistry.clear();
	}

	@Override
	protected void onBackClick(View v) {
		SettingsManager.hideInput();
		goBack();
	}

	@Override
	protected void initTitleView() {
		super.initTitleView();
		// The title bar is inflated once and reused on later calls, while setTitleView runs every
		// time, so each resume re-attaches the same view.
		if (titleView == null) {
			// Inflated against the decor view with attachToRoot false, so the parent supplies the
			// layout params and setTitleView does the attaching.
			titleView = getLayoutInflater().inflate(com.fennovik.android.phone.R.layout.jy_title_bar, (ViewGroup) getWindow().getDecorView(), false);
			titleText = (TextView) titleView.findViewById(com.fennovik.android.phone.R.id.jy_title_text);
			headerButton = (Button) titleView.findViewById(com.fennovik.android.phone.R.id.jy_title_back_button);
			headerButton.setOnClickListener(new HeaderClickListener(this));
			rightButton = (Button) titleView.findViewById(com.fennovik.android.phone.R.id.jy_title_right_button);
			rightButton.setOnClickListener(new RightClickListener(this));
		}
		setTitleView(titleView);
	}

	@Override
	protected void onLayoutClick(View v) {
		// Asks for confirmation before leaving trading; ExitConfirmCallback handles the user's
		// answer.
		AlertUtil.showConfirmDialog(this, Boolean.valueOf(false), "\u9000\u51fa\u4ea4\u6613",
				"\u60a8\u786e\u5b9a\u8981\u9000\u51fa\u8bc1\u5238\u4ea4\u6613\u5417\uff1f", "\u786e\u5b9a",
				"\u53d6\u6d88", new ExitConfirmCallback(this));
	}

	@Override
	protected void initViews() {
		super.initViews();
	}

	@Override
	public void goBack() {
		SettingsManager.hideInput();
		super.goBack();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the back key's down event is consumed. Its up event and every other key go to the
		// superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				goBack();
				return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}

	/** 检查登录状态 */
	protected void checkLoginState() {
		// Runs on each resume, after the activity stack refresh.
		if (!TradeAccount.isLoggedIn()) {
			navigateTo(1001, null, true);
		}
	}

	public final boolean isSwipeBackEnabled() {
		return false;
	}

	@Override
	public final boolean isMenuEnabled() {
		return false;
	}

	@Override
	protected void onPause() {
		MessageToast.cancel();
		// This -1 is the value onResume copies into navTarget after a restore.
		PreferenceHelper.bundle.putInt("GO", -1);
		dismissLoading();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (KActivityMgr.isRestored()) {
			navTarget = PreferenceHelper.bundle.getInt("GO");
		}
		MessageToast.cancel();
		super.onResume();
		ActivityStack.getInstance().refreshStatus();
		checkLoginState();
		// initTitleView runs again after super.onResume, so subclasses that set title text there
		// refresh it on every resume.
		initTitleView();
	}
}
