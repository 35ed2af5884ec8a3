/*
 * Caller content sits under a single overlay that is built lazily: a white vertical column holding
 * a spinner, a title and a subtitle, covering the whole frame. Each show method reuses that
 * overlay, brings it above any content added since, makes it visible, and sets the texts, spinner
 * and click handler for its state. showContent only hides the overlay.
 */
package com.garraren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 内容区：显示内容，或在内容上盖一层"加载中"、"没有数据"、"出错（可点击重试）"
 */
public class UICenterProgressLayout extends FrameLayout {

	private LinearLayout state;
	private ProgressBar progress;
	private TextView title;
	private TextView subTitle;

	public UICenterProgressLayout(Context context) {
		this(context, null);
	}

	public UICenterProgressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void ensureState() {
		// The overlay is built on first use only, so a layout that never shows a state has no
		// overlay child.
		if (state == null) {
			state = new LinearLayout(getContext());
			state.setOrientation(LinearLayout.VERTICAL);
			state.setGravity(Gravity.CENTER);
			state.setBackgroundColor(0xFFFFFFFF);
			progress = new ProgressBar(getContext());
			title = new TextView(getContext());
			subTitle = new TextView(getContext());
			state.addView(progress);
			state.addView(title);
			state.addView(subTitle);
		}
		// The overlay is added again only when it has been detached, for example after a caller's
		// removeAllViews.
		if (state.getParent() == null) {
			addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		// Content added after the overlay would otherwise be drawn on top of it.
		state.bringToFront();
		state.setVisibility(VISIBLE);
	}

	public void showContent() {
		// Before any state has been shown there is nothing to hide.
		if (state != null) {
			state.setVisibility(GONE);
		}
	}

	public void showLoading() {
		ensureState();
		progress.setVisibility(VISIBLE);
		title.setText("加载中…");
		subTitle.setText("");
		// Clears any retry handler left by an earlier error state, so taps do nothing while
		// loading.
		state.setOnClickListener(null);
	}

	public void showEmpty(String emptyTitle, String emptySubTitle) {
		ensureState();
		progress.setVisibility(GONE);
		title.setText(emptyTitle);
		subTitle.setText(emptySubTitle);
		state.setOnClickListener(null);
	}

	/** 点出错层时调用 retry */
	public void showError(String errorTitle, String errorSubTitle, String buttonText, final View.OnClickListener retry) {
		ensureState();
		progress.setVisibility(GONE);
		title.setText(errorTitle);
		subTitle.setText(errorSubTitle);
		// A tap anywhere on the overlay calls retry; the overlay stays up until a caller switches
		// to another state.
		state.setOnClickListener(retry);
	}
}
