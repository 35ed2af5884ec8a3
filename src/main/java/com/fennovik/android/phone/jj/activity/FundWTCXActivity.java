/*
 * Runs the date-range part of the fund order query screen. initViews wires the query button and
 * the start and end date buttons, and each date button opens the picker dialog that onCreateDialog
 * builds for id 0. saveStartDate and saveEndDate format a chosen date as yyyyMMdd, keep it as
 * text, as an int and as a Date, and store it under "JY_WTCX_START_DATE" or "JY_WTCX_END_DATE".
 * Both initViews and onResume call initDefaultDates, so each resume resets both dates to today.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.prefs.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *基金委托查询Activity
 */
public class FundWTCXActivity extends FundQueryActivity {
	
	public FundWTCXActivity(){
		pageId = 2020;
		setNavBarEnabled(false);
	}
	
	private Button startButton;
	private Button endButton;
	private Button queryButton;

	int startDate;
	int endDate;
	Date startDateValue;
	Date endDateValue;
	
	private String startDateText;
	private String endDateText;
	DatePickerDialog datePicker;
	boolean queryEnabled = false;
	public boolean loaded = false;
	/**
	 * These starting values are overwritten by initDefaultDates in initViews, so the picker opens
	 * on today's date.
	 */
	int year = 2012, month = 2, day = 14;

	private DatePickerDialog.OnDateSetListener dateSetListener = new WtcxDateSetListener(this);
	
	/**
	 * Pads only values below 10: 3 gives "03" and 12 gives "12".
	 */
	private static String formatTwoDigits(int number){
		String result = "";
		
		if (number < 10)
			result += ("0" + number);
		else
			result += number;

		return result;
	}
	
	/**
	 * Expects a 1-based month. The button shows the unpadded form, such as "-3-5" after the year,
	 * while the stored text pads it, such as "0305" after the year.
	 */
	void saveStartDate(int y, int m, int d){
		startButton.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d));
		
		startDateText = "";
		startDateText += y;
		startDateText += formatTwoDigits(m);
		startDateText += formatTwoDigits(d);
		
		// Eight digits fit in an int, so a four-digit year never overflows here.
		startDate = Integer.valueOf(startDateText);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			// A parse failure is swallowed, and startDateValue keeps its previous value.
			startDateValue = sdf.parse(startDateText);
		} catch (Exception e) {}
		
		PreferenceHelper.putString("JY_WTCX_START_DATE", startDateText);
	}

	/** 更新日期选择框的日期 */
	void updatePickerDate(int y, int m, int d){
		if (datePicker != null)
			datePicker.updateDate(y, m, d);
	}
	
	final void saveEndDate(int y, int m, int d){
		endButton.setText(new StringBuilder().append(y).append("-")
				.append(m).append("-").append(d));

		endDateText = "";
		endDateText += y;
		endDateText += formatTwoDigits(m);
		endDateText += formatTwoDigits(d);
		endDate = Integer.valueOf(endDateText);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			endDateValue = sdf.parse(endDateText);
		} catch (Exception e) {}
		
		PreferenceHelper.putString("JY_WTCX_END_DATE", endDateText);
	}
	
	private void initDefaultDates(){
		Calendar c = Calendar.getInstance();  
		startDateValue = endDateValue = c.getTime();
		year = c.get(Calendar.YEAR);
		// Calendar months are 0-based, so 1 is added. onCreateDialog subtracts it again for the
		// picker.
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		
		// Both ends are set to today, which also overwrites both stored preference values.
		saveEndDate(year, month, day);
		saveStartDate(year, month, day);
	}

	@Override
	protected int getLayoutId(){
		return R.layout.fund_wtcx;
	}

	@Override
	protected void initTitleView(){
		super.initTitleView();
		titleText.setText("基金委托查询");
		if (rightButton2 != null) 
			rightButton2.setVisibility(View.GONE);
	}

	@Override
	protected void initViews(){
		super.initViews();
		queryButton = (Button)this.findViewById(R.id.Button01);
		queryButton.setOnClickListener(new WtcxStartClickListener(this));
		WtcxDatePickClickListener datePickListener = new WtcxDatePickClickListener(this);
		startButton = (Button)this.findViewById(R.id.start_date);
		startButton.setOnClickListener(datePickListener);
		endButton = (Button)this.findViewById(R.id.end_date);
		endButton.setOnClickListener(datePickListener);
		
		initDefaultDates();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 yields a dialog, and any other id returns null.
		Dialog dialog = null;
		switch (id) {
		case 0:
			// The dialog is kept in datePicker so that updatePickerDate can move it later.
			datePicker = new DatePickerDialog(this, dateSetListener, year, month - 1, day);
			dialog = datePicker;
			break;
		}
		return dialog;
	}
	
	@Override
	protected void onResume() {
		// The base onResume runs first. The title and the default dates are then reapplied,
		// discarding any range picked before the pause.
		super.onResume();
		initTitleView();
		initDefaultDates();
	}
}
