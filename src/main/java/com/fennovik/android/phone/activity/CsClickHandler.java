/*
 * Menu reply handler for HomeCsZiXunActivity: fills the rows and adapter of the level shown at the
 * time from the reply.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.toast.MessageToast;

/** The menu's rows came: they fill the level shown. */
class CsClickHandler extends UINetReceiveListener {
	final HomeCsZiXunActivity activity;

	CsClickHandler(HomeCsZiXunActivity owner, HomeCsZiXunActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		activity.loadingView.setVisibility(View.GONE);
		// The level is read when the reply arrives, so if the user changed level meanwhile, the
		// rows land on the new one.
		CsLevel level = activity.currentLevel;
		level.rows = CsRequestCallback.rows(protocol);
		level.adapter.setRows(level.rows);
		level.adapter.notifyDataSetChanged();
		// An empty reply leaves the list emptied and adds a toast.
		if (level.rows.length == 0) {
			MessageToast.showMessage(activity, "暂无资讯");
		}
	}
}
