/*
 * Trading login screen. It checks account, password and a four-digit verify code, saves or clears
 * the remembered account, records the credentials in TradeAccount, then calls RequestHelper.login
 * with a LoginResultCallback. randomCode is static and shared by all instances; it is regenerated
 * in the constructor, after a wrong code and on every resume. onResume blanks all inputs and
 * refills the remembered account. navigateToTarget routes by navTarget, which initViews reads from
 * the "GO" key of PreferenceHelper.bundle.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.ClientInfo;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.PageRegistry;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.jj.activity.FundHomeActivity;
import com.fennovik.android.phone.request.RequestHelper;
import com.fennovik.android.phone.request.UserRequestHelper;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.prefs.TimedPreferences;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.protocol.data.SharedData;
import com.fennovik.common.util.StringUtils;

import custom.android.toast.MessageToast;

import java.util.Random;

/**
 * 交易登录界面。
 */
public class JYLoginActivity extends JYBaseActivity implements AdapterView.OnItemSelectedListener {
	
	/**
	 * Preference name and key from which initViews restores the spinner position.
	 */
	private final String accountPrefName = "PNAME_ACCOUNT_SELECTION";
	private final String accountKeyName = "KEY_ACCOUNT_SELECTION";
	/**
	 * Marks "nothing stored", so the resource default is used instead.
	 */
	private final int defaultSelection = -1;
	
	/**
	 * Names and values are parallel: the spinner shows names, and login sends the value at the
	 * same index; initViews replaces both from resources.
	 */
	private String[] accountTypeNames = new String[]{"资金账户","客户号"};
	private String[] accountTypeValues = new String[]{"Z", "C"};
	
	/** 输入框: 账户名。 */
	private EditText accountInput;
	
	/** 输入框: 账户密码。 */
	private EditText passwordInput;
	
	/** 选择框：账户类型*/
	Spinner accountSpinner;
	
	/** 输入框：验证码 */
	EditText verifyCodeInput;
	
	/** 输入框：验证码行 */
	private View verifyRow;

	/** 选择框：记住账户。 */
	private CheckBox rememberCheckBox;

	TextView randomCodeView;

	private static String randomCode;

	String pendingAccount = "";

	public JYLoginActivity() {
		generateRandomCode();
		pageId = 1001;
	}

	/**
	 * SharedData is reset before the user-info query so no earlier data is mixed into the new
	 * reply.
	 */
	private void requestAccountInfo() {
		SharedData.reset();
		showLoadingDialog(this);
		UserRequestHelper.queryUserInfo(new UserInfoCallback(this, this), ClientInfo.version,
				AppConfig.brokerCode, "1");
	}

	/**
	 * Seeded with the current time, and each digit is Math.abs(nextInt()) % 10; a draw of 1234567
	 * yields the digit 7, so the code is four such digits, e.g. "7305".
	 */
	private static void generateRandomCode() {
		Random random = new Random(System.currentTimeMillis());
		randomCode = "";
		for (int i = 0; i < 4; ++i) {
			// 0-9之间取四个随机数
			randomCode += Math.abs(random.nextInt()) % 10;
		}
	}

