/*
 * Turns one page of an HQPX quote list reply into string rows and colours for an HQListActivity
 * table, and closes the loading indicator on each status update. The result is kept on the list as
 * rowData and rowIds and shown at the list's current offset. Subclasses store the raw reply first
 * and then call this onSuccess.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.view.PriceColors;
import com.fennovik.common.data.number.DecimalValue;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * A page of a quote list (HQPX) into the table. A row: 0 name, 1 code, 2 price, 3 change %, 4 change,
 * 5 volume, 6 amount, 7 turnover, 8 volume ratio, 9 amplitude, 10 previous close, 11 open, 12 high,
 * 13 market id, 14 stock type; price and change coloured against the previous close.
 */
class HQListReply extends UINetReceiveListener {
	final HQListActivity list;
	HQPXProtocol reply;

	HQListReply(Activity a, HQListActivity list) {
		super(a);
		this.list = list;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		reply = (HQPXProtocol) protocol;
		// maxCount takes the server's total, which can exceed this page's resp_wCount.
		list.maxCount = reply.resp_wTotalCount;
		int n = reply.resp_wCount;
		// There are at least 15 columns so the fixed indices up to 14 always fit, or more if the
		// list shows more.
		int width = Math.max(15, Math.max(list.colCount, list.colCountAlt));
		String[][] rows = new String[n][width];
		int[][] colors = new int[n][width];
		for (int i = 0; i < n; i++) {
			// Cells are prefilled so columns the reply does not supply show blank and uncoloured.
			java.util.Arrays.fill(rows[i], "");
			java.util.Arrays.fill(colors[i], PriceColors.EQUAL);
			rows[i][0] = reply.resp_pszName_s[i];
			rows[i][1] = reply.resp_pszCode_s[i];
			int[][] values = { reply.resp_nZjcj_s, reply.resp_nZdf_s, reply.resp_nZd_s, reply.resp_nZl_s, reply.resp_nCjje_s,
					reply.resp_nHsl_s, reply.resp_nLb_s, reply.resp_nZf_s, reply.resp_nZrsp_s, reply.resp_nJrkp_s, reply.resp_nZgcj_s };
			for (int c = 0; c < values.length; c++) {
				// A missing field array shows "--" in every row.
				rows[i][c + 2] = values[c] == null ? "--" : new DecimalValue().set(values[c][i]).toString();
			}
			rows[i][13] = reply.resp_wMarketID_s == null ? "0" : String.valueOf(reply.resp_wMarketID_s[i]);
			rows[i][14] = reply.resp_wType_s == null ? "0" : String.valueOf(reply.resp_wType_s[i]);
			if (reply.resp_nZjcj_s != null && reply.resp_nZrsp_s != null) {
				// A price of 10.50 against a previous close of 10.00 colours columns 2 to 4 UP.
				int cmp = DecimalValue.compare(new DecimalValue().set(reply.resp_nZjcj_s[i]), new DecimalValue().set(reply.resp_nZrsp_s[i]));
				int color = cmp > 0 ? PriceColors.UP : cmp < 0 ? PriceColors.DOWN : PriceColors.EQUAL;
				colors[i][2] = colors[i][3] = colors[i][4] = color;
			}
		}
		list.rowData = rows;
		list.rowIds = colors;
		list.setData(rows, colors, list.offset);
	}
}
