/*
 * Shows a horizontally swipeable pager of stock detail layouts, one per entry in the shared
 * StockCacheInfo cache list, creating each layout lazily the first time its page is needed. The
 * page listeners track which page is current, carry the chart type and tab indexes over to the
 * page the user lands on, and refresh the title and global stock flags. A bottom shortcut bar is
 * rebuilt from JSON config chosen by stock category, with overflow items moved into popup menus.
 * Watchlist toggles write the local database first, then sync to the server and undo the local
 * change if the request fails.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBarView;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.ActionBarEventMgr;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.PlatformConfig;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.keyboardelf.KDS_SearchActivity;
import com.fennovik.android.phone.keyboardelf.KdsSearchActivity;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.sql.KdsMyfootprintSQLMgr;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.utils.StockMarkUtil;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBAddProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBDelProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.framework.view.KdsBottomBarWorkspace;
import com.fennovik.framework.view.KdsBottomBarWorkspace.OnSwitchStockListener;
import com.fennovik.framework.view.KdsShortcutView;
import com.trevorpage.tpsvg.SVGView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import c.m.b.b.ToastUtils;
import core.svg.drawable.SvgIconDrawable;
import feature.app.hq.popup.guide.GuideImagePopup;
import feature.app.hq.popup.share.SharePopMenu;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kds.fennovik.android.phone.activity.zixun.F10DiagnoseActivity;
import kds.szkingdom.android.phone.util.KlineStateMgr;
import kds.fennovik.android.phone.util.SwitchPortraitAndLandscapeBySensor;
import kds.szkingdom.commons.android.FloatWindow.FloatWindowManager;
import kds.szkingdom.commons.android.FloatWindow.FloatWindowService;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.szkingdom.commons.android.config.LocalConfigManager;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.tougu.TouguShowH5Activity;

/**
 * Implements OnSwitchStockListener so taps on the bottom bar arrive in onClickSwitchItem, and
 * OnSkinChangeListener so a theme change recolours the bars and forces the bottom bar to be
 * rebuilt.
 */
public class HQStockDataInfoFragmentActivity extends BaseSherlockFragmentActivity implements OnSwitchStockListener ,  SkinManager.OnSkinChangeListener{
	/**
	 * Static, and set to true in onSkinChanged; it is then passed to updateBottomBar as its
	 * force-rebuild argument.
	 */
	public static boolean isSkin;
	/**
	 * Cleared before a bottom-bar watchlist toggle; when it is true, toggleUserStock stops before
	 * sending the server delete request.
	 */
	public static boolean isWarning;
	/**
	 * Layout of the page the pager has settled on; most handlers null-check it because it stays
	 * null until the first onPageScrolled at the entry position.
	 */
	public HQStockDataInfoLayout mCurrentHQStockDataInfoLayout;
	/**
	 * Sized to the adapter count in onCreate; each slot stays null until instantiateItem creates
	 * its layout, and destroyItem leaves the slot filled so the same layout is reused when the
	 * page comes back.
	 */
	public HQStockDataInfoLayout[] HQStockDataInfoFragmentArr;
	/**
	 * Created in onResume; updateBottomBar reads its config to build the shortcut lists.
	 */
	public LocalConfigManager mLocalConfigManager;
	/**
	 * Layout whose chart state was last carried forward; when scrolling settles, it is compared
	 * with the new current layout to decide whether state must be copied across.
	 */
	public HQStockDataInfoLayout refreshFragment = null;
	// 弹出菜单的定位视图
	public View mLocationParentRbuy, mLocationParentRsell;
	/**
	 * Anchor view for the More popup, set in MorePopMenu.populateContent and read again in show.
	 */
	public View mLocationParent;
	public View bottom_line;
	public SVGView searchButton;

	/**
	 * Index of the settled page; it is committed from scrollPosition when the pager becomes idle.
	 */
	public int currentPosition = 0;
	/**
	 * Last position reported by onPageScrolled outside the initial-entry case, so it holds the
	 * target page by the time scrolling goes idle.
	 */
	public int scrollPosition = 0;

	/**
	 * Shortcuts placed directly on the bottom bar, in config order, up to and including the
	 * KDS_More entry.
	 */
	public List<KdsShortcutView> mKdsShortcutViewList = new ArrayList<KdsShortcutView>();
	/**
	 * Items after KDS_More that are not margin buy or sell functions; MorePopMenu lists them.
	 */
	public List<KdsShortcutView> mKdsPopMoreShortcutViewList = new ArrayList<KdsShortcutView>();
	/**
	 * Items after KDS_More for margin buy, financing buy and return-securities; RBuyPopMenu lists
	 * them.
	 */
	public List<KdsShortcutView> mKdsPopRBuyShortcutViewList = new ArrayList<KdsShortcutView>();
	/**
	 * Items after KDS_More for margin sell, short sell and repay; RSellPopMenu lists them.
	 */
	public List<KdsShortcutView> mKdsPopRSellShortcutViewList = new ArrayList<KdsShortcutView>();
	// 更多按钮
	public boolean isMoreBtn;
	public boolean isShowRZRQ;

	/**
	 * Page index passed in the launch intent; onPageScrolled uses it once for initial setup and
	 * then resets it to -1.
	 */
	public int checkPosition = -1;
	public boolean pageReqFlag = false;

	/**
	 * Read from a boolean resource in onCreate; when true, the sensor helper is created and kept
	 * in sync with the current stock.
	 */
	public boolean isOpenSensor = false;
	// 横屏切换
	public SwitchPortraitAndLandscapeBySensor mSwitchPortraitAndLandscapeBySensor;
	public ActionBar mActionBar;
	public int oldItem = 0;
	public String stockType = "";
	public String newStockMark = "";

	/**
	 * True selects the regular stock bar config and false selects the margin-trading one; onResume
	 * derives it from a stored preference.
	 */
	public boolean isTrading = true;
	/**
	 * Preference file name under which the margin-trading choice is stored.
	 */
	public String pName = "RZRQ_KDS_Margin_Trading";
	public boolean isScrolling = false;

	/**
	 * Page adapter whose page objects are the HQStockDataInfoLayout views themselves.
	 */
	public class StockPagerAdapter extends PagerAdapter {
		public int count;
		public int loadCount;

		/**
		 * The page count is fixed here from the cache list size, so entries added to the cache
		 * later do not become pages.
		 */
		public StockPagerAdapter() {
			this.loadCount = 0;
			this.count = StockCacheInfo.getCacheList().size();
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return super.getPageTitle(position);
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			Context context = container.getContext();
			// Returns null while the layout array is not yet allocated or when the position lies
			// past its end.
			if (HQStockDataInfoFragmentArr == null) {
				return null;
			}
			if (position >= HQStockDataInfoFragmentArr.length) {
				return null;
			}
			try {
				if (HQStockDataInfoFragmentArr[position] == null) {
					HQStockDataInfoFragmentArr[position] = new HQStockDataInfoLayout(context);
					HQStockDataInfoFragmentArr[position].setStockCacheInfo((StockCacheInfo) StockCacheInfo.getCacheList().get(position));
					HQStockDataInfoFragmentArr[position].setCurrActivity(HQStockDataInfoFragmentActivity.this);
					// 前三页延迟加载主视图
					if (loadCount < 3) {
						HQStockDataInfoFragmentArr[position].postDelayed(new InstallMainViewRunnable(position), 5);
					} else {
						HQStockDataInfoFragmentArr[position].installMainView();
					}
					loadCount++;
				}
				// Any exception while creating or attaching is swallowed, and the array slot is
				// returned as it stands.
				container.addView(HQStockDataInfoFragmentArr[position], ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
			} catch (Exception e) {
			}
			LogUtil.debug("个股详情调试信息", "滑动页面加载-instantiateItem position：" + position);
			return HQStockDataInfoFragmentArr[position];
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			LogUtil.debug("个股详情调试信息", "滑动页面加载-destroyItem position：" + position);
		}

	}

	/**
	 * Posted by instantiateItem so that installing a layout's main view runs on a later message
	 * instead of during page instantiation.
	 */
	public class InstallMainViewRunnable implements Runnable {
		public int position;

		public InstallMainViewRunnable(int position) {
			this.position = position;
		}

		@Override
		public void run() {
			HQStockDataInfoFragmentArr[position].installMainView();
		}

	}

	/**
	 * Cache entry for the page most recently selected or used at entry; the title, the global
	 * flags and watchlist state are read from it.
	 */
	public StockCacheInfo stockInfo;
	/**
	 * Also used as the handler for posting the delayed refresh runnables and for auto refresh.
	 */
	public KdsBottomBarWorkspace mBottomBarLayout;
	/**
	 * Config row currently being processed by the updateBottomBar loop; after the loop it holds
	 * the last row.
	 */
	public Map<String, String> map;

	/**
	 * bottomConfigType is only assigned these fields in this class, so updateBottomBar compares
	 * categories by reference.
	 */
	public final String STOCK_INDEX = "STOCK_INDEX";
	public final String STOCK_USER = "STOCK_USER";
	public final String STOCK_GGQQ = "STOCK_GGQQ";
	public final String STOCK_RZRQ = "STOCK_RZRQ";
	public final String STOCK_GZ = "STOCK_GZ";

