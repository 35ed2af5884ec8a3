/*
 * Shows a second-level sector list. The code to request comes from SharedBundle key
 * HQ_BK_CODE_FOR_REQ_LEVEL2 and is read in initViews and again on every resume. loadData builds an
 * HQBlockListMsg with fixed market, type, sort and page-size values. It sends the message as a
 * MsgRequest to the server config for type 4, and the results go to requestCallback. Rows appear
 * in listView2 through HQBanKuaiLevel2Adapter, which is built over stringRows and intRows.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SharedBundle;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.net.RequestSender;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.server.ServerConfig;
import com.fennovik.common.protocol.hq.HQBlockListMsg;
import com.fennovik.common.protocol.request.MsgRequest;
import com.fennovik.common.util.NumberUtils;
import custom.android.toast.MessageToast;

// 板块 2级界面
public class HQBanKuaiLevel2Activity extends HQZSListActivity {
	public HQBanKuaiLevel2Activity() {
		pageId = 501;
		disableTabs();
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.hq_bankuai_level2;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView2 = (ListView) findViewById(R.id.jingpan_listview_ggzxlevel2);
		// The adapter gets the row arrays as they are at this point in initViews.
		levelAdapter = new HQBanKuaiLevel2Adapter(this, stringRows, intRows, (byte) 0);
		listView2.setAdapter(levelAdapter);
		this.bkCode = SharedBundle.bundle.getString("HQ_BK_CODE_FOR_REQ_LEVEL2");
		listView2.setOnItemClickListener(new HQBanKuaiLevel2ItemClickListener(this, (byte) 0));
	}

	/**
	 * Declared volatile; loadData copies it to a local first, so a single request always uses one
	 * consistent value.
	 */
	private volatile String bkCode = "";
	private HQBanKuaiLevel2Callback requestCallback = new HQBanKuaiLevel2Callback(this, this);

	@Override
	protected final void loadData() {
		String bkCode = this.bkCode;
		HQBanKuaiLevel2Callback cb = requestCallback;
		ConnectMode cm = ConnectMode.normal;
		// A non-numeric code gives block id 0 through the fallback argument, while blockCode still
		// carries the raw string. For code C, the key is ha_bankuai_level2:C, and it names both
		// the message and the request.
		short blockId = (short) NumberUtils.parseInt(bkCode, 0);
		String requestKey = String.format("%s:%s", "ha_bankuai_level2", bkCode);
		HQBlockListMsg msg = new HQBlockListMsg(requestKey);

		msg.marketType = 3;
		msg.blockId = blockId;
		msg.stockType = 8;
		msg.sortType = 1;
		msg.sortOrder = 0;
		msg.pageSize = 1000;
		msg.blockCode = bkCode;

		ServerConfig mode = ServerConfig.forType(4);

		RequestSender.send(new MsgRequest(requestKey, cm, msg, mode, false, cb));
	}

	int columnCount = 5;
	int numIntColumns = 2;
	String stringRows[][] = new String[0][0];
	int intRows[][] = new int[0][0];
	HQBanKuaiLevel2Adapter levelAdapter;
	ListView listView2;

	@Override
	protected void onPause() {
		dismissLoading();
		MessageToast.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MessageToast.cancel();
		// The code is re-read before super.onResume, so it is current when loadData runs below.
		this.bkCode = SharedBundle.bundle.getString("HQ_BK_CODE_FOR_REQ_LEVEL2");
		super.onResume();
		// refreshTask is bound to listView2 only when AppConfig enables auto refresh; otherwise
		// the helper is stopped.
		if(AppConfig.isAutoRefresh()){
			lifecycleHelper.bind(this.listView2, refreshTask);
			lifecycleHelper.start();
		}else{
			lifecycleHelper.stop();
		}
		showLoading(this);
		loadData();
	}

	Runnable refreshTask = new HQBanKuaiLevel2Refresh(this);
}
