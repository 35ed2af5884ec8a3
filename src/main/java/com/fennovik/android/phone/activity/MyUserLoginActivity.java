/*
 * Runs the login page. The click listener and text watchers lead to the static helpers login and
 * sendSmsOrder, which show a loading dialog and send a request whose reply goes to
 * LoginResponseListener. The preference flag FROM_USER_CENTER controls the page: when set, the
 * title back button works and Back returns to the previous page; when clear, the back button is
 * hidden and Back closes every activity and shuts down services. onPause clears the flag, so it
 * only lasts one visit.
 */
package com.fennovik.android.phone.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.net.RequestSender;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.LoginRequester;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.android.base.service.ServiceShutdown;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.conn.ConnectionInfo;
import com.fennovik.common.protocol.dl.SmsRegisterProtocol;
import com.fennovik.common.protocol.task.RequestTask;
import com.fennovik.common.util.StringUtils;

/**
 * 用户登陆
 */
public class MyUserLoginActivity extends UserBaseActivity {

	EditText accountEdit;
	EditText passwordEdit;
	Button loginButton;
	CheckBox agreeCheck;
	Button registerButton;

	/**
	 * 按钮点击事件监听器
	 */
	private View.OnClickListener clickListener = new LoginClickListener(this);

	/**
	 * The byte argument is passed as given to the LoginHandler constructor.
	 */
	LoginHandler loginHandler = new LoginHandler(this, (byte) 0);

	public MyUserLoginActivity() {
		pageId = 5008;
	}

	/**
	 * Sends an SMS registration request under the id "sms_order" with the phone number over
	 * connection 1 in normal mode.
	 */
	static void sendSmsOrder(MyUserLoginActivity activity, String phone) {
		showLoading(activity);
		LoginResponseListener listener = new LoginResponseListener(activity, activity);
		ConnectMode normal = ConnectMode.normal;
		SmsRegisterProtocol request = new SmsRegisterProtocol("sms_order");
		request.req_phoneNum = phone;
		ConnectionInfo connection = ConnectionInfo.get(1);
		RequestSender.send(new RequestTask("sms_order", normal, request, connection, false, listener));
	}

	static void login(MyUserLoginActivity activity, String account, String password) {
		showLoading(activity);
		// The 1L value is passed unchanged to LoginRequester.login.
		LoginRequester.login(activity, new LoginResponseListener(activity, activity), 1L, account, password);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.my_userlogin_layout;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();

		// The back button only works when the page was opened from the user center; otherwise it
		// is removed.
		if (PreferenceHelper.getBoolean("FROM_USER_CENTER", false)){
			titleView.findViewById(R.id.jy_title_back_button).setOnClickListener(clickListener);
		} else {
			titleView.findViewById(R.id.jy_title_back_button).setVisibility(View.GONE);
		}
		
		((TextView) titleView.findViewById(R.id.jy_title_text)).setText("用户登录");
	}

	@Override
	protected final void initViews() {
		super.initViews();

		accountEdit = (EditText) findViewById(R.id.login_name_edit);
		passwordEdit = (EditText) findViewById(R.id.login_pwd_edit);
		loginButton = (Button) findViewById(R.id.login_btn);
		agreeCheck = (CheckBox) findViewById(R.id.agree_check);
		// The agreement box starts checked.
		agreeCheck.setChecked(true);
		registerButton = (Button) findViewById(R.id.register_btn);

		loginButton.setOnClickListener(clickListener);
		registerButton.setOnClickListener(clickListener);

		accountEdit.addTextChangedListener(new AccountTextWatcher(this));
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));

		// Pre-fills the stored user name only on a normal entry, and only when that name is not
		// empty.
		if (!PreferenceHelper.getBoolean("FROM_USER_CENTER", false) && !StringUtils.isEmpty(UserManager.getInstance().getUserName())) {
			accountEdit.setText(UserManager.getInstance().getUserName());
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returning true tells the system the Back press was handled here; other keys go to the
		// base class.
		boolean result = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (PreferenceHelper.getBoolean("FROM_USER_CENTER", false)) {
				goBack();
			} else {
				// The stack may be empty, so the top activity is checked before its goBack is
				// called.
				if (ActivityStack.getInstance().getTopActivity() != null) {
					ActivityStack.getInstance().getTopActivity().goBack();
				}
				// 返回键直接退出应用
				KActivityMgr.finishAll(this);
				// Services shut down after every activity is finished, and then this page finishes
				// itself.
				ServiceShutdown.getInstance().shutdown();
				finish();
			}
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		// Clearing the flag makes the next opening act as a normal entry unless the flag is set
		// again.
		PreferenceHelper.putBoolean("FROM_USER_CENTER", false);
		super.onPause();
	}
}
