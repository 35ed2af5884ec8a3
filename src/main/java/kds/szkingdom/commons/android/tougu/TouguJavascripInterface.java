/*
 * A bridge object for a WebView's JavaScript, where only the two annotated methods can be called
 * from the page. Values set through the setSwitch methods are copied into each page that
 * switchWebView opens, so they must be set before the page navigates.
 */
package kds.szkingdom.commons.android.tougu;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.android.phone.ISubTabView;

/**
 * 本地网页（F10、投顾）用的 JS 接口：页面跳转在新的 H5 页里打开（相对地址拼在页面目录后），返回关页面
 */
public class TouguJavascripInterface {

	public Activity mActivity;
	public WebView mWebView;
	public String urlHeader = "";
	public int titleVisibility;
	public int webViewBackgroundColor;

	public TouguJavascripInterface(Activity activity, WebView webView) {
		mActivity = activity;
		mWebView = webView;
	}

	public String getInterfaceName() {
		return "KDS_Native";
	}

	public void setSwitchTitleVisibility(int visibility) {
		titleVisibility = visibility;
	}

	public void setSwitchUrlHeader(String header) {
		urlHeader = header;
	}

	public void setSwitchWebViewBackgroundColor(int color) {
		webViewBackgroundColor = color;
	}

	@android.webkit.JavascriptInterface
	public void switchWebView(String url) {
		Intent intent = new Intent(mActivity, TouguShowH5Activity.class);
		// Anything without "://" is prefixed by plain concatenation, so urlHeader must end with
		// its own separator.
		intent.putExtra("key_h5url", url.contains("://") ? url : urlHeader + url);
		intent.putExtra("key_titleVisibility", titleVisibility);
		intent.putExtra("webViewBackgroundColor", webViewBackgroundColor);
		mActivity.startActivity(intent);
	}

	@android.webkit.JavascriptInterface
	public void goBack() {
		// Closes the hosting activity, not one step of the WebView's history.
		mActivity.finish();
	}

	/** 打开交易登录：原生交易首页（页面1000），未登录时它先转到交易登录页 */
	public static void gotoTradeLoginView(ISubTabView from, String funKey) {
		KActivityMgr.getInstance().startPage(from, 1000, null, -1, false);
	}
}
