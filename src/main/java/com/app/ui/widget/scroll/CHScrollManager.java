/*
 * Holds every registered row and the last known horizontal offset x. When the touched row reports
 * a change, x is updated, every other row scrolls to it and the optional listener is told. A row
 * added later is moved to x once it has been laid out. Callers mark the touched row through
 * setTouchView, so that row is not scrolled a second time.
 */
package com.app.ui.widget.scroll;

import android.view.View;

import com.evsanor.uimain.widget.hscroll.CHScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows of a table scrolling sideways together: the row being touched drives the
 * others, and a row added later starts at the same offset.
 */
public class CHScrollManager {

	public interface ScrollChangedListener {
		void onScrollChanged(int l, int t);
	}

	public interface OnScrollChangeListener extends ScrollChangedListener {
	}

	private final List<CHScrollView> views = new ArrayList<CHScrollView>();
	private View touchView;
	private ScrollChangedListener listener;
	private int x;

	public void setOnScrollChangedListener(ScrollChangedListener l) {
		listener = l;
	}

	/**
	 * Both setters write the same field, so the later call replaces the earlier listener.
	 */
	public void setOnScrollChangeListener(OnScrollChangeListener l) {
		listener = l;
	}

	public void addScrollView(final CHScrollView view) {
		if (!views.contains(view)) {
			views.add(view);
			view.setManager(this);
		}
		// The scroll is posted so it runs after the view's layout; it also runs for a row that was
		// already registered.
		view.post(new Runnable() {
			@Override
			public void run() {
				view.scrollTo(x, 0);
			}
		});
	}

	public void setTouchView(View view) {
		touchView = view;
	}

	public View getTouchView() {
		return touchView;
	}

	public boolean canTouchEvent() {
		return true;
	}

	/** Any row's offset. */
	public void onScroll(int l, int t) {
		x = l;
	}

	/** The touched row moved: the others follow. */
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		x = l;
		for (CHScrollView v : views) {
			// The touched row is skipped because it already sits at l.
			if (v != touchView) {
				v.scrollTo(l, 0);
			}
		}
		if (listener != null) {
			listener.onScrollChanged(l, t);
		}
	}
}
