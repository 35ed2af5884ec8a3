/*
 * Shows a paged quote list for page 601 that refreshes itself. initViews registers a refresh task
 * with the lifecycle helper, starts it, shows a loading indicator and sends the first request.
 * Replies come back through the bridge object built in the constructor.
 */
package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.net.HQListRequester;

import custom.android.toast.MessageToast;

public class HQWaihuiActivity extends HQZSListActivity {

	private WaihuiBridge waihuiBridge;

	public HQWaihuiActivity() {
		super();
		// These values are set in the constructor so they are in place before initViews runs,
		// because the base class reads pageId there to decide on top tabs.
		colCount = 8;
		colCountAlt = 8;
		pageId = 601;
		sortType = 0;

		waihuiBridge = new WaihuiBridge(this, this);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		lifecycleHelper.register(listView, refreshTask);

		lifecycleHelper.start();
		showLoading(this);
		loadData();
	}

	Runnable refreshTask = new WaihuiRefreshTask(HQWaihuiActivity.this);

	@Override
	protected final void loadData() {

		// Sort type, order, offset and page size come from inherited fields, so changing them and
		// calling loadData again requests another page or ordering. The string "hq_waihui" tags
		// this request.
		HQListRequester.request(32, 259, sortType, sortOrder, offset, pageSize, "",
				waihuiBridge, "hq_waihui", 1);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
	}

	protected void onPause() {
		Log.i("", "----------onPause-----");
		MessageToast.cancel();
		super.onPause();
		dismissLoading();
	}

	protected void onResume() {
		Log.i("", "----------onResume-----");
		MessageToast.cancel();
		super.onResume();
	}

	@Override
	public void onClick(View v) {
	}
}
