/*
 * Password-change page for the trade password or the fund password, chosen by a spinner. The "完成"
 * button validates the three fields, then builds a ChangePasswordMsg and sends it through
 * RequestSender. ChangePasswordCallback then reports back through onPasswordChanged. On result
 * "1", that method stores the new password in UserSession. In every case it shows an alert whose
 * button uses ReloginClickListener, then resets the form. onResume also resets the account label,
 * the spinner and the fields.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserSession;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.conn.ConnectionInfo;
import com.fennovik.common.net.sender.RequestSender;
import com.fennovik.common.protocol.task.RequestTask;
import com.fennovik.common.protocol.trade.ChangePasswordMsg;
import com.fennovik.common.util.StringUtils;

/**
 * 交易 - 密码变更
 */
public class JYXGMMActivity extends com.fennovik.android.phone.jy.activity.wisdom.JYBaseActivity {

	/** 当前账户 */
	private TextView accountView;

	/** 原登录密码 */
	EditText oldPasswordField;
	/** 新登录密码 */
	EditText newPasswordField;
	/** 确认登录密码 */
	EditText confirmPasswordField;
	/** 密码类型(交易密码和资金密码) */
	Spinner typeSpinner;
	/** 密码类型名称 */
	private String[] typeNames;
	/** 密码输入框的文本监听器 */
	private TextWatcher textWatcher = new PasswordTextWatcher(this);

	/**
	 * passwordType is compared with these two values to choose the trade or the fund branch.
	 */
	int tradePasswordType = 0;
	int fundPasswordType = 1;
	int passwordType = 0;

	/** 回到交易标签时打开的页（交易首页） */
	int switchTradePageId;

	/**
	 * Runs as a field initializer, so it executes at construction time, before onCreate.
	 */
	int[] spinnerIds = ResourceHelper.getIntArray(R.array.jy_xgmm_password_type_values);

	public JYXGMMActivity() {
		pageId = 1090;
	}

	/** 密码修改结果处理，result为"1"表示成功，"0"表示失败 */
	void onPasswordChanged(String result) {
		// typeName stays empty if passwordType matches neither type.
		String typeName = "";
		if (passwordType == tradePasswordType) {
			typeName = "交易密码";
			if ("1".equals(result)) {
				// Reads the new password from the field, so the fields must be cleared only after
				// this point, as happens below.
				UserSession.tradePassword = newPasswordField.getText().toString().trim();
			}
		} else if (passwordType == fundPasswordType) {
			typeName = "资金密码";
			if ("1".equals(result)) {
				UserSession.fundPassword = newPasswordField.getText().toString().trim();
			}
		}
		// Only the exact result "0" gives the failure text; any other result, including null, gets
		// the success text.
		showAlertDialog("提示",
				"0".equals(result) ? typeName + "修改失败！"
				: typeName + "已更改，请记住新密码并重新登录！",
				"确定", null, new ReloginClickListener(this), null);
		// The form is reset after the alert is requested, whatever the result.
		typeSpinner.setSelection(0);
		oldPasswordField.setText("");
		newPasswordField.setText("");
		confirmPasswordField.setText("");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_xgmm;
	}

	@Override
	protected final void onBackClick(View v) {
		KActivityMgr.goBack(this);
		SettingsManager.onButtonClick();
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// 标题
		menuTitle = "修改密码";
		toggleButton.setText(menuTitle + " ▼");
		// 右按钮
		rightButton.setText("完成");
	}

