/*
 * Deal query list that empties its rows on each resume and then calls queryCjcxList. That method
 * compares the saved JY_CJCX start and end dates with today in yyyyMMdd form. It sends a jy_drcjcx
 * request, answered by a new ListQueryCallback, only when both dates equal today. The right button
 * gets a re-query label, and onLayoutClick saves a marker under FROM_CJCXLIST_TO_CJCX before
 * navigating to page 1050 with the shared bundle.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.view.View;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.language.KTradeLanguageHelper;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.option.RequestMask;
import com.fennovik.common.net.server.RequestServer;
import com.fennovik.common.protocol.request.NetRequest;
import com.fennovik.common.protocol.trade.TradeDealQueryBody;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 交易成交查询列表
 */
public class JYCJCXListActivity extends JYQueryActivity {
	/**
	 * Set to false only when the saved range is exactly today; when true no current-day request is
	 * sent, as the history list (JYLSCJCXListActivity.initData) asks for the range.
	 */
	protected boolean dateFilterOn = true;

	public JYCJCXListActivity() {
		super();
		pageId = 1051;
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.jy_cjcx_list;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		menuTitle = "成交查询";
		toggleButton.setText(menuTitle + " \u25bc");
		// Sets the right button label on every call to initTitleView, including the one the base
		// onResume makes.
		rightButton.setText("重查");
	}

	@Override
	protected final void onLayoutClick(View v) {
		SettingsManager.hideInput();
		PreferenceHelper.bundle.putString("FROM_CJCXLIST_TO_CJCX", "FROM_CJCXLIST_TO_CJCX");
		// Passes the same bundle that holds the marker and the saved JY_CJCX dates.
		this.navigateTo(1050, PreferenceHelper.bundle, true);
	}

	@Override
	protected void initViews() {
		super.initViews();
		resultListView = (ScrollListView) findViewById(com.fennovik.android.phone.R.id.result_list);
		// Built with a null listener argument, unlike the position list.
		resultAdapter = new JYSLVAdapter(this, KTradeLanguageHelper.getDealTitles(), cellStrings, cellInts, columnCount, null);
		resultListView.setAdapter(resultAdapter);
	}

	/**
	 * 查询成交列表
	 */
	protected void queryCjcxList() {
		// The start date must be non-null, because equals is called on it below.
		String startDate = PreferenceHelper.bundle.getString("JY_CJCX_START_DATE");
		String endDate = PreferenceHelper.bundle.getString("JY_CJCX_END_DATE");
		// 判断查询日期是否为当天
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		String month2 = String.valueOf(month >= 10 ? "" + month : "0" + month);
		String day2 = String.valueOf(day >= 10 ? "" + day : "0" + day);
		String currentDate = String.valueOf(year) + month2 + day2;
		// Today-to-today sets dateFilterOn false and continues. A range that starts earlier and
		// ends today, or any other range, sets it true and returns early.
		if (startDate.equals(endDate) && startDate.equals(currentDate))
			dateFilterOn = false;
		else
			dateFilterOn = true;
		final boolean isToDay = dateFilterOn;
		if (dateFilterOn)
			return;

		// The loading indicator is shown only when a request will follow.
		showLoading((Context) this);
		final String userCode = TradeAccount.getUserCode(),
				clientNo = TradeAccount.getClientNo(),
				accountId = TradeAccount.getAccountId();
		// A new callback is created for every request.
		ListQueryCallback handler = new ListQueryCallback(this, this);
		final String branchNo = TradeAccount.getBranchNo();
		ConnectMode onWiFi = ConnectMode.normal;
		TradeDealQueryBody body = new TradeDealQueryBody("jy_drcjcx");
		body.serverType = "Z";
		body.userCode = userCode;
		body.clientNo = clientNo;
		// The current-day deal query (jy_drcjcx), sent only for today's range, sends no dates or
		// stock code.
		body.startDate = null;
		body.endDate = null;
		body.stockCode = null;
		body.queryFlag = "2";
		body.branchNo = branchNo;
		body.accountId = accountId;
		RequestMask mask = RequestMask.of(8);
		NetRequest request = new NetRequest("jy_drcjcx", onWiFi, body, mask, false, handler);
		RequestServer.getInstance().send(request);
	}

	@Override
	protected void onPause() {
		MessageToast.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MessageToast.cancel();
		pageId = 1050;
		super.onResume();
		// The list is cleared before the query, so a range that sends no request leaves it empty.
		resultListView.reset();
		resultAdapter.setData(new String[0][rowCount], cellInts);
		resultAdapter.notifyDataSetInvalidated();
		queryCjcxList();
	}

}
