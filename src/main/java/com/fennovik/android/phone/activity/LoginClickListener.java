/*
 * Handles button taps on either login screen; the constructor sets exactly one of the two activity
 * fields. On MyUserLoginActivity it checks the trimmed account, then either sends an SMS order or
 * checks the password and agreement before storing the account and logging in. On
 * UserLoginActivity, the code picker and the phone-and-code login go through onOldClick.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.android.phone.widget.KdsToast;

/** The login screens' buttons (MyUserLoginActivity, or the older UserLoginActivity). */
class LoginClickListener implements View.OnClickListener {
	final MyUserLoginActivity activity;
	final UserLoginActivity oldActivity;

	LoginClickListener(MyUserLoginActivity activity) {
		this.activity = activity;
		this.oldActivity = null;
	}

	LoginClickListener(UserLoginActivity activity) {
		this.activity = null;
		this.oldActivity = activity;
	}

	public void onClick(View v) {
		// A set oldActivity selects the older screen's path; in that case activity is null.
		if (oldActivity != null) {
			onOldClick(v);
			return;
		}
		int id = v.getId();
		// The account is read before the back check, so every tap reads the field, back included.
		String account = activity.accountEdit.getText().toString().trim();
		if (id == R.id.jy_title_back_button) {
			activity.goBack();
		} else if (account.length() == 0) {
			activity.accountEdit.setError("请输入账号");
		} else if (id == R.id.register_btn) {
			MyUserLoginActivity.sendSmsOrder(activity, account);
		} else if (id == R.id.login_btn) {
			String password = activity.passwordEdit.getText().toString();
			if (password.length() == 0) {
				activity.passwordEdit.setError("请输入密码");
			} else if (!activity.agreeCheck.isChecked()) {
				KdsToast.showMessage(activity, "请先阅读并同意用户协议");
			} else {
				// The account and password are stored before the request is sent, whatever the
				// request's outcome.
				UserManager.getInstance().setAccount(account, password);
				MyUserLoginActivity.login(activity, account, password);
			}
		}
	}

	/** The older screen: the left button picks a code; 登录 needs a phone, the agreement and that code. */
	private void onOldClick(View v) {
		UserLoginActivity a = oldActivity;
		if (v == a.loginButton) {
			a.showCodePicker();
		} else if (v == a.registerButton) {
			String phone = a.phoneInput.getText().toString().trim();
			if (phone.length() == 0) {
				a.phoneInput.setError("请输入手机号码");
			} else if (!a.agreeCheckBox.isChecked()) {
				KdsToast.showMessage(a, "请先阅读并同意用户协议");
			} else if (UserLoginActivity.checkVerifyCode(a)) {
				UserManager.getInstance().setAccount(phone, a.codeInput.getText().toString());
				UserLoginActivity.login(a, phone, a.codeInput.getText().toString());
			}
		}
	}
}
