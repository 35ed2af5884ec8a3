/*
 * Builds a table whose header and rows each pair a fixed part with a horizontal scroller, keeping
 * every scroller at the same x. setAdapter asks the adapter for the header and the ListView. The
 * adapter's getView makes each new row through scrollPart, which registers that row's scroller.
 * Any scroller's movement reaches onScrolled, which stores the offset, moves all the other
 * scrollers and tells the adapter whether content lies off to the right. The scroller list grows
 * as rows are made; only setAdapter clears it, and updateTitle drops the old header's scroller.
 */
package com.fennovik.android.phone.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情列表：每行左边固定（名称、代码），右边各列可左右滑动，表头与所有行一起滑动。
 * 表头、行与列表都由ScrollListViewAdapter生成
 */
public class ScrollListView extends LinearLayout {

	/**
	 * Every header and row scroller, kept in step by onScrolled.
	 */
	private final List<HorizontalScrollView> scrollViews = new ArrayList<HorizontalScrollView>();
	private ScrollListViewAdapter<?> adapter;
	private ListView listView;
	/**
	 * The last offset, so a new header or a new row starts at the current position.
	 */
	private int scrollX;

	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(ScrollListViewAdapter<?> adapter) {
		this.adapter = adapter;
		// The back link must be set before the list asks for rows, since getView uses it.
		adapter.scrollListView = this;
		removeAllViews();
		scrollViews.clear();
		ViewGroup header = adapter.createHeaderLayout();
		header.addView(adapter.createHeaderFixView());
		header.addView(scrollPart(adapter.createHeaderMoveView()));
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = adapter.createListView();
		listView.setAdapter(adapter);
		// Height 0 with weight 1 lets the list fill whatever space the header leaves.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** 表头按adapter重新生成（换肤、换语言后），滑动位置不变 */
	public void updateTitle(ScrollListViewAdapter<?> adapter) {
		// The header is always child 0, and its scroller is the header's child 1.
		ViewGroup old = (ViewGroup) getChildAt(0);
		scrollViews.remove(old.getChildAt(1));
		removeViewAt(0);
		ViewGroup header = adapter.createHeaderLayout();
		header.addView(adapter.createHeaderFixView());
		header.addView(scrollPart(adapter.createHeaderMoveView()));
		addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** 点击交给表头可滑动部分的各列（id为列序号），列表本身不收点击 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		// Walks from the header to its scroller and then to the scroller's content, whose children
		// are the columns. Call this only after setAdapter, or getChildAt(0) is null.
		ViewGroup cells = (ViewGroup) ((ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(1)).getChildAt(0);
		for (int i = 0; i < cells.getChildCount(); i++) {
			cells.getChildAt(i).setOnClickListener(l);
		}
	}

	public void setFirstSelection() {
		if (listView != null) {
			listView.setSelection(0);
		}
	}

	public void setDividerColor(int color) {
		if (listView != null) {
			listView.setDivider(new ColorDrawable(color));
			listView.setDividerHeight(1);
		}
	}

	HorizontalScrollView scrollPart(View content) {
		HorizontalScrollView s = new SyncScrollView(getContext());
		s.setHorizontalScrollBarEnabled(false);
		s.addView(content);
		s.scrollTo(scrollX, 0);
		scrollViews.add(s);
		return s;
	}

	/** 一处滑动，表头和各行跟着滑；滑到最右时不再显示右箭头 */
	void onScrolled(HorizontalScrollView from, int x) {
		scrollX = x;
		for (HorizontalScrollView s : scrollViews) {
			// Skips scrollers already at x, so the onScrollChanged calls that scrollTo triggers do
			// not bounce back and forth.
			if (s != from && s.getScrollX() != x) {
				s.scrollTo(x, 0);
			}
		}
		View content = from.getChildAt(0);
		// With no content the arrow stays visible; e.g. x 300, width 400, content 900 gives 700 <
		// 900, so the arrow is shown.
		adapter.setRightArrowVisible(content == null || x + from.getWidth() < content.getWidth());
	}

	private class SyncScrollView extends HorizontalScrollView {
		SyncScrollView(Context context) {
			super(context);
			setFocusable(false); // 行内控件可获焦点时，列表收不到行的点击
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			onScrolled(this, l);
		}
	}

	public static class ViewHolder {
	}

	/** 生成表头、行与列表；行的固定部分与滑动部分分开生成，复用的行由setListViewData重新填数据 */
	public abstract static class ScrollListViewAdapter<VH extends ViewHolder> extends BaseAdapter {

		ScrollListView scrollListView;

		public abstract ViewGroup createHeaderLayout();

		public abstract View createHeaderMoveView();

		public abstract View createHeaderFixView();

		public abstract void setRightArrowVisible(boolean visible);

		public abstract ViewGroup createListItemLayout();

		public abstract View createListItemFixView(int position, VH holder);

		public abstract View createListItemMoveView(int position, VH holder);

		public abstract VH getViewHolder(int position);

		public abstract void setListViewData(int position, VH holder);

		public abstract ListView createListView();

		/** 数据换过后刷新各行（页面为行所在的Activity） */
		public void setActivity(Activity activity) {
			notifyDataSetChanged();
		}

		@SuppressWarnings("unchecked")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row gets a holder stored as its tag and is filled by its create methods;
			// setListViewData is not called on this path.
			if (convertView == null) {
				VH holder = getViewHolder(position);
				ViewGroup row = createListItemLayout();
				row.addView(createListItemFixView(position, holder));
				row.addView(scrollListView.scrollPart(createListItemMoveView(position, holder)));
				row.setTag(holder);
				return row;
			}
			// A recycled row keeps its scroller, which onScrolled has already kept at the shared
			// offset.
			setListViewData(position, (VH) convertView.getTag());
			return convertView;
		}
	}
}
