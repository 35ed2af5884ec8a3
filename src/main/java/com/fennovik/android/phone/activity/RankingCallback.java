/*
 * Shows one stock from a ranking reply in the bottom view. Loading is dismissed on any status. The
 * reply is converted, one index is picked, and that stock's name and latest price are written,
 * coloured by price against previous close.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.data.number.DecimalValue;
import com.fennovik.common.data.quote.RankResponse;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The ranking's reply: one stock of it at random, coloured against its previous close. */
class RankingCallback extends UINetReceiveListener {
	final YAOYIYAOActivity activity;

	RankingCallback(Activity a, YAOYIYAOActivity activity) {
		super(a);
		this.activity = activity;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		RankResponse r = RankResponse.from((HQPXProtocol) protocol);
		// An empty ranking leaves the bottom view unchanged and avoids a modulo by zero.
		if (r.count <= 0) {
			return;
		}
		// The pick is randomScore modulo the count, e.g. count 20 and score 47 give index 7.
		int i = YAOYIYAOActivity.randomScore() % r.count;
		DecimalValue price = new DecimalValue().set(r.latestPrices[i]);
		DecimalValue close = new DecimalValue().set(r.prevClosePrices[i]);
		activity.bottomView.setText(r.stockNames[i] + " " + price);
		activity.bottomView.setTextColor(YAOYIYAOActivity.compareColor(price, close));
	}
}
