/*
 * Shows an index overview list on top of HQZSListActivity, with page id 106 and fixed column
 * counts. loadData sends a fixed market, type and sort together with the inherited offset and page
 * size, and the results go to dataCallback under the key hq_dapan. onResume resets paging, toggles
 * auto refresh and reloads. A row tap passes that row's stock fields through SharedBundle to
 * screen 111.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.SharedBundle;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.net.HQListRequester;
import com.fennovik.common.util.NumberUtils;
import custom.android.toast.MessageToast;

// 大盘活动界面
public class HQDaPanActivity extends HQZSListActivity {
	public HQDaPanActivity() {
		pageId = 106;
		colCountAlt = 13;
		colCount = 15;
	}

	@Override
	protected final void updateSortLabel(TextView txt, int position, int sortOrder) {
	}

	@Override
	protected final void loadData() {
		int mkt = 3;
		int stockType = 16;
		int sortType = 0;
		int sortOrder = 0;
		String bkCode = "";
		HQListRequester.request(mkt, stockType, sortType, sortOrder, offset, pageSize, bkCode, dataCallback, "hq_dapan", 5);
	}

	Runnable refreshTask = new HQDaPanRefresh(this);

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Columns 0, 1, 13 and 14 supply the name, code, market and type. Market and type fall
		// back to 0 through the parse argument.
		String stockCode = rowData[position][1];
		short market = (short) NumberUtils.parseInt(rowData[position][13], 0);
		short stockType = (short) NumberUtils.parseInt(rowData[position][14], 0);
		SharedBundle.bundle.putString("HQ_STOCKNAME", rowData[position][0]);
		SharedBundle.bundle.putString("HQ_STOCKCODE", stockCode);
		SharedBundle.bundle.putShort("HQ_MARKETID", market);
		SharedBundle.bundle.putShort("HQ_STOCKTYPE", stockType);
		SharedBundle.bundle.putInt("HQ_FROM", 1);
		navigateTo(111, SharedBundle.bundle, false);
	}

	boolean isVisible = false;
	private HQDaPanCallback dataCallback = new HQDaPanCallback(this, this);
	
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
		super.onResume();
		// resetPaging runs before loadData, so the request is built from the reset offset.
		resetPaging();
		// refreshTask is bound to listView only when AppConfig enables auto refresh; otherwise the
		// helper is stopped.
		if(AppConfig.isAutoRefresh()){
			lifecycleHelper.bind(this.listView,refreshTask);
			lifecycleHelper.start();
		}else{
			lifecycleHelper.stop();
		}
		showLoading(this);
		loadData();
	}

	com.fennovik.common.protocol.hq.HQPXProtocol dataRequest;
	int rowOffset;
}
