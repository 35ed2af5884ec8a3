/*
 * Base for the bank-securities transfer sub-pages. It sets the shared "银证转账" title and binds the
 * four section buttons to one shared BaseButtonClickListener. initTitleView is final, so
 * subclasses cannot change the title. Subclasses that override initViews must call super first,
 * because the section buttons are bound there, for example yzzButton, which JYYZZActivity selects.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;

/**
 * 交易 - 银证转账分页基类
 */
public class JYYZZZBaseActivity extends com.fennovik.android.phone.jy.activity.wisdom.JYBaseActivity {

	/** 银证转账 */
	protected Button yzzButton;
	/** 证银转账 */
	protected Button zzyButton;
	/** 转账查询 */
	protected Button zzcxButton;
	/** 银行余额 */
	protected Button yhyeButton;

	// ///////////////////////////////////////////////////////

	// ///////////////////////监听器/////////////////////////

	/** 按钮点击监听器 */
	protected View.OnClickListener buttonClickListener = new BaseButtonClickListener(this);

	// ///////////////////////////////////////////////////////

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		menuTitle = "银证转账";
		toggleButton.setText(menuTitle + " ▼");
	}

	@Override
	protected void initViews() {
		super.initViews();

		yzzButton = (Button) findViewById(R.id.jyzz_yzz_btn);
		yzzButton.setOnClickListener(buttonClickListener);

		zzyButton = (Button) findViewById(R.id.jyzz_zzy_btn);
		zzyButton.setOnClickListener(buttonClickListener);

		zzcxButton = (Button) findViewById(R.id.jyzz_zzcx_btn);
		zzcxButton.setOnClickListener(buttonClickListener);

		yhyeButton = (Button) findViewById(R.id.jyzz_yhye_btn);
		yhyeButton.setOnClickListener(buttonClickListener);
	}
}
