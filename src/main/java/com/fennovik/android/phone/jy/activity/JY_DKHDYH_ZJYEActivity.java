/*
 * Shows the fund balance list. initViews binds the list to an adapter built from the fund-balance
 * column titles and the cellTexts and cellValues arrays, which start with zero rows. Each onResume
 * dismisses any toast, shows loading and sends the funds query for account type Z to a new
 * QueryAccountCallback.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.TradeColumns;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.app.user.TradeUser;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

public class JY_DKHDYH_ZJYEActivity extends JYDKHDYHBaseActivity {
	public JY_DKHDYH_ZJYEActivity(){
		super();
		pageId = 1215;
	}
	
	@Override
	protected final int getLayoutId(){
		return R.layout.jy_dkhdyh_zjye_activity;
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		
		tabButton3.setSelected(true);
		
		listView = (ScrollListView) findViewById(R.id.listview);
		adapter = new JYSLVAdapter(this, TradeColumns.getFundBalanceTitles(), cellTexts, cellValues, rowCount, null);
		listView.setAdapter(adapter);
	}
	
	@Override
	protected void onPause() {
		MessageToast.dismiss();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		MessageToast.dismiss();
		
		// The query runs on every resume, not only the first, so the list is requested again each
		// time the screen returns.
		showLoading(JY_DKHDYH_ZJYEActivity.this);
		TradeRequests.queryFunds("Z", TradeUser.getAccountId(), TradeUser.getBranchId(),
				TradeUser.getToken(), TradeUser.getUserCode(), new QueryAccountCallback(this, this), "jy_zjyecx");
		
		super.onResume();
	}
	
	int[][] cellValues;
	String[][] cellTexts;
	int columnCount = 6, rowCount = 6;
	{
		cellTexts = new String[0][columnCount];
		cellValues = new int[0][rowCount];
	}
}
