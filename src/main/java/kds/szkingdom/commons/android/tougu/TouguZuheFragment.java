/*
 * Hosts a paged screen of portfolio lists, one page per loader, under a top tab bar, a two-segment
 * switch and back and create buttons. onViewCreated builds a loader for each key in the key array
 * (reusing cached instances), hands them to a LoaderManager and exposes them through the inner
 * pager adapter. Tab taps move the pager, and page selections update the current loader, the tab
 * bar and the analytics event before a delayed refresh. onResume re-applies skin colours, restores
 * the selected index from the intent and, after a skin change, tells every loader to refresh its
 * skin.
 */
package kds.szkingdom.commons.android.tougu;

import kds.fennovik.commons.android.tougu.TouguGoWinDaPanZuHe;
import kds.szkingdom.android.phone.util.LoaderManager;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import core.svg.drawable.SvgIconDrawable;

import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.ActionBarEventMgr;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.fennovik.framework.view.KdsSwitchTowView;
import com.fennovik.framework.view.TopTabBar;
import com.fennovik.framework.view.pagerindicator.CirclePageIndicator;
import com.trevorpage.tpsvg.SVGView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 投顾组合主界面
 */
public class TouguZuheFragment extends BaseSherlockFragment implements TopTabBar.OnClickItemSwitchListener, SkinManager.OnSkinChangeListener, LanguageUtils.LanguageChangeListener {

	public int itemCount;
	public LinearLayout ll_sb_create;
	public SVGView mSvgBack, mSvgCreate;
	public KdsSwitchTowView mKdsSwitchTowView;
	public ImageButton mProgressBar;
	/**
	 * Parallel to funkeyStrArray: position i of both arrays describes the same page, and the title
	 * array's length sets the page count.
	 */
	public String titleStrArray[] = Res.getStringArray(R.array.Tougu_Tab_Items);
	public String funkeyStrArray[] = Res.getStringArray(R.array.Tougu_Tab_Items_key);
	public int count;
	public TopTabBar mTopTabBar;
	public ViewPager mTopTabBarPager;
	public SVGView refreshButton;
	public Animation mRotateAnimation; // 旋转动画效果
	public topTabBarPagerAdapter adapter;
	/**
	 * Index of the shown page, shared by the tab bar, the pager and the loader manager; onResume
	 * overwrites it from the intent extra "TopIndex".
	 */
	public int mCurrentShowItem = 0;
	/**
	 * Keeps one loader per key so that rebuilding the loader manager, as on a language change,
	 * reuses existing pages instead of creating new ones.
	 */
	public Map<String, BaseViewLoader> loaderCache = new HashMap<String, BaseViewLoader>();
	public LoaderManager mLoaderManager;
	/**
	 * Lazily creates and caches the loader for a key, so a second call with "1" returns the same
	 * instance. A key other than "0", "1" or "2" creates nothing and the method returns null.
	 */
	private BaseViewLoader getViewLoaderInstance(Activity activity, String funcName) {
		if (funcName.equals("0")) {
			if (loaderCache.get(funcName) == null) {
				TouguZuiZQZuHe loader;
				loader = new TouguZuiZQZuHe(activity, this);
				loaderCache.put(funcName, loader);
			}
		} else if (funcName.equals("1")) {
			if (loaderCache.get(funcName) == null) {
				TouguRenQiZuHe loader;
				loader = new TouguRenQiZuHe(activity, this);
				loaderCache.put(funcName, loader);
			}
		}else if (funcName.equals("2")) {
			if (loaderCache.get(funcName) == null) {
				TouguGoWinDaPanZuHe loader;
				loader = new TouguGoWinDaPanZuHe(activity, this);
				loaderCache.put(funcName, loader);
			}
		}
		return loaderCache.get(funcName);

	}

