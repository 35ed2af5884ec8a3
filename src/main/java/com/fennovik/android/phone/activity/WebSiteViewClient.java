/*
 * Keeps navigation inside the WebView and ties the shared loading dialog to page loads.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Links open in the page; the loading dialog shows while a page loads. */
class WebSiteViewClient extends WebViewClient {
	final KdsBaseActivity activity;

	WebSiteViewClient(KdsBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps links from being handed to an outside
		// browser.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Every page start shows the dialog, including redirects; onPageFinished dismisses it.
		KdsBaseActivity.showLoading(activity);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		KdsBaseActivity.dismissLoading();
	}
}
