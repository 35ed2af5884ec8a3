/*
 * Shows the user's watchlist and keeps it in step with live quotes. Rows are read from the local
 * stock database by loadStockData and padded with "--" placeholders. A quote request goes out
 * through UserStockReq, and UserStockHQListener merges each reply into hqData and colors before
 * updateStockData pushes them into one of two adapters, picked by whether PlatformConfig reports
 * platform 2. Alongside the list the fragment runs a cached strip of index tiles, a sync banner
 * that mHandler animates in response to scroll events, header sort state that feeds the next
 * request, and a receiver for bind and refresh broadcasts. The order of calls matters:
 * onViewCreated builds the views and the listener, onResumeInit registers the receiver, and
 * onResume posts mRunnable 500 ms later to pick the empty or list state and request data.
 */
package kds.szkingdom.android.phone.activity.hq;

import a.b.h.a.StaticIntFields;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import c.m.b.b.ToastUtils;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fennovik.activity.basephone.ActionBarTabSwitchMangger;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.ActionBarEventMgr;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.config.PlatformConfig;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.userstock.UserStockTBServer;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.android.phone.widget.ScrollListView;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBBindProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBSelectBindProtocol;
import com.fennovik.common.protocol.hq.HQZXGTBUploadProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.ULongUtils;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import f.a.b.a.a.a.HQStockGYSLAdapter;
import f.a.b.a.b.UserStockInfo;
import f.a.b.a.c.CacheEntry;
import f.a.b.a.c.CacheStore;

import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kds.szkingdom.android.phone.adapter.HQStockSLVAdapter;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.szkingdom.android.phone.util.DensityUtil;
import kds.szkingdom.android.phone.view.DaPanHorizontalScrollView;
import kds.szkingdom.android.phone.view.KdsMarketBarView;
import kds.szkingdom.android.phone.widget.KdsGuZhiView;
import kds.fennovik.commons.android.config.ConfigsUtil;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

/**
 * The fragment is its own item-click, scroll, click and context-menu listener, and onViewCreated
 * passes this to HQStockSLVAdapter in those roles. Header clicks therefore land in onClick and row
 * clicks in onItemClick.
 */
