package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.dialog.SelectionDialog;

/** The site page's quick menu, as the other pages'. */
class WebSiteDialogCallback extends ListDialogListener {
	WebSiteDialogCallback(WebSiteViewActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

/** The title's left button: the site's previous page, else the previous screen. */
class WebSiteLogoClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	WebSiteLogoClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onNavigateBack();
	}
}

class WebSiteRightClickListener extends MoreNavClickListener {
	WebSiteRightClickListener(WebSiteViewActivity activity) {
		super(activity);
	}
}

/** Links open in the page; the loading dialog shows while a page loads. */
class WebSiteViewClient extends WebViewClient {
	final KdsBaseActivity activity;

	WebSiteViewClient(KdsBaseActivity activity) {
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
