/*
 * Shows a fund order list and chooses between a history-order request and a current-day order
 * query, based on the saved date range. initViews reads the start and end dates from
 * PreferenceHelper.bundle and compares them with today's yyyyMMdd date to set isHistoryQuery. It
 * then hides the action buttons and calls sendQueryRequest before building the list adapter over
 * resultTable and resultFlags. Query replies go to dataCallback, and cancel requests submit
 * cancelBody with a new CancelCallback. onScroll recolours the highlighted row as it enters or
 * leaves the visible range.
 */
package com.fennovik.android.phone.jj.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.language.KLanguageHelper;
import com.fennovik.android.phone.request.FundRequests;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.option.RequestMask;
import com.fennovik.common.net.server.RequestServer;
import com.fennovik.common.protocol.fund.FundCancelBody;
import com.fennovik.common.protocol.fund.FundHistoryOrderBody;
import com.fennovik.common.protocol.request.NetRequest;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.widget.ScrollListView;

import java.util.Calendar;

@SuppressWarnings("deprecation")
public class FundWTCXListActivity extends FundQueryActivity implements AbsListView.OnScrollListener {

	String[] dates, codes, names;
	String currentTitle;
	private String startDate;
	private String endDate;
	private Button cancelAllButton;
	private Button reQueryButton;
	private Button cancelOrderButton;
	int pageCount;
	int highlightedPosition;
	View highlightView;
	int selectedIndex;
	/**
	 * Row widths for the two result tables; only flagColumnCount is also handed to the adapter as
	 * its column count.
	 */
	int dataColumnCount = 17;
	int flagColumnCount = 17;
	/**
	 * Starts as zero rows so the adapter gets an empty, non-null table before any reply arrives.
	 */
	String[][] resultTable;
	int[][] resultFlags;
	private DataCallback dataCallback;
	/**
	 * Defaults to true here and is recomputed in initViews; it selects both the request
	 * sendQueryRequest sends and the title text.
	 */
	boolean isHistoryQuery;
	/**
	 * Null until assigned elsewhere; sendCancelRequest passes whatever it holds straight to
	 * FundRequests.cancelOrders.
	 */
	FundCancelBody cancelBody;
	private ClickHandler clickHandler;
	CancelCallback cancelCallback;

	public FundWTCXListActivity() {
		super();
		resultTable = new String[0][dataColumnCount];
		resultFlags = new int[0][flagColumnCount];
		dataCallback = new DataCallback(this, this);
		isHistoryQuery = true;
		cancelBody = null;
		clickHandler = new ClickHandler(this);
		cancelCallback = new CancelCallback(this, this);
		pageId = 2021;
		setNavBarEnabled(false);
	}

	/**
	 * Shows the loading indicator, then sends one of two requests, both answered through
	 * dataCallback. The history branch copies the account codes and the saved date range into a
	 * FundHistoryOrderBody with an empty stock code. The other branch calls
	 * FundRequests.queryOrders with empty strings for two of its arguments. startDate and endDate
	 * are only meaningful after initViews has loaded them.
	 */
	final void sendQueryRequest() {
		showLoading((Context) this);
		if (isHistoryQuery) {
			final String userCode = TradeAccount.getUserCode(),
			clientNo = TradeAccount.getClientNo(),
			startDate = this.startDate,
			endDate = this.endDate;
			DataCallback handler = this.dataCallback;
			ConnectMode onWiFi = ConnectMode.normal;
			FundHistoryOrderBody body = new FundHistoryOrderBody("fund_lswt");
			body.serverType = "Z";
			body.userCode = userCode;
			body.clientNo = clientNo;
			body.startDate = startDate;
			body.endDate = endDate;
			body.stockCode = "";
			RequestMask mask = RequestMask.of(8);
			NetRequest request = new NetRequest("fund_lswt", onWiFi, body, mask, false, handler);
			RequestServer.getInstance().send(request);
		} else {
			FundRequests.queryOrders(TradeAccount.getUserCode(), "", "", TradeAccount.getClientNo(), "0", this.dataCallback,
					"fund_wtcx");
		}
	}