	/**
	 * Wires the back icon so a tap closes the hosting activity.
	 */
	private void initLeftView(View parentView) {

		mSvgBack = (SVGView) parentView.findViewById(R.id.svg_back_icon);
		SvgIconDrawable drawable = new SvgIconDrawable(mActivity, R.raw.abs__navigation_back);
		mSvgBack.a(drawable, null);
		mSvgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishActivity();
			}

		});
	}
	
	/**
	 * Builds a fresh LoaderManager on every call, filling it in key-array order so page i matches
	 * title i. The key array must be at least as long as the title array or the loop overruns it.
	 */
	private void initLoader(){
		mLoaderManager = new LoaderManager(mActivity);
		setItemCount(titleStrArray.length);
		for (int i = 0; i < getItemCount(); i++) {
			BaseViewLoader loader = getViewLoaderInstance(mActivity, funkeyStrArray[i]);
			mLoaderManager.add(loader);
		}
	}

	/**
	 * 初始化创建组合按钮
	 * @param parentView
	 */
	private void initRightView(View parentView) {
		mSvgCreate = (SVGView) parentView.findViewById(R.id.sb_create);
		ll_sb_create = (LinearLayout) parentView.findViewById(R.id.ll_sb_create);
		SvgIconDrawable drawable = new SvgIconDrawable(mActivity, R.raw.zuhe_create);
		mSvgCreate.a(drawable, null);
		// Guests are sent to the login activity by class name; signed-in users open the first
		// create step.
		ll_sb_create.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!KdsUserAccount.isGuest()) {
					KActivityMgr.switchWindow((ISubTabView) mActivity,CreateZuHeFirst.class, null, -1, false);
				} else {
					KActivityMgr.switchWindow((ISubTabView) mActivity, "kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity", null, false);
				}
			}

		});
	}

	private Object newInstance(String className, Activity activity) {
		Class<?> cls = null;
		Object obj = null;
		Constructor<?> cl = null;
		try {
			cls = Class.forName(className);
			cl = cls.getConstructor(Activity.class, BaseSherlockFragment.class);
			obj = cl.newInstance(activity, this);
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
		return obj;
	}

	

	/** 自动刷新数据 */
	@Override
	public void autoRefresh(){
		super.autoRefresh();
	};

	public int getItemCount() {
		return itemCount;
	}

	/**
	 * Called by the tab bar; moving the pager lets the page-change listener registered in
	 * onViewCreated do the loader update and refresh.
	 */
	@Override
	public void onClickItemSwitch(int index) {
		mCurrentShowItem = index;
		if (mTopTabBarPager != null) {
			mTopTabBarPager.setCurrentItem(index);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBarEventMgr.getInitialize().setOptionsMenu(getSherlockActivity(), Res.getInteger(R.integer.kds_hq_stockinfo_right_bar));
	}

	/**
	 * Only inflates the layout; all view lookup and wiring waits for onViewCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.abs__tougu_top_switch_bar_widget, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SkinManager.getInstance(mActivity);
		SkinManager.removeOnSkinChangeListener(this);
		if(mLoaderManager!=null&&mLoaderManager.getCurrentLoader()!=null)
			mLoaderManager.getCurrentLoader().onDestroy();
		if(languageUtils !=null){
			languageUtils.removeLanguageChangeListener(this);
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Rebuilds the loader manager from the cached loaders and re-creates the tabs, keeping the
	 * selected index.
	 */
	@Override
	public void onLanguageChange() {
		initLoader();
		mTopTabBar.initTabs(this, titleStrArray.length, titleStrArray, mCurrentShowItem);
	}

	@Override
	public void onPause() {
		super.onPause();
		KdsAgentMgr.onPageEnd("行情页面");
		// Passes null to the base class's auto-refresh posting, before the current loader is
		// paused.
		postAutoRefresh(null);
		if(mLoaderManager!=null&&mLoaderManager.getCurrentLoader()!=null)
			mLoaderManager.getCurrentLoader().onPause();
		
	}

	@Override
	public void onResume() {
		super.onResume();
		mActionBar.hide();
		
		// Segment 0 stays on this fragment's class name taken from a resource string; any other
		// segment switches to the class named by the literal.
		mKdsSwitchTowView.setup(new KdsSwitchTowView.TabSwitchListener() {
			@Override
			public void onClickItem(int index) {
				String mClassNameString = ((index == 0) ? Res.getString(R.string.TouguZuheFragment) : "kds.szkingdom.commons.android.tougu.TouguMyFragment");
				switchFragmentForStack(mClassNameString);
			}
		}, Res.getStringArray(R.array.Tougu_Tab_Title), new int[] { SkinManager.getColor("actionbar_switchTab_selected_bgColor"), SkinManager.getColor("actionbar_switchTab_unselected_bgColor") }, new int[] { SkinManager.getColor("actionbar_switchTab_selected_fontColor"), SkinManager.getColor("actionbar_switchTab_unselected_fontColor") }, SkinManager.getColor("actionbar_switchTab_borderColor"));
		// Always shows the first segment as selected, because this fragment is that segment.
		mKdsSwitchTowView.selectItem(0, false);
		KdsAgentMgr.onPageStart("投顾页面");
		mTopTabBar.setBackgroundColor(SkinManager.getColor("topTabBarColor"));
		mTopTabBar.setTextColor(SkinManager.getColor("topTabBarTextColor"));
		mTopTabBar.setLineColor(SkinManager.getColor("hpMode_topTabBar_divider_color"));
		mTopTabBar.setIndicatorColor(SkinManager.getColor("topTabIndicatorColor"));
		mTopTabBar.setTabTextSelectedColor(SkinManager.getColor("topTabTextSelectedColor"));
		// Without an intent mCurrentShowItem keeps its earlier value; with one, a missing extra
		// resets it to page 0.
		if(getIntent()!=null)mCurrentShowItem = getIntent().getIntExtra("TopIndex", 0);
		mTopTabBar.setCurrentTab(mCurrentShowItem);
		mTopTabBarPager.setCurrentItem(mCurrentShowItem);
		// Sets the adapter's mChildCount so the pager rebuilds every page from the loaders'
		// current content views.
		adapter.notifyDataSetChanged();
		mLoaderManager.updateLoader(mCurrentShowItem);
		// Skin changes reported while the screen was not visible are applied once here to every
		// loader, then the flag is cleared.
		if (skinChangedFlag) {
			skinChangedFlag = false;
			for (int i = 0; i < mLoaderManager.count(); i++) {
				BaseViewLoader loader = mLoaderManager.getLoader(i);
				loader.onRefreshSkin();
			}
		}
		LogUtil.log("onResume", "onResume1");
		refresh();
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		Object classNameString = ((KingDomFragmentActivity) getSherlockActivity()).getCurrentFragmentClassName();
		if (!(classNameString instanceof TouguZuheFragment)) {
			return;
		}
		mActionBar.hide();
		mKdsSwitchTowView.setup(new KdsSwitchTowView.TabSwitchListener() {
			@Override
			public void onClickItem(int index) {
				String mClassNameString = ((index == 0) ? Res.getString(R.string.TouguZuheFragment) : "kds.szkingdom.commons.android.tougu.TouguMyFragment");
				switchFragmentForStack(mClassNameString);

			}
		}, Res.getStringArray(R.array.Tougu_Tab_Title), new int[] { SkinManager.getColor("actionbar_switchTab_selected_bgColor"), SkinManager.getColor("actionbar_switchTab_unselected_bgColor") }, new int[] { SkinManager.getColor("actionbar_switchTab_selected_fontColor"), SkinManager.getColor("actionbar_switchTab_unselected_fontColor") }, SkinManager.getColor("actionbar_switchTab_borderColor"));
		mKdsSwitchTowView.selectItem(0, false);
	}

	/**
	 * Set by onSkinChanged and consumed in onResume.
	 */
	public boolean skinChangedFlag = false;
	@Override
	public void onSkinChanged(String skinPackageName) {
		skinChangedFlag = true;
	}

	public LanguageUtils languageUtils;
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The skin and language listeners registered here are removed in onDestroy.
		SkinManager.getInstance(mActivity);
		SkinManager.setOnSkinChangeListener(this);
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		
		// Must run before the adapter is created, since the adapter's page count comes from
		// mLoaderManager.
		initLoader();
		mTopTabBar = (TopTabBar) view.findViewById(R.id.topTabBar);
		mTopTabBar.initTabs(this, titleStrArray.length, titleStrArray, mCurrentShowItem);
		mTopTabBar.setVisibility(View.VISIBLE);
		// 产品组合ViewPager
		mTopTabBarPager = (ViewPager) view.findViewById(R.id.wcv_pager);
		adapter = new topTabBarPagerAdapter();
		// Captured once; later language-driven rebuilds do not update this field.
		count = adapter.getCount();
		mTopTabBarPager.setAdapter(adapter);
		// 设置滚动点指示器
		CirclePageIndicator indicator = (CirclePageIndicator) view.findViewById(R.id.cpi_pager_indicator);
		indicator.setViewPager(mTopTabBarPager);
		// 注册监听事件，处理viewpager的滚动事件
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				LogUtil.log("tag", "wanlaihuan onPageScrolled arg0 = " + arg0 + ",arg1=" + arg1 + ",arg2 = " + arg2);
			}

			@Override
			public void onPageSelected(int index) {
				// Keeps the shared index, loader manager and tab bar in step with the swiped page.
				mCurrentShowItem = index;
				mLoaderManager.updateLoader(index);
				mTopTabBar.setCurrentTab(index);
				// Keys other than "0" and "1" leave the suffix empty, so the event is named just
				// "tougu_".
				String mTypeId = "";
				if ("0".equals(funkeyStrArray[index])) {
					mTypeId = "ZuiZqZuhe";
				} else if ("1".equals(funkeyStrArray[index])) {
					mTypeId = "RenQiZuhe";
				}
				KdsAgentMgr.onEvent(mActivity, "tougu_" + mTypeId);
				refresh();
			}

		});
		mTopTabBarPager.setCurrentItem(mCurrentShowItem);
		RelativeLayout rl_titleParent = (RelativeLayout) view.findViewById(R.id.rl_titleParent);
		rl_titleParent.setBackgroundColor(SkinManager.getColor("actionBarBackgoundColor"));
		// Looked up here and first used in onResume, so this view setup has to run before
		// onResume.
		mKdsSwitchTowView = (KdsSwitchTowView) view.findViewById(R.id.SwitchTowView);
		initLeftView(view);
		initRightView(view);
	}

	public Handler mHandler = new Handler();

	/**
	 * Debounces refreshes: each call cancels any pending run and schedules a new one 400 ms later,
	 * so onResume followed quickly by a page selection yields a single loader refresh.
	 */
	@Override
	public void refresh() {
		super.refresh();
		mHandler.removeCallbacks(mRefreeshRunnable);
		mHandler.postDelayed(mRefreeshRunnable, 400);
	}

	public Runnable mRefreeshRunnable = new Runnable() {
		@Override
		public void run() {
			// Reads the current loader when the delay expires, so the refresh goes to the page
			// shown at that moment, not the one shown when refresh was called.
			if (mLoaderManager.getCurrentLoader() != null) {
				mLoaderManager.getCurrentLoader().refresh();
			}
		}

	};
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	/**
	 * 主界面ViewPager
	 * 
	 * 
	 */
	public class topTabBarPagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);

		}

		/**
		 * Number of getItemPosition calls still to answer with POSITION_NONE after a data-set
		 * change.
		 */
		public int mChildCount = 0;

		@Override
		public int getCount() {
			// Mirrors the loader manager, which in turn has one entry per title.
			return mLoaderManager.count();
		}

		@Override
		public int getItemPosition(Object object) {
			// After notifyDataSetChanged the first mChildCount queries report every page as gone,
			// forcing the pager to destroy and re-instantiate them; with three pages, three calls
			// return POSITION_NONE and later calls fall back to the default.
			if (mChildCount > 0) {
				mChildCount--;
				return POSITION_NONE;
			}

			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// The loader keeps one content view that may still sit in another container. It is
			// removed first because a view with a parent cannot be added to the pager;
			// removeAllViews clears every child of that old parent.
			ViewGroup parent = (ViewGroup) mLoaderManager.getLoader(position).getContentView().getParent();
			if (parent != null) {
				parent.removeAllViews();
			}
			((ViewPager) container).addView(mLoaderManager.getLoader(position).getContentView(), 0);

			// Returning the view itself lets isViewFromObject match pages by identity.
			return mLoaderManager.getLoader(position).getContentView();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void notifyDataSetChanged() {
			// Set before the super call so the pager's position queries during this update see the
			// new count.
			mChildCount = getCount();
			super.notifyDataSetChanged();
		}
	}

}
