/*
 * Shows a news screen: a top tab bar over a ViewPager, one pull-to-refresh news list per tab,
 * built from server-side page configuration. loadTabConfig turns the configured news function list
 * into parallel per-tab arrays and views; when there are more than five entries, only the first
 * four become list tabs and the rest go to a fifth "更多" page run by MoreViewLoader. Switching
 * pages or tabs, pull gestures, resume and refresh all set paging and merge state, then call req.
 * req sends the request, and a NewsNetListener bound to the requesting tab merges the reply into
 * allDatas, redraws that tab's NewsListAdapter and caches the rows as JSON. Skin and language
 * listeners restyle the bar and rebuild the tabs in place.
 */
package kds.szkingdom.zx.android.phone;

import android.support.v4.view.PagerAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import c.m.b.b.ToastUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.ActionBarEventMgr;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import kds.fennovik.zx.android.phone.BaseZXSherlockFragment;
import kds.szkingdom.android.phone.util.DensityUtil;
import com.fennovik.android.phone.utils.KdsCache;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.ZXDataUtils;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXListProtocol;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.fennovik.framework.view.TopTabBar;
import com.fennovik.modeZX.android.phone.R;

import feature.app.newstock.ui.page.NewStockNewsFragment;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kds.fennovik.commons.android.config.ConfigsUtil;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.zx.android.view.KDS_ZXBaseView;

import org.json.JSONException;
import org.json.JSONObject;

