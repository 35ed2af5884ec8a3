// Stands in for the pull-to-refresh fork's PullToRefreshListView1 (not served): a
// PinnedHeaderListView with its own pull-down header. c() starts a refresh as a pull does; e()
// and f() end it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class PullToRefreshListView1 extends PinnedHeaderListView {

	public interface a_2 {
		void a();
	}

	private final LoadingLayout header;
	private final int threshold;
	private a_2 listener;
	private float downY = -1;
	private boolean refreshing;

	public PullToRefreshListView1(Context context) {
		this(context, null);
	}

	public PullToRefreshListView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LoadingLayout(context);
		header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(a_2 l) {
		listener = l;
	}

	/** Starts a refresh. */
	public void c() {
		refreshing = true;
		setHeaderHeight(threshold, 2);
		if (listener != null) {
			listener.a();
		}
	}

	/** The refresh is done. */
	public void e() {
		refreshing = false;
		setHeaderHeight(1, 0);
	}

	public void f() {
		e();
	}

	private void setHeaderHeight(int height, int state) {
		header.show(state);
		header.getLayoutParams().height = height;
		header.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View first = getChildAt(0);
		boolean atTop = getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = atTop ? ev.getY() : -1;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && downY >= 0 && !refreshing) {
			int pulled = (int) (ev.getY() - downY) / 2;
			if (pulled > 0) {
				setHeaderHeight(pulled, pulled >= threshold ? 1 : 0);
			}
		} else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0 && !refreshing) {
			downY = -1;
			if (header.getLayoutParams().height >= threshold) {
				c();
			} else {
				e();
			}
		}
		return super.onTouchEvent(ev);
	}
}
