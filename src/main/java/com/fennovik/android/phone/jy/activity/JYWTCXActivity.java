/*
 * Lets the user pick the date range for an entrust query. Two buttons open the same date dialog,
 * which is created as dialog id 0. Each chosen date is written three ways: as button text, as
 * yyyyMMdd text and a number, and as a Date. The yyyyMMdd text is also stored in
 * PreferenceHelper.bundle under JY_WTCX_START_DATE or JY_WTCX_END_DATE, where the result list page
 * reads it. setToday resets both dates to the current day on every initViews and onResume.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Button;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 交易 - 委托查询页面
 */
public class JYWTCXActivity extends JYQueryActivity {

	/** 起始日期 */
	private Button startDateButton;

	/** 结束日期 */
	private Button endDateButton;

	/** 查询按钮 */
	private Button queryButton;

	/**
	 * Numeric and Date forms of the chosen dates, derived from the yyyyMMdd text; for example the
	 * text 20120305 gives the number 20120305.
	 */
	int startDateNumber, endDateNumber;
	Date startDateValue, endDateValue;

	private String startDateText;

	private String endDateText;

	boolean initialized = false;

	public boolean dirty = false;

	// 要显示的YYYY-MM-DD格式日期
	int year = 2012;
	/**
	 * month is 1-based here; onCreateDialog subtracts one because DatePickerDialog takes a 0-based
	 * month.
	 */
	int month = 2;
	int day = 14;

	DatePickerDialog datePickerDialog;

	public JYWTCXActivity() {
		pageId = 1040;
	}

	/** 不足两位时前面补0 */
	private static String twoDigits(int i) {
		// Pads single digits only, so 3 gives "03" and 12 gives "12".
		if (i < 10)
			return "0" + i;
		else
			return i + "";
	}

	void updateStartDate(int year, int monthOfYear, int dayOfMonth) {
		// The button label is not zero-padded: month 3 and day 5 show as "Y-3-5", while the stored
		// text becomes "Y0305".
		startDateButton.setText(new StringBuilder().append(year).append("-").append(monthOfYear).append("-").append(dayOfMonth));

		startDateText = year + "";
		startDateText += twoDigits(monthOfYear);
		startDateText += twoDigits(dayOfMonth);
		// An eight-digit yyyyMMdd value fits in an int.
		startDateNumber = Integer.valueOf(startDateText+"");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// If parsing fails the exception is swallowed, so startDateValue keeps its previous value.
		try {
			startDateValue = sdf.parse(startDateText);
		} catch (Exception e) {
		}

		// The list page builds its query from this key, so it must be written on every change.
		PreferenceHelper.bundle.putString("JY_WTCX_START_DATE", startDateText);
	}

	/** 日期对话框已创建时，同步其显示的日期 */
	void updateDialogDate(int year, int monthOfYear, int dayOfMonth) {
		// The dialog exists only after onCreateDialog(0) has run; before that there is nothing to
		// sync.
		if (datePickerDialog != null) {
			datePickerDialog.updateDate(year, monthOfYear, dayOfMonth);
		}
	}

	final void updateEndDate(int year, int monthOfYear, int dayOfMonth) {
		endDateButton.setText(new StringBuilder().append(year).append("-").append(monthOfYear).append("-").append(dayOfMonth));

		endDateText = year + "";
		endDateText += twoDigits(monthOfYear);
		endDateText += twoDigits(dayOfMonth);
		endDateNumber = Integer.valueOf(endDateText+"");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			endDateValue = sdf.parse(endDateText);
		} catch (Exception e) {
		}

		PreferenceHelper.bundle.putString("JY_WTCX_END_DATE", endDateText);
	}

	private void setToday() {
		final Calendar c = Calendar.getInstance();// 获得当前时间
		// This is only a provisional value: the two update calls below replace both dates with
		// midnight of the parsed day.
		endDateValue = startDateValue = c.getTime();

		year = c.get(Calendar.YEAR); // 获取Calendar对象中的年
		// Calendar.MONTH is 0-based, so one is added to match the 1-based month used by the update
		// methods.
		month = c.get(Calendar.MONTH) + 1;// 获取Calendar对象中的月
		day = c.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天

		updateEndDate(year, month, day);
		updateStartDate(year, month, day);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_wtcx;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		menuTitle = "委托查询";
		toggleButton.setText(menuTitle + " ▼");
	}

	@Override
	protected final void initViews() {
		super.initViews();

		queryButton = (Button) findViewById(R.id.jy_weituo_query_btn);
		queryButton.setOnClickListener(new QueryButtonClickListener(this));

		DateButtonClickListener dateButtonClickListener = new DateButtonClickListener(this);
		startDateButton = (Button) findViewById(R.id.jy_date_from_btn);
		startDateButton.setOnClickListener(dateButtonClickListener);
		endDateButton = (Button) findViewById(R.id.jy_date_to_btn);
		endDateButton.setOnClickListener(dateButtonClickListener);

		// Must run after both buttons are bound, because the update methods set their text.
		setToday();
	}

	private DatePickerDialog.OnDateSetListener dateSetListener =
		new DateSetListener(this);

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {

		case 0: // 日期选择对话框
			// Converts the 1-based month field back to the 0-based month that the dialog expects.
			datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month - 1, day);
			return datePickerDialog;
		}
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		initTitleView();
		// Each resume resets both dates to today, so dates picked earlier are not kept.
		setToday();
	}
}
