/*
 * Date-range screen for a deal query. Two buttons share a DateClickListener, and onCreateDialog
 * builds the DatePickerDialog for id 0. Each chosen date is shown on its button as year-month-day,
 * turned into yyyyMMdd text, an int and a Date, and saved to PreferenceHelper.bundle under
 * JY_CJCX_START_DATE or JY_CJCX_END_DATE. initViews and every onResume reset both dates to today.
 * The static helpers give listener classes access to the private start setter and the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Button;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JYCJCXActivity extends JYQueryActivity {

	DatePickerDialog datePicker;
	private Button startDateButton, endDateButton, searchButton;
	boolean dateChanged;
	boolean dateFilterOn;
	int startDateInt, endDateInt;
	Date startDateValue, endDateValue;
	private String startDateText, endDateText;
	/**
	 * These start values are replaced by initDefaultDates, which initViews calls; selectedMonth
	 * holds a 1-based month.
	 */
	int selectedYear = 2012;
	int selectedMonth = 2;
	int selectedDay = 14;
	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetHandler(this);

	public JYCJCXActivity() {
		super();
		pageId = 1050;
	}

	/**
	 * Adds one leading zero below 10: 7 gives "07" and 12 gives "12".
	 */
	private static String padTwoDigits(int day) {
		String date;
		if (day < 10)
			date = "0" + day;
		else
			date = day + "";
		return date;
	}

	/**
	 * Expects a 1-based month. The button shows unpadded parts, but the stored text is padded, so
	 * month 3 and day 5 appear as year-3-5 on the button and as year0305 in startDateText.
	 */
	private void setStartDate(int year, int monthOfYear, int dayOfMonth) {
		startDateButton.setText(new StringBuilder().append(year).append("-")
				.append(monthOfYear).append("-").append(dayOfMonth));
		startDateText = year + "";
		startDateText += padTwoDigits(monthOfYear);
		startDateText += padTwoDigits(dayOfMonth);
		// A yyyyMMdd number grows with the date, so larger values are later dates.
		startDateInt = Integer.valueOf(startDateText);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// If parsing fails, startDateValue keeps its previous value.
		try {
			startDateValue = format.parse(startDateText);
		} catch (Exception e) {
		}
		// Saved for the list screen, which compares this key with the end date and today.
		com.fennovik.android.phone.prefs.PreferenceHelper.bundle.putString(
				"JY_CJCX_START_DATE", startDateText);
	}

	/**
	 * Does nothing until onCreateDialog has built the dialog; DatePickerDialog.updateDate takes a
	 * 0-based month.
	 */
	static void updateDialogDate(JYCJCXActivity activity, int year, int monthOfYear, int dayOfMonth) {
		if (activity.datePicker != null) {
			activity.datePicker.updateDate(year, monthOfYear, dayOfMonth);
		}
	}

	/**
	 * Mirrors setStartDate for the end button, endDateText, endDateInt, endDateValue and the
	 * JY_CJCX_END_DATE key.
	 */
	final void setEndDate(int year, int monthOfYear, int dayOfMonth) {
		endDateButton.setText(new StringBuilder().append(year).append("-")
				.append(monthOfYear).append("-").append(dayOfMonth));
		endDateText = year + "";
		endDateText += padTwoDigits(monthOfYear);
		endDateText += padTwoDigits(dayOfMonth);
		endDateInt = Integer.valueOf(endDateText);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try {
			endDateValue = format.parse(endDateText);
		} catch (Exception e) {
		}
		com.fennovik.android.phone.prefs.PreferenceHelper.bundle.putString(
				"JY_CJCX_END_DATE", endDateText);
	}

	static void applyStartDate(JYCJCXActivity activity, int year, int monthOfYear, int dayOfMonth) {
		activity.setStartDate(year, monthOfYear, dayOfMonth);
	}

	/**
	 * Both Date fields are first set to now, then replaced by the parsed yyyyMMdd values at the
	 * start of the day; the end date is written before the start date.
	 */
	private void initDefaultDates() {
		Calendar calendar = Calendar.getInstance();
		endDateValue = startDateValue = calendar.getTime();
		selectedYear = calendar.get(Calendar.YEAR);
		selectedMonth = calendar.get(Calendar.MONTH) + 1;
		selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
		setEndDate(selectedYear, selectedMonth, selectedDay);
		setStartDate(selectedYear, selectedMonth, selectedDay);
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.jy_cjcx;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		menuTitle = "成交查询";
		toggleButton.setText(menuTitle + " \u25bc");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		searchButton = (Button) this.findViewById(com.fennovik.android.phone.R.id.jy_weituo_query_btn);
		searchButton.setOnClickListener(new SearchClickListener(this));
		DateClickListener dateClickListener = new DateClickListener(this);
		startDateButton = (Button) this
				.findViewById(com.fennovik.android.phone.R.id.jy_date_from_btn);
		startDateButton.setOnClickListener(dateClickListener);
		endDateButton = (Button) this
				.findViewById(com.fennovik.android.phone.R.id.jy_date_to_btn);
		endDateButton.setOnClickListener(dateClickListener);
		initDefaultDates();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			// The dialog takes a 0-based month, hence selectedMonth - 1; any other id returns
			// null.
			datePicker = new DatePickerDialog(this, dateSetListener,
					selectedYear, selectedMonth - 1, selectedDay);
			return datePicker;
		}
		return null;
	}

	@Override
	protected void onResume() {
		pageId = 1050;
		super.onResume();
		initTitleView();
		// Runs after initTitleView, so each resume resets any range picked earlier back to today.
		initDefaultDates();
	}

}
