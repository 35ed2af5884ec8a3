/*
 * Turns an alert query reply into two-column rows, the code and a readable condition, and hands
 * them to the list adapter.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.app.Activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.warning.WarningQueryMsg;

/** The alerts reply into the list: a row is the code and its condition (8201/8222 price, 8202/8223 change, 8207 volume). */
class WarningDataCallback extends UINetReceiveListener {
	final GPYJActivity page;

	WarningDataCallback(Activity a, GPYJActivity page) {
		super(a);
		this.page = page;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		WarningQueryMsg p = (WarningQueryMsg) protocol;
		// A null code array means there are no alerts, and the list is set to empty.
		int n = p.resp_stockCode_s == null ? 0 : p.resp_stockCode_s.length;
		String[][] rows = new String[n][];
		for (int i = 0; i < n; i++) {
			int type = p.resp_type_s[i];
			// Any type other than 8207, 8202 or 8223 is shown as price.
			String kind = type == 8207 ? "实时成交量" : type == 8202 || type == 8223 ? "涨跌幅" : "价格";
			String way = type == 8207 ? "" : "1".equals(p.resp_direction_s[i]) ? "高于 " : "低于 ";
			// For example, type 8223 with direction "0" and value "5" gives "涨跌幅 低于 5". For 8207
			// the direction is left out, and a null value shows as empty.
			rows[i] = new String[] { p.resp_stockCode_s[i], kind + " " + way + (p.resp_value_s[i] == null ? "" : p.resp_value_s[i]) };
		}
		page.adapter.setRows(rows);
	}
}
