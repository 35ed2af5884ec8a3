/*
 * Order query results list for credit trading. initViews reads the date range stored by
 * JY_RZRQ_WTCXActivity and compares both ends with today's yyyyMMdd. A range of exactly today
 * sends the same-day order query; any other range sends the history query. Both requests report to
 * one QueryResultCallback, and the rows appear in a ScrollListView through a JYSLVAdapter using
 * WTCX columns.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.config.WTCX;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;

import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JY_RZRQ_WTCXListActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	private String startDateStr;
	private String endDateStr;

	/**
	 * Both grids have 17 columns and start with zero rows until the query callback supplies data.
	 */
	int stringColumns = 17;
	int intColumns = 17;
	String[][] stringCells = new String[0][stringColumns];
	int[][] intCells = new int[0][intColumns];

	private QueryResultCallback queryCallback = new QueryResultCallback(this, this);

	boolean historyMode = true;

	/**
	 * 构造函数
	 */
	public JY_RZRQ_WTCXListActivity() {
		pageId = 1233;
		// Column counts used by the base query class are set to 17.
		cellColumnCount = columnCount = stringColumns;
		setNavBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_cjcx_list;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		if (historyMode) {
			menuTitle = "历史委托查询";
			toggleButton.setText(menuTitle + " \u25bc");
		} else {
			menuTitle = "委托查询";
			toggleButton.setText(menuTitle + " \u25bc");
		}
		if (null != rightButton)
			rightButton.setText("重查");
	}

	@Override
	protected final void onLayoutClick( View v ) {
		// The right button, labelled for re-query, navigates to page 2020.
		navigateTo(2020, null, true);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		startDateStr = PreferenceHelper.bundle.getString("JY_WTCX_START_DATE");
		endDateStr = PreferenceHelper.bundle.getString("JY_WTCX_END_DATE");

		// 获取当前日期的时间
		String startT = startDateStr;
		String endT = endDateStr;
		Calendar ca = Calendar.getInstance();
		int year = ca.get(Calendar.YEAR); // 获取年份
		int month = ca.get(Calendar.MONTH) + 1; // 获取月份
		int day = ca.get(Calendar.DATE); // 获取日
		// Zero-padded to match the stored strings; for example, month 3 and day 7 give the suffix
		// "0307".
		String curT = String.valueOf(year)
                + String.valueOf(month >= 10 ? ("" + month) : ("0" + month))
                + String.valueOf(day >= 10 ? ("" + day) : ("0" + day));

		// Only start == end == today counts as same-day; a range that merely ends today takes the
		// history path.
		if (startT.equals(endT) && startT.equals(curT))
			historyMode = false;
		else
			historyMode = true;

		showProgress(this);
		if (historyMode) { // 历史委托查询
			TradeRequests.queryHistoryOrders("10000001", "YOUR_PASSWORD", "1", startDateStr, endDateStr, 15, queryCallback);
		} else { // 委托查询
			TradeRequests.queryOrders("Z", "10000001", "YOUR_PASSWORD",
					"2", "1", "", "", queryCallback, "jydrwtcx");
		}

		resultListView = (ScrollListView) findViewById(R.id.result_list);
		if (null != resultListView) {
			// The adapter receives the inherited cellStrings grid together with this class's
			// intCells.
			resultAdapter = new JYSLVAdapter(this, WTCX.WTCXList(),
					cellStrings, intCells, intColumns, null, this);
			resultListView.setAdapter(resultAdapter);

		}
	}

	@Override
	public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {

	}

	@Override
	public void onScrollStateChanged( AbsListView view, int scrollState ) {

	}
}
