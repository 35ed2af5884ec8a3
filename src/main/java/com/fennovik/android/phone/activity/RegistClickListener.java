/*
 * One listener serves the title back button and the register button. Back returns; otherwise the
 * trimmed phone and code are saved on the activity, and registration is sent only if both are
 * non-empty.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** 注册: phone and code are required; the other button goes back. */
class RegistClickListener implements View.OnClickListener {
	final UserRegistActivity activity;

	RegistClickListener(UserRegistActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == com.fennovik.android.phone.R.id.jy_title_back_button) {
			activity.goBack();
			return;
		}
		activity.phone = activity.phoneInput.getText().toString().trim();
		activity.code = activity.codeInput.getText().toString().trim();
		// Only the first missing field gets an error, so a blank phone hides a blank code.
		if (activity.phone.length() == 0) {
			activity.phoneInput.setError("请输入手机号码");
		} else if (activity.code.length() == 0) {
			activity.codeInput.setError("请输入验证码");
		} else {
			UserRegistActivity.regist(activity, activity.phone, activity.code);
		}
	}
}
