/*
 * Shows the user's watchlist as a quote list: loadData sends every stored code with the current
 * sort to the quote server, and refreshCallback receives the reply. Rows are read back from
 * rowData by column, where column 0 is the name, 1 the code, 15 the market and 16 the stock type.
 * Row taps and context-menu actions write their arguments into the shared PreferenceHelper.bundle
 * before calling navigateTo, so that bundle must be filled first. onResume starts the auto-refresh
 * task when it is enabled and then loads the list.
 */
package com.fennovik.android.phone.activity;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.request.HQRequest;
import com.fennovik.android.phone.widget.ConfirmDialog;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stock.UserStockManager;
import com.fennovik.common.protocol.MarketTypeUtil;
import com.fennovik.common.protocol.global.GlobalSession;
import com.fennovik.common.protocol.hq.HQListProtocol;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.util.NumberUtil;

import custom.android.toast.MessageToast;

public class UserStockActivity extends HQListActivity {
	
	String stockName;
	String marketName;
	int selectedIndex;
	HQListProtocol quoteProtocol;
	GlobalSession session;
	
	/**
	 * Receives the replies to every request sent by loadData.
	 */
	private RefreshCallback refreshCallback = new RefreshCallback(this, this);
	MenuListener menuListener = new MenuListener(this, this);
	/**
	 * Bound to listView and started by lifecycleHelper in onResume, but only while auto-refresh is
	 * on.
	 */
	Runnable refreshTask = new UserStockRefresh(this);

	 String defaultMarket = AppConfig.clientFlag;
	String userKey;
	String sortType2 ;
	
	/**
	 * A logged-out user gets an empty userKey, and sortType2 is "0" either way. sortType 0 and
	 * sortOrder -1 are the starting sort that loadData sends.
	 */
	public UserStockActivity() {
		UserManager.getInstance();
		if(UserManager.isNotLoggedIn())
		{
			userKey = "";
			sortType2 = "0";
		}else {
			userKey = UserManager.getInstance().getUserKey();
			sortType2 = "0";
		}
		this.pageId = 100;
		colCount = 17;
		colCountAlt = 0xF;
		sortType = 0;
		sortOrder = -1;
		editable = true;
		disableTabs();
	}
	
	// 是否自选可编辑
	boolean editable;

