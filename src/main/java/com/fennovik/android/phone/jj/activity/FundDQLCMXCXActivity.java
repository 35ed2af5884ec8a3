/*
 * Shows the short-term product detail query. On each resume it sends a "fund_dqlcmxcx" request for
 * the session account code and date range, and DqlcmxQueryCallback receives the reply. Results
 * fill a FundSLVAdapter built with the short-term column set over 31-column text and int arrays. A
 * single redeem button goes to DqlcmxClickListener. onScroll recolours the selected row's view as
 * it leaves or enters the visible window.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.FundColumns;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.net.options.RequestOptions;
import com.fennovik.common.protocol.fund.ShortTermDetailQueryMsg;
import com.fennovik.common.protocol.task.RequestTask;

import custom.android.widget.ScrollListView;

public class FundDQLCMXCXActivity extends FundQueryActivity implements AbsListView.OnScrollListener {
	String[][] textValues;
	int[][] intValues;
	int textColumnCount = 31;
	int intColumnCount = 31;
	ShortTermDetailQueryMsg queryRequest;
	private DqlcmxQueryCallback queryCallback;
	boolean loaded;
	private DqlcmxClickListener clickListener;
	
	int highlightedPosition;
	int selectedPosition;
	View selectedView;
	
	private Button redeemButton;
	
	public FundDQLCMXCXActivity() {
		super();
		// No rows, but the full 31-column width, so the adapter's table shape matches the column
		// set from the start.
		textValues = new String[0][textColumnCount];
		intValues  = new int[0][intColumnCount];
		clickListener = new DqlcmxClickListener(this);
		loaded = false;
		this.queryCallback = new DqlcmxQueryCallback(this, this);
		
		pageId = 2029;
		setNavBarEnabled(false);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.jj_clgl_zybl_jj_dqlc_mxcx;
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("短期理财明细查询");
		if (rightButton2 != null) {
		}
	}
	
    @Override
    protected final void initViews() {
    	super.initViews();
    	// Only the third fund-query button is wired here, labelled as redeem.
    	this.redeemButton = (Button) this.findViewById(R.id.btn_lcgl_zybl_fjy_fundquery_3);
        this.redeemButton.setText("赎回");
		this.redeemButton.setOnClickListener(clickListener);
    	this.listView = (ScrollListView) this.findViewById(R.id.listview_lcgl_zybl_jj_fundcode);
		if (listView != null) {
			// 初始化adapter
			adapter = new FundSLVAdapter(this, FundColumns.shortTermColumns(), textValues, intValues, intColumnCount, new DqlcmxSlvListener(this), this);
			listView.setAdapter(adapter);
		}
    }
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// Unlike the code query, the request is handed to the dispatcher first and the list is
		// cleared afterwards, with super.onResume() called last; the code sent is the session
		// account code, not a saved preference.
		showLoading(this);
		String beginDate = TradeSession.getBeginDate();
		String endDate = TradeSession.getEndDate();
		String code = TradeSession.getAccountCode();
		DqlcmxQueryCallback callback = this.queryCallback;
		ConnectMode mode = ConnectMode.normal;
		
		ShortTermDetailQueryMsg request = new ShortTermDetailQueryMsg("fund_dqlcmxcx");
		
		request.accountType = "Z";
		request.beginDate = beginDate;
		request.endDate = endDate;
		request.accountCode = code;
		// Reserve fields here are sent as null, not as the empty strings the code query uses.
		request.reserve1 = null;
		request.reserve2 = null;
		request.reserve3 = null;
		
		RequestOptions options = RequestOptions.create(8);
		RequestTask task = new RequestTask("fund_dqlcmxcx", mode, request, options,
				false, callback);
		RequestDispatcher.getInstance().submit(task);
		
		this.highlightedPosition = -1;
		this.selectedPosition = -1;
		this.selectedView = null;
		
		// The list is scrolled to the top and reset so the new results start from the first row.
		this.listView.scrollContentTo(0);
		this.listView.reset();
		
		// The table is replaced with zero rows, keeping the old int rows, and notifyDataSetChanged
		// redraws the list empty until the reply arrives.
		adapter.setData(new String[0][textColumnCount], intValues);
		adapter.notifyDataSetChanged();
		
		super.onResume();
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Same rule as the other query screens. With an overflowing list and a selected row, the
		// row turns opaque white when it is outside the visible window and opaque yellow when it
		// is inside.
		if (totalItemCount > visibleItemCount && selectedView != null) {
			if (selectedPosition < firstVisibleItem || selectedPosition > firstVisibleItem + visibleItemCount) {
				selectedView.setBackgroundColor(0xFFFFFFFF);
				return;
			}
			
			selectedView.setBackgroundColor(0xFFFFFF00);
		}
	}
}
