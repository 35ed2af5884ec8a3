/*
 * Adapts parallel `cells` and `colors` tables to a ScrollListView. Column 0 sits in the fixed part
 * and columns 1..columnCount-1 in the scrolling part. A JYRowHolder keeps each row's TextViews so
 * bindRow can rewrite them in place. setData swaps the arrays, clears the selection and points the
 * static `ScrollListView.currentActivity` at this adapter's activity; the constructor goes through
 * setData, so construction does this too. The ListView and the scroll header share one
 * JYTouchListener. The ListView also gets whichever click, context-menu and scroll listeners are
 * non-null.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import custom.android.widget.RowHolder;
import custom.android.widget.ScrollListView;
import custom.android.widget.ScrollListView.ScrollListViewAdapter;

public class JYSLVAdapter extends ScrollListViewAdapter {
	// 模式信息
	private int mode;

	private Activity activity;

	private String[] titles;
	private String[][] cells; // 存储行信息的表格数据
	private int[][] colors; // 存储单元格颜色的表格数据
	private int columnCount; // 列信息

	// 行事件监听器
	private AdapterView.OnItemClickListener itemClickListener;
	private View.OnCreateContextMenuListener contextMenuListener;
	private AbsListView.OnScrollListener scrollListener;

	// 单次布局填充器
	private LayoutInflater inflater;

	// 选中行
	private int selectedRow = -1;
	// 记住浏览的最近项
	private int lastItemId;
	/**
	 * Read by bindRow together with `selectedRow`; cleared at the end of every bindRow and in
	 * notifyDataSetChanged.
	 */
	private boolean highlightEnabled = false;// 是否高亮
	/**
	 * A single instance is shared by the scroll header and the ListView.
	 */
	private View.OnTouchListener touchListener = new JYTouchListener(this);

	private Context context;

	/**
	 * 构造器
	 *
	 * @param titles
	 * @param cells
	 * @param colors
	 * @param totalColumnCount
	 * @param l
	 */
	public JYSLVAdapter(Activity activity, String[] titles, String[][] cells, int[][] colors, int totalColumnCount,
			AdapterView.OnItemClickListener l) {
		// Delegates with no scroll listener; the cast selects the seven-argument overload.
		this(activity, titles, cells, colors, totalColumnCount, l, (AbsListView.OnScrollListener) null);
		this.mode = 0;
	}

	/**
	 * 构造器
	 *
	 * @param activity
	 * @param titles
	 * @param cells
	 * @param colors
	 * @param totalColumnCount
	 * @param l
	 * @param scrollListener
	 */
	public JYSLVAdapter(Activity activity, String[] titles, String[][] cells, int[][] colors, int totalColumnCount,
			AdapterView.OnItemClickListener l, AbsListView.OnScrollListener scrollListener) {

		this.mode = 0;
		this.activity = activity;
		// The activity doubles as the Context for inflation and for the throwaway parent layouts.
		this.context = (Context) activity;
		this.itemClickListener = l;
		this.contextMenuListener = null;
		this.scrollListener = scrollListener;
		inflater = LayoutInflater.from(this.context);

		this.titles = titles;

		this.setData(cells, colors);

		// Set after setData; setData does not read columnCount.
		this.columnCount = totalColumnCount;
	}

	@Override
	public int getCount() {
		// After `setData(null, null)` the list shows zero rows.
		return cells == null ? 0 : cells.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the boxed position itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Also records the position in `lastItemId` on each call.
		this.lastItemId = position;
		return this.lastItemId;
	}

	@Override
	protected final RowHolder createRowHolder(int position) {
		JYRowHolder holder = new JYRowHolder();
		// Sized by columnCount, not by the row's length, so every row of `cells` must have at
		// least columnCount entries.
		holder.cells = new TextView[columnCount];
		return holder;
	}

	@Override
	protected final View createFixedRow(int position, RowHolder row) {
		JYRowHolder holder = (JYRowHolder) row;
		// 主平台行
		LinearLayout layout = new LinearLayout(context);
		// Inflated against a throwaway parent for LayoutParams; the cell layout itself is
		// returned, and its `textview` child becomes `cells[0]`. No color is set for column 0.
		LinearLayout cellLayout = (LinearLayout) inflater.inflate(R.layout.layout_jysc_cell, layout, false);

		TextView cell = (TextView) cellLayout.findViewById(R.id.textview);
		cell.setText(cells[position][0]);

		holder.cells[0] = cell;
		return cellLayout;
	}

	@Override
	protected final ViewGroup createHeaderContainer() {
		return (ViewGroup) inflater.inflate(R.layout.jysslv_headercontainer, null);
	}

	@Override
	protected final ViewGroup createRowContainer() {
		return (ViewGroup) inflater.inflate(R.layout.jysslv_rowcontainer, null);
	}

	@Override
	protected final View createFixedHeader() {// 主平台表头
		// 容器
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.jysslv_headercontainer, null);
		// 栏位
		TextView cell = (TextView) inflater.inflate(R.layout.jysslv_headeritem, layout, false);
		cell.setText(titles[0]);
		layout.addView(cell);

		return layout;
	}

	@Override
	protected final View createScrollHeader() {
		// 容器
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.jysslv_headercontainer, null);
		// 栏位
		int count = titles.length;
		// Runs over `titles.length`, not columnCount.
		for (int i = 1; i < count; i++) {
			TextView cell = (TextView) inflater.inflate(R.layout.jysslv_scrollheaderitem, layout, false);
			layout.addView(cell);
			cell.setText(titles[i]);
		}

		// Touches on the scroll header go to the same listener as the ListView.
		layout.setOnTouchListener(touchListener);
		return layout;
	}

	@Override
	protected final View createScrollRow(int position, RowHolder row) {
		JYRowHolder holder = (JYRowHolder) row;
		// 容器
		LinearLayout layout_l = (LinearLayout) inflater.inflate(R.layout.jysslv_scrollrowcontainer, null);
		// 栏位
		for (int col = 1; col < columnCount; col++) {
			// Each cell is inflated against `layout_l` for its LayoutParams and attached by
			// addView.
			TextView cell = (TextView) inflater.inflate(R.layout.tv_wtcd_row_cell, layout_l, false);
			layout_l.addView(cell);
			cell.setText(cells[position][col]);
			cell.setTextColor(colors[position][col]);
			holder.cells[col] = cell;
		}

		return layout_l;
	}

	@Override
	protected final ListView createListView() {
		LinearLayout layout = new LinearLayout(context);
		ListView listView = (ListView) inflater.inflate(R.layout.listview_body2, layout, false);

		// 注册事件监听器
		if (itemClickListener != null) {
			listView.setBackgroundColor(Color.WHITE);// 以消除拖动时滚动背景跟随的效果
			listView.setOnItemClickListener(itemClickListener);
		}
		if (contextMenuListener != null)
			listView.setOnCreateContextMenuListener(contextMenuListener);
		if (scrollListener != null)
			listView.setOnScrollListener(scrollListener);
		// Set regardless of the other listeners.
		listView.setOnTouchListener(touchListener);

		// 返回结果
		return listView;
	}

	@Override
	protected final void bindRow(int position, RowHolder row) {
		JYRowHolder holder = (JYRowHolder) row;

		// 栏位行
		for (int col = 0; col < columnCount; col++) {
			// Example: with highlightEnabled true and selectedRow 2, row 2's cells turn blue and
			// other rows white. With selectedRow -1, backgrounds are left as they were, so a
			// recycled view keeps its last background.
			if (highlightEnabled && selectedRow >= 0) {
				if (position == selectedRow) {
					holder.cells[col].setBackgroundColor(Color.BLUE);
				} else {
					holder.cells[col].setBackgroundColor(Color.WHITE);
				}
			}

			holder.cells[col].setText(cells[position][col]);
			// 第1列是名称和代码的位置不用设颜色
			if (col > 0)
				holder.cells[col].setTextColor(colors[position][col]);
		}

		// Cleared after each row, so a highlight pass covers only the next bindRow call.
		highlightEnabled = false;
	}

	// 通知数据模型改变事件
	public void notifyDataSetChanged() {
		// Clearing before the base notification means rows rebound by this refresh keep their
		// backgrounds.
		highlightEnabled = false;
		// 调用通知数据改变的事件
		super.notifyDataSetChanged();
	}

	// 设置数据模型
	public final void setData(String[][] cell, int[][] color) {
		// Any new data drops the previous selection.
		this.selectedRow = -1;
		this.cells = cell;
		this.colors = color;
		// This field is static, so the latest setData of any adapter that sets it wins.
		ScrollListView.currentActivity = this.activity;
	}

	public final void setSelectedRow(int selectedRow) {
		// Only stores the index. It affects the next bindRow that runs with highlightEnabled set,
		// and setData resets it to -1.
		this.selectedRow = selectedRow;
	}
}
