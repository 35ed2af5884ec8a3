/*
 * Lower-level reply handler: fills either a queued spare level or the current one, makes it the
 * shown level, and swaps the expandable list for that level's list view.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** A lower level came: it replaces the list shown (level 1 replaces the expandable list). */
class CsGroupCallback extends UINetReceiveListener {
	final CsZiXunActivity activity;

	CsGroupCallback(CsZiXunActivity owner, CsZiXunActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		// Takes a spare level if one is queued; otherwise the current level is refilled in place.
		CsZiXunLevel level = activity.spareLevels.isEmpty() ? activity.currentLevel : (CsZiXunLevel) activity.spareLevels.poll();
		level.data = CsRequestCallback.rows(protocol);
		level.adapter.setData(level.data);
		level.adapter.notifyDataSetChanged();
		activity.emptyText.setVisibility(level.data.length == 0 ? View.VISIBLE : View.GONE);
		// Switching stacks the previous level at the front of levelStack, but level 0 is never
		// stacked.
		if (level != activity.currentLevel) {
			if (activity.currentLevel.level != 0) {
				activity.levelStack.addFirst(activity.currentLevel);
			}
			activity.currentLevel = level;
		}
		// These also run for an in-place refill, so any lower-level reply hides the expandable
		// list.
		activity.expandableList.setVisibility(View.GONE);
		level.listView.setVisibility(View.VISIBLE);
		activity.bottomBar2.setVisibility(View.VISIBLE);
	}
}
