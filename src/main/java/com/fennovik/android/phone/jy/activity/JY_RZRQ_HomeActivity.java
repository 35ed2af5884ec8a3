/*
 * Implements the margin-trading home menu. The list shows the ten menuItems through
 * BJZRHomeAdapter and sends taps to ItemClickListener. The constructor enables the nav bar, and
 * checkLoginState is overridden to do nothing, so this menu opens without that check.
 * onLayoutReady fills the shared WatchlistConfig with four titles and their icons, and every
 * SelectionDialog prepared here gets a RequestDataListener.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;

/**
 * 融资融券首页
 *
 */
public class JY_RZRQ_HomeActivity extends JYBaseActivity {
	
	public JY_RZRQ_HomeActivity(){
		pageId = 1230;
		setNavBarEnabled(true);
	}
	
	/**
	 * The adapter shows these in array order, so reordering them changes which row each tap lands
	 * on.
	 */
	String[] menuItems = new String[]{
			"持仓查询", "担保品买入", "担保品卖出", 
			"融资买入", "融资卖出", "还券还款",
			"委托撤单", "担保品划转", "银证转账", "综合查询"};
	
	private BJZRHomeAdapter menuAdapter;
	
	private ItemClickListener itemClickListener = new ItemClickListener(this);
	private ListView listView;
	
	@Override
	protected final int getLayoutId(){
		return R.layout.jy_home_menu;
	}
	
	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		// The listener is given the dialog itself, so each prepared dialog gets its own instance.
		dialog.setRequestDataListener(new RequestDataListener(this, dialog));
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("融资融券");
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		
		listView = (ListView) findViewById(R.id.listView);
		menuAdapter = new BJZRHomeAdapter(this, menuItems);
		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	@Override
	protected final void checkLoginState() {
		/* 不需要检查 */
	}
	
	@Override
	protected final void onLayoutReady() {
		// titles and iconResIds are parallel: entry i of one pairs with entry i of the other, so
		// both must keep the same length and order.
		String[] titles=new String[]{
				"最近浏览", "涨跌排行", "综合排名", "资讯中心"};
		int[] iconResIds=new int[]{
				R.drawable.global_recentvisit_icon, R.drawable.global_zhangdiebangpaihang_icon, 
				R.drawable.global_zonghepaiming_icon, R.drawable.global_ziixunzhongxin_icon};
		WatchlistConfig.getInstance().setItems(titles, iconResIds);
	}

}
