/*
 * Holds the result table state for trade query screens: row and column counts, the cell and sort
 * arrays, and the list view and adapter that subclasses create in their own views. setData passes
 * new rows to that adapter, so a subclass must set resultAdapter first.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.jy.activity.wisdom.JYBaseActivity;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;

import custom.android.widget.ScrollListView;

public class JYQueryActivity extends JYBaseActivity {

	protected int rowCount = 16;

	protected int columnCount = 16;

	protected String[][] cellStrings; // 查询结果数据

	protected int[][] cellInts; // 查询结果中用于排序的列数据

	protected JYSLVAdapter resultAdapter; // 查询结果适配器
	protected ScrollListView resultListView; // 查询结果表格控件

	// 日期查询类页面的表格（列数、数据、颜色、控件、适配器、功能号）和定时刷新
	protected int cellColumnCount;
	protected int fieldCount;
	protected String[][] tableData;
	protected int[][] tableColors;
	protected ScrollListView listView;
	protected JYSLVAdapter adapter;
	protected int JYKeyId;
	protected final ListRefresher refresher = new ListRefresher();
	/**
	 * Refers to the same instance as refresher.
	 */
	protected final ListRefresher refreshHelper = refresher;

	public JYQueryActivity() {
		super();
		// Subclass constructors run after this one and may replace these defaults and arrays.
		rowCount = 12;
		columnCount = 12;
		cellStrings = new String[0][rowCount];
		cellInts = new int[0][columnCount];
	}

	/**
	 * 设置查询结果
	 */
	public final void setData(String[][] cellStrings, int[][] cellInts) {
		resultAdapter.setData(cellStrings, cellInts);
		// Invalidating makes the list rebuild its rows from the new arrays.
		resultAdapter.notifyDataSetInvalidated();
	}

	@Override
	protected void initTitleView() {
		super.initTitleView();
	}
}
