/*
 * Turns a news response into six-column rows and places them in the active level of the news tree.
 * When a column tap has queued a level, it first starts that deeper level.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

import custom.android.toast.MessageToast;

/** Rows of the root or of the level asked for; the level shown before is kept for back. */
class ZixunResponseListener extends UINetReceiveListener {
	final MyZixunCSViewActivity activity;

	ZixunResponseListener(MyZixunCSViewActivity owner, MyZixunCSViewActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		ZixunProtocol p = (ZixunProtocol) protocol;
		String[][] rows = new String[p.resp_count][];
		for (int i = 0; i < rows.length; i++) {
			// The column order matches ZixunSource's rows, and a response without sources gets ""
			// in the last column.
			rows[i] = new String[] { p.resp_key[i], p.resp_type[i], p.resp_title[i], p.resp_flag[i], p.resp_time[i],
					p.resp_source == null ? "" : p.resp_source[i] };
		}
		// A queued level means a column was tapped. For example, level 1 queued while on the root
		// builds a fresh holder for level 1.
		if (!activity.cacheStack.isEmpty()) {
			int level = ((Integer) activity.cacheStack.poll()).intValue();
			// Only non-root holders go onto holderStack, so the root holder is never kept there.
			if (activity.activeHolder.level != 0) {
				activity.holderStack.addFirst(activity.activeHolder);
			}
			activity.activeHolder = MyZixunCSViewActivity.newHolder(activity, level);
		}
		ZixunSource holder = activity.activeHolder;
		holder.data = rows;
		holder.items = rows;
		holder.adapter.setData(rows, holder);
		holder.adapter.notifyDataSetChanged();
		if (rows.length == 0) {
			MessageToast.showMessage(activity, "暂无资讯");
		}
	}
}
