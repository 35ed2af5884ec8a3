package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.model.NewsList;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.request.HQRequestSender;
import com.fennovik.android.phone.utils.DataCache;
import com.fennovik.android.phone.view.KLineChangeListener;
import com.fennovik.android.phone.view.OnKTypeChangeListener;
import com.fennovik.android.phone.view.OnPeriodSelectListener;
import com.fennovik.android.phone.widget.PageChangeListener;
import com.fennovik.common.data.kline.KLineData;
import com.fennovik.common.model.quote.FuturesQuoteData;
import com.fennovik.common.model.quote.StockQuoteData;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** The title bar: back, previous and next stock of the list that opened the page, and the menu. */
class StockTitleClickListener implements View.OnClickListener {
	final HQStockDataInfoActivity activity;

	StockTitleClickListener(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int id = v.getId();
		String[][] table = KActivityMgr.getMarketTable();
		if (id == R.id.HQStockDataTitleLeftPreviousButton) {
			activity.onNavigateBack();
		} else if (id == R.id.HQStockDataTitleRightMoreButton) {
			activity.showWatchlistDialog();
		} else if (table != null && table.length > 0) {
			int step = id == R.id.HQStockDataTitleRightNextButton ? 1 : -1;
			activity.marketIndex = (activity.marketIndex + step + table.length) % table.length;
			KActivityMgr.setMarketIndex(activity.marketIndex);
			activity.stockName = table[activity.marketIndex][0];
			activity.stockCode = table[activity.marketIndex][1];
			activity.titleText.setText(String.format("%s %s", activity.stockName, activity.stockCode));
			activity.resetInfoState();
			activity.klineView.clearData();
			DataCache.clear();
			activity.needReload = true;
			HQStockDataInfoActivity.refreshAndClearMinute(activity);
		}
	}
}

/** F10 and news pages open in their own view; a tap on a news entry (its index) opens the entry. */
class F10WebViewClient extends WebViewClient {
	final HQStockDataInfoActivity activity;

	F10WebViewClient(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String last = url.substring(url.lastIndexOf('/') + 1);
		if (view == activity.webView && activity.newsList != null && last.matches("\\d+")
				&& Integer.parseInt(last) < activity.newsList.count) {
			activity.loadInfoItem(Integer.parseInt(last));
			return true;
		}
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.loadingView.setVisibility(View.GONE);
	}
}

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
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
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
		int n = p.resp_nFBZjcj_s == null ? 0 : Math.min(p.resp_wFBDataCount, p.resp_nFBZjcj_s.length);
		q.tickCount = n;
		q.tickTimes = p.resp_dwFBTime_s;
		q.tickPrices = p.resp_nFBZjcj_s;
		q.tickVolumes = p.resp_nFBCjss_s;
		q.tickAuxValues = new int[n];
		q.tickTotalPositions = new int[n];
		q.tickPositionTypes = new int[n];
		java.util.Arrays.fill(q.tickPositionTypes, -1);
		if (p instanceof HQQHFSZHProtocol) {
			HQQHFSZHProtocol f = (HQQHFSZHProtocol) p;
			q.prevCloseAlt = f.resp_nZhsj;
			q.holdAmount = f.resp_nCcl;
			q.tickTotalPositions = f.resp_nFBCc_s;
		}
		return q;
	}
}

/** The timed refresh of the quote while auto refresh is on. */
class StockRefreshRunnable implements Runnable {
	final HQStockDataInfoActivity activity;

	StockRefreshRunnable(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HQStockDataInfoActivity.sendQuoteRequest(activity);
		activity.contentFlipper.postDelayed(this, KdsSysConfig.hqRefreshTimes);
	}
}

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
		d.fill(p.resp_nZd_s);
		DataCache.put(p.resp_wKXType, d);
		page.klineView.setData(d, 1, 0);
		page.landscapeKLineView.setIndicatorData(d, 1);
	}
}

