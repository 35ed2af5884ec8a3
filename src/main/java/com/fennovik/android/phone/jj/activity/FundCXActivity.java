/*
 * Fund query menu page showing four fixed entries through FundQueryAdapter; a tap on an entry goes
 * to FundQueryMenuClickListener. Layout clicks are ignored here, and pause, resume and back simply
 * defer to FundBaseActivity.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.viewadapter.FundQueryAdapter;

/**
 * <B>说明： : </B> 基金查询
 */
public class FundCXActivity extends FundBaseActivity {
	private ListView listView;
	private FundQueryAdapter listAdapter;
	/**
	 * The labels passed to FundQueryAdapter; changing their order changes what the list shows.
	 */
	private String[] menuItems = { "基金份额查询", "基金委托查询", "基金成交查询", "基金公司查询" };
	private FundQueryMenuClickListener itemClickListener = new FundQueryMenuClickListener(this, (byte) 0);

	public FundCXActivity() {
		super();
		pageId = 2018;
		this.setShowMenu(false);
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.fund_cx;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("基金查询");
		if (rightButton2 != null) {
			rightButton2.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ListView) findViewById(com.fennovik.android.phone.R.id.fund_cx_list);
		listAdapter = new FundQueryAdapter(this, menuItems);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public final void goBack() {
		super.goBack();
	}

	/**
	 * The empty body replaces the exit-trade confirmation from FundBaseActivity, so a layout click
	 * has no effect on this page.
	 */
	@Override
	protected final void onLayoutClick(View v) {
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
