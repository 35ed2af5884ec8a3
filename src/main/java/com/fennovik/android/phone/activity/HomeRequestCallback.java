/*
 * Fills a news level when its rows arrive, and makes it the shown level if it is a new one. A
 * level waiting in pendingLevels takes the rows first. With none waiting, the current level is
 * refilled. When a new level is shown, the old one is pushed onto levelStack, unless the old one
 * is level 0.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** A level's rows came: they replace the level shown; the one before is kept for back. */
class HomeRequestCallback extends UINetReceiveListener {
	final ZixunListCSHomeActivity activity;

	HomeRequestCallback(ZixunListCSHomeActivity owner, ZixunListCSHomeActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		activity.loadingView.setVisibility(View.GONE);
		// Waiting levels are served in the order they were requested; an empty queue means the
		// reply refreshes the level already shown.
		HomeLevelHolder holder = activity.pendingLevels.isEmpty() ? activity.currentLevel : activity.pendingLevels.poll();
		holder.data = CsRequestCallback.rows(protocol);
		holder.adapter.setData(holder.data);
		holder.listView.setAdapter(holder.adapter);
		boolean empty = holder.data.length == 0;
		activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
		// Only a new level changes the stack and shows the bottom bar; a refresh of the current
		// level leaves both as they are.
		if (holder != activity.currentLevel) {
			if (activity.currentLevel.level != 0) {
				activity.levelStack.addFirst(activity.currentLevel);
			}
			activity.currentLevel = holder;
			activity.bottomBar.setVisibility(View.VISIBLE);
		}
	}
}
