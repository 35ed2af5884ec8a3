/*
 * Shows a paged, sortable quote list for page id 201, whose list kind is the "HQ_GANGGU_TYPE" int
 * in the shared ViewParams bundle. initViews and onResume copy that value into type, and loadData
 * sends type with the inherited sort and paging fields through HQListRequester, with
 * GangGuListCallback receiving the rows. onResume resets the sort state when the type changed
 * since the last resume. It then starts or stops the periodic refresh task according to
 * AppConfig.isAutoRefresh and loads again.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.net.HQListRequester;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.util.NumberUtil;

import custom.android.toast.MessageToast;

public class HQGangGuActivity extends HQZSListActivity {
	HQPXProtocol gangGuData;
	int selectedIndex;
	/**
	 * 行情返回处理回调接口
	 */
	private GangGuListCallback responseCallback = new GangGuListCallback(
			this, this);
	/**
	 * 刷新任务
	 */
	Runnable refreshTask = new GangGuRefreshTask(this);

	/**
	 * 构造HQGangGuActivity
	 */
	public HQGangGuActivity() {
		super();
		pageId = 201;// 设置pageid
	}

	@Override
	protected final void initViews() {
		super.initViews();
		type = ViewParams.bundle.getInt("HQ_GANGGU_TYPE");
	}

	@Override
	protected final void loadData() {
		showLoading(this);
		// The last argument is a tag built from the type, so type 3 yields "hq_ganggu:3".
		HQListRequester.request(32, type, sortType,
				sortOrder, offset, pageSize, "", responseCallback,
				String.format("%s:%s", "hq_ganggu", type), 1);
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// Rows from this page carry the code in column 1 and the market id and stock type in
		// columns 13 and 14. Text that NumberUtil.parseInt cannot read falls back to 0.
		final String stockCode = rowData[position][1];
		final short marketId = (short) NumberUtil.parseInt(
				rowData[position][13], 0);
		final short stockType = (short) NumberUtil.parseInt(
				rowData[position][14], 0);
		KActivityMgr.setCurrentIndex(position);
		ViewParams.bundle.putString("HQ_STOCKNAME",
				rowData[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", marketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		// HQ_FROM 1 marks a list-page origin; the browse page sends 2.
		ViewParams.bundle.putInt("HQ_FROM", 1);
		navigateTo(111, ViewParams.bundle, false);
	}

	@Override
	protected void onPause() {
		MessageToast.update();
		super.onPause();
		dismissLoading();
	}

	@Override
	protected void onResume() {
		// Holds the previous type for comparison. For example, a change from type 1 to 2 calls
		// reloadData, which clears paging and restores sort type 8 with order 1 before the fresh
		// load below.
		int last = type;
		type = ViewParams.bundle.getInt("HQ_GANGGU_TYPE");
		MessageToast.update();
		super.onResume();
		if (last != type) {
			reloadData();
		}
		if (AppConfig.isAutoRefresh()) {
			lifecycleHelper.attach(listView, refreshTask);
			lifecycleHelper.start();
		} else
			lifecycleHelper.stop();
		showLoading(this);
		loadData();
	}
}
