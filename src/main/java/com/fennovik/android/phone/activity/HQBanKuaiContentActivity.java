/*
 * Shows the stocks of one sector on top of HQZSListActivity, using the market id and sector code
 * read from SharedBundle. loadData requests a sorted, paged list for that code through
 * HQListRequester, and the results go to listCallback. Tapping a row copies its fields into
 * SharedBundle and navigates to id 111. onResume re-reads the sector, reloads when it changed,
 * starts or stops auto refresh, and requests the data again.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.SharedBundle;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.net.HQListRequester;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.StringUtils;
import custom.android.toast.MessageToast;

/**
 * 沪深成份指数/板块列表页
 * 
 */
public class HQBanKuaiContentActivity extends HQZSListActivity {
	public HQBanKuaiContentActivity() {
		pageId = 502;
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		// These are read after super.initViews, so the values from SharedBundle are the ones in
		// place once the base setup has finished.
		this.marketId = SharedBundle.bundle.getInt("HQ_BK_MARKET");
		this.bkCode = SharedBundle.bundle.getString("HQ_BK_CODE");
	}
	private HQBanKuaiContentCallback listCallback = new HQBanKuaiContentCallback(this, this);

	@Override
	protected final void loadData() {
		// No request is sent when StringUtils.isEmpty reports the code empty. The type is forced
		// to 65535, and the cache key becomes hq_bankuai:<code>, so code X gives hq_bankuai:X.
		if (!StringUtils.isEmpty(this.bkCode)) {
			this.type = 65535;
			HQListRequester.request(this.marketId, this.type, this.sortType, this.sortOrder, this.offset, this.pageSize, this.bkCode, listCallback, String.format("%s:%s", "hq_bankuai", this.bkCode), 3);
		}
	}

	Runnable refreshTask = new GGZXContentRefresh(this);

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row columns used are 0 for name, 1 for code, 13 for market and 14 for stock type.
		// Market and type are parsed with 0 as the fallback argument and then narrowed to short.
		String stockCode = rowData[position][1];
		short market = (short) NumberUtils.parseInt(rowData[position][13], 0);
		short stockType = (short) NumberUtils.parseInt(rowData[position][14], 0);
		KActivityMgr.setSelectedIndex(position);
		SharedBundle.bundle.putString("HQ_STOCKNAME", rowData[position][0]);
		SharedBundle.bundle.putString("HQ_STOCKCODE", stockCode);
		SharedBundle.bundle.putShort("HQ_MARKETID", market);
		SharedBundle.bundle.putShort("HQ_STOCKTYPE", stockType);
		SharedBundle.bundle.putInt("HQ_FROM", 1);
		navigateTo(111, SharedBundle.bundle, false);
	}

	private boolean pendingRefresh = false;

	@Override
	protected void onPause() {
		isVisible = false;
		MessageToast.cancel();
		dismissLoading();
		super.onPause();
	}

	@Override
	protected void onResume() {
		isVisible = true;
		// The previous code is kept so that a switch from sector A to sector B triggers
		// reloadData. A null previous code skips that reload.
		String bkCode2 = this.bkCode;

		this.marketId = SharedBundle.bundle.getInt("HQ_BK_MARKET");
		this.bkCode = SharedBundle.bundle.getString("HQ_BK_CODE");
		MessageToast.cancel();
		super.onResume();
		if (bkCode2 != null && !bkCode2.equals(this.bkCode)) {
			reloadData();
		}
		// refreshTask is bound to listView only when AppConfig enables auto refresh; otherwise the
		// helper is stopped.
		if (AppConfig.isAutoRefresh()) {
			lifecycleHelper.bind(this.listView,refreshTask);
			lifecycleHelper.start();
		} else {
			lifecycleHelper.stop();
		}
		// The loading indicator is shown, and then the data is requested again on every resume,
		// whether or not the sector changed.
		showLoading(this);

		loadData();
	}

	boolean isVisible = false;
	com.fennovik.common.protocol.hq.HQPXProtocol dataRequest;
	int pageIndex;
	private String bkCode;

}
