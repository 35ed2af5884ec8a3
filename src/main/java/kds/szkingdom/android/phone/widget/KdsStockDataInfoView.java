/*
 * A FrameLayout widget that shows one stock's intraday minute chart or one of several K-line
 * charts, with a tab strip, a minute-interval popup, a quote header and action-bar title text
 * built from each response. Tab clicks go through onClickSwitchStock or popWindowDismiss into
 * switchStock, which sets the request type and swaps the views in the content area. refresh and
 * autoRefresh call reqData. reqData sends either a listener-based HQReq request or a push-protocol
 * request whose callback rebuilds an HQFSZHProtocol or HQKXProtocol and passes it to the same
 * listener. StockDataNetListener.onSuccess then calls drawMinuteProtocolData or
 * drawKlineProtocolData, which update the header, the chart, the stored label fields and the
 * action bar. setStockInfo must run before any refresh, and the hosting context must be a
 * SherlockFragmentActivity that is also an HQStockDataInfoFragmentActivity and a
 * BaseSherlockFragmentActivity, because several methods cast it.
 */
package kds.szkingdom.android.phone.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.device.ClickUtils;
import com.velrodor.app.info.NetworkUtils;
import common.mobile.base.log.LogUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.net.protocol.BaseProtocol;
import common.mobile.net.protocol.ProtocolCallback;
import common.mobile.net.protocol.hq.FsRequestProtocol;
import common.mobile.net.protocol.hq.KxRequestProtocol;
import c.m.b.b.ToastUtils;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.cache.CacheUtils;
import com.fennovik.android.phone.cache.KlineCacheUtil;
import com.fennovik.android.phone.cache.MinuteCacheUtil;
import com.fennovik.android.phone.config.PlatformConfig;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.android.phone.utils.DrawUtils;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.utils.StockMarkUtil;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.ProtocolUtils;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.framework.view.IndicatorView;

import custom.szkingdom2014.android.phone.R;

import f.a.b.a.c.CacheStore;
import framework.app.base.core.format.state.StateUtils;
import framework.app.base.core.popup.BasePopMenu;

import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.util.ArrayList;

import kds.szkingdom.android.phone.activity.hq.HQStockDataInfoActivityLandscape;
import kds.szkingdom.android.phone.activity.hq.HQStockDataInfoFragmentActivity;
import kds.fennovik.android.phone.util.SwitchPortraitAndLandscapeBySensor;
import kds.szkingdom.android.phone.view.HQTitle;
import kds.szkingdom.android.phone.view.KLineView;
import kds.szkingdom.android.phone.view.MinuteView;
import kds.szkingdom.android.phone.view.ShanDongView;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 个股走势控件
 */
@SuppressLint("ValidFragment")
public class KdsStockDataInfoView extends FrameLayout implements KdsItemSwitchWidget.OnSwitchStockListener, View.OnClickListener{
	/**
	 * Tab strip that reports selections to onClickSwitchStock. Cursor 0 is the minute chart and
	 * cursors 1 to 3 map to K-line types through getKlineType. Selecting -1 clears every tab while
	 * a minute interval from the popup is active.
	 */
	public KdsItemSwitchWidget fvf_stockdatainfo; 
	public boolean isShowIndicator = PlatformConfig.isShowIndicator();
	public RelativeLayout mStockdatainfoContent;
	/**
	 * One K-line view per entry of KLineView.klTypes, addressed through KLineView.indexOfKlType,
	 * so each period keeps its own drawn data and settings.
	 */
	public KLineView[] kLineViewArray;

	public MinuteView minuteView;
	public LoadingLayout mLoadingLayout;
	public ProgressBar mLoadingProgressBar;
	public ShanDongView mShanDongView;
	
	public SherlockFragmentActivity mActivity;
	public ActionBar mActionBar;
	public HQTitle hqTitle; // 行情标题
	/**
	 * Index into kLineViewArray of the K-line view shown now; switchStock recomputes it from the
	 * type saved in KlineUtils.
	 */
	public int kLineViewIndex = 0;
	/**
	 * Market-and-type code. The constructor sets it first, then setStockInfo recomputes it from
	 * the stock's market id and stock type. It chooses the adjustment flag (0 and 9), the K-line
	 * protocol version (8) and whether trading is allowed (1, 3 and 13 are refused).
	 */
	public int mainType;
	public StockCacheInfo mStockData;
	/**
	 * Whether the current stock is on the user's watchlist. setStockInfo sets it and
	 * addDeleteUserStock toggles it, which decides whether that method deletes or inserts.
	 */
	public boolean isAddStock = false;
	public boolean getIsAddStockFlag() {
		return isAddStock;
	}

	/**
	 * When true, reqData first paints data stored under the request's cache key, and the listeners
	 * save fresh responses and return themselves to netListeners.
	 */
	public boolean hasCache = false;
	/**
	 * The label fields below are filled by both draw methods after every drawn response so that
	 * other screens can read the latest status text, marks and color through the getters.
	 */
	public String stateName = "";
	public String NewStateName = "";
	public String RzrqBD = "";
	public String cxMark = "";
	public String newStockMark = "";
	public int stateColor;
	
	/**
	 * Half the header height, or 0 before the header view has been looked up.
	 */
	public int height() {
		if (hqTitle == null) {
			return 0;
		}
		return hqTitle.getHeight() / 2;
	}

	public int getStateColor() {
		return stateColor;
	}

	public void setStateColor(int stateColor) {
		this.stateColor = stateColor;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getNewStateName() {
		return NewStateName;
	}

	public void setNewStateName(String newStateName) {
		NewStateName = newStateName;
	}

	public String getRzrqBD() {
		return RzrqBD;
	}

	public void setRzrqBD(String rzrqBD) {
		RzrqBD = rzrqBD;
	}
	
	public String getCxMark() {
		return cxMark;
	}

	public void setCxMark(String cxMark) {
		this.cxMark = cxMark;
	}

	public String getNewStockMark() {
		return newStockMark;
	}

	public void setNewStockMark(String newStockMark) {
		this.newStockMark = newStockMark;
	}
	/**
	 * stockData must not be null, because its market id and type are read at once to recompute
	 * mainType. The watchlist lookup uses mActivity, so the constructor must have run first.
	 */
	public void setStockInfo(StockCacheInfo stockData) {
		this.mStockData = stockData;
		mainType = ProtocolUtils.getTypeAsMarketIdWType(mStockData.marketId,mStockData.stockType);
		if (UserStockSQLMgr.isExistStock(mActivity, mStockData.stockCode,
				mStockData.marketId + "")) {
			isAddStock = true;
		}else {
			isAddStock = false;
		}
	}

	/**
	 * The context must be a SherlockFragmentActivity, because the three-argument constructor casts
	 * it and throws ClassCastException otherwise.
	 */
	public KdsStockDataInfoView(Context context, Integer type) {
		this(context,null,type);
	}
	
	/**
	 * The layout is inflated into this view before initContentView, because every findViewById
	 * there depends on those children existing.
	 */
	public KdsStockDataInfoView(Context context, AttributeSet attrs, Integer type) {
		super(context, attrs);
		this.mainType = type;
		mActivity = (SherlockFragmentActivity) context;
		mActionBar = mActivity.getSupportActionBar();
		LayoutInflater.from(context).inflate(R.layout.kds_hqstockdatainfo_new_new , this, true);
		setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
		initContentView();
	}
	
	public ActionBar getActionBar() {
		return mActionBar;
	}

	/**
	 * Type code passed to the trading shortcut. Responses set it to 511 when their type is 511 and
	 * to the response's gqzr type otherwise; loadJiaoyiFun uses it when targetCodeStockType is
	 * still -1.
	 */
	public int gqzr;
	
	public IndicatorView indicatorView;
	/**
	 * Order matters here. tv_fenzhong must be found before setFenZhongSelected uses it, mPopBg
	 * before hqTitle.setPopupWindowBg, and minuteView before the K-line loop and its click
	 * listener are set up.
	 */
	public void initContentView() {

        fvf_stockdatainfo = (KdsItemSwitchWidget)findViewById(R.id.kksl_switch_root);
        fvf_stockdatainfo.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
        
        fvf_stockdatainfo.setOnSwitchStockListener(this);
        fvf_stockdatainfo.setItemBackgroundColor(SkinManager.getColor("skingegudetail_switchTab_unselected_bgColor"));
        fvf_stockdatainfo.setItemTextColor(SkinManager.getColor("skingegudetail_switchTab_unselected_textColor"));
		
		indicatorView = (IndicatorView) findViewById(R.id.kds__fs_indicator_view);
		// Five cursor positions: the minute tab, three period tabs, and position 4, which onClick
		// and updateUiData use for the minute-interval menu.
		indicatorView.setCursorCount(5);
		setIndicatorColor(SkinManager.getColor("skintopTabIndicatorColor"));
		
		findViewById(R.id.top_border_line).setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
		
		fsBottomline = findViewById(R.id.kds__fs_bottomline);
		kds__fz_bottomline = findViewById(R.id.kds__fz_bottomline);
		fsBottomline.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
		kds__fz_bottomline.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));

		fsBottomline.setVisibility(View.VISIBLE);
		kds__fz_bottomline.setVisibility(View.VISIBLE);
		indicatorView.setVisibility(View.VISIBLE);
		
		tv_fenzhong = (TextView) findViewById(R.id.tv_fenzhong);
		// Passing false also resets the label to "分钟", so the interval button starts without a
		// chosen interval.
		setFenZhongSelected(false);
		tv_fenzhong.setOnClickListener(this);
		svg_arrows = (ImageView) findViewById(R.id.svg_fenzhong_arrows);
		svg_arrows.setImageResource(R.drawable.kds_fenzhong_svg_down);

		RelativeLayout rl_content_portrait = (RelativeLayout)findViewById(R.id.rl_content_portrait);
		rl_content_portrait.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
		
		mStockdatainfoContent = (RelativeLayout) findViewById(R.id.stockdatainfo_content);
		mStockdatainfoContent.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
		mPopBg = (LinearLayout)findViewById(R.id.ll);
		
		
		hqTitle = (HQTitle) findViewById(R.id.hq_title);
		
		// 圆角背景
		float r = 8;
		// RoundRectShape takes eight outer radii, an x and y pair for each of the four corners, so
		// all corners get radius 8 with no inner hole.
		RoundRectShape rs = new RoundRectShape(new float[]{r,r,r,r,r,r,r,r},null,null);
		ShapeDrawable bg = new ShapeDrawable(rs);
		bg.getPaint().setColor(SkinManager.getColor("skincontentBackgroundColor"));
		hqTitle.setBackgroundDrawable(bg);
		