@SuppressLint(value = { "ValidFragment" })
public class KdsUserStockSherlockFragment 
	extends BaseHangQingFragment 
	implements AdapterView.OnItemClickListener,AbsListView.OnScrollListener,View.OnClickListener,View.OnCreateContextMenuListener,LanguageUtils.LanguageChangeListener{
	
	// Root view saved in onViewCreated. refreshTitleBar and initTitleClickListeners look up the
	// header layout through it, so they must not run before onViewCreated.
	public View view;
	// Created on the first home-button press and reused after that. Its list-changed listener is
	// replaced on every press.
	public UserStockEditFragment mUserStockEditFragment;
	public LanguageUtils languageUtils;
	
	public boolean isSortable = true;
	// Handler messages: 0 slides the sync banner in, 1 slides it out, and 2 runs updateEmptyState.
	// For 0 and 1 the animation is used only for guests or the fund-account sync type; any other
	// sync type just forces the banner GONE. The handler is bound to the looper of the thread that
	// creates the fragment.
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if (KdsUserAccount.isGuest() || KdsSysConfig.getUserStockSyncType() == KdsSysConfig.USER_STOCK_ZJZH) {
					showSynLayout(rl_syn_mystock);
				}else{
					rl_syn_mystock.setVisibility(View.GONE);
				}
				break;
			case 1:
				if (KdsUserAccount.isGuest() || KdsSysConfig.getUserStockSyncType() == KdsSysConfig.USER_STOCK_ZJZH) {
					hideSynLayout(rl_syn_mystock);
				}else{
					rl_syn_mystock.setVisibility(View.GONE);
				}
				break;
			case 2:
				updateEmptyState();
				break;
			}
		}
	};
	
	// The adapter is chosen the same way as in onViewCreated, so the adapter that matches the
	// platform must already exist. Only the non-2 path redraws the index tiles, and only the
	// platform 2 path ends the pull-to-refresh spinner. Both paths end by consuming
	// forceScrollFirst.
	public void updateStockData(String[][] stockData,int[][] colors,int lastRequestBeginIndex) {
		if(PlatformConfig.getCurrentPlatform() != 2){
			mHQStockSLVAdapter.setDatas(stockData, colors, lastRequestBeginIndex);
			mHQStockSLVAdapter.notifyDataSetChanged();
			updateDaPanViews();
		}else{
			mHQStockGYSLAdapter.setDatas(stockData, colors);
			mHQStockGYSLAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();
		}
		scrollToFirstIfForced();
	}

	
	// Handles the two actions registered in onResumeInit. The bind action sends the fund account
	// from the "zjzh" extra to the bind request, and its reply arrives in the HQZXGTBBindProtocol
	// branch of UserStockHQListener. The refresh action re-reads the database and requests quotes
	// again.
	public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("action.hq.zxg.zjzhbind")) {
				String bindzjzh = intent.getStringExtra("zjzh");
				LogUtil.info("点此同步账号自选股", "[刷新页面]开始资金账号同步自选股绑定 DEVICE_ID:"+ SysConfigs.DEVICE_ID);
				UserStockReq.reqZXGTBBind(SysConfigs.DEVICE_ID, bindzjzh, mUserStockHQListener, "bindAccount", true);
			} else if (intent.getAction().equals("action.hq.zxg.refresh")) {
				LogUtil.info("自选股", "广播刷新自选股");
				refresh();
			}
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * 当前点击的表头下标
	 */
	public int currentHeaderClickIndex;
	// Header titles and the sort field for each header are read once, when the fragment is
	// constructed, and handed to HQStockSLVAdapter.
	public String[] titles = Res.getStringArray(R.array.hq_zx_titles);
	public int[] titlesClickIdxs = UserStockViewControl.getPXTitleFields();

	/**
	 * 大盘缓存是否已读取
	 */
	public boolean cacheHaveRead;
	// Width of every row array. loadStockData puts the name at 0, the code at 1, the market id at
	// 15 and the stock type at 16, and openStockDetail reads 18 and 19, so dataLen must stay above
	// 19.
	public int dataLen = 20;

	// Rows of the index tiles, filled by DaPanListener or from the cache. updateDaPanViews draws
	// them only when their row count equals the number of tiles.
	public String[][] zxjt_dpDatas;
	public int[][] zxjt_dpColors;
	/**
	 * 界面显示时的字段长度
	 */
	public int showDataLen = dataLen;
	
	// List rows shown by the adapters. Whenever the list is not empty, the last row is a blank
	// padding row. checkStockCountChanged and openStockDetail both allow for that extra row.
	public String[][] hqData;
	public int[][] colors;
	/**
	 * 默认刷新时请求开始索引
	 */
	public int beginIndex = 0;
	/**
	 * 真正缓存上的最后的请求索引
	 */
	public int lastBeginIndex = 0;
	/**
	 * 下次刷新时是否迫切需要滚动到第一行
	 */
	public boolean forceScrollFirst = false;
	public ScrollListView mScrollListView;
	public LinearLayout ll_parent_add_mystock;
	public LinearLayout ll_topbar_bglayout;
	public DaPanHorizontalScrollView hsv_da_pan_group_group;
	// Left null until initDaPanViews runs. That happens only on non-2 platforms when the
	// hq_zixuan_is_show_dapan flag is set.
	public KdsGuZhiView[] kds_guzhi_views = null;
	public HQStockSLVAdapter mHQStockSLVAdapter;
	public HQStockGYSLAdapter mHQStockGYSLAdapter;
	public ImageView iv_zixuan_dapan_right_arrow;
	
	// Recorded in onScroll and read in onScrollStateChanged to decide when to load another page.
	public int mFirstVisibleItem,mVisibleItemCount;
	public TextView tv_syn_my_stock, tv_more_dapan;
	public TextView tv_add_like_stock;
	public RelativeLayout rl_syn_mystock;
	public SVGView iv_icon;
	// Page size used in scroll-loading mode. onScrollStateChanged also uses it to judge how far
	// the user has scrolled past the loaded window.
	public static final int REQUEST_STOCK_NUM = 100;
	public int count;

	@Override
	public void onResume() {
		super.onResume();
		SherlockFragmentActivity activity = getSherlockActivity();
		// The host activity must be a KingDomFragmentActivity or this cast throws. The method
		// returns early unless this fragment is the activity's current fragment, so a hidden
		// instance does no work here.
		if (!(((KingDomFragmentActivity) activity)
				.getCurrentFragmentClassName() instanceof KdsUserStockSherlockFragment)) {
			return;
		}
		KdsAgentMgr.onPageStart("自选股页面");
		updateSynStockState(view);//更新同步自选股状态
		refreshTitleBar();
		
		if(PlatformConfig.getCurrentPlatform() != 2){
			mScrollListView.setDividerColor(SkinManager.getColor("hqMode_divider_color"));
			mScrollListView.updateTitle(mHQStockSLVAdapter);
			mHQStockSLVAdapter.notifyDataSetChanged();
			
		}else{
			mHQStockGYSLAdapter.notifyDataSetChanged();
			
		}
		
		initSynLayout(view);
		// The empty-state check and the refresh run 500 ms later on mHandler, not inside onResume.
		mHandler.postDelayed(mRunnable, 500);

	}

	// When the database has stocks, updateEmptyState calls refresh itself, so this run sends two
	// refresh requests back to back.
	public Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			updateEmptyState();
			refresh();
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		KdsAgentMgr.onPageEnd("自选股页面");
		// Passes null to the base class here, while updateEmptyState passes the root view when it
		// turns automatic refresh on.
		postAutoRefresh(null);
	}

	/**
	 * 根据是否有自选股切换列表与添加提示的显示
	 */
	public final void updateEmptyState() {
		int count = UserStockSQLMgr.getUserStockCount(mActivity);
		String[] codes = UserStockSQLMgr.queryStockCodesInvert(mActivity);
		if (count > 0 && !StringUtil.isEmpty(codes[0])) {
			mActionBar.showIcon();
			setStockListVisible(false);
			ll_parent_add_mystock.setVisibility(View.GONE);
			mActionBar.setLeftText(Res.getString(R.string.kds_hq_zixuan_edit));
			postAutoRefresh(getView());
			refresh();
		} else {
			mActionBar.hideIcon();
			setStockListVisible(true);
			ll_parent_add_mystock.setVisibility(View.VISIBLE);
			mActionBar.setLeftText("");
			if(PlatformConfig.isAppointedPlatform(2)){
				requestIndexData();
			}
		}
	}

	@Override
	public void hideNetReqDialog() {
		super.hideNetReqDialog();
	}

	// Marks the request as automatic, so UserStockHQListener.onShowStatus shows no upload-failure
	// toast for it.
	@Override
	public void autoRefresh() {
		super.autoRefresh();
		LogUtil.debug("TAG", "ViewLoader:自选数据：autoRefresh()");
		req(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// The receiver is registered only in onResumeInit, after its current-fragment check.
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, so the exception is caught and dropped.
			mActivity.unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
			
		}
		if (languageUtils != null) {
			languageUtils.removeLanguageChangeListener(this);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		SherlockFragmentActivity mActivity = getSherlockActivity();
		if (!(((KingDomFragmentActivity) mActivity)
				.getCurrentFragmentClassName() instanceof KdsUserStockSherlockFragment)) {
			return;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:// 相当于AppHome按钮按下
			// The edit fragment is built lazily and kept. The listener below is the only path by
			// which its edits reach the database or the server.
			if( mUserStockEditFragment == null){
				mUserStockEditFragment = new UserStockEditFragment();
			}
			mUserStockEditFragment.setOnStartUpdateUserStockListener(new UserStockEditFragment.OnStartUpdateUserStockListener() {
				
				@Override
				public void onStockListChanged(List<UserStockInfo> newStockList) {
					// Guests save the edited list straight to the local database. Signed-in users
					// upload it first, and the database is rewritten only when the upload
					// succeeds.
					if (KdsUserAccount.isGuest()) {
						saveUserStocks(newStockList);
					}else{
						StringBuffer sb = new StringBuffer();
						// Walks the list from its end and puts commas only between entries.
						// Example: the edit list [(1,600000),(2,000001)] becomes
						// "2:000001,1:600000".
						for (int i= newStockList.size() - 1; i>=0; i--) {
							final String marketId = newStockList.get(i).marketId;
							final String stockCode = newStockList.get(i).stockCode;
							sb.append(marketId).append(":").append(stockCode);
							if (i != 0) {
								sb.append(",");
							}
						}
						LogUtil.debug("UserStockTBServer", "自选股[同步上传]:" + sb.toString());
						// Stored on the listener before the upload, because the success branch for
						// HQZXGTBUploadProtocol saves exactly this list.
						mUserStockHQListener.setUserStockList(newStockList);
						UserStockReq.reqZXGTBUpload(sb.toString(),"自选", mUserStockHQListener, "zxgtbUpload", false);
					}
				}
			});
			switchFragmentForStack(mUserStockEditFragment);
			// Returns false after switching to the edit fragment, whereas search returns true. The
			// refresh item falls through to the superclass.
			return false;
		case R.id.search:
			hideNetReqDialog();
			showAddUserStockDialog();
			return true;
		case R.id.refresh:
			refresh();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Right-bar buttons come from ActionBarEventMgr, using the kds_hq_stockinfo_right_bar
		// integer resource.
		ActionBarEventMgr.getInitialize().setOptionsMenu(getSherlockActivity(), Res.getInteger(R.integer.kds_hq_stockinfo_right_bar));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		/**
		 * inflater.inflate
		 * ()方法中的第三个参数如果设置的比较小的话会有下面的异常
		 * java.lang.UnsupportedOperationException: addView(View, 
		 * LayoutParams) is not supported in AdapterView 解决方法
		 * 将attactToRoot参数设置为false即可
		 */
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.kds_user_stock_layout, container, false);
	}

	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Kept so that later calls can find the header layout and the sync banner text.
		this.view = view;
		
		languageUtils = LanguageUtils.getInstance();
		// Registers for language changes; onDestroy removes the registration.
		languageUtils.addLanguageChangeListener(this);

		// Must be set before setupDaPanTouch and initDaPanViews, which both read the tile count.
		da_pan_length = Res.getStringArray(R.array.kds_hq_da_pan_codes).length;
		
		hsv_da_pan_group_group = (DaPanHorizontalScrollView)view.findViewById(R.id.hsv_da_pan_group_group);
		iv_zixuan_dapan_right_arrow = (ImageView)view.findViewById(R.id.iv_zixuan_dapan_right_arrow);
		setupDaPanTouch();
		mScrollListView = (ScrollListView)view.findViewById(R.id.slv_user_stock);
		ll_topbar_bglayout = (LinearLayout)view.findViewById(R.id.ll_topbar_bglayout);
		kdsMarketBarView = (KdsMarketBarView)view.findViewById(R.id.kds_hq_guzhi_landscape_view);
		
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		// Non-2 platforms use ScrollListView with HQStockSLVAdapter, placed below the index strip
		// with the short header bar hidden. The adapter takes hqData and colors as they are at
		// this moment, which is still null here.
		if(PlatformConfig.getCurrentPlatform() != 2){
			if (Res.getBoolean(R.bool.hq_zixuan_is_show_dapan)) {
				initDaPanViews(view);
				hsv_da_pan_group_group.setVisibility(View.VISIBLE);
			}
			RelativeLayout.LayoutParams pullRefreshListLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			pullRefreshListLayoutParams.addRule(RelativeLayout.BELOW, R.id.hsv_da_pan_group_group);
			mPullRefreshListView.setLayoutParams(pullRefreshListLayoutParams);
			ll_topbar_bglayout.setVisibility(View.GONE);
			mHQStockSLVAdapter = new HQStockSLVAdapter(mActivity,titles, titlesClickIdxs, hqData, colors, showDataLen, isSortable, this, this, this, this, true);
			mScrollListView.setAdapter(mHQStockSLVAdapter);
			
			mScrollListView.setOnClickListener(this);
			//分割线的颜色跟随皮肤的改变而改变
			mScrollListView.setDividerColor(SkinManager.getColor("hqMode_divider_color"));
			
		}else{
			ll_topbar_bglayout.setVisibility(View.VISIBLE);
			initTitleClickListeners();
			mHQStockGYSLAdapter = new HQStockGYSLAdapter(mActivity, hqData, colors,true);
			mPullRefreshListView.setAdapter(mHQStockGYSLAdapter);
			RelativeLayout.LayoutParams pullRefreshListLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
			pullRefreshListLayoutParams.addRule(RelativeLayout.BELOW, R.id.ll_topbar_bglayout);
			
			mPullRefreshListView.setLayoutParams(pullRefreshListLayoutParams);
			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
				@Override
				public void onRefresh(PullToRefreshBase refreshView) {
					refresh();
				}
			});
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			mPullRefreshListView.setOnScrollListener(this);
			mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view,int position, long id) {
					// Position 0 is ignored and every other position is shifted down by one.
					// Example: list position 3 opens hqData row 2.
					if(position>=1){
						openStockDetail( position-1 );
					}
				}
			});
			// Removes the divider and the scrollbar from the inner ListView.
			mPullRefreshListView.getRefreshableView().setDividerHeight(0);
			mPullRefreshListView.getRefreshableView().setDivider(null);
			mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false);
		}
	
		// This single listener receives list quotes, uploads and bind replies. It must exist
		// before onResume calls updateSynStockState and before the receiver fires.
		mUserStockHQListener = new UserStockHQListener(mActivity);

		ll_parent_add_mystock = (LinearLayout) view.findViewById(R.id.ll_parent_add_mystock);
		tv_add_like_stock = (TextView) view.findViewById(R.id.tv_add_like_stock);
		tv_add_like_stock.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
		
		iv_icon = (SVGView)view.findViewById(R.id.iv_icon);
		iv_icon.a(SVGManager.getSVGParserRenderer(mActivity, "kds_hq_svg_add_mystock"), null);
		if(Res.getBoolean(R.bool.hq_ZX_is_show_text)){
			tv_add_like_stock.setText(Res.getString(R.string.click_add_user_stock));
			tv_add_like_stock.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
		}
		
		iv_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAddUserStockDialog();
			}
		});
		// Looked up only while the field is null. It must be set before initSynLayout and the
		// click handler below use it.
		if (rl_syn_mystock == null) {
			rl_syn_mystock = (RelativeLayout) view .findViewById(R.id.rl_syn_mystock);
		}
		initSynLayout(view);
		// Guests, and signed-in users with the fund-account sync type, are sent to the bind page
		// built from the "KDS_Bind_ZJZH" intent string. The phone-number type and any other type
		// only log. A URISyntaxException from Intent.parseUri is printed and the click does
		// nothing more.
		rl_syn_mystock.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				if (!KdsUserAccount.isGuest()) {
					LogUtil.info("点此同步账号自选股", "非游客用户");
					if(KdsSysConfig.getUserStockSyncType() == KdsSysConfig.USER_STOCK_ZJZH) {
						LogUtil.info("点此同步账号自选股", "资金账号同步！");
						try {
							KActivityMgr.shortcutClickSwitch(mActivity, Intent.parseUri(KActivityMgr.getIntentString("KDS_Bind_ZJZH", null), 0));
						} catch (URISyntaxException e) {
							e.printStackTrace();
						}
					} else if (KdsSysConfig.getUserStockSyncType() == KdsSysConfig.USER_STOCK_SYN_PHONENUM) {
						LogUtil.info("点此同步账号自选股", "手机号码同步！(暂无同步处理)");
					} else {
						LogUtil.info("点此同步账号自选股", "非资金账号、非手机号同步！(暂无同步处理) 同步类型：" + KdsSysConfig.getUserStockSyncType());
					}
					
				}else{
					LogUtil.info("点此同步账号自选股", "游客用户");
					try {
						KActivityMgr.shortcutClickSwitch(mActivity, Intent.parseUri(KActivityMgr.getIntentString("KDS_Bind_ZJZH", null), 0));
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
				}
			}
		});
		
		// Two placeholder rows labelled with the two index names and all colors 0, shown in the
		// market bar until MarketBarListener replaces them.
		int daPanLen = 2;
		String[][] dpData = new String[daPanLen][dataLen];
		int[][] dpColor   = new int[daPanLen][showDataLen];
		
		dpData[0][0] = "上证指数";
		dpData[1][0] = "深证指数";

		kdsMarketBarView.setDpData(dpData, dpColor );
		
		// Fills the list with "--" placeholder rows from the database so the rows appear before
		// any quote arrives.
		loadStockData();
		updateStockData(hqData, colors, beginIndex);
		
		// Message 2 runs updateEmptyState after 500 ms, once the views above are in place.
		mHandler.sendEmptyMessageDelayed(2, 500);
	}
	
	/**
	 * 从数据库读取自选股,行情部份先用占位符填充
	 */
	public final void loadStockData() {
		String s[][] = UserStockSQLMgr.queryAllInvert(mActivity);
		if (s != null && s.length > 0) {
			hqData = new String[s.length+1][dataLen];
			colors = new int[s.length+1][dataLen];
			
			for (int i = 0; i < hqData.length; i++) {
				if (i == hqData.length - 1) {
					hqData[i][0] = "";
					hqData[i][1] = "";
				}else {
					hqData[i][0] = s[i][1];// 股票名称
					hqData[i][1] = s[i][2];// 股票代码
					hqData[i][15] = s[i][3];// 股票market id
					hqData[i][16] = s[i][4];// 股票种类
					colors[i][0] = Res.getColor(R.color.hq_p);
					colors[i][1] = Res.getColor(R.color.hq_p);
				}
				for (int j = 0; j < dataLen; j++) {
					// Columns 15 and 16 keep their database values, and every other column from 2
					// onward gets "--". For the padding row, every column becomes "".
					if (j >= 2) {//从数组的第3个元素开始填充值
						if (i == hqData.length - 1) {
							hqData[i][j] = "";
						}else {
							if (j != 15 && j != 16) {
								hqData[i][j] = "--";
							}
							colors[i][j] = Res.getColor(R.color.hq_p);
						}
					}else{
						if (i == hqData.length - 1) {
							hqData[i][j] = "";
						}
					}
				}
			}
			return;
		}
		// With an empty database the table has zero rows and no padding row. colors is left as it
		// was.
		hqData = new String[0][dataLen];
	}
	
	public void initTitleClickListeners() {
		// Gives the price and change headers the ids 1 and 2. onClick then uses view.getId()
		// directly as an index into the sort-field array, and updateSortIndicator finds the
		// previous header by that same id.
		LinearLayout guiFanLayout = (LinearLayout) view.findViewById(R.id.kds_stock_title_short_layout);
		refreshTitleBar();
		View view1 = guiFanLayout.findViewById(R.id.layout_stock_price);
		View view2 = guiFanLayout.findViewById(R.id.layout_stock_zdf);
		view1.setId(1);
		view2.setId(2);
		view1.setOnClickListener(this);
		view2.setOnClickListener(this);
	}
	
	// Called from onResume and initTitleClickListeners so that skin and language changes reach the
	// header. It needs view and kdsMarketBarView to be set.
	public final void refreshTitleBar() {
		
		if (PlatformConfig.isShowIndicator()) {
			ll_topbar_bglayout.setBackgroundResource(R.drawable.bg_topbar_gradient_color);
			view.findViewById(R.id.kds_stock_title_short_layout).setBackgroundResource(R.drawable.bg_topbar_gradient_color);
		} else {
			ll_topbar_bglayout.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
			view.findViewById(R.id.kds_stock_title_short_layout).setBackgroundColor(SkinManager.getColor("topTabBarColor"));
		}
		
		LinearLayout guiFanLayout = (LinearLayout) view.findViewById(R.id.kds_stock_title_short_layout);
		stockNameView = (TextView) guiFanLayout.findViewById(R.id.txt_stockName);
		stockPriceView = (TextView) guiFanLayout.findViewById(R.id.txt_stock_price);
		stockZDFView = (TextView) guiFanLayout.findViewById(R.id.txt_stock_zdf);
		stockNameView.setText(Res.getString(R.string.kds_hq_stockName));
		stockPriceView.setText(Res.getString(R.string.kds_hq_xianjia));
		stockZDFView.setText(Res.getString(R.string.kds_hq_zhangfu));
		//表头的颜色
		stockNameView.setTextColor(SkinManager.getColor("topTableHeaderTextColor"));
		stockPriceView.setTextColor(SkinManager.getColor("topTableHeaderTextColor"));
		stockZDFView.setTextColor(SkinManager.getColor("topTableHeaderTextColor"));
		kdsMarketBarView.setDividerColors();
	}
	
	public KdsMarketBarView kdsMarketBarView;
	public TextView stockNameView, stockPriceView, stockZDFView;
	public int da_pan_length;
	public PullToRefreshListView mPullRefreshListView;
	
	public UserStockHQListener mUserStockHQListener;

	// Receives replies for quotes, edit uploads, bound-account lookups and account binding, and
	// picks its branch from the protocol type. onShowStatus also triggers the index-tile request.
	public class UserStockHQListener extends UINetReceiveListener {
		public List<UserStockInfo> mUserStockList;
		public UserStockHQListener(Activity activity) {
			super(activity);
		}
		
		@Override
		public void onConnError(NetMsg netMsg) {
			// Only a failed quote request shows a toast; failures of the other protocols are
			// silent here.
			if (netMsg.getProtocol() instanceof HQZXProtocol) {
				KdsToast.showMessage(mActivity,Res.getString(R.string.kds_hq_zx_req_failure));
			}
		}
		
		public void setUserStockList(List<UserStockInfo> newStockList){
			mUserStockList = newStockList;
		}

		@Override
		public void onSuccess(final NetMsg netMsg, final AProtocol aProtocol) {
			// There are two merge modes. In scroll-loading mode, a page starting at 0 first
			// rebuilds the placeholders, then the reply is copied into the window it covers.
			// Otherwise the whole table is replaced by the reply plus a blank padding row.
			if (aProtocol instanceof HQZXProtocol) {
				final HQZXProtocol zxProtocol = (HQZXProtocol) aProtocol;
				LogUtil.debug("UserStockTBServer", "refresh 自选股[刷新]:自选股个数(返回):" + zxProtocol.resp_wCount);
				String[][] userStockDataTmp = new String[zxProtocol.resp_wCount][dataLen];
				int[][] colorsTmp = new int[zxProtocol.resp_wCount][showDataLen];
				UserStockViewControl.userStockData(zxProtocol, userStockDataTmp, colorsTmp);
				try {
					if (Res.getBoolean(R.bool.kconfigs_isScrollLoadStockData)) {
						if(zxProtocol.resp_wFrom==0){
							loadStockData(); 
							if (zxProtocol.req_bSort == -1) {//默认刷新
								byte direct = zxProtocol.req_bDirect;
							}
						}
						checkStockCountChanged();
						// A page is copied only if it ends before the padding row. Example: 250
						// stocks give 251 rows; a reply from 150 with 100 rows ends at 250 < 251
						// and fills rows 150 to 249. Any page that fails this test is dropped.
						if( zxProtocol.resp_wFrom>=0 && (zxProtocol.resp_wFrom+zxProtocol.resp_wCount)<hqData.length ){
							// Copies references to the row arrays, not the strings. hqData and the
							// temporary table share those rows afterwards.
							System.arraycopy(userStockDataTmp, 0, hqData, zxProtocol.resp_wFrom, zxProtocol.resp_wCount);
							System.arraycopy(colorsTmp, 0, colors, zxProtocol.resp_wFrom, zxProtocol.resp_wCount);
						}
					} else {
						// Example: 3 returned rows give a 4-row table, whose last row is all ""
						// with color 0.
						hqData = new String[zxProtocol.resp_wCount+1][dataLen];
						colors = new int[zxProtocol.resp_wCount+1][dataLen];
						System.arraycopy(userStockDataTmp, 0, hqData, 0, zxProtocol.resp_wCount);
						System.arraycopy(colorsTmp, 0, colors, 0, zxProtocol.resp_wCount);
						for (int i = 0; i < dataLen; i++) {
							hqData[zxProtocol.resp_wCount][i] = "";
							colors[zxProtocol.resp_wCount][i] = 0;
						}
					}
					// The beginIndex field is passed here, not resp_wFrom from the reply.
					updateStockData(hqData, colors,beginIndex);
				} catch (Exception e) {
					LogUtil.error("UserStockHQListener", "userStockData请求出错" + e.getMessage());
					e.printStackTrace();
				} finally {
					// Runs in finally so the progress indicator is hidden even if the copy throws.
					hideNetReqProgress();
				}
			} else if(aProtocol instanceof HQZXGTBUploadProtocol){
				final HQZXGTBUploadProtocol zxgtbUploadPrtocol = (HQZXGTBUploadProtocol) aProtocol;
				// A non-negative server code means the upload succeeded. saveUserStocks then
				// rewrites the database and refreshes. On failure the list is refreshed from the
				// unchanged database.
				if (zxgtbUploadPrtocol.serverErrCode >= 0) {
					saveUserStocks(mUserStockList);
					ToastUtils.show(mActivity, "自选编辑上传成功");
				}else{
					refresh();
					ToastUtils.show(mActivity, "自选编辑上传失败");
				}
			}else if(aProtocol instanceof HQZXGTBSelectBindProtocol){
				final HQZXGTBSelectBindProtocol zxgtb = (HQZXGTBSelectBindProtocol) aProtocol;
				String bindzjzh = zxgtb.resp_bacc;
				LogUtil.info("点此同步账号自选股", "[刷新页面]HQZXGTBSelectBindProtocol 资金账号：" + bindzjzh + ",zxgtb.serverErrCode:" + zxgtb.serverErrCode + ",zxgtb.serverMsg:" + zxgtb.serverMsg);
				// Shows the account the server reports as bound. An empty value restores the sync
				// prompt.
				showBindAccount(bindzjzh);
			}else if(aProtocol instanceof HQZXGTBBindProtocol){
				final HQZXGTBBindProtocol zxgtb = (HQZXGTBBindProtocol) aProtocol;
				// Code 0 stores and shows the bound account, then starts a download sync. The list
				// refreshes once that sync's quote request completes.
				if(zxgtb.serverErrCode == 0){
					LogUtil.info("点此同步账号自选股", "[刷新页面]HQZXGTBBindProtocol " + zxgtb.serverMsg + ",资金账号："+ zxgtb.req_bacc);
					KdsUserAccount.setBindAccount(zxgtb.req_bacc);
					showBindAccount(zxgtb.req_bacc);
					new UserStockTBServer(mActivity).startTBDownload(true, new UserStockTBServer.OnTBUpdateListener() {
						
						@Override
						public void onTBReqHqComplete() {
							refresh();
						}
						
						@Override
						public void onTBComplete() {
						}
					});
				}else{
					LogUtil.info("点此同步账号自选股", "[刷新页面]HQZXGTBBindProtocol");
					ToastUtils.show(mActivity, zxgtb.serverMsg);
				}
			}
		}

		@Override
		public void onShowStatus(int code, NetMsg netMsg) {
			super.onShowStatus(code, netMsg);
			// Every status reported to this listener, including those for bind and upload
			// requests, also requests the index tiles.
			requestDaPanData(false);
			AProtocol protocol = netMsg.getProtocol();
			// A non-zero code hides progress. The upload-failure toast appears only when the
			// current refresh was started by the user.
			if (code != 0) {
				hideNetReqProgress();
				if(!getCurrentRefreshIsAuto()){
					if (protocol instanceof HQZXGTBUploadProtocol) {
						ToastUtils.show(activity, "服务器错误，自选编辑上传失败");
					}
				}
			}
		}
		
	}
	
	// Comma-joined codes and market ids from the database. refresh keeps the previous values when
	// the query returns fewer than two entries.
	public String userStockCodes;
	public String userStockMarketids;
	
	/**
	 * 排序字段,默认不排序
	 */
	public int pxField = 0;
	@Override
	public void refresh() {
		// With no codes or no market ids it clears the table to zero rows and shows the empty
		// state. Otherwise it sends a manual quote request.
		super.refresh();
		LogUtil.debug("TAG", "ViewLoader:自选数据：refresh()");
		String[] checkStatus = UserStockSQLMgr.queryStockCodesInvert(mActivity);
		if (checkStatus != null && checkStatus.length >= 2) {
			userStockCodes = checkStatus[0];
			userStockMarketids = checkStatus[1];
		}
		LogUtil.debug("UserStockTBServer", "refresh 自选股[刷新]:userStockCodes:" + userStockCodes);
		LogUtil.debug("UserStockTBServer", "refresh 自选股[刷新]:userStockMarketids:" + userStockMarketids);
		if (StringUtil.isEmpty(userStockCodes) || StringUtil.isEmpty(userStockMarketids)) {
			hqData = new String[0][dataLen];
			colors = new int[0][showDataLen];
			updateStockData(hqData, colors,beginIndex);
			updateEmptyState();
		} else {
			req(false);
		}
	}
	
	public void req(boolean autoRefresh){
		// On platform 2 the index bar is requested first, and MarketBarListener.onShowStatus then
		// calls requestStockList, so the list request always follows the index reply.
		setCurrentRefreshIsAuto(autoRefresh);
		if(PlatformConfig.isAppointedPlatform(2)){
			requestIndexData();
		}else{
			requestStockList();
		}
	}

	public final void requestStockList() {
		showNetReqProgress();
		// Status -1 means unsorted, so the sort field is cleared before the request.
		if (mTitleCurrentClickIndexStatus == -1) {
			pxField = 0;
		}
		int count = UserStockSQLMgr.getUserStockCount(mActivity);

		LogUtil.debug("UserStockTBServer", "refresh 自选股[刷新]:自选股个数:" + count);
		
		int wReqBegin = 0;
		int wReqNum = count;
		
		// With scroll loading on and more than 100 stocks, only 100 rows starting at beginIndex
		// are requested. Example: 250 stocks with beginIndex 90 request rows 90 to 189. Otherwise
		// all stocks are requested from row 0.
		if (Res.getBoolean(R.bool.kconfigs_isScrollLoadStockData) && count > REQUEST_STOCK_NUM) {//滚动加载时每次最多请求REQUEST_STOCK_NUM个
			wReqBegin = beginIndex;
			wReqNum = REQUEST_STOCK_NUM;
		}
		LogUtil.debug("自选股-列表刷新", "自选股总个数："+count+",请求的起始索引："+wReqBegin+",请求的数量："+wReqNum);
		// mTitleCurrentClickIndexStatus (-1, 0 or 1) is sent as the sort direction, and the field
		// bitmap comes from hq_stocklist_protocol_bitmap.
		UserStockReq.req(userStockCodes, wReqNum, (byte) pxField, mTitleCurrentClickIndexStatus, wReqBegin,userStockMarketids, ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_stocklist_protocol_bitmap)), mUserStockHQListener);
	}

	public final void requestIndexData() {
		String itemNos = "2,1";
		// Requests two fixed codes with no sorting, passing itemNos in the market-id position. The
		// reply goes to a new MarketBarListener.
		UserStockReq.req("999999,399001", 2, (byte) 0, -1, 0, itemNos, ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_hsdp_protocol_bitmap)), new MarketBarListener(mActivity));
	}

	public class MarketBarListener extends UINetReceiveListener {

		public MarketBarListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int code, NetMsg netMsg) {
			super.onShowStatus(code, netMsg);
			// Every status of the index request chains the watchlist request.
			requestStockList();
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			if (aProtocol instanceof HQZXProtocol) {
				HQZXProtocol zxProtocol = (HQZXProtocol) aProtocol;
				// A reply with no rows leaves the market bar as it was.
				if (zxProtocol.resp_wCount == 0) {
					return;
				}

				String[][] data = new String[zxProtocol.resp_wCount][dataLen];
				int[][] colors = new int[zxProtocol.resp_wCount][showDataLen];
				UserStockViewControl.userStockData(zxProtocol, data, colors);
				kdsMarketBarView.setDpData(data, colors);
			}
		}
	}
	
	/**
	 * 滚动加载处理
	 */
	public int mOldFirstVisibleItem;
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int lastFirstVisibleItem = mFirstVisibleItem;
		mFirstVisibleItem = firstVisibleItem;
		mVisibleItemCount = visibleItemCount;
		// Because && binds tighter than ||, the first test is "at the bottom of a non-empty list"
		// or "scrolled up while no banner animation runs". Either one schedules showing the banner
		// after 200 ms if it is not already visible.
		if (KdsUserAccount.isGuest() || KdsSysConfig.getUserStockSyncType() == KdsSysConfig.USER_STOCK_ZJZH) {
			if( totalItemCount!=0 && (firstVisibleItem + visibleItemCount == totalItemCount) || ((firstVisibleItem < lastFirstVisibleItem) && animationEndFlag)){//列表滚动到底部
				if (rl_syn_mystock.getVisibility() != View.VISIBLE) {
					mHandler.removeMessages(0);
					mHandler.sendEmptyMessageDelayed(0, 200);
				}
			}else if( (firstVisibleItem > lastFirstVisibleItem && animationEndFlag)){
				mHandler.removeMessages(0);
				if (rl_syn_mystock.getVisibility() == View.VISIBLE ) {
					mHandler.removeMessages(1);
					mHandler.sendEmptyMessageDelayed(1, 10);
				}else{
					mHandler.sendEmptyMessageDelayed(0, 1500);
				}
			}
		}else{
			if (rl_syn_mystock != null) {
				rl_syn_mystock.setVisibility(View.GONE);
			}
		}
	}
	
	// False while the banner's show or hide animation is running. This keeps onScroll from
	// queueing more banner messages mid-animation.
	public boolean animationEndFlag = true;
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//滚动结束
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			int offsetTop = mOldFirstVisibleItem-mFirstVisibleItem;
			// On scroll stop it reloads once the view has moved more than 10 rows up, or far
			// enough down to run past the loaded page. Example: old first item 0, 12 rows visible,
			// new first item 80; 80 > 100-12-10=78, so beginIndex becomes 70.
			if(offsetTop>10 | mFirstVisibleItem-mOldFirstVisibleItem>REQUEST_STOCK_NUM-mVisibleItemCount-10){
				beginIndex = mFirstVisibleItem>10 ? mFirstVisibleItem-10 : 0;
				// With scroll loading off, beginIndex and mOldFirstVisibleItem still move, but no
				// request is sent.
				if (Res.getBoolean(R.bool.kconfigs_isScrollLoadStockData)) {
					refresh();
				}
				mOldFirstVisibleItem = mFirstVisibleItem;
			}
		}
	}
	
	
	/**
	 * 滚动到第一
	 */
	public void scrollToFirstIfForced() {
		// The flag is cleared on every call, so a forced jump to the top applies only to the next
		// data update.
		if(forceScrollFirst){
			if(PlatformConfig.isAppointedPlatform(2)){
				mPullRefreshListView.getRefreshableView().setSelection(0);
			}else{
				mScrollListView.setFirstSelection();
			}
		}
		forceScrollFirst = false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// ScrollListView positions map one to one onto hqData rows.
		openStockDetail(position);
	}

	@Override
	public void onClick(View view) {
		// Header ids double as indexes into the sort-field array. A field of 0 marks a column that
		// cannot be sorted, and the click is ignored.
		currentHeaderClickIndex = view.getId();
		int[] pxTitleFields = UserStockViewControl.getPXTitleFields();
		int clickedField = pxTitleFields[currentHeaderClickIndex];
		if (clickedField == 0) {
			return;
		}
		pxField = (byte) clickedField;
		// Clicking the same header again steps the status 1 → 0 → -1 → 1. A different header
		// starts at 1, and the previous header's indicator is cleared.
		if (currentHeaderClickIndex == oldHeaderClickIndex) {
			// 同一表头再次点击时循环切换排序状态
			if (mTitleCurrentClickIndexStatus == 0) {
				mTitleCurrentClickIndexStatus = -1;
			} else if (mTitleCurrentClickIndexStatus == 1) {
				mTitleCurrentClickIndexStatus = 0;
			} else {
				mTitleCurrentClickIndexStatus = 1;
			}
			updateSortIndicator(view, currentHeaderClickIndex, mTitleCurrentClickIndexStatus);
		} else {
			mTitleCurrentClickIndexStatus = 1;
			updateSortIndicator(view, currentHeaderClickIndex, mTitleCurrentClickIndexStatus);
			pxField = UserStockViewControl.getPXTitleFields()[currentHeaderClickIndex];
			updateSortIndicator(mActivity.findViewById(oldHeaderClickIndex), oldHeaderClickIndex, -1);
		}
		if (pxField != 0) {
			// The table is re-requested in the new order, and the view jumps to the top when the
			// reply is shown.
			refresh();
			forceScrollFirst = true;
		}
		oldHeaderClickIndex = currentHeaderClickIndex;
	}

	// true hides both list views for the empty state. false shows only the list view that matches
	// the platform.
	public void setStockListVisible(boolean isEmpty){
		if(isEmpty){
			mScrollListView.setVisibility(View.GONE);
			mPullRefreshListView.setVisibility(View.GONE);
		}else{
			if(PlatformConfig.getCurrentPlatform() != 2){
				mScrollListView.setVisibility(View.VISIBLE);
				ll_topbar_bglayout.setVisibility(View.GONE);
				mPullRefreshListView.setVisibility(View.GONE);
			}else{
				mScrollListView.setVisibility(View.GONE);
				ll_topbar_bglayout.setVisibility(View.VISIBLE);
				mPullRefreshListView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	// -1 means no sort; 0 and 1 are the two directions, sent unchanged as the request's sort flag.
	public int mTitleCurrentClickIndexStatus = -1; // -1默认不排序
	public int oldHeaderClickIndex;
	// Resets paging to the first row and forces a jump to the top, because a new order starts from
	// the beginning. A missing header view is looked up by id, and the method returns if it still
	// can't be found. Status 0 draws the "top" graphic, 1 the "bottom" graphic, and any other
	// value hides it.
	public void updateSortIndicator(View headerView,int currentHeaderClickIndex, int status){
		if(!PlatformConfig.isAppointedPlatform(2)){
			if (mHQStockSLVAdapter.getTitles() == null) {
				return;
			}
		}
		if (headerView == null) {
			headerView = mActivity.findViewById(currentHeaderClickIndex);
		}
		if (headerView == null) {
			return;
		}
		SVGView sort_type = (SVGView) headerView.findViewById(R.id.simg_sort_type);
		lastBeginIndex = 0;
		beginIndex=0;
		forceScrollFirst = true;
		if (status == 0) {
			sort_type.a(SVGManager.getSVGParserRenderer(mActivity, "kds_sort_type_top"), null);
			sort_type.setVisibility(View.VISIBLE);
		} else if (status == 1) {
			sort_type.a(SVGManager.getSVGParserRenderer(mActivity, "kds_sort_type_bottom"), null);
			sort_type.setVisibility(View.VISIBLE);
		} else{
			sort_type.setVisibility(View.GONE);
		}
		
	}
	
	// Deletes every database row, then inserts the given list in reverse order. Example: the edit
	// list [A,B,C] is inserted as C,B,A. Collections.reverse changes the caller's list in place.
	// An empty list leaves the database empty.
	public void saveUserStocks(List<UserStockInfo> newUserStockList) {
		UserStockSQLMgr.deleteAll(mActivity);
		int len = newUserStockList.size();
		String[] stockNames = new String[len];
		String[] stockCodes = new String[len];
		String[] stockMarketIds = new String[len];
		String[] stockTypes = new String[len];
		String[] stockBlockCodes = new String[len];
		String[] stockWarningCodes = new String[len];
		String[] stockMarks = new String[len];
		String[] newStockMarks = new String[len];
		Collections.reverse(newUserStockList);
		for (int i = 0; i < len; i++) {
			stockNames[i] = newUserStockList.get(i).stockName;
			stockCodes[i] = newUserStockList.get(i).stockCode;
			stockMarketIds[i] = newUserStockList.get(i).marketId;
			stockTypes[i] = newUserStockList.get(i).stockType;
			stockBlockCodes[i] = newUserStockList.get(i).groupName;
			stockWarningCodes[i] = newUserStockList.get(i).stockWarning;
			stockMarks[i] = newUserStockList.get(i).stockMark;
			newStockMarks[i] = newUserStockList.get(i).newStockMark;
		}
		// save stock data to DB
		UserStockSQLMgr.insertData(mActivity, stockNames,
				stockCodes, stockMarketIds, stockTypes, stockBlockCodes,
				stockWarningCodes, stockMarks, newStockMarks);
		refresh();
	}

	// Reads the cache at most once per instance; the flag is set before the read, so a missing
	// entry is not tried again. The casts expect the String[][] and int[][] written by
	// saveDaPanCache.
	public final void readDaPanCache() {
		if (cacheHaveRead) {
			return;
		}
		cacheHaveRead = true;
		CacheEntry entry = CacheStore.read(mActivity, "zixuan_dapan_key");
		if(entry != null){
			zxjt_dpDatas = (String[][]) entry.datas;
			zxjt_dpColors = (int[][]) entry.colors;
			updateDaPanViews();
		}
	}

	// Joins the configured codes and their market ids into comma lists. Example: codes [a,b,c]
	// become "a,b,c". The right arrow is shown only when there are more than three codes, since
	// three tiles fill the screen width. The market-id array needs at least as many entries as the
	// code array.
	public final void requestDaPanData(boolean isAuto) {
		if (Res.getBoolean(R.bool.hq_zixuan_is_show_dapan)) {
			readDaPanCache();
			String codeStr = "";
			String[] da_pan_codes = Res.getStringArray(R.array.kds_hq_da_pan_codes);
			String[] da_pan_codes_mardsid = Res.getStringArray(R.array.kds_hq_da_pan_codes_mardsid);
			if (Res.getBoolean(R.bool.hq_zixuan_is_show_dapan)) {
				if (da_pan_codes.length <= 3) {
					iv_zixuan_dapan_right_arrow.setVisibility(View.GONE);
				} else {
					iv_zixuan_dapan_right_arrow.setVisibility(View.VISIBLE);
				}
			}
			String mardsIdStr = "";
			for (int i = 0; i < da_pan_codes.length - 1; i++) {
				codeStr += da_pan_codes[i] + ",";
				mardsIdStr += da_pan_codes_mardsid[i] + ",";
			}
			codeStr += da_pan_codes[da_pan_codes.length - 1];

			mardsIdStr += da_pan_codes_mardsid[da_pan_codes.length - 1];

			UserStockReq.req(codeStr, da_pan_codes.length, (byte) 0, -1, 0, mardsIdStr, ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_hsdp_protocol_bitmap)), new DaPanListener(mActivity));
		}
	}

	/**
	 * 自选大盘
	 */
	public class DaPanListener extends UINetReceiveListener {

		public DaPanListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			super.onSuccess(netMsg, aProtocol);
			// Casts without a type check, so it expects only HQZXProtocol replies.
			HQZXProtocol zxProtocol = (HQZXProtocol) aProtocol;
			hideNetReqProgress();
			LogUtil.info("ZQTHomePageSherlockFragment", "大盘指数返回个数:" + zxProtocol.resp_wCount);
			// An empty reply keeps the cached or previous tiles.
			if (zxProtocol.resp_wCount == 0) {
				return;
			}
			zxjt_dpDatas = new String[zxProtocol.resp_wCount][dataLen];
			zxjt_dpColors = new int[zxProtocol.resp_wCount][showDataLen];
			UserStockViewControl.userStockData(zxProtocol, zxjt_dpDatas, zxjt_dpColors);

			saveDaPanCache(zxjt_dpDatas, zxjt_dpColors);

			updateDaPanViews();
		}
	}

	/**
	 * 创建可横向滚动的大盘指数视图
	 */
	@SuppressLint("NewApi")
	public final void initDaPanViews(View view) {
		int width = mActivity.getWindow().getWindowManager()
				.getDefaultDisplay().getWidth();
		LinearLayout dapan_group = new LinearLayout(mActivity);
		dapan_group.setOrientation(LinearLayout.HORIZONTAL);
		dapan_group.setLayoutParams(new LinearLayout.LayoutParams(width * 2, LinearLayout.LayoutParams.WRAP_CONTENT));
		hsv_da_pan_group_group.addView(dapan_group);
		int dapan_width = width / 3;// 每个item的宽度
		kds_guzhi_views = new KdsGuZhiView[da_pan_length];
		for (int i = 0; i < da_pan_length + 1; i++) {
			// On the pass after the last tile, the "more" button is added and the method returns
			// here.
			if (i == da_pan_length && addMoreDaPanButton(dapan_group, dapan_width)) {
				return;
			}
			kds_guzhi_views[i] = new KdsGuZhiView(mActivity);
			LinearLayout.LayoutParams layoutParams = null;
			if (i < 3) {
				if (i == 2) {
					layoutParams = new LinearLayout.LayoutParams((int)(dapan_width * 0.95), LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.rightMargin =(int)(dapan_width*0.15);
				} else {
					layoutParams = new LinearLayout.LayoutParams((int)(dapan_width * 0.95), LinearLayout.LayoutParams.WRAP_CONTENT);
				}
			} else {
				layoutParams = new LinearLayout.LayoutParams(dapan_width, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			kds_guzhi_views[i].setLayoutParams(layoutParams);
			dapan_group.addView(kds_guzhi_views[i]);
			kds_guzhi_views[i].setPosition(i);
			kds_guzhi_views[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = ((KdsGuZhiView) v).getPosition();
					// Clicks are ignored until index data exists, and for any position past the
					// configured tiles.
					if (zxjt_dpDatas == null || zxjt_dpDatas.length <= 0) {
						return;
					}
					if (da_pan_length <= position) {
						return;
					}

					openDaPanDetail(position);
				}
			});
		}
		updateDaPanViews();
	}
	
	/**
	 * 更多指数
	 * @param dapan_group
	 * @param dapan_width
	 */
	public final boolean addMoreDaPanButton(LinearLayout dapan_group, int dapan_width) {
		tv_more_dapan = new TextView(mActivity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dapan_width, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, DensityUtil.dip2px(mActivity, 25), 0, 0);
		tv_more_dapan.setText(Res.getString(R.string.more_da_pan));
		tv_more_dapan.setTextSize(15);
		tv_more_dapan.setGravity(Gravity.CENTER_HORIZONTAL);
		tv_more_dapan.setLayoutParams(layoutParams);
		tv_more_dapan.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
		tv_more_dapan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(Res.getBoolean(R.bool.hq_title_is_speed)){
					KActivityMgr.switchWindowForResult((ISubTabView) mActivity, Res.getString(R.string.hq_shi_chang_activity), buildDaPanBundle(""), -1, false);
				}else{
					KActivityMgr.switchWindow((ISubTabView) mActivity, HqShiChangActivity.class, buildDaPanBundle(""), -1, false);
				}
			}
		});
		dapan_group.addView(tv_more_dapan);
		return true;
	}

	// Returns quietly when the row has no code. Otherwise it writes the row into the shared
	// ViewParams.bundle with HQ_FROM 1, and caches columns 0, 1, 15 and 16 of every tile row so
	// the detail page can page through the indexes.
	public final void openDaPanDetail(int position) {
		String stockCode = zxjt_dpDatas[position][1];
		if (StringUtil.isEmpty(stockCode)) {
			return;
		}

		short stockMarketId = (short) MarketIdUtil.parseNumber(zxjt_dpDatas[position][15]);
		short stockType = (short) MarketIdUtil.parseNumber(zxjt_dpDatas[position][16]);

		ViewParams.bundle.putString("HQ_STOCKNAME", zxjt_dpDatas[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", stockMarketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		ViewParams.bundle.putInt("HQ_FROM", 1);
		ViewParams.bundle.putInt("HQ_POSITION", position);
		if (ViewParams.bundle != null) {
			StockCacheInfo.clearCacheList();
			StockCacheInfo.saveListToCache(zxjt_dpDatas, new int[] {0, 1, 15, 16});
			KActivityMgr.switchWindow((ISubTabView) mActivity, HQStockDataInfoFragmentActivity.class, ViewParams.bundle, -1, false);
		}
	}

	// Uses the same key that readDaPanCache reads.
	public final void saveDaPanCache(Object datas, Object colors) {
		CacheStore.save(mActivity, "zixuan_dapan_key", datas, colors);
	}

	
	public final void setupDaPanTouch() {
		hsv_da_pan_group_group.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// With three tiles or fewer, touches are consumed so the strip does not scroll.
				// Otherwise lifting the finger starts the view's scroll check.
				if (da_pan_length <= 3) {
					return true;
				}
				if(event.getAction() == MotionEvent.ACTION_UP){
					hsv_da_pan_group_group.startScrollCheck();
				}
				return false;
			}
		});
		hsv_da_pan_group_group.setOnScrollStopListner(new DaPanHorizontalScrollView.ScrollStopListener() {

			@Override
			public void onScrolling() {
				iv_zixuan_dapan_right_arrow.setVisibility(View.GONE);
			}

			@Override
			public void onScrollToMiddle() {
				iv_zixuan_dapan_right_arrow.setVisibility(View.GONE);
			}

			@Override
			public void onScrollToStart() {
				// The right arrow comes back only at the start of a strip with more than three
				// tiles. Every other scroll state hides it.
				if (da_pan_length > 3) {
					iv_zixuan_dapan_right_arrow.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onScrollToEnd() {
				iv_zixuan_dapan_right_arrow.setVisibility(View.GONE);
			}

			@Override
			public void onScrollStopped() {
				iv_zixuan_dapan_right_arrow.setVisibility(View.GONE);
			}
		});
		
		iv_zixuan_dapan_right_arrow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iv_zixuan_dapan_right_arrow.setVisibility(View.GONE);
				int screenWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
				// Scrolls the strip by one screen width, which in a double-width row brings the
				// later tiles into view.
				hsv_da_pan_group_group.smoothScrollTo(screenWidth, 0);
			}
		});
	}
	
	public final void updateDaPanViews() {
		if (Res.getBoolean(R.bool.hq_zixuan_is_show_dapan)) {
			if(zxjt_dpDatas==null || zxjt_dpDatas.length<=0){
				return;
			}
			// Draws nothing unless the row count matches the tile count, so a reply with a
			// different number of rows is not shown.
			if(kds_guzhi_views.length!=zxjt_dpDatas.length){
				return;
			}
			for (int i = 0; i < zxjt_dpDatas.length; i++) {
				//第3个字段为涨跌,正数才要加上"+";负数,0.00都不加
				String zdf = zxjt_dpDatas[i][3];
				// The test is on the text, not the number. Example: "1.25" becomes "+1.25", while
				// "-0.40", "" and "0.00" are left unchanged.
				if(!(StringUtil.isEmpty(zdf) || zdf.contains("-") || zdf.equals("0.00"))){
					zdf = "+" + zdf;
				}
				// Tiles take the name, the value in column 2, column 4 and the signed column 3,
				// each with the color from the same column.
				kds_guzhi_views[i].setTexts(zxjt_dpDatas[i][0], zxjt_dpDatas[i][2],zxjt_dpDatas[i][4], zdf);
				kds_guzhi_views[i].setTextColors(
						SkinManager.getColor("hqMode_stockNameCode_textcolor"), zxjt_dpColors[i][2], zxjt_dpColors[i][4],zxjt_dpColors[i][3]);
			}
		}
	}

	@Override
	public void onLanguageChange() {
		// Only the ScrollListView adapter reloads its titles; on platform 2 this adapter is null
		// and the method returns.
		if (mHQStockSLVAdapter == null) {
			return;
		}
		mHQStockSLVAdapter.loadTitles();
		mHQStockSLVAdapter.notifyDataSetChanged();
	}
	
	public final void initSynLayout(View view) {
		rl_syn_mystock.setBackgroundColor(SkinManager.getColor("synStockBgColor"));
		// Gives the banner background an alpha of 200 out of 255, so the list shows faintly
		// through it.
		rl_syn_mystock.getBackground().setAlpha(200);
		tv_syn_my_stock = (TextView)view.findViewById(R.id.tv_syn_my_stock);
		tv_syn_my_stock.setTextColor(SkinManager
				.getColor("geguDetail_topDataText_defaultColor"));
	}
	
	// The banner becomes visible as the slide-in starts. animationEndFlag stays false until the
	// slide-in ends.
	public void showSynLayout(final RelativeLayout mypreviewLayout) {
		Animation mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.zxgtb_show_bottom);
		mypreviewLayout.startAnimation(mAnimation);
		mAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				animationEndFlag = false;
				mypreviewLayout.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				animationEndFlag = true;
			}
		});
		
	}
	
	// The banner goes GONE when the slide-out ends, and message 0 then brings it back after 1500
	// ms unless a downward scroll removes that message first.
	public void hideSynLayout(final RelativeLayout mypreviewLayout) {
		Animation mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.zxgtb_display_bottom);
		mypreviewLayout.startAnimation(mAnimation);
		mAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				animationEndFlag = false;
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				animationEndFlag = true;
				mypreviewLayout.setVisibility(View.GONE);
				mHandler.sendEmptyMessageDelayed(0, 1500);
			}
		});
	}
	
	// For signed-in users only the fund-account sync type shows the banner and asks the server for
	// the bound account, whose reply updates the banner text. Guests always see the banner with
	// the sync prompt.
	public void updateSynStockState(View view) {
		if (!KdsUserAccount.isGuest()) {
			LogUtil.info("点此同步账号自选股", "[刷新页面]非游客用户");
			if (KdsSysConfig.getUserStockSyncType() == KdsSysConfig.USER_STOCK_SYN_PHONENUM) {
				LogUtil.info("点此同步账号自选股","[刷新页面]手机号码同步自选股类型");
				rl_syn_mystock.setVisibility(View.GONE);
			}else if (KdsSysConfig.getUserStockSyncType() == KdsSysConfig.USER_STOCK_ZJZH) {
				LogUtil.info("点此同步账号自选股", "[刷新页面]资金账号同步自选股类型 DEVICE_ID:" + SysConfigs.DEVICE_ID);
				rl_syn_mystock.setVisibility(View.VISIBLE);
				UserStockReq.reqZXGTBSelectBind(SysConfigs.DEVICE_ID, mUserStockHQListener, "selectBindAccount" ,true);
			}else{
				LogUtil.info("点此同步账号自选股", "[刷新页面][警告]没有同步自选股类型");
				rl_syn_mystock.setVisibility(View.GONE);
			}
		}else{
			LogUtil.info("点此同步账号自选股", "游客用户");
			tv_syn_my_stock.setText(Res.getString(R.string.click_syn_my_stock));
			rl_syn_mystock.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 自选股个数与当前列表行数(含末尾空行)不一致时重新加载
	 */
	public final void checkStockCountChanged() {
		int count = UserStockSQLMgr.getUserStockCount(mActivity);
		if (hqData != null) {
			if (count < 0) {
				return;
			}
			count++;
			if (count == hqData.length) {
				return;
			}
		}
		loadStockData();
	}

	// A non-empty account is also stored through KdsUserAccount. The banner then reads the head
	// text, the account, the foot text and the change-binding label.
	public final void showBindAccount(String bindAccount) {
		if (StringUtil.isEmpty(bindAccount)) {
			tv_syn_my_stock.setText(Res.getString(R.string.click_syn_my_stock));
		} else {
			KdsUserAccount.setBindAccount(bindAccount);
			tv_syn_my_stock.setText(Res.getString(R.string.kds_hq_zixuan_has_bind_head) + bindAccount
					+ Res.getString(R.string.kds_hq_zixuan_has_bind_foot)
					+ Res.getString(R.string.kds_hq_zixuan_change_bind));
		}
	}
	
	// The title argument is overwritten by the first entry of KDS_HangQingOther_FunctionList1,
	// using its traditional name when the language is Locale.TRADITIONAL_CHINESE. The config must
	// have at least one entry. Market id and type are added only when present and non-empty.
	public Bundle buildDaPanBundle(String title){
		String jsonConfig = OtherPageConfigsManager.getInstance().getConfig();
		List<Map<String, String>> configList = JsonConfigsParser.getJsonConfigInfo(jsonConfig,
				"KDS_HangQingOther_FunctionList1",
				new String[] { "functionCode", "simpleName", "traditionalName", "marketCode", "goodsCode"});

		Map<String, String> map = configList.get(0);
		Bundle bundle = new Bundle();
		String simpleName = map.get("simpleName");
		String tradName = map.get("traditionalName");
		title = (LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE)? tradName: simpleName;
		bundle.putString("Title", title);
		bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
		//因为股票代码是放在config里面的，市场大类和子类不能为空
		if(map.get("marketCode")!=null && !map.get("marketCode").equals("")){
			bundle.putInt("HQ_SHICHANG_MARKETID", StringUtil.parseInt(map.get("marketCode")));
		}
		if(map.get("goodsCode")!=null && !map.get("goodsCode").equals("")){
			bundle.putInt("HQ_SHICHANG_TYPE", StringUtil.parseInt(map.get("goodsCode")));
		}
		return bundle;
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		
		// Re-read on every resume-init, so a changed code list alters the tile-count checks used
		// elsewhere.
		da_pan_length = Res.getStringArray(R.array.kds_hq_da_pan_codes).length;
		if (Res.getBoolean(R.bool.hq_zixuan_is_show_dapan) && da_pan_length>3) {
			tv_more_dapan.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
		}
	
		SherlockFragmentActivity activity = getSherlockActivity();
		// Everything after this point is skipped unless this fragment is the activity's current
		// fragment.
		if (!(((KingDomFragmentActivity) activity).getCurrentFragmentClassName() instanceof KdsUserStockSherlockFragment)) {
			return;
		}
		// The quotes tab's watchlist (its market overview saves 1), so the tab comes back to it.
		StaticIntFields.setInt(Res.getString(R.string.Package_Class_UserMainActivity), "currentHQFragmentIndex", 0);
		
		// With a tab manager, the tab comes from the "InputContentKey" intent extra when it is
		// set, otherwise from the manager's current tab index.
		ActionBarTabSwitchMangger actionBarTabSwitchManger = ((BaseSherlockFragmentActivity) mActivity).getActionBarTabSwitchMangger("KDS_ZiXuan");
		if(actionBarTabSwitchManger!=null){
			Intent bottomBartIntent = getIntent();
			String inputContent;
			if (bottomBartIntent != null && !StringUtil.isEmpty(inputContent = bottomBartIntent.getStringExtra("InputContentKey"))) {
				actionBarTabSwitchManger.initTab(inputContent);
			}else {
				actionBarTabSwitchManger.initTab(actionBarTabSwitchManger.getCurrentActionBarTabConInfo().index);
			}
			KdsAgentMgr.onEvent(mActivity,  "mode_hangqing_KDS_ZiXuan");
			onUpdateActivityUi(ConfigsUtil.getMainBottomConfigIndex(actionBarTabSwitchManger.getCurrentActionBarTabConInfo().groupFunKey));

		}else{
			// Without a tab manager, the title comes from the KDS_Common_Tabbar config. Entries
			// before the KDS_ZiXuan match set the default title, and the match then overwrites it
			// and ends the loop.
			String jsonConfig = OtherPageConfigsManager.getInstance().getConfig();
			List<Map<String, String>> configList = JsonConfigsParser.getJsonConfigInfo(jsonConfig,
					"KDS_Common_Tabbar", new String[] {
							"functionCode",
							"simpleName",
							"traditionalName",
							"iconUrlNor",
							"iconUrlSel" });

			String simpleName = "";
			String tradName = "";
			String title = "";
			
			if(configList!= null && configList.size()>0){
				for (Map<String, String> map : configList) {
					if ("KDS_ZiXuan".equals(map.get("functionCode"))) {
						simpleName = map.get("simpleName");
						tradName = map.get("traditionalName");
						title = (LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE)? tradName : simpleName;
						mActionBar.resetTitleToDefault();
						mActionBar.setTitle(title);
						break;
					}

					else {
						mActionBar.resetTitleToDefault();
						mActionBar.setTitle(Res.getString(R.string.my_zixuan));
					}
				}
			}else {
				mActionBar.resetTitleToDefault();
				mActionBar.setTitle(Res.getString(R.string.my_zixuan));
			}
		}
		mActionBar.show();
		mActionBar.hideIcon();
		mActionBar.setBackgroundColor(SkinManager.getColor("skinHQActionbarColor"));
		mActionBar.setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));
		mActionBar.setLeftTextColor(Color.WHITE);
		mActionBar.setLeftTextSize(15);
		mActionBar.showBottomBar();
		
		IntentFilter lIntentFilter = new IntentFilter();
		lIntentFilter.addAction("action.hq.zxg.zjzhbind");
		lIntentFilter.addAction("action.hq.zxg.refresh");
		// Registers for the bind and refresh actions handled by mBroadcastReceiver; onDestroy
		// unregisters it.
		com.velrodor.app.info.ActivityUtils.registerNotExportedReceiver(mActivity, mBroadcastReceiver, lIntentFilter);

		// Loads the cached tiles only on the first resume-init of this instance.
		readDaPanCache();
	}
	
	// Passes the row's columns 18 and 19 to the detail page. The switch happens only for a row
	// before the padding row while ViewParams.bundle is set. Example: 5 stocks give 6 rows;
	// positions 0 to 4 open, and position 5 (the padding row) does nothing.
	public final void openStockDetail(int position){
		Bundle bundle = new Bundle();
		bundle.putInt("HQ_POSITION", position);
		bundle.putString("StockType", hqData[position][18]);
		bundle.putString("newStockMark", hqData[position][19]);
		if(hqData.length-2>=position && hqData[position]!=null && ViewParams.bundle!=null){
			//后台缓存列表数据(不含末尾空行)
			new Thread(new Runnable() {
				@Override
				public void run() {
					StockCacheInfo.clearCacheList();
					String[][] dataList = new String[hqData.length-1][dataLen];
					System.arraycopy(hqData, 0, dataList, 0, hqData.length-1);
					int[] selectedItemIndexsArray = new int[] { 0, 1, 15, 16 };
					StockCacheInfo.saveListToCache(dataList, selectedItemIndexsArray);
				}
			}).start();
			KActivityMgr.switchWindow((ISubTabView) mActivity,Res.getString(R.string.hq_stock_data_info_fragment_activity), bundle, false);
		}
	}

}
