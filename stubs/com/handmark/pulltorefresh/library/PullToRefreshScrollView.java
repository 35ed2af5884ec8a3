// Stands in for the handmark pull-to-refresh library's PullToRefreshScrollView (not served), with
// the fork's scroll listener e_2 (told the vertical offset on each scroll).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public interface e_2 {
		void onScroll(int scrollY);
	}

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshScrollView(Context context, Mode mode) {
		super(context, mode);
	}

	public PullToRefreshScrollView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		// The layout attributes are ignored here, unlike the library, which builds its ScrollView
		// with them.
		return new ScrollBottomScrollView(context);
	}

	public ScrollView getScrollView() {
		return getRefreshableView();
	}

	public void setOnScrollListener(final e_2 l) {
		((ScrollBottomScrollView) getRefreshableView()).setOnScrollChangedListener(new ScrollBottomScrollView.a_2() {
			@Override
			public void onScrollChanged(int left, int top, int oldl, int oldt) {
				l.onScroll(top);
			}
		});
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView v = getRefreshableView();
		return v.getChildCount() == 0 || v.getScrollY() >= v.getChildAt(0).getHeight() - v.getHeight();
	}
}
