/*
 * Registration page: finds the phone and code inputs and the back and submit buttons in its own
 * layout and sends their clicks to RegistClickListener. regist shows a loading indicator and sends
 * the phone and code through LoginReq with the "user_regist" action.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.netreq.LoginReq;

public class UserRegistActivity extends UserBaseActivity {
	public UserRegistActivity() {
		pageId = 5009;
	}

	static void regist(UserRegistActivity activity, String phone, String code) {
		showLoading(activity);
		// The empty string and null are passed to LoginReq unchanged. Loading is shown before the
		// request, so RegistCallback is expected to end it.
		LoginReq.req_login(phone, code, "", null, "user_regist", activity, new RegistCallback(activity, activity));
	}

	/*
	 * 布局资源
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.user_regist_layout;
	}

	/*
	 * 初始化标题
	 */
	@Override
	protected final void initTitleView() {
	}

	@Override
	protected final void initViews() {
		super.initViews();
		backButton = (Button) this.findViewById(R.id.jy_title_back_button);
		phoneInput = (EditText) this.findViewById(R.id.user_phone_input);
		codeInput = (EditText) this.findViewById(R.id.user_code_input);
		submitButton = (Button) this.findViewById(R.id.user_submit_btn);

		// Checks of the phone input hang on focus changes through PhoneFocusListener, not on text
		// changes.
		phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));

		submitButton.setOnClickListener(clickListener);

		backButton.setOnClickListener(clickListener);
	}

	EditText codeInput;
	EditText phoneInput;
	private Button submitButton;
	private Button backButton;

	String phone;
	String code;

	private View.OnClickListener clickListener = new RegistClickListener(this);
}
