/*
 * Keeps links inside the F10 and news WebViews, and hides the loading view once a page has
 * finished.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** F10 and news pages open in their own view; a tap on a news entry (its index) opens the entry. */
class F10WebViewClient extends WebViewClient {
	final HQStockDataInfoActivity activity;

	F10WebViewClient(HQStockDataInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A URL whose last path segment is digits below newsList.count opens that item: ending in
		// /2 with 5 items opens item 2. Any other URL returns false, so the WebView loads it
		// itself.
		String last = url.substring(url.lastIndexOf('/') + 1);
		if (view == activity.webView && activity.newsList != null && last.matches("\\d+")
				&& Integer.parseInt(last) < activity.newsList.count) {
			activity.loadInfoItem(Integer.parseInt(last));
			return true;
		}
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.loadingView.setVisibility(View.GONE);
	}
}
