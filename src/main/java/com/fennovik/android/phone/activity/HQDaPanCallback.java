/*
 * Keeps the index list reply as the page's dataRequest, then lets the inherited onSuccess build
 * the table.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The index list's reply, kept as the page's dataRequest. */
class HQDaPanCallback extends HQListReply {
	HQDaPanCallback(Activity a, HQDaPanActivity list) { super(a, list); }

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		((HQDaPanActivity) list).dataRequest = (HQPXProtocol) protocol;
		super.onSuccess(msg, protocol);
	}
}