	/**
	 * 获取布局资源id
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_login_layout;
	}

	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		dialog.setCallback(new LoginCallback(this, dialog));
	}

	/**
	 * 标题视图初始化。
	 */
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("交易");
		if(null != rightButton){
			rightButton.setText(ResourceHelper.getString(R.string.base_mainnavbar_btn_login));
		}
	}

	/**
	 * 当布局内点击事件被通知时。
	 * @param v
	 * 触发点击事件的控件。
	 */
	@Override
	protected final void onLayoutClick(View v) {
		accountInput = (EditText) findViewById(R.id.jy_login_account_input);
		passwordInput = (EditText) findViewById(R.id.jy_login_password_input);

		// 检验输入是否合法
		boolean isInputValid = true;
		// Checks run in order account, password, code, and only the first failure is reported.
		if (StringUtils.isEmpty(accountInput.getText().toString())) {// 用户名为空
			isInputValid = false;
			accountInput.setFocusable(true);
			MessageToast.show(this, ResourceHelper.getString(R.string.jy_login_no_account));
		} else if (StringUtils.isEmpty(passwordInput.getText().toString())) {// 密码为空
			isInputValid = false;
			passwordInput.setFocusable(true);
			MessageToast.show(this, ResourceHelper.getString(R.string.jy_login_no_password));
		} else if (!verifyCodeInput.getText().toString().trim().equals(randomCodeView.getText().toString().trim())) {// 验证码错误
			isInputValid = false;
			verifyCodeInput.setText("");
			generateRandomCode();
			randomCodeView.setText(randomCode);
			MessageToast.show(this, ResourceHelper.getString(R.string.jy_login_random_error));
		}

		if (isInputValid) {
			// 记录是否需要记住账户。
			if (rememberCheckBox.isChecked()) {
				// With the box unchecked an empty string is stored, which onResume still writes
				// into the account field but without ticking the checkbox.
				TimedPreferences.put("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY", accountInput.getText().toString());
			} else {
				TimedPreferences.put("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY", "");
			}

			// 用户输入合法，发起服务器登录请求
			showLoadingDialog(this);
			// The spinner position indexes accountTypeValues, so the display and value arrays must
			// have matching order and length.
			String marketType = accountTypeValues[accountSpinner.getSelectedItemPosition()];
			String account = accountInput.getText().toString();
			String password = passwordInput.getText().toString();
			
			// The account and password are recorded before the request is sent.
			TradeAccount.setCurrentAccount(account,password);//记录当前账户密码
			//服务器请求
			RequestHelper.login(marketType,account,password,"",account, new LoginResultCallback(this, this));

			// 关闭软键盘
			hideKeyboard(verifyCodeInput);
		}
	}

	/**
	 * 视图初始化。
	 */
	@Override
	protected final void initViews() {
		super.initViews();
		// The "GO" value decides where goBack and navigateToTarget go.
		navTarget = PreferenceHelper.bundle.getInt("GO");
		
		//初始化选择框
		accountTypeNames = ResourceHelper.getStringArray(R.array.jy_account_type_display);
		accountTypeValues = ResourceHelper.getStringArray(R.array.jy_account_type_values);
		
		accountSpinner = (Spinner)this.findViewById(R.id.jy_login_account_spinner);
		ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, accountTypeNames);
		accountSpinner.setAdapter(accountAdapter);
		accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setOnItemSelectedListener(this);
		// The resource default must be a numeric string, otherwise Integer.parseInt throws
		// NumberFormatException.
		int defaultValue = Integer.parseInt(ResourceHelper.getString(R.string.jy_account_type_default));
		// A stored value of -1, or no stored value, falls back to the resource default; anything
		// else is used as the position.
		int selection = (Integer)TimedPreferences.get(accountPrefName, accountKeyName, defaultSelection);
		if(defaultSelection == selection) {
			accountSpinner.setSelection(defaultValue, true);
		} else {
			accountSpinner.setSelection(selection,true);
		}

		accountInput = (EditText) findViewById(R.id.jy_login_account_input);
		passwordInput = (EditText) findViewById(R.id.jy_login_password_input);
		
		randomCodeView = (TextView) this.findViewById(R.id.randomview);
		verifyCodeInput = (EditText) this.findViewById(R.id.verifyInput);
		if (null != randomCodeView) {
			// 载入验证码
			randomCodeView.setText(randomCode);
		}
		verifyRow = findViewById(R.id.verify_row);
		
		rememberCheckBox = (CheckBox) this.findViewById(R.id.jy_login_remember_account_check);
		rememberCheckBox.setChecked(true);
	}

	/**
	 * 导航返回事件回调。
	 */
	@Override
	public final void goBack() {
		// Target 5401 always uses plain back. Without a login it goes to page 10. After login, a
		// "GO" of 1000 is reset to 0 and JYHomeActivity is opened; otherwise this activity is
		// popped.
		if (5401 == navTarget) {
			super.goBack();
		} else if (!TradeAccount.isLoggedIn()) {
			navigateTo(10, null, true);
		} else {
			super.goBack();
			if (1000 == PreferenceHelper.bundle.getInt("GO")) {
				PreferenceHelper.bundle.putInt("GO", 0);
				KActivityMgr.openActivity(this.getCurrentActivity(), JYHomeActivity.class);
			} else {
				KActivityMgr.popActivity(this);
			}
		}
	}
	
	@Override
	protected final void onLayoutReady() {
		String[] tabTitle = {
			"最近浏览",
			"涨跌排行",
			"综合排名",
			"资讯中心"
		};
		int[] tabIcon = {
						R.drawable.base_main_tab_home, 
						R.drawable.base_main_tab_market2,
						R.drawable.base_main_tab_market,
						R.drawable.base_main_tab_message
		};
		WatchlistConfig instance = WatchlistConfig.getInstance();
		instance.setItems(tabTitle, tabIcon);
	}
	
	@Override
	protected final void initData() {
		//do nothing
	}
	/**
	 * 跳转到指定页面
	 */
	protected final void navigateToTarget() {
		// Targets 5401 and 2000 reset "GO" to -1 so the saved target is consumed once. Only the
		// 5401 and default branches dismiss loading, and the default goes to page 1020. A second
		// SettingsManager block then refreshes the PageRegistry.
		SettingsManager.begin();
		if(navTarget == 5401) {
			dismissLoading();
			PreferenceHelper.bundle.putInt("GO",-1);//取完结果，去掉缓存
			navigateTo(5401, PreferenceHelper.bundle, true);
		} else if(navTarget == 2000) {
			PreferenceHelper.bundle.putInt("GO",-1);//取完结果，去掉缓存
			KActivityMgr.openActivity(this.getCurrentActivity(), FundHomeActivity.class);
		} else {
			dismissLoading();
			navigateTo(1020, null, true);
		}
		SettingsManager.end();

		SettingsManager.begin();
		PageRegistry p = PageRegistry.getInstance();
		View row = this.verifyRow;
		p.refresh();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		((TextView)v).setTextColor(Color.BLACK);
		int parentId = parent.getId();
		// Only the account spinner updates the label, which shows the chosen type name followed by
		// "：".
		if(accountSpinner.getId() == parentId){//选择框
			TextView textView = (TextView)findViewById(R.id.jy_login_account_name);
			if(null != textView) {
				String displayName = String.format("%s：", accountTypeNames[position]);
				textView.setText(displayName);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * The empty body means no login-state check happens on this page.
	 */
	@Override
	protected final void checkLoginState() {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//切换到交易模块前将密码等敏感信息清除。
		if(null != passwordInput){
			passwordInput.setText("");
		}
		if(null != accountInput){
			accountInput.setText("");
		}
		if(null != verifyCodeInput){
			verifyCodeInput.setText("");
		}
		if (null != randomCodeView) {
			generateRandomCode();
			randomCodeView.setText(randomCode);	
		}
		
		// 加载缓存中的帐号
		String tmpAccount = (String)TimedPreferences.get("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY", "1");
		if (null != tmpAccount && !tmpAccount.equals("1")) {
			if (!tmpAccount.equals("")) {
				rememberCheckBox.setChecked(true);
			}
			accountInput.setText(tmpAccount);
		}
		applyHomeFlag();
	}
	
	@Override
	protected final void applyHomeFlag() {
		
		// The flag is read, applied to the nav bar, then reset to false, so it affects only this
		// one resume.
		boolean isFromHomeToGHZH = PreferenceHelper.bundle.getBoolean("JY_FROM_HOME_TO_GHZH");
		if(isFromHomeToGHZH){
			setNavBarEnabled(false);
		}else {
			setNavBarEnabled(true);
		}
		PreferenceHelper.bundle.putBoolean("JY_FROM_HOME_TO_GHZH",false);
		super.applyHomeFlag();
	}
	
}
