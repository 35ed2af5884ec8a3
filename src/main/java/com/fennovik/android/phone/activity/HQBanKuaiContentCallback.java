/*
 * Keeps a sector's stock list reply as the page's dataRequest, then lets the inherited onSuccess
 * build the table rows.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** A sector's stocks, kept as the page's dataRequest. */
class HQBanKuaiContentCallback extends HQListReply {
	HQBanKuaiContentCallback(Activity a, HQBanKuaiContentActivity list) { super(a, list); }

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		((HQBanKuaiContentActivity) list).dataRequest = (HQPXProtocol) protocol;
		super.onSuccess(msg, protocol);
	}
}
