package com.fennovik.android.phone.activity;

import android.view.ViewGroup;
import android.widget.Button;

/**
 * 用户相关活动基类
 * 
 */
public class UserBaseActivity extends KdsBaseActivity {
	public UserBaseActivity() {
		disableBottomBar();
		setNavBarEnabled(false);
	}

	/*
	 * 初始化标题
	 */
	@Override
	protected void initTitleView() {
		super.initTitleView();
		if (titleView == null) {
			titleView = getLayoutInflater().inflate(
					2130903223, (ViewGroup) this.getWindow()
							.getDecorView(), false);

			((Button) this.titleView.findViewById(2131100204))
					.setOnClickListener(new UserBackListener(this));
		}
		setTitleView(titleView);
	}
}
