/*
 * Serves both requests of the add-alert screen. A quote reply fills the price and change labels,
 * and any other reply is taken as the saved alert.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.app.Activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.data.number.DecimalValue;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.widget.ToastUtil;

/** The stock's quote (price and change % beside the inputs), or the setting's reply (done: back). */
class AddWarningCallback extends UINetReceiveListener {
	final TJYJActivity page;

	AddWarningCallback(Activity a, TJYJActivity page) {
		super(a);
		this.page = page;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		// Closes the loading indicator on every status change.
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		if (protocol instanceof HQZXProtocol) {
			HQZXProtocol p = (HQZXProtocol) protocol;
			// Only the first returned stock is shown; an empty reply leaves the labels as they
			// were.
			if (p.resp_wCount > 0) {
				page.priceLabel.setText(new DecimalValue().set(p.resp_nZjcj_s[0]).toString());
				page.changeLabel.setText(new DecimalValue().set(p.resp_nZdf_s[0]).toString() + "%");
			}
			// The return keeps a quote reply from being taken as the save result.
			return;
		}
		ToastUtil.show(page, "预警设置成功");
		page.onNavigateBack();
	}
}
