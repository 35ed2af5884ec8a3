/*
 * Base for the user pages: it turns off the bottom and nav bars and adds a title bar whose back
 * button goes to UserBackListener.
 */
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
		// Inflated once per activity; subclasses that call super get this title in titleView and
		// can change its text afterwards.
		if (titleView == null) {
			titleView = getLayoutInflater().inflate(
					com.fennovik.android.phone.R.layout.user_title, (ViewGroup) this.getWindow()
							.getDecorView(), false);

			((Button) this.titleView.findViewById(com.fennovik.android.phone.R.id.jy_title_back_button))
					.setOnClickListener(new UserBackListener(this));
		}
		setTitleView(titleView);
	}
}
