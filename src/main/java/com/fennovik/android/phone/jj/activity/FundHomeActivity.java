/*
 * Fund home page that lists the fund menu entries, sets up the options menu, and on each resume
 * may show a one-time risk alert and refresh the account. initViews fills the ListView from the
 * menu_fund_names array and sends taps to FundHomeItemClickListener. onLayoutReady registers the
 * option names and icons with WatchlistConfig, and onDialogPrepared attaches FundHomeCallback to
 * the selection dialog. Account replies go to refreshCallback.
 */
package com.fennovik.android.phone.jj.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.cache.CacheSetting;
import com.fennovik.common.net.manager.OptimizedTimerReqCacheMgr;
import com.fennovik.common.protocol.fund.FundAccountQueryProtocol;
import com.fennovik.common.protocol.session.SessionInfo;
import com.fennovik.common.protocol.task.NetTask;

public class FundHomeActivity extends FundBaseActivity {
	public FundHomeActivity() {
		super();
		// FundLoginActivity switches to this class when its stored "GO" target is 2000.
		pageId = 2000;
	}

	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		dialog.setMenuListener(new FundHomeCallback(this, dialog));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_home_page;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("掌上基金");
	}

	private String[] homeItems;
	private FundHomeAdapter fundAdapter;
	private FundHomeItemClickListener itemClickListener = new FundHomeItemClickListener(this, (byte) 0);
	private ListView fundListView;

	@Override
	protected final void initViews() {
		super.initViews();
		fundListView = (ListView) findViewById(R.id.fund_listview);
		homeItems = ResourceHelper.getStringArray(R.array.menu_fund_names);
		fundAdapter = new FundHomeAdapter(this, homeItems);
		fundListView.setAdapter(fundAdapter);
		fundListView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected final void onLayoutReady() {
		// Names and icon ids are paired by index, so both arrays must keep the same order and
		// length.
		String[] menuNames = { "最近浏览", "涨跌排行", "综合排名", "设置", };
		int[] iconResIds = { R.drawable.menu_scan, R.drawable.menu_upAndDown,
				R.drawable.menu_ranking, R.drawable.menu_set, };
		WatchlistConfig.getInstance().setMenuItems(menuNames, iconResIds);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		String result = ResourceHelper.getString(R.string.query);
		// The alert appears only when the query string resource is "1" and a non-empty risk tip
		// exists. riskTip is then set to null, so later resumes skip the alert.
		if (result.equals("1")
				&& SessionInfo.riskTip != null
				&& !SessionInfo.riskTip.equals("")) {
			AlertUtil.showAlert(this, false, "风险提示", SessionInfo.riskTip, "确定",
					null, null);
			SessionInfo.riskTip = null;
		}
		// The account query is sent only when TradeAccount.jyAccountFlag is false.
		boolean isHavingJyAccount = !TradeAccount.jyAccountFlag;
		if (isHavingJyAccount) {
			String fundAccount = TradeAccount.getFundAccount();
			FundAccountQueryProtocol protocol = new FundAccountQueryProtocol("fund_rg");
			protocol.accountType = "Z";
			protocol.account = fundAccount;
			protocol.fundCode = "";
			NetTask task = new NetTask("fund_rg", ConnectMode.normal, protocol,
					CacheSetting.create(8), false, refreshCallback);
			OptimizedTimerReqCacheMgr.getInstance().sendRequest(task);
		}
	}

	/**
	 * Declared below onResume, but like every field initializer it is assigned during
	 * construction, so it is set before any lifecycle call uses it.
	 */
	private FundHomeRefreshCallback refreshCallback = new FundHomeRefreshCallback(
			this, this);
}
