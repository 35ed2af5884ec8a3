/*
 * Turns a minute-chart reply into display state on the stock page: both minute views, portrait and
 * landscape, and the detail view get the raw arrays, then the title bar gets a summary. For
 * marketKind 4 a FuturesQuoteData with the tick list also feeds the volume adapter; every other
 * kind gets a StockQuoteData. The static quote and futures builders only copy reply fields and
 * allocate arrays, so they need no page to run.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.model.quote.FuturesQuoteData;
import com.fennovik.common.model.quote.StockQuoteData;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;

/**
 * The minute reply (HQFSZH): the minute charts, the title quote and the order book; for futures the
 * title's futures summary and the tick list.
 */
class StockQuoteListener extends UINetReceiveListener {
	final HQStockDataInfoActivity page;

	StockQuoteListener(Activity activity, HQStockDataInfoActivity page) {
		super(activity);
		this.page = page;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		// The loading dialog is dismissed on every status report, whichever status it is.
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		// Other protocol types arriving on this listener are dropped before any cast.
		if (!(protocol instanceof HQFSZHProtocol)) {
			return; // the today's-news reply (requestTrend) has nothing to show on the charts
		}
		HQFSZHProtocol p = (HQFSZHProtocol) protocol;
		page.minuteView.setData(p.resp_nZjcj_s, p.resp_nCjjj_s, p.resp_nCjss_s, p.resp_wFSDataCount, p.resp_nZrsp);
		page.landscapeMinuteView.setData(p.resp_nZjcj_s, p.resp_nCjjj_s, p.resp_nCjss_s, p.resp_wFSDataCount, p.resp_nZrsp);
		page.detailView.setData(p);
		if (page.marketKind == 4) {
			FuturesQuoteData q = futures(p);
			page.titleBar.setSummary(q, 4);
			page.volumeAdapter.setData(q);
			page.volumeAdapter.notifyDataSetChanged();
		} else {
			page.titleBar.setQuote(quote(p), 0);
		}
	}

	static StockQuoteData quote(HQFSZHProtocol p) {
		StockQuoteData q = new StockQuoteData();
		q.tag = p.resp_pszCode;
		q.type = p.resp_wType;
		q.prevClose = p.resp_nZrsp;
		q.latest = p.resp_nZjcj;
		q.amount = p.resp_nZd;
		q.ratios = new int[] { p.resp_nZd, p.resp_nZdf };
		q.openPrice = p.resp_nJrkp;
		q.highPrice = p.resp_nZgcj;
		q.lowPrice = p.resp_nZdcj;
		// A zero resp_iHSL leaves changePercent null instead of a formatted zero.
		q.changePercent = p.resp_iHSL == 0 ? null : new KFloat(p.resp_iHSL).toString();
		return q;
	}

	static FuturesQuoteData futures(HQFSZHProtocol p) {
		FuturesQuoteData q = new FuturesQuoteData();
		q.tag = p.resp_pszCode;
		q.prevClose = p.resp_nZrsp;
		q.latest = p.resp_nZjcj;
		q.amount = p.resp_nZd;
		q.ratio = p.resp_nZdf;
		q.openPrice = p.resp_nJrkp;
		q.highPrice = p.resp_nZgcj;
		q.lowPrice = p.resp_nZdcj;
		// The tick count is capped by the price array's length so a larger resp_wFBDataCount
		// cannot run past it; with no price array it is 0. For example, a count of 50 with 40
		// prices gives 40.
		int n = p.resp_nFBZjcj_s == null ? 0 : Math.min(p.resp_wFBDataCount, p.resp_nFBZjcj_s.length);
		q.tickCount = n;
		q.tickTimes = p.resp_dwFBTime_s;
		q.tickPrices = p.resp_nFBZjcj_s;
		q.tickVolumes = p.resp_nFBCjss_s;
		// These three arrays are sized to the tick count, and the position types all start at -1.
		q.tickAuxValues = new int[n];
		q.tickTotalPositions = new int[n];
		q.tickPositionTypes = new int[n];
		java.util.Arrays.fill(q.tickPositionTypes, -1);
		// Only the futures-specific reply carries the alternate previous close, the hold amount
		// and per-tick totals; those totals replace the zero-filled array.
		if (p instanceof HQQHFSZHProtocol) {
			HQQHFSZHProtocol f = (HQQHFSZHProtocol) p;
			q.prevCloseAlt = f.resp_nZhsj;
			q.holdAmount = f.resp_nCcl;
			q.tickTotalPositions = f.resp_nFBCc_s;
		}
		return q;
	}
}
