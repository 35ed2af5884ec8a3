/*
 * Shows a fixed home page in a WebView with JavaScript and zoom enabled. A loading dialog is shown
 * just before the load starts. Back navigation steps through the WebView history before leaving
 * the page. The title bar buttons and the selection dialog hand their events to listener classes
 * that receive this activity. Each pause clears all cookies and dismisses the loading dialog.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.utils.ActivityPauseHelper;
import com.fennovik.android.phone.dialog.SelectionDialog;

public class MyWebSiteViewActivity extends KdsBaseActivity{
	
	public MyWebSiteViewActivity() {
		pageId = 4001;
		disableBottomBar();
	}

	WebView webView; //网页组件
	private String homeUrl;
	@Override
	protected final int getLayoutId() {
		return R.layout.website_view_layout;
	}
	
	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		dialog.setItemListener(new WebSiteDialogListener(this, dialog));
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		
		if (titleView == null) {
			// The title bar is inflated once and reused on later calls.
			View view = getLayoutInflater().inflate(R.layout.custom_stock_navi_layout, (ViewGroup) getWindow().getDecorView(), false);
			((TextView) view.findViewById(R.id.title_text)).setText(R.string.s_website);
			titleView = view;
			view.findViewById(R.id.nav_back_btn).setOnClickListener(new WebSiteBackClickListener(this));
			view.findViewById(R.id.nav_option_btn).setOnClickListener(new WebSiteOptionClickListener(this));
		}
		
		setTitleView(titleView);
	}
	
	@Override
	protected final void initViews() {
		super.initViews();

		webView = (WebView) findViewById(R.id.loading_web);
		WebSettings webSettings = webView.getSettings();
		// 开启JavaScript支持
		webView.getSettings().setJavaScriptEnabled(true);

		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		// The default mode follows cache headers, so expired pages are fetched again.
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new SiteWebViewClient(this));
		
		homeUrl = "http://www.broker.example/";
		// 显示loading dialog
		showLoading(this);
		webView.loadUrl(homeUrl);
	}
	
	//主页面回退控制
		@Override
		public final void onNavigateBack() {
			// Back first walks the WebView history, and only when it is empty does the base class
			// leave the page.
			if(webView.canGoBack()){
				webView.goBack();
			}else{
				super.onNavigateBack();
			}
		}
	
	@Override
	protected final void onLayoutReady() {
		// Names and icons are parallel arrays of four, so their order must match.
		String[] names = {"最近浏览", "涨跌排行", "综合排名", "设置"};
		WatchlistConfig.getInstance().setQuickActions(names,
				new int[] { 
					R.drawable.my_selfstock_icon,
					R.drawable.updown_icon,
					R.drawable.all_chart_icon,
					R.drawable.xitongshezhi_icon
				}
		);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Removing session cookies and all other cookies on every pause means the next visit
		// starts without any cookies kept from this one.
		CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        
		ActivityPauseHelper.handlePause(MyWebSiteViewActivity.this);
		// 暂停时隐藏loading dialog。
		dismissLoading();
		
	}
	
	
}
