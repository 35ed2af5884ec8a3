/*
 * Date-range form for the credit order query. Two buttons share one DatePickerDialog (dialog id
 * 0), and the picked date goes to the start or end field depending on which button has focus. Each
 * setter shows the date on its button and stores a yyyyMMdd string in the shared bundle keys
 * JY_WTCX_START_DATE and JY_WTCX_END_DATE, which JY_RZRQ_WTCXListActivity reads. initViews and
 * every onResume reset both dates to today.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 融资融券委托查询
 */
public class JY_RZRQ_WTCXActivity extends JYQueryActivity {

	/**
	 * Created in the constructor and handed to the dialog in onCreateDialog.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener;
	DatePickerDialog datePickerDialog;

	private Button startDateButton;
	private Button endDateButton;
	private Button queryButton;

	int startDateInt;
	int endDateInt;
	Date startDate;
	Date endDate;
	private String startDateStr;
	private String endDateStr;

	boolean historyMode = false;
	public boolean selected = false;
	/**
	 * Overwritten by initDefaultDates; defaultMonth is 1-based, hence the -1 when the dialog is
	 * built.
	 */
	int defaultYear = 2012;
	int defaultMonth = 2;
	int defaultDay = 14;

	/**
	 * 构造函数
	 */
	public JY_RZRQ_WTCXActivity() {
		dateSetListener = new DateSetListener( this );
		pageId = 1232;
		setNavBarEnabled(false);
	}

	/**
	 * DatePicker reports a 0-based month, so it is shifted to 1-based before reaching the setters;
	 * the start date is set only while startDateButton has focus, otherwise the end date.
	 */
	class DateSetListener implements DatePickerDialog.OnDateSetListener {
		JY_RZRQ_WTCXActivity activity;

		public DateSetListener(JY_RZRQ_WTCXActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
			if (activity.startDateButton.isFocused()) {
				activity.selected = true;
				activity.setStartDate(year, month + 1, dayOfMonth);
			} else {
				activity.selected = true;
				activity.setEndDate(year, month + 1, dayOfMonth);
			}
		}
	};

	/**
	 * Pads to two digits: 5 gives "05", 12 gives "12".
	 */
	private static String formatTwoDigits(int value) {
		if (value < 10) {
			return "0" + value;
		} else {
			return "" + value;
		}
	}

	private void setStartDate(int year, int month, int day) {
		// The button shows unpadded parts (month 3, day 7 gives "Y-3-7"), while the stored string
		// is padded ("Y0307").
		startDateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
		startDateStr = year + "" + formatTwoDigits(month) + formatTwoDigits(day);
		// An eight-digit yyyyMMdd value fits in an int.
		startDateInt = Integer.valueOf(startDateStr);
		SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMdd");
		try {
			// A parse failure is ignored and leaves the previous startDate in place.
			startDate = dfs.parse(startDateStr);
		} catch (Exception e) {
		}
		PreferenceHelper.bundle.putString("JY_WTCX_START_DATE", startDateStr);

	}

	/** 更新已创建的日期选择对话框 */
	void updateDialogDate(int year, int month, int day) {
		// Only a dialog already built by onCreateDialog is updated.
		if (datePickerDialog != null) {
			datePickerDialog.updateDate(year, month, day);
		}
	}

	final void setEndDate(int year, int month, int day) {
		endDateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
		endDateStr = year + "" + formatTwoDigits(month) + formatTwoDigits(day);
		endDateInt = Integer.valueOf(endDateStr);
		SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = dfs.parse(endDateStr);
		} catch (Exception e) {
		}
		PreferenceHelper.bundle.putString("JY_WTCX_END_DATE", endDateStr);

	}

	private void initDefaultDates() {
		Calendar cal = Calendar.getInstance();
		// Both Date fields start at now, and the end date is set before the start date, both to
		// today.
		startDate = endDate = cal.getTime();
		defaultYear = cal.get(Calendar.YEAR);
		defaultMonth = cal.get(Calendar.MONTH)+1;
		defaultDay = cal.get(Calendar.DAY_OF_MONTH);
		setEndDate(defaultYear, defaultMonth, defaultDay);
		setStartDate(defaultYear, defaultMonth, defaultDay);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_query_condition;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		menuTitle = "委托查询";
		toggleButton.setText(menuTitle + " \u25bc");
		if (null != rightButton)
			rightButton.setVisibility(View.GONE);

	}

	@Override
	protected final void initViews() {
		super.initViews();
		queryButton = (Button) findViewById(R.id.btnQueryButton);
		queryButton.setOnClickListener(new QueryClickListener(this));

		DateClickListener dateButtonListener = new DateClickListener(this);
		startDateButton = (Button) findViewById(R.id.StartDate);
		startDateButton.setOnClickListener(dateButtonListener);
		endDateButton = (Button) findViewById(R.id.EndDate);
		endDateButton.setOnClickListener(dateButtonListener);
		initDefaultDates();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			// Android creates a managed dialog once per id, so its initial date comes from the
			// defaults at first creation.
			datePickerDialog = new DatePickerDialog(this, dateSetListener, defaultYear, defaultMonth-1, defaultDay);
			dialog = datePickerDialog;
			break;

		default:
			dialog = null;
		}
		return dialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
		initTitleView();
		// Resetting on every resume discards dates picked before leaving the page.
		initDefaultDates();
	}

}
