/*
 * Builds the market-quotes screen: a top tab bar over a ViewPager whose pages are view loaders
 * created from a remote function-list config. initLoader reads the config, builds or reuses one
 * loader per function code through getViewLoaderInstance, and fills titleStrArray, funkeyStrArray
 * and the LoaderManager in the same order, so tab index, page index and loader index line up.
 * onViewCreated runs initLoader before wiring the tab bar and pager, because both read those
 * arrays and the manager's count. Page selection and resume set mCurrentShowItem and call
 * LoaderManager.updateLoader, and refresh debounces a reload of the current loader. Skin and
 * language listeners registered on view creation repaint or rebuild the tabs and are removed in
 * onDestroy.
 */
package kds.szkingdom.android.phone.activity.hq;

import a.b.h.a.StaticIntFields;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.Toast;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;

import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.ActionBarEventMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.fennovik.framework.view.KdsSwitchTowView;
import com.fennovik.framework.view.TopTabBar;
import com.fennovik.framework.view.pagerindicator.CirclePageIndicator;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kds.szkingdom.android.phone.util.LoaderManager;
import kds.szkingdom.commons.android.FloatWindow.FloatWindowManager;
import kds.fennovik.commons.android.config.ConfigsUtil;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;

/***
 * 行情页面
 */
public class HangQingSherlockFragment extends BaseHangQingFragment implements TopTabBar.OnClickItemSwitchListener, SkinManager.OnSkinChangeListener, LanguageUtils.LanguageChangeListener {
	public TopTabBar mTopTabBar;// 顶部tab栏
	public LoaderManager mLoaderManager;
	/**
	 * Page count read from the adapter once in onViewCreated; instantiateItem uses it as the
	 * modulus in sliding mode, and it keeps that value when initLoader runs again on a language
	 * change.
	 */
	public int count;
	public Animation mRotateAnimation;// 动画
	public LanguageUtils languageUtils;
	public ViewPager mTopTabBarPager;
	public ImageButton mProgressBar;
	public SVGView refreshButton;
	/** 换肤按钮 ***/
	public ImageButton imgbtn_skin;
	public KdsSwitchTowView mKdsSwitchTowView;
	public topTabBarPagerAdapter adapter;
	
	/**
	 * Entry i is the tab title of page i, and funkeyStrArray entry i is its function code; in
	 * sliding mode the first and last titles are empty.
	 */
	public String[] titleStrArray;
	public String[] funkeyStrArray;
	
	public FloatWindowManager floatWindowManager;
	public Handler mHandler = new Handler();
	/**
	 * Posted by refresh with a delay, it refreshes whichever loader is current when it runs, not
	 * when it was posted.
	 */
	public Runnable mRefreeshRunnable = new Runnable() {// 实现页面刷新
				@Override
				public void run() {
					if (mLoaderManager.getCurrentLoader() != null) {
						mLoaderManager.getCurrentLoader().refresh();
					}
				}
			};
	public boolean skinChangedFlag = false;//是否刚刚换肤过
	
	/**
	 * Index of the shown page in the pager's numbering, which in sliding mode counts the two edge
	 * copies.
	 */
	public int mCurrentShowItem = 0;
	/**
	 * Keyed by function code, so each loader is built once and the same instance comes back on
	 * later lookups, both for the edge copies in sliding mode and on a second initLoader run after
	 * a language change.
	 */
	public Map<String, BaseViewLoader> loaderCache = new HashMap<String, BaseViewLoader>();

	@Override
	public void autoRefresh() {
		super.autoRefresh();
		if(this.mLoaderManager.getCurrentLoader() != null){
			this.mLoaderManager.getCurrentLoader().autoRefresh();
		}
	}

	/**
	 * Size of the tab list set by initLoader, counting the two edge copies in sliding mode;
	 * onPageSelected uses it to find the edges.
	 */
	public int itemCount;
	
	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(
				R.layout.abs__top_switch_bar_widget, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 注册皮肤改变监听器
		SkinManager.getInstance(mActivity);
		SkinManager.setOnSkinChangeListener(this);

		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);

		// initLoader fills titleStrArray and the loader manager that the tab bar and adapter read
		// next, so it has to run before them.
		initLoader();

