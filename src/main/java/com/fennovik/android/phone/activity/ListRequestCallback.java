/*
 * Turns a ZixunProtocol reply into five-column rows and gives them to the waiting level. A level
 * queued in pendingLevels is filled first; with none queued, the current level is refreshed. A new
 * level replaces the view in the container and pushes the old level onto levels for back.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

import custom.android.toast.MessageToast;

/** A level's rows came: it replaces the level shown (the root fills the first level). */
class ListRequestCallback extends UINetReceiveListener {
	final ZixunListActivity activity;

	ListRequestCallback(ZixunListActivity owner, ZixunListActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		LevelHolder holder = activity.pendingLevels.isEmpty() ? activity.currentLevel : activity.pendingLevels.poll();
		// The parallel response arrays are all read at every index below resp_count, so each must
		// be at least that long.
		String[][] rows = new String[p.resp_count][];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new String[] { p.resp_title[i], p.resp_time[i], p.resp_key[i], p.resp_type[i], p.resp_flag[i] };
		}
		holder.data = rows;
		holder.adapter.data = rows;
		holder.adapter.notifyDataSetChanged();
		if (rows.length == 0) {
			// An empty reply still fills the level and swaps it in; the only difference is the
			// added notice.
			MessageToast.showMessage(activity, "暂无资讯");
		}
		if (holder != activity.currentLevel) {
			// Every replaced level is pushed, whatever its depth.
			activity.levels.push(activity.currentLevel);
			activity.levelContainer.removeAllViews();
			activity.levelContainer.addView(holder.listView);
			activity.currentLevel = holder;
		}
	}
}
