/*
 * Feeds a ScrollListView from parallel tables: `titles` for the header, plus `cells` for text and
 * `colors` for text color, both indexed [row][column]. Column 0 goes into the fixed part of each
 * header and row. Columns 1 onward go into the scrolling part. A per-row StockRowHolder collects
 * the TextViews of both parts so bindRow can refresh a row in place. The arrays are kept by
 * reference from the constructor and never replaced, so the row count always follows
 * `cells.length`. Row clicks reach the listener set on the ListView built in createListView.
 */
package com.fennovik.android.phone.viewadapter;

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
import custom.android.widget.ScrollListView.ScrollListViewAdapter;

/**
 * 首页用户自选股滚动列表控件适配器。
 *
 */
public class HomeUserStockSLVAdapter extends ScrollListViewAdapter {

	/**
	 * 单次布局填充器的声明
	 */
	private LayoutInflater inflater;

	/**
	 * `titles[0]` heads the fixed column; each later entry heads one scroll column, whatever
	 * columnCount is.
	 */
	private String[] titles;
	private String[][] cells; // 存储行信息的表格数据
	private int[][] colors; // 存储单元格颜色的表格数据
	/**
	 * Number of columns written per row; every row of `cells` and `colors` needs at least this
	 * many entries.
	 */
	private int columnCount; // 列信息

	// 行点击监听器
	private AdapterView.OnItemClickListener itemClickListener;

	private Context context;

	/**
	 * Stores the arrays as given, so later edits to their contents show up after the list rebinds.
	 */
	public HomeUserStockSLVAdapter(Context context, String[] titles, String[][] cells, int[][] colors, int columnCount,
			AdapterView.OnItemClickListener itemClickListener) {
		this.context = context;
		this.itemClickListener = itemClickListener;
		inflater = LayoutInflater.from(context);
		this.titles = titles;
		this.cells = cells;
		this.colors = colors;
		this.columnCount = columnCount;
	}

	@Override
	public int getCount() {
		// A null `cells` array throws NullPointerException here.
		return cells.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no item object or stable id, so callers work from the click position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	protected final RowHolder createRowHolder(int position) {
		StockRowHolder holder = new StockRowHolder();
		// The holder array is sized from this row's cell count, so every row must have at least
		// columnCount cells or bindRow indexes past the end.
		holder.cells = new TextView[cells[position].length];
		return holder;
	}

	@Override
	protected final View createFixedRow(int position, RowHolder rowHolder) {
		// Only column 0 goes in the fixed part; columns 1..columnCount-1 are built by
		// createScrollRow.
		StockRowHolder holder = (StockRowHolder) rowHolder;

		// 主平台
		LinearLayout layout_l = (LinearLayout) inflater.inflate(R.layout.layout_slv_row, null);
		// Inflated with `layout_l` as parent but not attached, so the row layout supplies its
		// LayoutParams; it is then added explicitly.
		TextView tv = (TextView) inflater.inflate(R.layout.tv_slv_row_cell2, layout_l, false);
		layout_l.addView(tv);
		tv.setText(cells[position][0]);
		tv.setTextColor(colors[position][0]);
		holder.cells[0] = tv;
		return layout_l;
	}

	@Override
	protected final ViewGroup createHeaderContainer() {
		return (ViewGroup)inflater.inflate(R.layout.layout_slv_header, null);
	}

	@Override
	protected final ViewGroup createRowContainer() {
		return (ViewGroup)inflater.inflate(R.layout.layout_slv_row, null);
	}

	@Override
	protected final View createFixedHeader() {
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_slv_header, null);
		TextView tv = (TextView) inflater.inflate(R.layout.tv_slv_column_cell2, layout, false);
		tv.setText(titles[0]);
		layout.addView(tv);

		return layout;
	}

	@Override
	protected final View createScrollHeader() {
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_slv_header, null);
		// Counts `titles.length` rather than columnCount, so 5 titles give 4 scroll header cells.
		int count = titles.length;
		for (int i = 1; i < count; i++) {
			TextView tv = (TextView) inflater.inflate(R.layout.tv_slv_column_cell, layout, false);
			tv.setText(titles[i]);
			layout.addView(tv);
		}

		return layout;
	}

	@Override
	protected final View createScrollRow(int position, RowHolder rowHolder) {
		StockRowHolder holder = (StockRowHolder) rowHolder;

		// 栏位
		LinearLayout layout_r = (LinearLayout) inflater.inflate(R.layout.layout_slv_row, null);

		// Fills holder.cells[1..columnCount-1]; together with the fixed row this must cover every
		// index bindRow touches.
		for (int col = 1; col < columnCount; col++) {
			// Each cell is inflated against `layout_r` for its LayoutParams and then attached by
			// addView.
			TextView cell = (TextView) inflater.inflate(R.layout.tv_slv_row_cell, layout_r, false);
			cell.setText(cells[position][col]);
			cell.setTextColor(colors[position][col]);
			holder.cells[col] = cell;
			layout_r.addView(cell);
		}

		return layout_r;
	}

	@Override
	protected final void bindRow(int position, RowHolder row) {
		StockRowHolder holder = (StockRowHolder) row;

		// 更新各栏位
		int col = 0;
		while (col < columnCount) {
			// For columnCount 4 this rewrites `cells[0]` from the fixed row and `cells[1..3]` from
			// the scroll row.
			holder.cells[col].setText(cells[position][col]);
			holder.cells[col].setTextColor(colors[position][col]);
			col++;
		}
	}

	@Override
	protected final ListView createListView() {
		// The LinearLayout only serves as a parent for LayoutParams; the ListView is returned
		// unattached.
		LinearLayout layout = new LinearLayout(context);
		ListView listView = (ListView)inflater.inflate(R.layout.listview_body, layout, false);
		listView.setOnItemClickListener(itemClickListener);

		return listView;
	}

}
