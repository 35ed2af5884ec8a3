/*
 * Treats link taps in rendered news lists as row selections: the last path segment is a row index
 * into the current column.
 */
package com.fennovik.android.phone.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.config.AppConfig;

/** A link's href is the row's index: the column or article it names is asked for; the column shown is kept for back. */
class WebViewClientImpl extends WebViewClient {
	final ZixunWebViewActivity activity;

	WebViewClientImpl(ZixunWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// In web mode, or with no column, returns false so the WebView loads the URL itself.
		if (AppConfig.isWebMode() || activity.currentColumn == null) {
			return false;
		}
		// For a URL ending in /3 the index is 3; the history push happens before the fetch so back
		// can return here.
		int i = Integer.parseInt(url.substring(url.lastIndexOf('/') + 1));
		activity.currentIndex = i;
		activity.pushHistory();
		// Type 0 rows are fetched as columns, all others as articles.
		if (activity.currentColumn.types[i] == 0) {
			activity.fetchFeed(activity.currentColumn.urls[i]);
		} else {
			activity.fetchArticle(activity.currentColumn.urls[i]);
		}
		return true;
	}
}