	/**
	 * Category of the bar currently built; null until the first build, so the first call always
	 * builds.
	 */
	public String bottomConfigType = null;
	/**
	 * Each config list is parsed on first need and then cached for the life of the activity.
	 */
	public List<Map<String, String>> mZhiShuBottomBtnMapList;
	public List<Map<String, String>> mGeGuBottomBtnMapList;
	public List<Map<String, String>> mGgQqBottomBtnMapList;// 个股期权
	private List<Map<String, String>> mGzBottomBtnMapList;
	public List<Map<String, String>> mGeGuRZRQBottomBtnMapList;

	/**
	 * A single instance lets removeCallbacks cancel a pending run before a new one is posted.
	 */
	public ScrollRefreshRunnable mScroolRefreshRunnable = new ScrollRefreshRunnable();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns on hardware acceleration for this window only.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);// 开启硬件加速
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.showBottomBar();
		mActionBar.setSubtitleColor(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor"));
		// The bar starts hidden; updateBottomBar shows it once a config list with entries is
		// found.
		mActionBar.hideBottomBar();
		mActionBar.setLeftSvgIcon(new SvgIconDrawable(this, R.raw.abs__navigation_back));
		initNaviMode();
		
		setContentView(R.layout.hq_activity_ptr_scroll_in_vp);
		SkinManager.setOnSkinChangeListener(this);
		// 顶部右侧菜单项
		addOrDeleteBtn = (SVGView) mActionBar.findViewById(R.id.sb_search);
		// Locked to portrait; when enabled, the sensor helper handles switching to landscape.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置竖屏显示
		mBottomBarLayout = (KdsBottomBarWorkspace) findViewById(R.id.kbbw_bottombarShortcut);
		mBottomBarLayout.setBackgroundColor(SkinManager.getColor("skinHQBottombarColor"));
		bottom_line = (View) findViewById(R.id.kds_bottombar_divider);
		bottom_line.setBackgroundColor(SkinManager.getColor("skinHqBottomline"));

		final Bundle bundle = getIntent().getExtras();
		// 进入详情的方式，点击
		checkPosition = getIntent().getExtras().getInt("HQ_POSITION");
		stockType = getIntent().getExtras().getString("StockType");
		newStockMark = getIntent().getExtras().getString("newStockMark");

		final ViewPager.OnPageChangeListener onPageChangeListener_2 = new ViewPager.OnPageChangeListener() {
			// Fires for pages selected after the listener is attached; it updates the stock, the
			// global flags and the title, but does not change the current layout.
			@Override
			public void onPageSelected(int position) {
				LogUtil.debug("position", position + "");

				// A negative position takes the back-key path.
				if (position < 0) {
					backKeyCallBack();
				}
				LogUtil.debug("个股详情调试信息", "滑动页面加载-onPageSelected position：" + position);
				// Ignores positions outside the cache list.
				if (position >= StockCacheInfo.getCacheList().size()) {
					return;
				}
				stockInfo = (StockCacheInfo) StockCacheInfo.getCacheList().get(position);

				refreshTreasuryBonds();

				refreshPHJYStock();

				// Keeps the subtitle already shown, such as the previous price, and falls back to
				// "------" when it is empty.
				String oldSubTitle = "";
				if (!TextUtils.isEmpty(mActionBar.getSubtitle())) {
					oldSubTitle = mActionBar.getSubtitle() + "";// 默认刷新 沿用之前的数据
				} else {
					oldSubTitle = "------";
				}
				updateActionBarTitle(stockInfo.stockName, stockInfo.stockCode, oldSubTitle, "", "");
				if (isOpenSensor) {
					mSwitchPortraitAndLandscapeBySensor.setStockCacheInfo(stockInfo.stockName, stockInfo.stockCode, stockInfo.marketId,
							stockInfo.stockType);
				}

			}

			@Override
			public void onPageScrolled(int position, float arg1, int arg2) {
				LogUtil.debug("个股详情调试信息", "滑动页面加载-onPageScrolled position：" + position + ",positionOffset:" + arg1);
				if (StockCacheInfo.getCacheList().size() <= 0) {
					return;
				}
				refreshFragment = mCurrentHQStockDataInfoLayout;
				if (checkPosition == position) {
					stockInfo = (StockCacheInfo) StockCacheInfo.getCacheList().get(checkPosition);

					refreshTreasuryBonds();

					refreshPHJYStock();

					if (isOpenSensor) {
						mSwitchPortraitAndLandscapeBySensor.setStockCacheInfo(stockInfo.stockName, stockInfo.stockCode, stockInfo.marketId,
								stockInfo.stockType);
					}
					String newStockTabFlag = "";
					if (newStockMark == null) {
						newStockTabFlag = "";
					} else {
						newStockTabFlag = newStockMark;
					}
					// A stock type of 511 replaces the new-stock mark as the subtitle flag.
					if (TextUtils.equals(stockType, String.valueOf(511)))
						newStockTabFlag = String.valueOf(511);
					updateActionBarTitle(stockInfo.stockName, stockInfo.stockCode, "------", stockType == null ? "" : stockType, newStockTabFlag);
					// The layout array may not exist yet on an early callback, in which case setup
					// stops after the title.
					if (null == HQStockDataInfoFragmentArr || HQStockDataInfoFragmentArr.length == 0) {
						return;
					}

					mCurrentHQStockDataInfoLayout = HQStockDataInfoFragmentArr[position];
					currentPosition = position;
					refreshFragment = mCurrentHQStockDataInfoLayout;
					checkPosition = -1;

					// Missing keys read as 0, so the chart type and both tab indexes default to 0.
					if (bundle != null) {
						// 直接获取参数中的K线类型
						mCurrentHQStockDataInfoLayout.setKdsStockDataInfoViewKlineType((short) bundle.getInt("HQ_STOCKINFO_FSKLINE_TYPE"));
						mCurrentHQStockDataInfoLayout.setCurrIndex(bundle.getInt("HQ_STOCKINFO_ZX_INDEX"), bundle.getInt("HQ_STOCKINFO_F10_INDEX"));
					}
				} else {
					scrollPosition = position;
				}
			}

			/**
			 * 在这里记录滑动个股的信息（位置）
			 */
			@Override
			public void onPageScrollStateChanged(int state) {
				// State 1 is dragging and state 0 is idle; the settling state is ignored.
				try {
					// Cancels any pending refresh so that a run of quick swipes produces one
					// refresh, on the final page.
					mBottomBarLayout.removeCallbacks(mScroolRefreshRunnable);
					if (state == 1) {// 开始拖动滑动条
						pageReqFlag = false;
						isScrolling = true;
					} else if (state == 0) {// 滑动结束
						pageReqFlag = false;
						isScrolling = false;
						currentPosition = scrollPosition;
						mCurrentHQStockDataInfoLayout = HQStockDataInfoFragmentArr[currentPosition];
						// When the user lands on a different page, the previous page's chart type
						// and tab indexes are copied so the view stays the same; for example,
						// leaving page 2 on a given K-line type opens page 3 on that type. The
						// heavier refresh then runs after 300 ms.
						if (mCurrentHQStockDataInfoLayout != refreshFragment) {
							short klineType = refreshFragment.getCurrentRefreshKlineType();
							mCurrentHQStockDataInfoLayout.setKdsStockDataInfoViewKlineType(klineType);
							short[] currentIndex = refreshFragment.getCurrIndex();
							mCurrentHQStockDataInfoLayout.setCurrIndex(currentIndex[0], currentIndex[1]);
							refreshFragment = mCurrentHQStockDataInfoLayout;
							mBottomBarLayout.postDelayed(mScroolRefreshRunnable, 300);
						}

					}
				} catch (Exception e) {
				}
				LogUtil.debug("个股详情调试信息", "滑动页面加载-onPageScrollStateChanged state：" + state);
			}

		};
		ViewPager pager = (ViewPager) findViewById(R.id.hq_vp_scrool);
		StockPagerAdapter pagerAdapter = new StockPagerAdapter();
		pager.setAdapter(pagerAdapter);

		// The entry page is set before the listener is attached, so this jump does not reach
		// onPageSelected; initial setup happens in onPageScrolled instead.
		pager.setCurrentItem(checkPosition);
		pager.setOnPageChangeListener(onPageChangeListener_2);// 监听页面切换

		// Allocated after the adapter is set, using the adapter's frozen count so both sizes
		// agree.
		HQStockDataInfoFragmentArr = new HQStockDataInfoLayout[pagerAdapter.getCount()];

		KlineStateMgr.getInstance().getData();
		isOpenSensor = Res.getBoolean(R.bool.is_open_sensor);
		// The sensor helper is created only when the feature resource enables it; every later use
		// is guarded by isOpenSensor.
		if (isOpenSensor) {
			mSwitchPortraitAndLandscapeBySensor = new SwitchPortraitAndLandscapeBySensor(getApplicationContext(), false);
		}
		floatWindowManager = FloatWindowManager.getInstance(OriginalContext.getContext());
		floatWindowManager.isWindowShowing();
	}

