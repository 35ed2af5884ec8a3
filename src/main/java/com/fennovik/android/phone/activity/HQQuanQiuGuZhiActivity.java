/*
 * Shows a fixed quote list for page id 401 with 8 columns. loadData always asks HQListRequester
 * for list 258 with the inherited sort and paging fields, and QuanQiuCallback receives the rows.
 * initViews starts the periodic refresh task regardless of AppConfig and performs the first load.
 * Header taps and row taps do nothing.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.net.HQListRequester;

import custom.android.toast.MessageToast;

public class HQQuanQiuGuZhiActivity extends HQZSListActivity {
	private QuanQiuCallback responseCallback = new QuanQiuCallback(this, this);

	Runnable refreshTask = new QuanQiuRefreshTask(this);

	public HQQuanQiuGuZhiActivity() {
		super();
		colCount = 8;
		colCountAlt = 8;
		pageId = 401;
		// Sort type 0 is sent as is, because the emptied onClick never changes it.
		sortType = 0;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// Attached to listView here instead of in onResume, so this page refreshes even when auto
		// refresh is off.
		lifecycleHelper.attach(listView, refreshTask);
		lifecycleHelper.start();
		showLoading(this);
		loadData();
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view,
			int position, long id) {

	}

	@Override
	public void onClick(View view) {

	}

	@Override
	protected final void loadData() {
		HQListRequester.request(32,
				258, sortType, sortOrder, offset,
				pageSize, "", responseCallback, "hq_quanqiuguzhi", 1);
	}

	@Override
	protected void onPause() {
		MessageToast.update();
		super.onPause();
		dismissLoading();
	}

	@Override
	protected void onResume() {
		MessageToast.update();
		super.onResume();
	}
}
