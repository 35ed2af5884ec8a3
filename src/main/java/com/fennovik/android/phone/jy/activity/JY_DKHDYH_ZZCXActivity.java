/*
 * Shows the transfer record list. It mirrors the balance screen with the same layout, but the
 * adapter uses the transfer-record titles and nine columns. Each onResume dismisses any toast,
 * shows loading and queries transfer records for account type Z, passing "0", with a new
 * QueryBankCallback.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.TradeColumns;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.app.user.TradeUser;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

public class JY_DKHDYH_ZZCXActivity extends JYDKHDYHBaseActivity {
	public JY_DKHDYH_ZZCXActivity(){
		super();
		pageId = 1214;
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
		
		tabButton2.setSelected(true);
		
		listView = (ScrollListView) findViewById(R.id.listview);
		adapter = new JYSLVAdapter(this, TradeColumns.getTransferRecordTitles(), cellTexts, cellValues, rowCount, null);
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
		
		// The query is re-sent on every resume, so the records are requested again whenever the
		// screen comes back to the front.
		showLoading(JY_DKHDYH_ZZCXActivity.this);
		TradeRequests.queryTransferRecords("Z", TradeUser.getAccountId(), "0", 
				TradeUser.getUserCode(), TradeUser.getBranchId(), new QueryBankCallback(this, this), "jy_yzzzcx");
		
		super.onResume();
	}

	int[][] cellValues;
	String[][] cellTexts;
	int columnCount = 9, rowCount = 9;
	{
		cellTexts = new String[0][columnCount];
		cellValues = new int[0][rowCount];
	}
}
