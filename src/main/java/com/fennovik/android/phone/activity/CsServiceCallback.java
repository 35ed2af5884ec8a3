/*
 * Shows a fetched article's text. The loading indicator is closed, and the reply goes to
 * CsRequestCallback.showContent with the activity given at construction.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** An article's text came (fetchCSList). */
class CsServiceCallback extends UINetReceiveListener {
	final KdsBaseActivity activity;

	CsServiceCallback(KdsBaseActivity owner, KdsBaseActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		CsRequestCallback.showContent(activity, protocol);
	}
}
