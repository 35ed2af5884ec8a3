/*
 * Credit-account login screen that validates input against a locally generated four-digit code
 * before sending the trade login. initViews fills the account-type spinner from resource arrays
 * and reads the navigation target from PreferenceHelper.bundle "GO". onLayoutClick checks the
 * inputs, stores the account name, writes account info and sends TradeRequests.login with a
 * LoginRequestCallback. onResume clears the fields, makes a new code and refills the last saved
 * account name from TimedPreferences. onLoginSuccess routes to a page chosen by that navigation
 * target, and goBack sends users who are not logged in to page 10.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.PageRegistry;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.jj.activity.FundHomeActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.request.UserRequests;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.android.phone.settings.SettingsValues;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.prefs.TimedPreferences;
import com.fennovik.common.data.account.Account;
import com.fennovik.common.protocol.base.SessionState;
import com.fennovik.common.util.StringUtils;

import custom.android.toast.MessageToast;

import java.util.Random;

/**
 * 信用业务登录页面
 */
public class JY_RZRQ_LoginActivity extends JYBaseActivity implements AdapterView.OnItemSelectedListener {	
	private EditText accountInput;
	private EditText passwordInput;
	TextView captchaView;
	EditText captchaInput;
	/** 验证码 */
	private static String captchaCode;
	private Spinner accountSpinner;
	/**
	 * Replaced in initViews by resource arrays; names and codes are parallel, so one spinner
	 * position indexes both.
	 */
	private String[] accountTypeNames = new String[] { "信用资金账户" };
	private String[] accountTypeCodes = new String[] { "Z" };
	private View captchaRow;
	

	String pendingKey = "";	

	/**
	 * 构造函数
	 */
	public JY_RZRQ_LoginActivity() {
		// Runs before any view exists so captchaCode is non-null when initViews copies it into
		// captchaView.
		generateCaptcha();
		pageId = 1229;
	}

	private void requestUserInfo() {
		// Session state is reset before the loading indicator and the user-info request, so the
		// request starts from a fresh session.
		SessionState.reset();
		showLoading(this);
		UserRequests.requestUserInfo(new UserInfoCallback(this, this), AppConfig.channel,
				SettingsValues.userCode, "1");
	}

