/*
 * Lists the account's fixed-investment plans. submitQuery sends a "fund_dtcx" request with the
 * session account code and date range, and DtcxQueryCallback receives the reply. onResume runs
 * that query, then clears the selection, scrolls to the top and empties the list before calling
 * super.onResume(). The screen reuses the fund code query layout: the first button is labelled
 * apply, the second is hidden, and the third is labelled cancel, with both visible buttons going
 * to DtcxClickListener. cancelCallback and pendingRequest are package-visible, and pendingRequest
 * starts as null.
 */
package com.fennovik.android.phone.jj.activity;

import android.util.Log;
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
import com.fennovik.common.protocol.fund.FixedInvestPendingMsg;
import com.fennovik.common.protocol.fund.FixedInvestQueryMsg;
import com.fennovik.common.protocol.task.RequestTask;

import custom.android.widget.ScrollListView;

/**
 * 定投业务查询
 */
public class FundDTCXActivity extends FundQueryActivity implements 
	AbsListView.OnScrollListener {
	

	// queryResponse -> ListView
	// ============================
	String[][] textValues;
	int[][] intValues;
	/**
	 * Both counts are 31; intColumnCount is also handed to the adapter, so they must match the
	 * fixed-investment column set.
	 */
	int textColumnCount = 31;
	int intColumnCount = 31;
	
	// tx submit
	// ============================
	FixedInvestQueryMsg queryRequest;
	FixedInvestPendingMsg pendingRequest;
	
	// ui listener
	// ===========================
	private DtcxClickListener clickListener;
	
	// callbacks
	// ============================
	private DtcxQueryCallback queryCallback;
	DtcxCancelCallback cancelCallback;
	
	private Button applyButton;// 申请
    private Button secondaryButton;
    private Button cancelButton;// 撤消
    
    int highlightedPosition;
    int selectedPosition;
    View selectedView;
    
	public FundDTCXActivity() {
		super();
		textValues = new String[0][textColumnCount];
		intValues  = new int[0][intColumnCount];
		pendingRequest = null;
		clickListener = new DtcxClickListener(this);
		queryCallback = new DtcxQueryCallback(this, this);
		cancelCallback = new DtcxCancelCallback(this, this);
		
		pageId = 2026;
		setNavBarEnabled(false);
	}
	
	/**
	 * Shows the loading indicator and hands the request to RequestDispatcher; it does not touch
	 * the list, which onResume empties right after calling it. Only the account code, the date
	 * range and an empty reserve are sent.
	 */
	final void submitQuery() {
		showLoading(this);
		String beginDate = TradeSession.getBeginDate();
		String code = TradeSession.getAccountCode();
		String endDate = TradeSession.getEndDate();
		DtcxQueryCallback callback = this.queryCallback;
		ConnectMode mode = ConnectMode.normal;
		
		FixedInvestQueryMsg request = new FixedInvestQueryMsg("fund_dtcx");
		request.accountType = "Z";
		request.beginDate = beginDate;
		request.accountCode = code;
		request.endDate = endDate;
		request.reserve = "";
		
		RequestOptions options = RequestOptions.create(8);
		RequestTask task = new RequestTask("fund_dtcx", mode, request, options,
				false, callback);
		RequestDispatcher.getInstance().submit(task);
	}
	
	@Override
	protected final int getLayoutId() {
		// The same layout as the fund code query, so the button and list ids below are the ones
		// that screen uses.
		return R.layout.jj_lcgl_zybl_fjy1800_dmcx;
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("基金定投");
		if (rightButton2 != null) {
			rightButton2.setVisibility(View.GONE);
		}
	}
	
    @Override
    protected final void initViews() {
    	super.initViews();
    	this.cancelButton = (Button) this.findViewById(R.id.btn_lcgl_zybl_fjy_fundquery_3);
        this.secondaryButton = (Button) this.findViewById(R.id.btn_lcgl_zybl_fjy_fundquery_2);
        this.applyButton = (Button) this.findViewById(R.id.btn_lcgl_zybl_fjy_fundquery_1);
        
        this.applyButton.setText("申请");
        // The middle button has no role here; it is blanked and hidden and gets no listener.
        this.secondaryButton.setText("");
        this.cancelButton.setText("撤消");
        
        this.applyButton.setOnClickListener(clickListener);
        this.secondaryButton.setVisibility(View.GONE);
		this.cancelButton.setOnClickListener(clickListener);

		
		this.listView = (ScrollListView) this.findViewById(R.id.listview_lcgl_zybl_jj_fundcode);
		if (listView != null) {
			// 初始化adapter
			adapter = new FundSLVAdapter(this, FundColumns.fixedInvestColumns(), textValues, intValues, intColumnCount, new DtcxSlvListener(this), this);
			listView.setAdapter(adapter);
		}
    }
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// The query is sent before the selection and list are reset. The list stays empty until
		// DtcxQueryCallback supplies rows.
		submitQuery();
		
		this.highlightedPosition = -1;
		this.selectedPosition = -1;
		this.selectedView = null;
		this.listView.scrollContentTo(0);
		this.listView.reset();
		this.adapter.setData(new String[0][textColumnCount], intValues);
		this.adapter.notifyDataSetChanged();
		
		super.onResume();
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		Log.i("FundFECX", "" + firstVisibleItem + ":" + visibleItemCount + ":" + totalItemCount);
		// Example: first 0, visible 8. Selected row 20 is past the window, so its view turns
		// opaque white and the method returns. Selected row 4 is inside and turns opaque yellow.
		if (totalItemCount > visibleItemCount && selectedView != null) {
			if (selectedPosition < firstVisibleItem || selectedPosition > firstVisibleItem + visibleItemCount) {
				selectedView.setBackgroundColor(0xFFFFFFFF);
				return;
			}
			
			selectedView.setBackgroundColor(0xFFFFFF00);
		}
	}
}
