/*
 * Shows the recently browsed quotes as page id 102. loadData builds one request with
 * BrowseRequestFactory from BrowseRecord's market id and code and the inherited sort fields, and
 * sends it through RequestSender; BrowseQuotesCallback handles the reply. The title bar carries a
 * clear button and a market button, and clearHistory empties BrowseRecord before reloading.
 * onResume sets up auto refresh the same way the other list pages do, then loads.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.net.RequestSender;
import com.fennovik.common.android.base.record.BrowseRecord;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.protocol.hq.HQBrowseProtocol;
import com.fennovik.common.protocol.hq.browse.BrowseRequestFactory;
import com.fennovik.common.util.NumberUtil;

/**
 * 行情最近浏览 页面
 * 
 * 
 */
public class HQNewBrowseActivity extends HQListActivity {
	boolean browseFlag;
	HQBrowseProtocol browseProtocol;
	int browseType;

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.hq_list;
	}

	private BrowseQuotesCallback browseCallback = new BrowseQuotesCallback(
			this, this);

	Runnable refreshTask = new BrowseRefreshTask(this);

	/**
	 * The counts of 17 and 15 match the row layout that onItemClick reads, with columns 15 and 16.
	 * sortOrder -1 makes updateSortLabel draw no arrow at start.
	 */
	public HQNewBrowseActivity() {
		super();
		pageId = 102;
		colCount = 17;
		colCountAlt = 15;
		sortType = 0;
		sortOrder = -1;
	}

	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		dialog.setItemListener(new BrowseMenuListener(this,
				dialog));
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		if (super.titleContainer == null) {
			return;
		}
		if (super.titleView == null) {
			// The title is inflated against the decor view but not attached, then cached in
			// titleView so the listeners are set up once.
			View view = getLayoutInflater().inflate(
					com.fennovik.android.phone.R.layout.hq_browse_title,
					(ViewGroup) getWindow().getDecorView(), false);
			super.titleView = view;
			View clearButton = view
					.findViewById(com.fennovik.android.phone.R.id.browse_clear_button);
			clearButton.setOnClickListener(new BrowseClearListener(this));
			View marketButton = view
					.findViewById(com.fennovik.android.phone.R.id.browse_market_button);
			marketButton.setOnClickListener(new BrowseNavListener(this));
			super.setTitleView(super.titleView);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
	}

	@Override
	protected final void onLayoutReady() {
		String[] items = { "清除记录", "涨跌排行", "综合排行", "资讯中心" };
		int[] images = { com.fennovik.android.phone.R.drawable.bottom_bar_recent,
				com.fennovik.android.phone.R.drawable.bottom_bar_rank, com.fennovik.android.phone.R.drawable.bottom_bar_rank,
				com.fennovik.android.phone.R.drawable.bottom_bar_news };
		WatchlistConfig.getInstance().setMenu(items, images);
	}

	@Override
	protected final void loadData() {
		// Offset is reset and never sent, so each load fetches the whole history even after the
		// base class pages the list.
		super.offset = 0;
		byte sortType = super.sortType;
		int sortOrder = super.sortOrder;
		BrowseQuotesCallback callback = this.browseCallback;
		BrowseRecord browseRecord = BrowseRecord.getInstance();
		int marketId = browseRecord.getMarketId(); // 市场ID
		String code = browseRecord.getCode(); // 最近浏览股票代码
		RequestSender.send(BrowseRequestFactory.create((short) marketId, code,
				sortType, (byte) sortOrder, "", callback,
				ConnectMode.normal, "hq_new_browse", true));
	}

	@Override
	public final void onRefresh() {
		showLoading(this);
		loadData();
	}

	/**
	 * The record is cleared before onRefresh, so the reload reflects the empty history.
	 */
	public final void clearHistory() {
		BrowseRecord.getInstance().clear();
		onRefresh();
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		// Browse rows are two columns wider than the list pages, so market id and stock type sit
		// in columns 15 and 16, defaulting to 0 if they cannot be parsed.
		String stockCode = super.rowData[position][1];
		final short marketId = (short) NumberUtil.parseInt(
				rowData[position][15], 0);
		final short stockType = (short) NumberUtil.parseInt(
				rowData[position][16], 0);
		// The "ZIXUAN" marker and HQ_FROM 2 tell the detail page that the entry came from this
		// page rather than from a list page, which sends 1.
		ViewParams.bundle.putString("STOCKTYPE","ZIXUAN");
		KActivityMgr.setCurrentIndex(position);
		ViewParams.bundle.putString("HQ_STOCKNAME",rowData[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", marketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		ViewParams.bundle.putInt("HQ_FROM",2);
		navigateTo(111, ViewParams.bundle, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.isAutoRefresh()) {
			lifecycleHelper.attach(listView, refreshTask);
			lifecycleHelper.start();
		} else
			lifecycleHelper.stop();
		showLoading(this);
		loadData();
	}

}
