/*
 * Bank-balance page under bank-securities transfer; it reuses the jy_yzz layout and adds nothing
 * to the base title or view setup.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;

/**
 * 交易 - 银证转账之银行余额页面
 */
public class JYYHYEActivity extends JYBaseActivity {

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_yzz;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
	}

	@Override
	protected final void initViews() {
		super.initViews();
	}
}
