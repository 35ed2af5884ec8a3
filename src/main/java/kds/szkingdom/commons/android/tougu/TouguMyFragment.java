/*
 * Shows a swipeable set of tab pages, each backed by a cached view loader picked by a key string,
 * and keeps the top tab bar, the ViewPager and a circle indicator on the same index,
 * mCurrentShowItem. onViewCreated builds the loaders, pager and listeners, and onResume restyles
 * from skin colours, reapplies the intent's "TopIndex" extra and calls refresh. refresh schedules
 * a delayed reload of the current loader and sends a group-list request. Its Listener records
 * unseen group ids in the local SQL table and shows a red dot on the tab bar when a returned
 * update time differs from the stored one. A skin change only sets a flag, which the next onResume
 * consumes.
 */
package kds.szkingdom.commons.android.tougu;

import kds.fennovik.commons.android.tougu.TouguGoWinDaPanZuHe;
import kds.fennovik.commons.android.tougu.TouguSQLMgr;
import kds.szkingdom.android.phone.util.LoaderManager;
import android.support.v4.view.PagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import core.svg.drawable.SvgIconDrawable;

import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.ActionBarEventMgr;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.TouGuServices;
import com.fennovik.common.protocol.tougu.GroupInfoProtocol;
import com.fennovik.common.protocol.tougu.entity.GroupInfoEntity;
import com.fennovik.commons.db.PersistentCookieStore;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.fennovik.framework.view.KdsSwitchTowView;
import com.fennovik.framework.view.TopTabBarTouGu2;
import com.fennovik.framework.view.pagerindicator.CirclePageIndicator;
import com.trevorpage.tpsvg.SVGView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kds.szkingdom.commons.android.theme.SkinManager;

public class TouguMyFragment extends BaseSherlockFragment implements TopTabBarTouGu2.OnTopTabItemSwitchListener, SkinManager.OnSkinChangeListener, LanguageUtils.LanguageChangeListener {

	/**
	 * Replaced by a new instance on every initLoader call, so the pager adapter and the refresh
	 * runnable always read whichever instance is current.
	 */
	public LoaderManager mLoaderManager;
	
	@Override
	public void autoRefresh() {
		super.autoRefresh();
	}

	public KdsSwitchTowView mKdsSwitchTowView;
	
	/**
	 * Titles and keys are paired by index: the page for title i is built from key i. initLoader
	 * walks titleStrArray.length entries of funkeyStrArray, so the key array must be at least as
	 * long as the title array.
	 */
	public String[] titleStrArray = Res.getStringArray(R.array.Tougu_Tab_Items2);
	public String[] funkeyStrArray = Res.getStringArray(R.array.Tougu_Tab_Items2_key);

	public View view;

	public int itemCount;

	public TopTabBarTouGu2 mTopTabBar;
	
	public int mCurrentShowItem = 0;
	public Handler mHandler = new Handler();
	/**
	 * Reloads only the loader that is current when it runs; refresh removes any pending copy
	 * before reposting, so several quick refresh calls collapse into one reload 400 ms after the
	 * last.
	 */
	public Runnable mRefreeshRunnable = new Runnable() {
		@Override
		public void run() {
			if(mLoaderManager.getCurrentLoader() != null){
				mLoaderManager.getCurrentLoader().refresh();
			}
		}
	};
	/**
	 * Keyed by funkey and kept across initLoader calls, so a language change builds a new
	 * LoaderManager around the same loader objects and their views.
	 */
	public Map<String, BaseViewLoader> loaderCache = new HashMap<String, BaseViewLoader>();
	public topTabBarPagerAdapter adapter;
	public int count;
	/**
	 * Set by onSkinChanged and cleared in onResume after every loader has had onRefreshSkin
	 * called.
	 */
	public boolean skinChangedFlag = false;
	public LanguageUtils languageUtils;

	public ViewPager mTopTabBarPager;
	
