/*
 * Intercepts home news links. With web news off and a list shown, a link's last path segment is
 * parsed as a row index, the current list is queued for back, loading is shown, and that row's url
 * is passed to logLifecycle. Every finished page load closes the loading dialog.
 */
package com.fennovik.android.phone.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.config.AppConfig;

/** Home news: a link's href is the row's index; the list shown is kept for back. Web news load as they are. */
class NewsWebViewClient extends WebViewClient {
	final HomeZiXunActivity activity;

	NewsWebViewClient(HomeZiXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (AppConfig.isWebNews() || activity.newsList == null) {
			// Returning false lets the web view load the url itself.
			return false;
		}
		// A url ending in "/3" selects row 3; a non-numeric tail makes parseInt throw a
		// NumberFormatException.
		activity.selectedIndex = Integer.parseInt(url.substring(url.lastIndexOf('/') + 1));
		activity.pendingNews.addFirst(activity.newsList);
		KdsBaseActivity.showLoading(activity);
		activity.logLifecycle(activity.newsList.urls[activity.selectedIndex]);
		return true;
	}
}
