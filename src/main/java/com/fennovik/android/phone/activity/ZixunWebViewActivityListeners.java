package com.fennovik.android.phone.activity;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.model.NewsList;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

class WebPageCallback extends ListDialogListener {
	WebPageCallback(ZixunWebViewActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

/** An article's text is shown as the detail page (an article opened alone is its own column); a column's rows as the list page. */
class WebFetchCallback extends UINetReceiveListener {
	final ZixunWebViewActivity activity;

	WebFetchCallback(ZixunWebViewActivity owner, ZixunWebViewActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		ZixunProtocol p = (ZixunProtocol) protocol;
		if (p.resp_count > 0 && p.resp_content != null && p.resp_content[0] != null) {
			if (activity.currentColumn == null) {
				activity.currentColumn = NewsList.from(p.req_key, p);
			}
			activity.loadDetailHtml(activity.webView, p.resp_content[0], p.resp_time[0],
					p.resp_source == null ? "" : p.resp_source[0]);
		} else {
			activity.currentColumn = NewsList.from(p.req_key, p);
			activity.currentIndex = 0;
			activity.loadListHtml(activity.webView);
			activity.updateNavButtons(true);
		}
	}
}

class WebFeedCallback extends WebFetchCallback {
	WebFeedCallback(ZixunWebViewActivity owner, ZixunWebViewActivity activity) {
		super(owner, activity);
	}
}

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
		if (AppConfig.isWebMode() || activity.currentColumn == null) {
			return false;
		}
		int i = Integer.parseInt(url.substring(url.lastIndexOf('/') + 1));
		activity.currentIndex = i;
		activity.pushHistory();
		if (activity.currentColumn.types[i] == 0) {
			activity.fetchFeed(activity.currentColumn.urls[i]);
		} else {
			activity.fetchArticle(activity.currentColumn.urls[i]);
		}
		return true;
	}
}

class WebBackClickListener extends CsBackClickListener {
	WebBackClickListener(ZixunWebViewActivity activity) {
		super(activity);
	}
}

class WebSettingsClickListener extends CsSettingsClickListener {
	WebSettingsClickListener(ZixunWebViewActivity activity) {
		super(activity);
	}
}

/** The alert's button: leave the screen. */
class ReturnDialogListener implements DialogInterface.OnClickListener {
	final ZixunWebViewActivity activity;

	ReturnDialogListener(ZixunWebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.goBack();
	}
}
