/*
 * A WebView that turns on JavaScript and DOM storage and keeps followed links inside itself
 * through KdsWebViewClient.
 */
package kds.szkingdom.commons.android.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** 应用里的网页视图：打开JavaScript与本地存储，链接在本视图内打开 */
public class KdsWebView extends WebView {

	public KdsWebView(Context context) {
		// Passes a null attribute set so both constructors run the same setup.
		this(context, null);
	}

	public KdsWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
		setWebViewClient(new KdsWebViewClient());
	}

	/**
	 * Replaces the client set in the constructor; subclasses of KdsWebViewClient keep the in-view
	 * link loading.
	 */
	public void setKdsWebViewClient(KdsWebViewClient client) {
		setWebViewClient(client);
	}
}
