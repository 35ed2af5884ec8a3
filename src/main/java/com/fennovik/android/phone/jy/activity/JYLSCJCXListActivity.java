/*
 * Queries historical trades over a saved date range, reusing the deal-query list activity but
 * replacing its view setup and data load. initViews registers the page, updates the nav state and
 * binds a JYSLVAdapter with the history columns and no callback. initData reads the start and end
 * dates stored under JY_CJCX_* keys in PreferenceHelper.bundle and sends a "jy_lscjcx" QueryTask
 * whose reply goes to a CjcxCallback.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.JYTableConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.manager.RequestManager;
import com.fennovik.common.net.options.RequestOptions;
import com.fennovik.common.protocol.jy.JYLscjcxRequest;
import com.fennovik.common.protocol.task.QueryTask;

import custom.android.widget.ScrollListView;

/**
 * 历史交易查询
 */
public class JYLSCJCXListActivity extends JYCJCXListActivity {

	/**
	 * 构造函数。
	 */
	public JYLSCJCXListActivity() {
		super();
		// Replaces the page id left by the parent constructor.
		pageId = 1051;
	}

	/**
	 * 视图初始化。
	 */
	@Override
	protected final void initViews() {
		// super.initViews() is not called; only these steps and the list binding run.
		registerPage();
		updateNavState();
		resultListView = (ScrollListView) findViewById(R.id.result_list);
		resultAdapter = new JYSLVAdapter(this, JYTableConfig.getLscjcxColumns(), cellStrings, cellInts, columnCount, null);
		resultListView.setAdapter(resultAdapter);
	}

	/**
	 * 查询成交列表
	 */
	@Override
	protected final void initData() {
		// The dates are whatever was last stored under these keys; they are passed through
		// unchecked.
		String startDate = PreferenceHelper.bundle.getString("JY_CJCX_START_DATE");
		String endDate = PreferenceHelper.bundle.getString("JY_CJCX_END_DATE");

		showLoading(this);

		String accountCode = TradeAccount.getAccountCode();
		String sessionId = TradeAccount.getSessionId();
		String clientNo = TradeAccount.getClientNo();
		CjcxCallback callback = new CjcxCallback(this, this);
		String token = TradeAccount.getToken();
		ConnectMode connectMode = ConnectMode.normal;
		JYLscjcxRequest request = new JYLscjcxRequest("jy_lscjcx");
		request.market = "Z";
		request.accountCode = accountCode;
		request.sessionId = sessionId;
		// Stock, exchange, deal type, entrust number and position key are left null, so the
		// request filters only by account and date range.
		request.stockCode = null;
		request.exchangeType = null;
		request.dealType = null;
		request.entrustNo = null;
		request.startDate = startDate;
		request.endDate = endDate;
		request.positionKey = null;
		request.token = token;
		request.clientNo = clientNo;
		RequestOptions options = RequestOptions.create(8);
		QueryTask task = new QueryTask("jy_lscjcx", connectMode, request, options, false, callback);
		RequestManager.getInstance().send(task);
	}
}
