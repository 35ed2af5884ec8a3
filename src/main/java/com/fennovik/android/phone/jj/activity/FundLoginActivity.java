/*
 * Trade login page with an account, a password and a four-digit check code. initViews reads the
 * post-login target from the "GO" preference, loads account type labels and codes from resources
 * and shows the code. onLayoutClick validates the inputs in order, records the account and sends
 * TradeRequests.login with a FundLoginRequestCallback. navigateAfterLogin routes by that target,
 * and reconnect clears the session and queries user info again with FundLoginConnectCallback. The
 * check code is a static string shared by all instances and regenerated on construction, on resume
 * and after a wrong entry.
 */
package com.fennovik.android.phone.jj.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.ClientInfo;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.PageRegistry;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.UserRequestHelper;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.settings.AppSettings;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.prefs.TimedPreferences;
import com.fennovik.common.protocol.session.SessionInfo;
import com.fennovik.common.util.StringUtils;
import custom.android.toast.MessageToast;

import java.util.Random;

public class FundLoginActivity extends FundBaseActivity implements
		AdapterView.OnItemSelectedListener
{
	private Spinner accountTypeSpinner;
	/**
	 * These defaults are replaced in initViews by resource arrays. Labels and codes must stay
	 * index-aligned, because one spinner position picks from both.
	 */
	private String[] accountTypes = { "资金账户", "客户号" };
	private String[] accountTypeCodes = { "Z", "C" };
	private EditText accountInput;
	private EditText passwordInput;
	private View loadingView;
	TextView randomCodeView;
	EditText codeInput;
	/**
	 * Static, so a new instance overwrites it. The check in onLayoutClick compares against the
	 * text already shown in randomCodeView, not against this field.
	 */
	private static String randomCode;
	/** 登录后去哪一页（进入时的"GO"） */
	int FJJ_REQURST_FLAG;
	{
		// Runs before the constructor body, which generates a code again.
		generateRandomCode();
	}

	public FundLoginActivity()
	{
		super();
		generateRandomCode();
		pageId = 2028;
	}

	static void reconnect(FundLoginActivity activity)
	{
		SessionInfo.clear();
		showLoadingDialog(activity);
		UserRequestHelper.queryUserInfo(new FundLoginConnectCallback(activity, activity),
				ClientInfo.clientType, AppSettings.channelCode, "1");
	}

	private static void generateRandomCode()
	{
		// Seeded with the current time in milliseconds. Each of four steps appends the absolute
		// value of a random int modulo 10, so draws giving 3, 0, 7, 1 produce "3071".
		Random random = new Random(System.currentTimeMillis());
		randomCode = "";
		for (int i = 0; i < 4; i++)
			randomCode += Math.abs(random.nextInt()) % 10;
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.fund_login_page;
	}

	@Override
	protected final void initTitleView()
	{
		super.initTitleView();
		titleText.setText("交易");

		if (rightButton2 != null)
		{
			rightButton2.setText(ResourceHelper.getString(R.string.pageId_login));
		}
	}

	@Override
	protected final void onLayoutClick(View v)
	{
		accountInput = (EditText) findViewById(R.id.account_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		boolean flag = false;
		if (StringUtils.isEmpty(accountInput.getText().toString()))
		{
			accountInput.setFocusable(true);
			MessageToast.show(FundLoginActivity.this,
					ResourceHelper.getString(R.string.accountIsNull));
			return;
		}
		else if (StringUtils.isEmpty(passwordInput.getText().toString()))
		{
			passwordInput.setFocusable(true);
			MessageToast.show(FundLoginActivity.this,
					ResourceHelper.getString(R.string.passwordIsNull));
			return;
		}
		else if (!codeInput.getText().toString().trim()
				.equals(randomCodeView.getText().toString().trim()))
		{
			codeInput.setText("");
			generateRandomCode();
			randomCodeView.setText(randomCode);
			MessageToast.show(FundLoginActivity.this,
					ResourceHelper.getString(R.string.checkCodeErr));
		}
		else
		{
			flag = true;
		}
		if (flag)
		{
			String accountText = accountInput.getText().toString();
			// The entered account is saved so that onResume can fill it in next time.
			TimedPreferences.put("JY_LOGIN_ACCOUNT_PNAME",
					"JY_LOGIN_ACCOUNT_KEY", accountText);

			showLoadingDialog(this);
			// The spinner position picks the code at the same index, so position 1 takes the
			// second entry of account_spiner_chooser_code.
			String accountType = accountTypeCodes[accountTypeSpinner
					.getSelectedItemPosition()];
			String account = accountInput.getText().toString();
			String password = passwordInput.getText().toString();
			TradeAccount.setAccount(account, password);
			TradeRequests.login(accountType, account,
					password, "", account, new FundLoginRequestCallback(this,
							this));
			hideKeyboard(codeInput);
		}
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		FJJ_REQURST_FLAG = PreferenceHelper.data.getInt("GO");

		accountTypes = ResourceHelper.getStringArray(R.array.account_spiner_chooser);
		accountTypeCodes = ResourceHelper.getStringArray(R.array.account_spiner_chooser_code);
		accountTypeSpinner = (Spinner) findViewById(R.id.account_type);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, accountTypes);
		accountTypeSpinner.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountTypeSpinner.setOnItemSelectedListener(this);
		accountTypeSpinner.setSelection(1, true);
		accountInput = (EditText) findViewById(R.id.account_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		randomCodeView = (TextView) findViewById(R.id.code_show);
		codeInput = (EditText) findViewById(R.id.code_input);
		if (randomCodeView != null)
		{
			randomCodeView.setText(randomCode);
		}
		loadingView = findViewById(R.id.login_loading_prompt);
	}

	@Override
	protected final void clearCache()
	{

	}

	@Override
	public final void checkLogin()
	{
		// Without a login, page 10 opens and the base check is skipped.
		if (!TradeAccount.isLoggedIn())
		{
			navigateTo(10, null, true);
			return;
		}

		super.checkLogin();
	}

	/**
	 * Routing by target: 5401 goes back, resets "GO" to -1 and opens page 5401 with the stored
	 * data. 2000 resets "GO" and switches to FundHomeActivity. Any other value goes back and opens
	 * page 1000 without resetting "GO".
	 */
	protected final void navigateAfterLogin()
	{
		SettingsManager.save();

		if (FJJ_REQURST_FLAG == 5401)
		{

			goBack();
			PreferenceHelper.data.putInt("GO", -1);
			navigateTo(5401, PreferenceHelper.data, true);
		}
		else if (FJJ_REQURST_FLAG == 2000)
		{
			PreferenceHelper.data.putInt("GO", -1);
			KActivityMgr.switchActivity(this.getActivity(),
					FundHomeActivity.class);
		}
		else
		{
			goBack();
			navigateTo(1000, PreferenceHelper.data, true);
		}

		// After navigation starts, the settings are saved, reloaded and saved again, and then the
		// page registry is refreshed.
		SettingsManager.load();
		SettingsManager.save();
		PageRegistry.getInstance().refresh();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id)
	{
		System.out.println("parentID:" + parent.getId());
		((TextView) view).setTextColor(Color.BLACK);
		int resId = parent.getId();
		if (accountTypeSpinner.getId() == resId)
		{
			TextView textView = (TextView) findViewById(R.id.account_name);
			if (textView != null)
			{
				// The label shows the chosen type followed by a full-width colon, so a label 客户号
				// becomes "客户号：".
				textView.setText(String.format("%s：", accountTypes[position]));
			}
		}
		System.out.println(String.format("position:%s,id:%s", position, id));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (passwordInput != null)
		{
			passwordInput.setText("");
		}
		if (accountInput != null)
		{
			accountInput.setText("");
		}
		if (codeInput != null)
		{
			codeInput.setText("");
		}
		if (randomCodeView != null)
		{
			generateRandomCode();
			randomCodeView.setText(randomCode);
		}
		// "1" is the default returned when nothing is stored, so only a saved account is filled
		// back in after the fields are cleared.
		String account = (String) TimedPreferences.get(
				"JY_LOGIN_ACCOUNT_PNAME", "JY_LOGIN_ACCOUNT_KEY", "1");
		if (account != null && !account.equals("1"))
		{
			accountInput.setText(account);
		}
	}
}
