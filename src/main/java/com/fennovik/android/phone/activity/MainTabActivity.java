/*
 * Home screen tab host with a top bar of three tab buttons and an index quote ribbon above the tab
 * content. onCreate reads the tab configuration, where row 0 holds the button labels and row 1
 * holds the tab tags in the same order. It then binds the views, sizes the panels from the screen
 * width, posts the refresh and poll tasks and binds TabRouter to the TabHost. updateIndexRibbon
 * shows one cached quote per call and rotates through the cache. onPause removes both tasks and
 * sets refreshStopped, and onResume reposts them only when that flag is set, then matches the
 * button highlight to the current tab.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.fennovik.android.phone.ActivityExitHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.activity.manager.TabRouter;
import com.fennovik.android.phone.dialog.PopupMenuDialog;
import com.fennovik.android.phone.stat.StatReporter;
import com.fennovik.android.phone.observer.ObserverRegistry;
import com.fennovik.android.phone.data.HomeDataConfig;
import com.fennovik.android.phone.data.IndexQuote;
import com.fennovik.android.phone.data.IndexQuoteCache;
import com.fennovik.common.android.base.ResourceHelper;
import custom.android.toast.MessageToast;

public class MainTabActivity extends KdsBaseTabActivity {
	/**
	 * Created in onCreate and registered with ObserverRegistry there and again on every onResume.
	 */
	TabEventListener eventListener;

	/* 当前轮播的指数下标 */
	int currentIndex = 0;

	Button tabButtonOne, tabButtonTwo, tabButtonThree;

	/**
	 * Row 0 supplies the three button labels and row 1 the three tab tags. onResume compares the
	 * current tab tag against row 1 to decide which button is highlighted.
	 */
	String[][] tabConfig;

	KeyHandler keyHandler = new KeyHandler(this);

	private TabHost tabHost;

	LinearLayout tabLayoutThree;

	HorizontalScrollView tabScroll;

	ImageView tabIcon;
	
	TextView indexNameOne, indexValueOne, indexChangeOne, indexRateOne,indexExtraOne,
	         indexNameTwo, indexValueTwo, indexChangeTwo, indexRateTwo,indexExtraTwo,
	         indexNameThree, indexValueThree, indexChangeThree, indexRateThree,indexExtraThree,
	         indexNameFour, indexValueFour, indexChangeFour, indexRateFour,indexExtraFour;
	
	private LinearLayout tabPanelOne;
	private LinearLayout tabPanelTwo;
	private LinearLayout tabPanelThree;
	private LinearLayout tabPanelFour;
	private LinearLayout tabPanelFive;
	
	Button searchButton;
	
	/* 监听主页顶部tab点击 */
	private TabHost.OnTabChangeListener tabChangeListener = new TabChangeListener(this);

	Runnable refreshTask = new RefreshTask(this);

	Runnable pollTask = new PollTask(this);

	/**
	 * Lets onResume tell a resume after a pause from the first resume after onCreate, which must
	 * not repost because onCreate already posted the tasks.
	 */
	private boolean refreshStopped = false;

	/**
	 * 设置顶部tab按钮的选中状态
	 */
	static void selectTabButton(MainTabActivity activity, Button button) {
		activity.tabButtonOne.setSelected(false);
		activity.tabButtonTwo.setSelected(false);
		activity.tabButtonThree.setSelected(false);
		activity.tabButtonOne.setTextColor(Color.BLACK);
		activity.tabButtonTwo.setTextColor(Color.BLACK);
		activity.tabButtonThree.setTextColor(Color.BLACK);
		if (button.getId() == activity.tabButtonOne.getId()) {
			activity.tabButtonOne.setSelected(true);
			activity.tabButtonOne.setTextColor(Color.WHITE);
		} else if (button.getId() == activity.tabButtonTwo.getId()) {
			activity.tabButtonTwo.setSelected(true);
			activity.tabButtonTwo.setTextColor(Color.WHITE);
		} else if (button.getId() == activity.tabButtonThree.getId()) {
			activity.tabButtonThree.setSelected(true);
			activity.tabButtonThree.setTextColor(Color.WHITE);
		}
	}

	/**
	 * 切换到指定的首页tab
	 */
	static void showTab(String tabTag) {
		// Only the three known tags are forwarded to TabRouter, and any other tag is silently
		// ignored. A null tag throws a NullPointerException.
		if (tabTag.toString().equals("TAB_HOME_DAOHANG")) {
			TabRouter.getInstance().showTab("TAB_HOME_DAOHANG");
		} else if (tabTag.toString().equals("TAB_HOME_ZIXUAN")) {
			TabRouter.getInstance().showTab("TAB_HOME_ZIXUAN");
		} else if (tabTag.toString().equals("TAB_HOME_ZIXUN")) {
			TabRouter.getInstance().showTab("TAB_HOME_ZIXUN");
		}
	}

	/**
	 * 是否为首页tab
	 */
	private static boolean isHomeTab(String tabTag) {
		// Only two of the three tab tags count as home. On the TAB_HOME_ZIXUN tab, back therefore
		// goes to the top stacked tab instead of leaving the app.
		if (tabTag.equals("TAB_HOME_DAOHANG")
				|| tabTag.equals("TAB_HOME_ZIXUAN"))
			return true;
		return false;
	}

	public static RelativeLayout getEmptyLayout() {
		return null;
	}

	/**
	 * 轮流刷新顶部的指数行情，每次更新一个指数
	 */
	static void updateIndexRibbon(MainTabActivity activity) {
		// Each call renders one quote into whichever of four text-view groups matches its name.
		// For example, with 4 quotes and currentIndex 3, quote 3 is shown and the index becomes
		// (3+1)%4 = 0. If the cache shrinks from 4 to 2 entries while the index is 3, it is reset
		// to 0 before indexing. A null or empty cache changes nothing.
		IndexQuote[] quotes = IndexQuoteCache.getIndexQuotes();
		if (quotes != null && quotes.length > 0) {
			int length = quotes.length;
			if (activity.currentIndex >= length) {
				activity.currentIndex = 0;
			}
			try {
				IndexQuote quote = quotes[activity.currentIndex];
				if (quote.name.equals("\u4e0a\u8bc1\u6307\u6570")) {
					activity.indexNameOne.setText(quote.name);
					activity.indexValueOne.setText(quote.value);
					activity.indexValueOne.setTextColor(quote.valueColor);
					activity.indexChangeOne.setText(quote.change);
					activity.indexChangeOne.setTextColor(quote.changeColor);
					activity.indexExtraOne.setText(quote.extra);
					activity.indexRateOne.setText(quote.rate);
					activity.indexRateOne.setTextColor(quote.rateColor);
					activity.currentIndex++;
					activity.currentIndex %= length;
				} else if (quote.name.equals("\u6df1\u8bc1\u6210\u6307")) {
					activity.indexNameTwo.setText(quote.name);
					activity.indexValueTwo.setText(quote.value);
					activity.indexValueTwo.setTextColor(quote.valueColor);
					activity.indexChangeTwo.setText(quote.change);
					activity.indexChangeTwo.setTextColor(quote.changeColor);
					activity.indexExtraTwo.setText(quote.extra);
					activity.indexRateTwo.setText(quote.rate);
					activity.indexRateTwo.setTextColor(quote.rateColor);
					activity.currentIndex++;
					activity.currentIndex %= length;
				} else if (quote.name.equals("\u4e2d\u5c0f\u677f")) {
					activity.indexNameThree.setText(quote.name);
					activity.indexValueThree.setText(quote.value);
					activity.indexValueThree.setTextColor(quote.valueColor);
					activity.indexChangeThree.setText(quote.change);
					activity.indexChangeThree.setTextColor(quote.changeColor);
					activity.indexExtraThree.setText(quote.extra);
					activity.indexRateThree.setText(quote.rate);
					activity.indexRateThree.setTextColor(quote.rateColor);
					activity.currentIndex++;
					activity.currentIndex %= length;
				} else if (quote.name.equals("\u521b\u4e1a\u677f")) {
					activity.indexNameFour.setText(quote.name);
					activity.indexValueFour.setText(quote.value);
					activity.indexValueFour.setTextColor(quote.valueColor);
					activity.indexChangeFour.setText(quote.change);
					activity.indexChangeFour.setTextColor(quote.changeColor);
					activity.indexExtraFour.setText(quote.extra);
					activity.indexRateFour.setText(quote.rate);
					activity.indexRateFour.setTextColor(quote.rateColor);
					activity.currentIndex++;
					activity.currentIndex %= length;
				} else {
					activity.currentIndex++;
					activity.currentIndex %= length;
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
	}

	static void updateScrollMessage() {
	}

	/**
	 * 退出Activity
	 */
	@Override
	public final void exitActivity() {
		TabHost tabHost = getTabHost();
		// The choice is made from the TabHost's current tab tag, not from the activity stack.
		String tabTag = tabHost.getCurrentTabTag();
		if (isHomeTab(tabTag)) {
			ActivityExitHelper.exit(this);
		} else {
			ActivityStack.getInstance().getTopTab().exitActivity();
		}
	}

	/**
	 * 按键事件监听
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_DOWN is handled here. Back, search and menu are all consumed by returning
		// true, so none of them reach super. Menu does nothing, and search does nothing on a
		// non-home tab.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				exitActivity();
				return true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
				TabHost tabHost = getTabHost();
				String tabTag = tabHost.getCurrentTabTag();
				if (isHomeTab(tabTag)) {
					// Calling onPause directly removes both tasks and sets refreshStopped, so the
					// onResume in the dismiss listener reposts them.
					onPause();
					PopupMenuDialog dialog = new PopupMenuDialog(this);
					dialog.show();
					MenuItemListener listener = new MenuItemListener(this);
					dialog.setCallback(listener);
					// onPause stopped the ribbon; it starts again when the menu closes.
					dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface d) {
							onResume();
						}
					});
				}
				return true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	public final RelativeLayout getTopLayout() {
		return (RelativeLayout) findViewById(R.id.top_tab);
	}

	public final HorizontalScrollView getTabScroll() {
		return (HorizontalScrollView) findViewById(R.id.tab_scroll);
	}

	/**
	 * 获取Tab的布局
	 */
	public final LinearLayout getTabLayout() {
		return (LinearLayout) findViewById(R.id.tab_layout);
	}

	/**
	 * 开启首屏刷新
	 */
	public final void startRefresh() {
		// Posts both tasks without the tabScroll view. Unlike onCreate and onResume, this does not
		// check AppConfig.isQuoteEnabled.
		RefreshScheduler.post(refreshTask);
		RefreshScheduler.post(pollTask);
	}

	/**
	 * 停止首屏刷新
	 */
	public final void stopRefresh() {
		RefreshScheduler.remove(refreshTask);
		RefreshScheduler.remove(pollTask);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_main);

		ActivityStack.getInstance().push(this);

		// Reads row 1, column 0 of the stored configuration. When it is null or equals "homedata",
		// the default configuration is used instead.
		String tab1 = HomeDataConfig.getConfig()[1][0];
		if (tab1 == null || tab1.toString().equals("homedata")) {
			tabConfig = HomeDataConfig.getDefaultConfig();
		} else {
			tabConfig = HomeDataConfig.getConfig();
		}

		eventListener = new TabEventListener(this, this);

		TabClickListener tabButtonListener = new TabClickListener(this);

		tabScroll = (HorizontalScrollView) findViewById(R.id.tab_scroll);
		tabIcon = (ImageView) findViewById(R.id.home_ribbon);
		
		indexNameOne= (TextView) findViewById(R.id.tab_home_ribbon_center_text_one_top);
		indexValueOne= (TextView) findViewById(R.id.tab_home_ribbon_center_text_one_bottom);
		indexChangeOne= (TextView) findViewById(R.id.tab_home_ribbon_right_text_top);
		indexRateOne= (TextView) findViewById(R.id.tab_home_ribbon_right_text_bottom);
		indexExtraOne= (TextView) findViewById(R.id.tab_home_ribbon_center_text_extra_one);
		
		indexNameTwo= (TextView) findViewById(R.id.tab_home_ribbon_center_text_two_top);
		indexValueTwo= (TextView) findViewById(R.id.tab_home_ribbon_center_text_two_bottom);
		indexChangeTwo= (TextView) findViewById(R.id.tab_home_ribbon_right_text_top_two);
		indexExtraTwo= (TextView) findViewById(R.id.tab_home_ribbon_center_text_extra_two);
		indexRateTwo= (TextView) findViewById(R.id.tab_home_ribbon_right_text_bottom_two);
		
		indexNameThree= (TextView) findViewById(R.id.tab_home_ribbon_center_text_three_top);
		indexValueThree= (TextView) findViewById(R.id.tab_home_ribbon_center_text_three_bottom);
		indexChangeThree= (TextView) findViewById(R.id.tab_home_ribbon_right_text_top_three);
		indexRateThree= (TextView) findViewById(R.id.tab_home_ribbon_right_text_bottom_three);
		indexExtraThree= (TextView) findViewById(R.id.tab_home_ribbon_center_text_extra_three);
		
		indexNameFour= (TextView) findViewById(R.id.tab_home_ribbon_center_text_four_top);
		indexValueFour= (TextView) findViewById(R.id.tab_home_ribbon_center_text_four_bottom);
		indexChangeFour= (TextView) findViewById(R.id.tab_home_ribbon_right_text_top_four);
		indexRateFour= (TextView) findViewById(R.id.tab_home_ribbon_right_text_bottom_four);
		indexExtraFour= (TextView) findViewById(R.id.tab_home_ribbon_center_text_extra_four);
		
		tabPanelOne=(LinearLayout) findViewById(R.id.tab_panel_one);
		tabPanelTwo=(LinearLayout) findViewById(R.id.tab_panel_two);
		tabPanelThree=(LinearLayout) findViewById(R.id.tab_panel_three);
		tabPanelFour=(LinearLayout) findViewById(R.id.tab_panel_four);
		tabPanelFive=(LinearLayout) findViewById(R.id.tab_panel_five);

		/* 顶部tab栏初始化 */
		tabButtonOne = (Button) findViewById(R.id.tab_button_1);
		// All three labels are read from row 0 before any background or visibility is applied, so
		// row 0 must hold at least three entries.
		tabButtonOne.setText(tabConfig[0][0]);
		tabButtonOne.setOnClickListener(tabButtonListener);

		tabButtonTwo = (Button) findViewById(R.id.tab_button_2);
		tabButtonTwo.setText(tabConfig[0][1]);
		tabButtonTwo.setOnClickListener(tabButtonListener);

		tabButtonThree = (Button) findViewById(R.id.tab_button_3);
		tabButtonThree.setText(tabConfig[0][2]);
		tabButtonThree.setOnClickListener(tabButtonListener);

		// Each button's background follows the tag configured for it, not its position. A tag
		// outside the three known ones leaves the layout's own background in place.
		if (tabConfig[1][0].toString().equals("TAB_HOME_DAOHANG")) {
			tabButtonOne.setBackgroundResource(R.drawable.tab_left_one);
		} else if (tabConfig[1][0].toString().equals("TAB_HOME_ZIXUAN")) {
			tabButtonOne.setBackgroundResource(R.drawable.tab_left_two);
		} else if (tabConfig[1][0].toString().equals("TAB_HOME_ZIXUN")) {
			tabButtonOne.setBackgroundResource(R.drawable.tab_left_three);
		}

		if (tabConfig[1][1].toString().equals("TAB_HOME_DAOHANG")) {
			tabButtonTwo.setBackgroundResource(R.drawable.tab_left_one);
		} else if (tabConfig[1][1].toString().equals("TAB_HOME_ZIXUAN")) {
			tabButtonTwo.setBackgroundResource(R.drawable.tab_left_two);
		} else if (tabConfig[1][1].toString().equals("TAB_HOME_ZIXUN")) {
			tabButtonTwo.setBackgroundResource(R.drawable.tab_left_three);
		}

		if (tabConfig[1][2].toString().equals("TAB_HOME_DAOHANG")) {
			tabButtonThree.setBackgroundResource(R.drawable.tab_left_one);
		} else if (tabConfig[1][2].toString().equals("TAB_HOME_ZIXUAN")) {
			tabButtonThree.setBackgroundResource(R.drawable.tab_left_two);
		} else if (tabConfig[1][2].toString().equals("TAB_HOME_ZIXUN")) {
			tabButtonThree.setBackgroundResource(R.drawable.tab_left_three);
		}

		searchButton = (Button) findViewById(R.id.tab_home_search);
		searchButton.setOnClickListener(tabButtonListener);
		tabLayoutThree = (LinearLayout) findViewById(R.id.tab_layout_three);		
		tabLayoutThree.setOnClickListener(tabButtonListener);
		
		// When this resource string equals "0", both the third button and its container are
		// hidden. The third tag is still checked in onResume.
		String tab3 = ResourceHelper.getString(R.string.hq_zilianbao_card);
		if(tab3.equals("0")){
			tabButtonThree.setVisibility(View.GONE);
			tabLayoutThree.setVisibility(View.GONE);
		}

		// The refresh task is posted only when quotes are enabled. The poll task is posted both
		// with tabScroll and without it.
		if (AppConfig.isQuoteEnabled()) {
			RefreshScheduler.post(tabScroll, refreshTask);
		} else {
			RefreshScheduler.remove(refreshTask);
		}

		RefreshScheduler.post(tabScroll, pollTask);
		RefreshScheduler.post(pollTask);

		ObserverRegistry.register(eventListener);

		// 键盘精灵处报
		StatReporter.report(3, keyHandler, "keyboardelf_hq");

		// Starts with the first button highlighted, matching the first configured tag. onResume
		// later corrects this against the real current tab.
		tabButtonOne.setSelected(true);
		tabButtonTwo.setSelected(false);
		tabButtonThree.setSelected(false);
		
		tabButtonOne.setTextColor(Color.WHITE);
		tabButtonTwo.setTextColor(Color.BLACK);
		tabButtonThree.setTextColor(Color.BLACK);
		
		// Example: a display width of 480 gives screenWidth 468, which makes panel one 936 wide
		// and panels two to five 234 each.
		Display display=this.getWindowManager().getDefaultDisplay();
		int screenWidth=display.getWidth()-12;
		tabPanelOne.getLayoutParams().width=screenWidth*2;
		tabPanelTwo.getLayoutParams().width=screenWidth/2;
		tabPanelThree.getLayoutParams().width=screenWidth/2;
		tabPanelFour.getLayoutParams().width=screenWidth/2;
		tabPanelFive.getLayoutParams().width=screenWidth/2;
		
		tabScroll.setOnTouchListener(new TabTouchListener(this)); 
		
		/* 初始化TabWidget */
		tabHost = getTabHost();
		// The tab change listener is attached before TabRouter is bound to the same TabHost.
		tabHost.setOnTabChangedListener(tabChangeListener);
		
		/* 初始化TabRouter */
		TabRouter.getInstance().bind(this, tabHost);
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopRefresh();
		refreshStopped = true;
	}

	/**
	 * 重写onResume函数
	 */
	@Override
	protected void onResume() {
		// The pending toast is shown before the framework resume runs.
		MessageToast.show();
		super.onResume();
		// Reposts follow the same rule as onCreate: refresh only when quotes are enabled, and poll
		// both with and without tabScroll.
		if (refreshStopped) {
			refreshStopped = false;
			if (AppConfig.isQuoteEnabled()) {
				RefreshScheduler.post(tabScroll, refreshTask);
			}
			RefreshScheduler.post(tabScroll, pollTask);
			RefreshScheduler.post(pollTask);
		}
		String tabTag = getTabHost().getCurrentTabTag();
		// If the current tag matches none of the three configured tags, the button highlight is
		// left as it was.
		if (tabTag.toString().equals(tabConfig[1][0])) {
			tabButtonOne.setSelected(true);
			tabButtonTwo.setSelected(false);
			tabButtonThree.setSelected(false);
			
			tabButtonOne.setTextColor(Color.WHITE);
			tabButtonTwo.setTextColor(Color.BLACK);
			tabButtonThree.setTextColor(Color.BLACK);
		} else if (tabTag.toString().equals(tabConfig[1][1])) {
			tabButtonOne.setSelected(false);
			tabButtonTwo.setSelected(true);
			tabButtonThree.setSelected(false);
			
			tabButtonOne.setTextColor(Color.BLACK);
			tabButtonTwo.setTextColor(Color.WHITE);
			tabButtonThree.setTextColor(Color.BLACK);
		} else if (tabTag.toString().equals(tabConfig[1][2])) {
			tabButtonOne.setSelected(false);
			tabButtonTwo.setSelected(false);
			tabButtonThree.setSelected(true);
			
			tabButtonOne.setTextColor(Color.BLACK);
			tabButtonTwo.setTextColor(Color.BLACK);
			tabButtonThree.setTextColor(Color.WHITE);
		}
		tabTag.equals("");

		// Registered on every resume in addition to the registration in onCreate.
		ObserverRegistry.register(eventListener);
	}

	@Override
	public String toString() {
		// Returns a fixed name instead of the default class-and-hash string.
		return "MainTabActivity";
	}
}
