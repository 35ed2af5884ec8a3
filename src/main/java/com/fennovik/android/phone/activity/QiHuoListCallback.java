/*
 * Turns a futures reply into the table. Each row gets 14 strings and 14 colour slots. The protocol
 * is also kept on the page, and the list's count, rows and colours are replaced before redrawing
 * at the current offset.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.view.PriceColors;
import com.fennovik.common.data.number.DecimalValue;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.hq.HQQiHuoProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * A page of futures (HQQHPX) into the table. A row: 0 name, 1 code, 2 price, 3 change %, 4 change,
 * 5 volume, 6 open interest, 7 settlement, 8 previous close, 9 open, 10 high, 11 market id, 12 type,
 * 13 low; price and change coloured against the previous close.
 */
class QiHuoListCallback extends HQListReply {
	QiHuoListCallback(Activity a, HQQiHuoActivity list) {
		super(a, list);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		HQQHPXProtocol p = (HQQHPXProtocol) protocol;
		((HQQiHuoActivity) list).qiHuoData = (HQQiHuoProtocol) p;
		int n = p.resp_wCount;
		String[][] rows = new String[n][14];
		int[][] colors = new int[n][14];
		for (int i = 0; i < n; i++) {
			// Every cell starts neutral; only the price and change columns are recoloured below.
			java.util.Arrays.fill(colors[i], PriceColors.EQUAL);
			// Entry c of this array lands in column c + 2, so reordering it moves the table's
			// columns.
			int[][] values = { p.resp_nZjcj_s, p.resp_nZdf_s, p.resp_nZd_s, p.resp_nCjss_s, p.resp_nCcl_s, p.resp_nJj_s,
					p.resp_nZrsp_s, p.resp_nJrkp_s, p.resp_nZgcj_s };
			rows[i][0] = p.resp_pszName_s[i];
			rows[i][1] = p.resp_pszCode_s[i];
			for (int c = 0; c < values.length; c++) {
				rows[i][c + 2] = new DecimalValue().set(values[c][i]).toString();
			}
			rows[i][11] = String.valueOf(p.resp_wMarketID_s[i]);
			rows[i][12] = String.valueOf(p.resp_wType_s[i]);
			rows[i][13] = new DecimalValue().set(p.resp_nZdcj_s[i]).toString();
			// Compares the latest price with the previous close. For example, 3520 against 3500
			// compares above zero, so price, change % and change become UP.
			int cmp = DecimalValue.compare(new DecimalValue().set(p.resp_nZjcj_s[i]), new DecimalValue().set(p.resp_nZrsp_s[i]));
			colors[i][2] = colors[i][3] = colors[i][4] = cmp > 0 ? PriceColors.UP : cmp < 0 ? PriceColors.DOWN : PriceColors.EQUAL;
		}
		list.maxCount = n;
		list.rowData = rows;
		list.rowIds = colors;
		list.setData(rows, colors, list.offset);
	}
}