public class KdsZXSherlockFragment extends BaseZXSherlockFragment
		implements TopTabBar.OnClickItemSwitchListener, LanguageUtils.LanguageChangeListener,
		SkinManager.OnSkinChangeListener {

	/**
	 * Tab bar whose clicks arrive in onClickItemSwitch; onPageSelected keeps it in step with the
	 * pager.
	 */
	public TopTabBar mTopTabBar;
	// 点击切换索引
	public int mCurrentShowItem = 0;
	/**
	 * Per-tab functionCode values from the config; the "KDS_News_ZiXuan" key makes req fetch news
	 * for the user's stocks.
	 */
	public String funkey[];// 功能键
	public String titleStrArray[]; // title
	/**
	 * Per-tab webUrl values from the config, passed to ZXReq.reqZX as the request key.
	 */
	public String reqKey[];
	/**
	 * Pager pages indexed by tab; in the more layout, index 4 holds the MoreViewLoader rather than
	 * a KDS_ZXBaseView.
	 */
	public View[] mChildStockView; // 每个页签的子视图
	public boolean tab_isLoadFinish[];// 对应tab是否获取过数据了
	public NewsListAdapter adapter[];
	/**
	 * Rows currently shown per tab, each row being {formatted time, title, title id}; a null entry
	 * means the tab shows nothing.
	 */
	public String allDatas[][][] = new String[0][0][0];
	/**
	 * Rows from the most recent reply per tab, before merging into allDatas.
	 */
	public String datas[][][] = new String[0][0][0];
	/**
	 * Rows kept for appending: a non-null entry makes the next reply be appended after it, while
	 * null makes the next reply replace or overwrite allDatas.
	 */
	public String tempDatas[][][] = new String[0][0][0];
	/**
	 * Inclusive row range per tab sent with each request; 0..19 is the first page of 20 rows.
	 */
	public int startIndexs[] = {};
	public int endIndexs[] = {};
	/**
	 * True once the config has more than five entries, so that only indexes 0..3 are list tabs and
	 * index 4 is the "更多" page.
	 */
	public boolean isShowMore = false;
	public ViewPager mTopTabBarPager;
	public RelativeLayout rl_vp_root;
	public NewStockNewsFragment newStockNewsFragment;

	public MoreViewLoader moreViewLoader; // 更多功能页面控制器

	public KdsCache kdsCache;
	public boolean[] isCache;

	/**
	 * Title ids the user has opened, per tab index, used by NewsListAdapter to draw read rows and
	 * saved through saveClickListToCache.
	 */
	public HashMap<Integer, ArrayList<String>> clickList = new HashMap<Integer, ArrayList<String>>();

	/**
	 * Read by onSuccess: when true and the tab already has 20 or more rows, new rows overwrite
	 * rows in place instead of replacing the list.
	 */
	public boolean isRefresh = false;
	public LanguageUtils languageUtils;
	/**
	 * Last tab index the user picked; unlike mCurrentShowItem it can be 4 for the "更多" page, which
	 * makes refresh skip the request.
	 */
	public int mselectedItem = 0;// 记录点击的哪一项
	/**
	 * Pager position from onPageSelected; onResumeInit skips re-initialising the tabs while it is
	 * 4.
	 */
	public int tabIndex;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Handles a tab-bar click. In the more layout, index 4 leaves mCurrentShowItem at the last
	 * list tab, so the final two lines rebind that tab's adapter instead of indexing past the four
	 * adapters.
	 */
	@Override
	public void onClickItemSwitch(int selectedItem) {
		mselectedItem = selectedItem;
		if (this.isShowMore) {
			if (selectedItem < 4) {
				mCurrentShowItem = selectedItem;
			} else {
				moreViewLoader.applySkin();
			}
		} else {
			mCurrentShowItem = selectedItem;
		}
		if (null != mTopTabBarPager) {
			// Moving the pager also fires onPageSelected, which sends the request for the new tab.
			mTopTabBarPager.setCurrentItem(selectedItem);
		}
		adapter[mCurrentShowItem].setDatas(allDatas[mCurrentShowItem]);
		adapter[mCurrentShowItem].notifyDataSetChanged();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (Res.getBoolean(R.bool.is_show_refresh)) {
			this.mActionBar.hideSearchButton();
			this.mActionBar.showRefreshButton();
		} else {
			ActionBarEventMgr
					.getInitialize()
					.setOptionsMenu(
							this.getSherlockActivity(),
							Res.getInteger(R.integer.kds_zx_sherlock_right_bar));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.zx_abs__top_switch_bar_widget,
				container, false);
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the listener that onViewCreated registered, so language changes no longer reach a
		// destroyed fragment.
		if (languageUtils != null) {
			languageUtils.removeLanguageChangeListener(this);
		}
	}

	/**
	 * 模式切换
	 */
	@Override
	public void onLanguageChange() {
		this.loadTabConfig();
		if (mTopTabBarPager != null) {
			mTopTabBarPager.setAdapter(new GuangGaoAdapter());
		}
	}

	@Override
	public void onMenuItemAction(View v) {
		super.onMenuItemAction(v);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Does nothing unless the host activity reports this fragment as its current page.
		if (!(((KingDomFragmentActivity) this.getSherlockActivity())
				.getCurrentFragmentClassName() instanceof KdsZXSherlockFragment))
			return;

		Intent curWindos = this.getIntent();

		if (curWindos != null) {
			
			// When opened with the "isHQfrom" flag, selects the first tab whose title is the
			// simplified or traditional Chinese name of the watch-list news tab.
			if (curWindos.getBooleanExtra("isHQfrom", false)) {
				// 自选资讯标签默认选中
				for (int i = 0, length = this.titleStrArray.length; i < length; i++) {
					String title = this.titleStrArray[i];
					if("自选资讯".equals(title) || "自選資訊".equals(title)){
						mTopTabBarPager.setCurrentItem(i);
						break;
					}
				}
			}
		}

		// Always ends by reloading the current tab through refresh.
		refresh();
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		SkinManager.getInstance(mActivity);
		SkinManager.setOnSkinChangeListener(this);

		if (!(((KingDomFragmentActivity) this.getSherlockActivity())
				.getCurrentFragmentClassName() instanceof KdsZXSherlockFragment))
			return;
		// Passing null applies colours without making the list adapters redraw.
		onSkinChanged(null);
		mActionBar.show();
		mActionBar.setLeftText(" ");

		String functionCode = "KDS_News";
		
		// Looks for the "KDS_News" entry in the common tab-bar config to title the action bar.
		// Entries before the match set the default "资讯" title, which the match then overwrites;
		// with no match or no config the default stays.
		List<Map<String, String>> tabConfig = JsonConfigsParser
				.getJsonConfigInfo(OtherPageConfigsManager
						.getInstance().getConfig(),
						"KDS_Common_Tabbar", new String[] {
								"functionCode",
								"simpleName",
								"traditionalName",
								"iconUrlNor",
								"iconUrlSel" });
		if (tabConfig != null && tabConfig.size() > 0) {
			for (Map<String, String> map : tabConfig) {
				if (functionCode.equals(map.get("functionCode"))) {
					if (Res.getBoolean(R.bool.is_hide_zx_title)) {
						this.mActionBar.hide();
					} else {
						this.mActionBar.resetTitleToDefault();
						this.mActionBar
								.setTitle(LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? map
										.get("traditionalName") : map
										.get("simpleName"));
					}
					break;
				} else {
					this.mActionBar.resetTitleToDefault();
					this.mActionBar.setTitle("资讯");
				}
			}
		} else {
			this.mActionBar.resetTitleToDefault();
			this.mActionBar.setTitle("资讯");
		}

		mActionBar.hideIcon();
		if (Res.getBoolean(R.bool.is_web_new)) {
			this.mActionBar.hide();
		}
		this.onUpdateActivityUi(ConfigsUtil
				.getMainBottomConfigIndex(functionCode));

		// With no page config at all, the tab titles are left as they were.
		if (OtherPageConfigsManager.getInstance().getConfig() == null
				|| OtherPageConfigsManager.getInstance().getConfig().equals("")) {
			return;
		}
		// The watch-list news function list is preferred; the general news list is used only when
		// the first is missing or empty.
		List<Map<String, String>> newsData = JsonConfigsParser.getJsonConfigInfo(
						OtherPageConfigsManager.getInstance().getConfig(),
						"KDS_Self_News_FunctionList", new String[] {
								"functionCode", "simpleName",
								"traditionalName", "webUrl" });
		
		if (newsData == null || newsData.size()==0) {
			newsData = JsonConfigsParser
					.getJsonConfigInfo(OtherPageConfigsManager.getInstance()
							.getConfig(), "KDS_News_FunctionList",
							new String[] { "functionCode",
									"simpleName",
									"traditionalName",
									"webUrl" });
		}
		
		// Refreshes only the titles, in the current language. With more than five entries it
		// rewrites indexes 0..3 in the five-slot array that loadTabConfig already built, so slot 4
		// keeps "更多".
		int size = newsData != null ? newsData.size() : 0;
		if (size <= 5) {
			this.titleStrArray = new String[size];
			for (int i = 0; i < size; i++) {
				Map<String, String> map = newsData.get(i);
				this.titleStrArray[i] = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? map
						.get("traditionalName") : map
						.get("simpleName");
			}
		} else {
			for (int i = 0; i < 4; i++) {
				Map<String, String> map = newsData.get(i);
				this.titleStrArray[i] = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? map
						.get("traditionalName") : map
						.get("simpleName");
			}
		}
		
		// Text colour depends on two config flags: hidden title uses the skin's tab-bar colours,
		// the web-new style uses plain white, and otherwise the skin's news tab text colour.
		if(Res.getBoolean(R.bool.is_hide_zx_title)){
			mTopTabBar.setBackgroundColor(SkinManager.getColor("zx_titleStrArray_actionbar_color"));
			mTopTabBar.setTextColor(SkinManager.getColor("zx_titleStrArray_color"));
		}else if(Res.getBoolean(R.bool.is_web_new)){
			mTopTabBar.setTextColor(Res.getColor(R.color.white));
		}else {
			mTopTabBar.setTextColor(SkinManager
					.getColor("skinZiXunTabTextColor"));
		}
		// Re-initialises the tabs with the stored selection unless the pager is on the "更多" page.
		if(tabIndex!=4){
			mTopTabBar.initTabs(this, titleStrArray.length, titleStrArray,
					mCurrentShowItem);
			// 设置TopTabBar的参数
			mTopTabBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * TopTabBar 背景内容适配
	 */
	@Override
	public void onSkinChanged(String skinName) {
		if (Res.getBoolean(R.bool.is_web_new)) {
			mTopTabBar.setLineColor(SkinManager.getColor("hpMode_divider_color"));
			mTopTabBar.setIndicatorColor(SkinManager.getColor("topTabIndicatorColor"));
			mTopTabBar.setTabTextSelectedColor(SkinManager.getColor("topTabTextSelectedColor"));
			mTopTabBar.setBackgroundColor(SkinManager.getColor("actionBarBackgoundColor"));
		} else {
			mTopTabBar.setIndicatorColor(SkinManager
					.getColor("skinZiXunTabIndicatorColor"));
			mTopTabBar.setTextColor(SkinManager
					.getColor("skinZiXunTabTextColor"));
			mTopTabBar.setTabTextSelectedColor(SkinManager
					.getColor("skinZiXunTabTextSelectedColor"));
			mTopTabBar.setBackgroundColor(SkinManager
					.getColor("skinZiXunContentBg"));
		}

		if (mActionBar != null) {
			mActionBar.setBackgroundColor(SkinManager.getColor("skinactionBarBackgoundColor"));
			mActionBar.setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));
		}

		if (rl_vp_root != null) {
			rl_vp_root.setBackgroundColor(SkinManager
					.getColor("skinZiXunListItemBg"));
		}

		if (moreViewLoader != null) {
			moreViewLoader.applySkin();
		}
		
		// 当时换肤的时候,更新列表 
		if(!TextUtils.isEmpty(skinName) && adapter != null){
			int length = adapter.length;
			for(int i = 0; i < length;i++){
				if(adapter[i] != null){
					adapter[i].notifyDataSetChanged();
				}
			}
		}
	}

	@SuppressLint("NewApi")
	public final void loadTabConfig() {
		// With no page config this returns early and keeps any arrays built before.
		if (OtherPageConfigsManager.getInstance().getConfig() == null
				|| OtherPageConfigsManager.getInstance().getConfig().equals("")) {
			return;
		}
		List<Map<String, String>> newsData = JsonConfigsParser.getJsonConfigInfo(
				OtherPageConfigsManager.getInstance().getConfig(),
				"KDS_Self_News_FunctionList", new String[] {
						"functionCode", "simpleName",
						"traditionalName", "webUrl" });
		
		
		if (newsData == null|| newsData.size()==0) {
			newsData = JsonConfigsParser
					.getJsonConfigInfo(OtherPageConfigsManager.getInstance()
							.getConfig(), "KDS_News_FunctionList",
							new String[] { "functionCode",
									"simpleName",
									"traditionalName",
									"webUrl" });
		}
		int size = newsData != null ? newsData.size() : 0;
		if (size <= 5) {
			funkey = new String[newsData.size()];
			reqKey = new String[newsData.size()];
			titleStrArray = new String[newsData.size()];
			mChildStockView = new View[newsData.size()];
			tab_isLoadFinish = new boolean[newsData.size()];
			adapter = new NewsListAdapter[newsData.size()];
			startIndexs = new int[newsData.size()];
			endIndexs = new int[newsData.size()];
			datas = new String[newsData.size()][0][0];
			allDatas = new String[newsData.size()][0][0];
			tempDatas = new String[newsData.size()][0][0];
			// isCache is sized to size here, while the other arrays use newsData.size(); the two
			// counts are the same in this branch.
			isCache = new boolean[size];
			for (int i = 0; i < newsData.size(); i++) {
				Map<String, String> map = newsData.get(i);
				funkey[i] = map.get("functionCode");
				reqKey[i] = map.get("webUrl");
				titleStrArray[i] = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? map
						.get("traditionalName") : map
						.get("simpleName");
				tab_isLoadFinish[i] = false;
				isCache[i] = false;
				startIndexs[i] = 0;
				endIndexs[i] = 19;
				clickList.put(i, new ArrayList<String>());
				KDS_ZXBaseView itemView = new KDS_ZXBaseView(mActivity);
				PullToRefreshListView listView = itemView.getListView();

				// Both gestures act on mCurrentShowItem at the time of the gesture, not on the
				// loop index, since that is the tab the user is looking at.
				listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-down starts over: clearing tempDatas and setting isRefresh to false
						// makes onSuccess replace the list with rows 0..19.
						tempDatas[mCurrentShowItem] = null;
						startIndexs[mCurrentShowItem] = 0;
						endIndexs[mCurrentShowItem] = 19;
						isCache[mCurrentShowItem] = false;
						isRefresh = false;
						reqData(true);
						LogUtil.debug(
								"OnRefreshListener",
								"onPullDownToRefresh and stratIndex = "
										+ startIndexs[mCurrentShowItem]
										+ ", endIndex = "
										+ endIndexs[mCurrentShowItem]);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-up asks for the next 20 rows after the current end, e.g. 0..19
						// becomes 20..39. tempDatas still holds the shown rows, so onSuccess
						// appends the reply.
						startIndexs[mCurrentShowItem] = endIndexs[mCurrentShowItem] + 1;
						endIndexs[mCurrentShowItem] = endIndexs[mCurrentShowItem] + 20;
						isRefresh = false;
						reqData(true);
						LogUtil.debug(
								"OnRefreshListener",
								"onPullDownToRefresh and stratIndex = "
										+ startIndexs[mCurrentShowItem]
										+ ", endIndex = "
										+ endIndexs[mCurrentShowItem]);
					}
				});
				adapter[i] = new NewsListAdapter(mActivity);
				listView.setAdapter(adapter[i]);
				mChildStockView[i] = itemView;
				// Opening an item records its title id as read, recolours the tapped row at once,
				// and opens the detail screen with the id under "KDS_ZX_TITLE_ID".
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (allDatas == null || allDatas.length == 0) {
							return;
						} else {
							// position - 1 maps the list position to the data row, so the first
							// data row is at list position 1. Each tap appends the id again, so
							// duplicates can build up in the click list.
							clickList.get(
									mCurrentShowItem).add(
									allDatas[mCurrentShowItem][position - 1][2]);
							saveClickListToCache(clickList
									.get(mCurrentShowItem));
							TextView txt_title = (TextView) view
									.findViewById(R.id.txt_zx_title);
							TextView txt_time = (TextView) view
									.findViewById(R.id.txt_zx_time);
							// 点击后的颜色
							txt_title
									.setTextColor(Res
											.getColor(R.color.listmaintitleColor_read));
							txt_time.setTextColor(Res
									.getColor(R.color.timeColor_read));

							Bundle bundle = new Bundle();
							bundle.putString(
									"KDS_ZX_TITLE_ID",
									allDatas[mCurrentShowItem][position - 1][2]);

							KActivityMgr
									.switchWindow(
											(ISubTabView) mActivity,
											ZXDetailSherlockFragmentActivity.class,
											bundle, false);
						}
					}
				});
			}
		} else {
			// More layout: funkey and reqKey are sized to every entry but only indexes 0..3 are
			// filled; per-tab list state has four slots and the title and page arrays have five.
			this.isShowMore = true;
			funkey = new String[newsData.size()];
			reqKey = new String[newsData.size()];
			titleStrArray = new String[5];
			mChildStockView = new View[5];
			tab_isLoadFinish = new boolean[4];
			adapter = new NewsListAdapter[4];
			startIndexs = new int[4];
			endIndexs = new int[4];
			datas = new String[4][0][0];
			allDatas = new String[4][0][0];
			tempDatas = new String[4][0][0];
			isCache = new boolean[4];
			for (int i = 0; i < 4; i++) {
				Map<String, String> map = newsData.get(i);
				funkey[i] = map.get("functionCode");
				reqKey[i] = map.get("webUrl");
				titleStrArray[i] = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? map
						.get("traditionalName") : map
						.get("simpleName");
				tab_isLoadFinish[i] = false;
				isCache[i] = false;
				startIndexs[i] = 0;
				endIndexs[i] = 19;
				clickList.put(i, new ArrayList<String>());
				KDS_ZXBaseView itemView = new KDS_ZXBaseView(mActivity);
				PullToRefreshListView listView = itemView.getListView();

				listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						tempDatas[mCurrentShowItem] = null;
						startIndexs[mCurrentShowItem] = 0;
						endIndexs[mCurrentShowItem] = 19;
						isRefresh = false;
						reqData(true);
						LogUtil.debug(
								"OnRefreshListener",
								"onPullDownToRefresh and stratIndex = "
										+ startIndexs[mCurrentShowItem]
										+ ", endIndex = "
										+ endIndexs[mCurrentShowItem]);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						startIndexs[mCurrentShowItem] = endIndexs[mCurrentShowItem] + 1;
						endIndexs[mCurrentShowItem] = endIndexs[mCurrentShowItem] + 20;
						isRefresh = false;
						reqData(true);
						LogUtil.debug(
								"OnRefreshListener",
								"onPullDownToRefresh and stratIndex = "
										+ startIndexs[mCurrentShowItem]
										+ ", endIndex = "
										+ endIndexs[mCurrentShowItem]);
					}
				});
				adapter[i] = new NewsListAdapter(mActivity);
				listView.setAdapter(adapter[i]);
				mChildStockView[i] = itemView;
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (allDatas == null || allDatas.length == 0) {
							return;
						} else {
							clickList.get(
									mCurrentShowItem).add(
									allDatas[mCurrentShowItem][position - 1][2]);
							saveClickListToCache(clickList
									.get(mCurrentShowItem));
							TextView txt_title = (TextView) view
									.findViewById(R.id.txt_zx_title);
							TextView txt_time = (TextView) view
									.findViewById(R.id.txt_zx_time);
							// 点击后的颜色
							txt_title
									.setTextColor(Res
											.getColor(R.color.listmaintitleColor_read));
							txt_time.setTextColor(Res
									.getColor(R.color.timeColor_read));

							Bundle bundle = new Bundle();
							LogUtil.debug("KdsZXListBaseSherlockFragment",
									"KDS_ZX_TITLE_ID = "
											+ allDatas[mCurrentShowItem][position - 1][2]);

							bundle.putString(
									"KDS_ZX_TITLE_ID",
									allDatas[mCurrentShowItem][position - 1][2]);

							// The detail activity is named here by its fully qualified class name
							// string rather than by class object.
							KActivityMgr
									.switchWindow(
											(ISubTabView) mActivity,
											"kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity",
											bundle, false);
						}
					}
				});
			}
			// The fifth tab title is fixed to "更多" in every language.
			titleStrArray[4] = "更多";

			// Each more-page row is {title in the current language, functionCode, webUrl}, taken
			// from entries 4 and beyond.
			String data[][] = new String[newsData.size() - 4][3];
			for (int i = 0; i < data.length; i++) {
				Map<String, String> map = newsData.get(i + 4);
				System.out
						.println(LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? map
								.get("traditionalName") : map
								.get("simpleName"));
				data[i][0] = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? map
						.get("traditionalName") : map
						.get("simpleName");
				data[i][1] = map.get("functionCode");
				data[i][2] = map.get("webUrl");
			}
			moreViewLoader.bindData(this, data);
			mChildStockView[4] = moreViewLoader;

		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		moreViewLoader = new MoreViewLoader(mActivity);
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		mTopTabBar = (TopTabBar) view.findViewById(R.id.topTabBar);

		this.loadTabConfig();
		mTopTabBar.setTextColor(Res.getColor(R.color.white));

		mTopTabBar.initTabs(this, titleStrArray.length, titleStrArray,
				mCurrentShowItem);
		// 设置TopTabBar的参数
		mTopTabBar.setVisibility(View.VISIBLE);
		mTopTabBar.setIndicatorViewWidth(DensityUtil.dip2px(
				mTopTabBar.getContext(), 56f));

		rl_vp_root = (RelativeLayout) view.findViewById(R.id.rl_vp_root);
		mTopTabBarPager = (ViewPager) view.findViewById(R.id.wcv_pager);
		// Keeping as many offscreen pages as there are tabs means the pager holds on to every
		// tab's view instead of destroying and re-adding it.
		mTopTabBarPager.setOffscreenPageLimit(titleStrArray.length);
		GuangGaoAdapter ggAdapter = new GuangGaoAdapter();
		mTopTabBarPager.setAdapter(ggAdapter);
		mTopTabBarPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			// Keeps the tab bar in step with swipes, logs a usage event per function key, and for
			// a list tab clears its append buffer and start index before requesting; endIndexs is
			// kept, so the request covers rows 0 through the tab's current end. The "更多" page only
			// reapplies its skin.
			@Override
			public void onPageSelected(int position) {
				mTopTabBar.setCurrentTab(position);
				tabIndex = position;
				mselectedItem = position;
				if (!StringUtil.isEmpty(funkey[position])) {

					KdsAgentMgr.onEvent(mActivity,	"mode_zixun_" + funkey[position]);
				}
				if (isShowMore) {
					if (position < 4) {
						mCurrentShowItem = position;
						tempDatas[mCurrentShowItem] = null;
						startIndexs[mCurrentShowItem] = 0;
						reqData(false);
					} else {
						moreViewLoader.applySkin();
					}
				} else {
					mCurrentShowItem = position;
					tempDatas[mCurrentShowItem] = null;
					startIndexs[mCurrentShowItem] = 0;
					reqData(false);
				}
			}
		});
		mTopTabBarPager.setCurrentItem(0);
		
		// kdsCache is used by req and both save methods, so it must be set before any request
		// callback runs.
		kdsCache = KdsCache.get(mActivity);

	}

	/**
	 * Holds the row views that NewsListAdapter caches in each recycled row's tag.
	 */
	public class ViewHolder {
		public TextView txt_title;
		public TextView txt_time;
		public View zx_divider;
	}

	/**
	 * Delegates to req. How the reply is merged depends on the isRefresh field and tempDatas,
	 * which the callers set beforehand.
	 */
	public final void reqData(boolean isRefresh) {

		req();

	}

	/**
	 * Requests the current tab's rows startIndexs..endIndexs. The listener is bound to the tab
	 * index now, so a late reply still lands in the tab that asked. Every path that does not
	 * return early shows the progress indicator, which the listener's callbacks hide.
	 */
	public final void req() {
		NewsNetListener listener = new NewsNetListener(mActivity,
				mCurrentShowItem);
		if (StringUtil.isEmpty(funkey[mCurrentShowItem])) {
			ToastUtils.show(mActivity, "错误：中台没有配置功能键！");
			return;
		}

		// The watch-list news tab needs the user's stock codes. With none saved, it clears that
		// tab's cached JSON and rows, ends the pull animation and shows a notice instead of
		// sending a request.
		if (funkey[mCurrentShowItem].equals("KDS_News_ZiXuan")) {

			String stockCode = UserStockSQLMgr.selectStockCodes_Market(mActivity);
			if (StringUtil.isEmpty(stockCode)) {
				kdsCache.remove(funkey[mCurrentShowItem]);
				allDatas[mCurrentShowItem] = null;
				this.adapter[mCurrentShowItem]
						.setDatas(allDatas[mCurrentShowItem]);
				this.adapter[mCurrentShowItem].notifyDataSetChanged();
				((KDS_ZXBaseView) this.mChildStockView[mCurrentShowItem])
						.getListView().onRefreshComplete();
				KdsToast.showMessage(mActivity,
						Res.getString(R.string.kds_zx_null_stock));
				return;
			}
			LogUtil.debug("KdsZXSherlockFragment", "请求自选股资讯，stockCode= " + stockCode);
			ZXReq.reqZXG(startIndexs[mCurrentShowItem], endIndexs[mCurrentShowItem],
					stockCode, listener);

		} else {

			LogUtil.debug("TAG",
					"-----------startIndexs[mCurrentShowItem]="
							+ startIndexs[mCurrentShowItem]
							+ ",endIndexs[mCurrentShowItem]="
							+ endIndexs[mCurrentShowItem]);
			// 开启新股资讯时第4个页签为新股，其他为资讯
			if (Res.getBoolean(R.bool.is_show_new_stock_news)
					&& mCurrentShowItem == 3) {
				if (newStockNewsFragment != null) {
					newStockNewsFragment.loadData();
				}
			} else {
				ZXReq.reqZX(reqKey[mCurrentShowItem], startIndexs[mCurrentShowItem],
						endIndexs[mCurrentShowItem], listener);
			}
		}
		((BaseSherlockFragmentActivity) mActivity).showNetReqProgress();
	}

	@Override
	public void refresh() {  
		super.refresh();
		tempDatas[mCurrentShowItem] = null;
		isCache[mCurrentShowItem] = false;
		isRefresh = true;
		if (mselectedItem != mCurrentShowItem) {
			return;
		}
		this.reqData(true);

	}

	/**
	 * Joins the ids with commas, e.g. ids a and b become "a,b", and stores the result under the
	 * current tab's function key plus "_click", replacing the previous value.
	 */
	public void saveClickListToCache(ArrayList<String> alist) {
		isCache[mCurrentShowItem] = true;
		kdsCache.remove(funkey[mCurrentShowItem] + "_click");
		StringBuilder sBuilder = new StringBuilder();
		for (int i = 0; i < alist.size(); i++) {
			sBuilder.append(alist.get(i));
			if (i != alist.size() - 1) {
				sBuilder.append(",");
			}
		}
		kdsCache.put(funkey[mCurrentShowItem] + "_click", sBuilder.toString());
	}

	/**
	 * Serialises rows as {"news":[{"time":..,"title":..,"titleID":..},...]} under the current
	 * tab's function key. JSONObject.quote escapes each value so titles with quotes still parse.
	 * Empty or null input keeps the old cache entry.
	 */
	public final void saveToCache(String data[][]) {
		if (data == null || data.length <= 0) {
			return;
		}
		kdsCache.remove(funkey[mCurrentShowItem]);
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("{\"").append("news").append("\":[");

		for (int i = 0; i < data.length; i++) {
			sBuilder.append("{");

			sBuilder.append("\"").append("time").append("\":")
					.append(JSONObject.quote(data[i][0])).append(",");

			sBuilder.append("\"").append("title").append("\":")
					.append(JSONObject.quote(data[i][1])).append(",");

			sBuilder.append("\"").append("titleID").append("\":")
					.append(JSONObject.quote(data[i][2]));

			sBuilder.append("}");
			if (i != data.length - 1) {
				sBuilder.append(",");
			}
		}
		sBuilder.append("]}");
		// A parse failure is only printed, and the old entry has already been removed by then.
		try {
			kdsCache.put(funkey[mCurrentShowItem],
					new JSONObject(sBuilder.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Network callbacks for one request; mIndex is the tab that sent it and selects which rows,
	 * adapter and list are updated.
	 */
	public class NewsNetListener extends UINetReceiveListener {

		public int mIndex = 0;

		public NewsNetListener(Activity activity, int index) {
			super(activity);
			mIndex = index;
		}

		@Override
		public void onShowStatus(int state, NetMsg netMsg) {
			super.onShowStatus(state, netMsg);
			LogUtil.debug("TAG", "----------------state=" + state);
			((KDS_ZXBaseView) mChildStockView[mIndex]).getListView()
					.onRefreshComplete();
			if ((BaseSherlockFragmentActivity) KdsZXSherlockFragment.this.mActivity != null) {
				((BaseSherlockFragmentActivity) KdsZXSherlockFragment.this.mActivity).hideNetReqProgress();
			}
			if (state != 0) {
				// 请求状态异常时，使用emptyNotice显示暂无数据提示
				((KDS_ZXBaseView) mChildStockView[mCurrentShowItem])
						.showEmptyNotice(
								"暂无"
										+ titleStrArray[mIndex]);
			}
		}

		@Override
		public void onConnError(NetMsg netMsg) {
			if(Res.getBoolean(R.bool.zx_is_show_net_failing_kdsToast)){
				super.onConnError(netMsg);
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			super.onSuccess(netMsg, aProtocol);
			ZXListProtocol protocol = (ZXListProtocol) aProtocol;
			int count = protocol.resp_count;
			LogUtil.debug("TAG", "----------------count=" + count);
			// An empty reply for the first page (end index 19 or less) clears the tab and shows
			// the empty notice and toast. An empty reply while paging further returns and keeps
			// the rows already shown.
			if (count == 0) {
				if (allDatas[mIndex] != null && allDatas[mIndex].equals("")
						|| endIndexs[mCurrentShowItem] <= 19) {
					// 数据为空时，使用emptyNotice提示请求到数据为空
					((KDS_ZXBaseView) mChildStockView[mCurrentShowItem])
							.showEmptyNotice("暂无"
									+ titleStrArray[mIndex]);
					allDatas[mIndex] = null;
					adapter[mIndex].setDatas(allDatas[mIndex]);
					adapter[mIndex].notifyDataSetChanged();
					((KDS_ZXBaseView) mChildStockView[mIndex]).getListView()
							.onRefreshComplete();
					if ((BaseSherlockFragmentActivity) KdsZXSherlockFragment.this.mActivity != null) {
						((BaseSherlockFragmentActivity) KdsZXSherlockFragment.this.mActivity)
								.hideNetReqProgress();
					}
					KdsToast.showMessage(KdsZXSherlockFragment.this.mActivity,
							Res.getString(R.string.kds_zx_null_data));
				}
				return;
			}
			// 请求到数据后，隐藏空数据提示
			((KDS_ZXBaseView) mChildStockView[mCurrentShowItem]).hideEmptyNotice();
			tab_isLoadFinish[mIndex] = true;
			// Time is formatted by a configured format type and titles go through ToDBC before
			// display.
			datas[mIndex] = new String[count][3];
			for (int i = 0; i < count; i++) {
				datas[mIndex][i][0] = ZXDataUtils.handleDateFormat(
						protocol.resp_time[i],
						Res.getInteger(R.integer.config_zixun_time_format_type));
				datas[mIndex][i][1] = ToDBC(protocol.resp_title[i]);
				datas[mIndex][i][2] = protocol.resp_titleId[i];
			}
			// Merge rules. With no append buffer and isRefresh set on a tab holding 20 or more
			// rows, reply rows overwrite from startIndexs onwards, e.g. 40 shown rows and 20 new
			// rows from start 0 replace rows 0..19 and keep rows 20..39; rows past the end are
			// dropped. Otherwise the reply replaces the list. With a buffer, the reply is
			// appended, e.g. 20 buffered plus 20 new rows gives 40.
			if (tempDatas[mIndex] == null || tempDatas[mIndex].length <= 0) {
				if (isRefresh) {
					// 判断是否是刷新
					int l = allDatas == null || allDatas[mIndex] == null ? 0
							: allDatas[mIndex].length;
					if (l >= 20) {
						for (int i = 0; i < count; i++) {
							if (startIndexs[mIndex] + i < allDatas[mIndex].length) {
								allDatas[mIndex][startIndexs[mIndex] + i] = datas[mIndex][i];
							}
						}
					} else {
						allDatas[mIndex] = datas[mIndex];
					}
				} else {
					allDatas[mIndex] = datas[mIndex];
				}
			} else {
				// 新数据追加到已有数据之后
				allDatas[mIndex] = new String[tempDatas[mIndex].length
						+ count][3];
				for (int i = 0; i < allDatas[mIndex].length; i++) {
					if (i < tempDatas[mIndex].length) {
						allDatas[mIndex][i] = tempDatas[mIndex][i];
					} else {
						allDatas[mIndex][i] = datas[mIndex][i
								- tempDatas[mIndex].length];
					}
				}
			}
			// The merged rows become the buffer, so the next pull-up appends after them.
			tempDatas[mIndex] = allDatas[mIndex];
			adapter[mIndex].setDatas(allDatas[mIndex]);
			adapter[mIndex].notifyDataSetChanged();
			((KDS_ZXBaseView) mChildStockView[mIndex]).getListView()
					.onRefreshComplete();
			if ((BaseSherlockFragmentActivity) KdsZXSherlockFragment.this.mActivity != null) {
				((BaseSherlockFragmentActivity) KdsZXSherlockFragment.this.mActivity).hideNetReqProgress();
			}
			// Caches the whole merged list, not just the latest page.
			saveToCache(allDatas[mIndex]);
		}
	}

	/**
	 * Shows one tab's rows. Read state is looked up in the click list of mCurrentShowItem, the tab
	 * on screen, not of the tab this adapter belongs to.
	 */
	public class NewsListAdapter extends BaseAdapter {
		public Context mContext;
		public String[][] datas;
		public LayoutInflater mInflater;

		public NewsListAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}

		/**
		 * Keeps a reference to the given array; a null array makes getCount return 0.
		 */
		public void setDatas(String datas[][]) {
			this.datas = datas;
		}

		@Override
		public int getCount() {
			int count = 0;
			// In the more layout, rows are counted only while a list tab (index below 4) is
			// current.
			if (isShowMore) {
				if (mCurrentShowItem < 4) {
					count = datas != null ? datas.length : count;
				}
			} else {
				count = datas != null ? datas.length : count;
			}
			return count;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			ViewHolder viewHolder;
			View currentView = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				currentView = mInflater.inflate(
						R.layout.kds_zx_base_item_layout, null);
				viewHolder.txt_title = (TextView) currentView
						.findViewById(R.id.txt_zx_title);
				viewHolder.txt_time = (TextView) currentView
						.findViewById(R.id.txt_zx_time);
				viewHolder.zx_divider = currentView.findViewById(R.id.kds_zx_line);
				currentView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
				currentView = convertView;
			}
			// 主题设置
			viewHolder.zx_divider.setBackgroundColor(SkinManager.getColor("skinZiXunDividerColor"));
			viewHolder.zx_divider.setVisibility(View.VISIBLE);
			
			// 加载未读颜色
			viewHolder.txt_title.setTextColor(SkinManager.getColor("skinZiXunTitleColorUnread"));
			viewHolder.txt_time.setTextColor(SkinManager.getColor("skinZiXunTimeColorUnread"));
			
			ArrayList<String> list = clickList.get(mCurrentShowItem);
			for (int i = 0; i < list.size(); i++) {
				if (datas[position][2].equals(list.get(i))) {
					// 设置已读颜色
					viewHolder.txt_title.setTextColor(SkinManager
							.getColor("skinZiXunTitleColorRead"));
					viewHolder.txt_time.setTextColor(SkinManager
							.getColor("skinZiXunTimeColorRead"));
				}
			}
			viewHolder.txt_time.setText(datas[position][0]);
			viewHolder.txt_title.setText(datas[position][1]);
			
			// A config flag sets the title size and line spacing in code, overriding the XML
			// layout.
			if (Res.getBoolean(R.bool.kconfigs_ZXListItem_isNoAsXmlReference)) {
				viewHolder.txt_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.zixun_title_textsize2));
				viewHolder.txt_title.setLineSpacing(Res
						.getDimen(R.dimen.zixun_title_textsize2), 0.75f);
			}
			return currentView;
		}
	}

	/**
	 * Maps 12288 to a plain space (32) and shifts each char in the open range 65280..65375 down by
	 * 65248. For example, 65313 becomes 65, which is 'A'. Other chars are kept as they are. A null
	 * input throws.
	 */
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	/**
	 * Pager adapter that returns the prebuilt tab views themselves as page keys, so
	 * isViewFromObject is an identity check.
	 */
	public class GuangGaoAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mChildStockView.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			if (Res.getBoolean(R.bool.is_show_new_stock_news)) {
				if (position == 3) {
					if (newStockNewsFragment == null) {
						newStockNewsFragment = new NewStockNewsFragment(
								mActivity);
					}
					((ViewPager) container).addView(
							newStockNewsFragment.getContentView(), 0);
					return newStockNewsFragment.getContentView();
				} else {
					((ViewPager) container).addView(
							mChildStockView[position], 0);
					return mChildStockView[position];
				}
			} else {
				((ViewPager) container).addView(mChildStockView[position], 0);
				return mChildStockView[position];
			}

		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			if (Res.getBoolean(R.bool.is_show_new_stock_news)) {
				if (position == 3) {
					((ViewPager) container).removeView(newStockNewsFragment
							.getContentView());
				} else {
					((ViewPager) container).removeView(mChildStockView[position]);
				}
			} else {
				((ViewPager) container).removeView(mChildStockView[position]);
			}
		}
	}

}
