// Stands in for the pull-to-refresh fork's PinnedHeaderListView (not served): a list of a
// SectionedBaseAdapter's sections whose current section header stays shown in a float view over
// the top of the list; taps on headers and items are reported by section and place.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

	/** Taps: a(parent, view, position, id) on a section header, a(parent, view, section, position, id) on an item. */
	public abstract static class a_2 {
		public void a(AdapterView<?> parent, View view, int position, long id) {
		}

		public void a(AdapterView<?> parent, View view, int section, int position, long id) {
		}
	}

	private FrameLayout floatView;
	private View floatHeader;
	private int floatSection = -1;
	/** The pinned area's height, the tallest header's shown (by the shown one's own, a short and a tall header could swap back and forth). */
	private int floatHeight;
	private OnScrollListener scrollListener;

	public PinnedHeaderListView(Context context) {
		this(context, null);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	public void setFloatView(FrameLayout view) {
		floatView = view;
		a();
	}

	/** Drops the shown header so it is built again, for the current first row. */
	public void a() {
		floatHeader = null;
		floatSection = -1;
		refreshFloatView();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	public void setOnItemClickListener(final a_2 l) {
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SectionedBaseAdapter adapter = sectionedAdapter();
				int p = position - getHeaderViewsCount();
				if (adapter == null || p < 0 || p >= adapter.getCount()) {
					return;
				}
				if (adapter.isSectionHeader(p)) {
					l.a(parent, view, p, id);
				} else {
					l.a(parent, view, adapter.getSectionForPosition(p), adapter.getPositionInSectionForPosition(p), id);
				}
			}
		});
	}

	private SectionedBaseAdapter sectionedAdapter() {
		ListAdapter a = getAdapter();
		if (a instanceof android.widget.HeaderViewListAdapter) {
			a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
		}
		return a instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) a : null;
	}

	/** Shows in the float view the header of the section of the row under its lower edge (folded sections' headers may be above it). */
	public void refreshFloatView() {
		SectionedBaseAdapter adapter = sectionedAdapter();
		if (floatView == null || adapter == null) {
			return;
		}
		int p = getFirstVisiblePosition() - getHeaderViewsCount();
		floatHeight = Math.max(floatHeight, floatHeader == null ? 0 : floatHeader.getHeight());
		for (int i = 1; p >= 0 && i < getChildCount() && getChildAt(i).getTop() < floatHeight; i++) {
			p++;
		}
		if (adapter.isHideFloatView() || p < 0 || p >= adapter.getCount()) {
			floatView.setVisibility(GONE);
			return;
		}
		int section = adapter.getSectionForPosition(p);
		if (section != floatSection || floatHeader == null) {
			floatHeader = adapter.getSectionHeaderView(section, floatHeader, floatView, null);
			floatSection = section;
			floatView.removeAllViews();
			floatView.addView(floatHeader);
		}
		adapter.currentHeaderFloatView(floatHeader);
		floatView.setVisibility(VISIBLE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		refreshFloatView();
		if (scrollListener != null) {
			scrollListener.onScroll(view, first, visible, total);
		}
	}
}
