/*
 * Positions query page with a selectable, paged result list. Each onResume shows progress, empties
 * the list, resets the selection and starts a new thread running loadTask. requestPositions sends
 * TradeRequests.queryPositions with the stored account credentials to queryCallback. onScroll
 * shades the highlighted row yellow while the selected row is in view and white otherwise, and the
 * previous and next buttons each get their own ButtonClickListener.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.CCCX;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.data.account.Account;
import com.fennovik.common.protocol.trade.TradeCCData;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class MyJYCCCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {

	/** 前一页 按钮 */
	private Button prevButton;
	/** 下一页 按钮 */
	private Button nextButton;

	/** 页索引 */
	int pageIndex = 0;
	/** 是否正在请求数据 */
	private boolean loading = false;

	/** 请求的数据结果的缓存 */
	private HashMap rowCache = new HashMap();

	/** 查询结果回调 */
	QueryRequestCallback queryCallback = new QueryRequestCallback(this, this);

	/** 加载任务 */
	Runnable loadTask = new LoadRunnable(this);
	/** 页脚 视图 */
	private View footerView;
	/** 异步刷新任务 线程 */
	Thread refreshThread;

	/** 当前激活的 行 */
	View highlightedView;
	/** 上次选中的行 */
	int lastSelectedRow = -1;
	/**
	 * -1 means no row is selected; onResume restores it.
	 */
	int selectedRow = -1;

	TradeCCData tradeCcData;

	int retryCount;

	/**
	 * 构造函数
	 */
	public MyJYCCCXActivity() {
		pageId = 1020;
		rowCount = 15;
		columnCount = 12;
		cellStrings = null;
		// Start as empty grids with no rows until a query fills them.
		cellStrings = new String[0][rowCount];
		cellInts = new int[0][columnCount];
	}

	/** 发送持仓查询请求 */
	void requestPositions() {
		// Account type "Z" and credentials come from Account, so the user must already be logged
		// in.
		TradeRequests.queryPositions("Z", Account.getAccountId(), Account.getPassword(),
				Account.getBranchCode(), Account.getCustomerId(), "", queryCallback, "jy_cccx", 3);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_im_equitylist;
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
		/** 结果容器列表 */
		resultListView = (ScrollListView) findViewById(R.id.revsGDList);
		footerView = this.getLayoutInflater().inflate(
				R.layout.jy_cccx_list_footer_layout, (ViewGroup) this
						.getWindow().getDecorView(), false);

		resultAdapter = new JYSLVAdapter(this, CCCX.CCCXList(),
				cellStrings, cellInts, columnCount,
				new AdapterEventListener(this), this);
		resultListView.setAdapter(resultAdapter);

		/** 前一页 按钮 */
		prevButton = (Button) findViewById(R.id.prevButton);

		/** 下一页 按钮 */
		nextButton = (Button) findViewById(R.id.nextButton);
		
		prevButton.setOnClickListener(new ButtonClickListener(this));
		nextButton.setOnClickListener(new ButtonClickListener(this));
		
	}

	@Override
	protected void onPause() {
		// Cancelling the toast keeps it from lingering over the next screen.
		MessageToast.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		showProgress(this);
		MessageToast.cancel();
		pageId = 1020;
		// A new thread is started on every resume, so each return to the page reloads the data.
		refreshThread = new Thread(loadTask);
		refreshThread.start();
		lastSelectedRow = -1;
		selectedRow = -1;
		highlightedView = null;
		// The scroll position and rows are reset before super.onResume, so old results never show
		// while the new load runs.
		resultListView.scrollContentTo(0);
		resultListView.reset();
		resultAdapter.setData(new String[0][rowCount], cellInts);
		resultAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	/**
	 * 滚动列表。<br/>
	 * 根据选中行是否可见设置其背景颜色
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only applies when the list overflows the screen. The visible range is inclusive, so with
		// firstVisibleItem 3 and 5 visible items, rows 3 to 8 count as visible.
		if (totalItemCount > visibleItemCount && highlightedView != null) {
			// 选中
			if (selectedRow >= firstVisibleItem
					&& selectedRow <= firstVisibleItem + visibleItemCount) {
				highlightedView.setBackgroundColor(Color.YELLOW);
			} else {
				highlightedView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
