package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.dialog.SelectionDialog;

/** The site page's quick menu: as the other pages' (bold_menu_titles / bold_menu_pages). */
class WebSiteDialogListener extends ListDialogListener {
	WebSiteDialogListener(MyWebSiteViewActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

/** The title's back button: the site's previous page, else the previous screen. */
class WebSiteBackClickListener implements View.OnClickListener {
	final MyWebSiteViewActivity activity;

	WebSiteBackClickListener(MyWebSiteViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onNavigateBack();
	}
}

/** The title's option button: the quick menu. */
class WebSiteOptionClickListener implements View.OnClickListener {
	final MyWebSiteViewActivity activity;

	WebSiteOptionClickListener(MyWebSiteViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showWatchlistDialog();
	}
}

/** Links open in the page itself; the loading dialog shows while a page loads. */
class SiteWebViewClient extends WebViewClient {
	final MyWebSiteViewActivity activity;

	SiteWebViewClient(MyWebSiteViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		KdsBaseActivity.showLoading(activity);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		KdsBaseActivity.dismissLoading();
	}
}
