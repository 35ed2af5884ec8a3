/*
 * Feeds a ScrollListView from parallel `cells` and `colors` tables. Column 0 goes into a fixed
 * cell and columns 1..columnCount-1 into a scroll row. A WTCDRowHolder keeps a row's TextViews so
 * bindRow can rewrite their text, and their color from column 1 on. The public constructor passes
 * a null context-menu listener to the private one. As a result the ListView gets the click
 * listener, if non-null, plus the shared WTCDTouchListener, which also handles the scroll header.
 * setData stores the arrays by reference and sets the static `ScrollListView.currentActivity` to
 * this adapter's activity, without notifying the list.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import custom.android.widget.RowHolder;
import custom.android.widget.ScrollListView;
import custom.android.widget.ScrollListView.ScrollListViewAdapter;

/**
 * 委托撤单界面滚动列表控件适配器。
 *
 */
public class JYWTCDSLVAdapter extends ScrollListViewAdapter {
	private Activity activity;

	private String[] titles;
	private String[][] cells; // 存储行信息的表格数据
	private int[][] colors; // 存储单元格颜色的表格数据
	private int columnCount; // 列信息

	// 行事件监听器
	private AdapterView.OnItemClickListener itemClickListener;
	private View.OnCreateContextMenuListener contextMenuListener;

	/**
	 * Per instance, created from this adapter's own context.
	 */
	private LayoutInflater inflater;

	/**
	 * One instance, built with this adapter, serves both the scroll header and the ListView.
	 */
	private View.OnTouchListener touchListener = new WTCDTouchListener(this);

	private Context context;

	/**
	 * 构造器
	 *
	 * @param activity
	 * @param titles
	 * @param cells
	 * @param colors
	 * @param totalColumnCount
	 * @param l
	 */
	public JYWTCDSLVAdapter(Activity activity, String[] titles, String[][] cells, int[][] colors, int totalColumnCount,
			AdapterView.OnItemClickListener l) {
		// With a null context-menu listener, createListView registers none.
		this(activity, titles, cells, colors, totalColumnCount, l, null);
	}

	private JYWTCDSLVAdapter(Activity activity, String[] titles, String[][] cells, int[][] colors,
			int totalColumnCount, AdapterView.OnItemClickListener l, View.OnCreateContextMenuListener contextMenuListener) {
		this.activity = activity;
		this.context = (Context) activity;
		this.itemClickListener = l;
		this.contextMenuListener = contextMenuListener;
		inflater = LayoutInflater.from(this.context);

		this.titles = titles;

		// Runs before columnCount is set; setData does not use it.
		this.setData(cells, colors);

		this.columnCount = totalColumnCount;
	}

	@Override
	public int getCount() {
		// Null `cells` gives zero rows.
		return cells == null ? 0 : cells.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no item object or stable id; callers work from the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	protected final RowHolder createRowHolder(int position) {
		WTCDRowHolder holder = new WTCDRowHolder();
		// Rows must hold at least columnCount cells, since bindRow reads every index up to
		// columnCount-1.
		holder.cells = new TextView[columnCount];
		return holder;
	}

	@Override
	protected final View createFixedRow(int position, RowHolder row) {
		WTCDRowHolder holder = (WTCDRowHolder) row;

		LinearLayout layout = new LinearLayout(context);// 主平台行
		// Inflated against a throwaway parent for LayoutParams; the cell layout is returned, and
		// its `textview` child becomes `cells[0]`, with no color set.
		LinearLayout cellLayout = (LinearLayout)inflater.inflate(R.layout.layout_jysc_cell, layout, false);
		TextView cell = (TextView) cellLayout.findViewById(R.id.textview);
		cell.setText(cells[position][0]);
		holder.cells[0] = cell;
		return cellLayout;
	}

	@Override
	protected final ViewGroup createHeaderContainer() {
		return (ViewGroup) inflater.inflate(R.layout.layout_wtcd_header, null);
	}

	@Override
	protected final ViewGroup createRowContainer() {
		return (ViewGroup) inflater.inflate(R.layout.layout_wtcd_row, null);
	}

	@Override
	protected final View createFixedHeader() {
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_wtcd_header, null);
		TextView cell = (TextView)inflater.inflate(R.layout.tv_wtcd_column_cell2, layout, false);
		cell.setText(titles[0]);
		layout.addView(cell);

		return layout;
	}

	@Override
	protected final View createScrollHeader() {
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_wtcd_header, null);
		// Counts `titles.length`, so there is one scroll header cell per title after the first,
		// independent of columnCount.
		int count = titles.length;

		for (int i = 1; i < count; i++) {
			TextView cell = (TextView)inflater.inflate(R.layout.tv_wtcd_column_cell, layout, false);
			layout.addView(cell);
			cell.setText(titles[i]);
		}

		layout.setOnTouchListener(touchListener);	// 注册Touch事件监听器

		return layout;
	}

	@Override
	protected final View createScrollRow(int position, RowHolder row) {
		WTCDRowHolder holder = (WTCDRowHolder) row;

		LinearLayout layout_r = (LinearLayout) inflater.inflate(R.layout.jysslv_scrollrowcontainer, null);// 容器
		for (int col = 1; col < columnCount; col++) {
			// Each cell is inflated against `layout_r` for LayoutParams and attached by addView.
			TextView cell = (TextView)inflater.inflate(R.layout.tv_wtcd_row_cell, layout_r, false);
			layout_r.addView(cell);
			cell.setText(this.cells[position][col]);
			cell.setTextColor(colors[position][col]);
			holder.cells[col] = cell;
		}

		return layout_r;
	}

	@Override
	protected final ListView createListView() {
		LinearLayout layout = new LinearLayout(context);
		ListView listView = (ListView)inflater.inflate(R.layout.listview_body2, layout, false);

		if (itemClickListener != null)
			listView.setOnItemClickListener(itemClickListener);// 注册行点击事件监听器
		if (contextMenuListener != null)
			listView.setOnCreateContextMenuListener(contextMenuListener);// 注册事件监听器
		listView.setOnTouchListener(touchListener);

		return listView;
	}

	@Override
	protected final void bindRow(int position, RowHolder row) {
		WTCDRowHolder holder = (WTCDRowHolder) row;

		// 栏位行
		for (int col = 0; col < columnCount; col++) {
			// Example: with columnCount 5 this rewrites `cells[0..4]`; `cells[0]` keeps the text
			// color it was inflated with.
			holder.cells[col].setText(this.cells[position][col]);
			// 第一列无需设颜色
			if (col > 0)
				holder.cells[col].setTextColor(colors[position][col]);
		}
	}

	// 设置数据模型
	public final void setData(String[][] cells, int[][] colors) {
		this.cells = cells;
		this.colors = colors;
		// Static field, so the latest setData of any adapter that sets it wins.
		ScrollListView.currentActivity = this.activity;
	}

}
