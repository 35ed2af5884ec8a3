/*
 * Builds a stock-detail section with four tabs: two paged news lists (S1, S2) and two HTML pages
 * shown in a WebView (F10, CW). An inline tab strip and a floating copy placed in a host-supplied
 * FrameLayout share currentIndex; onScrollPositionChanged swaps between them when the scroll
 * passes tabTop, and asks for the next news page when it reaches newsBottom. News requests go
 * through ZXReq with a NewsRequestListener that fills newsXWGGYBAdapter and clears isLoading,
 * while web pages receive stock code, name and market through a JavaScript call once loaded. The
 * host must call setFloatView, setScrollView and setTabTop before scrolling or switching tabs, and
 * the context must be a SherlockFragmentActivity.
 */
package com.fennovik.stocknews.view;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Keep;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import common.mobile.base.log.LogUtil;
import kds.module.news.adapter.NewsListAdapter;
import app.common.news.protocol.NewsListProtocol;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garraren.card.CardManager;
import com.garraren.common.ApiManager;
import com.garraren.common.ApiProvider;
import com.garraren.common.CommonEvent;
import kds.szkingdom.android.phone.util.DensityUtil;
import com.garraren.utils.gson.GsonHelper;
import com.garraren.widget.UICenterProgressLayout;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.YTNetReceiveListener;
import com.fennovik.common.protocol.zx.ZXListProtocol;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import java.util.ArrayList;

import kds.szkingdom.android.phone.widget.KdsItemSwitchWidget;
import kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the switch listener for both tab strips, so a click on either one lands in
 * onClickSwitchStock.
 */
public class KdsStockF10Layout extends LinearLayout implements KdsItemSwitchWidget.OnSwitchStockListener, View.OnClickListener {
	public UICenterProgressLayout uicenter;
	public String marketId;
	public View float_xinwen_line;
	public View xinwen_line;
	public View float_gonggao_line;
	public View gonggao_line;
	public View float_f10_line;
	public View f10_line;
	public View float_caiwu_line;
	public View caiwu_line;
	public NewsListProtocol mNewsListProtocol;
	public KdsItemSwitchWidget kdsItemSwitchWidget1;
	public KdsItemSwitchWidget kdsItemSwitchWidget2;
	public FrameLayout floatView;
	public WindowManager windowManager;
	public PullToRefreshScrollView scrollView;
	public int actionBarHeight = 0;
	/**
	 * Zero means the inline strip has not been measured yet; the measured value also sets the
	 * floating strip's height.
	 */
	public int tabHeight;
	public WebView webView;
	public Context context;
	public ViewTreeObserver.OnPreDrawListener onPreDrawListener;
	/**
	 * Scroll offset, supplied by the host, at which the floating strip appears; also the scroll
	 * target when switching tabs while it floats.
	 */
	public int tabTop;
	public int mScrollY;
	public StockCacheInfo mStockInfo;
	public int mainType;
	public String stockName;
	/**
	 * True while the floating strip is visible; decides which strip updateTabSelection syncs and
	 * whether a tab switch scrolls back to tabTop.
	 */
	public boolean isShowWindow = false;
	/**
	 * 股票代码
	 */
	public String stockCode;

	public LinearLayout ll_zixun;
	/**
	 * Set before the duplicate-click check in onClickSwitchStock, so it always holds the last
	 * clicked index, used to index funTypes.
	 */
	public int currentIndex;
	/**
	 * Paging lock: set when a next page is scheduled, cleared by listener callbacks or by any tab
	 * click.
	 */
	public boolean isLoading = false;
	/**
	 * Filled lazily by getZiXunService and reused afterwards.
	 */
	public ServerInfo serverInfo;
	/**
	 * 0-->咨询 1-->公告 2-->f10 3-->财务
	 */
	public int currentType = 0;
	public NewsListAdapter newsXWGGYBAdapter;
	/**
	 * 请求类型：个股资讯(S1) 个股公告(S2)
	 */
	public String reqNewsType = "S1";
	/**
	 * 新闻request的起始位置
	 */
	public int startIndex;
	/**
	 * 新闻request的结束位置
	 */
	public int endIndex;
	/**
	 * 上次tab的选项
	 */
	public int oldIndex = -1;

