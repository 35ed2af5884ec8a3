/*
 * Base for table query pages: subclasses set listView and adapter, and refreshData pushes new rows
 * into adapter.
 */
package com.fennovik.android.phone.jj.activity;

import com.fennovik.android.phone.viewadapter.FundSLVAdapter;

import custom.android.widget.ScrollListView;

public class FundQueryActivity extends FundBaseActivity
{
	protected int textColumnCount = 16;
	protected int intColumnCount = 16;
	protected String[][] textTable;
	protected int[][] intTable;
	protected ScrollListView listView;
	protected FundSLVAdapter adapter;

	public FundQueryActivity()
	{
		super();

		// The field initializers run first, so the 16s are replaced and the tables start with zero
		// rows of 12 columns.
		textColumnCount = 12;
		intColumnCount = 12;
		textTable = new String[0][textColumnCount];
		intTable = new int[0][intColumnCount];
	}

	@Override
	protected void initTitleView()
	{
		super.initTitleView();
	}


	public final void refreshData(String[][] text, int[][] values)
	{
		adapter.setData(text, values);
		adapter.notifyDataSetInvalidated();
	}
}
