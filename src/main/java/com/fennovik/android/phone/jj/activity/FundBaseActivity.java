/*
 * Base activity for the fund trading screens. It supplies a title bar inflated from fund_title_bar
 * with a back button and a right button, and it routes both the hardware back key and the title
 * back button through goBack, which resets SettingsManager first. A layout click asks for
 * confirmation before leaving trading. On pause it stores a "GO" value in PreferenceHelper, 2000
 * normally or -1 after exitTrade. On resume it loads that value into navTarget when KActivityMgr
 * reports the activity was recreated, then refreshes, clears the trade cache, rebuilds the title
 * and clears the exit flag.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.PageRegistry;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;

public class FundBaseActivity extends KdsBaseActivity {
	/**
	 * Every fund screen built on this class starts with the bottom bar disabled.
	 */
	public FundBaseActivity() {
		super();
		this.disableBottomBar();
	}
	protected Button leftButton;
	protected Button rightButton2;
	protected TextView titleText;
	/**
	 * Set by exitTrade, read by onPause to choose the "GO" value, and cleared again at the end of
	 * onResume.
	 */
	protected boolean tradeExited = false;

	@Override
	protected final void onBackClick(View view) {
		SettingsManager.reset();
		goBack();
	}

	@Override
	protected void initTitleView() {
		super.initTitleView();
		// Inflation happens only while titleView is null, so the repeated calls from onResume
		// reuse the same view and listeners. Passing false means the decor view only supplies
		// layout params; setTitleView places the view.
		if (null == titleView) {
			// 从布局文件中获取View
			titleView = getLayoutInflater().inflate(com.fennovik.android.phone.R.layout.fund_title_bar, (ViewGroup) this.getWindow().getDecorView(), false);
			titleText = (TextView) titleView.findViewById(com.fennovik.android.phone.R.id.jy_title_text);

			leftButton = (Button) titleView.findViewById(com.fennovik.android.phone.R.id.jy_title_back_button);
			leftButton.setOnClickListener(new TitleBackClickListener(this));
			rightButton2 = (Button) titleView.findViewById(com.fennovik.android.phone.R.id.jy_title_right_button);
			rightButton2.setOnClickListener(new TitleRightClickListener(this));
		}
		this.setTitleView(titleView);
	}

	@Override
	protected void onLayoutClick(View v) {
		// The confirm button is handled by ExitTradeClickListener; cancelling leaves the session
		// as it is.
		AlertUtil.showConfirmDialog(this, Boolean.FALSE, "退出交易", "您确定要退出证券交易吗？", "确定", "取消", new ExitTradeClickListener(this));// 提示

	}

	@Override
	protected void initViews() {
		super.initViews();
	}

	@Override
	public void goBack() {
		SettingsManager.reset();
		super.goBack();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A Back key-down is consumed here and returns true without reaching super, so only goBack
		// runs; the matching key-up and all other keys go to the default dispatch.
		boolean ret = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				goBack();
				break;
			default:
				ret = super.dispatchKeyEvent(event);
				break;
			}
		} else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}

	/** 没有登录交易时转到基金登录页 */
	public void checkLogin() {
		if (!TradeAccount.isLoggedIn()) {
			navigateTo(2028, null, true);
		}
	}

	protected void clearCache() {
		TradeSession.clearCache();
	}

	/**
	 * Cancels any toast, logs out of the trade session, then clears and resets the page registry.
	 * The activity itself is not closed here.
	 */
	protected final void exitTrade() {
		MessageToast.cancel();
		TradeSession.logout();
		PageRegistry.clear();
		PageRegistry.reset();
		tradeExited = true;
	}

	@Override
	protected void onPause() {
		MessageToast.cancel();
		if (!tradeExited) {
			// Having this value saved lets a recreated activity pick its navigation target in
			// onResume; -1 is stored instead once trading has been exited.
			PreferenceHelper.putInt("GO", 2000);
		} else {
			PreferenceHelper.putInt("GO", -1);
		}
		dismissLoading();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// navTarget is restored before super.onResume runs, and tradeExited is cleared only after
		// the refresh and title rebuild.
		if (KActivityMgr.isRecreated()) {
			navTarget = PreferenceHelper.getInt("GO");
		}
		MessageToast.cancel();
		super.onResume();
		onRefresh();
		clearCache();
		initTitleView();
		tradeExited = false;
	}
}
