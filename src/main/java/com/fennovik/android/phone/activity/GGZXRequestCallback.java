/*
 * Fills the current GGZX level with a column's entries, and closes the loading indicator on each
 * status update.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** A column's entries: into the current level. */
class GGZXRequestCallback extends UINetReceiveListener {
	final GGZXActivity activity;

	GGZXRequestCallback(GGZXActivity owner, GGZXActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		// Rows are {title, time, key, type}. The reply lands in whichever level is current when it
		// arrives, and a count of 0 empties that level.
		String[][] rows = new String[p.resp_count][];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new String[] { p.resp_title[i], p.resp_time[i], p.resp_key[i], p.resp_type[i] };
		}
		// dataLoaded records that at least one list reply has come.
		activity.dataLoaded = true;
		activity.currentLevel.data = rows;
		activity.currentLevel.adapter.setData(rows);
		activity.currentLevel.adapter.notifyDataSetChanged();
	}
}