	// 右按钮响应
	@Override
	protected final void onLayoutClick(View v) {
		SettingsManager.onButtonClick();

		String oldPassword = oldPasswordField.getText().toString();
		String newPassword = newPasswordField.getText().toString();
		String confirmPassword = confirmPasswordField.getText().toString();

		boolean valid = true;

		// The checks run in order and only the first one that fails is reported. The old password
		// is compared with TradeAccount.getPassword() only for the trade type.
		if (StringUtils.isEmpty(oldPassword)
				|| StringUtils.isEmpty(newPassword)
				|| StringUtils.isEmpty(confirmPassword)) {// 判断密码不为空
			showAlertDialog("提示", "输入不可为空", "确定", null, null, null);
			valid = false;
		}
		else if (passwordType == tradePasswordType && !oldPassword.equals(TradeAccount.getPassword())) {// 原交易密码与当前密码比较
			showAlertDialog("提示", "当前密码输入错误！", "确定", null, null, null);
			valid = false;
			oldPasswordField.setText("");
		} else if (!newPassword.equals(confirmPassword)) {// 两次输入新密码不相同
			showAlertDialog("提示", "两次输入新密码不相同!", "确定", null, null, null);
			valid = false;
			// 清空新密码输入框
			newPasswordField.setText("");
			confirmPasswordField.setText("");
		} else if (newPassword.length() < 6) {// 新密码长度验证
			showAlertDialog("提示", "密码长度不足!", "确定", null, null, null);
			valid = false;
			newPasswordField.setText("");
			confirmPasswordField.setText("");
		} else {

			final String password0 = "";
			if (!password0.equalsIgnoreCase("") && !password0.equals(oldPassword)) {
				showAlertDialog("提示", "两次输入新密码不相同!", "确定", null, null, null);
				valid = false;
				newPasswordField.setText("");
				confirmPasswordField.setText("");
			}else{
				valid = true;
			}
		}

		if (valid == true) {
			// The values sent are trimmed, and the account sent is the text shown in accountView.
			String oldPassword0 = oldPasswordField.getText().toString().trim();
			String newPassword0 = newPasswordField.getText().toString().trim();
			String khdm = accountView.getText().toString();
			showLoadingDialog(this);

			String newkhh = TradeAccount.getAccountId();
			// Sends the password type as text, so type 1 is sent as "1".
			String pwd = "" + passwordType;
			ChangePasswordCallback callback = new ChangePasswordCallback(this, this);
			String clientCode = TradeAccount.getClientCode();
			ConnectMode mode = ConnectMode.normal;

			ChangePasswordMsg msg = new ChangePasswordMsg("jy_xgmm");
			msg.loginType = "Z";
			msg.account = khdm;
			msg.oldPassword = oldPassword0;
			msg.newPassword = newPassword0;
			msg.versionInfo = "13000000000,000,3.0.9,66061";
			msg.oldPassword = oldPassword0;
			msg.clientCode = clientCode;
			msg.accountId = newkhh;
			msg.passwordType = pwd;
			ConnectionInfo connectionInfo = ConnectionInfo.get(8);
			// The task tag "jy_xgmm" matches the tag passed to the message constructor.
			RequestTask task = new RequestTask("jy_xgmm", mode, msg, connectionInfo, false, callback);
			RequestSender.getInstance().send(task);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();

		accountView = (TextView) findViewById(R.id.jycx_account_view);

		/** 当前用户 */
		String curUser = TradeAccount.getAccountId();
		accountView.setText(curUser);

		oldPasswordField = (EditText) findViewById(R.id.jys_login_oldpwd_field);
		newPasswordField = (EditText) findViewById(R.id.jys_login_newpwd_field);
		confirmPasswordField = (EditText) findViewById(R.id.jys_login_confirmpwd_field);

		typeNames = ResourceHelper.getStringArray(R.array.jy_xgmm_password_types);
		typeSpinner = (Spinner) findViewById(R.id.jys_login_type_spinner);

		ArrayAdapter<CharSequence> spinnerArrayAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, typeNames);
		typeSpinner.setAdapter(spinnerArrayAdapter);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setOnItemSelectedListener(new TypeSpinnerItemSelectedListener(this));

		// 初始状态
		int selectedIndex = Integer.parseInt(ResourceHelper.getString(R.string.jy_xgmm_password_type_default));
		typeSpinner.setSelection(selectedIndex, true);

		// One shared watcher serves all three password fields.
		oldPasswordField.addTextChangedListener(textWatcher);
		newPasswordField.addTextChangedListener(textWatcher);
		confirmPasswordField.addTextChangedListener(textWatcher);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each resume sets the page to return to on the trade tab to 1000 and restores this page's
		// own id.
		switchTradePageId = 1000;
		pageId = 1090;
		initTitleView();

		String curUser = TradeAccount.getAccountId();
		accountView.setText(curUser);
		typeSpinner.setSelection(0);
		oldPasswordField.setText("");
		newPasswordField.setText("");
		confirmPasswordField.setText("");
	}
}