	// 清空行情列表
	static void clearStockList(UserStockActivity activity) {
		// Resets the list view and swaps in a zero-row table of colCount columns, then invalidates
		// the adapter so the list redraws empty.
		activity.listView.reset();
		activity.stockAdapter.setData(new String[0][activity.colCount], activity.rowIds, -1);
		activity.stockAdapter.notifyDataSetInvalidated();
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_quote_list;
	}

	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		dialog.setCallback(new UserStockDialogCallback(this, dialog));
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// Without a title container nothing is inflated or set.
		if (null == this.titleContainer)
			return;
		// The title bar is inflated once and cached in titleView, so later calls reuse it and only
		// set it again.
		if (null == titleView) {
			LinearLayout titleLayout = (LinearLayout) getLayoutInflater()
					.inflate(R.layout.title_quote_float_layout, null);
			this.titleView = titleLayout;
			((TextView) titleLayout.findViewById(R.id.tv_title_name)).setText("自选股");
			this.rightButton = (Button) titleView.findViewById(R.id.btn_title_right);
			this.rightButton.setOnClickListener(new UserStockRightClickListener(this));
			this.headerButton = (Button) titleLayout.findViewById(R.id.btn_title_logo);
			this.headerButton.setOnClickListener(new UserStockLogoClickListener(this));
		}
		this.setTitleView(titleView);
	}
	
	@Override
	protected final void onLayoutClick(View v){
		// Any click on the layout starts the trade login.
		this.startTradeLogin();
	}

	@Override
	protected final void initViews() {
		super.initViews();
	}


	@Override
	public final void onNavigateBack() {
		KActivityMgr.goBack(this);
	}

	@Override
	protected final void onLayoutReady() {
		// The four labels and four icons are paired by index, so both arrays must keep the same
		// length and order.
		String[] tabs = {"编辑自选", "上传自选", "下载自选", "最近浏览"};
		int[] drawables = { R.drawable.ic_people, R.drawable.share_upload, R.drawable.zixuan_download,
				R.drawable.bottom_zixun };
		WatchlistConfig.getInstance().setTabs(tabs, drawables);
	}

	
	@Override
	protected final void loadData() {
		// offset is reset to 0 so each load restarts from the first row. The whole watchlist, its
		// count and the current sortType and sortOrder are sent in one request.
		offset = 0;
		UserStockManager smd = UserStockManager.getInstance();
		int count = smd.getCount();
		HQRequest.sendUserStockList(smd.getStockCodes(), count, sortType, sortOrder, refreshCallback, "hq_zx", true);
	}

	@Override
	public final void onRefresh() {
		// An empty watchlist sends no request and shows a toast instead. Otherwise the loading
		// indicator is shown before loadData runs.
		if (UserStockManager.getInstance().getCount() > 0) {
			this.showLoading(this);
			this.loadData();
		} else {
			MessageToast.show(this, "您还没有添加自选股");
		}
	}
	
	public final boolean showOptionDialog(){
		// Confirming runs UserStockEditAction, and cancel has no action. The method returns true
		// whatever the user picks.
		ConfirmDialog.showDialog(this, ResourceHelper.getString(R.string.watch_added_edit_hint),
				ResourceHelper.getString(R.string.alert_confirm), ResourceHelper.getString(R.string.btn_edit),
				ResourceHelper.getString(R.string.btn_cancel), new UserStockEditAction(this), null);
		return true;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean result = true;
		// 取出信息
		int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
		// The tapped row gives the code (column 1), the type (column 16) and the name (column 0).
		// stockCode is the inherited field, while stockName here is a local that hides the field.
		stockCode = rowData[position][1];
		NumberUtil.parseInt(rowData[position][15], 0);
		short stockType = (short) NumberUtil.parseInt(rowData[position][16],0);
		String stockName = rowData[position][0];
		// 按照功能分配工作
		switch (item.getItemId()) {
		case 101: 	// 点击选项菜单
			showOptionDialog();
			break;
		case 102:		// 点击“上传”自选股
			UserStockManager sm = UserStockManager.getInstance();
			sm.upload();
			this.onRefresh();
			break;
		case 103:		// 点击“添加”自选股
		case 104:		// 点击“插入”自选股
			// 103 appends and 104 inserts, because the boolean is true only for 103. The list is
			// then reloaded and the superclass handler also runs.
			UserStockManager.getInstance().addStock(position, item.getItemId() == 103);
			this.showLoading(this);
			this.loadData();
			result = super.onContextItemSelected(item);
			break;
		case 105:		// 点击“K线图”
		case 106:  	// 点击“技术分析”
		{
			// Index rows do nothing here. For tradable rows JY_MM is 0 for 105 and 1 for 106, and
			// the code and name go into the shared bundle.
			if (isTradable(stockType)) {
				PreferenceHelper.bundle.putString("HQ_STOCKCODE", stockCode);
				int jy_type = (item.getItemId() == 105) ? 0 : 1;
				PreferenceHelper.bundle.putInt("JY_MM", jy_type);

				PreferenceHelper.bundle.putString("HQ_STOCKNAME", stockName);


				// With no active trade session the bundle carries GO = 5401 and page 1001 opens.
				// Otherwise page 5401 opens directly.
				if (!TradeSession.isActive())
				{
					PreferenceHelper.bundle.putInt("GO", 5401);
					this.navigateTo(1001, PreferenceHelper.bundle, false);
				}else
				{
					this.navigateTo(5401, PreferenceHelper.bundle, false);
				}
			}

		}
		// Cases 105 and 106 have no break, so they continue here and the superclass handler's
		// result is returned.
		default:
			// 如果上面的功能被执行了，需要执行兄弟类的菜单响应事件
			result = super.onContextItemSelected(item);
		}
		return result;
	}
	
	// 按键菜单
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(Menu.NONE, 101, Menu.NONE, ResourceHelper.getString(R.string.menu_quote_show_option));//显示选项
		menu.add(Menu.NONE, 103, Menu.NONE, ResourceHelper.getString(R.string.menu_quote_append_selfstk));//添加自选股
		menu.add(Menu.NONE, 104, Menu.NONE, ResourceHelper.getString(R.string.menu_quote_insert_selfstk));//插入自选股
		menu.add(Menu.NONE, 105, Menu.NONE, ResourceHelper.getString(R.string.menu_quote_check_k_line));//查看K线图
		menu.add(Menu.NONE, 106, Menu.NONE, ResourceHelper.getString(R.string.menu_quote_analyse_stkqt));//分析个股行情
		// Items 105 and 106 are disabled for index rows, and 103 and 104 are disabled when the
		// list is not editable. All five items are still added.
		int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
		if (!isTradable((short) NumberUtil.parseInt(rowData[position][16], 0))) {
			menu.findItem(105).setEnabled(false);
			menu.findItem(106).setEnabled(false);
		}
		if (editable == false) {// 屏蔽修改
			menu.findItem(103).setEnabled(false);
			menu.findItem(104).setEnabled(false);
		}
	}

	// 点击行情列表
	@Override
	public void onItemClick(AdapterView adapterView, View view, int i, long l) {
		// Column 15 holds the market code and column 16 the stock type, both parsed with 0 as the
		// fallback. The index is saved through KActivityMgr, and page 111 opens with HQ_FROM 2
		// without closing this one.
		String stockCode = rowData[i][1];
		String marketCode = rowData[i][15];
		short marketId = (short) NumberUtil.parseInt(marketCode, 0);
		short stockType = (short) NumberUtil.parseInt(rowData[i][16],0);
		PreferenceHelper.bundle.putString("STOCKTYPE", "ZIXUAN");
		KActivityMgr.setSelectedIndex(i);
		PreferenceHelper.bundle.putString("HQ_STOCKNAME", rowData[i][0]);
		PreferenceHelper.bundle.putString("HQ_STOCKCODE", stockCode);
		PreferenceHelper.bundle.putShort("HQ_MARKETID", marketId);
		PreferenceHelper.bundle.putShort("HQ_STOCKTYPE", stockType);
        PreferenceHelper.bundle.putInt("HQ_FROM", 2);
		this.navigateTo(111, PreferenceHelper.bundle, false);
	}

	@Override
	protected void onPause() {
		// The loading indicator and any toast are dismissed before the superclass pauses.
		this.dismissLoading();
		MessageToast.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When auto-refresh is off the helper is stopped instead of bound.
		if (AppConfig.isAutoRefresh()) {
			lifecycleHelper.bind(listView, refreshTask);
			lifecycleHelper.start();
		} else {
			lifecycleHelper.stop();
		}
		// loadData always sends one request. onRefresh then sends a second one with the loading
		// indicator when the list is not empty, or shows the empty-list toast.
		this.loadData();
		this.onRefresh();
	}

	/** Indices are not bought or sold. */
	boolean isTradable(short stockType) {
		// The market type is derived from the stock type alone, with 0 as the first argument.
		return !MarketTypeUtil.isIndexType(MarketTypeUtil.getMarketType(0, stockType));
	}

	@Override
	public String toString() {
		return "UserStockActivity";
	}
}
