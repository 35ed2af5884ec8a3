/*
 * Turns an HQZX reply for a set of stocks into a fixed 17-column table of rows and colours on the
 * list. It uses its own layout and never calls HQListReply's onSuccess. maxCount is set to this
 * reply's row count, and the table is shown at the list's current offset.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.view.PriceColors;
import com.fennovik.common.data.number.DecimalValue;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * Quotes of a set of stocks (HQZX) into the table. A row: 0 name, 1 code, 2 price, 3 change %,
 * 4 change, 5 volume, 6 amount, 7 turnover, 8 volume ratio, 9 previous close, 10 open, 11 high,
 * 12 low, 13 P/E, 14 bid ratio, 15 market id, 16 type; price and change coloured against the
 * previous close.
 */
class HQZXRowsReply extends HQListReply {
	HQZXRowsReply(Activity a, HQListActivity list) {
		super(a, list);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		HQZXProtocol p = (HQZXProtocol) protocol;
		int n = p.resp_wCount;
		String[][] rows = new String[n][17];
		int[][] colors = new int[n][17];
		for (int i = 0; i < n; i++) {
			// Only the colours are prefilled, since every string column is written below.
			java.util.Arrays.fill(colors[i], PriceColors.EQUAL);
			rows[i][0] = p.resp_pszName_s[i];
			rows[i][1] = p.resp_pszCode_s[i];
			int[][] values = { p.resp_nZjcj_s, p.resp_nZdf_s, p.resp_nZd_s, p.resp_nCjss_s, p.resp_nCjje_s, p.resp_nHsl_s,
					p.resp_nLb_s, p.resp_nZrsp_s, p.resp_nJrkp_s, p.resp_nZgcj_s, p.resp_nZdcj_s, p.resp_nSyl_s, p.resp_nWb_s };
			// Thirteen arrays fill columns 2 to 14; a missing array shows "--".
			for (int c = 0; c < values.length; c++) {
				rows[i][c + 2] = values[c] == null ? "--" : new DecimalValue().set(values[c][i]).toString();
			}
			rows[i][15] = String.valueOf(p.resp_wMarketID_s[i]);
			rows[i][16] = String.valueOf(p.resp_wType_s[i]);
			// A price of 9.80 against a previous close of 10.00 colours columns 2 to 4 DOWN; equal
			// values give EQUAL.
			int cmp = DecimalValue.compare(new DecimalValue().set(p.resp_nZjcj_s[i]), new DecimalValue().set(p.resp_nZrsp_s[i]));
			colors[i][2] = colors[i][3] = colors[i][4] = cmp > 0 ? PriceColors.UP : cmp < 0 ? PriceColors.DOWN : PriceColors.EQUAL;
		}
		list.maxCount = n;
		list.rowData = rows;
		list.rowIds = colors;
		list.setData(rows, colors, list.offset);
	}
}