	/**
	 * Maps tab index to its code; read with oldIndex for item clicks and with currentIndex after a
	 * page load.
	 */
	public String[] funTypes = new String[] { "S1", "S2", "F10", "CW" };
	/**
	 * newsTop, newsMaginTop and newsBottom are worked out in the pre-draw listener and give the
	 * scroll value that triggers paging.
	 */
	public int newsTop;
	public int newsBottom;
	public int newsMaginTop;

	public KdsStockF10Layout(Context context) {
		this(context, null);
	}

	public KdsStockF10Layout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Children must be inflated into this layout before initViews, because it looks them up
		// with findViewById.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.kds_hq_f10_layout, this, true);

		this.context = context;
		initViews();
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// The cast throws ClassCastException if the context is not a SherlockFragmentActivity.
		final ActionBar mActionBar = ((SherlockFragmentActivity) context).getSupportActionBar();

		getViewTreeObserver().addOnPreDrawListener(onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Runs until the strip reports a nonzero height; if it still measures 0, the block
				// repeats on the next draw.
				if (tabHeight == 0) {
					tabHeight = kdsItemSwitchWidget1.getMeasuredHeight();

					// 得到ActionBar的高度
					if (null != mActionBar) {
						actionBarHeight = mActionBar.getHeight();
					}
					newsTop = uicenter.getTop();
					// Example: a 1920 px display with newsTop 600 gives newsMaginTop 1320.
					newsMaginTop = windowManager.getDefaultDisplay().getHeight() - newsTop;
				}
				// Recomputed on every draw because uicenter grows as pages are appended; with a
				// measured height of 3000 and the values above, paging fires at a scroll of 1680.
				newsBottom = uicenter.getMeasuredHeight() - newsMaginTop;
				// Returning true lets the draw go ahead.
				return true;
			}
		});
	}

	public void setFloatView(FrameLayout floatView) {
		this.floatView = floatView;
	}

	/**
	 * Every branch installs the same four codes, so the order S1, S2, F10, CW holds whatever type
	 * is passed.
	 */
	public void setType(int type) {
		mainType = type;

		if (type == 7) {
			funTypes = new String[] { "S1", "S2", "F10", "CW" };
		} else if (type == 9) {
			funTypes = new String[] { "S1", "S2", "F10", "CW" };
		} else {
			funTypes = new String[] { "S1", "S2", "F10", "CW" };
		}
	}

	public void setTabTop(int top) {
		tabTop = top;
	}

	public void setScrollView(PullToRefreshScrollView scrollView) {
		this.scrollView = scrollView;
	}

	/**
	 * The floating underlines exist only after showFloatTab has inflated them, so they are touched
	 * only when the floating strip exists.
	 */
	public void setCurrIndex(int index) {
		if (null != kdsItemSwitchWidget1) {
			kdsItemSwitchWidget1.setItemSelected(index);
		}
		if (null != kdsItemSwitchWidget2) {
			kdsItemSwitchWidget2.setItemSelected(index);
			// line 激活显示
			setFloatLineVisibility(index);
		}
	}

	/**
	 * A new tab resets the page range to 0..19 (20 items) and clears the lock; tabs 0 and 1 put
	 * ll_zixun into uicenter and request the first page, while 2 and 3 load a web page.
	 */
	@Override
	public void onClickSwitchStock(int index, View toSwitchFromItem, View toSwitchToItem, boolean isLeftGestureRight,
			boolean isGesture) {
		isLoading = false;
		currentIndex = index;
		// oldIndex starts at -1, so the first click on any tab, including tab 0, runs in full.
		if (oldIndex == index)
			return;
		oldIndex = index;
		startIndex = 0;
		endIndex = 19;
		setCurrIndex(index);
		setLineVisibility(index);
		switch (index) {
			case 0:
				reqNewsType = "S1";
				setUicenterContent(ll_zixun);
				currentType = 0;
				requestNewsByType(false, reqNewsType);
				break;
			case 1:
				reqNewsType = "S2";
				setUicenterContent(ll_zixun);
				currentType = 1;
				requestNewsByType(false, reqNewsType);
				break;
			case 2:
				showF10Page();
				break;
			case 3:
				showCaiwuPage();
				break;
		}
		updateTabSelection();

		// While the strip floats, the scroll jumps back to tabTop so the new tab's content starts
		// at its top; scrollView must already be set.
		if (isShowWindow) {
			scrollView.getScrollView().scrollTo(0, tabTop);
		}
	}

	/**
	 * 更新tab的选中
	 */
	public final void updateTabSelection() {
		// Only the strip currently on screen is synced: the inline one while floating, otherwise
		// the floating one if it exists.
		if (isShowWindow) {
			kdsItemSwitchWidget1.setItemSelected(currentIndex);
		} else {
			if (null != kdsItemSwitchWidget2) {
				kdsItemSwitchWidget2.setItemSelected(currentIndex);
				setFloatLineVisibility(currentIndex);
			}
		}
	}

	// 按tab位置显示下划线
	private void setLineVisibility(int index) {
		switch (index) {
			case 0:
				xinwen_line.setVisibility(View.VISIBLE);
				gonggao_line.setVisibility(View.INVISIBLE);
				f10_line.setVisibility(View.INVISIBLE);
				caiwu_line.setVisibility(View.INVISIBLE);
				break;
			case 1:
				xinwen_line.setVisibility(View.INVISIBLE);
				gonggao_line.setVisibility(View.VISIBLE);
				f10_line.setVisibility(View.INVISIBLE);
				caiwu_line.setVisibility(View.INVISIBLE);
				break;
			case 2:
				xinwen_line.setVisibility(View.INVISIBLE);
				gonggao_line.setVisibility(View.INVISIBLE);
				f10_line.setVisibility(View.VISIBLE);
				caiwu_line.setVisibility(View.INVISIBLE);
				break;
			case 3:
				xinwen_line.setVisibility(View.INVISIBLE);
				gonggao_line.setVisibility(View.INVISIBLE);
				f10_line.setVisibility(View.INVISIBLE);
				caiwu_line.setVisibility(View.VISIBLE);
				break;
		}
	}

	// 按tab位置显示浮动tab的下划线
	private void setFloatLineVisibility(int index) {
		switch (index) {
			case 0:
				float_xinwen_line.setVisibility(View.VISIBLE);
				float_gonggao_line.setVisibility(View.INVISIBLE);
				float_f10_line.setVisibility(View.INVISIBLE);
				float_caiwu_line.setVisibility(View.INVISIBLE);
				break;
			case 1:
				float_xinwen_line.setVisibility(View.INVISIBLE);
				float_gonggao_line.setVisibility(View.VISIBLE);
				float_f10_line.setVisibility(View.INVISIBLE);
				float_caiwu_line.setVisibility(View.INVISIBLE);
				break;
			case 2:
				float_xinwen_line.setVisibility(View.INVISIBLE);
				float_gonggao_line.setVisibility(View.INVISIBLE);
				float_f10_line.setVisibility(View.VISIBLE);
				float_caiwu_line.setVisibility(View.INVISIBLE);
				break;
			case 3:
				float_xinwen_line.setVisibility(View.INVISIBLE);
				float_gonggao_line.setVisibility(View.INVISIBLE);
				float_f10_line.setVisibility(View.INVISIBLE);
				float_caiwu_line.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * @param totalScrollY
	 *            总滚动值
	 */
	public void onScrollPositionChanged(final int totalScrollY) {
		// Example: with tabTop 800, a scroll of 800 shows the floating strip and 799 hides it; the
		// isShowWindow checks stop repeated show or hide calls.
		if (totalScrollY >= tabTop) {
			if (!isShowWindow) {
				showFloatTab();
			}
		} else {
			if (isShowWindow) {
				hideFloatTab();
			}
		}
		mScrollY = totalScrollY;

		// 咨询和公告启用下滚刷新
		if ((currentIndex == 0 || currentIndex == 1) && !isLoading) {

			if (totalScrollY >= newsBottom) {
				isLoading = true;
				// The lock is set before the 1 s delay, so scroll events during the wait schedule
				// nothing more; each run moves the range 0..19 to 20..39, then 40..59. If
				// requestNewsData returns early, no listener runs and isLoading stays set until
				// the next tab click.
				this.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						startIndex = endIndex + 1;
						endIndex = endIndex +20;
						requestNewsByType(true, reqNewsType);
						
					}
					// 这里是延时加载
				}, 1000L);
				
			}
		}
	}

	/**
	 * 显示浮动的tab
	 */
	public final void showFloatTab() {
		if (null == kdsItemSwitchWidget2) {
			LayoutInflater mInflater = LayoutInflater.from(context);
			View view = mInflater.inflate(R.layout.kds_hq_f10_tab_float, null);
			kdsItemSwitchWidget2 = (KdsItemSwitchWidget) view.findViewById(R.id.f10_tab_switch_title);
			float_xinwen_line = view.findViewById(R.id.float_xinwen_line);
			float_gonggao_line = view.findViewById(R.id.float_gonggao_line);
			float_f10_line = view.findViewById(R.id.float_f10_line);
			float_caiwu_line = view.findViewById(R.id.float_caiwu_line);
			// Uses the same colours as the inline strip so the two look alike.
			kdsItemSwitchWidget2.setColors(0xffff3434, 0xffbebebe, 0xffffffff, 0xffffffff);
			kdsItemSwitchWidget2.setOnSwitchStockListener(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					tabHeight);
			kdsItemSwitchWidget2.setLayoutParams(params);
			kdsItemSwitchWidget2.setItemSelected(currentIndex);
			setFloatLineVisibility(currentIndex);
			floatView.removeAllViews();
			floatView.addView(view);
		}
		floatView.setVisibility(View.VISIBLE);
		isShowWindow = true;
	}

	/**
	 * 取消浮动的tab
	 */
	public final void hideFloatTab() {
		if (isShowWindow) {
			floatView.setVisibility(View.INVISIBLE);
		}
		isShowWindow = false;
	}

	/**
	 * Logs the strip's position and returns its current height, which is 0 before layout.
	 */
	public int getkdsItemSwitchWidget1Height() {
		LogUtil.log("", "============kdsItemSwitchWidget1.getTop=" + kdsItemSwitchWidget1.getTop());
		LogUtil.log("", "============kdsItemSwitchWidget1.getY=" + kdsItemSwitchWidget1.getY());
		LogUtil.log("", "============kdsItemSwitchWidget1.getBottom=" + kdsItemSwitchWidget1.getBottom());
		return kdsItemSwitchWidget1.getHeight();
	}

	public String getStockCode() {
		return stockCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getMarketId() {
		return marketId;
	}

	/**
	 * "0" becomes "1" and anything else, null included, becomes "2"; the stored value is what the
	 * web pages receive as market.
	 */
	public void setMarketId(String marketId) {
		if ("0".equals(marketId)) {
			this.marketId = "1";
		} else {
			this.marketId = "2";
		}
	}

	@Keep
	public class GeguInfo {
		public String url;
		public String code;
		public String name;
		public String market;
	}

	/**
	 * Looks up the default server for type 205 once and caches it in serverInfo.
	 */
	private String getZiXunService() {
		if (serverInfo == null) {
			serverInfo = ServerInfoMgr.getInstance().getDefaultServerInfo(205);
		}
		return serverInfo.getAddress();
	}

	@SuppressLint("NewApi")
	public void setupWebView(final WebView myWebView) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Makes the WebView draw with a software layer on API 11 and above.
			myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		myWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true cancels every navigation the page starts itself, so the view
				// stays on the asset page chosen by showF10Page or showCaiwuPage.
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(final WebView view, final String url) {
				super.onPageFinished(view, url);
				// The posted task reads currentIndex when it runs, so if the user has moved to a
				// news tab by then, no stock info is sent.
				new Handler().post(new Runnable() {

					@Override
					public void run() {
						if (funTypes[currentIndex].equals("F10")) {
							refreshF10Info();
						} else if (funTypes[currentIndex].equals("CW")) {
							refreshCwInfo();
						}

						uicenter.showContent();
						isReLoad = false;
					}

				});
			}

		});

		myWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				Log.e("", "--------------------newProgress" + newProgress);

			}

		});

		// The provider object is exposed to page scripts under the name KDS_Native.
		ApiManager manager = new ApiManager("CommonApiProvider");
		ApiProvider apiProvider = manager.getApiProvider();
		apiProvider.getSettings().setEnableWebView(myWebView);

		// 暴露java
		if (null != apiProvider) {
			myWebView.addJavascriptInterface(apiProvider, "KDS_Native");
			// accessibility 多余接口删掉
			if (Build.VERSION.SDK_INT < 17) {
				myWebView.removeJavascriptInterface("accessibility");
				myWebView.removeJavascriptInterface("accessibilityTraversal");
				myWebView.removeJavascriptInterface("searchBoxJavaBridge_");
			}
			if (Build.VERSION.SDK_INT >= 16) {
				myWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
				myWebView.getSettings().setAllowFileAccessFromFileURLs(true);
			}
		}
	}

	/**
	 * The catch swallows failures such as the view already having another parent, which leaves
	 * uicenter empty.
	 */
	@SuppressLint({ "NewApi", "InlinedApi" })
	public final void setUicenterContent(View view) {
		if (uicenter != null) {
			uicenter.removeAllViews();
			try {
				uicenter.addView(view);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Sticky delivery hands over the last posted read-flag event as soon as this view registers;
	 * registration happens only on the first type-0 item click.
	 */
	@SuppressLint("UseSparseArrays")
	@Keep
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onNewsReadFlagEventMainThread(CommonEvent.NewsReadFlagEvent event) {
		newsXWGGYBAdapter.markAsRead(event.newsId);
		newsXWGGYBAdapter.refresh();
	}

	/**
	 * Must run after inflation; it does not request any news, so content appears only once
	 * onClickSwitchStock runs.
	 */
	public final void initViews() {
		startIndex = 0;
		endIndex = 19;
		uicenter = (UICenterProgressLayout) findViewById(R.id.uicenter);
		kdsItemSwitchWidget1 = (KdsItemSwitchWidget) findViewById(R.id.f10_tab_switch_title);
		kdsItemSwitchWidget1.setColors(0xffff3434, 0xffbebebe, 0xffffffff, 0xffffffff);
		kdsItemSwitchWidget1.setOnSwitchStockListener(this);
		ll_zixun = (LinearLayout) findViewById(R.id.ll_zixun);
		xinwen_line = findViewById(R.id.xinwen_line);
		gonggao_line = findViewById(R.id.gonggao_line);
		f10_line = findViewById(R.id.f10_line);
		caiwu_line = findViewById(R.id.caiwu_line);
		// Starts with the first underline visible, matching currentType 0.
		setLineVisibility(0);
		newsXWGGYBAdapter = new NewsListAdapter(context, ll_zixun);
		// 咨询列表点击事件，跳转到详情
		newsXWGGYBAdapter.setOnItemClickListener(new NewsListAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(ViewGroup recyclerView, View view, int position) {
				Bundle bundle;
				// Item types 0 and 2 open the detail screen; any other type does nothing.
				switch (newsXWGGYBAdapter.getItemType(position)) {
					case 0:

						// Registers before opening the detail screen so a read-flag event posted
						// from there can reach this view.
						if (!EventBus.getDefault().isRegistered(KdsStockF10Layout.this)) {
							EventBus.getDefault().register(KdsStockF10Layout.this);
						}
						Intent intent = new Intent();
						ComponentName cn;
						try {
							cn = new ComponentName(context.getPackageName(),
									"com.fennovik.stocknews.activity.KDS_NewsDetailsActivity");
							intent.setComponent(cn);
							Item_newsListItemData data = (Item_newsListItemData) newsXWGGYBAdapter.getItem(position);
							intent.putExtra("funType", funTypes[oldIndex]);
							intent.putExtra("newsId", data.newsId);
							intent.putExtra("readFlag", data.readFlag);
							Bundle mBundle = new Bundle();
							mBundle.putString("KDS_ZX_TITLE_ID", data.newsId);

							// Opens the detail screen with KDS_ZX_TITLE_ID; the context must be an
							// ISubTabView, and here a failed cast is caught, while in case 2 it is
							// not.
							KActivityMgr.switchWindow((ISubTabView) context, ZXDetailSherlockFragmentActivity.class,
									mBundle, false);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case 2:
						bundle = new Bundle();
						bundle.putString("KDS_ZX_TITLE_ID", ((Item_newsListItemData) newsXWGGYBAdapter
								.getItem(position)).newsId);
						KActivityMgr.switchWindow((ISubTabView) context, ZXDetailSherlockFragmentActivity.class,
								bundle, false);
						break;
				}
			}
		});

		// The web view is created up front but added to uicenter only when the F10 or CW tab is
		// chosen.
		webView = (WebView) new CardManager("NewsCardProvider").card(500).inView(null);
		// 700 dp is converted to pixels for the current screen density.
		webView.setMinimumHeight(DensityUtil.dip2px(context, 700.0F));
		// Colour 0 is fully transparent, so the layout's background shows through.
		webView.setBackgroundColor(0);
		setupWebView(webView);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * True only for the first request this view makes; requestNewsData clears it once used.
	 */
	public boolean hasCacheNetLoad = true;

	public final void requestNewsData(final boolean isNextPage, String type, String reqNewsType) {
		// 一页20条请求，结果少于20，则去掉加载更多
		if (isNextPage && newsXWGGYBAdapter.getCount() < 20) {
			return;
		}

		if (mNewsListProtocol == null) {
			mNewsListProtocol = new NewsListProtocol("zixunf10");
		}
		if (!isNextPage)
			uicenter.showLoading();
		// The protocol object is reset, and its cache flag is set from hasCacheNetLoad, on every
		// request.
		mNewsListProtocol.reset();
		mNewsListProtocol.isHasCacheNetLoadEnable = hasCacheNetLoad;
		hasCacheNetLoad = false;
		LogUtil.log("","====================\u8acb\u6c42\u6578\u64da");
		// S1 calls reqGSXW and S2 calls reqGSGG with the current range; any other type sends
		// nothing.
		if ("S1".equals(reqNewsType)) {
			ZXReq.reqGSXW(startIndex, endIndex, stockCode, new NewsRequestListener(isNextPage));
		} else if ("S2".equals(reqNewsType)) {
			ZXReq.reqGSGG(startIndex, endIndex, stockCode, new NewsRequestListener(isNextPage));
		}
	}

	/**
	 * 根据类型请求不同数据
	 */
	public final void requestNewsByType(boolean isNextPage, String reqNewsType) {
		requestNewsData(isNextPage, "0", reqNewsType);
	}

	private static String escapeJsString(String value) {
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\':
					sb.append("\\\\");
					break;
				case '\'':
					sb.append("\\'");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\r':
					sb.append("\\r");
					break;
				case '%':
					sb.append("\\u0025");
					break;
				case 0x2028:
					sb.append("\\u2028");
					break;
				case 0x2029:
					sb.append("\\u2029");
					break;
				default:
					sb.append(c);
					break;
			}
		}
		return sb.toString();
	}

	/**
	 * Sends code, name and market as one JSON string to the page's setServiceInfo; refreshCwInfo
	 * sends the same payload to the CW page.
	 */
	public final void refreshF10Info() {
		GeguInfo geguInfo = new GeguInfo();
		geguInfo.url = "http://203.0.113.10:51800";
		geguInfo.code = getStockCode();
		geguInfo.name = getStockName();
		geguInfo.market = getMarketId();
		String jsonString = GsonHelper.objectToJson(geguInfo);
		if (!TextUtils.isEmpty(jsonString)) {
			webView.loadUrl("javascript:setServiceInfo('" + escapeJsString(jsonString) + "')");
		}
	}

	public final void refreshCwInfo() {
		GeguInfo geguInfo = new GeguInfo();
		geguInfo.url = "http://203.0.113.10:51800";
		geguInfo.code = getStockCode();
		geguInfo.name = getStockName();
		geguInfo.market = getMarketId();
		String jsonString = GsonHelper.objectToJson(geguInfo);
		if (!TextUtils.isEmpty(jsonString)) {
			webView.loadUrl("javascript:setServiceInfo('" + escapeJsString(jsonString) + "')");
		}
	}

	/**
	 * Shows the spinner and swaps in the web view; onPageFinished later sends the stock info and
	 * shows the content.
	 */
	public final void showCaiwuPage() {
		uicenter.showLoading();
		webView.loadUrl("file:///android_asset/QuanShang/zixun2_0/XinGuNewsF10/views/f10/cwbb/cwbb.html");
		setUicenterContent(webView);
	}

	public final void showF10Page() {
		uicenter.showLoading();
		webView.loadUrl("file:///android_asset/QuanShang/zixun2_0/XinGuNewsF10/views/f10/home/hlxghome.html");
		setUicenterContent(webView);
	}
	public boolean isReLoad = false;

	/**
	 * Remembers whether its request was for the next page, so each callback either appends or
	 * replaces, and then either clears the lock or shows the content.
	 */
	public class NewsRequestListener extends YTNetReceiveListener{
		public boolean isNextPage = false;

		public NewsRequestListener(boolean isNextPage) {
			super();
			this.isNextPage = isNextPage;
		}

		@Override
		public void onNetAndDataStatus(int netStatus, int bizStatus, NetMsg netmsg, AProtocol aProtocol) {
			super.onNetAndDataStatus(netStatus, bizStatus, netmsg, aProtocol);
			// Status 0 with business status 0: only a zero-count result changes the adapter here,
			// either appending nothing to a next page or clearing the first page.
			switch (netStatus) {
				case 0:
					if (bizStatus == 0) {
						ZXListProtocol newsListProtocol = (ZXListProtocol) aProtocol;
						// The cast throws if a protocol other than ZXListProtocol arrives.
						if (isNextPage && newsListProtocol != null && newsListProtocol.resp_count == 0) {
							newsXWGGYBAdapter.addItems((ArrayList<Item_newsListItemData>) null);
						} else if (newsListProtocol != null && newsListProtocol.resp_count == 0) {
							// 查询到的记录数量为0，不显示列表
							newsXWGGYBAdapter.setItems(null);
							newsXWGGYBAdapter.refresh();
						}
						if (isNextPage) { //下一页收到应清空锁状态
							isLoading = false;
						} else { //不是下一页 应显示内容
							uicenter.showContent();
						}
					}
					break;
				case 1:
					// The error view's retry clears the list for a first page, or appends nothing
					// for a next page, then sends the request again with the current range and
					// reqNewsType.
					if (bizStatus == 0) {
						uicenter.showError("\u7f51\u7edc\u4e0d\u7ed9\u529b", "\u70b9\u51fb\u5c4f\u5e55\u91cd\u65b0\u52a0\u8f7d", "", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(isNextPage){
									newsXWGGYBAdapter.addItems((ArrayList<Item_newsListItemData>) null);
								} else {
									newsXWGGYBAdapter.setItems(null);
								}
								newsXWGGYBAdapter.refresh();
								uicenter.showContent();
								requestNewsByType(isNextPage, reqNewsType);
							}
						});
					}
					break;
			}
		}

		@Override
		public void onShowStatus(int netStatus, NetMsg msg) {
			super.onShowStatus(netStatus, msg);
			// Clearing the lock lets a later scroll try paging again.
			isLoading = false;
		}

		@Override
		public void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isLoading = false;
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol oSpdk) {
			super.onSuccess(msg, oSpdk);
			final ZXListProtocol newsListProtocol = (ZXListProtocol) oSpdk;
			if (newsListProtocol.serverErrCode == 0) {
				ArrayList<Item_newsListItemData> newsList = new ArrayList<Item_newsListItemData>();
				for (int i = 0; i < newsListProtocol.resp_count; ++i) {
					Item_newsListItemData newsData = new Item_newsListItemData();
					newsData.timeShow = newsListProtocol.resp_time[i];
					newsData.title = newsListProtocol.resp_title[i];
					newsData.newsId = newsListProtocol.resp_titleId[i];
					newsList.add(newsData);
				}
				if (isNextPage) {
					// An empty next page adds nothing, so the list stays as it is.
					if( newsListProtocol.resp_count != 0 ){
						newsXWGGYBAdapter.addItems(newsList);
						newsXWGGYBAdapter.refresh();
					}
				} else {
					newsXWGGYBAdapter.setItems(newsList);
					newsXWGGYBAdapter.refresh();
				}
				if (isNextPage) { //下一页收到应清空锁状态
					isLoading = false;
				} else { //不是下一页 应显示内容
					uicenter.showContent();
				}
			}
		}

		@Override
		public synchronized void onSuccess2(int netStatus, NetMsg netMsg, AProtocol oSpdk) {
			super.onSuccess2(netStatus, netMsg, oSpdk);
			KdsStockF10Layout.this.mNewsListProtocol = (NewsListProtocol) oSpdk;
			if (isNextPage) {
				newsXWGGYBAdapter.addItems((ArrayList<Item_newsListItemData>) KdsStockF10Layout.this.mNewsListProtocol.resp_newsDataList.clone());
			} else {
				newsXWGGYBAdapter.setItems((ArrayList<Item_newsListItemData>) KdsStockF10Layout.this.mNewsListProtocol.resp_newsDataList.clone());
			}

			newsXWGGYBAdapter.refresh();
			if (isNextPage) { //下一页收到应清空锁状态
				isLoading = false;
			} else { //不是下一页 应显示内容
				uicenter.showContent();
			}
		}
	}
}
