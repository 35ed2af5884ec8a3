/*
 * Position query list. On each resume it shows the loading indicator and starts a new thread
 * running refreshTask. It then clears the selection and highlight, scrolls to the top and gives
 * the adapter an empty table, all before the base resume runs. sendPositionQuery sends the
 * position request with the account fields from TradeAccount and routes the reply to
 * resultHandler. Rows appear through a JYSLVAdapter with ItemListener for taps, and the two paging
 * buttons each get a PageClickListener.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.language.KTradeLanguageHelper;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

@SuppressWarnings("deprecation")
public class JYCCCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	View highlightRow;
	Thread refreshThread;
	int pageIndex;
	private Button prevButton, nextButton;
	private View headerView;
	TradeCCData positionData;
	private int pageCount = 0;
	private boolean isRefreshing = false;
	private HashMap cachedRows = new HashMap<>();
	ResultHandler resultHandler = new ResultHandler(this, this);
	Runnable refreshTask = new RefreshTask(this);
	/**
	 * -1 means no row is selected or highlighted; the constructor and every onResume reset both.
	 */
	int selectedPosition, highlightPosition;

	public JYCCCXActivity() {
		super();
		pageId = 1020;
		// rowCount is used as the inner length of each cellStrings row, and columnCount as the
		// inner length of cellInts rows and as the adapter's column count.
		rowCount = 15;
		columnCount = 12;
		cellStrings = null;
		cellStrings = new String[0][rowCount];
		cellInts = new int[0][columnCount];
		selectedPosition = -1;
		highlightPosition = -1;
	}

	static void sendPositionQuery(JYCCCXActivity activity) {
		// Reads only TradeAccount and activity.resultHandler. The stock code argument is empty,
		// and "jy_cccx" and 4 are passed through unchanged.
		TradeRequests.queryPositions("Z", TradeAccount.getUserCode(), TradeAccount.getClientNo(),
				TradeAccount.getBranchNo(), TradeAccount.getAccountId(), "", activity.resultHandler, "jy_cccx", 4);
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.jy_im_equitylist;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		menuTitle = "持仓查询";
		toggleButton.setText(menuTitle + " \u25bc");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		resultListView = (ScrollListView) this.findViewById(com.fennovik.android.phone.R.id.revsGDList);

		// Inflated with attachToRoot false, so it is not added to the window here.
		headerView = getLayoutInflater().inflate(com.fennovik.android.phone.R.layout.jysslv_rowcontainer, (ViewGroup) getWindow().getDecorView(), false);

		resultAdapter = new JYSLVAdapter(this, KTradeLanguageHelper.getPositionTitles(), cellStrings, cellInts, columnCount,
				new ItemListener(this, (byte) 0), this);
		resultListView.setAdapter(resultAdapter);
		prevButton = (Button) findViewById(com.fennovik.android.phone.R.id.prevButton);
		nextButton = (Button) findViewById(com.fennovik.android.phone.R.id.nextButton);
		// Each paging button gets its own PageClickListener instance.
		prevButton.setOnClickListener(new PageClickListener(this));
		nextButton.setOnClickListener(new PageClickListener(this));
	}

	@Override
	protected void onPause() {
		MessageToast.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		showLoading((Context) this);
		MessageToast.cancel();
		pageId = 1020;
		// Every resume creates and starts a new thread and replaces the previous refreshThread
		// reference.
		refreshThread = new Thread(refreshTask);
		refreshThread.start();
		selectedPosition = -1;
		highlightPosition = -1;
		highlightRow = null;

		resultListView.scrollContentTo(0);
		String[][] table = cellStrings;
		resultListView.reset();
		// The empty table keeps the constructor's inner length, while cellInts is passed
		// unchanged.
		resultAdapter.setData(new String[0][rowCount], cellInts);
		resultAdapter.notifyDataSetInvalidated();

		// The base resume runs last, so the login check and title rebuild happen after the list
		// has been cleared.
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 高亮行在可见范围内保持黄色，滚出后恢复白色
		if (totalItemCount > visibleItemCount && highlightRow != null) {
			// Inclusive bound: with first 2 and count 6, positions 2 through 8 stay yellow;
			// otherwise the row turns white.
			if (highlightPosition >= firstVisibleItem && highlightPosition <= (firstVisibleItem + visibleItemCount)) {
				highlightRow.setBackgroundColor(Color.YELLOW);
			} else {
				highlightRow.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
