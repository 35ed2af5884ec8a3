/*
 * Base activity for the quote list pages. It holds the rows shown by HQStockSLVAdapter, the active
 * sort column, sort type and order, and the paging window (offset, pageSize, maxCount). A header
 * tap reaches onClick, which takes the sort type from MarketConfig.getFlags(pageId) and calls
 * loadData. Scrolling sets canLoadNext/canLoadPrev in onScroll, and onScrollStateChanged moves
 * offset and calls loadData once the list stops. loadData is empty here, so subclasses send their
 * own request; replies return through setData, which swaps the adapter data and ends the
 * pull-to-refresh state. On tab pages initViews also wires the tab buttons and highlights the one
 * matching pageId.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextMenu;
import android.view.Display;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.manager.TabRouter;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.util.MarketConfig;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.view.board.BoardHelper;
import com.fennovik.android.phone.view.board.BoardInfo;
import com.fennovik.android.phone.view.board.BoardManager;
import com.fennovik.android.phone.viewadapter.HQStockSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.net.ConnectMode;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

/**
 * 用来显示股票列表
 * 
 */
public class HQListActivity extends KdsBaseActivity implements
		View.OnClickListener, View.OnCreateContextMenuListener,
		android.widget.AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	/**
	 * Subclasses fill these from the ViewParams bundle to choose what they request.
	 */
	protected int marketId, type;

	private Button tabRecentButton;
	private Button tabRankingButton;
	private Button tabMarketButton;

	protected ScrollListView listView;
	protected HQStockSLVAdapter stockAdapter;

	/**
	 * row data
	 */
	protected String[][] rowData = new String[0][this.colCount];

	/**
	 * row ids
	 */
	protected int[][] rowIds = new int[0][this.colCountAlt];

	/**
	 * One listener instance serves every tab button wired in initViews.
	 */
	protected View.OnClickListener clickListener = new MarketTabListener(this);

	/**
	 * True only between onResume and onPause; paused is its opposite but is set after
	 * super.onPause returns.
	 */
	protected boolean resumed = false;

	boolean paused = false;

	private DialogInterface.OnDismissListener dismissListener = new MenuDismissListener(
			this);

	private DialogCallback dialogCallback = new DialogCallback(this, this);

	/**
	 * Subclasses overwrite both counts in their constructors; colCountAlt is the column count
	 * handed to the adapter.
	 */
	protected int colCount = 15;

	protected int colCountAlt = 13;

	/**
	 * A flag byte from MarketConfig.getFlags(pageId). The default 8 is also what reloadData
	 * restores.
	 */
	protected byte sortType = 8;

	/**
	 * 0 draws "↑" on the header, 1 draws "↓", and any other value draws the bare header.
	 */
	protected int sortOrder = 1;

	/**
	 * Column index of the header that currently shows the arrow, so it can be cleared when another
	 * column is picked.
	 */
	protected int lastPosition;

	protected int selectedPosition;

	/**
	 * Set when a load is pending so that stopRefreshing calls listView.refreshComplete only once
	 * per load.
	 */
	protected boolean needRefresh = false;

	/**
	 * Rows asked for per request. onScroll uses the same count, 40, as its threshold for a full
	 * page.
	 */
	protected int pageSize = 40;

	/**
	 * Total row count; 0 means unknown, and then paging forward never checks an upper bound.
	 */
	protected int maxCount = 0;

	/**
	 * Offset before the last paging step; offset is the first row index sent with the next
	 * request.
	 */
	protected int prevOffset = 0;

	protected int offset = 0;

	protected int firstVisible = 0;

	/**
	 * Set by onScroll and read in onScrollStateChanged to decide whether an idle list pages
	 * backward or forward.
	 */
	protected boolean canLoadPrev = true;

	protected boolean canLoadNext = false;

	private Button tabGangGuButton;

	private Button tabQiHuoButton;

	private Button tabQuanQiuButton;

	private Button tabOtherButton;

	/**
	 * Linear search for sortType in the page's flags. With flags {0, 8, 5} and sortType 8 it
	 * returns 1. It returns -1 when the page has no flags or no entry matches.
	 */
	private int findSortIndex() {
		byte[] flags = MarketConfig.getFlags(pageId);
		if (flags != null) {

			for (int i = 0; i < flags.length; i++) {
				if (flags[i] == sortType) {
					return i;
				}
			}
			return -1;
		}
		return -1;
	}

	/**
	 * Clears needRefresh even when it was already false, so repeated calls are harmless.
	 */
	private void stopRefreshing() {
		if (needRefresh) {
			listView.refreshComplete();
		}
		needRefresh = false;
	}

	@Override
	protected int getLayoutId() {
		return com.fennovik.android.phone.R.layout.hq_list;
	}

	/**
	 * Tabs are disabled from construction, before any view exists.
	 */
	public HQListActivity() {
		super();
		disableTabs();
	}

	/**
	 * The view id doubles as the column index into the adapter headers. Whenever a label is found,
	 * paging restarts at row 0 and needRefresh is set, so every sort change reloads from the top.
	 * For example, viewId 2 with order 0 shows headers[2] + "↑".
	 */
	protected void updateSortLabel(TextView view, int viewId,
			int sortOrderType) {
		int id = viewId;
		if (stockAdapter.getHeaders() != null) {
			TextView sortTextView = view;
			if (sortTextView == null)
				sortTextView = (TextView) findViewById(id);
			if (sortTextView != null) {
				offset = 0;
				prevOffset = 0;
				needRefresh = true;
				if (sortOrderType == 0) {
					sortTextView.setText(stockAdapter.getHeaders()[id]
							+ "↑");
				} else if (sortOrderType == 1) {
					sortTextView.setText(stockAdapter.getHeaders()[id]
							+ "↓");
				} else {
					sortTextView.setText(stockAdapter.getHeaders()[id]);
				}
				sortTextView.invalidate();
			}
		}
	}

	@Override
	protected void onDialogPrepared(SelectionDialog dialog) {
		dialog.setItemListener(new ListDialogListener(this, dialog));
	}

	/**
	 * BoardHelper returns parallel arrays: row 1 supplies the visible items, and the whole table
	 * goes to SectorItemListener to map a pick back.
	 */
	protected final void showBoardDialog(BoardInfo board) {
		String maps[][] = BoardHelper.getBoardItems(board);

		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("板块")
				.setItems(maps[1], // 列表
						new SectorItemListener(this, maps)).create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();
	}

	protected final void showMarketDialog() {
		String title = "市场";
		String items[] = MarketConfig.marketItems;
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title)
				.setItems(items, new MarketItemListener(this)).create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();
	}

	/**
	 * TabRouter's open tabs are closed before the dialog appears; showFutureDialog does the same.
	 */
	protected final void showHKDialog() {
		TabRouter.getInstance().closeAll();
		String title = "港股";
		String items[] = MarketConfig.hkItems;
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title)
				.setItems(items, new HKItemListener(this)).create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();
	}

	protected final void showFutureDialog() {
		TabRouter.getInstance().closeAll();
		String title = "期货";
		String items[] = MarketConfig.futuresItems;
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title)
				.setItems(items, new QiHuoItemListener(this)).create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();
	}

	/**
	 * Resets to sort type 8, order 1 and the matching column, clearing the old arrow first if the
	 * column moves. It does not load anything; callers follow it with loadData.
	 */
	public final void reloadData() {
		listView.reset();
		stopRefreshing();
		offset = 0;
		needRefresh = true;
		sortType = 8;
		sortOrder = 1;
		selectedPosition = findSortIndex();
		if (selectedPosition != lastPosition) {
			updateSortLabel(null, lastPosition, -1);
			lastPosition = selectedPosition;
		}
		updateSortLabel(null, selectedPosition, sortOrder);
	}

	protected final void resetPaging() {
		offset = 0;
		canLoadPrev = true;
		firstVisible = 0;
		canLoadNext = false;
	}

	/**
	 * A board that needs login is fetched through dialogCallback first instead of opening the
	 * dialog at once.
	 */
	protected final void onChangeBoard() {
		BoardInfo board = BoardManager.getInstance().getCurrent();
		if (board.isNeedLogin()) {
			BoardHelper.requestBoard(this.dialogCallback,
					ConnectMode.normal);
		} else {
			showBoardDialog(board);
		}
	}

	/**
	 * The tapped header's id is the column index into the page flags. A column whose flag is 0
	 * ignores taps. Tapping the arrowed column again toggles the order; for example, column 3 at
	 * order 1 becomes order 0 and shows "↑". Tapping a different column starts it at order 1 and
	 * clears the old column's arrow.
	 */
	@Override
	public void onClick(View view) {
		TextView textView = (TextView) view;
		if (textView == null)
			return;
		if (textView != null) {
			selectedPosition = textView.getId();
			byte sort = MarketConfig.getFlags(pageId)[selectedPosition];
			if (sort == 0)
				return;
			sortType = sort;
			if (selectedPosition == lastPosition) {
				if (sortOrder == 0) {
					sortOrder = 1;
				} else {
					sortOrder = 0;
				}
				updateSortLabel(textView, selectedPosition, sortOrder);
			} else {
				sortOrder = 1;
				updateSortLabel(textView, selectedPosition, sortOrder);

				sortType = MarketConfig.getFlags(pageId)[selectedPosition];
				updateSortLabel(
						(TextView) findViewById(lastPosition), lastPosition,
						-1);
			}
			if (sortType != (byte) 0x00) {
				showLoading(this);
				loadData();
				needRefresh = true;
			}
			// Recorded last, so the next tap compares against this column.
			lastPosition = selectedPosition;
		}
	}

	protected void loadData() {
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo info) {
		super.onCreateContextMenu(menu, view, info);
	}

	@Override
	protected void initTitleView() {
		super.initTitleView();
		if (titleContainer == null) {
			return;
		}
		// Only tab pages get this title row. It is inflated once and cached in titleView, and
		// later calls just reattach it.
		if (KActivityMgr.isTabPage(pageId)) {
			if (titleView == null) {
				LinearLayout row = (LinearLayout) getLayoutInflater().inflate(
						com.fennovik.android.phone.R.layout.hq_list_title, null);
				TextView textView = (TextView) row
						.findViewById(com.fennovik.android.phone.R.id.jy_title_text);
				textView.setText("行情走势");
				View homeButton = row
						.findViewById(com.fennovik.android.phone.R.id.title_home);
				homeButton.setOnClickListener(new HomeButtonListener(this));
				View backButton = row
						.findViewById(com.fennovik.android.phone.R.id.title_back);
				backButton.setOnClickListener(new ListBackClickListener(this));
				titleView = row;
			}
			setTitleView(titleView);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		if (KActivityMgr.isTabPage(pageId)) {
			Display display = getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			HorizontalScrollView tab = (HorizontalScrollView) this
					.findViewById(com.fennovik.android.phone.R.id.hq_tabhost_scrollview);
			tabRecentButton = (Button) findViewById(com.fennovik.android.phone.R.id.hq_tabhost_button1);
			tabRankingButton = (Button) findViewById(com.fennovik.android.phone.R.id.hq_tabhost_button2);
			tabMarketButton = (Button) findViewById(com.fennovik.android.phone.R.id.hq_tabhost_button3);
			tabGangGuButton = (Button) findViewById(com.fennovik.android.phone.R.id.hq_tabhost_button4);
			tabQiHuoButton = (Button) findViewById(com.fennovik.android.phone.R.id.hq_tabhost_button5);
			tabQuanQiuButton = (Button) findViewById(com.fennovik.android.phone.R.id.hq_tabhost_button6);
			tabOtherButton = (Button) findViewById(com.fennovik.android.phone.R.id.hq_tabhost_button7);
			// Highlights the tab for the current page id. For 301, 401 and 601 a scroll task is
			// posted with the screen width so it runs after the tab strip is laid out.
			if (pageId == 106) {
				tabRecentButton.setSelected(true);
			} else if (pageId == 107) {
				tabRankingButton.setSelected(true);
			} else if (pageId == 501
					|| pageId == 502) {
				tabMarketButton.setSelected(true);
			} else if (pageId == 201) {
				tabGangGuButton.setSelected(true);
			} else if (pageId == 301) {
				tabQiHuoButton.setSelected(true);
				tab.post(new TabScrollTask(this, tab,
						width));
			} else if (pageId == 401) {
				tabQuanQiuButton.setSelected(true);
				tab.post(new QuanQiuTabScrollTask(this, tab,
						width));
			} else if (pageId == 601) {
				tabOtherButton.setSelected(true);
				tab.post(new OtherTabScrollTask(this, tab,
						width));
			}
			tabRecentButton.setOnClickListener(clickListener);
			tabRankingButton.setOnClickListener(clickListener);
			tabMarketButton.setOnClickListener(clickListener);
			tabGangGuButton.setOnClickListener(clickListener);
			tabQiHuoButton.setOnClickListener(clickListener);
			tabQuanQiuButton.setOnClickListener(clickListener);
			tabOtherButton.setOnClickListener(clickListener);
			// A resource string of "0" hides tabs; hq_tab_hk hides two buttons at once.
			if (ResourceHelper.getString(com.fennovik.android.phone.R.string.hq_tab_hk).equals("0")) {
				tabGangGuButton.setVisibility(View.GONE);
				tabQiHuoButton.setVisibility(View.GONE);
			}
			if (ResourceHelper.getString(com.fennovik.android.phone.R.string.hq_tab_qqgz).equals("0"))
				tabQuanQiuButton.setVisibility(View.GONE);
			if (ResourceHelper.getString(com.fennovik.android.phone.R.string.hq_tab_other).equals("0"))
				tabOtherButton.setVisibility(View.GONE);
			ImageView rightArrow = (ImageView) findViewById(com.fennovik.android.phone.R.id.iv_hq_flag);
			rightArrow.setVisibility(View.GONE);
			ImageView leftArrow = (ImageView) findViewById(com.fennovik.android.phone.R.id.iv_hq_tab_arrow);
			tab.setOnTouchListener(new TabArrowTouchListener(
					this, tab, rightArrow, leftArrow));
		}
		// Page 501 builds no list, so listView and stockAdapter stay null there.
		if (pageId != 501) {
			listView = (ScrollListView) findViewById(com.fennovik.android.phone.R.id.hq_list_view);

			// The adapter receives the same rowData and rowIds arrays and this activity as each of
			// its four listeners.
			stockAdapter = new HQStockSLVAdapter(this,
					MarketConfig.getHeaders(pageId),
					MarketConfig.getFlags(pageId), this.rowData, this.rowIds,
					colCountAlt, this, this, this, this);

			listView.setAdapter(stockAdapter);
			// The selected and last columns both start at the default sort column, so the first
			// tap on another header clears this one's arrow.
			selectedPosition = findSortIndex();
			lastPosition = selectedPosition;

			int sortIndex = findSortIndex();
			updateSortLabel(null, sortIndex, sortOrder);
		}
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
	}

	/**
	 * stopRefreshing runs only after the adapter has the new rows.
	 */
	protected final void setData(String[][] data, int[][] ids, int allColNum) {
		this.stockAdapter.setData(data, ids, allColNum);
		this.stockAdapter.notifyDataSetChanged();
		stopRefreshing();
	}

	@Override
	protected void onPause() {
		resumed = false;
		dismissLoading();
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		resumed = true;
		paused = false;
		MessageToast.update();
		super.onResume();
	}

	@Override
	public void onNavigateBack() {
		KActivityMgr.goBack(this);
	}

	@Override
	protected void onLayoutReady() {
		String[] items = { "最近浏览", "综合排名", "资讯中心","设置" };
		int[] images = { com.fennovik.android.phone.R.drawable.bottom_bar_recent,
				com.fennovik.android.phone.R.drawable.bottom_bar_rank, com.fennovik.android.phone.R.drawable.bottom_bar_news,
				com.fennovik.android.phone.R.drawable.bottom_bar_settings };
		WatchlistConfig.getInstance().setMenu(items, images);
	}

	/**
	 * Pull-to-refresh reloads the current page without changing offset.
	 */
	@Override
	public void onRefresh() {
		needRefresh = true;
		loadData();
	}

	/**
	 * With 40 rows loaded, a first visible item of 30 and 10 visible rows, 30 + 10 = 40 sets
	 * canLoadNext. canLoadPrev holds only at the top of a list whose offset is past 0.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (totalItemCount >= 40
				&& totalItemCount == firstVisibleItem + visibleItemCount) {
			canLoadNext = true;
		} else {
			canLoadNext = false;
		}
		if (firstVisibleItem == 0 && offset != 0) {
			canLoadPrev = true;
		} else {
			canLoadPrev = false;
		}
		firstVisible = firstVisibleItem;
	}

	/**
	 * Acts only when scrolling goes idle, and forward paging wins over backward. With maxCount
	 * 100, offset 40 and 40 rows, 80 < 100 moves offset to 80. At offset 80, 80 + 40 = 120 stops.
	 * Going back from offset 30, 30 - 40 is clamped to 0.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (canLoadNext) {
				if (0 < this.maxCount) {
					if ((this.offset + this.stockAdapter.getCount()) < this.maxCount) {
						this.prevOffset = this.offset;
						this.offset += this.stockAdapter.getCount();
						showLoading(this);
						loadData();
						needRefresh = true;
					}
				} else {
					this.prevOffset = this.offset;
					this.offset += this.stockAdapter.getCount();
					showLoading(this);
					loadData();
					needRefresh = true;
				}
			} else if (canLoadPrev) {
				this.prevOffset = this.offset;
				this.offset -= this.pageSize;
				if (this.offset < 0)
					this.offset = 0;
				showLoading(this);
				loadData();
				needRefresh = true;
			}
		}
	}
}
