/*
 * Shows the stored user name and wires the exit button to ExitAppClickListener, using page id 5010
 * and the user-center layout.
 */
package com.fennovik.android.phone.activity;

import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.util.UserManager;

/**
 * 用户中心
 */
public class MyUserCenterActivity extends UserBaseActivity {

	public MyUserCenterActivity() {
		pageId = 5010;
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.user_center_layout;
	}

	@Override
	protected final void initViews() {
		((TextView) findViewById(R.id.username_text)).setText(UserManager.getInstance().getUserName());

		((Button) findViewById(R.id.exit_app_btn)).setOnClickListener(new ExitAppClickListener(this));
	}
}
