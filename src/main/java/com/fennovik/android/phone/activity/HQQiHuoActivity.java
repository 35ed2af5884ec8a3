/*
 * Shows a paged, sortable quote list for page id 301, chosen by the "HQ_QIHUO_MARKETID" and
 * "HQ_QIHUO_TYPE" bundle values. loadData copies those values and the inherited sort and paging
 * fields into an HQQiHuoProtocol body and sends it as a ServerRequest through RequestSender, with
 * QiHuoListCallback receiving the rows. onResume rereads both values, falls back to
 * MarketConfig.futuresDefaults when both are 0, resets the sort state if either changed,
 * configures auto refresh and loads.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.util.MarketConfig;
import com.fennovik.android.phone.net.RequestSender;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.options.RequestOptions;
import com.fennovik.common.protocol.hq.HQQiHuoProtocol;
import com.fennovik.common.protocol.service.ServerRequest;
import com.fennovik.common.util.NumberUtil;

import custom.android.toast.MessageToast;

public class HQQiHuoActivity extends HQZSListActivity {
	HQQiHuoProtocol qiHuoData;

	int selectedIndex;
	/**
	 * 行情返回处理回调接口
	 */
	private QiHuoListCallback responseCallback = new QiHuoListCallback(
			this, this);
	/**
	 * 刷新任务
	 */
	Runnable refreshTask = new QiHuoRefreshTask(this);

	/**
	 * HQQiHuoActivity 构造
	 */
	public HQQiHuoActivity() {
		super();
		// These rows have 14 columns, and the market id and stock type sit in columns 11 and 12.
		colCount = 14;
		colCountAlt = 12;
		// The first entry in each row of futuresDefaults supplies the market and type that
		// onResume uses when the bundle holds none.
		defaultMarketId = MarketConfig.futuresDefaults[0][0];
		defaultType = MarketConfig.futuresDefaults[1][0];
		pageId = 301;// 设置pageid
	}

	private int defaultMarketId;

	private int defaultType;

	@Override
	protected final void initViews() {
		super.initViews();
		marketId = ViewParams.bundle.getInt("HQ_QIHUO_MARKETID");
		type = ViewParams.bundle.getInt("HQ_QIHUO_TYPE");
	}

	@Override
	protected final void loadData() {
		showLoading(this);
		int marketId = this.marketId;
		int type = this.type;
		byte sortType = this.sortType;
		int sortOrder = this.sortOrder;
		int offset = this.offset;
		int pageSize = this.pageSize;
		QiHuoListCallback callback = this.responseCallback;
		// The tag carries market and type, for example "hq_qihuo:5,2".
		String debugTag = String.format("%s:%s,%s", "hq_qihuo", this.marketId,
				this.type);
		ConnectMode connectMode = ConnectMode.normal;
		// The fields are narrowed to the protocol's types; offset and pageSize go in as bytes, so
		// pageSize 40 is sent unchanged.
		HQQiHuoProtocol body = new HQQiHuoProtocol(debugTag);
		body.marketId = (short) marketId;
		body.type = (short) type;
		body.sortType = sortType;
		body.sortOrder = (byte) sortOrder;
		body.offset = (byte) offset;
		body.pageSize = (byte) pageSize;
		RequestOptions options = RequestOptions
				.create(32);
		RequestSender.send(new ServerRequest(debugTag, connectMode, body,
				options, false, callback));
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int index, long id) {
		int position = index;
		final String stockCode = super.rowData[position][1];
		final short marketId = (short) NumberUtil.parseInt(
				rowData[position][11], 0);
		final short stockType = (short) NumberUtil.parseInt(
				rowData[position][12], 0);
		KActivityMgr.setCurrentIndex(position);
		ViewParams.bundle.putString("HQ_STOCKNAME",
				rowData[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", marketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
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
		// The old values are kept for comparison. If both bundle values are 0 the defaults apply,
		// and a change in either one calls reloadData before the load below.
		int oldMarketId = this.marketId;
		int oldType = this.type;
		this.marketId = ViewParams.bundle.getInt("HQ_QIHUO_MARKETID");
		this.type = ViewParams.bundle.getInt("HQ_QIHUO_TYPE");
		if (this.marketId == 0 && this.type == 0) {
			this.marketId = defaultMarketId;
			this.type = defaultType;
		}
		MessageToast.update();
		super.onResume();
		if (oldMarketId != this.marketId || oldType != this.type) {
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
