/*
 * Returns a newly configured WebView from inView on every call, without caching it, and nothing
 * here loads content into it. push, events and lifecycle calls are no-ops.
 */
package com.fennovik.stocknews.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.garraren.card.Card;
import com.garraren.card.CardEvent;

/**
 * WebViewCard网页内容加载
 * 
 *
 */
 public class WebViewCardNum_500 implements Card{
	public Context context;
	
	public WebViewCardNum_500(Context context) {
		this.context = context;
	}

	@Override
	public View inView(LayoutInflater inflater) {
		return getWebView(context);
	}

	@Override
	public View inView(LayoutInflater inflater, int newsType) {
		return null;
	}

	@Override
	public void onEvent(CardEvent event) {

	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void push(Bundle contentBundle, Bundle stateBundle) {

	}
	
	@SuppressLint("NewApi")
	private WebView getWebView(Context context) {

		WebView web = new WebView(context);

		// Uses software layer rendering on API 11 and above.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		web.getSettings().setSupportZoom(true);
		web.getSettings().setSavePassword(false);
		// Below API 17, removes three named interfaces from the page's JavaScript bridge.
		if (Build.VERSION.SDK_INT < 17) {
			web.removeJavascriptInterface("searchBoxJavaBridge_");
			web.removeJavascriptInterface("accessibilityTraversal");
			web.removeJavascriptInterface("accessibility");
		}
		web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		web.getSettings().setDomStorageEnabled(true);
		web.getSettings().setAllowFileAccess(true);
		// On touch down or up, requests focus if the view lacks it; returning false leaves the
		// event to the WebView's own handling.
		web.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int eventacton = event.getAction();
				if (eventacton == MotionEvent.ACTION_DOWN
						|| eventacton == MotionEvent.ACTION_UP) {
					if (!v.hasFocus())
						v.requestFocus();
				}

				return false;
			}
		});
		web.setFocusable(false);
		return web;
	}
}
