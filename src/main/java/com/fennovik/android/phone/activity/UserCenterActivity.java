package com.fennovik.android.phone.activity;

import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.util.UserManager;

/**
 * 用户中心
 * 
 */
public class UserCenterActivity extends UserBaseActivity {
	public UserCenterActivity() {
		pageId = 5010;
	}

	@Override
	protected final int getLayoutId() {
		return 2130903229;
	}

	@Override
	protected final void initViews() {
		
		// super.initViews is not called here, unlike the other pages.
		TextView telView = (TextView) this.findViewById(2131100225);
		String phone = UserManager.getInstance().getPhone();
		telView.setText(phone);

		Button logoutButton = (Button) this.findViewById(2131099695);
		logoutButton.setOnClickListener(new UserCenterClickListener(this));
	}
}