	/**
	 * Creates each loader lazily, once per key, for keys "0", "1" and "2". For any other key
	 * nothing is stored, so null is returned and initLoader passes that null on to
	 * mLoaderManager.add.
	 */
	private BaseViewLoader getViewLoaderInstance(Activity activity, String funkey) {
		
		if (funkey.equals("0")) {
			if (loaderCache.get(funkey) == null) {
				TouguMyCreateZuHe touguMyCreateZuHe = new TouguMyCreateZuHe(activity,this);
				loaderCache.put(funkey, touguMyCreateZuHe);
			}
		} else if (funkey.equals("1")) {
			if (loaderCache.get(funkey) == null) {
				TouguMyGuanZhuZuHe touguMyFocusZuHe = new TouguMyGuanZhuZuHe(activity,this);
				loaderCache.put(funkey, touguMyFocusZuHe);
			}
		} else if (funkey.equals("2")) {
			if (loaderCache.get(funkey) == null) {
				TouguGoWinDaPanZuHe touguGoWinDaPanZuHe = new TouguGoWinDaPanZuHe(activity,this);
				loaderCache.put(funkey, touguGoWinDaPanZuHe);
			}
		}
		
		return loaderCache.get(funkey);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBarEventMgr.getInitialize().setOptionsMenu(getSherlockActivity(),
				Res.getInteger(R.integer.kds_hq_stockinfo_right_bar));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// Inflated with attachToRoot false; all view lookups happen later in onViewCreated.
		return inflater.inflate(R.layout.abs__tougu_top_switch_bar_widget2,container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the skin and language listeners added in onViewCreated; only the current
		// loader receives onDestroy.
		SkinManager.getInstance(mActivity).removeOnSkinChangeListener(this);
		if(mLoaderManager != null && mLoaderManager.getCurrentLoader() != null){
			mLoaderManager.getCurrentLoader().onDestroy();
		}
		if (languageUtils != null) {
			languageUtils.removeLanguageChangeListener(this);
		}
	}	
	
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onLanguageChange() {
		/**
		 * 语言切换后重新初始化加载器和页签
		 */
		titleStrArray = Res.getStringArray(R.array.Tougu_Tab_Items2);
		// Only the titles are reloaded, not funkeyStrArray, and initLoader reuses the cached
		// loaders, so page order and content stay the same while labels change.
		initLoader();
		mTopTabBar.initTabs(this, titleStrArray.length, titleStrArray,mCurrentShowItem);	
	}
	
	@Override
	public void onPause() {
		super.onPause();
		KdsAgentMgr.onPageEnd("行情页面");
		postAutoRefresh(null);
		if(mLoaderManager != null && mLoaderManager.getCurrentLoader() != null){
			mLoaderManager.getCurrentLoader().onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		KdsAgentMgr.onPageStart("投顾页面");
		mActionBar.hide();
		// Position 0 switches to the fragment named by a string resource and position 1 to this
		// class itself. selectItem(1, false) then marks this fragment's side as selected;
		// onResumeInit repeats the same setup.
		mKdsSwitchTowView.setup(new KdsSwitchTowView.TabSwitchListener() {
			
			@Override
			public void onClickItem(int position) {
				String sign;
				if(position == 0){
					sign = Res.getString(R.string.TouguZuheFragment);
				}else{
					sign = "kds.szkingdom.commons.android.tougu.TouguMyFragment";
				}
				switchFragmentForStack(sign);
			}
		}, Res.getStringArray(R.array.Tougu_Tab_Title), 
	    	new int[] {SkinManager.getColor("actionbar_switchTab_selected_bgColor"), 
	    			SkinManager.getColor("actionbar_switchTab_unselected_bgColor")},
	    	new int[] {SkinManager.getColor("actionbar_switchTab_selected_fontColor"), 
	    			SkinManager.getColor("actionbar_switchTab_unselected_fontColor")},
	    	SkinManager.getColor("actionbar_switchTab_borderColor"));
		mKdsSwitchTowView.selectItem(1, false);
		postAutoRefresh(getView());

		mTopTabBar.setBackgroundColor(SkinManager.getColor("topTabBarColor"));				
		mTopTabBar.setTextColor(SkinManager.getColor("topTabBarTextColor"));				
		mTopTabBar.setLineColor(SkinManager.getColor("hpMode_topTabBar_divider_color"));
		mTopTabBar.setIndicatorColor(SkinManager.getColor("topTabIndicatorColor"));
		mTopTabBar.setTabTextSelectedColor(SkinManager.getColor("topTabTextSelectedColor")); 
		
		// Runs on every resume, so whenever the intent carries extras the shown tab is reset to
		// its "TopIndex" value, or to 0 if that key is missing.
		Intent intent = getIntent();
		if (null != intent && intent.getExtras() != null) {
			mCurrentShowItem = intent.getIntExtra("TopIndex", 0);
		}

		mTopTabBar.setCurrentTab(mCurrentShowItem);
		mTopTabBarPager.setCurrentItem(mCurrentShowItem);
		// Sets mChildCount to the page count, so getItemPosition reports every existing page as
		// POSITION_NONE and the pager re-creates them.
		adapter.notifyDataSetChanged();
		mLoaderManager.updateLoader(mCurrentShowItem);
		if(skinChangedFlag){
			skinChangedFlag = false;
			// Applies a skin change that arrived while the fragment was not resumed to every
			// loader, not just the visible one.
			for(int i=0; i<mLoaderManager.count(); i++){
				BaseViewLoader baseViewLoader = mLoaderManager.getLoader(i);
				baseViewLoader.onRefreshSkin();
			}
		}
		
		refresh();
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		// Returns early unless the host activity reports this fragment as its current one. The
		// cast requires the host to be a KingDomFragmentActivity.
		if(!(((KingDomFragmentActivity) getSherlockActivity()).getCurrentFragmentClassName() instanceof TouguMyFragment)){
			return;
		}
		mActionBar.hide();
		mKdsSwitchTowView.setup(new KdsSwitchTowView.TabSwitchListener() {
			
			@Override
			public void onClickItem(int position) {
				String sign;
				if(position == 0){
					sign = Res.getString(R.string.TouguZuheFragment);
				}else{
					sign = "kds.szkingdom.commons.android.tougu.TouguMyFragment";
				}
				switchFragmentForStack(sign);
			}
		}, Res.getStringArray(R.array.Tougu_Tab_Title), 
	    	new int[] {SkinManager.getColor("actionbar_switchTab_selected_bgColor"), 
	    			SkinManager.getColor("actionbar_switchTab_unselected_bgColor")},
	    	new int[] {SkinManager.getColor("actionbar_switchTab_selected_fontColor"), 
	    			SkinManager.getColor("actionbar_switchTab_unselected_fontColor")},
	    	SkinManager.getColor("actionbar_switchTab_borderColor"));
		mKdsSwitchTowView.selectItem(1, false);
	}

	@Override
	public void onSkinChanged(String skinName) {
		skinChangedFlag = true;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Listeners are registered before initLoader so that a change during setup is not lost;
		// onDestroy removes them.
		SkinManager.getInstance(mActivity).setOnSkinChangeListener(this);
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);

		// Must run before the adapter is created, because getCount and instantiateItem read
		// mLoaderManager.
		initLoader();
		
		mTopTabBar = (TopTabBarTouGu2)view.findViewById(R.id.topTabBar);
		// Tabs are built with the index held before the intent is read; setCurrentTab below moves
		// them to the intent's index.
		mTopTabBar.initTabs(this, titleStrArray.length, titleStrArray, mCurrentShowItem);
		mTopTabBar.setVisibility(View.VISIBLE);
		
		Intent intent = getIntent();
		if (null != intent && intent.getExtras() != null) {
			mCurrentShowItem = intent.getIntExtra("TopIndex", 0);
		}
		
		mTopTabBarPager = (ViewPager)view.findViewById(R.id.wcv_pager);
		
		adapter = new topTabBarPagerAdapter();
		// Taken once here and not updated after later notifyDataSetChanged calls.
		count = adapter.getCount();

		mTopTabBarPager.setAdapter(adapter);

		mTopTabBar.setCurrentTab(mCurrentShowItem);
		mTopTabBarPager.setCurrentItem(mCurrentShowItem);
		adapter.notifyDataSetChanged();

		CirclePageIndicator circlePageIndicator = (CirclePageIndicator)view.findViewById(R.id.cpi_pager_indicator);
		circlePageIndicator.setViewPager(mTopTabBarPager);
		// Registered on the indicator, which receives the pager's page events after setViewPager,
		// so page changes reach this listener through it.
		circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				LogUtil.debug("tag", "wanlaihuan onPageScrolled arg0 = "+arg0+",arg1="+arg1+",arg2 = "+arg2);
			}
			
			@Override
			public void onPageSelected(int position) {
				mCurrentShowItem = position;
				mLoaderManager.updateLoader(position);
				mTopTabBar.setCurrentTab(position);
				String funkey = "";
				
				// Builds the analytics event from the page's key. Key "1" gives
				// "tougu_MyGuanZhuZuhe"; any key other than "0" or "1" leaves funkey empty and
				// sends just "tougu_".
				if ("0".equals(TouguMyFragment.this.funkeyStrArray[position])) {
					funkey="MyCreateZuhe";
				}else if ("1".equals(TouguMyFragment.this.funkeyStrArray[position])) {
					funkey="MyGuanZhuZuhe";
				}
				KdsAgentMgr.onEvent(mActivity,"tougu_"+funkey);
				refresh();
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// Selected again now that the indicator and its listener are attached.
		mTopTabBarPager.setCurrentItem(mCurrentShowItem);

		RelativeLayout relativeLayout = (RelativeLayout)view.findViewById(R.id.rl_titleParent);
		relativeLayout.setBackgroundColor(SkinManager.getColor("actionBarBackgoundColor"));
		
		mKdsSwitchTowView = (KdsSwitchTowView)view.findViewById(R.id.SwitchTowView);
		initLeftView(view);
		initRightView(view);
	}

	private void initLeftView(View view) {
		mSvgBack = (SVGView) view.findViewById(R.id.svg_back_icon);
		mSvgBack.a(new SvgIconDrawable(mActivity, R.raw.abs__navigation_back),
				null);
		mSvgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishActivity();
			}
		});
	}
	
	public LinearLayout ll_sb_create;
	public SVGView mSvgCreate;
	public SVGView mSvgBack;
	private void initRightView(View view) {
		mSvgCreate = (SVGView) view.findViewById(R.id.sb_create);
		ll_sb_create = (LinearLayout) view.findViewById(R.id.ll_sb_create);
		
		mSvgCreate.a(new SvgIconDrawable(mActivity, R.raw.zuhe_create),null);
		ll_sb_create.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Guests are sent to the login screen instead of the create screen.
				if(!KdsUserAccount.isGuest()){
					KActivityMgr.switchWindow((ISubTabView)mActivity, CreateZuHeFirst.class, null, -1, false);
				}else{
					//游客跳转到登录页面
					KActivityMgr.switchWindow((ISubTabView)mActivity, "kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity", null, false);
				}
			}
		});
	}

	private void initLoader() {
		mLoaderManager = new LoaderManager(mActivity);
		// itemCount follows the title count and bounds the loop over funkeyStrArray.
		setItemCount(titleStrArray.length);
		for (int i = 0; i < getItemCount(); i++) {
			String funkeyStr = funkeyStrArray[i];
			BaseViewLoader instance = getViewLoaderInstance(mActivity, funkeyStr);
			mLoaderManager.add(instance);
		}
	}

	@Override
	public void onClickItemSwitch(int index) {
		// Only moves the pager. When the page actually changes, onPageSelected then updates the
		// loader and the tab and calls refresh.
		mCurrentShowItem = index;
		if(mTopTabBarPager != null){
			mTopTabBarPager.setCurrentItem(index);
		}
	}

	public class topTabBarPagerAdapter extends PagerAdapter {

		/**
		 * Countdown of pages still to be reported as POSITION_NONE after the last
		 * notifyDataSetChanged.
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
			 // With 3 pages, notifyDataSetChanged sets the count to 3, the next three calls return
			 // POSITION_NONE, and later calls fall back to the default.
			 if ( mChildCount > 0) {
			        mChildCount --;
			        return POSITION_NONE;
			    }
			    return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			
			// A View can have only one parent, so the content view is detached from any earlier
			// parent first; removeAllViews empties that parent entirely. The view itself is
			// returned as the page key, matched by identity in isViewFromObject.
			ViewGroup viewParent = (ViewGroup) mLoaderManager.getLoader(position).getContentView().getParent();
			if(viewParent != null) {
				viewParent.removeAllViews();
			}
			((ViewPager) container).addView(mLoaderManager.getLoader(position).getContentView(), 0);
			return mLoaderManager.getLoader(position).getContentView();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
	    public void notifyDataSetChanged() {
	        mChildCount = getCount();
	        super.notifyDataSetChanged();
	    }
	}

	@Override
	public void refresh() {
		LogUtil.trace("TAG","ViewLoader:投顾数据：refresh()");
		super.refresh();		
		// Drops any pending reload before scheduling a new one; the group-list request is sent at
		// once.
		mHandler.removeCallbacks(mRefreeshRunnable);
		mHandler.postDelayed(mRefreeshRunnable, 400);
		req(false);
	}
	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}
	
	/**
	 * Sent as strings by req as the page number and page size of the request.
	 */
	public int page = 1;
	public int count1 = 20;
	public List<GroupInfoEntity> list = new ArrayList<GroupInfoEntity>();
	public void req(boolean isRefresh) {
		((BaseSherlockFragmentActivity) mActivity).showNetReqProgress();
		PersistentCookieStore store = new PersistentCookieStore(mActivity);
		String user_id = store.getValue("user_id");
		if (KdsUserAccount.isGuest()) {
			user_id = "0";
		}
		// A guest is forced to "0", and "0" is sent as "-1". For example, a guest sends "-1" and a
		// stored id "123" is sent unchanged.
		String user_id_send = user_id.equals("0") ? "-1" : user_id;
		String type = "3";
		TouGuServices.reqGroupInfoList(user_id_send, type, page + "",
				count1 + "", SysConfigs.APPID, new Listener(mActivity), "我的关注组合");
	}
	public class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int state, NetMsg msg) {
			super.onShowStatus(state, msg);
			LogUtil.info("TAG1", "----------------state=" + state);
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol entity) {
			super.onSuccess(msg, entity);
			GroupInfoProtocol prot = (GroupInfoProtocol) entity;
			// The response list replaces the field. Both loops below run to resp_count, so
			// resp_count must not exceed the list size or list.get throws.
			list = ((GroupInfoProtocol) entity).getList();

			int resp_count = prot.resp_count;
			
			//判断增加的组合是否在表中存在，不存在则插入SQL表 
			for (int i = 0; i < resp_count; i++) {
				// A null lookup means the group id has no row yet, so it is stored with the update
				// time from the response.
				if (TouguSQLMgr.queryAllByGroupId(mActivity, list.get(i).getId()) == null) {
					TouguSQLMgr.insertData(mActivity, list.get(i).getId(),list.get(i).getUpdateTime());
					LogUtil.debug("TouguMyFragment", "插入组合ID = "+list.get(i).getId()+"  成功");
				}
			}
			
			//判断是否有更新组合，有则在页签导航处显示小红点
			boolean allUpdateTimeIsSame = true;
			
			for (int i = 0; i < resp_count; i++) {
				// datas is shared scratch state. Groups with no stored row are skipped, and only
				// column 2 of the first stored row is compared.
				datas = TouguSQLMgr.queryAllByGroupId(mActivity, list.get(i).getId());
				if(datas == null || datas.length == 0){
					continue;
				}
				
				// For example, stored "A" against returned "B" clears the flag, and the scan stops
				// at the first mismatch.
				if(!(list.get(i).getUpdateTime().equals(datas[0][2]))) {//SQL表中已经存在该组合ID
					// 更新时间不同，表示组合有更新
					allUpdateTimeIsSame = false;
					break;
				}
			}
			
			// Both branches reselect the current tab and page; only the red-dot flag differs.
			if(!allUpdateTimeIsSame){
				mTopTabBar.setIsShowRedPoint(true);			
				mTopTabBar.setCurrentTab(mCurrentShowItem);
				mTopTabBarPager.setCurrentItem(mCurrentShowItem);
			}else{
				mTopTabBar.setIsShowRedPoint(false);			
				mTopTabBar.setCurrentTab(mCurrentShowItem);
				mTopTabBarPager.setCurrentItem(mCurrentShowItem);
			}
		}
	}
	/**
	 * Scratch result of the last per-group lookup in Listener.onSuccess.
	 */
	public String[][] datas = new String[0][0];
	public String[][] mTGStr = new String[0][0];
}
