/*
 * Credit-trading menu page listing eight query entries. initViews binds the menu array to a
 * BJZRHomeAdapter and routes item clicks to the MenuClickListener built in the constructor.
 * Selection dialogs get a SelectionDialogListener, and onLayoutReady sets the four bottom-bar
 * entries.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;

/**
 * 信用账户查询页面
 */
public class JY_RZRQ_ZHCXActivity extends JYBaseActivity {
	
	private ListView menuListView;
	private BJZRHomeAdapter menuAdapter;
	/**
	 * The click listener receives positions in this array's order.
	 */
	String[] menuItems = { "委托查询", "成交查询", "资产负债查询",
			"合约查询", "融券券源查询", "标的证券查询", "担保品证券查询", "资金流水" };

	private MenuClickListener itemClickListener;

	/**
	 * 构造函数
	 */
	public JY_RZRQ_ZHCXActivity() {
		// Built in the constructor so it exists before initViews attaches it.
		itemClickListener = new MenuClickListener(this);
		pageId = 1230;
		setNavBarEnabled(true);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_zhcx;
	}

	@Override
	protected final void onDialogPrepared( SelectionDialog dialog ) {
		dialog.setSelectListener(new SelectionDialogListener( this, dialog) );
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("融资融券");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		menuListView = (ListView) findViewById(R.id.menuList);
		// 设置列表中项目的点击事件监听
		menuAdapter = new BJZRHomeAdapter(this, menuItems);
		menuListView.setAdapter(menuAdapter);
		menuListView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected final void onLayoutReady() {
		String[] labels = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		
		int[] icons = { R.drawable.bottom_bar_recent, R.drawable.base_main_tab_market2, R.drawable.bottom_bar_rank, R.drawable.bottom_bar_news };

		WatchlistConfig.getInstance().setItems(labels, icons);
	}
	

	/**
	 * Left empty, so this page runs no login check of its own.
	 */
	@Override
	protected final void checkLoginState(){

	}


}
