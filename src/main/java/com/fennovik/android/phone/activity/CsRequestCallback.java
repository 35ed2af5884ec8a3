/*
 * Handles replies to news requests for two activities: for a CsZiXunActivity the reply is shown as
 * an article dialog, and for a ZixunListCSActivity it fills a level. Deeper levels wait in
 * pendingLevels and are taken oldest first; with none waiting, the reply refreshes the shown
 * topLevel. A newly filled level becomes topLevel, and the level it replaces is pushed onto
 * levelStack unless that level is 0. rows and showContent are also used by other callbacks.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** ZixunListCSActivity: a level's rows came and replace the level shown. CsZiXunActivity: an article's text came. */
class CsRequestCallback extends UINetReceiveListener {
	ZixunListCSActivity activity;
	CsZiXunActivity csActivity;

	CsRequestCallback(ZixunListCSActivity owner, ZixunListCSActivity activity) {
		super(activity);
		this.activity = activity;
	}

	CsRequestCallback(CsZiXunActivity owner, CsZiXunActivity activity) {
		super(activity);
		this.csActivity = activity;
	}

	/** Rows {title, time, key, type, flag}. */
	static String[][] rows(AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		// There is one row per entry, and a count of 0 gives an empty array. Each field array is
		// read up to resp_count.
		String[][] rows = new String[p.resp_count][];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new String[] { p.resp_title[i], p.resp_time[i], p.resp_key[i], p.resp_type[i], p.resp_flag[i] };
		}
		return rows;
	}

	/** The article's title, time and source, and its text. */
	static void showContent(KdsBaseActivity activity, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		// A reply with no entry or no content shows the fallback message under an empty title.
		boolean none = p.resp_count == 0 || p.resp_content == null;
		activity.showAlertDialog(none ? "" : p.resp_title[0], none ? "暂无数据"
				: String.format("%s %s\n%s", p.resp_time[0], p.resp_source == null ? "" : p.resp_source[0], p.resp_content[0]),
				"返回", null, null, null);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		if (csActivity != null) {
			showContent(csActivity, protocol);
			return;
		}
		CsLevelHolder holder = activity.pendingLevels.isEmpty() ? activity.topLevel : activity.pendingLevels.poll();
		holder.data = rows(protocol);
		holder.adapter.setData(holder.data);
		holder.adapter.notifyDataSetChanged();
		boolean empty = holder.data.length == 0;
		activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
		if (holder != activity.topLevel) {
			if (activity.topLevel.level != 0) {
				activity.levelStack.addFirst(activity.topLevel);
			}
			activity.topLevel = holder;
			activity.bottomBar.setVisibility(View.VISIBLE);
		}
	}
}
