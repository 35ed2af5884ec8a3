/*
 * Puts a KdsWebView inside the pull-to-refresh container. The base class calls
 * createRefreshableView to build its inner view, so the refreshable content gets KdsWebView's
 * JavaScript, DOM storage and in-view link setup.
 */
package kds.szkingdom.commons.android.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/** 可下拉刷新的网页，里面是KdsWebView */
public class KdsPullToRefreshWebView extends PullToRefreshWebView {

	public KdsPullToRefreshWebView(Context context) {
		super(context);
	}

	public KdsPullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		return new KdsWebView(context, attrs);
	}
}
