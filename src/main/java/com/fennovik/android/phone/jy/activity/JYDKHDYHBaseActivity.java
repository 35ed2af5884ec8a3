/*
 * Base screen with a horizontally scrolling strip of six tab buttons, a re-query button and left
 * and right scroll buttons, above a ScrollListView. The tabs and the re-query button share one
 * TabButtonClickListener, and touches on the strip go to TabScrollTouchListener. The adapter is
 * not created here; setTableData pushes a new table into it and invalidates the list. For pageId
 * 1214, 1215 or 1218, a TabScrollRunnable is posted to the strip after the views are wired.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;

import custom.android.widget.ScrollListView;

public class JYDKHDYHBaseActivity extends JYBaseActivity {
	protected Button reQueryButton;
	protected Button tabButton1, tabButton2, tabButton3, tabButton4, tabButton5, tabButton6;
	protected ImageButton scrollLeftButton, scrollRightButton;
	protected HorizontalScrollView tabScrollView;
	protected ScrollListView listView;

	protected JYSLVAdapter adapter;

	int screenWidth;

	/**
	 * Both are overwritten to 12 in the constructor and then used as the inner lengths of the
	 * empty tableData and tableFlags.
	 */
	protected int cellWidth = 16;
	protected int cellHeight = 16;

	int scrollOffset = 0;
	protected View.OnClickListener tabClickListener = new TabButtonClickListener(this);

	protected String[][] tableData;
	protected int[][] tableFlags;

	public JYDKHDYHBaseActivity() {
		super();
		cellWidth = 12;
		cellHeight = 12;
		tableData = new String[0][cellWidth];
		tableFlags = new int[0][cellHeight];
	}

	/**
	 * adapter must already be assigned, since it is used without a null check; invalidating after
	 * setData makes the list rebuild its rows.
	 */
	public final void setTableData(String tableData[][], int[][] tableFlags) {
		adapter.setData(tableData, tableFlags);
		adapter.notifyDataSetInvalidated();
	}

	@Override
	protected void initTitleView() {
		super.initTitleView();
		titleText.setText("银证转账");
		if (rightButton != null)
			rightButton.setVisibility(View.GONE);
	}

	/** 读取界面元素 */
	@Override
	protected void initViews() {
		super.initViews();
		// Read on each initViews call from the default display's width, in pixels.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		tabScrollView = (HorizontalScrollView) findViewById(R.id.dkhdyh_tab_scrollview);
		scrollLeftButton = (ImageButton) findViewById(R.id.dkhdyh_scroll_left);
		scrollRightButton = (ImageButton) findViewById(R.id.dkhdyh_scroll_right);

		tabScrollView.setOnTouchListener(new TabScrollTouchListener(this));

		reQueryButton = (Button) findViewById(R.id.dkhdyh_requery_btn);
		reQueryButton.setOnClickListener(tabClickListener);

		tabButton1 = (Button) findViewById(R.id.dkhdyh_tab_btn1);
		tabButton1.setOnClickListener(tabClickListener);
		tabButton2 = (Button) findViewById(R.id.dkhdyh_tab_btn2);
		tabButton2.setOnClickListener(tabClickListener);
		tabButton3 = (Button) findViewById(R.id.dkhdyh_tab_btn3);
		tabButton3.setOnClickListener(tabClickListener);
		tabButton4 = (Button) findViewById(R.id.dkhdyh_tab_btn4);
		tabButton4.setOnClickListener(tabClickListener);
		tabButton5 = (Button) findViewById(R.id.dkhdyh_tab_btn5);
		tabButton5.setOnClickListener(tabClickListener);
		tabButton6 = (Button) findViewById(R.id.dkhdyh_tab_btn6);
		tabButton6.setOnClickListener(tabClickListener);

		if (pageId == 1214 || pageId == 1215
				|| pageId == 1218) {
			// post runs the runnable later on the UI thread, after initViews has returned.
			tabScrollView.post(new TabScrollRunnable(this));
		}
	}

}