	/**
	 * Builds four decimal digits, each from abs(nextInt()) % 10; for example, nextInt() returning
	 * -27 gives 27 % 10 = 7. Seeding with the current time means two calls in the same millisecond
	 * produce the same code.
	 */
	private static void generateCaptcha() {
		Random rand = new Random(System.currentTimeMillis());
		int i = 0, length = 4;
		captchaCode = "";
		while (i < length) {
			captchaCode += (Math.abs(rand.nextInt())) % 10;// 取绝对值后取余，获得一个非负的伪随机数
			i++;
		} // while
	} // generateCaptcha()

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_login;
	}

	@Override
	protected final void onDialogPrepared( SelectionDialog dialog ) {
		dialog.setSelectListener(new DialogSelectListener( this, dialog) );
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("交易");
		if (null != rightButton)
			rightButton.setText(ResourceHelper
					.getString(R.string.app_title_view_more_btntxt));

	}

	@Override
	protected final void onLayoutClick(View v) {
		// Fields are looked up again on each click; the checks run in order (empty account, empty
		// password, wrong code) and only the first failure shows a toast.
		accountInput = (EditText) findViewById(R.id.account_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		boolean valid = true;
		if (StringUtils.isEmpty(accountInput.getText().toString())) {
			accountInput.setFocusable(true);
			MessageToast.show(this, ResourceHelper
					.getString(R.string.yingyebu_login_account_input_empty));
			valid = false;
		} else if (StringUtils.isEmpty(passwordInput.getText().toString())) {
			passwordInput.setFocusable(true);
			MessageToast.show(this, ResourceHelper
					.getString(R.string.app_login_password_input_empty));
			valid = false;
		} else if (!captchaInput.getText().toString().trim().equals(captchaView
						.getText().toString().trim())) {
			// A wrong entry clears the input and shows a new code, so each failed attempt needs a
			// fresh code.
			captchaInput.setText("");
			generateCaptcha();
			captchaView.setText(captchaCode);
			MessageToast.show(this, ResourceHelper
					.getString(R.string.app_login_captcha_input_error));
			valid = false;
		}
		if (valid) {
			/*将登录输入框中的用户名保存起来*/
			TimedPreferences.put("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY" , accountInput.getText().toString());
			
			showLoading(this);
			
			// Position indexes accountTypeCodes, so the names and codes arrays must keep the same
			// order and length.
			String tmpAccountType = accountTypeCodes[accountSpinner.getSelectedItemPosition()];
			String tmpLoginID = accountInput.getText().toString();
			String tmpPassword = passwordInput.getText().toString();
			
			Account.writeAccountInfo(tmpLoginID, tmpPassword);
			
			// The login ID is passed twice, once as the login ID and again in the fifth argument.
			TradeRequests.login(tmpAccountType, tmpLoginID, tmpPassword, "", tmpLoginID,
					new LoginRequestCallback(this, this));

			hideKeyboard(captchaInput);
		} // if
	} // onLayoutClick()

	@Override
	protected final void initViews() {
		super.initViews();
		// Read once here; onLoginSuccess branches on it (5401, 2000 or anything else).
		navTarget = PreferenceHelper.bundle.getInt("GO");
		
		accountTypeNames = ResourceHelper
				.getStringArray(R.array.JY_RZRQ_ACCOUNT_TYPES);
		accountTypeCodes = ResourceHelper
				.getStringArray(R.array.JY_RZRQ_ACCOUNT_TYPESValue);

		// 初始化下拉列表
		accountSpinner = (Spinner) findViewById(R.id.account_spinner);
		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, accountTypeNames);
		accountSpinner.setAdapter(adapter);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setOnItemSelectedListener(this);
		// Index 1 needs the resource array to hold at least two entries.
		accountSpinner.setSelection(1, true);

		accountInput = (EditText) findViewById(R.id.account_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		captchaView = (TextView) findViewById(R.id.captchaView);
		captchaInput = (EditText) findViewById(R.id.captcha_edit);

		if (null != captchaView)
			captchaView.setText(captchaCode);
		captchaRow = findViewById(R.id.captchaRow);
	}

	@Override
	public final void goBack() {
		// Not logged in: leave through page 10 rather than the normal back handling.
		if (!Account.isLoggedIn()) {

			navigateTo(10, null, true);
			
		} else {
			super.goBack();
			// A "GO" value of 1000 is consumed (reset to 0) and opens JYHomeActivity; any other
			// value just finishes this page.
			if (1000 == PreferenceHelper.bundle.getInt("GO")) {
				PreferenceHelper.bundle.putInt("GO", 0);
				KActivityMgr.gotoActivity(
						JY_RZRQ_LoginActivity.this
								.getCurrentActivity(),
						JYHomeActivity.class);
			} else {
				KActivityMgr.finishActivity(this);
			}
		}

	}

	@Override
	protected final void onLayoutReady() {
		// Labels and icons are parallel arrays of four bottom-bar entries.
		String[] labels = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		
		int[] icons = { R.drawable.bottom_bar_recent, R.drawable.base_main_tab_market2, R.drawable.bottom_bar_rank, R.drawable.bottom_bar_news };

		WatchlistConfig.getInstance().setItems(labels, icons);
	}

	/**
	 * Left empty, so this page runs no login check of its own.
	 */
	@Override
	protected final void checkLoginState() {
	}
	
	/**
	 * 5401 resets "GO" to -1 and navigates to 5401 with the bundle; 2000 resets "GO" and opens
	 * FundHomeActivity without dismissing the loading view here; any other target dismisses it and
	 * navigates to 1000. Settings are then loaded and saved again, and the page registry is reset.
	 */
	protected final void onLoginSuccess(){
		SettingsManager.saveSettings();
		
		if ( navTarget == 5401 ) {
			this.dismissLoading();
			PreferenceHelper.bundle.putInt("GO", -1);
			navigateTo(5401,
					PreferenceHelper.bundle, true);
		} else if ( 2000 == navTarget) {
			PreferenceHelper.bundle.putInt("GO", -1);
			KActivityMgr.gotoActivity(
					JY_RZRQ_LoginActivity.this
							.getCurrentActivity(),
					FundHomeActivity.class);
		} else {
			this.dismissLoading();
			navigateTo(1000, PreferenceHelper.bundle, true);
		}
		SettingsManager.loadSettings();
		SettingsManager.saveSettings();

		PageRegistry.getInstance().reset();
	}

	@Override
	public void onItemSelected(AdapterView arg0, View arg1, int position,
			long arg3) {

		System.out.println("parentID:" + arg0.getId());

		((TextView) arg1).setTextColor(Color.BLACK);
		int parentID = arg0.getId();
		if (accountSpinner.getId() == parentID) {
			TextView out = (TextView) findViewById(R.id.accountTypeText);
			if (null != out) {
				out.setText(String.format("%s：", accountTypeNames[position]));
			}
		}// if

		System.out.println(String.format("position:%s,id:%s", position, arg3));

	}

	@Override
	public void onNothingSelected(AdapterView arg0) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 密码框设置为空
		if (null != passwordInput)
			passwordInput.setText("");
		if (null != accountInput)
			accountInput.setText("");
		if (null != captchaInput)
			captchaInput.setText("");
		if (null != captchaView) {
			generateCaptcha();
			captchaView.setText(captchaCode);
		}

		/*获得存储在本地的帐号，并显示到界面上*/
		String account = (String) TimedPreferences.get("JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY" , "1") ;
		
		if (account != null && !account.equals("1")) {
			accountInput.setText(account);
		}

		applyHomeFlag();
	}

	@Override
	protected final void applyHomeFlag() {
		// One-shot flag: true hides the nav bar for this resume, then it is reset so the next
		// resume shows it again.
		if (PreferenceHelper.bundle.getBoolean("JY_FROM_HOME_TO_GHZH"))
			setNavBarEnabled(false);
		else
			setNavBarEnabled(true);
		
		PreferenceHelper.bundle.putBoolean(
				"JY_FROM_HOME_TO_GHZH", false);

		super.applyHomeFlag();
	}


}
