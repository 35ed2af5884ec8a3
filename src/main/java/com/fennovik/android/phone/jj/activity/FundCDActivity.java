/*
 * Fund order cancellation screen. On each resume it clears the selection and highlight, scrolls
 * the list to the top, empties the adapter, and sends an order query answered by
 * FundOrderQueryCallback. The package-private fields (cellValues, selectedRow, highlightRow,
 * highlightView, queryParam and others) are shared with the row, click and callback listener
 * classes built with this activity. submitCancel sends queryParam with a fresh FundCancelCallback.
 * While the list is scrolled, onScroll paints the highlighted row view yellow inside the visible
 * range and white outside it.
 */
package com.fennovik.android.phone.jj.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.config.FundColumns;
import com.fennovik.android.phone.request.FundRequests;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.fund.FundCancelMsg;
import com.fennovik.common.protocol.fund.FundOrderListMsg;

import custom.android.widget.ScrollListView;

/**
 * <B>说明： : </B> 基金撤单
 */
public class FundCDActivity extends FundQueryActivity implements AbsListView.OnScrollListener {
	String queryCode;
	private Button cancelAllButton;
	private Button hiddenButton;
	private Button cancelButton;
	/**
	 * selectedRow and highlightRow use -1 for "no row"; onResume sets both to -1.
	 */
	int selectedRow;
	int highlightRow;
	View highlightView;
	FundOrderListMsg queryInfo;
	String[] columnTitles;
	String[] columnKeys;
	String[] columnWidths;
	/**
	 * These sizes shape the empty starting arrays: cellValues is 0 rows by 17 columns and
	 * cellFlags is 0 by 17, so the list starts with no rows.
	 */
	int columnCount = 17;
	int rowCount = 17;
	String[][] cellValues = new String[0][columnCount];
	int[][] cellFlags = new int[0][rowCount];
	/**
	 * Stays null until a listener or callback fills it; submitCancel sends whatever this holds at
	 * that moment.
	 */
	FundCancelMsg queryParam = null;
	private FundCDClickListener clickListener = new FundCDClickListener(this);
	int pageIndex = 0;
	private FundOrderQueryCallback queryCallback = new FundOrderQueryCallback(this, this);
	FundCancelCallback resultCallback = new FundCancelCallback(this, this);

	public FundCDActivity() {
		super();
		pageId = 2007;
		setShowMenu(false);
	}

	final void queryData() {
		showLoading(this);
		// The query uses the session cpid and account id, two empty strings, "1", the shared
		// queryCallback and the "fund_wtcx" id.
		FundRequests.queryOrders(TradeSession.getCpid(), "", "", TradeSession.getAccountId(), "1", queryCallback, "fund_wtcx");
	}

	// 提交撤单请求
	final void submitCancel() {
		showProgress(this);
		// Each submission builds a new FundCancelCallback rather than reusing resultCallback.
		FundRequests.cancelOrder(queryParam, new FundCancelCallback(this, this));
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.fund_cd;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("基金撤单");
		if (rightButton2 != null) {
			rightButton2.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		cancelAllButton = (Button) findViewById(com.fennovik.android.phone.R.id.fund_cd_btn3);
		hiddenButton = (Button) findViewById(com.fennovik.android.phone.R.id.fund_cd_btn2);
		cancelButton = (Button) findViewById(com.fennovik.android.phone.R.id.fund_cd_btn1);

		cancelButton.setText("撤单");
		cancelAllButton.setText("全撤");

		cancelButton.setOnClickListener(clickListener);
		cancelAllButton.setOnClickListener(clickListener);
		if (hiddenButton != null) {
			hiddenButton.setVisibility(View.GONE);
		}
		listView = (ScrollListView) findViewById(com.fennovik.android.phone.R.id.fund_cd_list);
		if (listView != null) {
			// The adapter gets the order column set, the shared arrays, a row click listener and
			// this activity, which implements AbsListView.OnScrollListener.
			adapter = new FundSLVAdapter(this, FundColumns.orderColumns(), cellValues, cellFlags, rowCount, new FundCDRowClickListener(this, (byte) 0), this);
			listView.setAdapter(adapter);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The query is sent first, and the list is then emptied with zero rows of columnCount
		// columns, so old rows do not stay on screen while the new data is pending.
		queryData();

		selectedRow = -1;
		highlightRow = -1;
		highlightView = null;
		listView.scrollContentTo(0);
		listView.reset();
		adapter.setData(new String[0][columnCount], cellFlags);
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Log.i("FundFECX", firstVisibleItem + ":" + visibleItemCount + ":" + totalItemCount);
		if (totalItemCount > visibleItemCount) {
			if (highlightView == null) {
			} else {
				// The range is inclusive at both ends: with firstVisibleItem 5 and
				// visibleItemCount 10, rows 5 to 15 count as visible, so highlightRow 12 turns
				// yellow and 20 turns white. Nothing is repainted when every item fits on screen.
				if (highlightRow >= firstVisibleItem && highlightRow <= firstVisibleItem + visibleItemCount) {
					highlightView.setBackgroundColor(Color.YELLOW);
				} else {
					highlightView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
