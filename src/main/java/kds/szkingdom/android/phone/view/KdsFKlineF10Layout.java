/*
 * Shows a stock's F10 pages in one shared web view below a row of four switch tabs. Construction
 * inflates the layout and skins the tab widget, indicator and divider. It also reads the news
 * server address into newsIpAndPort. setStockInfo then builds the four page URLs from resource
 * templates and that address, and reselects the stored tab. Each tab click lands in
 * onClickSwitchStock, which records the tab and calls setViewFlipperContent to load the matching
 * URL. The web view is created once and reused until releaseWebView destroys it; after that, tab
 * clicks are ignored.
 */
package kds.szkingdom.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.framework.view.IndicatorView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.widget.KdsItemSwitchWidget;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.KdsWebView;

/**
 * 分时K线：F10
 * 
 */
public class KdsFKlineF10Layout extends FrameLayout implements KdsItemSwitchWidget.OnSwitchStockListener{
	/**
	 * Tab positions 0 to 3 from the switch widget map one-to-one onto these values, which pick the
	 * URL in setViewFlipperContent.
	 */
	public static final int INDEX_ZIJIN				= 0;
	public static final int INDEX_CAIWU				= 1;
	public static final int INDEX_GAIKUANG			= 2;
	public static final int INDEX_GUDONG			= 3;
	
	/**
	 * URL templates are read from resources when the instance is built; setStockInfo replaces the
	 * %kds_code% placeholder in each with the stock code and prefixes newsIpAndPort.
	 */
	public final String MAJORURL = Res.getString(R.string.kconfigs_zhuli_url);
	public final String PROFILEURL = Res.getString(R.string.kconfigs_jiankuang_url);
	public final String FINANCEURL = Res.getString(R.string.kconfigs_caiwu_url);
	public final String SHAREHOLDERURL = Res.getString(R.string.kconfigs_gudong_url);
	
	
	/**
	 * Set in initWebView from the server-supplied parameters, or from the resource default when
	 * that gives nothing. The constructor calls initWebView, so this is set before setStockInfo
	 * reads it.
	 */
	public String newsIpAndPort;
	
	public Context mContext;
	public String majorUrl;
	public String profileUrl;
	public String financeUrl;
	public String shareHolderUrl;
	public KdsWebView		webView;
	public LinearLayout		mF10Content;
	
	public StockCacheInfo	mStockInfo;
	public LayoutInflater 		inflator;
	public int[] 			GgF10Group = {R.id.txt_fenshi_f10_tab1,R.id.txt_fenshi_f10_tab2,R.id.txt_fenshi_f10_tab3,R.id.txt_fenshi_f10_tab4};					// 底部按钮组
	public TextView         tab1,tab2,tab3,tab4;
	public IndicatorView 	indicatorView;
	public TextView[]   	F10Btn = new TextView[GgF10Group.length];
	
	
	/**
	 * Last tab chosen, starting at the first; setStockInfo reselects it so a new stock opens on
	 * the same tab.
	 */
	public int				mDisplayedChildType	= 0;
	
	public View 					F10Bottomline;
	public KdsItemSwitchWidget 		kisw_f10;
	
	public KdsFKlineF10Layout(Context context) {
		this(context, null);
	}
	
	public KdsFKlineF10Layout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View inflate = inflator.inflate(R.layout.kds_hq_fennkline_f10_layout, this, true);
		kisw_f10 = (KdsItemSwitchWidget) findViewById(R.id.kksl_switch_f10_title);
		
		kisw_f10.setColors(SkinManager.getColor("gegudetail_switchTab_selected_textColor"), SkinManager.getColor("gegudetail_switchTab_unselected_textColor"), SkinManager.getColor("gegudetail_switchTab_selected_bgColor"), SkinManager.getColor("gegudetail_switchTab_unselected_bgColor"));
		kisw_f10.setOnSwitchStockListener(KdsFKlineF10Layout.this);
		
		
		indicatorView = (IndicatorView) findViewById(R.id.kds__f10_indicator_view);
		indicatorView.setTabColor(SkinManager.getColor("topTabIndicatorColor"));
		F10Bottomline=findViewById(R.id.kds__f10_bottomline);
		F10Bottomline.setBackgroundColor(SkinManager.getColor("hpMode_divider_color"));
		
		// The indicator cursor and divider line only show under ORANGE_SKIN; onClickSwitchStock
		// checks this visibility before moving the cursor.
		if(!SkinManager.getCurSkinType().equals("ORANGE_SKIN")){
			indicatorView.setVisibility(View.GONE);
        	F10Bottomline.setVisibility(View.GONE);
			}
		
		mF10Content = (LinearLayout) findViewById(R.id.ll_stockdatainfo_f10_content);
		
