/*
 * Collects a fund code and a dividend option for a dividend-mode change, then hands off to a
 * confirmation page. Listeners attached in initViews watch the code field. requestFundInfo sends a
 * fund-info query whose reply goes to requestCallback, and showFundInfo copies the fund name and
 * amount into the second and third inputs. When onLayoutClick runs with ready true,
 * saveConfirmInfo stores a seven-entry array under "RGINFO", and page 2017,
 * FundFHSZConfirmActivity, reads it back.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.FundRequests;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundDividendInfoProtocol;
import com.fennovik.common.protocol.fund.FundDividendSetProtocol;
import custom.android.toast.MessageToast;

public class FundFHSZActivity extends FundBaseActivity implements
		AdapterView.OnItemSelectedListener{
	private Button inputButton;
	private Button submitButton;
	private Spinner typeSpinner;
	private String[] dividendTypes = { "红利转让", "现金分红" };
	EditText codeInput;
	EditText valueInput;
	EditText noteInput;

	String fundCode;

	FundFHSZRequestCallback requestCallback = new FundFHSZRequestCallback(
			this, this);
	FundFHSZQueryCallback queryCallback = new FundFHSZQueryCallback(
			this, this);

	String[] infoFields;
	FundDividendSetProtocol inputInfo;
	FundDividendInfoProtocol dividendInfo;
	/**
	 * Marks that fund info is available for the current code. onLayoutClick moves on only when it
	 * is true, and onResume resets it.
	 */
	boolean ready = false;

	public FundFHSZActivity()
	{
		super();
		pageId = 2016;
		disableBottomBar();

	}

	// Maps the selected dividend option to the code sent with the request.
	static String toDividendModeCode(String type)
	{
		// Only the first label gives "0". Any other string, including "现金分红", gives "1", and a
		// null type throws NullPointerException.
		return type.equals("红利转让") ? "0" : "1";
	}

	static void showFundInfo(FundFHSZActivity activity, AProtocol response)
	{
		// The cast requires response to be a FundDividendInfoProtocol. valueInput receives the
		// fund name and noteInput the amount.
		FundDividendInfoProtocol info = (FundDividendInfoProtocol) response;
		activity.valueInput.setText(info.fundName);
		activity.noteInput.setText(info.fundAmount);
	}

	static void requestFundInfo(FundFHSZActivity activity)
	{
		showLoading(activity);
		// Reads the activity's fundCode, so that field must be set before the call. The reply goes
		// to requestCallback.
		FundRequests.queryFundInfo(TradeAccount.getFundAccount(), activity.fundCode, "0",
				TradeAccount.getPassword(), "255", activity.requestCallback, "fund_rg");
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.jj_fhsz_page;
	}

	/**
	 * Entries are 0 the title, 1 the code, 2 the name, 3 the amount, 4 the spinner label chosen at
	 * call time, 5 the remark, or "默认" when the remark is null or empty, and 6 "0". The
	 * confirmation page shows entries 0 to 5 and turns entry 4 back into a mode code.
	 */
	public final String[] buildDisplayFields(AProtocol response)
	{
		String fields[] = new String[7];
		FundDividendInfoProtocol info = (FundDividendInfoProtocol) response;

		fields[0] = "分红设置";
		fields[1] = info.fundCode;
		fields[2] = info.fundName;
		fields[3] = info.fundAmount;
		fields[4] = dividendTypes[typeSpinner.getSelectedItemPosition()];
		if (null != info.remark && !info.remark.equals(""))
		{
			fields[5] = info.remark;
		}
		else
		{
			fields[5] = "默认";
		}
		fields[6] = "0";
		return fields;
	}

	@Override
	protected final void initTitleView()
	{
		super.initTitleView();

		titleText.setText("分红设置");

		if (rightButton2 != null)
		{
			rightButton2.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void onLayoutClick(View v)
	{
		// fundCode must be non-null here. The checks run in order: empty, then shorter than six
		// characters (for example "12345"), then ready. Only a code of six or more characters with
		// its info loaded moves on.
		if (fundCode.equals(""))
		{
			MessageToast.show(FundFHSZActivity.this, "请输入基金代码！");
		}
		else if (fundCode.toString().length() < 6)
		{
			MessageToast.show(FundFHSZActivity.this, "请输入正确的基金代码！");
		}
		else if (ready)
		{
			// The array is stored before navigating because the confirmation page loads it when it
			// builds its views.
			saveConfirmInfo(dividendInfo);

			navigateTo(2017, null, false);
		}
		else
		{
			MessageToast.show(FundFHSZActivity.this, "获得基金信息错误！");
		}
	}

	@Override
	protected final void initViews()
	{
		super.initViews();

		typeSpinner = (Spinner) findViewById(R.id.jj_fhsz_spinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, dividendTypes);
		typeSpinner.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setOnItemSelectedListener(new FundFHSZSpinnerListener(this));
		typeSpinner.setSelection(0, true);


		codeInput = (EditText) findViewById(R.id.jj_fhsz_code_edit);
		valueInput = (EditText) findViewById(R.id.jj_fhsz_ratio_edit);
		noteInput = (EditText) findViewById(R.id.jj_fhsz_note_edit);

		inputButton = (Button) findViewById(R.id.rgfy_clear_btn);
		inputButton.setOnClickListener(new FundFHSZResetListener(this, (byte) 0));

		submitButton = (Button) findViewById(R.id.jj_fhsz_next_btn);
		submitButton.setOnClickListener(new FundFHSZButtonListener(this));

		codeInput.addTextChangedListener(new FundFHSZTextWatcher(this, (byte) 0));
		codeInput.setKeyListener(new FundFHSZKeyListener(this));
	}

	/** 确认页读取的内容（见buildDisplayFields） */
	final void saveConfirmInfo(AProtocol response)
	{
		PreferenceHelper.data.putStringArray("RGINFO", buildDisplayFields(response));
	}

	final void clearInputs()
	{
		codeInput.setText("");
		valueInput.setText("");
		noteInput.setText("");
	}

	@Override
	protected void onResume()
	{
		// Coming back to the page empties all three fields and drops ready, so stale fund info
		// cannot be confirmed for a new code.
		clearInputs();
		ready = false;
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	public final void checkLogin()
	{
		super.checkLogin();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id)
	{
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}
}
