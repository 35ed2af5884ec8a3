/*
 * Fund deal query screen that reuses the fund_cd layout with all three bottom buttons hidden.
 * initViews builds a FundDealQueryMsg with type "Z", the session cpid and account id, and an empty
 * fund code and company. It submits the message through RequestDispatcher as a RequestTask
 * answered by FundDealQueryCallback. It then installs a FundSLVAdapter over the empty arrays with
 * the deal column set and no row click listener. The query is issued from initViews.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.config.FundColumns;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.cache.ConnectCache;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.fund.FundDealQueryMsg;
import com.fennovik.common.protocol.task.RequestTask;

import custom.android.widget.ScrollListView;

/**
 * <B>说明： : </B> 基金成交查询
 */
public class FundCJCXActivity extends FundQueryActivity {
	int columnCount = 17;
	int rowCount = 17;
	/**
	 * The arrays start with zero rows of 17 entries each, so the list is empty until data is
	 * supplied.
	 */
	String[][] cellValues = new String[0][columnCount];
	int[][] cellFlags = new int[0][rowCount];
	/**
	 * initViews builds a local variable of the same name, so this field is not assigned anywhere
	 * in this class.
	 */
	FundDealQueryMsg queryRequest;
	private Button cancelButton;
	private Button hiddenButton;
	private Button hiddenButton2;

	private FundDealQueryCallback queryCallback = new FundDealQueryCallback(this, this);

	public FundCJCXActivity() {
		super();
		this.setShowMenu(false);
		pageId = 2022;
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.fund_cd;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("基金成交查询");
		if (rightButton2 != null) {
			rightButton2.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		hiddenButton2 = (Button) findViewById(com.fennovik.android.phone.R.id.fund_cd_btn3);
		hiddenButton = (Button) findViewById(com.fennovik.android.phone.R.id.fund_cd_btn2);
		cancelButton = (Button) findViewById(com.fennovik.android.phone.R.id.fund_cd_btn1);
		//不显示底部按钮
		cancelButton.setVisibility(View.GONE);
		hiddenButton.setVisibility(View.GONE);
		hiddenButton2.setVisibility(View.GONE);
		
		// The loading indicator is shown before the request is submitted, so it is already up when
		// the callback runs.
		showLoading(this);
		String cpid = TradeSession.getCpid();
		String actionIn = TradeSession.getAccountId();
		FundDealQueryCallback queryCallback = this.queryCallback;
		ConnectMode connectMode = ConnectMode.normal;
		// The message is created with the same "fund_rg" id that the RequestTask below is given.
		FundDealQueryMsg queryRequest = new FundDealQueryMsg("fund_rg");
		queryRequest.type = "Z";
		queryRequest.cpid = cpid;
		queryRequest.fundCode = "";
		queryRequest.fundCompany = "";
		queryRequest.accountId = actionIn;
		ConnectCache connectCache = ConnectCache.of(8);
		RequestTask task = new RequestTask("fund_rg", connectMode, queryRequest, connectCache, false, queryCallback);
		RequestDispatcher.getInstance().submit(task);

		listView = (ScrollListView) findViewById(com.fennovik.android.phone.R.id.fund_cd_list);
		if (listView != null) {
			// This constructor receives no row click listener, so tapping a row does nothing.
			adapter = new FundSLVAdapter(this, FundColumns.dealColumns(), cellValues, cellFlags, rowCount);//无点击事件
			listView.setAdapter(adapter);
		}
	}
}
