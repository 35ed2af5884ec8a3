package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.service.UserService;

public class UserRegistActivity extends UserBaseActivity {
	public UserRegistActivity() {
		pageId = 5009;
	}

	static void regist(UserRegistActivity activity, String phone, String code) {
		showLoading(activity);
		UserService.register(new RegistCallback(activity, activity), phone, code);
	}

	/*
	 * 布局资源
	 */
	@Override
	protected final int getLayoutId() {
		return 2130903231;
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
		backButton = (Button) this.findViewById(2131100204);
		phoneInput = (EditText) this.findViewById(2131100087);
		codeInput = (EditText) this.findViewById(2131100088);
		submitButton = (Button) this.findViewById(2131100090);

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