		hqTitle.initPopupWindow(mActivity);
		hqTitle.setPopupWindowBg(mPopBg);
		hqTitle.setStockType(mainType);
		
		String minuteViewRes = Res.getString(R.string.hq_minuteview);
		// The minute chart class is named in a string resource and built by reflection, so
		// construction depends on that class existing with a public constructor that takes a
		// Context.
		minuteView = (MinuteView) newObjectInstance(minuteViewRes,mActivity);
		
		mShanDongView = new ShanDongView(getContext());
		minuteView.setShanDongView(mShanDongView);
		// The chart starts with no data and only the current mainType, until the first response
		// calls setData again.
		minuteView.setOrientation(0);
		minuteView.setData(null, mainType);
		minuteView.setBackgroundColor(SkinManager.getColor("skinwudangSwitchTab_content_bgColor"));
		minuteView.setFangkuangColor(SkinManager.getColor("skinfenshiFK"));
		
		kLineViewArray = new KLineView[KLineView.klTypes.length];
		for (int i = 0; i < kLineViewArray.length; i++) {
			kLineViewArray[i] = new KLineView(mActivity, 0);
			// A final copy, so that each listener changes the view it was created for and not
			// whatever the loop index refers to later.
			final KLineView klineView = kLineViewArray[i];
			kLineViewArray[i].setTechChangeIndex(0);
			// 设置当前的k线类型，用于刷新时使用。
			kLineViewArray[i].setCurrentKltype(KLineView.klTypes[i]);
			kLineViewArray[i].setBackgroundColor(SkinManager.getColor("skinwudangSwitchTab_content_bgColor"));
			kLineViewArray[i].setFangkuangColor(SkinManager.getColor("skinfenshiFK"));
			
			kLineViewArray[i].setMA5Color(SkinManager.getColor("skinMA5Color"));
			kLineViewArray[i].setMA10Color(SkinManager.getColor("skinMA10Color"));
			kLineViewArray[i].setMA30Color(SkinManager.getColor("skinMA30Color"));
			kLineViewArray[i].setMA40Color(SkinManager.getColor("skinMA40Color"));
			kLineViewArray[i].setMA60Color(SkinManager.getColor("skinMA60Color"));

			kLineViewArray[i].setOnKlineTypeChangeListener(new KLineView.OnKlineTypeChangeListener() {					
				@Override
				public void onKlineTypeChanged(short klineType) {	
					klineView.setCurrentKltype(klineType);
					// The type is updated on the view at once, but a reload only starts when
					// ClickUtils reports this is not a rapid repeat click.
					if (ClickUtils.isNotFastClick(KdsStockDataInfoView.this)) {
						refresh();
					}
				}
				
			});
			kLineViewArray[i].setOnEventClickListener(new KLineView.AreaClickListener() {					
				@Override
				public void onEventClick(View v) {
				}
				@Override
				public void onClick(View v) {
					// The landscape screen receives the same stock identity plus DISPVIEW, which
					// names the chart the user tapped.
					Bundle bundle = new Bundle();
					bundle.putString("DISPVIEW", "kLineView");
					bundle.putString("HQ_STOCKNAME",mStockData.stockName);
					bundle.putString("HQ_STOCKCODE",mStockData.stockCode);
					bundle.putShort("HQ_MARKETID",mStockData.marketId);
					bundle.putShort("HQ_STOCKTYPE",mStockData.stockType);
					KActivityMgr.switchWindow((ISubTabView)mActivity, HQStockDataInfoActivityLandscape.class, bundle, -1, false);
					if(Res.getBoolean(R.bool.is_open_sensor)){
						SwitchPortraitAndLandscapeBySensor.island = true;
					}
				}				
			});
			// Only mainType 0 and 9 have price adjustment enabled on their K-line views.
			if(mainType == 0 || mainType == 9){
				klineView.setFQType(true);
			}else{
				klineView.setFQType(false);
			}
		}
		minuteView.setOnEventClickListener(new MinuteView.EventClickListener() {			
			@Override
			public void onDoubleClick(View v) {
			}
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("DISPVIEW", "minuteView");
				bundle.putString("HQ_STOCKNAME",mStockData.stockName);
				bundle.putString("HQ_STOCKCODE",mStockData.stockCode);
				bundle.putShort("HQ_MARKETID",mStockData.marketId);
				bundle.putShort("HQ_STOCKTYPE",mStockData.stockType);
				KActivityMgr.switchWindow((ISubTabView)mActivity, HQStockDataInfoActivityLandscape.class, bundle, -1, false);	
				if(Res.getBoolean(R.bool.is_open_sensor)){
					SwitchPortraitAndLandscapeBySensor.island = true;
				}
			}				
		});

		// Only records, for the chart type shown first, that its indicator hint has been shown.
		// This runs once here, while mDisplayedChildType is still 0.
		toShowFirstIndicateView();
		// Two long-lived listeners, one for each chart kind. reqData always reuses these
		// instances, so a late response is checked against the current stock code before drawing.
		kLineNetListener = new StockDataNetListener(mActivity, true );
		fenshiNetListener = new StockDataNetListener(mActivity, true );
		
		mLoadingProgressBar = (ProgressBar)findViewById(R.id.loadingProgressBar);
		mLoadingLayout = (LoadingLayout) findViewById(R.id.LoadingLayout);
		// The loading overlay stays hidden until reqData calls showFsKlineAreaReqProgress.
		mLoadingLayout.setVisibility(View.GONE);
		
		fvf_stockdatainfo.setSelectedColor(SkinManager.getColor("skingegudetail_switchTab_selected_textColor"));//选中文本颜色
	    fvf_stockdatainfo.setSelectedBgColor(SkinManager.getColor("skingegudetail_switchTab_selected_bgColor"));//选中背景颜色
	    fvf_stockdatainfo.setUnSelectedColor(SkinManager.getColor("skingegudetail_switchTab_unselected_textColor"));//未选中文本颜色
	    fvf_stockdatainfo.setUnSelectedBgColor(SkinManager.getColor("skingegudetail_switchTab_unselected_bgColor"));//未选中背景颜色
	    
	    // Loads the saved adjustment choice into FQType before the first K-line request reads it.
	    setFQType();
	    
	}

	/** 设置indicator的颜色 */
	public void setIndicatorColor(int color) {
		indicatorView.setTabColor(color);
	}

	/**
	 * 请求当前显示的分时或K线数据
	 */
	public void refresh() {
		if (fvf_stockdatainfo == null) {
			return;
		}
		reqData(false);
	}
	
	/**
	 * 分时板块的网络请求监听器
	 */
	public StockDataNetListener fenshiNetListener;
	/**
	 * K线板块的网络请求监听器
	 */
	public StockDataNetListener kLineNetListener;
	
	
	/**
	 * Joins the data kind, market, code and time flag. For example, code "000001", type 0, market
	 * 1 and flag 930 give "stockInfo_0_1_000001_930"; K-line keys pass "date_time" as the flag.
	 */
	private String getCacheKey(String code,short dataType,short marketID,Object timeFlag){
		return "stockInfo_"+ dataType + "_"+ marketID+"_" + code + "_" + timeFlag;
	}
	
	/**
	 * Takes the most recently returned listener from netListeners, or builds a new one when the
	 * pool is empty.
	 */
	private StockDataNetListener getNetInstance() {
		int size = netListeners.size();
		if (size > 0) {
			return netListeners.remove(size - 1);
		}
		return new StockDataNetListener(mActivity, true);
	}
	
	/**
	 * type 0 redraws the minute chart and type 1 redraws a K-line view from the stored protocol;
	 * other values load but draw nothing. The offline toast appears only when the loading overlay
	 * is not already covering the chart.
	 */
	private void refreshByCache(StockDataNetListener l,int type){
		AProtocol p = CacheStore.load(getContext(), l.cacheKey);
		if(p != null) {
			if (type == 0) {
				drawMinuteProtocolData((HQFSZHProtocol) p);
			} else if (1 == type) {
				drawKlineProtocolData((HQKXProtocol) p, kLineViewArray[KLineView.indexOfKlType(type)]);
			}
			if(mLoadingLayout.getVisibility() != View.VISIBLE){
				if(!NetworkUtils.isNetworkAvailable(mActivity))
					KdsToast.showMessage(mActivity, "请检查您的网络连接！");
			}
			// A cache hit is only a quick first paint. reqData still asks the network for
			// current data.
		} else {
			// On a miss the progress bar is hidden and the listener's view index is set. onSuccess
			// then gets a null protocol, which matches neither branch there, so nothing is drawn
			// and nothing is saved.
			mLoadingProgressBar.setVisibility(View.GONE);
			l.setKLineType(type);
			l.onSuccess(null,p);
		}
		LogUtil.debug("tag", "cache 画K线：" + p);
	}
	
	/**
	 * 0 shows the minute chart and 1 shows a K-line view. It selects both the content added by
	 * setViewFlipperContent and the request branch in reqData.
	 */
	public int mDisplayedChildType = 0;
	/**
	 * K线板块的请求类型。 如：日，周等
	 */
	public short currentRefreshKlineType = 0;
	/**
	 * 分时图和k线图的切换
	 */
	public static boolean isfenshi = false;
	
	
	
	public short getCurrentRefreshKlineType() {
		return currentRefreshKlineType;
	}
	
	public boolean showKlineFlag = false;
	public boolean  minuteViewFlag= false;

	/**
	 * One-shot switch. setItemSelected clears it so that the next onClickSwitchStock call only
	 * sets it back and returns, leaving the chart and request untouched.
	 */
	public boolean isNeedDrawKLine = true;
	
	
	
	/**
	 * Frees chart bitmaps, clears the app cache and stops both progress indicators. It casts
	 * mActivity to HQStockDataInfoFragmentActivity.
	 */
	public void onPause() {
		
		recycle();
		
		ClearCache.clearCache(mActivity);
		
		mActionBar.hideNetReqProgress();
		((HQStockDataInfoFragmentActivity)mActivity).hideNetReqProgress();
		
	}
	
	/**
	 * Removes every child before adding, so exactly one chart type is in the content area. For
	 * K-lines, the saved technical-index choice is applied before the view is attached.
	 */
	private void setViewFlipperContent() {
		
		if (mStockdatainfoContent!=null) {
			mStockdatainfoContent.removeAllViews();
		}
		if (mDisplayedChildType == 0) {
			
			// The ShanDongView is added after the minute chart, so in this RelativeLayout it is
			// drawn above it.
			mStockdatainfoContent.addView(minuteView);
			mStockdatainfoContent.addView(mShanDongView);
			
		} else if (1 == mDisplayedChildType) {
			
			kLineViewArray[kLineViewIndex].setTechChangeIndex(KlineUtils.getKlineTechIndex());
			mStockdatainfoContent.addView(kLineViewArray[kLineViewIndex]);
			
		}
	}

	/**
	 * Sets each preference flag to true the first time its chart type is shown; it draws nothing
	 * itself.
	 */
	private void toShowFirstIndicateView(){
		if(mDisplayedChildType==0){
			if (!SharedPreferenceUtils.getPreference("PNAME_HQ_STOCK","KEY_FS_INDIC", false) ){
				SharedPreferenceUtils.setPreference("PNAME_HQ_STOCK", "KEY_FS_INDIC", true);
			}
		}else if(mDisplayedChildType==1){
			if (!SharedPreferenceUtils.getPreference("PNAME_HQ_STOCK","KEY_KLINE_INDIC", false) ){
				SharedPreferenceUtils.setPreference("PNAME_HQ_STOCK", "KEY_KLINE_INDIC", true);
			}
		}
	}
	
	/**
	 * Passed in with each tab selection; the minute-interval popup always sets it to true.
	 */
	public boolean isQuicklyRefresh = false;
	
	/**
	 * These request objects are used only when websocket push is enabled; otherwise HQReq sends
	 * the requests.
	 */
	public FsRequestProtocol	fsProtocol = new FsRequestProtocol();
	public KxRequestProtocol kxProtocol = new KxRequestProtocol();
	
	/**
	 * Each call does one of three things. It returns at once without a stock, stops with a toast
	 * on an empty code, or sends one request for the chart kind shown. In non-push mode,
	 * isRefreshing blocks overlapping requests until hideNetReqProgress or onShowStatus clears it.
	 */
	private void reqData(boolean isAutoRefresh) {
		if (mStockData == null) {
			return;
		}
		if (StringUtil.isEmpty(mStockData.stockCode) ) {
			ToastUtils.showToast(mActivity,"股票代码为空！");
			mActionBar.hideNetReqProgress();
			((HQStockDataInfoFragmentActivity)mActivity).hideNetReqProgress();
			return;
		}
		
		if (!Res.getBoolean(R.bool.yt_hq_is_support_websocket_push)) {
			if(isRefreshing)
				return;
			isRefreshing = true;
			
			LogUtil.debug("个股详情刷新", "10- userStockRefresh reqData 股票代码 = "+mStockData.stockCode);
			mActionBar.showNetReqProgress();
			((HQStockDataInfoFragmentActivity)mActivity).showNetReqProgress();
		}
		
		((BaseSherlockFragmentActivity)mActivity).setCanAutoRefresh(true);
		
		if (mDisplayedChildType == 0) {
			// 分时图数据请求
			showFsKlineAreaReqProgress(isFirstFsReqSuccessFlag);
			// The last cached minute time for this stock, sent so the server can reply relative to
			// data already held.
			int fzhdwTime = MinuteCacheUtil.getInstance().selLastDwtime(mStockData.stockCode,mStockData.marketId);
			LogUtil.info("", "------dwtime--------" + fzhdwTime + "stockName = " + mStockData.stockName + ",stockCode = " + mStockData.stockCode + ",mainType = " + mainType + ",marketId = " + mStockData.marketId);
			
			// A code containing "--" is the placeholder that setActionBarText writes when name or
			// code is empty, so it is never used for cache lookups or requests.
			if(hasCache && !StringUtil.isEmpty(mStockData.stockCode) && !mStockData.stockCode.contains("--")){
				fenshiNetListener.setCacheKey(getCacheKey(mStockData.stockCode,(short)0,mStockData.marketId,fzhdwTime));
				refreshByCache(fenshiNetListener,0);
			}
			
			// Offline, the method stops after any cached paint and clears the progress state so
			// later refreshes are not blocked.
			if(!NetworkUtils.isNetworkAvailable(mActivity)) {
				LogUtil.debug("K线调试", "========= 开始请求分时数据,网络不通，停止请求");
				hideNetReqProgress();
				
				return;
			}
			LogUtil.debug("K线调试", "========= 开始请求分时数据");
			fenshiNetListener.setKLineType(0);
			if (StringUtil.isEmpty(mStockData.stockCode) || mStockData.stockCode.contains("--")) {
				
			}else {
				if (!Res.getBoolean(R.bool.yt_hq_is_support_websocket_push)) {
					// time1 marks when the request was sent; onSuccess logs the elapsed
					// milliseconds.
					time1 = System.currentTimeMillis();
					LogUtil.debug("tag_time   ", "time1:   " + time1);
					HQReq.reqFs(fenshiNetListener, mStockData.stockCode, mainType, mStockData.stockType, mStockData.marketId,fzhdwTime, isAutoRefresh);
				} else {
					// The callback copies each field of the push response into a new
					// HQFSZHProtocol so it can take the same drawing path as HQReq responses. The
					// local fsProtocol inside it hides the field of the same name.
					fsProtocol.request(mStockData.stockCode, this.mainType, mStockData.marketId, fzhdwTime, new ProtocolCallback() {
						
						@Override
						public void onResult(BaseProtocol protocol) {
							FsRequestProtocol fsRequestProtocol = (FsRequestProtocol) protocol;
							HQFSZHProtocol fsProtocol = new HQFSZHProtocol("hq_fszh", 0);
							fsProtocol.req_wMarketID = fsRequestProtocol.req_wMarketID;
							fsProtocol.req_sPszCode = fsRequestProtocol.req_sPszCode;
							fsProtocol.req_dwFSDate = fsRequestProtocol.req_dwFSDate;
							fsProtocol.req_wFSFreq = fsRequestProtocol.req_wFSFreq;
							fsProtocol.req_dwFSTime = fsRequestProtocol.req_dwFSTime;
							fsProtocol.resp_wMarketID = fsRequestProtocol.resp_wMarketID;
							fsProtocol.resp_wType = fsRequestProtocol.resp_wType;
							fsProtocol.resp_pszCode = fsRequestProtocol.resp_pszCode;
							fsProtocol.resp_pszName = fsRequestProtocol.resp_pszName;
							fsProtocol.resp_pszMark = fsRequestProtocol.resp_pszMark;
							fsProtocol.resp_wStockStatus = fsRequestProtocol.resp_wStockStatus;
							fsProtocol.resp_dwDate = fsRequestProtocol.resp_dwDate;
							fsProtocol.resp_wCYDZS = fsRequestProtocol.resp_wCYDZS;
							fsProtocol.resp_nZrsp = fsRequestProtocol.resp_nZrsp;
							fsProtocol.resp_nJrkp = fsRequestProtocol.resp_nJrkp;
							fsProtocol.resp_nZgcj = fsRequestProtocol.resp_nZgcj;
							fsProtocol.resp_nZdcj = fsRequestProtocol.resp_nZdcj;
							fsProtocol.resp_nZjcj = fsRequestProtocol.resp_nZjcj;
							fsProtocol.resp_dwLastTime = fsRequestProtocol.resp_dwLastTime;
							fsProtocol.resp_nMaxVol = fsRequestProtocol.resp_nMaxVol;
							fsProtocol.resp_nHsj = fsRequestProtocol.resp_nHsj;
							fsProtocol.resp_nZd = fsRequestProtocol.resp_nZd;
							fsProtocol.resp_nZdf = fsRequestProtocol.resp_nZdf;
							fsProtocol.resp_nZf = fsRequestProtocol.resp_nZf;
							fsProtocol.resp_nCjss = fsRequestProtocol.resp_nCjss;
							fsProtocol.resp_nCjje = fsRequestProtocol.resp_nCjje;
							fsProtocol.resp_wZjs = fsRequestProtocol.resp_wZjs;
							fsProtocol.resp_wDjs = fsRequestProtocol.resp_wDjs;
							// The board code is passed through StringUtil.normalize, unlike the
							// other fields, which are copied as they are.
							fsProtocol.resp_sBKCode = StringUtil.normalize(fsRequestProtocol.resp_sBKCode);
							fsProtocol.resp_wsBKName = fsRequestProtocol.resp_wsBKName;
							fsProtocol.resp_nBKZF = fsRequestProtocol.resp_nBKZF;
							fsProtocol.resp_nWb = fsRequestProtocol.resp_nWb;
							fsProtocol.resp_nWc = fsRequestProtocol.resp_nWc;
							fsProtocol.resp_nLb = fsRequestProtocol.resp_nLb;
							fsProtocol.resp_nBuyp = fsRequestProtocol.resp_nBuyp;
							fsProtocol.resp_nSelp = fsRequestProtocol.resp_nSelp;
							fsProtocol.resp_nLimUp = fsRequestProtocol.resp_nLimUp;
							fsProtocol.resp_nLimDown = fsRequestProtocol.resp_nLimDown;
							fsProtocol.resp_sLinkFlag = fsRequestProtocol.resp_sLinkFlag;
							fsProtocol.resp_bSuspended = fsRequestProtocol.resp_bSuspended;
							fsProtocol.resp_wMMFADataCount = fsRequestProtocol.resp_wMMFADataCount;
							fsProtocol.resp_nBjg_s = fsRequestProtocol.resp_nBjg_s;
							fsProtocol.resp_nBsl_s = fsRequestProtocol.resp_nBsl_s;
							fsProtocol.resp_nSjg_s = fsRequestProtocol.resp_nSjg_s;
							fsProtocol.resp_nSsl_s = fsRequestProtocol.resp_nSsl_s;
							
							fsProtocol.resp_wZSDataCount = fsRequestProtocol.resp_wZSDataCount;
							fsProtocol.resp_sZSPszCode_s = fsRequestProtocol.resp_sZSPszCode_s;
							fsProtocol.resp_wsZSPszName_s = fsRequestProtocol.resp_wsZSPszName_s;
							fsProtocol.resp_nZSXj_s = fsRequestProtocol.resp_nZSXj_s;
							fsProtocol.resp_nZSZdf_s = fsRequestProtocol.resp_nZSZdf_s;
							fsProtocol.resp_nZSZrsp_s = fsRequestProtocol.resp_nZSZrsp_s;
							
							fsProtocol.resp_wFBDataCount = fsRequestProtocol.resp_wFBDataCount;
							fsProtocol.resp_dwFBTime_s = fsRequestProtocol.resp_dwFBTime_s;
							fsProtocol.resp_bFBCjlb_s = fsRequestProtocol.resp_bFBCjlb_s;
							fsProtocol.resp_nFBZjcj_s = fsRequestProtocol.resp_nFBZjcj_s;
							fsProtocol.resp_nFBCjss_s = fsRequestProtocol.resp_nFBCjss_s;
							
							fsProtocol.resp_wFSDataCount = fsRequestProtocol.resp_wFSDataCount;
							fsProtocol.resp_dwTime_s = fsRequestProtocol.resp_dwTime_s;
							fsProtocol.resp_nZjcj_s = fsRequestProtocol.resp_nZjcj_s;
							fsProtocol.resp_nZdf_s = fsRequestProtocol.resp_nZdf_s;
							fsProtocol.resp_nCjss_s = fsRequestProtocol.resp_nCjss_s;
							fsProtocol.resp_nCjje_s = fsRequestProtocol.resp_nCjje_s;
							fsProtocol.resp_nCjjj_s = fsRequestProtocol.resp_nCjjj_s;
							fsProtocol.resp_sXxgg_s = fsRequestProtocol.resp_sXxgg_s;
							fsProtocol.resp_nCcl_s = fsRequestProtocol.resp_nCcl_s;
							fsProtocol.resp_nLb_s = fsRequestProtocol.resp_nLb_s;
							fsProtocol.resp_zNum_s = fsRequestProtocol.resp_zNum_s;
							fsProtocol.resp_dNum_s = fsRequestProtocol.resp_dNum_s;
							
							fsProtocol.resp_nSY = fsRequestProtocol.resp_nSY;
							fsProtocol.resp_nSYKC = fsRequestProtocol.resp_nSYKC;
							fsProtocol.resp_nJZC = fsRequestProtocol.resp_nJZC;
							fsProtocol.resp_nJZCSYL = fsRequestProtocol.resp_nJZCSYL;
							fsProtocol.resp_nZBGJJ = fsRequestProtocol.resp_nZBGJJ;
							fsProtocol.resp_nWFPLY = fsRequestProtocol.resp_nWFPLY;
							fsProtocol.resp_nXJLL = fsRequestProtocol.resp_nXJLL;
							fsProtocol.resp_nJLY = fsRequestProtocol.resp_nJLY;
							fsProtocol.resp_nGDQY = fsRequestProtocol.resp_nGDQY;
							
							fsProtocol.resp_iXL = fsRequestProtocol.resp_iXL;
							fsProtocol.resp_iZSZ = fsRequestProtocol.resp_iZSZ;
							fsProtocol.resp_iJJ = fsRequestProtocol.resp_iJJ;
							fsProtocol.resp_iJQJJ = fsRequestProtocol.resp_iJQJJ;
							fsProtocol.resp_iPP = fsRequestProtocol.resp_iPP;
							fsProtocol.resp_iHSL = fsRequestProtocol.resp_iHSL;
							fsProtocol.resp_iSYL = fsRequestProtocol.resp_iSYL;
							fsProtocol.resp_iLTP = fsRequestProtocol.resp_iLTP;
							
							fsProtocol.resp_sZZZQValPrice = fsRequestProtocol.resp_sZZZQValPrice;
							
							fsProtocol.resp_sbRZBD = fsRequestProtocol.resp_sbRZBD;
							fsProtocol.resp_sbRQBD = fsRequestProtocol.resp_sbRQBD;
							
							
							//期权
							fsProtocol.resp_buy_1_price = fsRequestProtocol.resp_buy_1_price;
							fsProtocol.resp_sell_1_price = fsRequestProtocol.resp_sell_1_price;
							fsProtocol.resp_exercise_price = fsRequestProtocol.resp_exercise_price;
							fsProtocol.resp_buy_1_volume = fsRequestProtocol.resp_buy_1_volume;
							fsProtocol.resp_sell_1_volume = fsRequestProtocol.resp_sell_1_volume;
							fsProtocol.resp_total_long_position = fsRequestProtocol.resp_total_long_position;
							fsProtocol.resp_high_price = fsRequestProtocol.resp_high_price;
							fsProtocol.resp_low_price = fsRequestProtocol.resp_low_price;
							fsProtocol.resp_cang_ca = fsRequestProtocol.resp_cang_ca;
							fsProtocol.resp_contract_multiplier_unit = fsRequestProtocol.resp_contract_multiplier_unit;
							fsProtocol.resp_surplus_days = fsRequestProtocol.resp_surplus_days;
							fsProtocol.resp_startTime = fsRequestProtocol.resp_startTime;
							fsProtocol.resp_endTime = fsRequestProtocol.resp_endTime;
							
							fsProtocol.resp_vcm_refPrice = fsRequestProtocol.resp_vcm_refPrice;
							fsProtocol.resp_vcm_lowPrice = fsRequestProtocol.resp_vcm_lowPrice;
							fsProtocol.resp_vcm_upPrice = fsRequestProtocol.resp_vcm_upPrice;
							
							fsProtocol.resp_cas_refPrice = fsRequestProtocol.resp_cas_refPrice;
							fsProtocol.resp_cas_lowPrice = fsRequestProtocol.resp_cas_lowPrice;
							fsProtocol.resp_cas_upPrice = fsRequestProtocol.resp_cas_upPrice;
							
							fsProtocol.resp_direction = fsRequestProtocol.resp_direction;
							fsProtocol.resp_qty = fsRequestProtocol.resp_qty;
							
							
							fsProtocol.resp_gqzr_type = fsRequestProtocol.resp_gqzr_type;
							fsProtocol.resp_gzfc_type = fsRequestProtocol.resp_gzfc_type;
							fsProtocol.resp_lwts_type = fsRequestProtocol.resp_lwts_type;
							
							// A null NetMsg means onSuccess never saves this response to the
							// cache; it only hides the overlays if drawing succeeded.
							fenshiNetListener.onSuccess(null, fsProtocol);
							
							
						}
					});
				}
			}
		} else if (1 == mDisplayedChildType) {
			// K线图数据请求
			showFsKlineAreaReqProgress(isFirstKlineReqSuccessFlag);
			// Zero for both means no date or time is sent; the switch below fills them only under
			// its conditions.
			int fzkdwDate = 0;
			int fzkdwTime = 0;
			// Local copy of the stored adjustment choice, so that case 1 can override it for this
			// request alone.
			int fqType = FQType;
			KlineCacheUtil klineCacheUtil = KlineCacheUtil.getInstance();
			
			// KlineCacheUtil groups the view's K-line type into kind 0 or kind 1. For kind 0, the
			// server date is sent only once isFrist is false. Kind 1 sends the date only when a
			// cached time exists, and it also requests with adjustment type 0.
			switch (klineCacheUtil.getKlineType(kLineViewArray[kLineViewIndex].getCurrentKltype())) {
			case 0:
				fzkdwTime = klineCacheUtil.selLastDwtime(mStockData.stockCode,mStockData.marketId,kLineViewArray[kLineViewIndex].getCurrentKltype());
				if (!isFrist ) {
					fzkdwDate = CacheUtils.getServerDate();
				}
				break;
			case 1:
				fzkdwTime = klineCacheUtil.selLastDwtime(mStockData.stockCode,mStockData.marketId,kLineViewArray[kLineViewIndex].getCurrentKltype());
				// Only this request uses type 0. The FQType field keeps the stored preference.
				fqType = 0;
				if(fzkdwTime != 0){
					fzkdwDate = CacheUtils.getServerDate();
				}
				break;
			default:
				break;
			}
			
			LogUtil.info("", "------dwdate---" + fzkdwDate + "--dwtime---" + fzkdwTime + ",marketId = " + mStockData.marketId + ",stockCode = " + mStockData.stockCode+ ",kLineType = " + currentRefreshKlineType + ",isAutoRefresh = " + isAutoRefresh); 
			
			// The K-line time flag is date and time joined with "_"; with no cached data both are
			// 0, giving a key ending in "_0_0".
			if(hasCache && !StringUtil.isEmpty(mStockData.stockCode) && !mStockData.stockCode.contains("--")){
				kLineNetListener.setCacheKey(getCacheKey(mStockData.stockCode,currentRefreshKlineType,mStockData.marketId,fzkdwDate+"_"+fzkdwTime));
				refreshByCache(kLineNetListener,currentRefreshKlineType);
			}
			
			if(!NetworkUtils.isNetworkAvailable(mActivity)) {
				LogUtil.debug("K线调试", "========= 开始请求K线数据,网络不通，停止请求");
				hideNetReqProgress();
				
				return;
			}
			LogUtil.debug("K线调试", "========= 开始请求K线数据");
			kLineNetListener.setKLineType(currentRefreshKlineType);
			
			// Protocol version: the default comes from resources, mainType 8 uses the option
			// version, and mainType 0 or 9 with adjustment support uses the adjustment version
			// unless the K-line kind is 1.
			int kVer = Res.getInteger(R.dimen.hangqing_KLine_version);
			if (mainType == 8){
				LogUtil.debug("K线协议数据请求", "K线版本为 3，个股期权数据请求");
				kVer = Res.getInteger(R.integer.option_KLine_market_version);
			} else if (mainType == 0|| mainType == 9) {
				if (Res.getBoolean(R.bool.hq_stockinfo_is_support_fuquan)) {
					LogUtil.debug("K线协议数据请求", "K线版本为 4，个股复权协议数据请求");
					int klineType = KlineCacheUtil.getInstance().getKlineType(kLineViewArray[kLineViewIndex].getCurrentKltype());
					if (klineType == 1) {
						kVer = Res.getInteger(R.dimen.hangqing_KLine_version);
					} else {
						kVer = Res.getInteger(R.integer.option_fuquan_market_version);
					}
					
				} else {
					LogUtil.debug("K线协议数据请求", "K线版本为 " + kVer + "该版本【不支持复权】协议数据请求！");
				}
			}
			if (StringUtil.isEmpty(mStockData.stockCode) || mStockData.stockCode.contains("--")) {
				
			}else {
				if (!Res.getBoolean(R.bool.yt_hq_is_support_websocket_push)) {
					time1 = System.currentTimeMillis();
					LogUtil.debug("tag_time   ", "time1:   " + time1);
					short stockType = mStockData.stockType;
					// 只有以下证券类型按复权类型请求
					if(stockType != 256 && stockType != 128 && stockType != 129 && stockType != 1 && stockType != 2 && stockType != 4 && stockType != 1028 && stockType != 1029 && stockType != 38){
						// Any stock type outside the list is requested with adjustment 0. For
						// example, type 1 with FQType 2 and kind 0 sends 2, while a type not
						// listed sends 0.
						HQReq.reqKLine(mStockData.stockCode, mStockData.marketId, currentRefreshKlineType, fzkdwTime, fzkdwDate, 0,mainType, stockType, kLineNetListener, kVer, isAutoRefresh);
					}else{
						HQReq.reqKLine(mStockData.stockCode, mStockData.marketId, currentRefreshKlineType, fzkdwTime, fzkdwDate, fqType,mainType, mStockData.stockType,kLineNetListener,kVer, isAutoRefresh);
					}
				} else {
					// The push path sends fqType for every stock type and carries no protocol
					// version.
					kxProtocol.request(mStockData.stockCode, mStockData.marketId, currentRefreshKlineType, fzkdwTime, fzkdwDate, fqType, new ProtocolCallback() {
						
						@Override
						public void onResult(BaseProtocol protocol) {
							KxRequestProtocol kxRequestProtocol = (KxRequestProtocol) protocol;
							// Same conversion as the minute branch: push fields are copied into a
							// new HQKXProtocol so that drawKlineProtocolData can draw it through
							// kLineNetListener.
							HQKXProtocol kxProtocol = new HQKXProtocol("hq_kx", 0);
							
							kxProtocol.resp_wMarketID = kxRequestProtocol.resp_wMarketID;
							kxProtocol.resp_wType = kxRequestProtocol.resp_wType;
							kxProtocol.resp_wKXType = kxRequestProtocol.resp_wKXType;							
							kxProtocol.resp_pszCode = kxRequestProtocol.resp_pszCode;
							kxProtocol.resp_pszMark = kxRequestProtocol.resp_pszMark;
							kxProtocol.resp_pszName = kxRequestProtocol.resp_pszName;
							kxProtocol.resp_wStockStatus = kxRequestProtocol.resp_wStockStatus;
							kxProtocol.resp_nZrsp = kxRequestProtocol.resp_nZrsp;
							kxProtocol.resp_nJrkp = kxRequestProtocol.resp_nJrkp;
							kxProtocol.resp_nZgcj = kxRequestProtocol.resp_nZgcj;
							kxProtocol.resp_nZdcj = kxRequestProtocol.resp_nZdcj;
							kxProtocol.resp_nZjcj = kxRequestProtocol.resp_nZjcj;
							kxProtocol.resp_nZd = kxRequestProtocol.resp_nZd;
							kxProtocol.resp_nZdf = kxRequestProtocol.resp_nZdf;
							kxProtocol.resp_nZf = kxRequestProtocol.resp_nZf;
							kxProtocol.resp_nCjss = kxRequestProtocol.resp_nCjss;
							kxProtocol.resp_nCjje = kxRequestProtocol.resp_nCjje;
							kxProtocol.resp_wZjs = kxRequestProtocol.resp_wZjs;
							kxProtocol.resp_wDjs = kxRequestProtocol.resp_wDjs;
							kxProtocol.resp_wPjs = kxRequestProtocol.resp_wPjs;
							kxProtocol.resp_nBuyp = kxRequestProtocol.resp_nBuyp;
							kxProtocol.resp_nSelp = kxRequestProtocol.resp_nSelp;
							kxProtocol.resp_nLimUp = kxRequestProtocol.resp_nLimUp;
							kxProtocol.resp_nLimDown = kxRequestProtocol.resp_nLimDown;
							kxProtocol.resp_sHSL = kxRequestProtocol.resp_sHSL;
							kxProtocol.resp_sSYL = kxRequestProtocol.resp_sSYL;
							kxProtocol.resp_sLTP = kxRequestProtocol.resp_sLTP;
							kxProtocol.resp_sZSZ = kxRequestProtocol.resp_sZSZ;
							kxProtocol.resp_dwDateTime = kxRequestProtocol.resp_dwDateTime;
							kxProtocol.resp_bSuspended = kxRequestProtocol.resp_bSuspended;
							kxProtocol.resp_wKXDataCount = kxRequestProtocol.resp_wKXDataCount;
							
							
							kxProtocol.resp_dwDate_s = kxRequestProtocol.resp_dwDate_s;
							kxProtocol.resp_dwTime_s = kxRequestProtocol.resp_dwTime_s;
							kxProtocol.resp_nYClose_s = kxRequestProtocol.resp_nYClose_s;
							kxProtocol.resp_nOpen_s = kxRequestProtocol.resp_nOpen_s;
							kxProtocol.resp_nZgcj_s = kxRequestProtocol.resp_nZgcj_s;
							kxProtocol.resp_nZdcj_s = kxRequestProtocol.resp_nZdcj_s;
							kxProtocol.resp_nClose_s = kxRequestProtocol.resp_nClose_s;
							kxProtocol.resp_nZdf_s = kxRequestProtocol.resp_nZdf_s;
							kxProtocol.resp_nCjje_s = kxRequestProtocol.resp_nCjje_s;
							kxProtocol.resp_nCjss_s = kxRequestProtocol.resp_nCjss_s;
							kxProtocol.resp_nCcl_s = kxRequestProtocol.resp_nCcl_s;
							
							kxProtocol.resp_nMA1_s = kxRequestProtocol.resp_nMA1_s;
							kxProtocol.resp_nMA2_s = kxRequestProtocol.resp_nMA2_s;
							kxProtocol.resp_nMA3_s = kxRequestProtocol.resp_nMA3_s;
							kxProtocol.resp_nMA4_s = kxRequestProtocol.resp_nMA4_s;
							kxProtocol.resp_nMA5_s = kxRequestProtocol.resp_nMA5_s;
							
							kxProtocol.resp_nTech1_s = kxRequestProtocol.resp_nTech1_s;
							kxProtocol.resp_nTech2_s = kxRequestProtocol.resp_nTech2_s;
							kxProtocol.resp_nTech3_s = kxRequestProtocol.resp_nTech3_s;
							kxProtocol.resp_nZd_s = kxRequestProtocol.resp_nZd_s;
							kxProtocol.resp_bRZBD = kxRequestProtocol.resp_bRZBD;
							kxProtocol.resp_bRQBD = kxRequestProtocol.resp_bRQBD;
							
							//期权
							kxProtocol.resp_buy_1_price = kxRequestProtocol.resp_buy_1_price;
							kxProtocol.resp_sell_1_price = kxRequestProtocol.resp_sell_1_price;
							kxProtocol.resp_exercise_price = kxRequestProtocol.resp_exercise_price;
							kxProtocol.resp_buy_1_volume = kxRequestProtocol.resp_buy_1_volume;
							kxProtocol.resp_sell_1_volume = kxRequestProtocol.resp_sell_1_volume;
							kxProtocol.resp_total_long_position = kxRequestProtocol.resp_total_long_position;
							kxProtocol.resp_high_price = kxRequestProtocol.resp_high_price;
							kxProtocol.resp_low_price = kxRequestProtocol.resp_low_price;
							kxProtocol.resp_cang_ca = kxRequestProtocol.resp_cang_ca;
							kxProtocol.resp_contract_multiplier_unit = kxRequestProtocol.resp_contract_multiplier_unit;
							kxProtocol.resp_surplus_days = kxRequestProtocol.resp_surplus_days;
							
							kLineNetListener.onSuccess(null, kxProtocol);
							
						}
					});
				}
				
			}		
		}
	}
	
	/**
	 * A null protocol or one for a different code shows the empty state and clears the view, and
	 * it still hands the protocol to setKLineData. Otherwise it builds the marks, updates the
	 * header and chart, stores the labels and writes the action bar.
	 */
	private void drawKlineProtocolData(final HQKXProtocol kProtocol, final KLineView kLineView) {
		if (kProtocol == null || !kProtocol.resp_pszCode.equals(mStockData.stockCode)) {
			mLoadingLayout.showEmpty();
			LogUtil.debug("tag", "3-cache 画K线：" + kProtocol);
			kLineView.clearData();
			kLineView.setKLineData(kProtocol, (short)mainType);
			return;
		}
		
		// For market 4, type 511 replaces the mark with "511", and any cqcx other than empty or
		// "N" is appended. For example, cqcx "XR" gives "511*XR". A parsed state of "Y" then adds
		// "*TS".
		String stockMark = kProtocol.resp_stockMark;
		String stateCode = StateUtils.parseState(kProtocol.resp_state);
		if(kProtocol.resp_wMarketID == 4){
			if(kProtocol.resp_wType == 511){
				stockMark = String.valueOf(511);
			}
			if(!TextUtils.isEmpty(kProtocol.resp_cqcx)  && !"N".equalsIgnoreCase(kProtocol.resp_cqcx)){
				stockMark += "*" + kProtocol.resp_cqcx;
			}
		}
		
		if("Y".equals(stateCode)){
			stockMark += "*TS";
		}
		
		
		String RZBD = "";
		// Both flags 'T' give "R", otherwise market 33 gives "HK"; a non-empty resp_pszMark then
		// overrides either result.
		if(kProtocol.resp_bRZBD  == 'T' && kProtocol.resp_bRQBD  == 'T'){//融资融券
			RZBD = "R";
		}else if (mStockData.marketId ==  33) {//港股
			RZBD = "HK";//香港
		}
		
		
		
		if(!StringUtil.isEmpty(kProtocol.resp_pszMark)){
			RZBD = kProtocol.resp_pszMark;
		}
		
		// Later checks win: type 36 or 37 replaces "创新" even when the innovation flag is "1".
		String biaoji = "";
		
		
		String state = kProtocol.resp_cxMark;
		if("1".equals(state)){
			biaoji = "创新";
		}
		String zSZ = "" + kProtocol.resp_wType;
		if("36".equals(zSZ)){
			biaoji = "CDR";
		}
		String wType = "37";
		if(wType.equals(zSZ)){
			biaoji = "沪伦通";
		}
		
		String biaoji2 = getTradeState(kProtocol.resp_wStockStatus,kProtocol.resp_wMarketID);
		// The header must be updated first, because stateProtText reads the price, change and
		// change percent back from it.
		hqTitle.updateHandicap(kProtocol, mainType);
		kLineView.setKLineData(kProtocol, (short)mainType);
		String stateProtText =  "" + hqTitle.getZjcj() + "    " + hqTitle.getZd() + "  " + hqTitle.getZdf();
		
		// The status text becomes the trade-state label, a space, then the date and time cut from
		// resp_dwDateTime.
		biaoji2 = biaoji2 +" "+ DrawUtils.substringDateAndTime("" + kProtocol.resp_dwDateTime);
		if("".equals(biaoji2)){
			return;
		}
		if("".equals(stateProtText)){
			return;
		}
		
		setStateName(biaoji2);
		setRzrqBD(RZBD);
		setCxMark(biaoji);
		setNewStockMark(stockMark);
		setNewStateName(stateProtText);
		setStateColor(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor"));
		// When pinned, the subtitle shows trade state and time with all marks; otherwise it shows
		// price and change text with the marks blanked.
		if(isTop()){
			setActionBarText(kProtocol.resp_pszName,kProtocol.resp_pszCode, kProtocol.resp_wType, biaoji2, RZBD, biaoji,stockMark);
			mActionBar.setSubtitleColor(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor"));
		}else{
			setActionBarText(kProtocol.resp_pszName,kProtocol.resp_pszCode, kProtocol.resp_wType, stateProtText, "", "", "");
			mActionBar.setSubtitleColor(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor"));
		}
	}

	/**
	 * A null protocol only invalidates the chart and keeps the previous hqfszh. Otherwise the
	 * protocol is kept in hqfszh so setIsCanInvalidate can redraw it later.
	 */
	private void drawMinuteProtocolData(HQFSZHProtocol protocol) {
		if(protocol == null){
			minuteView.invalidate();
			return;
		}else{
			this.hqfszh = protocol;
			
			LogUtil.debug("Hangqing", String.format("代码:%s,名称:%s,开盘:%s，昨收:%s，最高:%s，最低:%s，现价:%s，涨停:%s，跌停:%s,证券类型:%s, 每股收益:%s,请求数据个数：%s", protocol.resp_pszCode, mStockData.stockName, protocol.resp_nJrkp,
					protocol.resp_nZrsp, protocol.resp_nZgcj, protocol.resp_nZdcj, protocol.resp_nZjcj, protocol.resp_nLimUp, protocol.resp_nLimDown, protocol.resp_wType, protocol.resp_nSY,protocol.resp_wFSDataCount));
		}
		
		// This local time1 is the date text and is separate from the field time1 used for request
		// timing.
		String dwDate = "" + protocol.resp_dwDate;
		String time1 = dwDate;
		String dwtime = "";
		
		if (!TextUtils.isEmpty(dwDate)) {
			time1 = DrawUtils.substringDate(dwDate);
		} else {
			time1 = "";
		}
		String stockMark = protocol.resp_stockMark;
		String stateCode = StateUtils.parseState(protocol.resp_state);
		// Same mark rules as the K-line path: market 4 with type 511 becomes "511", and a cqcx
		// other than "N" is appended after "*".
		if(protocol.resp_wMarketID == 4){
			if(protocol.resp_wType == 511){
				stockMark = String.valueOf(511);
			}
			if(!TextUtils.isEmpty(protocol.resp_cqcx)  && !"N".equalsIgnoreCase(protocol.resp_cqcx)){
				stockMark += "*" + protocol.resp_cqcx;
			}
		}
		
		if("T".equals(stateCode)){
			stockMark += "*TS";
		}
		
		String RZBD = "";
		if(protocol.resp_sbRZBD  == 'T' && protocol.resp_sbRQBD  == 'T'){//融资融券
			RZBD = "R";
		}else if (mStockData.marketId ==  33) {//港股
			RZBD = "HK";//香港
		}
		if(!StringUtil.isEmpty(protocol.resp_pszMark)){
			RZBD = protocol.resp_pszMark;
		}
		
		String biaoji = "";
		
		
		String state = protocol.resp_cxMark;
		if("1".equals(state)){
			biaoji = "创新";
		}
		String zSZ = "" + protocol.resp_wType;
		if("36".equals(zSZ)){
			biaoji = "CDR";
		}
		String wType = "37";
		if(wType.equals(zSZ)){
			biaoji = "沪伦通";
		}
		
		if (!TextUtils.isEmpty(dwDate)) {
			dwtime = DrawUtils.substringTime(dwDate);
		}
		String biaoji2 = getTradeState(protocol.resp_wStockStatus,protocol.resp_wMarketID);
		
		// With no minute points, the empty state is shown and the screen is cleared before the
		// header and chart get the protocol, so the previous stock's line does not stay visible.
		if (protocol.resp_wFSDataCount <= 0) {
			mLoadingLayout.showEmpty();
			hqTitle.updateHandicap(protocol, mainType);
			minuteView.clearScreen();
			minuteView.setData(protocol, mainType);
		} else {
			hqTitle.updateHandicap(protocol, mainType);
			minuteView.setData(protocol, mainType);
		}
		
		String stateProtText =  "" + hqTitle.getZjcj() + "    " + hqTitle.getZd() + "  " + hqTitle.getZdf();
		// Unlike the K-line path, date and time are cut separately from resp_dwDate and joined
		// with spaces after the state label.
		biaoji2 = biaoji2 +" " + time1 + " " + dwtime;
		if("".equals(biaoji2)){
			return;
		}
		if("".equals(stateProtText)){
			return;
		}
		
		setStateName(biaoji2);
		setRzrqBD(RZBD);
		setCxMark(biaoji);
		setNewStockMark(stockMark);
		setNewStateName(stateProtText);
		setStateColor(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor"));
		
		
		if(isTop()){
			
			setActionBarText(protocol.resp_pszName,protocol.resp_pszCode, protocol.resp_wType, biaoji2, RZBD, biaoji,stockMark);
			mActionBar.setSubtitleColor(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor"));
		}else{
			setActionBarText(protocol.resp_pszName,protocol.resp_pszCode, protocol.resp_wType, stateProtText, "", "", "");	
			mActionBar.setSubtitleColor(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor"));	
		}
		
		
	}

	/**
	 * 根据itemIndex获取kline类型
	 */
	private short getKlineType(int itemIndex){
		// 513 is both the day value and the fallback, so any index other than 2 or 3 requests day
		// K-lines. Index 0 never reaches this method, because onClickSwitchStock sends it to the
		// minute chart first.
		short kType = 513;
		switch (itemIndex) {
		case 1:
			//切换到日K
			kType = 513;
			break;
		case 2:
			//切换到周K
			kType = 769;
			break;
		case 3:
			//切换到月K
			kType = 1025;
			break;
		default:
			break;
		}
		return kType;
	}
	
	/**
	 * Maps status codes 1 to 6 to labels; any other code gives an empty string.
	 */
	private String getTradeState(int status) {
		String state = "";
		switch (status) {
		case 1:
			state = "开盘前";
			break;
		case 2:
			state = "集合竞价";
			break;
		case 3:
			state = "交易中";
			break;
		case 4:
			state = "午间休市";
			break;
		case 5:
			state = "已收盘";
			break;
		case 6:
			state = "已收市";
			break;
		default:
			break;
		}
		return state;
	}
	
	/**
	 * Maps status codes 1 to 9 to labels; any other code gives an empty string.
	 */
	private String getTradeState(int status, int marketId) {
		String state = "";
		switch (status) {
		case 1:
			state = "未开盘";
			break;
		case 2:
			state = "盘前集合竞价";
			break;
		case 3:
			state = "交易中";
			break;
		case 4:
			state = "午间休市";
			break;
		case 5:
			state = "已收盘";
			break;
		case 6:
			state = "已收市";
			break;
		case 7:
			state = "盘后交易";
			break;
		case 8:
			state = "等待开盘";
			break;
		case 9:
			state = "盘后集合竞价";
			break;
		default:
			break;
		}
		return state;
	}
	
	/**
	 * 根据kline类型切换分时图或K线图
	 */
	private void switchStock(short kType) {
		// K-line branch: a type change resets the stored server date to 0 so the next request
		// starts without one. The old view receives the tech index before kLineViewIndex moves to
		// the view for the new type, and the new view is attached before it gets the type. This
		// branch does not call refresh itself.
		currentRefreshKlineType = kType;
		if (mDisplayedChildType == 1) {
			isfenshi = false;
			if(kType != KlineUtils.getKlineType()){
				if(CacheUtils.getServerDate() != 0){
					CacheUtils.saveServerDate(0);
				}
			}
			KlineUtils.setKlineType(kType);
			kLineViewArray[kLineViewIndex].setTechChangeIndex(KlineUtils.getKlineTechIndex());
			
			kLineViewIndex = KLineView.indexOfKlType(KlineUtils.getKlineType());
			
			setViewFlipperContent();
			
			kLineViewArray[kLineViewIndex].setKlineType(kType);
		} else {
			// Minute branch: the saved K-line type and server date are reset, the minute chart is
			// attached, and a reload follows unless the click was too fast.
			KlineUtils.setKlineType((short) 0);
			isfenshi = true;
			if(CacheUtils.getServerDate() != 0){
				CacheUtils.saveServerDate(0);
			}
			setViewFlipperContent();
			//ClickUtils.isNotFastClick(this)：true -> 不是快速点击
			if (!ClickUtils.isNotFastClick(this)) {
				return;
			}
			refresh();
		}
	}

	public int getOldItem() {
		return fvf_stockdatainfo.getOldItem();
	}

	/**
	 * Restores the selection from a K-line type code. 0 selects the minute tab; 513, 769 and 1025
	 * select tab indexOfKlType(type)+1. Any other type is treated as a minute interval: cursor 4,
	 * the interval title from klTypesTitles, and no tab selected.
	 */
	public void updateUiData(short changeklineType) { 
		if(changeklineType == 0){
			mDisplayedChildType = 0;
			fvf_stockdatainfo.setItemSelected(0);
		}else{
			mDisplayedChildType = 1;
			short KTypeIndex = (short) KLineView.indexOfKlType(changeklineType);
			if(changeklineType == 513 || changeklineType == 769 || changeklineType == 1025){
				fvf_stockdatainfo.setItemSelected(KTypeIndex + 1);
			}else{
				cursorIndex = 4;
				switchCursorIndex(4);
				tv_fenzhong.setText(KLineView.klTypesTitles[KTypeIndex+1]);
				setFenZhongSelected(true);
				fvf_stockdatainfo.setItemSelected(-1);
				indicatorView.setTagCursorIndex(cursorIndex);
			}
		}
		
		LogUtil.debug("updateUiData", "changeklineType = " + changeklineType);
		switchStock(changeklineType);
	}

	/**
	 * Pinned state. The draw methods read it to choose between status-with-marks and price text
	 * for the subtitle.
	 */
	public boolean isTop = true;//指数吸顶
	
	public boolean isTop() {
		return isTop;
	}
	
	public void setIsTop(boolean isTop) {
		this.isTop = isTop;
	}
	
	public void setActionBarText(String stockName, String stockCode, short wType , String biaoji2,String rzrqBD,String cxMarkText,String stockMarkText) {

		// The name has spaces removed, then the title is built as name followed by "(code)" with
		// two styles. For example, name "ABC" and code "000001" give "ABC(000001)": the name style
		// covers 0 to 3 and the code style covers 3 to 11.
		if(stockName != null && !stockName.equals("") && stockCode != null && !stockCode.equals("")) {
			String name = stockName.replace(" ", "");
			int index = name.length();
			String term = name+"("+stockCode+")";
			int count = term.length();
			SpannableString ss = new SpannableString(term);
			ss.setSpan(new TextAppearanceSpan(name, 0, Res.getDimen(R.dimen.skinactionbar_top_stockname_fontSize), ColorStateList.valueOf(SkinManager.getColor("skinactionbar_defaultText_top_fontColor")), ColorStateList.valueOf(0)), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); 
			ss.setSpan(new TextAppearanceSpan("("+stockCode+")", 0, Res.getDimen(R.dimen.skinactionbar_top_stockcode_fontSize), ColorStateList.valueOf(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor")), ColorStateList.valueOf(0)), index, count, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); 
			mActionBar.setTitle(ss);

		} else {
			// Empty input shows "----", and the placeholders are also written into mStockData
			// below, so reqData afterwards skips requests for code "--".
			stockName = "----";
			stockCode = "--";
			mActionBar.setTitle("----");
			mActionBar.setTitleColor(SkinManager.getColor("skinactionbar_defaultText_top_fontColor"));
			mActionBar.setTitleTextSize(14F);
		}
		
		if(mainType == 8) {
			mActionBar.setTitleTextSize(13F);
		}
		
		mActionBar.setSubtitle(biaoji2);
		
		mActionBar.setSubTitleTextSize(11f);
		// The left subtitle mark comes from StockMarkUtil; a null result is replaced with an empty
		// string.
		CharSequence titleMarkChar = StockMarkUtil.getTitleMarkChar(rzrqBD,cxMark,stockMarkText);
		if(titleMarkChar != null)
			mActionBar.setSubTitleLeft(titleMarkChar);
		else
			mActionBar.setSubTitleLeft("");
		
		mActionBar.setSubTitleLeftMark("");
		
		// Writes the shown identity back into the shared stock info, with full-width spaces
		// removed from the name.
		mStockData.stockName = stockName.replace("　", "");
		mStockData.stockCode = stockCode;
		mActionBar.setSubtitleColor(SkinManager.getColor("skinactionbar_defaultText_bottom_fontColor"));
	}


	public StockCacheInfo getCurrentStockInfo() {
		return mStockData;
	}


	public void switchCursorIndex(int cursorIndex) {
		
	}
	
	@Override
	public void onClickSwitchStock(int cursorIndex, View oldTab, View currentTab,boolean isQuicklyRefresh,boolean flag) {
		
		// Consumes the one-shot suppression set by setItemSelected, so a selection made in code
		// does not trigger a chart switch.
		if(!isNeedDrawKLine) {
			isNeedDrawKLine = true;
			return;
		}
		if(indicatorView.getVisibility() == View.VISIBLE)
		{
			indicatorView.setTagCursorIndex(cursorIndex);
		}
		LogUtil.debug("tag", "onClickSwitchStock itemIndex:" + cursorIndex);
		this.isQuicklyRefresh = isQuicklyRefresh;
		// Cursor 0 selects the minute chart and any other cursor maps to a K-line type.
		// mDisplayedChildType must be set before switchStock, because that method branches on it.
		if(cursorIndex == 0)
		{
			mDisplayedChildType = 0;
			switchStock((short)0);
		}else{
			mDisplayedChildType = 1;
			switchStock(getKlineType(cursorIndex));
		}
		this.cursorIndex = cursorIndex;
		// Any tab click clears the minute-interval selection and resets its label.
		setFenZhongSelected(false);
		switchCursorIndex(cursorIndex);
	}

	public int cursorIndex;

	public View fsBottomline;

	public View kds__fz_bottomline;
	
	/**
	 * Frees the minute chart bitmaps and the shared K-line bitmaps held by KlineUtils.
	 */
	public void recycle() {

		if(minuteView != null){
			minuteView.BitmapRecycle();
		}
		KlineUtils.bitmapRecycle();
	}

	public void popWindowDismiss(View v) {
		// The popup always switches to K-line mode. Each interval item id maps to a K-line type
		// code, and an unknown id gets the same code as the 60-minute item.
		isQuicklyRefresh = true;
		mDisplayedChildType = 1;
		int interval = 0;
		switch (v.getId()) {
		case R.id.shizhong_60fen:
			interval = 268;
			break;
		case R.id.shizhong_5fen:
			interval = 257;
			break;
		case R.id.shizhong_15fen:
			interval = 259;
			break;
		case R.id.shizhong_30fen:
			interval = 262;
			break;
		default:
			interval = 268;
			break;
		}

		switchStock((short)interval);
		TextView textView = (TextView) v;
		tv_fenzhong.setText(textView.getText());
		setFenZhongSelected(true);
		// -1 deselects every tab in the strip, so only the interval button looks selected.
		fvf_stockdatainfo.setItemSelected(-1);
	}


	/**
	 * Set by reqData in non-push mode and cleared by hideNetReqProgress and onShowStatus; while
	 * true, reqData sends nothing.
	 */
	public boolean isRefreshing = false;
	/**
	 * While true, K-line kind 0 requests send no server date. A response with server version 7 or
	 * higher sets it back to true.
	 */
	public boolean isFrist = true;
	public long time1;
	public long time2;
	public void setPullToRefreshScrollView(PullToRefreshScrollView pullToRefreshScrollView) {
		mPullToRefreshScrollView = pullToRefreshScrollView;
	}
	public int FQType = 0;
	/**
	 * Reads the three saved flags, using the current array values as defaults and writing the
	 * results back; the last true flag decides FQType. For example, FQ_1 and FQ_3 true give FQType
	 * 2, and all false leave FQType as it was.
	 */
	public void setFQType() {
		for(int i = 0; i < Key_fuquan.length; i++){
			kds_fuquan[i] = 	SharedPreferenceUtils.getPreference(kName , Key_fuquan[i], kds_fuquan[i]);
			if(kds_fuquan[i]){
				FQType = i;
			}
		}
	}
	/**
	 * These flags stay true until the first drawn response of each kind, so the loading overlay
	 * only covers the first load.
	 */
	public boolean isFirstKlineReqSuccessFlag = true;
	public boolean isFirstFsReqSuccessFlag = true;
	/**
	 * 分时或K线数据是否已请求成功过
	 */
	public boolean isExistFsKlineView(){
		return !isFirstFsReqSuccessFlag || !isFirstKlineReqSuccessFlag;
	}
	public HQFSZHProtocol hqfszh;
	
	
	public boolean isShowRZRQ = false;
	/**
	 * Inner listener that reads and writes the outer view's state directly. It holds the cache key
	 * for the response and the index of the K-line view that should draw it.
	 */
	public class StockDataNetListener extends UINetReceiveListener {

		public int netKLineViewIndex = 0;
		public String cacheKey;
		
		public final void setCacheKey(String key) {
			cacheKey = key;
		}

		public StockDataNetListener(Activity context, boolean isShowDlg) {
			super(context);
		}

		@Override
		public void onShowStatus(int state, NetMsg msg) {
			super.onShowStatus(state, msg);
			if (!Res.getBoolean(R.bool.yt_hq_is_support_websocket_push)) {
				isRefreshing = false;
			}
			
			hideNetReqProgress();
			if(hasCache){
				if(state != 0){
					mLoadingProgressBar.setVisibility(View.GONE);
					mLoadingLayout.showError();
					refreshByCache(this, -1);
				} else {
					mLoadingProgressBar.setVisibility(View.GONE);
					mLoadingLayout.setVisibility(View.GONE);
				}
				netListeners.add(this);
			} 
		}

		public void setKLineType(int kLineType) {
			// -1 falls back to the day type 513 when the view index is looked up, so the index
			// always comes from a known type.
			if(kLineType == -1) {
				LogUtil.debug("K线错误处理", "kLineType = " + kLineType);
			}
			netKLineViewIndex = KLineView.indexOfKlType(kLineType==-1?513:kLineType);

		}
		
		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aProtocol) {
			LogUtil.debug("tag_time   ", "time:   " + (System.currentTimeMillis() - time1));
			boolean flag = false;
			try {
				if (aProtocol instanceof HQFSZHProtocol) {// ..............解析分时数据..............
					HQFSZHProtocol protocol = (HQFSZHProtocol) aProtocol;
					// Drops minute data whose requested code no longer matches the current stock,
					// so a late response never overwrites a newer stock's chart.
					if(!protocol.req_sPszCode.equals(mStockData.stockCode)) {
						return;
					}
					
					drawMinuteProtocolData(protocol);
					isShowRZRQ = ("R").equals(protocol.resp_pszMark);
					// Type 511 forces gqzr to 511; otherwise the response's gqzr type is used.
					gqzr = protocol.resp_wType == 511?511:protocol.resp_gqzr_type;
					if(protocol.sanban_extend_detail != null && !TextUtils.isEmpty(protocol.sanban_extend_detail.getTargetCode())) {
						String[][] elfDatas = KeyboardElfDBUtil.getInstance().search(protocol.sanban_extend_detail.getTargetCode(), protocol.resp_wMarketID);
						// When the target code is found in the local stock database with 511 in
						// its fourth column, targetCodeStockType becomes 51101 for type 807 and
						// 51102 otherwise.
						if (elfDatas != null && elfDatas.length > 0 && TextUtils.equals(elfDatas[0][3], String.valueOf(511))){
							targetCodeStockType = protocol.resp_wType != 807?51102:51101;
						}
					}
					
					isFirstFsReqSuccessFlag = false;
					flag = true;
					
				} else if (aProtocol instanceof HQKXProtocol) {// ..............解析K线数据..............
					HQKXProtocol kProtocol = (HQKXProtocol) aProtocol;
					
					if(kProtocol != null) {
						LogUtil.debug("K线调试", "========= K线数据请求成功");
					} else {
						LogUtil.debug("K线调试", "========= K线数据请求成功，但没有数据");
					}
					
					gqzr = kProtocol.resp_wType ==511?511:kProtocol.resp_gqzr_type;
					if(kProtocol.sanban_extend_detail != null && !TextUtils.isEmpty(kProtocol.sanban_extend_detail.getTargetCode())) {
						String[][] elfDatas = KeyboardElfDBUtil.getInstance().search(kProtocol.sanban_extend_detail.getTargetCode(), kProtocol.resp_wMarketID);
						if (elfDatas != null && elfDatas.length > 0 && TextUtils.equals(elfDatas[0][3], String.valueOf(511))){
							targetCodeStockType = kProtocol.resp_wType != 807?51102:51101;
						}
					}
					if(kProtocol.getCmdServerVersion() >= 7) {
						isFrist = true;
					}
					// Draws into the view picked by setKLineType when the request was sent, not
					// into the one shown now.
					drawKlineProtocolData(kProtocol, kLineViewArray[netKLineViewIndex]);
					
					LogUtil.debug("K线调试", "========= 界面画K线数据完毕！");
					
					isFirstKlineReqSuccessFlag = false;
					flag = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.debug("K线调试", "========= onSuccess 抛出异常");
			}finally{
				hideNetReqProgress();
			}
			
			if(hasCache){
				if(netMsg != null) {
					saveCache(cacheKey,aProtocol);
				} else {
					if(flag) {
						mLoadingProgressBar.setVisibility(View.GONE);
						mLoadingLayout.setVisibility(View.GONE);
					}
				}
			}	
		}
		
	}
	/**
	 * -1 means no target type was found; loadJiaoyiFun then falls back to gqzr.
	 */
	public int targetCodeStockType = -1;
	/**
	 * Clears the refresh block and both progress indicators. The pull-to-refresh view is completed
	 * once and then dropped, so a later completion needs setPullToRefreshScrollView again.
	 */
	private void hideNetReqProgress(){
		isRefreshing = false;
		mActionBar.hideNetReqProgress();
		((HQStockDataInfoFragmentActivity)mActivity).hideNetReqProgress();
		// 下拉控件刷新完成(重置刷新状态)
		if(mPullToRefreshScrollView != null){
			mPullToRefreshScrollView.onRefreshComplete();
			mPullToRefreshScrollView = null;
		}
	}
	private void saveCache(String cacheKey, AProtocol protocol) {
		CacheStore.save(getContext(),cacheKey, protocol);
	}

	public ImageView svg_arrows;
	public TextView tv_fenzhong;
	public LinearLayout mPopBg;
	public FenzhongPopMenu mPopMenu;
	public PullToRefreshScrollView mPullToRefreshScrollView ;
	/**
	 * Pool of listeners returned by onShowStatus when caching is on; getNetInstance takes from its
	 * end.
	 */
	public ArrayList<StockDataNetListener> netListeners = new ArrayList<StockDataNetListener>();
	public boolean isCanInvalidate = true;
	/**
	 * Parallel arrays: index i of Key_fuquan is the preference key for kds_fuquan[i], and that
	 * index becomes FQType.
	 */
	public String[] Key_fuquan = new String[]{"FQ_1","FQ_2","FQ_3"};
	public boolean[] kds_fuquan = new boolean[]{true,false,false};
	public String kName  = "KNAME_KLINE_MGR";
	
	@Override
	public void onClick(View arg0) {
		// Opens the interval menu, which is created on first use and reused after. The arrow
		// points up while the menu is open, and the dismiss listener resets it.
		if(arg0.getId() == R.id.tv_fenzhong){
			if(indicatorView != null) indicatorView.setTagCursorIndex(4);
			if (mPopMenu == null) {
				mPopMenu = new FenzhongPopMenu(mActivity);
			}
			mPopMenu.show(arg0);
			svg_arrows.setImageResource(R.drawable.kds_fenzhong_svg_up);
			mPopMenu.setDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					svg_arrows.setImageResource(R.drawable.kds_fenzhong_svg_down);
				}
			});
			setFenZhongSelected(true);
			fvf_stockdatainfo.setItemSelected(-1);
		}
	}

	/**
	 * Only the unselected state resets the label to "分钟"; the selected state keeps any interval
	 * title already set.
	 */
	public void setFenZhongSelected(boolean isSelected){
		if(isSelected){
			tv_fenzhong.setBackgroundColor(SkinManager.getColor("skingegudetail_switchTab_selected_bgColor"));//选中背景颜色
			tv_fenzhong.setTextColor(SkinManager.getColor("skingegudetail_switchTab_selected_textColor"));//选中文本颜色
		}else{
			tv_fenzhong.setBackgroundColor(SkinManager.getColor("skingegudetail_switchTab_unselected_bgColor"));//未选中背景颜色
			tv_fenzhong.setTextColor(SkinManager.getColor("skingegudetail_switchTab_unselected_textColor"));//未选中文本颜色
			tv_fenzhong.setText("分钟");
			
		}
	}
	
	/**
	 * Each item click is handled by popWindowDismiss, which switches the chart, and then the menu
	 * is hidden.
	 */
	public class FenzhongPopMenu extends BasePopMenu{

		public FenzhongPopMenu(Context context) {
			super(context,R.layout.kds_kline_shizhong_pop_layout);
		}
		
		@Override
		public void onClick(View v) {
			if(indicatorView != null) indicatorView.setTagCursorIndex(4);
			 popWindowDismiss(v);
			 hide();
		}
	}

	/**
	 * Passes the flag to the ShanDongView, and when it turns true redraws the last minute data so
	 * updates held back meanwhile appear.
	 */
	public void setIsCanInvalidate(boolean b) {
		this.isCanInvalidate = b;
		mShanDongView.setIsCanInvalidate(b);
		LogUtil.debug("isCanInvalidate", "isCanInvalidate  : " + b);
		if(hqfszh != null && isCanInvalidate == true){
			drawMinuteProtocolData(hqfszh);
		}
	}

	public void setItemSelected(int type) {
		// Sets the one-shot flag before selecting, so the onClickSwitchStock call for this
		// selection returns early.
		isNeedDrawKLine = false;
		fvf_stockdatainfo.setItemSelected(type);
	}

	@SuppressLint("NewApi")
	public void loadJiaoyiFun(String protocolType) {
		int mainType = this.mainType;
		// The local copy of mainType refuses types 1, 3 and 13. Other types open the trading
		// screen through an intent URI built from the code, type and market, and a parse failure
		// is only printed.
		if(mainType == 1 || mainType == 3 || mainType == 13){
			ToastUtils.showToast(mActivity, "此证券不支持交易!");
			return;
		}
		try {
			KActivityMgr.shortcutClickSwitch(mActivity,
				Intent.parseUri(
						KActivityMgr.getIntentString(protocolType, mStockData.stockCode, targetCodeStockType == -1?gqzr:targetCodeStockType, mStockData.marketId), 0).putExtra("stockName", mStockData.stockName));
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs a public constructor taking a Context. Every reflection failure is printed and ends in
	 * a null result.
	 */
	private Object newObjectInstance(final String className, Object... listener) {
		try {
			return Class.forName(className).getConstructor(Context.class).newInstance(listener);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private void showFsKlineAreaReqProgress(boolean reqAgain) {
		// true shows the loading overlay in its loading state. Both paths hide the small progress
		// bar.
		if(reqAgain){
			mLoadingLayout.setVisibility(View.VISIBLE);
			mLoadingLayout.showLoading();
			mLoadingProgressBar.setVisibility(View.GONE);
		} else {
			mLoadingLayout.setVisibility(View.GONE);
			mLoadingProgressBar.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns true on every path. Deleting does nothing while the host shows a warning. The
	 * same-name setting splits each code as "market:code", for example "1:000001", where [0] is
	 * the market and [1] the code. Adding is allowed only for the listed mainType values; other
	 * types get a toast and no change.
	 */
	public boolean addDeleteUserStock(String rzrqCode, String sbrzrqCode) {
		if (isAddStock) {//删除自选
			if (HQStockDataInfoFragmentActivity.isWarning) {
				return true;
			}
			if(Res.getBoolean(R.bool.is_show_same_name_zhi_shu)){
				// 参数格式为 市场:代码
				if(!StringUtil.isEmpty(rzrqCode)){
					String[] codes = rzrqCode.split(":");
					UserStockSQLMgr.deleteByStockCode(mActivity, codes[1], ""+ codes[0]);
				}
				if(!StringUtil.isEmpty(sbrzrqCode)){
					String[] codes = sbrzrqCode.split(":");
					UserStockSQLMgr.deleteByStockCode(mActivity, codes[1], ""+codes[0]);
				}
			}else{
				UserStockSQLMgr.deleteByStockCode(mActivity, mStockData.stockCode, mStockData.marketId+"");
			}
			
			UserStockSQLMgr.deleteByStockCode(mActivity, mStockData.stockCode, mStockData.marketId+"");
				if(Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)){
					SharedPreferenceUtils.setPreference("DATA_USER", "isUserStockChange", true);
				}
				ToastUtils.showToast(mActivity, "成功删除自选股");
				isAddStock = false;
				return true;
		} else {
			switch (mainType) {
			case 0:
			case 1:
			case 2:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 13:
			case 14:
			case 15:
				UserStockSQLMgr.insertData(mActivity, mStockData.stockName, mStockData.stockCode, mStockData.marketId + "", "", "", "0", "", "");
				if(Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)){
					SharedPreferenceUtils.setPreference("DATA_USER", "isUserStockChange", true);
				}
				ToastUtils.showToast(mActivity, "成功添加自选股");
				isAddStock = true;
				break;
			default:
				ToastUtils.showToast(mActivity, "当前类型不能加入自选");
				break;
			}
			return true;
		}
	}
	public void autoRefresh() {
		// Only non-push mode polls, because in push mode updates come through the protocol
		// callbacks.
		if (!Res.getBoolean(R.bool.yt_hq_is_support_websocket_push)) {
			reqData(true);
		}
	}
}
