/*
 * Shows the trade account's fund shares as a scrollable table. initViews binds the ScrollListView,
 * wraps two empty eight-column grids in a FundSLVAdapter and sends a share query whose reply
 * FundFECXCallback handles. onResume clears the highlight, empties the table and queries again.
 * onScroll recolours the highlighted row as it enters or leaves the visible range.
 */
package com.fennovik.android.phone.jj.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.TableConfig;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.cache.CacheSetting;
import com.fennovik.common.net.manager.OptimizedTimerReqCacheMgr;
import com.fennovik.common.protocol.fund.FundShareQueryProtocol;
import com.fennovik.common.protocol.task.NetTask;

import custom.android.widget.ScrollListView;

public class FundFECXActivity extends FundQueryActivity implements AbsListView.OnScrollListener
{
	int selectedPosition;
	int highlightedPosition;
	int textColumns = 8;
	int intColumns = 8;
	String[][] textGrid;
	int[][] intGrid;
	View highlightedView;
	private Button submitButton;

	private FundFECXCallback callback = new FundFECXCallback(this, this);

	FundShareQueryProtocol request;

	public FundFECXActivity()
	{
		super();
		// Zero rows with fixed column counts, so the table starts empty but already has its width.
		textGrid = new String[0][textColumns];
		intGrid = new int[0][intColumns];

		pageId = 2019;

		disableBottomBar();
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		listView = (ScrollListView) findViewById(R.id.jj_fcx_table);

		submitButton = (Button) findViewById(R.id.jj_fcx_query_btn);
		submitButton.setOnClickListener(new FundFECXButtonListener(this));

		if (listView != null)
		{
			// The adapter is built only when the table view exists. onResume uses listView and
			// adapter directly, so the layout must contain jj_fcx_table.
			adapter = new FundSLVAdapter(this,
					TableConfig.getTableStyle(), textGrid, intGrid,
					intColumns, new FundFECXAdapterListener(this, (byte) 0), this);
			listView.setAdapter(adapter);

			requestFundBalance();
		}
	};

	/**
	 * Shows loading, then queries shares for the stored account and password with type "Z", an
	 * empty fund code and flag "0". The reply reaches callback, not this method.
	 */
	private void requestFundBalance()
	{
		showLoading(this);

		String fundAccount = TradeAccount.getFundAccount();
		String password = TradeAccount.getPassword();
		FundShareQueryProtocol protocol = new FundShareQueryProtocol("fund_rg");

		protocol.accountType = "Z";
		protocol.account = fundAccount;
		protocol.fundCode = "";
		protocol.queryFlag = "0";
		protocol.password = password;
		NetTask task = new NetTask("fund_rg", ConnectMode.normal,
				protocol, CacheSetting.create(8), false, callback);
		OptimizedTimerReqCacheMgr.getInstance().sendRequest(task);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.jj_fcx_page;
	}

	@Override
	protected final void initTitleView()
	{
		super.initTitleView();

		titleText.setText("基金份额查询");

		if (rightButton2 != null)
		{
			rightButton2.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		selectedPosition = -1;
		highlightedPosition = -1;
		highlightedView = null;
		listView.scrollContentTo(0);
		listView.reset();

		// An empty text grid replaces the rows on screen, and the list is invalidated until the
		// new reply arrives.
		adapter.setData(new String[0][textColumns], intGrid);
		adapter.notifyDataSetInvalidated();
		requestFundBalance();

		super.onResume();
	}


	@Override
	public void onScroll(AbsListView view, int firstItem, int visibleNum,
			int totalNum)
	{
		Log.i("FundFECX", firstItem + ":" + visibleNum + ":" + totalNum);
		// Acts only when the rows overflow the screen and a row is highlighted. Example: firstItem
		// 3 and visibleNum 5 give the range 3 to 8, so position 6 turns yellow and position 12
		// turns white.
		if (totalNum > visibleNum && highlightedView != null)
		{
			if (highlightedPosition >= firstItem
					&& highlightedPosition <= visibleNum + firstItem)
			{
				highlightedView.setBackgroundColor(Color.YELLOW);
			}
			else
			{
				highlightedView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
}
