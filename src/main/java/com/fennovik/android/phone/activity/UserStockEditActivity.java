/*
 * Lets the user edit the watchlist. initViews wraps UserStockList.getStocks() in a
 * UserStockEditAdapter on a drag-aware list whose drops go to StockDropListener, and the title
 * buttons and category selector share one click listener.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.manager.UserStockList;
import com.fennovik.android.phone.viewadapter.UserStockEditAdapter;
import kds.szkingdom.android.phone.widget.KdsTouchInterceptor;

public class UserStockEditActivity extends HomeBaseActivity {

	public UserStockEditActivity() {
		super();
		pageId = 101;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_userstock_edit;
	}

	@Override
	protected final void initTitleView() {
		((TextView) findViewById(R.id.tv_title_name)).setText("编辑自选股");
		// All three controls get the same listener instance. It is created by a field initializer
		// when the activity is constructed, so it is not null here.
		findViewById(R.id.btn_edit_logo).setOnClickListener(clickListener);
		findViewById(R.id.btn_edit_right).setOnClickListener(clickListener);
		findViewById(R.id.btn_category_select).setOnClickListener(clickListener);
	}

	@Override
	protected final void initViews() {
		adapter = new UserStockEditAdapter(this, UserStockList.getStocks());

		KdsTouchInterceptor listview = (KdsTouchInterceptor) findViewById(R.id.lv_userstock);
		listview.setAdapter(adapter);

		// 拖动调整自选股位置
		listview.setDropListener(new StockDropListener(this));
	}
	
	private View.OnClickListener clickListener = new EditClickListener(this);
	UserStockEditAdapter adapter = null;

	/**
	 * Left empty, so calls from the base class change nothing on this screen.
	 */
	@Override
	protected final void refreshUserView() {

	}

}
