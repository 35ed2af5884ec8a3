/*
 * Builds its content lazily the first time it is attached, resumed or sent init(); the created
 * flag makes this happen once per instance. Attaching to a window calls onResume. Detaching calls
 * onPause only when content exists. onDestroy, reached from KdsPagerAdapter.destroyItem, removes
 * the skin listener. Subclasses override onCreateView, onViewCreated and onSkinChanged, and the
 * Bundle they receive here is always null.
 */
package com.garraren.ui.viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.ui.skin.SkinHelper;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 翻页里的一页（也可单独作为页面内容）：第一次显示或 onResume 时用 onCreateView 建内容、
 * onViewCreated 初始化并登记换肤；显示时 onResume，离开时 onPause
 */
public class KdsBaseBaseView extends FrameLayout implements SkinHelper.SkinChangeListener {

	private Intent intent;
	private boolean created;

	public KdsBaseBaseView(Context context) {
		this(context, null);
	}

	public KdsBaseBaseView(Context context, Intent intent) {
		super(context);
		// A missing intent becomes an empty Intent, so getIntent returns non-null right after
		// construction.
		this.intent = intent != null ? intent : new Intent();
	}

	public Intent getIntent() {
		return intent;
	}

	/** 换了启动参数 */
	public void onIntentChanged(Intent intent) {
		this.intent = intent;
	}

	/** 马上建好内容（不等显示） */
	public void init() {
		ensureCreated();
	}

	private void ensureCreated() {
		if (!created) {
			// The flag is set before the callbacks run, so an onResume reached from inside them
			// cannot build the content a second time.
			created = true;
			View content = onCreateView(getContext(), LayoutInflater.from(getContext()), this, null);
			if (content != null) {
				addView(content);
			}
			// This runs even when onCreateView returned null, so overrides receive a null view in
			// that case.
			onViewCreated(getContext(), content, null);
			onRegisterSkinListener();
			// Applies the current skin straight away, so new content starts in that skin without
			// waiting for a skin change.
			onSkinChanged(SkinManager.getCurSkinType());
		}
	}

	public View onCreateView(Context context, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	public void onViewCreated(Context context, View view, Bundle savedInstanceState) {
	}

	public void onResume() {
		ensureCreated();
	}

	public void onPause() {
	}

	public void onDestroy() {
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

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		onResume();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (created) {
			onPause();
		}
	}
}
