/*
 * Loads every followed link in the same view, and returns true to mark the URL as handled by that
 * loadUrl call.
 */
package kds.szkingdom.commons.android.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 链接在同一个网页视图里打开 */
public class KdsWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
