package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

class PhoneTextWatcher extends ClearErrorWatcher {
	PhoneTextWatcher(UserLoginActivity activity) {
		super(activity.phoneInput);
	}
}

class CodeTextWatcher extends ClearErrorWatcher {
	CodeTextWatcher(UserLoginActivity activity) {
		super(activity.codeInput);
	}
}

/** The picked code goes on the left button, where checkVerifyCode reads it. */
class CodePickListener implements DialogInterface.OnClickListener {
	final UserLoginActivity activity;

	CodePickListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.loginButton.setText(activity.verifyCodes[which]);
	}
}

/** The older login screen's reply: logged in, the main page opens. */
class LoginCallback extends UINetReceiveListener {
	final UserLoginActivity activity;

	LoginCallback(Activity owner, UserLoginActivity activity) {
		super(owner);
		this.activity = activity;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		UserManager.getInstance().onLogin(false, activity.phoneInput.getText().toString().trim());
		activity.navigateTo(10, null, true);
		activity.finish();
	}
}

/** Registration reply: the phone becomes the account, back to the login screen. */
class RegistCallback extends UINetReceiveListener {
	final UserRegistActivity activity;

	RegistCallback(Activity owner, UserRegistActivity activity) {
		super(owner);
		this.activity = activity;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		UserManager.getInstance().setAccount(activity.phone, "");
		KdsToast.showMessage(activity, "注册成功");
		activity.goBack();
	}
}

/** Leaving the phone field checks it is an 11-digit number. */
class PhoneFocusListener implements View.OnFocusChangeListener {
	final UserRegistActivity activity;

	PhoneFocusListener(UserRegistActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus && !activity.phoneInput.getText().toString().trim().matches("\\d{11}")) {
			activity.phoneInput.setError("请输入11位手机号码");
		}
	}
}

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
		if (activity.phone.length() == 0) {
			activity.phoneInput.setError("请输入手机号码");
		} else if (activity.code.length() == 0) {
			activity.codeInput.setError("请输入验证码");
		} else {
			UserRegistActivity.regist(activity, activity.phone, activity.code);
		}
	}
}

/** 退出登录: forgets the password and shows the login screen. */
class UserCenterClickListener implements View.OnClickListener {
	final UserCenterActivity activity;

	UserCenterClickListener(UserCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		UserManager um = UserManager.getInstance();
		um.setAccount(um.getUserName(), "");
		activity.navigateTo(5008, null, false);
		activity.finish();
	}
}
