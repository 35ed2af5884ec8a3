/*
 * Tab-host base activity implementing ActivityCallback. A back key press is consumed and routed to
 * onBackKey. Pause, resume and destroy reach the LifecycleHelper before the framework call. It
 * also reports its stack level, host activity and tab count.
 */
package com.fennovik.common.android.phone;

import android.app.Activity;
import android.app.TabActivity;
import android.view.KeyEvent;

import com.fennovik.common.android.base.lifecycle.LifecycleHelper;

public class ABaseTabActivity extends TabActivity implements ActivityCallback {

	protected int tabIndex = 0;
	protected int pageDepth = 0;
	/**
	 * 页面的层次
	 */
	protected int level = 0;
	/**
	 * 当前的Callback实现
	 */
	protected ActivityCallback currentHost;
	/**
	 * 生命周期助手
	 */
	protected final LifecycleHelper lifecycleHelper = new LifecycleHelper();

	@Override
	public final void onVisibilityChanged(boolean visible, boolean changed) {
	}

	@Override
	public int getStackLevel() {
		return level;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	public void onBackKey() {
	}

	/**
	 * A back key-down returns true without calling the superclass, so the default back handling
	 * never runs. Back key-up and every other key go to the superclass.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean effected = false;
		int action = event.getAction();
		if (action == KeyEvent.ACTION_DOWN) {
			int keycode = event.getKeyCode();
			if (keycode == KeyEvent.KEYCODE_BACK) {
				onBackKey();
				effected = true;
			} else {
				effected = super.dispatchKeyEvent(event);
			}
		} else {
			effected = super.dispatchKeyEvent(event);
		}

		return effected;
	}

	public void onRefresh() {
	}

	/**
	 * Nothing in this class assigns currentHost, so this is null unless a subclass sets it.
	 */
	public final ActivityCallback getCurrentHost() {
		return currentHost;
	}

	/** Hook for subclasses; nothing by default. */
	public void onBlankHook() {
	}

	public int getTabCount() {
		return getTabHost().getTabWidget().getTabCount();
	}

	/** Leaves this tab host. */
	public void exitActivity() {
		finish();
	}

	/** The activity that hosts this one (an embedded tab host's parent), else this one. */
	public final Activity getHostActivity() {
		// getParent is non-null only when this activity is embedded in another, so a standalone
		// tab host returns itself.
		return getParent() != null ? getParent() : this;
	}
	
	@Override
	protected void onDestroy() {
		lifecycleHelper.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		lifecycleHelper.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		lifecycleHelper.resume();
		super.onResume();
	}
}
