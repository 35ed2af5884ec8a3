// Stands in for the pull-to-refresh fork's PullToRefreshPinnedHeaderListView (not served): a
// pull-to-refresh PinnedHeaderListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;

public class PullToRefreshPinnedHeaderListView extends PullToRefreshBase<PinnedHeaderListView> {

	public PullToRefreshPinnedHeaderListView(Context context) {
		super(context);
	}

	public PullToRefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshPinnedHeaderListView(Context context, Mode mode) {
		super(context, mode);
	}

	public PullToRefreshPinnedHeaderListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	@Override
	protected PinnedHeaderListView createRefreshableView(Context context, AttributeSet attrs) {
		return new PinnedHeaderListView(context);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		getRefreshableView().setOnScrollListener(l);
	}

	/** Also shows the pinned section header again (after the headers' data changed). */
	@Override
	public void updateTitle() {
		super.updateTitle();
		getRefreshableView().refreshFloatView();
	}

	@Override
	protected boolean isReadyForPullStart() {
		return PullToRefreshListView.atStart(getRefreshableView());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		return PullToRefreshListView.atEnd(getRefreshableView());
	}
}
