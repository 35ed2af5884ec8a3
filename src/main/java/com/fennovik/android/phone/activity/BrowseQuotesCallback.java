/*
 * Quote reply handler for the browse page: stores the reply as the page's browseProtocol, then
 * runs the HQZXRowsReply handling.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQBrowseProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The browsed stocks' quotes, kept as the page's browseProtocol. */
class BrowseQuotesCallback extends HQZXRowsReply {
	BrowseQuotesCallback(Activity a, HQNewBrowseActivity list) {
		super(a, list);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		((HQNewBrowseActivity) list).browseProtocol = (HQBrowseProtocol) protocol;
		// The field is set first, so the parent's handling runs with browseProtocol already
		// updated.
		super.onSuccess(msg, protocol);
	}
}
