/*
 * Feeds a two-part table to ScrollListView. Column 0 of each row goes in a fixed left part, and
 * columns 1 onward go in a part that scrolls sideways; the headers are split the same way.
 * createRowHolder sizes a cells array with columnCount slots. createFixedRow fills slot 0,
 * createScrollRow fills the rest, and bindRow rewrites every slot from the data when a row is
 * shown again. cells and colors are indexed as [row][column], and each row needs at least
 * columnCount entries. Touches on the list and on the scroll header are recorded through
 * EventTracker.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.log.EventTracker;

import custom.android.widget.RowHolder;
import custom.android.widget.ScrollListView;
import custom.android.widget.ScrollListView.ScrollListViewAdapter;

public class FundSLVAdapter extends ScrollListViewAdapter {
	private String[] headers;
	private String[][] cells;
	private int columnCount;

	private LayoutInflater inflater;
	private Context context;
	private Activity activity;

	private int[][] colors;
	private int mode;

	private AdapterView.OnItemClickListener itemClickListener;
	private View.OnCreateContextMenuListener contextMenuListener;
	private AbsListView.OnScrollListener scrollListener;
	private int itemId;
	/**
	 * When set, bindRow repaints cell backgrounds to mark selectedItem. It is cleared after each
	 * bindRow and on every notifyDataSetChanged.
	 */
	private boolean dirty = false;

	private int selectedItem = -1;

	public FundSLVAdapter(Activity activity, String headers[],
			String[][] cells, int colors[][], int columnCount) {
		this(activity, headers, cells, colors, columnCount, null, null);
		mode = 0;
	}

	public FundSLVAdapter(Activity activity, String headers[],
			String[][] cells, int colors[][], int columnCount,
			AdapterView.OnItemClickListener itemClickListener,
			AbsListView.OnScrollListener scrollListener) {
		super();

		mode = 0;
		this.activity = activity;
		// context and activity refer to the same object; context is used for inflating and
		// creating containers.
		this.context = activity;
		this.itemClickListener = itemClickListener;
		this.contextMenuListener = null;
		this.scrollListener = scrollListener;
		inflater = LayoutInflater.from(this.context);

		this.headers = headers;
		// setData does not read columnCount, so calling it before the assignment below has no
		// effect on the result.
		setData(cells, colors);

		this.columnCount = columnCount;
	}

	@Override
	protected View createScrollRow(int position, RowHolder holder) {
		LinearLayout rowView;
		TextView tvItem;

		FundSLVRowHolder rowHolder = ((FundSLVRowHolder) holder);

		rowView = (LinearLayout) inflater.inflate(
				R.layout.jysslv_simplelistitem, null);
		// Starts at 1 because createFixedRow builds column 0. Example: a columnCount of 4 builds
		// text views for columns 1, 2 and 3.
		for (int i = 1; i < columnCount; i++) {
			tvItem = (TextView) inflater.inflate(R.layout.jysslv_listitem,
					rowView, false);
			rowView.addView(tvItem);
			tvItem.setText(this.cells[position][i]);
			tvItem.setTextColor(this.colors[position][i]);
			// Each view is stored at its own column index, so bindRow can update it later without
			// searching the layout.
			rowHolder.cells[i] = tvItem;
		}
		return rowView;
	}

	@Override
	protected ListView createListView() {
		LinearLayout tContainer = new LinearLayout(this.context);
		ListView lv = (ListView) inflater.inflate(R.layout.jysslv_scrolllv,
				tContainer, false);
		// The white background and the item click handler are only set when a click listener was
		// supplied.
		if (this.itemClickListener != null) {
			lv.setBackgroundColor(Color.WHITE);
			lv.setOnItemClickListener(itemClickListener);
		}

		if (this.contextMenuListener != null) {
			lv.setOnCreateContextMenuListener(this.contextMenuListener);
		}
		if (this.scrollListener != null) {
			lv.setOnScrollListener(scrollListener);
		}
		// The touch listener returns false, so it only records the touch and the ListView still
		// handles it.
		lv.setOnTouchListener(this.touchListener);
		return lv;
	}

	public void setSelectedItem(int j) {
		EventTracker.getInstance().record("myWidget",
				String.format("JYSLVAdapter.setSelectedItem(%s)", j));
		// Only the index is stored; nothing is refreshed here.
		this.selectedItem = j;
	}

	public void setData(String[][] cells, int[][] colors) {
		// The selection is cleared because its index may not exist in the new data.
		this.selectedItem = -1;
		this.cells = cells;
		this.colors = colors;
		// currentActivity is a static field on ScrollListView, so each call to setData points it
		// at this adapter's activity.
		ScrollListView.currentActivity = activity;
	}

	@Override
	protected View createFixedHeader() {
		LinearLayout rowView;
		TextView tvItem;

		rowView = (LinearLayout) inflater.inflate(
				R.layout.jysslv_headercontainer, null);
		tvItem = (TextView) inflater.inflate(R.layout.jysslv_headeritem,
				rowView, false);
		// Only headers[0] goes in the fixed header; createScrollHeader lays out headers[1] onward.
		tvItem.setText(this.headers[0]);
		rowView.addView(tvItem);
		return rowView;
	}

	@Override
	protected View createFixedRow(int position, RowHolder holder) {
		LinearLayout rowView;
		LinearLayout tContainer;

		FundSLVRowHolder rowHolder = ((FundSLVRowHolder) holder);
		// The temporary container is passed as parent only so the inflated row gets layout
		// parameters; with attach set to false the row is not added to it.
		tContainer = new LinearLayout(context);
		rowView = (LinearLayout) inflater.inflate(R.layout.fundslv_fixedrow,
				tContainer, false);

		// 作用为在上部左起第一列装上文字
		TextView tvItem = (TextView) rowView
				.findViewById(R.id.jysslv_listitemfirst_tv);

		tvItem.setText(this.cells[position][0]);

		rowHolder.cells[0] = tvItem;

		return rowView;
	}

	@Override
	protected RowHolder createRowHolder(int position) {
		FundSLVRowHolder holder = new FundSLVRowHolder();
		holder.cells = new TextView[columnCount];
		return holder;
	}

	@Override
	protected View createScrollHeader() {
		LinearLayout rowView;
		TextView tvItem;

		rowView = (LinearLayout) inflater.inflate(
				R.layout.jysslv_headercontainer, null);
		// The scroll header is sized by headers.length, not columnCount, so the number of header
		// cells follows the headers array.
		for (int i = 1; i < headers.length; i++) {
			tvItem = (TextView) inflater.inflate(R.layout.jysslv_scrollheaderitem,
					rowView, false);
			rowView.addView(tvItem);
			tvItem.setText(this.headers[i]);
		}
		rowView.setOnTouchListener(this.touchListener);
		return rowView;
	}

	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			EventTracker.getInstance().record("myWidget", "JYSLVAdapter.touchListener");
			return false;
		}
	};

	@Override
	protected void bindRow(int position, RowHolder holder) {
		FundSLVRowHolder rowHolder = ((FundSLVRowHolder) holder);

		for (int i = 0; i < columnCount; i++) {

			// Backgrounds change only while dirty is set and a row is selected; otherwise reused
			// cells keep the background they already had.
			if (dirty && selectedItem >= 0) {
				if (position == selectedItem) {
					rowHolder.cells[i].setBackgroundColor(Color.BLUE);
				} else {
					rowHolder.cells[i].setBackgroundColor(Color.WHITE);
				}
			}

			rowHolder.cells[i].setText(this.cells[position][i]);
			// Column 0 keeps the text colour from its layout; colors[position][0] is never read.
			if (i > 0) {
				rowHolder.cells[i].setTextColor(this.colors[position][i]);
			}
		}
		// Clearing dirty here means that a highlight pass affects only the first row bound after
		// it was set.
		dirty = false;
	}

	@Override
	protected ViewGroup createHeaderContainer() {
		return (ViewGroup) inflater.inflate(R.layout.jysslv_headercontainer,
				null);
	}

	@Override
	protected ViewGroup createRowContainer() {
		return (ViewGroup) inflater.inflate(R.layout.jysslv_scrollrowcontainer,
				null);
	}

	@Override
	public int getCount() {
		// A null cells array gives an empty table instead of an exception.
		return (this.cells == null ? 0 : this.cells.length);
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		// itemId only caches the last position asked for; the return value is simply the position.
		this.itemId = position;
		return itemId;
	}

	@Override
	public void notifyDataSetChanged() {
		// dirty is cleared before the refresh, so a plain data refresh does not repaint
		// backgrounds.
		dirty = false;
		super.notifyDataSetChanged();
	}
}
