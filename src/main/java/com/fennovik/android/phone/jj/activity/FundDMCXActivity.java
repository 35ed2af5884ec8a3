/*
 * Shows the fund code query screen. Each time it resumes, it clears the list, shows a loading
 * indicator and submits a "fund_rg" request through RequestDispatcher, with DmcxQueryCallback
 * receiving the reply. The fund code sent comes from the "CODE" preference, or is empty when none
 * is stored. Rows are drawn by a FundSLVAdapter built with the code-query column set, and the
 * three trade buttons share one DmcxClickListener. onScroll uses selectedPosition and
 * selectedView, both reset in onResume, to recolour the selected row as it enters or leaves the
 * visible window.
 */
package com.fennovik.android.phone.jj.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.FundColumns;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.net.options.RequestOptions;
import com.fennovik.common.protocol.fund.FundCodeQueryMsg;
import com.fennovik.common.protocol.task.RequestTask;

import custom.android.widget.ScrollListView;

/**
 * 基金代码查询
 */
public class FundDMCXActivity extends FundQueryActivity implements AbsListView.OnScrollListener {
	
	// queryResponse -> ListView
	// ============================
	String[][] textValues;
	int[][] intValues;
	/**
	 * These counts size the empty arrays in the constructor, and intColumnCount is also passed to
	 * the adapter, so they must match the code-query column set.
	 */
	int textColumnCount = 17;
	int intColumnCount = 17;
	
	// ui listener
	// ============================
	private DmcxClickListener clickListener;
	
	FundCodeQueryMsg queryRequest;
	
	// callbacks
	// ============================
	private DmcxQueryCallback queryCallback;
	
	// other data and params
	// ============================
	private String fundCode = "";
	private String savedCode = "";
	
	private Button subscribeButton;// 认购
    private Button purchaseButton;// 申购
    private Button redeemButton;// 赎回 
    /**
     * onResume resets these to -1 and null; onScroll reads selectedPosition and selectedView to
     * pick the highlight colour.
     */
    int highlightedPosition;
    int selectedPosition;
    View selectedView;
    
	public FundDMCXActivity() {
		super();
		
		// Zero rows but 17 columns each, so the adapter starts from an empty table of the right
		// width.
		textValues = new String[0][textColumnCount];
		intValues  = new int[0][intColumnCount];
		queryCallback = new DmcxQueryCallback(this, this);
		clickListener = new DmcxClickListener(this);
		
		pageId = 2023;
		setNavBarEnabled(false);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.jj_lcgl_zybl_fjy1800_dmcx;
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("基金代码查询");
		if (rightButton2 != null) {
			rightButton2.setVisibility(View.GONE);
		}
	}
	
    @Override
    protected final void initViews() {
    	super.initViews();
    	
        this.redeemButton = (Button) this.findViewById(R.id.btn_lcgl_zybl_fjy_fundquery_3);
        this.purchaseButton = (Button) this.findViewById(R.id.btn_lcgl_zybl_fjy_fundquery_2);
        this.subscribeButton = (Button) this.findViewById(R.id.btn_lcgl_zybl_fjy_fundquery_1);
        
        this.subscribeButton.setText("认购");
        this.purchaseButton.setText("申购");
        this.redeemButton.setText("赎回");
        
        this.subscribeButton.setOnClickListener(clickListener);
		this.redeemButton.setOnClickListener(clickListener);
		this.purchaseButton.setOnClickListener(clickListener);
		
		this.listView = (ScrollListView) this.findViewById(R.id.listview_lcgl_zybl_jj_fundcode);
		if (listView != null) {
			// 初始化adapter
			adapter = new FundSLVAdapter(this, FundColumns.codeQueryColumns(), textValues, intValues, intColumnCount, new DmcxSlvListener(this), this);
			listView.setAdapter(adapter);
		}
    }
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		this.highlightedPosition = -1;
		this.selectedPosition = -1;
		this.selectedView = null;
		// A stored code narrows the query; both null and an empty string fall back to an empty
		// code.
		savedCode  = PreferenceHelper.getString("CODE");
		
		if (savedCode == null || savedCode.equals("")) {
			fundCode = "";
		} else {
			fundCode = savedCode;
		}
		
		// The list is emptied before the request is sent, so rows from an earlier visit are not
		// shown while the reply is pending; notifyDataSetInvalidated tells the list to drop its
		// current views.
		listView.reset();
		adapter.setData(new String[0][textColumnCount], intValues);
		adapter.notifyDataSetInvalidated();
		
		showLoading(this);
		// submit query
		{
			String beginDate = TradeSession.getBeginDate();
			String endDate = TradeSession.getEndDate();
			String code = fundCode;
			DmcxQueryCallback callback = this.queryCallback;
			ConnectMode mode = ConnectMode.normal;
			
			FundCodeQueryMsg request = new FundCodeQueryMsg("fund_rg");
			
			// Inputs the query does not use are sent as empty strings and zeros; the date range
			// comes from TradeSession.
			request.accountType = "Z";
			request.beginDate = beginDate;
			request.condition = "";
			request.endDate = endDate;
			request.fixedReserve1 = 0;
			request.fixedReserve2 = 0;
			request.fundCode = code;
			request.reserve1 = "";
			request.reserve2 = "";
			request.reserve3 = "";
			
			RequestOptions options = RequestOptions.create(8);
			RequestTask task = new RequestTask("fund_rg", mode, request, options,
					false, callback);
			RequestDispatcher.getInstance().submit(task);
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		Log.i("FundFECX", "" + firstVisibleItem + ":" + visibleItemCount + ":" + totalItemCount);
		// This only acts when the list is longer than the screen and a row is selected. Example:
		// first 10, visible 5. Selected row 3 is outside the window, so its view turns opaque
		// white and the method returns. Selected row 12 is inside, so it turns opaque yellow.
		if (totalItemCount > visibleItemCount && selectedView != null) {
			if (selectedPosition < firstVisibleItem || selectedPosition > firstVisibleItem + visibleItemCount) {
				selectedView.setBackgroundColor(0xFFFFFFFF);
				return;
			}
			
			selectedView.setBackgroundColor(0xFFFFFF00);
		}
	}
	
	
}
