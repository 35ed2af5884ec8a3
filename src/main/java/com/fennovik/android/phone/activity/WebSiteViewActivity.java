/*
 * Shows a web page in a WebView with JavaScript and zoom enabled. The address comes from
 * GlobalConfig.websiteUrl, or from a string resource when that is empty. Back navigation walks the
 * page history before leaving, and every pause clears all cookies.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.utils.ActivityPauseHelper;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.global.GlobalConfig;
import com.fennovik.common.util.StringUtils;

/**
 * 网站视图
 */
public class WebSiteViewActivity extends KdsBaseActivity {
	
	/**
	 * This page has no bottom bar.
	 */
	public WebSiteViewActivity() {
		pageId = 4001;
		disableBottomBar();
	}
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_website_layout;
	}
	WebView webView;
	private String url;

	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		dialog.setCallback(new WebSiteDialogCallback(this, dialog));
	}
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// The title bar is inflated once and kept in titleView, and its logo and right buttons
		// each get their own listener.
		if (null == titleView) {
			View view = getLayoutInflater().inflate(R.layout.title_bar_layout, (ViewGroup) this.getWindow()
					.getDecorView(), false);
			((TextView) view.findViewById(R.id.tv_title_name)).setText(R.string.webview_title);
			this.titleView = view;
			view.findViewById(R.id.btn_title_logo).setOnClickListener(new WebSiteLogoClickListener(this));
			view.findViewById(R.id.btn_title_right).setOnClickListener(new WebSiteRightClickListener(this));
		}
		this.setTitleView(titleView);
	}
	@Override
	protected final void initViews() {
		super.initViews();
		webView = (WebView) findViewById(R.id.website);//获取WebView实例  
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//设置滚动条样式
		// Page events go to WebSiteViewClient, which holds this activity.
		webView.setWebViewClient(new WebSiteViewClient(this));
		// The fallback url is used when GlobalConfig.websiteUrl is empty; otherwise the url is
		// built from GlobalConfig.websiteUrl.
		if(StringUtils.isEmpty(GlobalConfig.websiteUrl)){
			url = ResourceHelper.getString(R.string.tip_website_address);
		}else{
			url = (GlobalConfig.websiteUrl.indexOf("http")!=-1)?GlobalConfig.websiteUrl:String.format("http://%s", GlobalConfig.websiteUrl);
		}
		// The loading indicator is shown before the load starts, and onPause dismisses it.
		showLoading(this);
		webView.loadUrl(url); //加载URL
	}
	
	@Override
	public final void onNavigateBack() {	
	 // Back goes to the previous web page while there is one, and leaves the screen only from the
	 // first page.
	 if (webView.canGoBack()) {
		 webView.goBack();//返回上一页面  
	    } else {
	      super.onNavigateBack();
	    }
	}
	
	@Override
	protected final void onLayoutReady() {
		// Labels and icons pair by index, four of each.
		String[] tabs = { "最近浏览", "涨跌排行", "综合排名", "设置" };
		int[] drawables = { R.drawable.bottom_zixun, 
				R.drawable.icon_1, 
				R.drawable.icon_2, 
				R.drawable.icon_0 };
		WatchlistConfig.getInstance().setTabs(tabs, drawables);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Both session and persistent cookies are removed on every pause, so the next load starts
		// with no cookies.
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeSessionCookie(); 	 //清除会话cookie
		cookieManager.removeAllCookie();		 //清除持久cookie 
		ActivityPauseHelper.apply(this);
		dismissLoading();		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
