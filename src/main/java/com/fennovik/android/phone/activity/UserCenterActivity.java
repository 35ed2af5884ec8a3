/*
 * Shows the user's phone number from UserManager and connects the layout's reset button to
 * UserCenterClickListener.
 */
package com.fennovik.android.phone.activity;

import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.R;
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
		return R.layout.user_center_old_layout;
	}

	@Override
	protected final void initViews() {
		
		// Sets the text view to whatever UserManager.getPhone returns, with no formatting.
		TextView telView = (TextView) this.findViewById(R.id.user_tel_text);
		String phone = UserManager.getInstance().getPhone();
		telView.setText(phone);

		Button logoutButton = (Button) this.findViewById(R.id.fund_change_reset);
		logoutButton.setOnClickListener(new UserCenterClickListener(this));
	}
}
