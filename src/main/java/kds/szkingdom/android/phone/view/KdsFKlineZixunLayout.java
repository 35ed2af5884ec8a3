/*
 * Shows news-type pages for one stock in a single reused web view under three switch tabs. The
 * constructor inflates the layout, creates and configures the web view with a JavascriptObject
 * bridge, skins the indicator and wires the switch widget to this class. setStockInfo hands the
 * activity and stock code to the bridge and reselects the stored tab. Each tab change reaches
 * setViewFlipperContent, which sets the page title on the bridge, registers it and loads the tab's
 * URL. When a page finishes, the WebViewClient calls the page's setApiUrl with the news server
 * address and Run with the stock code. The stock therefore reaches the page by script, not in the
 * URL.
 */
package kds.szkingdom.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.framework.view.IndicatorView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.util.JavascriptObject;
import kds.szkingdom.android.phone.widget.KdsItemSwitchWidget;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.KdsWebView;

/**
 * 分时K线：新闻资讯
 * 
 */
public class KdsFKlineZixunLayout extends FrameLayout implements KdsItemSwitchWidget.OnSwitchStockListener{
	/**
	 * Tab positions 0 to 2 map onto these; each value chooses both the URL and the title suffix.
	 */
	public static final int INDEX_NEWS				= 0;
	public static final int INDEX_NOTICE			= 1;
	public static final int INDEX_YANBAO			= 2;
	/**
	 * Loaded unchanged; the stock code reaches the page through the Run script call after load,
	 * not through these URLs.
	 */
	public String newsUrl = Res.getString(R.string.kconfigs_news_url);
	public String noticeUrl = Res.getString(R.string.kconfigs_gonggao_url);
	public String yanbaoUrl = Res.getString(R.string.kconfigs_yanbao_url);
	
	/**
	 * Built as the stock name, a hyphen and the tab's resource label; for example, stock name ABC
	 * on the first tab gives "ABC-" followed by that label.
	 */
	public String webTitle;
	/**
	 * Filled only from the server parameters in setupWebView, with no resource default as the F10
	 * layout has. It can therefore stay null, and setApiUrl is then skipped.
	 */
	public String newsIpAndPort;
	
	/**
	 * Created at the end of setupWebView, so the constructor always has it ready before
	 * setStockInfo uses it.
	 */
	public JavascriptObject mInterface;
	public Context mContext;
	public LinearLayout ll_xizun;
	public LayoutInflater 		inflator;
	public KdsItemSwitchWidget mKdsItemSwitchWidget;
	public BaseSherlockFragmentActivity  mActivity;
	
	public int		 GgZXGroup[] = {R.id.txt_news,R.id.txt_notice,R.id.txt_yanbao};					// 底部按钮组
	public TextView    txt_news,txt_notice,txt_yanbao;
	public IndicatorView  indicatorView;
	public TextView[]   	ZXBtn = new TextView[GgZXGroup.length];
	public final int		defaultItem		= 0;											// 默认选中的Tab——要显示的Layout
	public int				mDisplayedChildType	= defaultItem;							// 用于区分新闻之间切换
	
	public View 				zxBottomline;
	
	public KdsWebView		webView;
	public StockCacheInfo	mStockInfo;
	
	public KdsFKlineZixunLayout(Context context) {
		this(context, null);
	}
	
