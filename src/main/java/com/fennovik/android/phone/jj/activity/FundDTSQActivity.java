/*
 * Collects a fixed-investment application: fund code, amount, frequency, execution day, limit type
 * with its dates, count or total, and a theme. Listeners act on the activity through package-level
 * static helpers. queryFundInfo sends the fund-info request for DtsqFundInfoCallback, showFundInfo
 * fills name, company and risk, and setupDaySpinner swaps month days for weekdays. Start and end
 * dates are kept as button text, yyyyMMdd strings, ints and Date objects. setDefaultDates resets
 * them to today and ten years on. collectFields gathers the current choices into an eight-slot
 * array.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.FundRequests;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FixedInvestMsg;
import com.fennovik.common.protocol.fund.FundInfoMsg;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *  定投申请
 */
public class FundDTSQActivity extends FundBaseActivity {

	Spinner frequencySpinner;
	int frequencyIndex = 0;
	private String[] frequencyOptions = {"每月", "每周"};
	
	Spinner daySpinner;
	/**
	 * Month days run from 1 to 28, all of which exist in every month; position n is day n+1.
	 */
	String[] monthDayOptions = {"1号", "2号", "3号", "4号", "5号", "6号", "7号", "8号", "9号", "10号", "11号", "12号", "13号", "14号", "15号", "16号", 
			"17号", "18号", "19号", "20号", "21号", "22号", "23号", "24号", "25号", "26号", "27号", "28号"};
	
	/**
	 * Weekdays run Monday to Friday only; collectFields indexes this with the day spinner's
	 * position when selectionType is 1.
	 */
	String[] weekdayOptions = {"星期一", "星期二", "星期三", "星期四", "星期五"};
	
	String[] currentOptions;
	
	Spinner limitSpinner;
	int limitIndex = 0;
	/**
	 * Positions 0, 1 and 2 match the limitType cases in collectFields: date range, count and total
	 * amount.
	 */
	private String[] limitOptions = {"日期区间", "期满次数", "期满金额"};
	
	Spinner themeSpinner;
	String[] themeOptions = {"幸福养老", "子女教育", "家庭置业", "孝敬父母", "我爱我车"};
	
	// tx submit
	// ============================
	FundInfoMsg submitRequest;
	FixedInvestMsg queryRequest;
	
	EditText codeInput;
	EditText nameInput;
	EditText companyInput;
	EditText riskInput;
	EditText amountInput;
	
	EditText dateView;
	EditText countInput;
	EditText totalAmountInput;
	
	LinearLayout layoutDay;
	LinearLayout layoutWeekday;
	LinearLayout layoutStartDate;
	LinearLayout layoutEndDate;
	
	// ui listener
	// ============================
	private Button startDateButton;
	private Button endDateButton;
	private Button submitButton;
	
	// callbacks
	// ============================
	DtsqFundInfoCallback fundInfoCallback;
	
	
	DtsqApplyCallback applyCallback;

	
	// other data and params
	// ============================
	String fundCode;
	boolean busy = false;
	boolean submitted = false;
	
	public FundDTSQActivity() {
		super();
		
		this.fundInfoCallback = new DtsqFundInfoCallback(this, this);
		this.applyCallback = new DtsqApplyCallback(this, this);
		
		pageId = 2027;
		setNavBarEnabled(false);
	}
	
	/**
	 * Clears every text field and fundCode and sets each spinner back to its first entry; the
	 * dates are left as they are. Each view must already be found, including daySpinner, which
	 * only setupDaySpinner assigns.
	 */
	static void clearInputs(FundDTSQActivity activity) {
		activity.codeInput.setText("");
		activity.nameInput.setText("");
		activity.companyInput.setText("");
		activity.amountInput.setText("");
		activity.countInput.setText("");
		activity.totalAmountInput.setText("");
		activity.riskInput.setText("");
		activity.fundCode = "";
		activity.frequencySpinner.setSelection(0, true);
		activity.limitSpinner.setSelection(0, true);
		activity.themeSpinner.setSelection(0, true);
		activity.daySpinner.setSelection(0, true);
	}
	
