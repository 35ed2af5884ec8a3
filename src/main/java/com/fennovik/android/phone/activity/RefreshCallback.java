/*
 * Stores the reply on the watchlist page as quoteProtocol before HQZXRowsReply fills the rows, so
 * the protocol is already in place when the parent's handling runs.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQListProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The watchlist's quotes, kept as the page's quoteProtocol. */
class RefreshCallback extends HQZXRowsReply {
	RefreshCallback(Activity a, UserStockActivity list) {
		super(a, list);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		((UserStockActivity) list).quoteProtocol = (HQListProtocol) protocol;
		super.onSuccess(msg, protocol);
	}
}
