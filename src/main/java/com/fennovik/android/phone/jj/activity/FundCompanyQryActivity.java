/*
 * Fund company list page. initViews submits a FundCompanyQueryMsg through RequestDispatcher, with
 * type "Z", the session cpid and account id and an empty company, as a RequestTask answered by
 * FundCompanyQueryCallback. It then binds FundCompanyAdapter to the companyNames and companyCodes
 * arrays and attaches FundCompanyItemClickListener. The callback and the click listener are built
 * with this activity and can reach its package-private fields. A layout click switches to
 * FundRGConfirmActivity.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.viewadapter.FundCompanyAdapter;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.cache.ConnectCache;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.fund.FundCompanyQueryMsg;
import com.fennovik.common.protocol.task.RequestTask;

/**
 * <B>说明： : </B> 公司查询
 */
public class FundCompanyQryActivity extends FundBaseActivity {
	FundCompanyQueryMsg queryResult;
	private ListView companyList;
	FundCompanyAdapter companyAdapter;
	/**
	 * Both arrays start empty, so the adapter built in initViews begins with no companies.
	 */
	String[] companyCodes = {};
	String[] companyNames = {};
	private FundCompanyQueryCallback queryCallback = new FundCompanyQueryCallback(this, this);
	private FundCompanyItemClickListener itemClickListener = new FundCompanyItemClickListener(this, (byte) 0);

	public FundCompanyQryActivity() {
		super();
		setShowMenu(false);
		pageId = 2024;
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.fund_company;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("基金公司查询");
		if (rightButton2 != null) {
			rightButton2.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void onLayoutClick(View v) {
		KActivityMgr.switchTo(this, FundRGConfirmActivity.class);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		companyList = (ListView) findViewById(com.fennovik.android.phone.R.id.fund_company_list);
		// The loading indicator goes up before the request is sent, so it is already showing when
		// the callback runs.
		showLoading(this);
		String cpid = TradeSession.getCpid();
		String actionIn = TradeSession.getAccountId();
		FundCompanyQueryCallback queryCallback = this.queryCallback;
		ConnectMode connectMode = ConnectMode.normal;
		// The message and the task below both carry the "fund_rg" id.
		FundCompanyQueryMsg queryRequest = new FundCompanyQueryMsg("fund_rg");
		queryRequest.type = "Z";
		queryRequest.cpid = cpid;
		queryRequest.fundCompany = "";
		queryRequest.accountId = actionIn;
		ConnectCache connectCache = ConnectCache.of(8);
		RequestTask task = new RequestTask("fund_rg", connectMode, queryRequest, connectCache, false, queryCallback);
		RequestDispatcher.getInstance().submit(task);

		// The adapter is built after the request is submitted, from whatever the two array fields
		// hold at that moment.
		companyAdapter = new FundCompanyAdapter(this, companyNames, companyCodes);
		companyList.setAdapter(companyAdapter);
		companyList.setOnItemClickListener(itemClickListener);
	}

	@Override
	public final void goBack() {
		super.goBack();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
