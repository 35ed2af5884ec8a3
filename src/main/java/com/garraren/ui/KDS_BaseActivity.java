/*
 * Wraps every page in a vertical frame: a title bar with a centred 18sp TextView sits above a
 * UICenterProgressLayout that takes the remaining height and holds the subclass content. Every
 * setContentView form ends in setContentView(View), which rebuilds the frame, so titleBar,
 * titleView and uiCenter stay null until one of them has run. The skin listener is registered
 * after onCreate finishes and removed in onDestroy. onSkinChanged is called again on every resume
 * with the current skin, so subclasses do all their recolouring there.
 */
package com.garraren.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garraren.widget.UICenterProgressLayout;

import core.ui.skin.SkinHelper;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 资讯模块页面的基类：上方标题栏（可换成自己的布局），下方内容区（UICenterProgressLayout）；
 * 建好后登记换肤，每次回到页面按当前皮肤着色
 */
public class KDS_BaseActivity extends FragmentActivity implements SkinHelper.SkinChangeListener {

	private FrameLayout titleBar;
	private TextView titleView;
	private UICenterProgressLayout uiCenter;

	/**
	 * Runs on each setContentView(View), so any earlier frame and its content are replaced. It
	 * calls super.setContentView so that this class's override is not entered again.
	 */
	private void buildFrame() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleBar = new FrameLayout(this);
		titleView = new TextView(this);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(18);
		// The title text fills a bar 48dp tall; at density 2.0 that is 96 pixels.
		titleBar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (48 * getResources().getDisplayMetrics().density)));
		root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		uiCenter = new UICenterProgressLayout(this);
		// A height of 0 with weight 1 gives the content area all the space left under the title
		// bar.
		root.addView(uiCenter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		super.setContentView(root);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		buildFrame();
		uiCenter.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** 标题栏换成 titleLayoutId，内容为 contentLayoutId */
	public void setContentView(int titleLayoutId, int contentLayoutId) {
		// This must come first because it rebuilds the frame; a custom title inflated before it
		// would be thrown away with the old frame.
		setContentView(contentLayoutId);
		titleBar.removeAllViews();
		// titleView is dropped so that setTitle and setTitleColor do nothing once a custom title
		// layout has replaced it.
		titleView = null;
		LayoutInflater.from(this).inflate(titleLayoutId, titleBar, true);
	}

	public void setTitle(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	@Override
	public void setTitleColor(int color) {
		if (titleView != null) {
			titleView.setTextColor(color);
		}
	}

	public void setTitleBackgroundColor(int color) {
		// titleBar is created only by setContentView, so this needs one of those calls first.
		titleBar.setBackgroundColor(color);
	}

	public UICenterProgressLayout getUiCenter() {
		return uiCenter;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		onRegisterSkinListener();
	}

	/** 内容建好（onResume）后按当前皮肤着色 */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		onSkinChanged(SkinManager.getCurSkinType());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		onUnRegisterSkinListener();
	}

	public void onRegisterSkinListener() {
		SkinManager.setOnSkinChangeListener(this);
	}

	public void onUnRegisterSkinListener() {
		SkinManager.removeOnSkinChangeListener(this);
	}

	@Override
	public void onSkinChanged(String skinName) {
	}
}