/** News replies (ZixunProtocol): a list is shown in the news view, the earlier list kept for back; an entry is shown as its text. */
class NewsRequestListener extends UINetReceiveListener {
	final HQStockDataInfoActivity page;

	NewsRequestListener(Activity activity, HQStockDataInfoActivity page) {
		super(activity);
		this.page = page;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		if (p.resp_content != null && p.resp_count == 1) {
			String time = p.resp_time[0] == null ? "" : p.resp_time[0];
			int space = time.indexOf(' ');
			page.showInfoDetail(page.webView, p.resp_content[0], space < 0 ? time : time.substring(0, space),
					space < 0 ? "" : time.substring(space + 1));
			return;
		}
		NewsList list = NewsList.from(null, p);
		list.url = p.req_key;
		if (page.newsList != null) {
			page.historyStack.push(page.newsList);
		}
		page.newsList = list;
		page.showInfoList(page.webView);
	}
}

/** A swipe to another page of the flipper: its orientation rule and its data. */
class StockPageChangeListener implements PageChangeListener {
	final HQStockDataInfoActivity activity;

	StockPageChangeListener(Activity a, HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void onFlip(int index) {
		activity.updateOrientation();
		activity.requestQuoteData(false);
	}
}

/** The landscape minute chart's switch button: back to portrait. */
class MinuteLandscapeListener implements KLineChangeListener {
	final HQStockDataInfoActivity activity;

	MinuteLandscapeListener(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void onChange() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}

/** The landscape K-line's switch button: back to portrait. */
class KLineLandscapeListener extends MinuteLandscapeListener {
	KLineLandscapeListener(HQStockDataInfoActivity activity) {
		super(activity);
	}
}

/** A new K-line period: the bars kept for it at once, then fresh ones. */
class KTypeChangeListener implements OnKTypeChangeListener {
	final HQStockDataInfoActivity activity;

	KTypeChangeListener(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void onKTypeChanged(short period) {
		activity.priceScale = period;
		KLineData cached = DataCache.get(period);
		if (cached != null) {
			activity.klineView.setData(cached, 1, 0);
			activity.landscapeKLineView.setIndicatorData(cached, 1);
		}
		HQRequestSender.requestQuoteDetail(new QuoteDetailListener(activity, activity), (short) activity.marketCode,
				activity.stockCode, activity.marketKind, period);
	}
}

/** A new period chosen in the landscape K-line. */
class KLineSelectListener extends KTypeChangeListener implements OnPeriodSelectListener {
	KLineSelectListener(HQStockDataInfoActivity activity) {
		super(activity);
	}

	public void onPeriodSelected(short type) {
		onKTypeChanged(type);
	}
}

/** The page menu: the chart and news items show their page of the flipper, the others open their page. */
class WatchlistSelectListener implements SelectionDialog.OnSelectListener {
	final HQStockDataInfoActivity activity;

	WatchlistSelectListener(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		View tab = "分时".equals(title) ? activity.minuteView : "K线".equals(title) ? activity.klineView
				: "F10".equals(title) ? activity.f10WebView : "个股资讯".equals(title) ? activity.webView
				: "盘口明细".equals(title) ? (activity.marketKind == 4 ? activity.contentFlipper.getChildAt(2) : activity.detailView) : null;
		int child = tab == null ? -1 : activity.contentFlipper.indexOfChild(tab);
		if (child >= 0) {
			activity.contentFlipper.setDisplayedChild(child);
			activity.updateOrientation();
			activity.requestQuoteData(false);
			return;
		}
		int page = "买入".equals(title) || "卖出".equals(title) ? 5401 : "股票预警".equals(title) ? 5301
				: "综合排名".equals(title) ? 702 : 0;
		if (page > 0) {
			activity.navigateTo(page, null, false);
		}
	}
}

/** The menu as prepared (onDialogPrepared): the same choices. */
class MoreMenuSelectListener extends WatchlistSelectListener {
	MoreMenuSelectListener(HQStockDataInfoActivity activity, SelectionDialog dialog) {
		super(activity);
	}
}
