/*
 * Shows a news list that drills into nested categories. initViews requests the top page built from
 * ZixunRequest.path("0","0") and pushes a level-0 ZixunSource holder onto holderStack. Requests go
 * through NewsRequestSender to ZixunResponseListener, which receives this activity. Every holder
 * has its own data table and adapter but shares the one ListView, so changing level means
 * reattaching that holder's adapter. Back at level 0 leaves the page; at a deeper level, back
 * takes the head of holderStack and shows its data again.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.request.NewsRequestSender;
import com.fennovik.android.phone.viewadapter.MyZixunAdapter;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

import java.util.LinkedList;

/**
 * 资讯
 */
public class MyZixunCSViewActivity extends KdsBaseActivity {

	@Override
	protected final int getLayoutId() {
		return R.layout.zixun_layout;
	}
	
	public MyZixunCSViewActivity() {
		disableBottomBar();
	}
	
	/**
	 * onNavigateBack takes the next holder from the head of holderStack.
	 */
	LinkedList holderStack = new LinkedList();
	LinkedList cacheStack = new LinkedList();
	
	/**
	 * currentHolder is the most recently created holder; activeHolder is the one currently shown.
	 */
	private ZixunSource currentHolder;
	
	ZixunSource activeHolder = null;
	
	/**
	 * Each new holder starts with an empty 0x0 table and its own adapter, and it resets the shared
	 * ListView to that adapter and the common item listener.
	 */
	private ZixunSource createHolder(int level) {
		currentHolder = new ZixunSource(this);
		currentHolder.data = new String[0][0];
		currentHolder.adapter = new MyZixunAdapter(this);
		currentHolder.listView = (ListView) findViewById(R.id.listview);
		currentHolder.listView.setOnItemClickListener(itemClickListener);
		currentHolder.listView.setAdapter(currentHolder.adapter);
		currentHolder.level = level;
		return currentHolder;
	}

	static ZixunSource newHolder(MyZixunCSViewActivity activity, int level) {
		return activity.createHolder(level);
	}

	// 从第一页开始请求资讯
	static void requestZixun(MyZixunCSViewActivity activity, String path) {
		showLoading(activity);
		// Unlike loadZixun, this goes through requestPage with 0 as an extra argument.
		NewsRequestSender.requestPage(path, AppConfig.serverUrl, 0, 1000, new ZixunResponseListener(activity, activity), 0);
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new ZixunItemClickListener(this);
	
	protected final void loadZixun(final String path) {
		// 显示loading dialog
		showLoading(this);

		NewsRequestSender.request(path, AppConfig.serverUrl, 1000, new ZixunResponseListener(this, this), 0);
	}

	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		dialog.setItemListener(new ZixunDialogListener(this, dialog));
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();

		if (titleView == null) {
			titleView = getLayoutInflater().inflate(R.layout.custom_stock_navi_layout, (ViewGroup) getWindow().getDecorView(), false);
			titleView.findViewById(R.id.nav_back_btn).setOnClickListener(new ZixunBackClickListener(this));
			titleView.findViewById(R.id.nav_option_btn).setOnClickListener(new ZixunOptionClickListener(this));
		}
		
		setTitleView(titleView);
	}

	@Override
	protected final void initViews() {
		super.initViews();

		((ListView) findViewById(R.id.listview)).setAdapter(new MyZixunAdapter(this));

		// The top-level request is sent before the level-0 holder exists.
		showLoading(this);
		String path = ZixunRequest.path("0", "0");
		NewsRequestSender.requestPage(path, AppConfig.serverUrl, 0,
				1000, new ZixunResponseListener(this, this), 0);
		activeHolder = createHolder(0);
		holderStack.addFirst(activeHolder);
		activeHolder.adapter.notifyDataSetChanged();
	}

	@Override
	protected final void onLayoutReady() {
		String[] names = {"最近浏览", "涨跌排行", "综合排名", "设置"};
		WatchlistConfig.getInstance().setQuickActions(names,
				new int[] { 
					R.drawable.my_selfstock_icon,
					R.drawable.updown_icon,
					R.drawable.all_chart_icon,
					R.drawable.xitongshezhi_icon
				}
		);
	}
	
	@Override
	public final void onNavigateBack() {
		// Level 0 is the top of the drill-down, so the base class leaves the page.
		if (activeHolder.level == 0) {
			super.onNavigateBack();
		}
		else {
			// poll removes the head of holderStack; the stack needs an entry here, because poll
			// returns null on an empty list.
			activeHolder = (ZixunSource) holderStack.poll();
			// Restores the holder's saved table into its adapter, then reattaches that adapter to
			// the shared ListView.
			activeHolder.adapter.setData(activeHolder.data, activeHolder);
			activeHolder.listView.setAdapter(activeHolder.adapter);
			activeHolder.adapter.notifyDataSetChanged();
		}
	}
	
}