	static void updateDatePicker(FundDTSQActivity activity, int year, int month, int day) {
		// The dialog only exists once onCreateDialog has built it, so before that this call does
		// nothing.
		if (activity.datePicker != null) {
			activity.datePicker.updateDate(year, month, day);
		}
	}
	
	static void showFundInfo(FundDTSQActivity activity, AProtocol base) {
		// Throws ClassCastException if the reply is not a FundInfoMsg, and needs at least one
		// entry in riskLevels; only the first is shown.
		FundInfoMsg info = (FundInfoMsg) base;
		activity.nameInput.setText(info.fundName);
		activity.companyInput.setText(info.companyName);
		activity.riskInput.setText(info.riskLevels[0]);
	}
	
	// 按定投频率切换执行日期的选项: 0 每月, 1 每周
	static void setupDaySpinner(FundDTSQActivity activity, int frequency) {
		// The spinner is looked up again on every call and gets a new adapter and listener. A
		// frequency other than 0 or 1 leaves its options and listener as they were, so
		// collectFields must be given the same value.
		activity.daySpinner = (Spinner) activity.findViewById(R.id.spinner_lcgl_zybl_fjy_dtsq2);
		if (frequency == 0) {
			ArrayAdapter<String> dAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.monthDayOptions);
			activity.daySpinner.setAdapter(dAdapter);
			dAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.daySpinner.setOnItemSelectedListener(new DtsqMonthDayListener(activity));
		} else if (frequency == 1) {
			ArrayAdapter<String> dAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.weekdayOptions);
			activity.daySpinner.setAdapter(dAdapter);
			dAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.daySpinner.setOnItemSelectedListener(new DtsqWeekdayListener(activity));
		}
	}
	
	static void applyStartDate(FundDTSQActivity activity, int year, int month, int day) {
		// A static wrapper, callable from other classes in the package, around the private
		// updateStartDate.
		activity.updateStartDate(year, month, day);
	}
	
	static void queryFundInfo(FundDTSQActivity activity) {
		// The request uses the current session date range and fundCode, and the reply comes to
		// fundInfoCallback under "fund_dtsq".
		showLoading(activity);
		FundRequests.queryFundInfo(TradeSession.getBeginDate(), activity.fundCode, "0",
				TradeSession.getEndDate(), "255", activity.fundInfoCallback, "fund_dtsq");
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.jj_lcgl_zybl_fjy1894_dtsq;
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("定投申请");
		if (rightButton2 != null) {
			rightButton2.setVisibility(View.GONE);
		}
	}
	
    @Override
    protected final void initViews() {
    	super.initViews();
    	
    	this.codeInput = (EditText) this.findViewById(R.id.editbox_lcgl_zybl_fjy_dtsq1);
    	this.nameInput = (EditText) this.findViewById(R.id.editbox_lcgl_zybl_fjy_dtsq2);
    	this.companyInput = (EditText) this.findViewById(R.id.editbox_lcgl_zybl_fjy_dtsq3);
    	this.riskInput = (EditText) this.findViewById(R.id.editbox_lcgl_zybl_fjy_dtsq4);
    	this.amountInput = (EditText) this.findViewById(R.id.editbox_lcgl_zybl_fjy_dtsq7);
    	this.amountInput.addTextChangedListener(new AmountTextWatcher()); 
    	this.dateView = (EditText) this.findViewById(R.id.editbox_lcgl_zybl_fjy_dtsq10);
		this.submitButton = (Button) this.findViewById(R.id.btn_lcgl_zybl_fjy_dtsq1);
		this.totalAmountInput = (EditText) this.findViewById(R.id.editbox_lcgl_zybl_fjy_dtsq13);
		this.totalAmountInput.addTextChangedListener(new AmountTextWatcher());
		this.countInput = (EditText) this.findViewById(R.id.editbox_lcgl_zybl_fjy_dtsq12);
		
		this.layoutDay = (LinearLayout) this.findViewById(R.id.layout_lcgl_zybl_fjy_dtsq2);
		this.layoutWeekday = (LinearLayout) this.findViewById(R.id.layout_lcgl_zybl_fjy_dtsq3);
		this.layoutStartDate = (LinearLayout) this.findViewById(R.id.layout_lcgl_zybl_fjy_dtsq11);
		this.layoutEndDate = (LinearLayout) this.findViewById(R.id.layout_lcgl_zybl_fjy_dtsq12);
		
		// code listener
		this.codeInput.addTextChangedListener(new DtsqTextWatcher(this));
		this.codeInput.setKeyListener(new DtsqKeyListener(this));
		// button listener
		DtsqButtonListener buttonListener = new DtsqButtonListener(this);
		
		this.startDateButton = (Button)this.findViewById(R.id.btn_lcgl_zybl_fjy_dtsq2);
		startDateButton.setOnClickListener(buttonListener);
		this.endDateButton = (Button)this.findViewById(R.id.btn_lcgl_zybl_fjy_dtsq3);
		endDateButton.setOnClickListener(buttonListener);
		
		
		this.frequencySpinner = (Spinner)this.findViewById(R.id.spinner_lcgl_zybl_fjy_dtsq1);
		// 建立数据源
		ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.frequencyOptions);
		this.frequencySpinner.setAdapter(aAdapter);
		// 设置Adapter到 spinner
		aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// daySpinner gets no options here; it is only filled once setupDaySpinner is called with a
		// frequency.
		frequencySpinner.setOnItemSelectedListener(new DtsqFrequencyListener(this));
		frequencySpinner.setSelection(0, true);

		this.limitSpinner = (Spinner)this.findViewById(R.id.spinner_lcgl_zybl_fjy_dtsq5);
		ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.limitOptions);
		this.limitSpinner.setAdapter(mAdapter);
		mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		limitSpinner.setOnItemSelectedListener(new DtsqLimitListener(this));
		limitSpinner.setSelection(0, true);
		
		this.themeSpinner = (Spinner) this.findViewById(R.id.spinner_lcgl_zybl_fjy_dtsq4);
		ArrayAdapter<String> sAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.themeOptions);
		this.themeSpinner.setAdapter(sAdapter);
		sAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.themeSpinner.setOnItemSelectedListener(new DtsqThemeListener(this));
		this.themeSpinner.setSelection(0, true);
		
		this.submitButton = (Button) this.findViewById(R.id.btn_lcgl_zybl_fjy_dtsq1);
		DtsqSubmitListener submitListener = new DtsqSubmitListener(this);
		this.submitButton.setOnClickListener(submitListener);
		
		// This needs startDateButton, endDateButton and dateView, so it must run after they are
		// found above.
		setDefaultDates();
    }
    
    /**
     * setDefaultDates overwrites these in initViews and onResume. month is 1-based here, and
     * onCreateDialog turns it back into the 0-based month that DatePickerDialog expects.
     */
    int year = 2012, month = 2, day = 14;
    public boolean enabled = false;
    
    final void setDefaultDates() {
    	// Both Date fields start as today, so a failed parse below still leaves a usable value.
    	Calendar c = Calendar.getInstance();
    	startDate = endDate = c.getTime();
    	
    	year = c.get(Calendar.YEAR);
    	// Calendar months are 0-based, so one is added; a month index of 2 is stored as 3.
    	month = c.get(Calendar.MONTH) + 1;
    	day = c.get(Calendar.DAY_OF_MONTH);
    	// The end date is the same month and day ten years on. For day 29 of month 2,
    	// SimpleDateFormat is lenient by default, so endDate rolls to the next day while the
    	// button still shows 29.
    	updateEndDate(year + 10, month, day);
    	updateStartDate(year, month, day);
    	dateView.setText(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day));
    }
    
    Date startDate;
    Date endDate;
	String startDateText;
	String endDateText;
	private int startDateNumber;
	private int endDateNumber;
	
	/**
	 * Pads 1 to 9 with a leading zero, so month 3 and day 9 append "03" and "09"; values of 10 and
	 * above are appended as they are.
	 */
	private static String formatTwoDigits(int n) {
		return n < 10 ? "0" + n : "" + n;
	}
	
	/**
	 * Keeps four forms of the start date in step: unpadded button text, a yyyyMMdd string, its int
	 * value and a parsed Date. A failed parse is ignored and leaves startDate at its previous
	 * value.
	 */
	private void updateStartDate(int year, int month, int day) {
		this.startDateButton.setText(new StringBuilder().append(year).append("-").append(month)
				.append("-").append(day));
		this.startDateText = "" + year;
		this.startDateText += formatTwoDigits(month);
		this.startDateText += formatTwoDigits(day);
		this.startDateNumber = Integer.valueOf(startDateText);
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    	try {
    		this.startDate = dateFormat.parse(this.startDateText);
    	}
    	catch (Exception ex) {
    		/*ignore*/
    	}
	}
	
	/**
	 * Same four forms as updateStartDate, for the end date. Unlike that method it is
	 * package-visible, and setDefaultDates calls it with the year plus ten.
	 */
	final void updateEndDate(int year, int month, int day) {
		this.endDateButton.setText(new StringBuilder().append(year).append("-").append(month)
				.append("-").append(day));
		this.endDateText = "" + year;
		this.endDateText += formatTwoDigits(month);
		this.endDateText += formatTwoDigits(day);
		this.endDateNumber = Integer.valueOf(endDateText);
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    	try {
    		this.endDate = dateFormat.parse(this.endDateText);
    	}
    	catch (Exception ex) {
    		/*ignore*/
    	}
	}
	
	
    
    /**
     * Kept after creation so updateDatePicker can move the dialog's date. With managed dialogs,
     * Android calls onCreateDialog once per id and reuses the result.
     */
    DatePickerDialog datePicker;
    static final int DIALOG_DATEPICKER_ID = 0;
    
    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// The stored 1-based month is turned back to 0-based for DatePickerDialog; any other id
		// returns null.
		case DIALOG_DATEPICKER_ID:
			this.datePicker = new DatePickerDialog(this,
					this.dateSetListener, this.year, this.month - 1, this.day);
			dialog = this.datePicker;
			break;
		}
		return dialog;
	}
	
	/**
	 * A field initializer, so the listener holds this activity from construction, before
	 * onCreateDialog passes it to the dialog.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DtsqDateSetListener(this);
	
	/**
	 * Returns code, name, frequency, day, amount and limit type, then one or two limit values.
	 * base must be a FundInfoMsg. selectionType must match the options currently in daySpinner,
	 * because its position indexes monthDayOptions or weekdayOptions; any other value leaves slot
	 * 3 null. Example: weekly, third weekday, limitType 1 gives weekdayOptions[2] in slot 3 and
	 * the count text in slot 6, with slot 7 null.
	 */
	public final String[] collectFields(AProtocol base, int selectionType, int limitType) {
		String[] fields = new String[8];
		FundInfoMsg data = (FundInfoMsg)base;
		// + 基金代码, 基金名称
		fields[0] = data.fundCode;
		fields[1] = data.fundName;
		// + 定投频率 对应的值
		fields[2] = frequencyOptions[frequencySpinner.getSelectedItemPosition()];
		
		// + 定投时间 对应的值
		if (selectionType == 0) {
			fields[3] = monthDayOptions[daySpinner.getSelectedItemPosition()];
		}
		else if (selectionType == 1) {
			fields[3] = weekdayOptions[daySpinner.getSelectedItemPosition()];
		}
		
		// + 定投金额
		fields[4] = amountInput.getText().toString();
		// + 基金期数
		fields[5] = limitOptions[limitSpinner.getSelectedItemPosition()];
		
		// + 基金期数参数
		if (limitType == 0) {
			// Date-range values are read from the button text, so they are unpadded
			// year-month-day, not the yyyyMMdd strings.
			fields[6] = this.startDateButton.getText().toString();
			fields[7] = this.endDateButton.getText().toString();
		}
		else if (limitType == 1) {
			fields[6] = this.countInput.getText().toString();
		}
		else if (limitType == 2) {
			fields[6] = this.totalAmountInput.getText().toString();
		}
		return fields;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// Dates are reset to today and ten years on every time the screen returns, so a date
		// picked before a pause is replaced; this happens before super.onResume().
		setDefaultDates();
		super.onResume();
	}

}
