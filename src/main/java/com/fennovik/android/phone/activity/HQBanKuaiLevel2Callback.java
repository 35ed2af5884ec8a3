/*
 * Turns a sector list reply into rows and colours for HQBanKuaiLevel2Activity, and closes the
 * loading indicator on each status update. Both tables are kept on the page, where the item
 * listener reads the code, and are handed to its adapter.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.view.PriceColors;
import com.fennovik.common.data.number.DecimalValue;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The sectors of the level-2 list: a row is name, code, price, change %, change; the colours of price and change. */
class HQBanKuaiLevel2Callback extends UINetReceiveListener {
	final HQBanKuaiLevel2Activity page;

	HQBanKuaiLevel2Callback(Activity a, HQBanKuaiLevel2Activity page) {
		super(a);
		this.page = page;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		HQPXProtocol p = (HQPXProtocol) protocol;
		int n = p.resp_wCount;
		// The widths come from the page, so columnCount must be at least 5 and numIntColumns at
		// least 2.
		String[][] rows = new String[n][page.columnCount];
		int[][] colors = new int[n][page.numIntColumns];
		for (int i = 0; i < n; i++) {
			rows[i][0] = p.resp_pszName_s[i];
			rows[i][1] = p.resp_pszCode_s[i];
			rows[i][2] = new DecimalValue().set(p.resp_nZjcj_s[i]).toString();
			rows[i][3] = new DecimalValue().set(p.resp_nZdf_s[i]).toString();
			rows[i][4] = new DecimalValue().set(p.resp_nZd_s[i]).toString();
			// The colour follows the sign of the change: 0.35 gives UP, -0.2 gives DOWN and 0
			// gives EQUAL.
			int cmp = DecimalValue.compare(new DecimalValue().set(p.resp_nZd_s[i]), new DecimalValue().set(0));
			colors[i][0] = colors[i][1] = cmp > 0 ? PriceColors.UP : cmp < 0 ? PriceColors.DOWN : PriceColors.EQUAL;
		}
		page.stringRows = rows;
		page.intRows = colors;
		page.levelAdapter.setRows(rows, colors);
	}
}
