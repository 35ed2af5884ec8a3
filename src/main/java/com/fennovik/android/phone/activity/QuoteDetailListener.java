/*
 * Copies a K-line reply field by field into a new KLineData and completes it with fill using the
 * per-bar change values. The result is cached under the reply's K-line type and handed to the
 * portrait chart and to the landscape chart's indicator panel.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.utils.DataCache;
import com.fennovik.common.data.kline.KLineData;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The K-line reply (HQKX) into both K-line charts; kept for the period it is of. */
class QuoteDetailListener extends UINetReceiveListener {
	final HQStockDataInfoActivity page;

	QuoteDetailListener(Activity activity, HQStockDataInfoActivity page) {
		super(activity);
		this.page = page;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		HQKXProtocol p = (HQKXProtocol) protocol;
		KLineData d = new KLineData();
		d.count = p.resp_wKXDataCount;
		d.dates = p.resp_dwDate_s;
		d.opens = p.resp_nOpen_s;
		d.highs = p.resp_nZgcj_s;
		d.lows = p.resp_nZdcj_s;
		d.closes = p.resp_nClose_s;
		d.volumes = p.resp_nCjss_s;
		d.amounts = p.resp_nCjje_s;
		d.changeRates = p.resp_nZdf_s;
		d.prevCloses = p.resp_nYClose_s;
		d.ma5 = p.resp_nMA1_s;
		d.ma10 = p.resp_nMA2_s;
		d.ma30 = p.resp_nMA3_s;
		d.basePrice = p.resp_nZrsp;
		d.indicatorMain = p.resp_nTech1_s;
		d.indicatorSignal = p.resp_nTech2_s;
		d.indicatorAux = p.resp_nTech3_s;
		d.stockName = p.resp_pszName;
		d.stockCode = p.resp_pszCode;
		// Called after every field is set, with the per-bar change array as its only argument.
		d.fill(p.resp_nZd_s);
		DataCache.put(p.resp_wKXType, d);
		// Both views receive the same KLineData object.
		page.klineView.setData(d, 1, 0);
		page.landscapeKLineView.setIndicatorData(d, 1);
	}
}