	/**
	 * Shows the progress indicator and submits activity.cancelBody; the reply goes to a newly
	 * built CancelCallback, not to the cancelCallback field.
	 */
	static void sendCancelRequest(FundWTCXListActivity activity) {
		showProgress(activity);
		FundRequests.cancelOrders(activity.cancelBody, new CancelCallback(activity, activity));
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.fund_cd;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// The title reflects isHistoryQuery as it stands when this runs.
		if (isHistoryQuery)
			titleText.setText("\u57fa\u91d1\u5386\u53f2\u59d4\u6258\u67e5\u8be2");
		else
			titleText.setText("\u57fa\u91d1\u59d4\u6258\u67e5\u8be2");
		if (rightButton2 != null)
			rightButton2.setText("\u91cd\u67e5");
	}

	@Override
	protected final void onLayoutClick(View v) {
		// Navigates to page 2020 with no bundle.
		this.navigateTo(2020, null, true);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// The start date must be non-null, because equals is called on it below.
		this.startDate = PreferenceHelper.bundle.getString("JY_WTCX_START_DATE");
		this.endDate = PreferenceHelper.bundle.getString("JY_WTCX_END_DATE");
		String startDate = this.startDate;
		String endDate = this.endDate;
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		// Month and day are padded to two digits so currentDate has the yyyyMMdd shape; month 3
		// and day 5 become 03 and 05.
		String month2 = String.valueOf(month >= 10 ? "" + month : "0" + month);
		String day2 = String.valueOf(day >= 10 ? "" + day : "0" + day);
		String currentDate = String.valueOf(year) + month2 + day2;
		// Only a range whose start and end both equal today selects the current-day query. Any
		// other range, including one that merely ends today, keeps the history request.
		if (startDate.equals(endDate) && startDate.equals(currentDate))
			isHistoryQuery = false;
		else
			isHistoryQuery = true;
		final boolean isToDay = isHistoryQuery;
		cancelAllButton = (Button) findViewById(com.fennovik.android.phone.R.id.fund_cd_btn3);
		reQueryButton = (Button) findViewById(com.fennovik.android.phone.R.id.fund_cd_btn2);
		cancelOrderButton = (Button) findViewById(com.fennovik.android.phone.R.id.fund_cd_btn1);
		LinearLayout quoteLayout = (LinearLayout) findViewById(com.fennovik.android.phone.R.id.fund_cd_bar);
		quoteLayout.setVisibility(View.GONE);
		cancelOrderButton.setText("\u64a4\u5355");
		cancelAllButton.setText("\u5168\u64a4");
		cancelOrderButton.setOnClickListener(clickHandler);
		cancelAllButton.setOnClickListener(clickHandler);
		// All three buttons are hidden here unconditionally.
		if (null != reQueryButton)
			reQueryButton.setVisibility(View.GONE);

		if (null != cancelOrderButton)
			cancelOrderButton.setVisibility(View.GONE);
		if (null != cancelAllButton)
			cancelAllButton.setVisibility(View.GONE);
		if (isToDay) {
			cancelOrderButton.setVisibility(View.GONE);
			cancelAllButton.setVisibility(View.GONE);
		}
		// The request goes out before listView and the adapter below are assigned.
		sendQueryRequest();

		listView = (ScrollListView) findViewById(com.fennovik.android.phone.R.id.fund_cd_list);
		if (null != listView) {
			// The adapter wraps the current resultTable and resultFlags arrays with
			// flagColumnCount columns, and ItemClickHandler receives row taps.
			adapter = new FundSLVAdapter(this, KLanguageHelper.getFundOrderTitles(), resultTable, resultFlags, flagColumnCount,
					new ItemClickHandler(this, (byte) 0), this);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Logs the first visible index, visible count and total count.
		Log.i("FundFECX", firstVisibleItem + ":" + visibleItemCount + ":" + totalItemCount);
		// 高亮行在可见范围内保持黄色，滚出后恢复白色
		if (totalItemCount > visibleItemCount && highlightView != null) {
			// The upper bound includes firstVisibleItem + visibleItemCount, which is one past the
			// last visible index. With first 4 and count 5, positions 4 through 9 stay yellow.
			// Nothing is recoloured when the whole list fits on screen.
			if (highlightedPosition >= firstVisibleItem && highlightedPosition <= (firstVisibleItem + visibleItemCount)) {
				highlightView.setBackgroundColor(Color.YELLOW);
			}
			else {
				highlightView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