		mTopTabBar = (TopTabBar) view.findViewById(R.id.topTabBar);// 顶部
		mTopTabBar.initTabs(this, titleStrArray.length, titleStrArray, mCurrentShowItem);
		mTopTabBar.setVisibility(View.VISIBLE);
	
		mTopTabBarPager = (ViewPager) view.findViewById(R.id.wcv_pager);
		adapter = new topTabBarPagerAdapter();
		count = adapter.getCount();
		// Keeps every page alive, so the loaders' content views are not torn down while swiping.
		mTopTabBarPager.setOffscreenPageLimit(count);// 不被销毁的个数
		mTopTabBarPager.setAdapter(adapter);
		CirclePageIndicator mIndicator = (CirclePageIndicator) view.findViewById(R.id.cpi_pager_indicator);
		mIndicator.setViewPager(mTopTabBarPager);
		mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// With config tabs A, B, C, initLoader builds C, A, B, C, A (itemCount 5): landing
				// on page 0 jumps to 3, the real C, and landing on 4 jumps to 1, the real A;
				// passing false skips the scroll animation so the jump is not seen.
				if(Res.getBoolean(R.bool.hq_title_is_sliding) && count > 1){//表示顶部栏可以左右滑动
					if(position < 1){
						position = getItemCount() - 2;
						mTopTabBarPager.setCurrentItem(position, false);//去掉渐变效果。
					}else if(position > getItemCount() - 2) {
						mTopTabBarPager.setCurrentItem(1, false);
						position = 1;
					}
				}
				// The corrected position then drives the loader switch, the tab highlight and the
				// analytics event key.
				mCurrentShowItem = position;
				mLoaderManager.updateLoader(position);
				mTopTabBar.setCurrentTab(position);
				// 点击统计
				KdsAgentMgr.onEvent(mActivity, "mode_hangqing_" + funkeyStrArray[position]);
				refresh();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				LogUtil.d("tag", "lisimin onPageScrolled arg0 = "+arg0 +",arg1="+arg1+",arg2 = "+arg2);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// In sliding mode the pager starts at 100 × count instead of the saved item, and the tab
		// bar is set to scroll cyclically.
		if(Res.getBoolean(R.bool.hq_title_is_sliding)){//返回true表示顶部生效无线轮询功能
			this.mTopTabBarPager.setCurrentItem(100 * count);
			mTopTabBar.setIsScrollSliding(true);
		}else{
			this.mTopTabBarPager.setCurrentItem(mCurrentShowItem);
		}
	}

	/**
	 * Returns the cached loader for a function code, building it on the first request. Most
	 * branches create a class named in a string resource through newInstance; GGT and Global
	 * choose between two classes by a boolean resource. KDS_HangQingHome_GZ and unknown codes
	 * build nothing and return what the cache holds, normally null. When newInstance fails, null
	 * is cached, and since the check is get() == null, the next call tries again.
	 */
	public final BaseViewLoader getViewLoaderInstance(Activity activity, String strTabTileLoaderKey) {
		if (strTabTileLoaderKey.equals("KDS_HangQingHome_HS")) {
			if (loaderCache.get(strTabTileLoaderKey) == null) {
				HqHuShenViewLoader mHqHuShenViewLoader = (HqHuShenViewLoader) newInstance(Res.getString(R.string.hq_hu_shen_view_loader), activity);
				loaderCache.put(strTabTileLoaderKey, mHqHuShenViewLoader);
			}
		} else if (strTabTileLoaderKey.equals("KDS_HangQingHome_BZ")) {
			if (loaderCache.get(strTabTileLoaderKey) == null) {
				HQBeiZhengViewLoader mHQBeiZhengViewLoader = (HQBeiZhengViewLoader) newInstance(Res.getString(R.string.hq_bei_zheng_view_loader), activity);
				loaderCache.put(strTabTileLoaderKey, mHQBeiZhengViewLoader);
			}
		} else if (strTabTileLoaderKey.equals("KDS_HangQingHome_GGT")) {
			if (loaderCache.get(strTabTileLoaderKey) == null) {
				if(Res.getBoolean(R.bool.is_show_new_ggt)){
					HQGangGuTongViewLoaderNew mHQGangGuTongViewLoader = (HQGangGuTongViewLoaderNew) newInstance(Res.getString(R.string.hq_gang_gu_view_loader_new), activity);
					loaderCache.put(strTabTileLoaderKey, mHQGangGuTongViewLoader);
				}else{
					HQGangGuTongViewLoader mHQGangGuTongViewLoader = (HQGangGuTongViewLoader) newInstance(Res.getString(R.string.hq_gang_gu_view_loader), activity);
					loaderCache.put(strTabTileLoaderKey, mHQGangGuTongViewLoader);
				}
			}
		} else if (strTabTileLoaderKey.equals("KDS_HangQingHome_GG")) {
			if (loaderCache.get(strTabTileLoaderKey) == null) {
				HQGangGuViewLoader mHQGangGuViewLoader = (HQGangGuViewLoader) newInstance(Res.getString(R.string.hq_gang_gufl_view_loader), activity);
				loaderCache.put(strTabTileLoaderKey, mHQGangGuViewLoader);
			}
		} else if (strTabTileLoaderKey.equals("KDS_HangQingHome_BK")) {
			if (loaderCache.get(strTabTileLoaderKey) == null) {
				HqBanKuaiViewLoader mHqBanKuaiViewLoader = (HqBanKuaiViewLoader) newInstance(Res.getString(R.string.hq_ban_kuai_view_loader), activity);
				loaderCache.put(strTabTileLoaderKey, mHqBanKuaiViewLoader);
			}
		} else if (strTabTileLoaderKey.equals("KDS_HangQingHome_REITs")) {
			if (loaderCache.get(strTabTileLoaderKey) == null) {
				HQFundREITsViewLoader mHQFundReitsViewLoader = (HQFundREITsViewLoader) newInstance(Res.getString(R.string.hq_fund_reits_view_loader), activity);
				loaderCache.put(strTabTileLoaderKey, mHQFundReitsViewLoader);
			}
		} else if (strTabTileLoaderKey.equals("KDS_HangQingHome_Global")) {
			if (loaderCache.get(strTabTileLoaderKey) == null) {
				if(Res.getBoolean(R.bool.hq_is_show_quanqiu_fenlei)){
					// Both Global loaders and the share-transfer loader are constructed directly
					// rather than through newInstance.
					ZXJTHQQuanQiuViewLoader mZXJTHQQuanQiuViewLoader = new ZXJTHQQuanQiuViewLoader(activity, this);
					loaderCache.put(strTabTileLoaderKey, mZXJTHQQuanQiuViewLoader);
				}else{
					HQQuanQiuViewLoader mHQQuanQiuViewLoader = new HQQuanQiuViewLoader(activity,this);
					loaderCache.put(strTabTileLoaderKey, mHQQuanQiuViewLoader);
				}
			}
		} else if (strTabTileLoaderKey.equals("KDS_HangQingHome_Other")){
			if (loaderCache.get(strTabTileLoaderKey) == null) {
				HqOtherViewLoader mHqOtherViewLoader = (HqOtherViewLoader) newInstance(Res.getString(R.string.hq_other_view_loader), activity);
				loaderCache.put(strTabTileLoaderKey, mHqOtherViewLoader);
			}
		} else if (strTabTileLoaderKey.equals("KDS_HangQingHome_GZ")){
			// 此功能号不创建页面
		} else if(strTabTileLoaderKey.equals("HQ_Other_GZ_SYGFZR")){
			if(loaderCache.get(strTabTileLoaderKey) == null){
				HQGuZhuanViewLoader mHQGuZhuanViewLoader = new HQGuZhuanViewLoader(activity,this);
				loaderCache.put(strTabTileLoaderKey, mHQGuZhuanViewLoader);
			}
		}
		return loaderCache.get(strTabTileLoaderKey);
	}
	
	/**
	 * Rebuilds the loader manager from the function-list config. A first pass builds each entry's
	 * loader; entries that have a webUrl but got no loader are collected and removed afterwards,
	 * because removing inside the for-each would throw ConcurrentModificationException. A second
	 * pass, after edge copies are added in sliding mode, fills titles, function codes and the
	 * manager in matching order. A null or empty config leaves the new manager empty and the
	 * arrays as they were.
	 */
	public final void initLoader() {
		mLoaderManager = new LoaderManager(mActivity);
		
		/**
		 * 左右无限轮询效果，在最左边或最右边添加一条普通的数据，但在滑动到第一个或最后一个的时候用setCurrentItem()方法切换
		 */
		
		String configs = OtherPageConfigsManager.getInstance().getConfig();
		if(null != configs && !configs.equals("")){
			List<Map<String,String>> hqItemConfigList = JsonConfigsParser.getJsonConfigInfo(configs, "KDS_HangQingHome_FunctionList", new String[]{"functionCode","simpleName","traditionalName","webUrl"});
			List<Map<String,String>> newItem = new ArrayList<Map<String,String>>();
			for ( Map<String,String> itemMap : hqItemConfigList) {
				String funCode = itemMap.get("functionCode");
				BaseViewLoader mBaseLoader = getViewLoaderInstance(mActivity,funCode);
				// Entries without a webUrl stay in the list even when no loader was built for
				// them.
				if(StringUtil.isNotEmpty(itemMap.get("webUrl"))){
					if(null == mBaseLoader){
						if(LogUtil.isDebug()){
							// 提示加载失败的项
							Toast.makeText(mActivity, "[debug]:该版本不支持[ " + itemMap.get("simpleName") +" ]或中台配置错误！", Toast.LENGTH_LONG).show();
						}
						newItem.add(itemMap);
					}
				}	
			}
			/**不支持的或配置错误项移除**/
			for(Map<String,String> item : newItem){
				// remove matches by map equality and takes out the first equal entry.
				if(null != item)
					hqItemConfigList.remove(item);
			}
			
			int tempCount = hqItemConfigList.size();
			// For A, B, C: tempCount becomes 2, C is inserted at the front giving C, A, B, C, then
			// get(1), now A, is appended, giving C, A, B, C, A of size 5. A single entry X gives
			// X, X, X.
			if( true == Res.getBoolean(R.bool.hq_title_is_sliding)){
				tempCount = tempCount -1;
				hqItemConfigList.add(0,hqItemConfigList.get(tempCount));
				hqItemConfigList.add(hqItemConfigList.get(1));
				tempCount = hqItemConfigList.size();
			}
			this.setItemCount(tempCount);
			titleStrArray = new String[tempCount];
			funkeyStrArray = new String[tempCount];
			for(int i = 0; i< tempCount; i++){
				Map<String,String> itemMap = hqItemConfigList.get(i);
				// The cache returns the loaders built in the first pass, so each edge copy shares
				// its loader instance with the real page it mirrors.
				BaseViewLoader mBaseLoader = getViewLoaderInstance(mActivity,itemMap.get("functionCode"));
				if( true == Res.getBoolean(R.bool.hq_title_is_sliding)){
					// Edge copies get an empty title but keep the function code and loader of the
					// page they mirror.
					if(i == 0){//表示第一个
						titleStrArray[i] = "";
						funkeyStrArray[i] = itemMap.get("functionCode");//执行功能号
						mLoaderManager.add(mBaseLoader);
					}else if(i == tempCount - 1){//表示最后一个
						titleStrArray[i] = "";
						funkeyStrArray[i] = itemMap.get("functionCode");//执行功能号
						mLoaderManager.add(mBaseLoader);
					}else{
						// A traditional-Chinese locale selects traditionalName, any other selects
						// simpleName.
						titleStrArray[i] = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE?itemMap.get("traditionalName"):itemMap.get("simpleName");
						funkeyStrArray[i] = itemMap.get("functionCode");//执行功能号
						mLoaderManager.add(mBaseLoader);
					}
				}else{
					titleStrArray[i] = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE?itemMap.get("traditionalName"):itemMap.get("simpleName");
					funkeyStrArray[i] = itemMap.get("functionCode");//执行功能号
					mLoaderManager.add(mBaseLoader);
				}
			}
		}	
	}
	
	/**
	 * Creates a loader by reflection through a public (Activity, BaseSherlockFragment)
	 * constructor, passing this fragment as the second argument. Each of the listed reflective
	 * failures is printed and yields null, which getViewLoaderInstance caches as no loader for
	 * that code.
	 */
	public final Object newInstance(String className, Activity activity) {
		try {
			Class<?> clazz = Class.forName(className);
			Constructor<?> cons = clazz.getConstructor(new Class[] {
					Activity.class, BaseSherlockFragment.class });
			return cons.newInstance(new Object[] { activity, this });
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (java.lang.InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		// The action bar set-up below runs only while the host activity reports this fragment type
		// as current.
		if (!(((KingDomFragmentActivity) this.getSherlockActivity())
				.getCurrentFragmentClassName() instanceof HangQingSherlockFragment)) {
			return;
		}
		mActionBar.show();
		mActionBar.setBackgroundColor(SkinManager.getColor("skinHQActionbarColor"));
		mActionBar.setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));
		// The title becomes a two-item switch: item 0 leads to the watchlist, item 1 is this
		// quotes screen.
		mActionBar.resetTitle(R.layout.abs__title_switch_widget);
		mKdsSwitchTowView = (KdsSwitchTowView) getActivity().findViewById(
				R.id.SwitchTowView);
		mKdsSwitchTowView.setup(new KdsSwitchTowView.TabSwitchListener() {

			@Override
			public void onClickItem(int idx) {
				String fragmentClassName = null;
				// Tab 0 opens a watchlist fragment: a stored index of 1 opens the editor, 0 or any
				// other value the plain list; tab 1 opens the quotes mode fragment named by
				// resource.
				if (idx == 0) {
					int index = StaticIntFields.getInt(
							Res.getString(R.string.Package_Class_UserMainActivity),
							"mLastHQOwnerIndex");
					if (index == 0) {
						fragmentClassName = Res.getString(R.string.hqUserStockFragment);
					} else if (index == 1) {
						fragmentClassName = Res
								.getString(R.string.hqUserStockFragmentEditor);
					} else {
						fragmentClassName = Res.getString(R.string.hqUserStockFragment);
					}
				} else {
					fragmentClassName = Res.getString(R.string.hangQingModeFragment);
				}
				((KingDomFragmentActivity) mActivity).popBackAllStack();
				switchFragmentForStack(fragmentClassName);

			}
		}, Res.getStringArray(R.array.hangQing_Tab_Items),
		// 设置选中和未选中的背景颜色及字体颜色
				new int[] { SkinManager.getColor("skinactionbar_switchTab_selected_bgColor"),
						SkinManager.getColor("skinactionbar_switchTab_unselected_bgColor") },
				new int[] {
						SkinManager.getColor("skinactionbar_switchTab_selected_fontColor"),
						SkinManager.getColor("skinactionbar_switchTab_unselected_fontColor") },
				SkinManager.getColor("skinactionbar_switchTab_borderColor")); //自选与行情标签背景色
		mKdsSwitchTowView.selectItem(1, false);
		// Records 1 under currentHQFragmentIndex to match the item selected above.
		StaticIntFields.setInt(Res.getString(R.string.Package_Class_UserMainActivity), "currentHQFragmentIndex", 1);
		onUpdateActivityUi(
				ConfigsUtil.getMainBottomConfigIndex("KDS_HangQing"));
		
		mActionBar.setLeftText(" ");
		mActionBar.hideIcon();
		mActionBar.hideNetReqProgress();
		mActionBar.hideRefreshButton();
		mActionBar.showSkinSwitchButton();
	}

	/**
	 * 每次进入fragment时的初始化
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (!(((KingDomFragmentActivity) this.getSherlockActivity())
				.getCurrentFragmentClassName() instanceof HangQingSherlockFragment)) {
			return;
		}
		KdsAgentMgr.onPageStart("行情页面");
		
		// Paired with postAutoRefresh(null) in onPause.
		postAutoRefresh(getView());
		
		/** 行情设置颜色 配置 **/
		// 顶部行情切换颜色动态设置
		mTopTabBar.setBackgroundColor(SkinManager.getColor("skintopTabBarColor"));
		mTopTabBar.setTextColor(SkinManager.getColor("skinHqTabBarUnSelectedTextColor"));
		mTopTabBar.setTabTextSelectedColor(SkinManager.getColor("skinHqTabBarSelectedTextColor"));
		mTopTabBar.setLineColor(SkinManager.getColor("skintopBottomLineColor"));
		mTopTabBar.setIndicatorColor(SkinManager.getColor("skinHqTabBarIndicatorColor"));

		Intent intent = this.getIntent();
		if (intent != null) {
			// A TopIndex extra of the intent picks the tab on resume; without one the tab shown
			// before stays (e.g. 板块 after a sector's list closes).
			mCurrentShowItem = this.getIntent().getIntExtra("TopIndex", mCurrentShowItem);
		}
		mTopTabBar.setCurrentTab(mCurrentShowItem);
		// Pager, tab bar and loader manager are set to the same index; notifyDataSetChanged makes
		// the pager re-instantiate its pages through the adapter's countdown.
		mTopTabBarPager.setCurrentItem(mCurrentShowItem);
		adapter.notifyDataSetChanged();
		this.mLoaderManager.updateLoader(mCurrentShowItem);

		// 换肤后刷新各页面
		if (skinChangedFlag) {
			skinChangedFlag = false;
			for (int i = 0; i < mLoaderManager.count(); i++) {
				mLoaderManager.getLoader(i).onRefreshSkin();
			}
		}

		// Queues the delayed reload of the page just selected.
		this.refresh();
	}

	@Override
	public void onPause() {
		super.onPause();
		KdsAgentMgr.onPageEnd("行情页面");
		postAutoRefresh(null);
		if (mLoaderManager != null && mLoaderManager.getCurrentLoader() != null) {
			this.mLoaderManager.getCurrentLoader().onPause();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/** 顶部tab点击切换页面 **/
	@Override
	public void onClickItemSwitch(int idx) {
		// Stores the tapped index, then moves the pager to the same index.
		mCurrentShowItem = idx;
		if (this.mTopTabBarPager != null) {
			this.mTopTabBarPager.setCurrentItem(idx);
		}
		
	}

	/** 接收到皮肤改变的通知后执行的动作 **/
	@Override
	public void onSkinChanged(String oldSkin) {
		 
		// Set first and cleared at the end of this method once all loaders have repainted.
		skinChangedFlag = true;
		
		// 设置actionbar背景颜色的动态改变
		if (mActionBar != null) {
			mActionBar.setBackgroundColor(SkinManager
					.getColor("skinHQActionbarColor"));
			mActionBar.setActionBarParentBackground(SkinManager
					.getColor("skinHQActionbarColor"));
		}
		// 自选与行情切换标签换肤
		if (mKdsSwitchTowView != null) {
			mKdsSwitchTowView
					.setColors(
							new int[] {
									SkinManager
											.getColor("skinactionbar_switchTab_selected_bgColor"),
									SkinManager
											.getColor("skinactionbar_switchTab_unselected_bgColor") },
							new int[] {
									SkinManager
											.getColor("skinactionbar_switchTab_selected_fontColor"),
									SkinManager
											.getColor("skinactionbar_switchTab_unselected_fontColor") },
							SkinManager
									.getColor("skinactionbar_switchTab_borderColor"));
			// Reselects item 1 so the recoloured switch still marks this quotes screen.
			mKdsSwitchTowView.selectItem(1, false);
		}

		// 顶部行情切换颜色动态设置
		if (mTopTabBar != null) {
			mTopTabBar.setBackgroundColor(SkinManager
					.getColor("skintopTabBarColor"));
			mTopTabBar.setTextColor(SkinManager
					.getColor("skinHqTabBarUnSelectedTextColor"));
			mTopTabBar.setTabTextSelectedColor(SkinManager
					.getColor("skinHqTabBarSelectedTextColor"));
			mTopTabBar.setLineColor(SkinManager.getColor("skintopBottomLineColor"));
			mTopTabBar.setIndicatorColor(SkinManager.getColor("skinHqTabBarIndicatorColor"));
			mTopTabBar.setCurrentTab(mCurrentShowItem);
		}

		if (skinChangedFlag) {
			skinChangedFlag = false;
			for (int i = 0; i < mLoaderManager.count(); i++) {
				mLoaderManager.getLoader(i).onRefreshSkin();
			}
		}
	}

	@Override
	public void onLanguageChange() {
		// initLoader replaces mLoaderManager and the arrays with titles in the new language;
		// loaders come back from loaderCache, and the adapter sees the new manager because it
		// reads the field.
		initLoader();
		mTopTabBar.initTabs(this, titleStrArray.length, titleStrArray, mCurrentShowItem);
	}

	/**
	 * Pages are the loaders' own content views, which live as long as the loaders, so the adapter
	 * reattaches existing views instead of inflating new ones.
	 */
	public class topTabBarPagerAdapter extends PagerAdapter {
		/**
		 * Countdown set by notifyDataSetChanged: the next getCount() calls to getItemPosition
		 * return POSITION_NONE so the pager drops and re-instantiates those pages; after that the
		 * default answer applies.
		 */
		public int mChildCount = 0;

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public int getCount() {
			return mLoaderManager.count();
		}

		@Override
		public int getItemPosition(Object object) {
			if (mChildCount > 0) {
				mChildCount--;
				return POSITION_NONE;
			}

			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// In sliding mode the position is reduced modulo count, e.g. position 7 with count 5
			// gives loader 2.
			if (Res.getBoolean(R.bool.hq_title_is_sliding)) {
				ViewGroup parent = (ViewGroup) mLoaderManager.getLoader(
						position % count).getContentView().getParent();
				// addView fails when the view already has a parent, which happens when an edge
				// copy shares its view with the real page, so the old parent's children are
				// removed first.
				if (null != parent) {
					parent.removeAllViews();
				}
				((ViewPager) container).addView(mLoaderManager
						.getLoader(position % count).getContentView(), 0);
				return mLoaderManager.getLoader(position % count)
						.getContentView();
			} else {

				ViewGroup parent = (ViewGroup) mLoaderManager.getLoader(
						position).getContentView().getParent();
				if (null != parent) {
					parent.removeAllViews();
				}
				((ViewPager) container).addView(mLoaderManager
						.getLoader(position).getContentView(), 0);
				return mLoaderManager.getLoader(position).getContentView();
			}

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the content view itself as the page key, so identity
			// comparison is enough.
			return view == object;
		}

		/*
		 * 刷新个数，使getItemPosition对所有页面返回POSITION_NONE
		 */
		@Override
		public void notifyDataSetChanged() {
			// The countdown is set before super, because the pager asks getItemPosition during the
			// super call.
			mChildCount = getCount();
			super.notifyDataSetChanged();
		}

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 取消皮肤改变监听器
		SkinManager.getInstance(mActivity);
		SkinManager.removeOnSkinChangeListener(this);
		
		if (null != mLoaderManager && null != mLoaderManager.getCurrentLoader() ) {
			// Only the current loader gets onDestroy; the others in loaderCache are not called.
			mLoaderManager.getCurrentLoader().onDestroy();
		}
		
		// 取消语言改变监听器
		if (languageUtils != null) {
			languageUtils.removeLanguageChangeListener(this);
		}
	}

	@Override
	public void showNetReqProgress() {
		super.showNetReqProgress();
		startRefreshAnimation();
	}

	@Override
	public void hideNetReqProgress() {
		super.hideNetReqProgress();
		hideProgressBar();
	}

	public void hideProgressBar() {
		// Does nothing unless both views have been set.
		if (this.mProgressBar != null && this.refreshButton != null) {
			this.mProgressBar.clearAnimation();
			this.mProgressBar.setVisibility(View.GONE);
			this.refreshButton.setVisibility(View.GONE);
		}
	}

	public void startRefreshAnimation() {
		if (mProgressBar != null && refreshButton != null) {
			refreshButton.setVisibility(View.INVISIBLE);
			mProgressBar.setVisibility(View.GONE);
			mProgressBar.setAnimation(this.mRotateAnimation);
			mRotateAnimation.start();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBarEventMgr.getInitialize().setOptionsMenu(getSherlockActivity(),Res.getInteger(R.integer.kds_hq_stockinfo_right_bar));
		mActionBar.showSkinSwitchButton(); // its own 换肤, which the config it shares with the watchlist leaves out
	}

	// 刷新：延迟400毫秒刷新当前页面
	@Override
	public void refresh() {
		// Removing the pending runnable before posting coalesces bursts: calls at 0 ms and 300 ms
		// lead to one reload at 700 ms.
		super.refresh();
		mHandler.removeCallbacks(mRefreeshRunnable);
		mHandler.postDelayed(mRefreeshRunnable, 400);
	}

}
