/*
 * Runs a tabbed message center whose tab titles and keys come from two string arrays read by
 * index. Each key picks one of three view loaders, cached by key, and a LoaderManager holds them
 * in tab order. A ViewPager shows each loader's content view, and the indicator's page callback
 * keeps the tab bar, the current index and the loader manager in step. refresh is debounced
 * through a Handler so that the current loader's refresh runs once after a burst of calls. Skin
 * changes are applied on the next onResume, and language changes rebuild the loaders and tabs.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;

import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.fennovik.framework.view.TopTabBar;
import com.fennovik.framework.view.pagerindicator.CirclePageIndicator;

import custom.szkingdom2014.android.phone.R;

import java.util.HashMap;
import java.util.Map;

import kds.fennovik.android.phone.activity.hq.KdsMsgCenterSystemMsgViewLoader;
import kds.fennovik.android.phone.activity.hq.KdsMsgCenterWarningMsgViewLoader;
import kds.fennovik.android.phone.activity.hq.KdsMsgCenterZiXunMsgViewLoader;
import kds.szkingdom.android.phone.util.LoaderManager;
import kds.szkingdom.commons.android.theme.SkinManager;

public class KDSPreWarningInfoSherlockFragmentNew extends BaseSherlockFragment implements  SkinManager.OnSkinChangeListener,LanguageUtils.LanguageChangeListener,TopTabBar.OnClickItemSwitchListener{
	public LanguageUtils languageUtils;
	/**
	 * titleStrArray's length sets the tab count, and funkeyStrArray[i] picks the loader for tab i.
	 * The key array must therefore have at least as many entries as the title array.
	 */
	public String[] titleStrArray = Res.getStringArray(R.array.MsgCenter_Tab_Items);
	public String[] funkeyStrArray = Res.getStringArray(R.array.MsgCenter_Tab_Items_key);
	public TopTabBar mTopTabBar;
	/**
	 * Index of the shown tab. It is restored in onResume and reused when tabs are rebuilt after a
	 * language change.
	 */
	public int mCurrentShowItem = 0;

	public LoaderManager mLoaderManager;

	/****************************************** loader *******************************/

	private static final String LOADER_SYSTEMMESSAGE = "system_msg";
	private static final String LOADER_WARNINGMSG = "warning_msg";
	private static final String LOADER_ZIXUN = "zixun_msg";

	/**
	 * One loader per key. initLoader reuses these entries, so a rebuilt LoaderManager holds the
	 * same loader objects.
	 */
	public Map<String, BaseViewLoader> loaderCache = new HashMap<String, BaseViewLoader>();

	/**
	 * 是否换肤
	 */
	public boolean skinChangedFlag = false;
	public topTabBarPagerAdapter adapter;
	public ViewPager mTopTabBarPager;

	/** 选项卡数量 */
	public int count;

	public Handler mHandler = new Handler();
	/**
	 * Reads the current loader when it runs, not when it was posted, so a page switch inside the
	 * delay refreshes the new page.
	 */
	public Runnable mRefreeshRunnable = new Runnable() {
		@Override
		public void run() {
			if (null != mLoaderManager.getCurrentLoader())
				mLoaderManager.getCurrentLoader().refresh();
		}
	};

	public KDSPreWarningInfoSherlockFragmentNew() {
		super();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getSherlockActivity().getSupportActionBar().setMenuLayout(-1, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.abs__top_switch_bar_widget_new, container, false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SkinManager.removeOnSkinChangeListener(this);
		if (languageUtils != null) {
			languageUtils.removeLanguageChangeListener(this);
		}
		for (BaseViewLoader loader : loaderCache.values()) {
			loader.onDestroy();
		}
	}

	@Override
	public void onLanguageChange() {
		// initLoader runs before initTabs so that the tab bar and the pager adapter see the
		// rebuilt manager.
		initLoader();

		mTopTabBar.initTabs(this, titleStrArray.length, titleStrArray, mCurrentShowItem);
	}

	@Override
	public void onResume() {
		super.onResume();
		KdsAgentMgr.onPageStart("消息中心");
		mTopTabBar.setBackgroundColor(SkinManager.getColor("topTabBarColor"));
		mTopTabBar.setTextColor(SkinManager.getColor("topTabBarTextColor"));
		mTopTabBar.setLineColor(SkinManager.getColor("hpMode_topTabBar_divider_color"));
		mTopTabBar.setIndicatorColor(SkinManager.getColor("topTabIndicatorColor"));
		mTopTabBar.setTabTextSelectedColor(SkinManager.getColor("topTabTextSelectedColor"));
		mTopTabBar.setCurrentTab(mCurrentShowItem);
		mTopTabBarPager.setCurrentItem(mCurrentShowItem);
		// Makes getItemPosition report POSITION_NONE for each page, so the pager rebuilds every
		// page from the current loaders.
		adapter.notifyDataSetChanged();
		mLoaderManager.updateLoader(mCurrentShowItem);

		// onSkinChanged only sets this flag. The flag is cleared before the loop, so each loader
		// gets one onRefreshSkin per change.
		if (skinChangedFlag) {
			skinChangedFlag = false;
			for (int i = 0; i < mLoaderManager.count(); i++) {
				mLoaderManager.getLoader(i).onRefreshSkin();
			}
		}
		LogUtil.log("onResume", "onResume1");
		refresh();
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		// The title and search button are changed only when the host's current fragment is this
		// class. Otherwise the method returns without touching the action bar.
		boolean lWinFlag = ((KingDomFragmentActivity) getSherlockActivity()).getCurrentFragmentClassName() instanceof KDSPreWarningInfoSherlockFragmentNew ? true : false;
		if (lWinFlag) {
			mActionBar.setTitle("消息中心");
			mActionBar.hideSearchButton();
		} else {
			return;
		}
	}

	@Override
	public void onSkinChanged(String skinName) {
		skinChangedFlag = true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		SkinManager.getInstance(mActivity);
		SkinManager.setOnSkinChangeListener(this);

		languageUtils = LanguageUtils.getInstance();//语言切换
		languageUtils.addLanguageChangeListener(this);

		// Must run before the adapter is created, because getCount reads mLoaderManager.
		initLoader();

		mTopTabBar = (TopTabBar) view.findViewById(R.id.topTabBar);
		mTopTabBar.initTabs(this, titleStrArray.length, titleStrArray, mCurrentShowItem);
		mTopTabBar.setVisibility(View.VISIBLE);
		
		/** ViewPager */
		// 装载viewpage
		mTopTabBarPager = (ViewPager) view.findViewById(R.id.wcv_pager);
		adapter = new topTabBarPagerAdapter();
		count = adapter.getCount();
		// 设置adapter
		mTopTabBarPager.setAdapter(adapter);
		CirclePageIndicator indicator = (CirclePageIndicator) view.findViewById(R.id.cpi_pager_indicator);
		indicator.setViewPager(mTopTabBarPager);
		// The listener is set on the indicator bound to the pager. Each page change updates the
		// index, the loader and the tab bar, then schedules a refresh.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mCurrentShowItem = position;
				mLoaderManager.updateLoader(position);
				mTopTabBar.setCurrentTab(position);
				// The event name joins a prefix and the tab key. For a key of warning_msg it is
				// msg_center_warning_msg.
				KdsAgentMgr.onEvent(mActivity, "msg_center"+"_"+funkeyStrArray[position]);
				refresh();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				LogUtil.log("tag", "wanlaihuan onPageScrolled arg0 = " + arg0 + ",arg1=" + arg1 + ",arg2 = " + arg2);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		mTopTabBarPager.setCurrentItem(mCurrentShowItem);
	}

	@Override
	public void refresh() {
		super.refresh();
		// Debounce: calls at 0 ms and 100 ms cancel and repost, so the loader refreshes once, at
		// about 500 ms.
		mHandler.removeCallbacks(mRefreeshRunnable);
		mHandler.postDelayed(mRefreeshRunnable, 400);
	}

	public class topTabBarPagerAdapter extends PagerAdapter {

		/**
		 * Counts how many POSITION_NONE answers are still owed after the last
		 * notifyDataSetChanged.
		 */
		public int mChildCount = 0;

		@Override
		public void notifyDataSetChanged() {
			mChildCount = getCount();
			super.notifyDataSetChanged();
		}

		/**
		 * After a notify with 3 tabs, the next 3 calls return POSITION_NONE, which makes the pager
		 * destroy and re-create those pages. Calls after that use the default answer.
		 */
		@Override
		public int getItemPosition(Object object) {
			if (mChildCount > 0) {
				mChildCount--;
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// A content view can still belong to a parent from an earlier pager pass. Clearing all
			// of that parent's children detaches it before addView, because a view that still has
			// a parent cannot be added again.
			ViewGroup viewGroup = (ViewGroup) mLoaderManager.getLoader(position).getContentView().getParent();
			if (viewGroup != null) {
				viewGroup.removeAllViews();
			}
			((ViewPager) container).addView(mLoaderManager.getLoader(position).getContentView(), 0);
			return mLoaderManager.getLoader(position).getContentView();
		}

		@Override
		public int getCount() {
			return mLoaderManager.count();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The object for each page is the loader's content view itself, so identity comparison
			// matches a page to its view.
			return view == object;
		}
	}

	/**
	 * 创建加载者送去loadermanager中进行管理
	 */
	public final void initLoader() {
		// Builds a new manager on every call and fills it in tab order from funkeyStrArray.
		this.mLoaderManager = new LoaderManager(mActivity);
		setItemCount(titleStrArray.length);
		for (int i = 0; i < getItemCount(); i++) {
			BaseViewLoader loader = getViewLoaderInstance(mActivity, funkeyStrArray[i]);
			mLoaderManager.add(loader);
		}
	}

	/**
	 * 子页Loader管理单例使用。
	 * 
	 * @param lid
	 *            ： 子页的key
	 */
	public final BaseViewLoader getViewLoaderInstance(Activity aActivity, String lid) {

		// Creates a loader only for the three known keys, and only once per key. An unknown key
		// returns null from the cache.
		if (lid.equals(LOADER_SYSTEMMESSAGE)) {
			if (loaderCache.get(lid) == null) {
				KdsMsgCenterSystemMsgViewLoader loader = new KdsMsgCenterSystemMsgViewLoader(
						aActivity, this);
				loaderCache.put(lid, loader);
			}
		} else if (lid.equals(LOADER_WARNINGMSG)) {
			if (loaderCache.get(lid) == null) {
				KdsMsgCenterWarningMsgViewLoader loader = new KdsMsgCenterWarningMsgViewLoader(aActivity, this);
				loaderCache.put(lid, loader);
			}
		} else if (lid.equals(LOADER_ZIXUN)) {
			if (loaderCache.get(lid) == null) {
				KdsMsgCenterZiXunMsgViewLoader loader = new KdsMsgCenterZiXunMsgViewLoader(aActivity, this);
				loaderCache.put(lid, loader);
			}
		}
				return loaderCache.get(lid);
	}

	public void setItemCount(int count) {
		this.itemCount = count;
	}

	public int getItemCount() {
		return itemCount;
	}

	/**
	 * Set from titleStrArray.length in initLoader, and used as that method's loop bound.
	 */
	public int itemCount = 0;

	@Override
	public void onClickItemSwitch(int index) {

	}

}
