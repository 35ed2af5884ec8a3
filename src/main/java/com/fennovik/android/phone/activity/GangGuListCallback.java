/*
 * Keeps a Hong Kong list reply as the page's gangGuData, then lets the inherited onSuccess turn it
 * into table rows.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** A Hong Kong list, kept as the page's gangGuData. */
class GangGuListCallback extends HQListReply {
	GangGuListCallback(Activity a, HQGangGuActivity list) { super(a, list); }

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		((HQGangGuActivity) list).gangGuData = (HQPXProtocol) protocol;
		super.onSuccess(msg, protocol);
	}
}