		initWebView(inflate);
	}

	private void setViewFlipperContent(int index) {
		// The shared web view is removed first because adding a view that already has a parent
		// throws; it is added back after the new load starts.
		mF10Content.removeAllViews();
		String url = "";
		switch (index) {
		case INDEX_ZIJIN:
			url =  majorUrl;
			break;
		case INDEX_CAIWU:
			url = financeUrl;
			break;
		case INDEX_GAIKUANG:
			url = profileUrl;
			break;
		case INDEX_GUDONG:
			url = shareHolderUrl;
			break;
		default:
			break;
		}
		
		// Stops the previous tab's page load before the new URL is requested.
		webView.stopLoading();
		webView.loadUrl(url);
		
		mF10Content.addView(webView);
	}
	/**
	 * 返回当前选中的子菜单类型<br>
	 * @return 值对应 {@link #INDEX_ZIJIN}、{@link #INDEX_CAIWU}、{@link #INDEX_GAIKUANG}、{@link #INDEX_GUDONG}
	 */
	public int getDisplayedChildType() {
		return mDisplayedChildType;
	}
	
	@Override
	public void onClickSwitchStock(int index, View curItem, View lastItem, boolean isCacheHit, boolean isRequestSuccess) {
		// webView is null after releaseWebView, so clicks arriving after release do nothing here.
		if(mF10Content==null||indicatorView==null||webView==null){
			return;
		}
		if(indicatorView.getVisibility()==View.VISIBLE){
			indicatorView.setTagCursorIndex(index);
		}
		// An index outside 0 to 3 keeps the previous type, so the current tab is simply reloaded.
		switch (index) {
		case 0:
			mDisplayedChildType = INDEX_ZIJIN;
			break;
		case 1:
			mDisplayedChildType = INDEX_CAIWU;
			break;
		case 2:
			mDisplayedChildType = INDEX_GAIKUANG;
			break;
		case 3:
			mDisplayedChildType = INDEX_GUDONG;
			break;
		}
		setViewFlipperContent(mDisplayedChildType);
	}
	
	public void setCurrIndex(int index) {
		kisw_f10.setItemSelected(index);
	}
	
	/**
	 * Example: with newsIpAndPort "H", a template "/p?c=%kds_code%" and stock code 600000, the
	 * resulting URL is "H/p?c=600000".
	 */
	public void setStockInfo(StockCacheInfo stockInfo) {
		mStockInfo = stockInfo;
		// If stockInfo or its stock code is null, the exception is swallowed and all four URLs
		// keep their earlier values.
		try {
			majorUrl = newsIpAndPort + MAJORURL.replace("%kds_code%", mStockInfo.stockCode);
			profileUrl = newsIpAndPort + PROFILEURL.replace("%kds_code%", mStockInfo.stockCode);
			financeUrl = newsIpAndPort + FINANCEURL.replace("%kds_code%", mStockInfo.stockCode);
			shareHolderUrl = newsIpAndPort + SHAREHOLDERURL.replace("%kds_code%", mStockInfo.stockCode);
		} catch (Exception e) {
		}
		// Reselects the remembered tab in the switch widget so the view follows the new stock.
		kisw_f10.setItemSelected(mDisplayedChildType);
	}
	
	/**
	 * Scans the parallel name and value arrays from the server config. There is no break, so the
	 * last newsIpAndPort entry wins. An empty result then falls back to the resource default.
	 */
	public final void initWebView(View inflate) {
		webView = new KdsWebView(mContext);
		if(KdsSysConfig.resp_paramsName!=null&&KdsSysConfig.resp_paramsName.length>0){
			for(int i=0;i<KdsSysConfig.resp_paramsName.length;i++){
				if(KdsSysConfig.resp_paramsName[i].equals("newsIpAndPort")){
					newsIpAndPort = KdsSysConfig.resp_paramsValue[i];
				}
			}
		}
		if(StringUtil.isEmpty(newsIpAndPort))
			newsIpAndPort = Res.getString(R.string.kds_zx_default_newsIpAndPort);
		setupWebView(webView);
	}
	
	/**
	 * Shared setup for the F10 web view: software rendering on API 11 and above, plus JavaScript
	 * and zoom. A plain WebViewClient makes navigations load inside this view.
	 */
	@SuppressLint("NewApi") public void setupWebView(WebView webView) {
		if (android.os.Build.VERSION.SDK_INT >= 11) webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);// 关闭硬件加速
		
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		
		// On press or release the view takes focus if it lacks it; returning false lets the web
		// view still handle the touch itself.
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
		webView.setFocusable(false);
	}
	
	/**
	 * Detaches the web view from its container, then destroys it and clears the field so
	 * onClickSwitchStock's null check stops further loads; a second call does nothing.
	 */
	public void releaseWebView() {
		if (webView != null) {
			webView.stopLoading();
			mF10Content.removeAllViews();
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
	}

	
}
