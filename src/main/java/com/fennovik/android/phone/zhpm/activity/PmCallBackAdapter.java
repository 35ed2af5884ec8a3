/*
 * Base reply listener for a ranking screen. onSuccess decodes the HQPXProtocol reply and passes it
 * to processData, which subclasses may override. The loading dialog closes on success or on any
 * nonzero status.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.data.quote.RankResponse;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** A ranking's reply on the UI thread as a RankResponse; the base ends the loading dialog. */
class PmCallBackAdapter extends UINetReceiveListener {
	final ZHPMBaseActivity screen;

	PmCallBackAdapter(Activity activity, ZHPMBaseActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		processData(RankResponse.from((HQPXProtocol) protocol));
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		// A zero status keeps the dialog open, so the wait lasts until a reply or another status.
		if (status != 0) {
			ZHPMBaseActivity.dismissLoading();
		}
	}

	/**
	 * An override skips this dismiss unless it calls super.
	 */
	public void processData(RankResponse data) {
		ZHPMBaseActivity.dismissLoading();
	}
}
