/*
 * Shows the jy_account_set layout with JYBaseActivity's title and views, and sets pageId to 1081
 * on every resume before the base onResume runs.
 */
package com.fennovik.android.phone.jy.activity;

public class JYAccountSetActivity extends JYBaseActivity {
	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.jy_account_set;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
	}

	@Override
	protected final void initViews() {
		super.initViews();
	}

	@Override
	protected void onResume() {
		pageId = 1081;
		super.onResume();
	}
}
