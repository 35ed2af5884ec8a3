/*
 * Page 12 shows quotes for the user's stocks from UserStockManager in a scrolling table. Each
 * resume refreshes the title, records the home tab preference and turns the refresh task on or off
 * from AppConfig. It then either requests quotes for all stored codes, with replies going to
 * quoteCallback, or clears the table and shows a toast. initViews builds the adapter with empty
 * name and data arrays.
 */
package com.fennovik.android.phone.activity;

import android.view.Window;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.StockRequest;
import com.fennovik.android.phone.util.HQColumnConfig;
import com.fennovik.android.phone.viewadapter.HQStockSLVAdapter;
import com.fennovik.common.android.base.stock.UserStockManager;
import com.fennovik.common.protocol.hq.DmcxQueryCallback;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

public class HomeUserStockActivity extends HomeBaseActivity {

	ScrollListView stockListView;

	HQStockSLVAdapter stockAdapter;

	/**
	 * columnCount sets the width of each name row and sortColumn the width of each data row;
	 * sortColumn is also the sort column passed to the adapter. Both arrays start with zero rows
	 * (0x17 and 0x15).
	 */
	int columnCount = 17;
	int sortColumn = 15;
	String[][] stockNames = new String[0][columnCount];

	DmcxQueryCallback stockInfo;
	int[][] stockData = new int[0][sortColumn];

	int stockCount;

	private QuoteCallback quoteCallback = new QuoteCallback(this, this);

	public HomeUserStockActivity() {
		pageId = 12;
		ActivityStack.getInstance().setCurrentActivity(this);
	}

	final void requestStockQuotes() {
		QuoteCallback cb = quoteCallback;
		UserStockManager userInfo = UserStockManager.getInstance();
		// Codes and count are read from UserStockManager at call time, so each request covers the
		// list as it stands then.
		int stockCount = userInfo.getStockCount();
		StockRequest.send(userInfo.getStockCodes(), stockCount,
				(byte)0, 0, cb, "hq_zx", true);
	}

	@Override
	protected final int getLayoutId() {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		return R.layout.home_user_stock_activity;
	}

	@Override
	protected final void initViews() {

		stockListView = (ScrollListView) findViewById(R.id.mystocklist);
		stockAdapter = new HQStockSLVAdapter(this, HQColumnConfig.getUserStockColumns(), stockNames, stockData,
				sortColumn, new StockAdapterListener(this,(byte)0));
		stockListView.setAdapter(stockAdapter);

	}

	Runnable refreshTask = new StockRefreshTask(this);

	@Override
	protected void onPause() {
		super.onPause();
		MessageToast.cancel();
		dismissLoading();
	}

	protected void onResume() {

		MessageToast.cancel();
		super.onResume();

		initTitleView();

		PreferenceHelper.putString("HOME_VIEW_NOW",
				"TAB_HOME_ZIXUAN");

		// The setting is checked on every resume, so turning auto refresh on or off takes effect
		// the next time the page returns.
		if (AppConfig.isAutoRefresh()) {
			lifecycleHelper.register(stockListView, refreshTask);
			lifecycleHelper.start();
		} else {
			lifecycleHelper.stop();
		}

		// With one or more stocks, a loading indicator is shown and quotes are requested. With
		// none, the list is reset, the adapter gets fresh empty rows with sort column -1 and is
		// invalidated, and the toast 暂无自选股 is shown.
		if (UserStockManager.getInstance().getStockCount() > 0) {
			showLoading(this);
			requestStockQuotes();
		} else {
			stockListView.reset();
			stockAdapter.setData(new String[0][columnCount], stockData, -1);
			stockAdapter.notifyDataSetInvalidated();
			MessageToast.show(this, "暂无自选股");
		}
	}

}