	/**
	 * Posted 300 ms after a swipe settles and 10 ms after the window gains focus. It installs the
	 * remaining views of the current page, rebuilds the bottom bar only if the stock category
	 * changed, and syncs the watchlist icons.
	 */
	public class ScrollRefreshRunnable implements Runnable {

		@Override
		public void run() {
			if (mCurrentHQStockDataInfoLayout != null) {
				mCurrentHQStockDataInfoLayout.installOtherMainView();
			}
			updateBottomBar(false);

			refreshAddStockState();
		}

	}

	/**
	 * Recolours the action bar background from the active skin.
	 */
	public void initSkin() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setBackgroundColor(SkinManager.getColor("skinactionBarBackgoundColor"));
		}
	}

	@Override
	public void onSkinChanged(String skinType) {
		isSkin = true;
		if (mActionBar != null) {
			mActionBar.setBackgroundColor(SkinManager.getColor("skinactionBarBackgoundColor"));
			mActionBar.setSubtitleColor(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor"));
		}
		if (mBottomBarLayout != null) {
			mBottomBarLayout.setBackgroundColor(SkinManager.getColor("skinHQBottombarColor"));
		}
		if (bottom_line != null) {
			bottom_line.setBackgroundColor(SkinManager.getColor("skinHqBottomline"));
		}
		updateBottomBar(isSkin);
	}

	/**
	 * 更改底部栏
	 * 
	 * @param isSkin 换肤时强制重建底部栏
	 */
	public void updateBottomBar(boolean isSkin) {
		if (mCurrentHQStockDataInfoLayout == null) {
			return;
		}
		List<Map<String, String>> mGgQqBottomMapList;
		if (mCurrentHQStockDataInfoLayout.isStockIndex() || mCurrentHQStockDataInfoLayout.isHKStock()) {
			if (bottomConfigType != null && bottomConfigType == STOCK_INDEX && !isSkin) {
				return;
			}
			bottomConfigType = STOCK_INDEX;
			if (mZhiShuBottomBtnMapList == null) {
				mZhiShuBottomBtnMapList = JsonConfigsParser.getJsonConfigInfo(mLocalConfigManager.getConfig(), "KDS_ZhiShu_Bottom_Tabbar", new String[] {
						"functionCode", "simpleName", "traditionalName", "iconUrlNor", "iconUrlSel", "iconUrlNorBlack", "iconUrlSelBlack" });
			}
			mGgQqBottomMapList = mZhiShuBottomBtnMapList;
		} else if (mCurrentHQStockDataInfoLayout.isGeGuqiquan()) {// 个股期权
			if (bottomConfigType != null && bottomConfigType == STOCK_GGQQ && !isSkin) {
				return;
			}
			bottomConfigType = STOCK_GGQQ;
			if (mGgQqBottomBtnMapList == null) {
				mGgQqBottomBtnMapList = JsonConfigsParser.getJsonConfigInfo(mLocalConfigManager.getConfig(), "KDS_GeGuGiGuan_Bottom_Tabbar", new String[] {
						"functionCode", "simpleName", "traditionalName", "iconUrlNor", "iconUrlSel", "iconUrlNorBlack", "iconUrlSelBlack" });

			}
			mGgQqBottomMapList = mGgQqBottomBtnMapList;
		} else if (mCurrentHQStockDataInfoLayout.isGZStock()) {
			if (bottomConfigType != null && bottomConfigType == STOCK_GZ && !isSkin) {
				return;
			}
			bottomConfigType = STOCK_GZ;
			if (mGzBottomBtnMapList == null) {
				mGzBottomBtnMapList = JsonConfigsParser.getJsonConfigInfo(mLocalConfigManager.getConfig(), "KDS_GZGeGu_Bottom_Tabbar", new String[] {
						"functionCode", "simpleName", "traditionalName", "iconUrlNor", "iconUrlSel", "iconUrlNorBlack", "iconUrlSelBlack" });

			}
			mGgQqBottomMapList = mGzBottomBtnMapList;
		} else {// 个股
			// With margin trading enabled, isTrading picks between the regular config and the
			// KDS_GeGu_Bottom_Tabbar1 config.
			if (Res.getBoolean(R.bool.is_show_margin_trading)) {
				if (isTrading) { // 正常
					if (bottomConfigType != null && bottomConfigType == STOCK_USER && !isSkin) {
						return;
					}
					bottomConfigType = STOCK_USER;
					if (mGeGuBottomBtnMapList == null) {
						mGeGuBottomBtnMapList = JsonConfigsParser.getJsonConfigInfo(mLocalConfigManager.getConfig(), "KDS_GeGu_Bottom_Tabbar", new String[] {
								"functionCode", "simpleName", "traditionalName", "iconUrlNor", "iconUrlSel", "iconUrlNorBlack", "iconUrlSelBlack" });
					}
					mGgQqBottomMapList = mGeGuBottomBtnMapList;
				} else { // 融资融券
					if (bottomConfigType != null && bottomConfigType == STOCK_RZRQ && !isSkin) {
						return;
					}
					bottomConfigType = STOCK_RZRQ;
					if (mGeGuRZRQBottomBtnMapList == null) {
						mGeGuRZRQBottomBtnMapList = JsonConfigsParser.getJsonConfigInfo(mLocalConfigManager.getConfig(), "KDS_GeGu_Bottom_Tabbar1",
								new String[] { "functionCode", "simpleName", "traditionalName", "iconUrlNor", "iconUrlSel", "iconUrlNorBlack",
										"iconUrlSelBlack" });
					}
					mGgQqBottomMapList = mGeGuRZRQBottomBtnMapList;
				}
			} else {
				if (bottomConfigType != null && bottomConfigType == STOCK_USER && !isSkin) {
					return;
				}
				bottomConfigType = STOCK_USER;
				if (mGeGuBottomBtnMapList == null) {
					mGeGuBottomBtnMapList = JsonConfigsParser.getJsonConfigInfo(mLocalConfigManager.getConfig(), "KDS_GeGu_Bottom_Tabbar", new String[] {
							"functionCode", "simpleName", "traditionalName", "iconUrlNor", "iconUrlSel", "iconUrlNorBlack", "iconUrlSelBlack" });
				}
				mGgQqBottomMapList = mGeGuBottomBtnMapList;
			}
		}
		LogUtil.debug("更新底部菜单", "底部菜单类型 bottomConfigType = " + bottomConfigType);
		// A null or empty config hides the bar instead of leaving the previous items visible.
		if (null != mGgQqBottomMapList && mGgQqBottomMapList.size() != 0) {
			mActionBar.showBottomBar();
			int size = mGgQqBottomMapList.size();
			// Clears all four lists and the More flag so the new config is routed from scratch.
			isMoreBtn = false;
			mKdsShortcutViewList.clear();
			mKdsPopMoreShortcutViewList.clear();
			mKdsPopRBuyShortcutViewList.clear();
			mKdsPopRSellShortcutViewList.clear();
			for (int i = 0; i < size; i++) {
				map = mGgQqBottomMapList.get(i);
				KdsShortcutView shortcutView = new KdsShortcutView(this);
				shortcutView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				shortcutView.setTag(map.get("functionCode"));
				shortcutView.setIsHQBottom(true);
				shortcutView.setOrientation(LinearLayout.HORIZONTAL);
				shortcutView.setApartLineColor(SkinManager.getColor("skindetailBottonLineColor"));
				// Buy and sell style items show text only, on the skin's buy or sell background
				// colour.
				if (map.get("functionCode").equals("KDS_Buy") || map.get("functionCode").equals("KDS_Sell") || map.get("functionCode").equals("KDS_RBuy")
						|| map.get("functionCode").equals("KDS_RSell")) {
					shortcutView.setSvgVisibility(false);
					shortcutView.setTextSize(Res.getDimen(R.dimen.hq_other_grid_textsize));
					if (map.get("functionCode").equals("KDS_Buy") || map.get("functionCode").equals("KDS_RBuy")) {
						shortcutView.setColors(SkinManager.getColor("skinMaiTextColor"),
								SkinManager.getColor("skinMaiTextColor"), SkinManager.getColor("skinBuyBgColor"), SkinManager.getColor("skinBuyBgColor"));
					} else if (map.get("functionCode").equals("KDS_Sell") || map.get("functionCode").equals("KDS_RSell")) {
						shortcutView.setColors(SkinManager.getColor("skinMaiTextColor"),
								SkinManager.getColor("skinMaiTextColor"), SkinManager.getColor("skinSellBgColor"), SkinManager.getColor("skinSellBgColor"));
					}
				} else {
					shortcutView.setTextSize(Res.getDimen(R.dimen.hq_other_title_textsize));
					// Icons come from the black-skin URLs when that skin is active, otherwise from
					// the normal URLs.
					if ("BLACK_SKIN".equals(SkinManager.getCurSkinType())) {
						shortcutView.setDrawables(mLocalConfigManager.getSVGParserRenderer(map.get("iconUrlNorBlack")),
								mLocalConfigManager.getSVGParserRenderer(map.get("iconUrlSelBlack")));
					} else {
						shortcutView.setDrawables(mLocalConfigManager.getSVGParserRenderer(map.get("iconUrlNor")),
								mLocalConfigManager.getSVGParserRenderer(map.get("iconUrlSel")));
					}
					shortcutView.setColors(SkinManager.getColor("skinHQBottombarTextColor"),
							SkinManager.getColor("skinHQBottombarTextColor"), SkinManager.getColor("skinHQBottombarColor"),
							SkinManager.getColor("skinHQBottombarColor"));
				}
				// 设置快捷栏的标题
				if (LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE) {
					shortcutView.setTitle(map.get("traditionalName"));
				} else {
					shortcutView.setTitle(map.get("simpleName"));
				}
				if (LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE) {
					shortcutView.setTitle(map.get("traditionalName"));
				} else {
					shortcutView.setTitle(map.get("simpleName"));
				}
				// Cancel-order and add-to-watchlist items always draw a separator, and Share does
				// so on index pages.
				if (map.get("functionCode").equals("KDS_CheDan") || map.get("functionCode").equals("KDS_RZRQ_WTCD")
						|| map.get("functionCode").equals("KDS_ADD_USERSTOCK")) {
					shortcutView.setShowLine(true);
				}
				if (mCurrentHQStockDataInfoLayout.isStockIndex() && map.get("functionCode").equals("KDS_Share")) {
					shortcutView.setShowLine(true);
				}
				// Buy or sell items without a selected-icon URL hide their icon view; all other
				// items may show a vertical divider from the second item onward when the resource
				// enables it.
				if (map.get("functionCode").equals("KDS_Buy") && TextUtils.isEmpty(map.get("iconUrlSel"))) {
					shortcutView.findViewById(R.id.siv_topicon).setVisibility(View.GONE);
				} else if (map.get("functionCode").equals("KDS_Sell") && TextUtils.isEmpty(map.get("iconUrlSel"))) {
					shortcutView.findViewById(R.id.siv_topicon).setVisibility(View.GONE);
				} else {

					if (Res.getBoolean(R.bool.hq_shortcutView_isShowDivider) && i >= 1) {  //显示底部栏竖线
						try {
							shortcutView.findViewById(R.id.bottom_apart_line).setVisibility(View.VISIBLE);
						} catch (Exception e) {
							LogUtil.error("hq_shortcutView_isShowDivider", e.getMessage());
						}
					}
				}

				// Items up to and including KDS_More go on the bar, because isMoreBtn is only set
				// at the end of the More item's own iteration. Example: config [Buy, Sell, More,
				// Share] puts Buy, Sell and More on the bar and Share in the More popup. The bar
				// receives the whole array again after each item, so the last call holds every bar
				// item.
				if (!isMoreBtn) {
					shortcutView.setIsHQBottom(false);
					if (Res.getBoolean(R.bool.hq_shortcutView_isHorizontal)) {
						shortcutView.setOrientation(LinearLayout.HORIZONTAL);
					}
					mKdsShortcutViewList.add(shortcutView);
					KdsShortcutView[] mkdsShortcutViews = new KdsShortcutView[mKdsShortcutViewList.size()];
					for (int j = 0; j < mkdsShortcutViews.length; j++) {
						mkdsShortcutViews[j] = mKdsShortcutViewList.get(j);
					}
					mBottomBarLayout.setShortcutViews(mkdsShortcutViews);
					mBottomBarLayout.setOnSwitchStockListener(this);
				} else {
					shortcutView.setIsHQBottom(false);
					// After More, items are sorted into the margin-buy, margin-sell or general
					// popup list by function code.
					if (map.get("functionCode").equals("KDS_RZRQ_PTMR") || map.get("functionCode").equals("KDS_RZRQ_RZMR")
							|| map.get("functionCode").equals("KDS_RZRQHuanQuan")) {
						mKdsPopRBuyShortcutViewList.add(shortcutView);
						shortcutView.setOrientation(LinearLayout.HORIZONTAL);
					} else if (map.get("functionCode").equals("KDS_RZRQ_PTMC") || map.get("functionCode").equals("KDS_RZRQ_RQMC")
							|| map.get("functionCode").equals("KDS_RZRQHuanKuan")) {
						mKdsPopRSellShortcutViewList.add(shortcutView);
						shortcutView.setOrientation(LinearLayout.HORIZONTAL);
					} else {
						mKdsPopMoreShortcutViewList.add(shortcutView);
						shortcutView.setOrientation(LinearLayout.HORIZONTAL);
					}
				}
				if (map.get("functionCode").equals("KDS_More")) {
					isMoreBtn = true;
				}
				// Codes containing kds_no_show are built and routed like any other item but are
				// hidden.
				if (map.get("functionCode").contains("kds_no_show")) {
					shortcutView.setVisibility(View.GONE);
				}
			}

			// The new add-to-watchlist shortcut starts with no state, so it is set from the
			// database right away.
			refreshAddStockState();
		} else {
			mActionBar.hideBottomBar();
		}
	}

	/**
	 * The three bar popups are created on first use in handleBottomAction and reused afterwards;
	 * the share popup is created fresh each time.
	 */
	public RBuyPopMenu mRbuyPopMenu;
	public RSellPopMenu mRsellPopMenu;
	public MorePopMenu mMorePopMenu;
	public SharePopMenu sharePopMenu;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (stockInfo != null) {
			if (stockInfo.marketId == 9) {
				mActionBar.hideSearchButton();
			}
		}
		ActionBarEventMgr.getInitialize().setOptionsMenu(this, Res.getInteger(R.integer.kds_hq_stockinfo_right_bar));
		// 刷新ActionBar右侧的按钮组
		updateActionBarMenu();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Tears down the current page's web view before finishing the activity.
			if (mCurrentHQStockDataInfoLayout != null) {
				mCurrentHQStockDataInfoLayout.destroyWebView();
			}
			this.finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onMenuItemAction(View view) {
		super.onMenuItemAction(view);
		if (!PlatformConfig.isAppointedPlatform(2)) {
			super.onMenuItemAction(view);
			return;
		}
		if (view.getId() == R.id.sb_refresh) {
			refresh();
		} else if (view.getId() == R.id.sb_add) {
			toggleUserStockQuick();
		} else if (view.getId() == R.id.sb_search) {
			showAddUserStockDialog();
		}
	}

	@Override
	public void showAddUserStockDialog() {
		if (refreshFragment == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("HQ_STOCKINFO_FSKLINE_TYPE", refreshFragment.getCurrentRefreshKlineType());
		short[] currIndex = refreshFragment.getCurrIndex();
		bundle.putInt("HQ_STOCKINFO_ZX_INDEX", currIndex[0]);
		bundle.putInt("HQ_STOCKINFO_F10_INDEX", currIndex[1]);
		if (Res.getBoolean(R.bool.kconfigs_isSupport_keyboard_v2_0)) {
			KActivityMgr.switchWindow(currentSubTabView, KDS_SearchActivity.class, bundle, false);
		} else {
			KActivityMgr.switchWindow(currentSubTabView, KdsSearchActivity.class, bundle, false);
		}
	}

	public SVGView addOrDeleteBtn;
	public SVGView refreshButton;
	public ImageButton mProgressBar;
	public Animation mRotateAnimation;
	public SVGView addButton;

	@Override
	public void refresh() {
		super.refresh();
		if (mCurrentHQStockDataInfoLayout != null) {
			mCurrentHQStockDataInfoLayout.refresh();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (isOpenSensor) {
			// The sensor helper is stopped here and started again in onResume.
			mSwitchPortraitAndLandscapeBySensor.stop();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 手动停止自动刷新
		setCanAutoRefresh(false);
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onResume() {
		super.onResume();

		if (mActionBar != null) {
			mActionBar.setBackgroundColor(SkinManager.getColor("skinHQActionbarColor"));
			mActionBar.setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));
		}
		if (isOpenSensor) {
			if (stockInfo != null) {
				mSwitchPortraitAndLandscapeBySensor.setStockCacheInfo(stockInfo.stockName, stockInfo.stockCode, stockInfo.marketId, stockInfo.stockType);
			}
			mSwitchPortraitAndLandscapeBySensor.start(this);
		}

		if (mCurrentHQStockDataInfoLayout != null) {
			mCurrentHQStockDataInfoLayout.setFQType();
		}
		setMenuPriority(1);

		// 恢复自动刷新
		postAutoRefresh(mBottomBarLayout);
		// Created on the first resume, before any delayed runnable can reach updateBottomBar.
		if (mLocalConfigManager == null) {
			mLocalConfigManager = new LocalConfigManager(this);
		}

		// The delayed block rebuilds the options menu, reapplies the globally chosen K-line type
		// (type 0 is set explicitly), and shows the one-time guide; any guide failure is ignored.
		mBottomBarLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				supportInvalidateOptionsMenu();
				if (mCurrentHQStockDataInfoLayout != null) {
					if (KlineUtils.getKlineType() == 0) {
						mCurrentHQStockDataInfoLayout.setKdsStockDataInfoViewKlineType((short) 0);
					} else {
						mCurrentHQStockDataInfoLayout.setKdsStockDataInfoViewKlineType(KlineUtils.getKlineType());
					}
				}

				try {
					showFsGuide();
				} catch (Exception e) {
				}
			}
		}, 300L);

		// The stored preference is true once the user has chosen margin trading, so with no stored
		// value isTrading starts as true.
		isTrading = !SharedPreferenceUtils.getPreference(pName, "isClickKDS_Margin_Trading", Boolean.valueOf(false)).booleanValue();
		if (mCurrentHQStockDataInfoLayout != null) {
			mCurrentHQStockDataInfoLayout.refreshKdsStockDataInfoView();// 刷新个股详情图标和指标线
		}
		// onPause clears both global flags, so they are recomputed from stockInfo here.
		refreshTreasuryBonds();// 刷新国债逆回购标志位

		refreshPHJYStock();// 刷新PHJY股票标志位

	}

	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
	}

	/**
	 * Records whether a network request is in progress, so progress can be replayed onto the
	 * buttons created later in updateActionBarMenu.
	 */
	public boolean showFlag = false;

	@Override
	public void showNetReqProgress() {
		super.showNetReqProgress();
		showFlag = true;
		if (mProgressBar != null && refreshButton != null) {
			refreshButton.setVisibility(View.GONE);
			mProgressBar.setVisibility(View.VISIBLE);
			mProgressBar.setAnimation(mRotateAnimation);
			mRotateAnimation.start();
		}
	}

	@Override
	public void hideNetReqProgress() {
		super.hideNetReqProgress();
		showFlag = false;

		if (mProgressBar != null && refreshButton != null) {
			mProgressBar.clearAnimation();
			mProgressBar.setVisibility(View.GONE);
			refreshButton.setVisibility(View.VISIBLE);
		}
	}

	// 自动刷新
	@Override
	public void autoRefresh() {
		super.autoRefresh();
		if (mCurrentHQStockDataInfoLayout != null) {
			mCurrentHQStockDataInfoLayout.autoRefresh();
		}
	}

	/**
	 * When the resource enables it, inflates the custom right-side action bar layout and wires the
	 * add, refresh and search buttons to onMenuItemAction once inflation completes.
	 */
	public void updateActionBarMenu() {
		if (Res.getBoolean(R.bool.hq_stockinfo_action_bar_is_show_add)) {
			mActionBar.setMenuLayout(R.layout.kds_common_actionbar_right_layout, new ActionBarView.OnCompleteMenuLayoutListener() {
				@Override
				public void onCompleted(View customView) {
					// The add button's starting icon reflects whether the current stock is already
					// in the local watchlist database.
					boolean isZixuan = false;
					if (stockInfo != null) {
						isZixuan = UserStockSQLMgr.isExistStock(HQStockDataInfoFragmentActivity.this, stockInfo.stockCode, stockInfo.marketId + "");
					}
					addButton = (SVGView) customView.findViewById(R.id.sb_add);
					addButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onMenuItemAction(v);
						}
					});
					if (isZixuan) {
						addButton.a(new SvgIconDrawable(HQStockDataInfoFragmentActivity.this, R.raw.kds_action_bar_del_stock), "");
					} else {
						addButton.a(new SvgIconDrawable(HQStockDataInfoFragmentActivity.this, R.raw.kds_action_bar_add_stock), "");
					}
					refreshButton = (SVGView) customView.findViewById(R.id.sb_refresh);
					refreshButton.a(new SvgIconDrawable(HQStockDataInfoFragmentActivity.this, R.raw.abs__nav_right_refresh), null);
					refreshButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onMenuItemAction(v);
						}
					});
					// A linear interpolator keeps the refresh spin at a steady speed with no
					// easing.
					mRotateAnimation = AnimationUtils.loadAnimation(HQStockDataInfoFragmentActivity.this, R.anim.kds_refresh_rotate_loading_anim);
					mRotateAnimation.setInterpolator(new LinearInterpolator());// 不停顿
					mProgressBar = (ImageButton) customView.findViewById(R.id.sb_progressBar);
					mProgressBar.setBackgroundResource(R.drawable.kds_common_refresh_progress_btn);

					// The menu layout can finish after a network request has already started.
					// showFlag replays the progress state onto the newly created buttons. It is
					// cleared when the progress is hidden.
					if (showFlag) {
						showNetReqProgress();
					} else {
						hideNetReqProgress();
					}

					searchButton = (SVGView) customView.findViewById(R.id.sb_search);
					searchButton.a(new SvgIconDrawable(HQStockDataInfoFragmentActivity.this, R.raw.abs__nav_right_search), null);
					searchButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onMenuItemAction(v);
						}
					});
				}
			});
		}

	}

	/**
	 * Popup for the margin-buy group collected after KDS_More; its items and order come from
	 * mKdsPopRBuyShortcutViewList.
	 */
	public class RBuyPopMenu implements View.OnClickListener {

		public LinearLayout viewGroup;
		public PopupWindow popupWindow;

		public RBuyPopMenu(Context context) {
			viewGroup = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.kds_fenshi_rbuy_pop_layout, null);
			// A non-null background drawable is set so outside touches can dismiss the popup on
			// older platform versions.
			popupWindow = new PopupWindow(null, Res.getDimen(R.dimen.hq_stock_pop_menu_height), ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}

		/**
		 * Rebuilds the content on every call: a 2 px divider before each item and one after the
		 * last, with each item as tall as the anchor. For example, three items give seven
		 * children.
		 */
		public void populateContent(Context context, View parent) {
			mLocationParentRbuy = parent;
			int popHeight = mLocationParentRbuy.getMeasuredHeight();
			if (viewGroup != null) {
				if (viewGroup.getChildCount() != 0) {
					viewGroup.removeAllViews();
				}
			}

			GradientDrawable gd = new GradientDrawable();
			gd.setColor(SkinManager.getColor("skinBottomPopBgColor")); // 背景的颜色

			gd.setCornerRadius(0); // 四个角的弧度

			gd.setStroke(2, SkinManager.getColor("skinHqline"));

			viewGroup.setBackgroundDrawable(gd);

			for (int i = 0; i < mKdsPopRBuyShortcutViewList.size(); i++) {
				if (i < mKdsPopRBuyShortcutViewList.size()) {
					View view = new View(context);
					view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
					view.setBackgroundColor(SkinManager.getColor("skinHqline"));
					viewGroup.addView(view);
				}
				KdsShortcutView shortcutView = mKdsPopRBuyShortcutViewList.get(i);
				shortcutView.setBackgroundColor(SkinManager.getColor("skinBottomPopBgColor"));
				shortcutView.setTextSize(Res.getDimen(R.dimen.hq_other_grid_textsize));
				// Items reuse this menu as their click listener, so a tap runs the action and then
				// closes the popup.
				shortcutView.setOnClickListener(this);
				shortcutView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, popHeight));
				shortcutView.setTitleColor(SkinManager.getColor("skinHqOtherTextColor"));
				viewGroup.addView(shortcutView);
			}
			View view = new View(context);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
			view.setBackgroundColor(SkinManager.getColor("skinHqline"));
			viewGroup.addView(view);

			popupWindow.setContentView(viewGroup);
		}

		/**
		 * 显示popupMenu
		 */
		@SuppressLint({ "NewApi", "InlinedApi" })
		public void show() {
			if (Build.VERSION.SDK_INT == 24) {
				popupWindow.showAtLocation(mLocationParentRbuy, Gravity.TOP | Gravity.LEFT, 0, getScreenHeight()
						- measurePopupHeight(popupWindow) - mLocationParentRbuy.getMeasuredHeight());
			} else {
				popupWindow.showAtLocation(mLocationParentRbuy, Gravity.BOTTOM | Gravity.LEFT, 0, mLocationParentRbuy.getMeasuredHeight());
			}
			// Focus and outside-touch settings are applied after showing, and update() makes them
			// take effect on the visible window.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();
		}

		public void dismiss() {
			popupWindow.dismiss();
		}

		@Override
		public void onClick(View v) {
			// The tag is the config functionCode set in updateBottomBar.
			String action = (String) v.getTag();
			handleBottomAction(action);
			this.dismiss();
		}

	}

	/**
	 * Popup for the margin-sell group, filled from mKdsPopRSellShortcutViewList with the same
	 * layout rules as RBuyPopMenu.
	 */
	public class RSellPopMenu implements View.OnClickListener {

		public LinearLayout viewGroup;
		public PopupWindow popupWindow;

		public RSellPopMenu(Context context) {
			viewGroup = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.kds_fenshi_rsell_pop_layout, null);
			popupWindow = new PopupWindow(null, Res.getDimen(R.dimen.hq_stock_pop_menu_height), ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}

		public void populateContent(Context context, View parent) {
			mLocationParentRsell = parent;
			int popHeight = mLocationParentRsell.getMeasuredHeight();
			if (viewGroup != null) {
				if (viewGroup.getChildCount() != 0) {
					viewGroup.removeAllViews();
				}
			}

			GradientDrawable gd = new GradientDrawable();
			gd.setColor(SkinManager.getColor("skinBottomPopBgColor")); // 背景的颜色

			gd.setCornerRadius(0); // 四个角的弧度

			gd.setStroke(2, SkinManager.getColor("skinHqline"));

			viewGroup.setBackgroundDrawable(gd);
			for (int i = 0; i < mKdsPopRSellShortcutViewList.size(); i++) {
				if (i < mKdsPopRSellShortcutViewList.size()) {
					View view = new View(context);
					view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
					view.setBackgroundColor(SkinManager.getColor("skinHqline"));
					viewGroup.addView(view);
				}
				KdsShortcutView shortcutView = mKdsPopRSellShortcutViewList.get(i);
				shortcutView.setBackgroundColor(SkinManager.getColor("skinBottomPopBgColor"));
				shortcutView.setTextSize(Res.getDimen(R.dimen.hq_other_grid_textsize));
				shortcutView.setOnClickListener(this);
				shortcutView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, popHeight));
				shortcutView.setTitleColor(SkinManager.getColor("skinHqOtherTextColor"));
				viewGroup.addView(shortcutView);
			}
			View view = new View(context);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
			view.setBackgroundColor(SkinManager.getColor("skinHqline"));
			viewGroup.addView(view);

			popupWindow.setContentView(viewGroup);
		}

		/**
		 * 显示popupMenu
		 */
		@SuppressLint({ "InlinedApi", "NewApi" })
		public void show() {
			// Horizontal placement depends on API level. With a 1080 px wide screen: level 24 uses
			// x = 216 from the left, level 25 centres and shifts 216 px left, and other levels
			// centre and shift 108 px left.
			if (Build.VERSION.SDK_INT == 24) {
				popupWindow.showAtLocation(mLocationParentRsell, Gravity.TOP | Gravity.LEFT, (int) (getScreenWidth() * 0.2f), getScreenHeight()
						- measurePopupHeight(popupWindow) - mLocationParentRsell.getMeasuredHeight());
			} else if (Build.VERSION.SDK_INT == 25) {
				popupWindow.showAtLocation(mLocationParentRsell, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, (int) (getScreenWidth() * -0.2f),
						mLocationParentRsell.getMeasuredHeight());
			} else {
				popupWindow.showAtLocation(mLocationParentRsell, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, (int) (getScreenWidth() * -0.1f),
						mLocationParentRsell.getMeasuredHeight());
			}
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();
		}

		public void dismiss() {
			popupWindow.dismiss();
		}

		@Override
		public void onClick(View v) {
			String action = (String) v.getTag();
			handleBottomAction(action);
			this.dismiss();
		}

	}

	/**
	 * Popup for general overflow items; unlike the margin menus, its items fill the popup width
	 * and use the title text size.
	 */
	public class MorePopMenu implements View.OnClickListener {
		public LinearLayout viewGroup;
		public PopupWindow popupWindow;

		@SuppressLint("NewApi")
		public MorePopMenu(Context context) {
			viewGroup = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.kds_fenshi_more_pop_layout, null);
			popupWindow = new PopupWindow(null, Res.getDimen(R.dimen.hq_stock_pop_menu_height), ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}

		public void populateContent(Context context, View parent) {
			mLocationParent = parent;
			int popHeight = mLocationParent.getMeasuredHeight();
			if (viewGroup != null) {
				if (viewGroup.getChildCount() != 0) {
					viewGroup.removeAllViews();
				}
			}

			GradientDrawable gd = new GradientDrawable();
			gd.setColor(SkinManager.getColor("skinBottomPopBgColor")); // 背景的颜色

			gd.setCornerRadius(0); // 四个角的弧度

			gd.setStroke(2, SkinManager.getColor("skinHqline"));

			viewGroup.setBackgroundDrawable(gd);

			for (int i = 0; i < mKdsPopMoreShortcutViewList.size(); i++) {
				if (i < mKdsPopMoreShortcutViewList.size()) {
					View view = new View(context);
					view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
					view.setBackgroundColor(SkinManager.getColor("skinHqline"));
					viewGroup.addView(view);
				}
				KdsShortcutView shortcutView = mKdsPopMoreShortcutViewList.get(i);
				shortcutView.setBackgroundColor(SkinManager.getColor("skinBottomPopBgColor"));
				shortcutView.setTextSize(Res.getDimen(R.dimen.hq_other_title_textsize));
				shortcutView.setOnClickListener(this);
				shortcutView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, popHeight));
				shortcutView.setTitleColor(SkinManager.getColor("skinHqOtherTextColor"));
				viewGroup.addView(shortcutView);
			}
			View view = new View(context);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
			view.setBackgroundColor(SkinManager.getColor("skinHqline"));
			viewGroup.addView(view);
			popupWindow.setContentView(viewGroup);
		}

		/**
		 * 显示popupMenu
		 */
		@SuppressLint({ "InlinedApi", "NewApi" })
		public void show() {
			// On API level 24 it uses the top-right with x set to the full screen width, and y
			// computed as in the other menus; other levels anchor to the bottom-right, lifted by
			// the anchor's height.
			if (Build.VERSION.SDK_INT == 24) {
				popupWindow.showAtLocation(mLocationParent, Gravity.TOP | Gravity.RIGHT, getScreenWidth(), getScreenHeight()
						- measurePopupHeight(popupWindow) - mLocationParent.getMeasuredHeight());
			} else {
				popupWindow.showAtLocation(mLocationParent, Gravity.BOTTOM | Gravity.RIGHT, 0, mLocationParent.getMeasuredHeight());
			}
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();
		}

		public void dismiss() {
			popupWindow.dismiss();
		}

		@Override
		public void onClick(View v) {
			String action = (String) v.getTag();
			handleBottomAction(action);
			this.dismiss();
		}

	}

	/**
	 * 测量popupmenu的高度
	 * 
	 * @return
	 */
	public final int measurePopupHeight(PopupWindow popupWindow) {
		popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		return popupWindow.getContentView().getMeasuredHeight();
	}

	/**
	 * Screen size in pixels from the current display metrics, used for popup placement.
	 */
	public final int getScreenHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	public final int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 切换自选股
	 */
	public final void toggleUserStock() {
		// 将收藏到自选股的股票名称和代码保存在本地数据库
		boolean isDifferenceToShangzheng = Res.getBoolean(R.bool.kconfigs_is_Difference_to_shangzheng);
		String stockHuTongCode = "";
		if (isDifferenceToShangzheng) {
			if (stockInfo.stockCode.equals("999999") || stockInfo.stockCode.equals("000001")) {
				if ("2".equals(stockInfo.marketId + "")) {
					if (stockInfo.stockCode.equals("999999")) {
						String[] zixuanIndexs = { stockInfo.stockCode, "000001" };
					} else if (stockInfo.stockCode.equals("000001")) {
						String[] zixuanIndexs = { stockInfo.stockCode, "999999" };
					}
				}
			}
		}

		if (mCurrentHQStockDataInfoLayout != null) {
			int index = indexOfShortcut("KDS_ADD_USERSTOCK");
			if (index < 0 || index < 0) {
				return;
			}
			// This local variable shadows the field and takes the stock from the current layout.
			StockCacheInfo stockInfo = mCurrentHQStockDataInfoLayout.getCurrentStockInfo();
			String stockCode = stockInfo.marketId + ":" + stockInfo.stockCode;
			if (Res.getBoolean(R.bool.is_show_same_name_zhi_shu)) {
				if (stockInfo.stockCode.equals("999999") || stockInfo.stockCode.equals("000001")) {
					stockCode = stockInfo.marketId + ":" + "000001";
					stockHuTongCode = stockInfo.marketId + ":" + "999999";
				} else if (stockInfo.stockCode.equals("999998") || stockInfo.stockCode.equals("000002")) {
					stockCode = stockInfo.marketId + ":" + "000002";
					stockHuTongCode = stockInfo.marketId + ":" + "999998";
				} else if (stockInfo.stockCode.equals("999997") || stockInfo.stockCode.equals("000003")) {
					stockCode = stockInfo.marketId + ":" + "000003";
					stockHuTongCode = stockInfo.marketId + ":" + "999997";
				}
			}
			boolean result = mCurrentHQStockDataInfoLayout.addDeleteUserStock(stockHuTongCode, stockCode);
			if (result) {
				updateShortcutIcon(mCurrentHQStockDataInfoLayout.getIsAddStockFlag(), mKdsShortcutViewList.get(index));
				if (stockInfo == null) {
					return;
				}
				if (KdsUserAccount.isGuest() || Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
				} else {
					if (mCurrentHQStockDataInfoLayout.getIsAddStockFlag()) {
						UserStockReq.reqZXGTBAdd(stockCode, "自选", new UserStockRequestListener(this),
								"zxgtbAdd_" + stockCode, false);
					} else {
						// A delete also removes the paired second code on the server when one was
						// derived.
						if (isWarning) {
							return;
						}
						UserStockReq.reqZXGTBDel(stockCode, "自选", new UserStockRequestListener(this),
								"zxgtbDel_" + stockCode, false);
						if (Res.getBoolean(R.bool.is_show_same_name_zhi_shu) && !StringUtil.isEmpty(stockHuTongCode)) {
							UserStockReq.reqZXGTBDel(stockHuTongCode, "自选", new UserStockRequestListener(
									this), "zxgtbDel_" + stockHuTongCode, false);
						}
					}
				}
			}
		}
	}

	/**
	 * 切换自选股
	 */
	public final void toggleUserStockQuick() {
		// 将收藏到自选股的股票名称和代码保存在本地数据库
		if (mCurrentHQStockDataInfoLayout != null) {
			int index = indexOfShortcut("KDS_ADD_USERSTOCK");
			if (index < 0 || index < 0) {
				return;
			}
			boolean result = mCurrentHQStockDataInfoLayout.addDeleteUserStock(null, null);
			if (result) {
				updateAddButtonIcon(mCurrentHQStockDataInfoLayout.getIsAddStockFlag());
				StockCacheInfo stockInfo = mCurrentHQStockDataInfoLayout.getCurrentStockInfo();
				String stockCode = stockInfo.marketId + ":" + stockInfo.stockCode;
				if (stockInfo == null) {
					return;
				}
				if (KdsUserAccount.isGuest()) {
				} else {
					if (mCurrentHQStockDataInfoLayout.getIsAddStockFlag()) {
						UserStockReq.reqZXGTBAdd(stockCode, "自选", new UserStockRequestListener(this),
								"zxgtbAdd_" + stockCode, false);
					} else {
						UserStockReq.reqZXGTBDel(stockCode, "自选", new UserStockRequestListener(this),
								"zxgtbDel_" + stockCode, false);
					}
				}
			}
		}
	}

	/**
	 * 根据按钮的tag找到在集合的索引
	 * 
	 * @param checkTag
	 * @return
	 */
	public final int indexOfShortcut(String checkTag) {
		for (int i = 0; i < mKdsShortcutViewList.size(); i++) {
			if (((String) mKdsShortcutViewList.get(i).getTag()).equals(checkTag)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 添加自选股回调监听
	 */
	public class UserStockRequestListener extends UINetReceiveListener {
		public UserStockRequestListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int nResult, NetMsg msg) {
			super.onShowStatus(nResult, msg);
			// A non-zero result is treated as a transport-level failure. req_favors has the form
			// "market:code", so "2:000001" gives marketId "2" and stockCode "000001".
			if (nResult != 0) {
				if (msg.getProtocol() instanceof HQZXGTBDelProtocol) {// 请求错误，还原操作

					HQZXGTBDelProtocol req = (HQZXGTBDelProtocol) msg.getProtocol();

					String[] stockCodes = req.req_favors.split(":");
					String stockCode = stockCodes[1];
					String marketId = stockCodes[0];
					ToastUtils.show(HQStockDataInfoFragmentActivity.this, "删除自选股" + stockCode + "失败");
					restoreUserStock(stockCode, marketId);
				} else if (msg.getProtocol() instanceof HQZXGTBAddProtocol) {
					HQZXGTBAddProtocol req = (HQZXGTBAddProtocol) msg.getProtocol();
					String[] stockCodes = req.req_favors.split(":");
					String stockCode = stockCodes[1];
					String marketId = stockCodes[0];
					ToastUtils.show(HQStockDataInfoFragmentActivity.this, "添加自选股" + stockCode + "失败");
					removeUserStock(stockCode, marketId);
				}
			}
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol recieveProtol) {
			if (recieveProtol instanceof HQZXGTBAddProtocol) {
				HQZXGTBAddProtocol rsp = (HQZXGTBAddProtocol) recieveProtol;
				if (rsp.serverErrCode != 0) {
					String stockCode = rsp.req_favors.split(":")[1];
					String marketId = rsp.req_favors.split(":")[0];
					// 请求错误，还原操作
					if (StringUtil.isEmpty(rsp.serverMsg)) {
						ToastUtils.show(HQStockDataInfoFragmentActivity.this, "添加自选股" + stockCode + "失败");
					} else {
						ToastUtils.show(HQStockDataInfoFragmentActivity.this, rsp.serverMsg);
					}
					removeUserStock(stockCode, marketId);
				}
			} else if (recieveProtol instanceof HQZXGTBDelProtocol) {
				HQZXGTBDelProtocol rsp = (HQZXGTBDelProtocol) recieveProtol;
				if (rsp.serverErrCode != 0) {
					String[] stockCodes = rsp.req_favors.split(":");
					String stockCode = stockCodes[1];
					String marketId = stockCodes[0];
					// 请求错误，还原操作
					if (StringUtil.isEmpty(rsp.serverMsg)) {
						ToastUtils.show(HQStockDataInfoFragmentActivity.this, "删除自选股" + stockCode + "失败");
					} else {
						ToastUtils.show(HQStockDataInfoFragmentActivity.this, rsp.serverMsg);
					}
					restoreUserStock(stockCode, marketId);
				}
			}

		}
	}

	/**
	 * Deletes the stock from the local watchlist, has the layout re-read its flag, and shows the
	 * shortcut in its add state.
	 */
	public void removeUserStock(String stockCode, String marketId) {
		UserStockSQLMgr.deleteByStockCode(this, stockCode, marketId);
		mCurrentHQStockDataInfoLayout.setIsAddStockFlag();
		int index = indexOfShortcut("KDS_ADD_USERSTOCK");
		if (index >= 0) {
			updateShortcutIcon(false, mKdsShortcutViewList.get(index));
		}
	}

	/**
	 * Reinserts the stock into the "自选" group with blank optional fields, then shows the shortcut
	 * in whatever state the layout's flag now reports.
	 */
	public void restoreUserStock(String stockCode, String marketId) {
		UserStockSQLMgr.insertData(this, "", stockCode, marketId, "", "自选", "0", "", "");
		mCurrentHQStockDataInfoLayout.setIsAddStockFlag();
		int index = indexOfShortcut("KDS_ADD_USERSTOCK");
		if (index >= 0) {
			updateShortcutIcon(mCurrentHQStockDataInfoLayout.getIsAddStockFlag(), mKdsShortcutViewList.get(index));
		}
	}

	/**
	 * 更新自选股按钮
	 */
	public final void updateShortcutIcon(boolean isZX, KdsShortcutView shortcutView) {

		if (!isZX) {
			shortcutView.setImageDrawable(shortcutView.getNormalDrawable());
			shortcutView.setTitle(Res.getString(R.string.kds_hq_fenshi_add_stock));
		} else {
			shortcutView.setImageDrawable(shortcutView.getPressedDrawable());
			shortcutView.setTitle(Res.getString(R.string.kds_hq_fenshi_delete_stock));
		}

	}

	/**
	 * 更新标题栏添加/删除自选按钮图标
	 */
	public final void updateAddButtonIcon(boolean isZX) {
		// Does nothing until updateActionBarMenu has created the add button.
		if (addButton != null) {
			if (isZX) {
				addButton.a(new SvgIconDrawable(this, R.raw.kds_action_bar_del_stock), "");
			} else {
				addButton.a(new SvgIconDrawable(this, R.raw.kds_action_bar_add_stock), "");
			}
		}
	}

	/**
	 * With a missing name or code, the title is "----" at size 14. Otherwise spaces are removed
	 * from the name and the code is appended in brackets; for example "AB C" and "600000" give
	 * "ABC(600000)", styled by the name span over 0-3 and the code span over 3-11. An empty price
	 * becomes "---".
	 */
	public final void updateActionBarTitle(String stockNamePara, String stockCodePara, String stockPricePara, String stockType, String newStockMark) {

		if (stockNamePara == null || stockNamePara.equals("") || stockCodePara == null || stockCodePara.equals("")) {
			mActionBar.setTitle("----");
			mActionBar.setTitleColor(SkinManager.getColor("skinactionbar_defaultText_top_fontColor"));
			mActionBar.setTitleTextSize(14);
		} else {
			stockNamePara = stockNamePara.replace(" ", "");
			int startIndex = stockNamePara.length();
			String sumStr = stockNamePara + "(" + stockCodePara + ")";
			int endIndex = sumStr.length();
			SpannableString spannableText = new SpannableString(sumStr);
			TextAppearanceSpan appearanceUpmid = new TextAppearanceSpan(stockNamePara, 0, Res.getDimen(R.dimen.skinactionbar_top_stockname_fontSize), ColorStateList.valueOf(SkinManager.getColor("skinactionbar_defaultText_top_fontColor")),ColorStateList.valueOf(Color.TRANSPARENT));
			spannableText.setSpan(appearanceUpmid, 0, startIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//
			TextAppearanceSpan appearanceDown = new TextAppearanceSpan("(" + stockCodePara + ")", 0, Res.getDimen(R.dimen.skinactionbar_top_stockcode_fontSize), ColorStateList.valueOf(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor")),ColorStateList.valueOf(Color.TRANSPARENT));
			spannableText.setSpan(appearanceDown, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//
			mActionBar.setTitle(spannableText);
		}
		// Reads the stockInfo field rather than the parameters, so callers must set stockInfo
		// first.
		if (stockInfo.marketId == 9) {
			mActionBar.setTitleTextSize(13);
		}
		mActionBar.setSubTitleTextSize(11);
		// The left subtitle mark comes from the stock type and new-stock flag, and is blank when
		// StockMarkUtil returns null.
		CharSequence title = StockMarkUtil.getTitleMarkChar(stockType, "", newStockMark);
		if (title != null) {
			mActionBar.setSubTitleLeft(title);
		} else {
			mActionBar.setSubTitleLeft("");
		}
		mActionBar.setSubTitleLeftMark("");
		if (StringUtil.isEmpty(stockPricePara)) {
			stockPricePara = "---";
		}
		mActionBar.setSubtitle(stockPricePara);
		mActionBar.setSubtitleColor(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor"));
	}

	// 根据自选股状态更新添加按钮和底部栏
	public final void refreshAddStockState() {
		boolean isZX = false;
		if (stockInfo != null && stockInfo.stockCode != null) {
			isZX = UserStockSQLMgr.isExistStock(HQStockDataInfoFragmentActivity.this, stockInfo.stockCode, stockInfo.marketId + "");
			if (addButton != null) {
				if (isZX) {
					addButton.a(new SvgIconDrawable(this, R.raw.kds_action_bar_del_stock), "");
				} else {
					addButton.a(new SvgIconDrawable(this, R.raw.kds_action_bar_add_stock), "");
				}
			}
			KdsMyfootprintSQLMgr.insertData(HQStockDataInfoFragmentActivity.this, stockInfo.stockCode, stockInfo.stockName, stockInfo.marketId + "");
		}

		int count = mBottomBarLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View shortcutView = (View) mBottomBarLayout.getChildAt(i);
			// Every child of the bar is expected to carry a tag.
			if (shortcutView.getTag().equals("KDS_ADD_USERSTOCK")) {
				if (shortcutView instanceof KdsShortcutView) {
					updateShortcutIcon(isZX, (KdsShortcutView) shortcutView);
				}
			}
		}
	}

	/**
	 * Dispatches a config functionCode. Trade codes go to the current layout, popup codes open
	 * their menus anchored on the bottom action bar, and info codes open other screens.
	 * Margin-trading codes act only when that resource is enabled.
	 */
	public final void handleBottomAction(String actionId) {
		if ("KDS_Sell".equals(actionId) || "KDS_Buy".equals(actionId) || "KDS_CheDan".equals(actionId) || "KDS_RZRQ_WTCD".equals(actionId)
				|| "KDS_GGQQ_KC".equals(actionId) || "KDS_GGQQ_PC".equals(actionId)) {
			// 加载交易功能
			mCurrentHQStockDataInfoLayout.loadJiaoyiFun(actionId);
		} else if ("KDS_More".equals(actionId)) {
			if (mMorePopMenu == null) {
				mMorePopMenu = new MorePopMenu(this);
			}
			mMorePopMenu.populateContent(this, findViewById(R.id.abs__bottom_action_bar));
			mMorePopMenu.show();
		} else if ("KDS_ADD_USERSTOCK".equals(actionId)) {
			// 添加自选股
			isWarning = false;
			toggleUserStock();
		} else if ("KDS_Share".equals(actionId)) {
			sharePopMenu = new SharePopMenu(this);
			sharePopMenu.show(mBottomBarLayout);
		} else if ("KDS_Diagnose".equals(actionId)) {// 股票诊断
			Bundle bundle = new Bundle();
			bundle.putString("TitleText", "个股诊断");
			bundle.putString("StockCode", stockInfo.stockCode);
			KActivityMgr.switchWindow(HQStockDataInfoFragmentActivity.this, F10DiagnoseActivity.class, bundle, false);
		} else if ("KDS_Stock_Serach".equals(actionId)) {
			Intent intent = new Intent();
			// The H5 page URL is the server address of the connection built for type 204, plus a
			// fixed path and the stock code.
			intent.putExtra("key_h5url", ConnInfo.newConnectionInfoSockePost(204, "", false).getServerInfo().getAddress() + "/h5app/index.html#multi/" + stockInfo.stockCode);
			intent.setClass(HQStockDataInfoFragmentActivity.this, TouguShowH5Activity.class);
			HQStockDataInfoFragmentActivity.this.startActivity(intent);
		} else if ("KDS_WarningSet".equals(actionId)) {
			// The warning screen receives its data through the shared ViewParams.bundle, not an
			// intent bundle.
			ViewParams.bundle.putBoolean("isModified", false);
			ViewParams.bundle.putString("HQ_STOCKCODE", stockInfo.stockCode);
			ViewParams.bundle.putInt("HQ_MARKETID", stockInfo.marketId);
			ViewParams.bundle.putString("HQ_STOCKTYPE", String.valueOf(stockInfo.stockType));
			ViewParams.bundle.putInt("warningFlag", 1);
			KActivityMgr.switchWindow(HQStockDataInfoFragmentActivity.this, GPYJActivity.class, null, 0, false);
		} else if (Res.getBoolean(R.bool.is_show_margin_trading)) {
			if ("KDS_Margin_Trading".equals(actionId)) {
				KdsAgentMgr.onEvent(HQStockDataInfoFragmentActivity.this, "mode_hangqing_KDS_Margin_Trading");
				// Switching mode persists the choice and rebuilds the bar; the category moves
				// between STOCK_USER and STOCK_RZRQ, so the early return in updateBottomBar does
				// not block the rebuild.
				isTrading = false;
				SharedPreferenceUtils.setPreference(pName, "isClickKDS_Margin_Trading", Boolean.valueOf(true));
				updateBottomBar(false);
			} else if ("KDS_Regular_Way".equals(actionId)) {
				KdsAgentMgr.onEvent(HQStockDataInfoFragmentActivity.this, "mode_hangqing_KDS_Regular_Way");
				isTrading = true;
				SharedPreferenceUtils.setPreference(pName, "isClickKDS_Margin_Trading", Boolean.valueOf(false));
				updateBottomBar(false);
			} else if ("KDS_RBuy".equals(actionId)) {
				if (mRbuyPopMenu == null) {
					mRbuyPopMenu = new RBuyPopMenu(this);
				}
				mRbuyPopMenu.populateContent(this, findViewById(R.id.abs__bottom_action_bar));
				mRbuyPopMenu.show();
			} else if ("KDS_RSell".equals(actionId)) {
				if (mRsellPopMenu == null) {
					mRsellPopMenu = new RSellPopMenu(this);
				}
				mRsellPopMenu.populateContent(this, findViewById(R.id.abs__bottom_action_bar));
				mRsellPopMenu.show();
			} else if (("KDS_RZRQ_PTMR").equals(actionId) || ("KDS_RZRQ_RZMR").equals(actionId) || ("KDS_RZRQ_PTMC").equals(actionId)
					|| ("KDS_RZRQ_RQMC").equals(actionId) || ("KDS_RZRQHuanQuan").equals(actionId) || ("KDS_RZRQHuanKuan").equals(actionId)) {

				mCurrentHQStockDataInfoLayout.loadJiaoyiFun(actionId);

			}
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * 刷新国债逆回购标志位
	 */
	public final void refreshTreasuryBonds() {
		if (stockInfo != null) {
			short stokType = stockInfo.stockType;
			if (530 == stokType) {
				SysConfigs.setTreasuryBondsReverse(true);
			} else {
				SysConfigs.setTreasuryBondsReverse(false);
			}
		}

	}

	/**
	 * 刷新PHJY股票标志位
	 */
	public final void refreshPHJYStock() {
		if (stockInfo != null) {
			short stokType = stockInfo.stockType;
			if (38 == stokType || 128 == stokType || 129 == stokType) {
				SysConfigs.setIsPHJYStock(true);
			} else {
				SysConfigs.setIsPHJYStock(false);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		SysConfigs.setTreasuryBondsReverse(false);
		SysConfigs.setIsPHJYStock(false);
	}

	/**
	 * 引导页
	 */
	public final void showFsGuide() {
		boolean isShow = SharedPreferenceUtils.getPreference("PNAME_MY_STOCK", "KEY_FS_INDIC", Boolean.valueOf(!Res.getBoolean(R.bool.showFirstIndicateView))).booleanValue();
		if (!isShow) {
			SharedPreferenceUtils.setPreference("PNAME_MY_STOCK", "KEY_FS_INDIC", Boolean.valueOf(true));
			GuideImagePopup guideImagePopup = new GuideImagePopup(this, new int[] { R.drawable.hq_fs_image_guide, R.drawable.hq_fs_image_guide_2 });
			guideImagePopup.show();
		}
	}

	@Override
	public void onClickSwitchItem(View selectedItem, int position) {
		String functionCode = (String) selectedItem.getTag();
		handleBottomAction(functionCode);
	}

	public FloatWindowManager floatWindowManager;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		LogUtil.debug("tag", "onWindowFocusChanged onWindowFocusChanged:" + this);
		if (hasFocus) {
			try {
				if (Res.getBoolean(R.bool.kconfigs_isShow_YouWen_Entry) && !floatWindowManager.isWindowShowing()) {
					Intent intent = new Intent(this, FloatWindowService.class);
					intent.putExtra("layoutResId", R.layout.kds_float_window_small);
					intent.putExtra("rootLayoutId", R.id.small_window_layout);
					OriginalContext.getContext().startService(intent);
					mActionBar.getActionBarView().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							floatWindowManager.setActivity(HQStockDataInfoFragmentActivity.this);
						}
					}, 600);
					mActionBar.showRefreshButton();
				}

				if (mCurrentHQStockDataInfoLayout != null) {
					mCurrentHQStockDataInfoLayout.installMainView();
				}
				mBottomBarLayout.postDelayed(mScroolRefreshRunnable, 10);
			} catch (Exception e) {
				Log.e("HQStockDataInfoFragAct", e.getMessage());
			}
		}
	}

}
