/*
 * One pager page: it builds a WebView in code, enables JavaScript, file access and DOM storage,
 * registers a TouguJavascripInterface, and loads one of six bundled asset pages by index through
 * loadPage. When a page finishes loading, it calls a page-specific JavaScript function
 * setServiceInfo plus the page's file name, passing initData as a quoted string literal.
 * onPageFinished reads initData at that moment, so setInitData has to run before loadPage for the
 * data to reach the page. Link clicks are only followed inside the bundled assets.
 */
package com.fennovik.hq.geguzixun2_0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import org.json.JSONObject;

import common.mobile.base.util.StringUtil;

import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.garraren.utils.Logger;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.tougu.TouguJavascripInterface;

public class F10WebBaseView extends KdsBaseBaseView{

	public WebView								wv_f10;
	public WebSettings							webSettings;
	public String								initData;
	/**
	 * js注入类
	 */
	public TouguJavascripInterface				mJsInterface;
	public Activity							activity;
	public LinearLayout rootView;
	/**
	 * Indexed by page position, in the same order as the fragment's titles; loadPage throws for an
	 * index outside 0 to 5.
	 */
	public String[] urls = new String[] {
			"file:///android_asset/QuanShang/zixun2_0/f10/views/f10/tzzy/tzzy.html",
			"file:///android_asset/QuanShang/zixun2_0/f10/views/f10/gsgk/gsgk.html", 
			"file:///android_asset/QuanShang/zixun2_0/f10/views/f10/cwbb/cwbb.html",
			"file:///android_asset/QuanShang/zixun2_0/f10/views/f10/gbjg/gbjg.html",
			"file:///android_asset/QuanShang/zixun2_0/f10/views/f10/jypl/jypl.html", 
			"file:///android_asset/QuanShang/zixun2_0/f10/views/f10/jyfx/jyfx.html" };
	
	public F10WebBaseView(Activity context, Intent intent) {
		super(context, intent);
		activity = context;	
	}
	
	@Override
	public View onCreateView(Context context, LayoutInflater inflater,ViewGroup parent, Bundle savedInstanceState) {
		// Inflated without a parent; initView then adds the WebView to it, so rootView must be set
		// before initView runs.
		rootView = (LinearLayout) inflater.inflate(R.layout.f10_web_base_layout, null);
		initView(context);
		return rootView;
	}
	
	public final void initView(Context context){
		Log.e("", "--------------------------------initView");

		wv_f10 = new WebView(context);
		rootView.addView(wv_f10);
		wv_f10.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		webSettings = wv_f10.getSettings();

		wv_f10.setBackgroundColor(0); // 设置背景色
		wv_f10.setVerticalScrollBarEnabled(false); // 禁用垂直滚动条

		// setLayerType exists only from API 11, hence the guard.
		if(android.os.Build.VERSION.SDK_INT >= 11)
			wv_f10.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true); // 设置可以访问文件
		webSettings.setDomStorageEnabled(true); // 使用JS 的localstorage 功能
		// These two settings exist only from API 16, so older devices keep their defaults.
		if (android.os.Build.VERSION.SDK_INT >= 16)
		{
			webSettings.setAllowFileAccessFromFileURLs(true);
			webSettings.setAllowUniversalAccessFromFileURLs(true);
		}

		mJsInterface = new TouguJavascripInterface((Activity) context,
				wv_f10);
		// The fragment builds this view with an empty Intent, so these extras then fall back to 0
		// and -1.
		mJsInterface.setSwitchTitleVisibility(getIntent().getIntExtra("key_titleVisibility", 0)); // titleVisibility
		mJsInterface.setSwitchUrlHeader("file:///android_asset/QuanShang/zixun2_0/f10/views/");
		mJsInterface.setSwitchWebViewBackgroundColor(getIntent().getIntExtra("webViewBackgroundColor", -1)); // backgroundColorFlag
		wv_f10.addJavascriptInterface(mJsInterface, mJsInterface.getInterfaceName());
		// 低于 4.2 时移除系统自带的 js 接口
		if (Build.VERSION.SDK_INT < 17)
		{
			wv_f10.removeJavascriptInterface("accessibility");
			wv_f10.removeJavascriptInterface("accessibilityTraversal");
			wv_f10.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		wv_f10.setWebChromeClient(new WebChromeClient() {
		});
		wv_f10.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				// Only runs when there is data to hand over and the URL is a real page, not
				// about:blank.
				if ( !StringUtil.isEmpty(getInitData(F10WebBaseView.this)) && !StringUtil.isEmpty(url) && !"about:blank".equals(url)) {
					// Derives the function suffix from the file name: for ".../gsgk/gsgk.html",
					// start is just past the last '/', end is at the last '.', giving "gsgk" and
					// the call setServiceInfogsgk(...); with no '.' after the last '/', end <
					// start and the rest of the URL is used.
					int start = url.lastIndexOf("/") + 1;
					int end = url.lastIndexOf(".");
					String lowerCase = (url.substring(start, end < start ? url.length() : end));
					wv_f10.loadUrl("javascript:setServiceInfo" + lowerCase + "(" + toJsStringLiteral(getInitData(F10WebBaseView.this)) + ")");
					Logger.e("", "-----------加载完了"+url);
				}
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Any reported load error makes the view load the current page again.
				wv_f10.reload();
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				Logger.e("", "---------------shouldOverrideUrlLoading"+url);
				if (url != null && url.startsWith("file:///android_asset/")) {
					view.loadUrl(url);
				}
				return true;
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	public void setInitData(String initData) {
		this.initData = initData;
	}
	public static String getInitData(F10WebBaseView view) {
		return view.initData;
	}

	private static String toJsStringLiteral(String value) {
		return JSONObject.quote(value)
				.replace("%", "\\u0025")
				.replace("\u2028", "\\u2028")
				.replace("\u2029", "\\u2029");
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	public void loadPage( int index ){
		// Does nothing until initView has created the WebView.
		if( wv_f10 != null ){
			wv_f10.loadUrl(urls[index]);
		}
	}
}
