package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQBrowseProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The browsed stocks' quotes, kept as the page's clearAllStock. */
class DtsqTextWatcher extends HQZXRowsReply {
	DtsqTextWatcher(Activity a, HQNewBrowseActivity list) {
		super(a, list);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		((HQNewBrowseActivity) list).clearAllStock = (HQBrowseProtocol) protocol;
		super.onSuccess(msg, protocol);
	}
}
