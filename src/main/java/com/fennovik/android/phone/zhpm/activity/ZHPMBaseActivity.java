/*
 * Base activity for the ranking pages. It fixes the layout resource and builds the title bar once:
 * it sets the title text, hides the refresh and search buttons and attaches back and home
 * listeners. It also wires five tab buttons to one shared click listener. The tab drawn as
 * selected is chosen from pageId, which a subclass sets in its constructor: 702 selects tab 0, and
 * 701, 703, 704 and 705 select tabs 1 to 4. needRefresh is kept here so subclasses can drive
 * reloads from onPause and onResume.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;

/**
 * 
 * <ol>
 * <li>DESC:公共父Activity，用于放置公用的TabButton</li>
 * </ol>
 */
public class ZHPMBaseActivity extends KdsBaseActivity {

	// 记录Activity返回前台时是否需要刷新页面
	protected boolean needRefresh = true;
	// 5个Tab
	Button tabButton0;
	Button tabButton1;
	Button tabButton2;
	Button tabButton3;
	Button tabButton4;

	/**
	 * Shared by all five tabs; it is created in the constructor so that it already exists when
	 * initViews attaches it.
	 */
	private View.OnClickListener tabClickListener;

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.zhpm_activity;
	}

	public ZHPMBaseActivity() {
		super();
		tabClickListener = new TabClickListener(this);
		initActivityFlags();
	}

	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		dialog.setCallback(new DialogCallback(this, dialog));
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// Nothing is built when titleContainer is null. The inflated view is cached in titleView,
		// so later calls only set it again.
		if (titleContainer != null) {
			if (titleView == null) {
				LayoutInflater inflator = this.getLayoutInflater();
				ViewGroup decoView = (ViewGroup) getWindow().getDecorView();
				// The decor view is passed only for layout parameters; with attachToRoot false the
				// view stays detached until setTitleView.
				View v = inflator.inflate(com.fennovik.android.phone.R.layout.zhpm_title, decoView, false);

				((TextView) v.findViewById(com.fennovik.android.phone.R.id.jy_title_text)).setText("综合排名");

				v.findViewById(com.fennovik.android.phone.R.id.title_refresh).setVisibility(View.GONE);
				v.findViewById(com.fennovik.android.phone.R.id.title_search).setVisibility(View.GONE);
				v.findViewById(com.fennovik.android.phone.R.id.title_back).setOnClickListener(new BackClickListener(this));
				v.findViewById(com.fennovik.android.phone.R.id.title_home).setOnClickListener(new LayoutClickListener(this));
				titleView = v;
			}
			setTitleView(titleView);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();

		// 设置TabButton的click事件
		tabButton0 = (Button) findViewById(com.fennovik.android.phone.R.id.zhpm_tab0);
		// Only tab 0 is null-checked. Tabs 1 to 4 are used directly, so the layout has to contain
		// them.
		if (tabButton0 != null) {
			if (pageId == 702)
				tabButton0.setSelected(true);
			tabButton0.setOnClickListener(tabClickListener);
		}
		tabButton1 = (Button) findViewById(com.fennovik.android.phone.R.id.zhpm_tab1);
		// Tab 1 is selected for page 701 rather than 702, so page numbers do not follow tab order.
		if (pageId == 701) {
			tabButton1.setSelected(true);
		}
		tabButton1.setOnClickListener(tabClickListener);
		tabButton2 = (Button) findViewById(com.fennovik.android.phone.R.id.zhpm_tab2);
		if (pageId == 703) {
			tabButton2.setSelected(true);
		}
		tabButton2.setOnClickListener(tabClickListener);
		tabButton3 = (Button) findViewById(com.fennovik.android.phone.R.id.zhpm_tab3);
		if (pageId == 704) {
			tabButton3.setSelected(true);
		}
		tabButton3.setOnClickListener(tabClickListener);
		tabButton4 = (Button) findViewById(com.fennovik.android.phone.R.id.zhpm_tab4);
		if (pageId == 705) {
			tabButton4.setSelected(true);
		}
		tabButton4.setOnClickListener(tabClickListener);

	}

	@Override
	protected final void onLayoutReady() {
		// The four titles line up by index with the four drawables below, so both arrays must keep
		// the same order.
		final String[] watchlist_title = new String[] {
				"最近浏览",
				"涨跌排行",
				"资讯中心",
				"设置", };
		final int[] watchlist_tabs = new int[] { com.fennovik.android.phone.R.drawable.base_main_tab_home,
				com.fennovik.android.phone.R.drawable.base_main_tab_market2,
				com.fennovik.android.phone.R.drawable.base_main_tab_message,
				com.fennovik.android.phone.R.drawable.zhpm_tab_settings, };
		final WatchlistConfig slc = WatchlistConfig.getInstance();
		slc.setTabs(watchlist_title, watchlist_tabs);
	}

}
