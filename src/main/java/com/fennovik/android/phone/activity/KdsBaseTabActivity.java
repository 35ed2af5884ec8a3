/*
 * Base tab host that records itself in the inherited currentHost field when constructed and sends
 * activity launches and exits through KActivityMgr. It also fixes onBlankHook, getTabCount and
 * getActivity as final, so subclasses cannot replace them.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.common.android.phone.ABaseTabActivity;
import com.fennovik.common.android.phone.ActivityCallback;

public class KdsBaseTabActivity extends ABaseTabActivity implements ActivityCallback {

	public KdsBaseTabActivity() {
		currentHost = this;
	}

	@Override
	public final void onBlankHook() {
		// 空实现
	}

	/**
	 * Releases all stacked activities first, then clears the tabs, then drops the router, always
	 * on the shared ActivityStack singleton.
	 */
	protected void releaseTabResources() {
		ActivityStack.getInstance().releaseAll();
		ActivityStack.getInstance().clearTabs();
		ActivityStack.getInstance().releaseRouter();
	}

	public final void startActivityById(int activityId) {
		KActivityMgr.getInstance().gotoActivity(getHostActivity(), activityId, null,-1,false);
	}

	@Override
	public final int getTabCount() {
		return super.getTabCount();
	}

	@Override
	public final Activity getActivity() {
		return this;
	}
	
	@Override
	public void exitActivity() {
		KActivityMgr.finishActivity(this);
	}
}