	public KdsFKlineZixunLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(R.layout.kds_hq_fennkline_zixun_layout, this, true);
		// Order matters: initLayout builds the web view and bridge, and the switch widget listener
		// is attached last, after both exist.
		initLayout();// 加载主布局
		initIndicator();// 初始化底部指标
		initSwitchWidget();
	}

	public final void initLayout() {

		ll_xizun = (LinearLayout) findViewById(R.id.ll_zixun);
		ll_xizun.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		webView = new KdsWebView(mContext);
		webView.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		setupWebView(webView);
	}

	public final void initIndicator() {
		zxBottomline = findViewById(R.id.kds__zx_bottomline);
		zxBottomline.setBackgroundColor(SkinManager.getColor("hpMode_divider_color"));
		indicatorView = (IndicatorView) findViewById(R.id.kds__zx_indicator_view);
		// Only ORANGE_SKIN gets the three-cursor indicator, starting at the first tab. Other skins
		// hide it and the divider, which also stops onClickSwitchStock from moving the cursor.
		if(SkinManager.getCurSkinType().equals("ORANGE_SKIN")){
			indicatorView.setCursorCount(GgZXGroup.length);
			indicatorView.setTagCursorIndex(0);// 设置默认指标光标
			indicatorView.setTabColor(SkinManager.getColor("topTabIndicatorColor"));
		}else{
			indicatorView.setVisibility(View.GONE);
			zxBottomline.setVisibility(View.GONE);
		}
	}

	public final void initSwitchWidget(){
		mKdsItemSwitchWidget = (KdsItemSwitchWidget) findViewById(R.id.kksl_switch_zixun_title);
		
		mKdsItemSwitchWidget.setColors(SkinManager.getColor("gegudetail_switchTab_selected_textColor"), SkinManager.getColor("gegudetail_switchTab_unselected_textColor"), SkinManager.getColor("gegudetail_switchTab_selected_bgColor"), SkinManager.getColor("gegudetail_switchTab_unselected_bgColor"));
		mKdsItemSwitchWidget.setOnSwitchStockListener(KdsFKlineZixunLayout.this);
	}

	@SuppressLint("NewApi") public void setupWebView(final WebView webView) {
		// The last matching newsIpAndPort entry in the parallel config arrays wins.
		if(KdsSysConfig.resp_paramsName!=null&&KdsSysConfig.resp_paramsName.length>0){
			for(int i=0;i<KdsSysConfig.resp_paramsName.length;i++){
				if(KdsSysConfig.resp_paramsName[i].equals("newsIpAndPort")){
					this.newsIpAndPort = KdsSysConfig.resp_paramsValue[i];
				}
			}
		}
		
		if (android.os.Build.VERSION.SDK_INT >= 11) webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);// 关闭硬件加速

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;
				}
				return false;
			}
		});
		// onPageFinished posts the script calls to a Handler so they run after the current
		// callback returns.
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Handler h = new Handler();
				h.post(new Runnable() {
					
					@Override
					public void run() {
						// The address call goes first, and only when an address is configured. Run
						// then gets the stock code, which requires setStockInfo to have been
						// called.
						if(!StringUtil.isEmpty(newsIpAndPort)){
							webView.loadUrl("javascript:setApiUrl('"+newsIpAndPort+"')");
						}
						webView.loadUrl("javascript:Run('"+mStockInfo.stockCode+"')");
					}
				});
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return true;
			}
		});
		webView.setFocusable(false);
		mInterface=new JavascriptObject();
	}
	
	private void setViewFlipperContent(int index) {
		// The web view is detached first because adding a view that already has a parent throws;
		// it is added back after loading starts.
		ll_xizun.removeAllViews();
		String url = "";
		switch (index) {
		case INDEX_NEWS:
			webTitle = mStockInfo.stockName+"-"+Res.getString(R.string.kds_hq_f10_xinwen);
			mInterface.setTitle(webTitle);
			url = newsUrl;
			break;
		case INDEX_NOTICE:
			webTitle = mStockInfo.stockName+"-"+Res.getString(R.string.kds_hq_f10_gonggao);
			mInterface.setTitle(webTitle);
			url = noticeUrl;
			break;
		case INDEX_YANBAO:
			webTitle = mStockInfo.stockName+"-"+Res.getString(R.string.kds_hq_f10_yanbao);
			mInterface.setTitle(webTitle);
			url = yanbaoUrl;
			break;
		default:
			break;
		}
		
		// The bridge is registered again on every switch, under the name it reports, before the
		// load so the new page can reach it.
		if(webView!=null){
			webView.stopLoading();
			webView.addJavascriptInterface(mInterface, mInterface.getInterfaceName());
			if (Build.VERSION.SDK_INT < 17) {
				webView.removeJavascriptInterface("accessibility");
				webView.removeJavascriptInterface("accessibilityTraversal");
				webView.removeJavascriptInterface("searchBoxJavaBridge_"); // 移除系统注入的 JS 接口
			}
			webView.loadUrl(url);
			
			ll_xizun.addView(webView);
		}
	}
	/**
	 * 返回当前选中的子菜单类型<br>
	 * @return 值对应 {@link #INDEX_NEWS}、{@link #INDEX_NOTICE}、{@link #INDEX_YANBAO}
	 */
	public int getDisplayedChildType() {
		return mDisplayedChildType;
	}

	@Override
	public void onClickSwitchStock(int index, View curItem, View lastItem, boolean isCacheHit, boolean isRequestSuccess) {
		// Returns until the container, indicator and web view all exist.
		if(ll_xizun==null||indicatorView==null||webView==null){
			return;
		}
		if(indicatorView.getVisibility()==View.VISIBLE){
			indicatorView.setTagCursorIndex(index);
		}
		// Any other index keeps the previous type and reloads the current tab.
		switch (index) {
		case 0:
			mDisplayedChildType = INDEX_NEWS;
			break;
		case 1:
			mDisplayedChildType = INDEX_NOTICE;
			break;
		case 2:
			mDisplayedChildType = INDEX_YANBAO;
			break;
		}
		setViewFlipperContent(mDisplayedChildType);
	}

	public void setCurrIndex(int index) {
		mKdsItemSwitchWidget.setItemSelected(index);
	}
	
	/**
	 * Stock and activity are stored and pushed into the bridge before the tab is reselected,
	 * because setViewFlipperContent and the onPageFinished script read them.
	 */
	public void setStockInfo(BaseSherlockFragmentActivity activity,StockCacheInfo stockInfo) {
		mActivity = activity;
		mStockInfo = stockInfo;
		mInterface.setBaseSherlockFragmentActivity(mActivity);
		mInterface.setStockCode(mStockInfo.stockCode);
		mKdsItemSwitchWidget.setItemSelected(mDisplayedChildType);
	}

}
