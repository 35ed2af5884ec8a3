// Stands in for the handmark pull-to-refresh library's PullToRefreshWebView (not served); the
// page it holds is a ScrollWebView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

	public PullToRefreshWebView(Context context) {
		super(context);
	}

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		// The attributes are ignored here, and no chrome client ends the refresh when a page
		// finishes loading, as the library's does.
		return new ScrollWebView(context);
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		WebView v = getRefreshableView();
		return v.getScrollY() >= v.getContentHeight() * v.getScale() - v.getHeight();
	}
}
