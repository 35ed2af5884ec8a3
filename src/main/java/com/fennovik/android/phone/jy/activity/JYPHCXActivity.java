/*
 * Shows a new-stock query screen that fetches records for a chosen date range and shows them in a
 * scrolling table. initViews wires three tab buttons that set pageId (1070, 1072 or 1073), two
 * date buttons that open one shared DatePickerDialog, and a query button, then resets both dates
 * to today. The picked date goes to the start or end fields depending on whether startDateButton
 * is selected. The query button puts the range in order and sends startDateKey and endDateKey
 * through JYRequests. pageMode ("first", "click", "reSearch") decides how initTitleView sets up
 * the right button; onResume returns it to "first".
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.request.JYRequests;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.protocol.jy.JYQueryMsg;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JYPHCXActivity extends JYQueryActivity
{
	/**
	 * Same date as startDateKey in integer form, e.g. 20120305; it is swapped together with the
	 * key and Date in QueryListener.
	 */
	int startDateInt;

	int endDateInt;

	Date startDate;

	Date endDate;

	/**
	 * 日期对话框
	 */
	DatePickerDialog datePickerDialog;

	Button tabButtonFirst;

	Button tabButtonSecond;

	Button tabButtonThird;

	private Button startDateButton;

	private Button endDateButton;

	private Button queryButton;

	boolean hasSearched = false;

	boolean isFirstLoad = false;

	/**
	 * One of "first", "click" or "reSearch"; onLayoutClick sets "reSearch" and onResume sets
	 * "first".
	 */
	String pageMode = "first";

	RelativeLayout loadingLayout;

	LinearLayout contentLayout;

	/**
	 * 开始日期显示文本
	 */
	private String startDateText;

	/**
	 * 结束日期显示文本
	 */
	private String endDateText;

	String startDateKey;

	String endDateKey;

	JYQueryMsg queryMsg;

	private TabClickListener tabClickListener = new TabClickListener();

	/**
	 * The last picked date with a 1-based month; the dialog calls subtract 1 because
	 * DatePickerDialog months are 0-based.
	 */
	int selectedYear = 2012;

	int selectedMonth = 2;

	int selectedDay = 15;

	@Override
	protected final int getLayoutId()
	{
		return R.layout.jy_phcx;
	}

	public JYPHCXActivity()
	{
		// Matches the first tab, so initViews marks tabButtonFirst as selected.
		pageId = 1070;
		rowCount = 15;
		columnCount = 13;
		// The table starts with zero rows until results arrive through setData.
		cellStrings = new String[0][rowCount];
		cellInts = new int[0][columnCount];
	}

	@Override
	protected final void onLayoutClick(View v)
	{
		// Shows the content and hides the loading view, then switches to "reSearch" so the next
		// initTitleView resets the dates to today.
		SettingsManager.refresh();
		this.contentLayout.setVisibility(View.VISIBLE);
		this.loadingLayout.setVisibility(View.GONE);
		pageMode = "reSearch";
		v.setVisibility(View.GONE);
		MessageToast.cancel();
	}

	private static short[] DAYS_IN_MONTH =
	{ 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	private static short[] DAYS_IN_MONTH_LEAP =
	{ 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	private static String padTwoDigits(int value)
	{
		// Pads to two digits, so 3 gives "03" and 12 gives "12", which keeps the keys at a fixed
		// yyyyMMdd width.
		return (value < 10) ? "0" + value : "" + value;
	}

	/**
	 * 从外部更新datePickerDialog所显示的年月日
	 * @param year
	 * @param month
	 * @param day
	 */
	private void updateDatePickerDate(int year, final int month, int day)
	{
		if (datePickerDialog != null)
		{
			// Only acts after onCreateDialog has built the dialog; month must already be 0-based.
			datePickerDialog.updateDate(year, month, day);
		}
	}

	/**
	 * 设置起始日期
	 * @param year
	 * @param month
	 * @param day
	 */
	final void setStartDate(int year, int month, int day)
	{
		// For (2012, 3, 5) the key is "20120305", the int is 20120305 and the button shows
		// "2012-03-05"; the month must be 1-based here.
		startDateKey = (String.valueOf(year) + padTwoDigits(month) + padTwoDigits(day));
		startDateInt = Integer.valueOf(startDateKey);
		startDateText = (String.valueOf(year) + String.valueOf("-") + padTwoDigits(month)
				+ String.valueOf("-") + padTwoDigits(day));
		startDateButton.setText(startDateText);
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		try
		{
			// Parsing gives midnight of that day; if parsing fails, the empty catch leaves
			// startDate at its previous value.
			startDate = f.parse(startDateKey);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * 设置结束日期
	 * @param year
	 * @param month
	 * @param day
	 */
	final void setEndDate(int year, int month, int day)
	{
		// Mirrors setStartDate but for the end fields, e.g. (2012, 12, 1) gives "2012-12-01" and
		// key "20121201".
		endDateText = (String.valueOf(year) + String.valueOf("-") + padTwoDigits(month)
				+ String.valueOf("-") + padTwoDigits(day));
		endDateButton.setText(endDateText);
		endDateKey = (String.valueOf(year) + padTwoDigits(month) + padTwoDigits(day));
		endDateInt = Integer.valueOf(endDateKey);
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		try
		{
			endDate = f.parse(endDateKey);
		}
		catch (Exception e)
		{
		}
	}

	final void resetToToday()
	{
		//起止日期都重置为当前日期
		Calendar cal = Calendar.getInstance();
		// These time-of-day values are replaced by the midnight dates the setters parse, unless
		// parsing fails.
		endDate = cal.getTime();
		startDate = cal.getTime();
		selectedYear = cal.get(Calendar.YEAR);
		selectedMonth = cal.get(Calendar.MONTH) + 1;
		selectedDay = cal.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is 0-based, so 1 is added to match the setters' 1-based month.
		setEndDate(selectedYear, selectedMonth, selectedDay);
		selectedYear = cal.get(Calendar.YEAR);
		selectedMonth = cal.get(Calendar.MONTH) + 1;
		selectedDay = cal.get(Calendar.DAY_OF_MONTH);
		setStartDate(selectedYear, selectedMonth, selectedDay);
	}

	@Override
	protected final void initTitleView()
	{
		super.initTitleView();
		menuTitle = "新股查询";
		toggleButton.setText(menuTitle + " ▼");
		headerButton.setText(R.string.jy_phcx_title);
		// Only the "first" branch checks rightButton for null; the other two assume it exists.
		if (pageMode.equals("first") && rightButton != null)
		{
			rightButton.setText("退出");
		}
		else if (pageMode.equals("click"))
		{
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.kds_requery);
		}
		else if (pageMode.equals("reSearch"))
		{
			resetToToday();
			// Keeps a dialog that has already been built in step with the reset date, converting
			// back to a 0-based month.
			updateDatePickerDate(selectedYear, selectedMonth - 1, selectedDay);
			rightButton.setText(R.string.kds_requery);
			rightButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 日期选择按钮点击监听器 -- 响应 [开始日期][结束日期] 按钮点击
	 */
	private class DateButtonListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// 用开始日期按钮的选中状态记录本次选择的是哪个日期
			startDateButton.setSelected(v == startDateButton);
			// Android builds managed dialog 0 once through onCreateDialog and reuses it, so later
			// date changes must reach it through updateDatePickerDate.
			showDialog(0);
		}
	}

	/**
	 * 查询按钮的监听器
	 */
	private class QueryListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// If start is after end, the int, Date and key of each side are swapped so the request
			// gets an ordered range, e.g. start 20120310 and end 20120301 are sent as 20120301 to
			// 20120310.
			if (startDate.after(endDate))
			{
				//如果起始日期大于结束日期
				int alternate = endDateInt;
				endDateInt = startDateInt;
				startDateInt = alternate;
				Date alternateDate = endDate;
				endDate = startDate;
				startDate = alternateDate;
				String alternateKey = endDateKey;
				endDateKey = startDateKey;
				startDateKey = alternateKey;
			}
			sendRequestHolder();
		}
	}

	/**
	 * 发送查询
	 */
	private void sendRequestHolder()
	{
		// Shows the loading state before the asynchronous request; the callback receives this
		// activity to hand back the results.
		showLoading((Context) this);
		JYRequests.queryByDateRange("Z", TradeAccount.getAccount(), TradeAccount.getPassword(), "", "0", "",
				startDateKey, endDateKey, "0", TradeAccount.getBranch(), "0", new PhcxQueryCallback(this, this),
				"jy_phcx");
	}

	/**
	 * 设置日期控件
	 */
	private OnDateSetListener dateSetListener = new OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			// The selected state set by DateButtonListener tells which date this pick is for.
			if (startDateButton.isSelected())
			{
				selectedYear = year;
				selectedMonth = monthOfYear + 1;
				selectedDay = dayOfMonth;
				setStartDate(year, monthOfYear + 1, dayOfMonth);
			}
			else
			{
				selectedYear = year;
				selectedMonth = monthOfYear + 1;
				selectedDay = dayOfMonth;
				setEndDate(selectedYear, selectedMonth, selectedDay);
			}
		}
	};

	/**
	 * 创建日期选择对话框
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		switch (id)
		{
		case 0:
			// Opens on the last picked date; the month is converted to the 0-based form the dialog
			// expects.
			datePickerDialog = new DatePickerDialog(JYPHCXActivity.this, dateSetListener,
					selectedYear, selectedMonth - 1, selectedDay);
			dialog = datePickerDialog;
			break;
		}
		return dialog;
	}

	/**
	 * Tab按钮点击监听器 -- 响应Tab按钮点击
	 */
	private class TabClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Clears all three tabs so that only the clicked one stays selected; the new pageId
			// applies to later requests.
			tabButtonFirst.setSelected(false);
			tabButtonSecond.setSelected(false);
			tabButtonThird.setSelected(false);
			((Button) v).setSelected(true);
			if (v == tabButtonSecond)
			{
				pageId = 1072;
			}
			else if (v == tabButtonThird)
			{
				pageId = 1073;
			}
			else
			{
				pageId = 1070;
			}
		}
	}

	/**
	 * 查询结果列表的行点击监听器
	 */
	private class ResultRowListener implements android.widget.AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(android.widget.AdapterView<?> parent, View v, int position, long id)
		{
		}
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		tabButtonFirst = (Button) findViewById(R.id.button_mainTab12);
		// Marks the initial tab from pageId, which the constructor sets to 1070.
		if (pageId == 1070)
		{
			tabButtonFirst.setSelected(true);
		}
		tabButtonFirst.setOnClickListener(tabClickListener);
		tabButtonSecond = (Button) findViewById(R.id.button_mainTab13);
		if (pageId == 1072)
		{
			tabButtonSecond.setSelected(true);
		}
		tabButtonSecond.setOnClickListener(tabClickListener);
		tabButtonThird = (Button) findViewById(R.id.button_mainTab11);
		if (pageId == 1073)
		{
			tabButtonThird.setSelected(true);
		}
		tabButtonThird.setOnClickListener(tabClickListener);
		DateButtonListener dateButtonListener = new DateButtonListener();
		QueryListener queryListener = new QueryListener();
		startDateButton = (Button) findViewById(R.id.button_startDate);
		startDateButton.setOnClickListener(dateButtonListener);
		endDateButton = (Button) findViewById(R.id.button_endDate);
		endDateButton.setOnClickListener(dateButtonListener);
		queryButton = (Button) findViewById(R.id.button_query);
		queryButton.setOnClickListener(queryListener);
		resultListView = (ScrollListView) findViewById(R.id.listview_result);
		// The adapter is given the constructor's empty arrays; new rows come later through
		// setData.
		resultAdapter = new JYSLVAdapter(this, com.fennovik.android.phone.table.JYColumns.newStockColumns(), cellStrings, cellInts,
				columnCount, new ResultRowListener());
		resultListView.setAdapter(resultAdapter);
		resetToToday();
	}

	@Override
	protected void onResume()
	{
		// Looks up both layouts on each resume, before super.onResume, so onLayoutClick can use
		// them.
		this.loadingLayout = (RelativeLayout) findViewById(R.id.jy_rl_no_data_hint_view);
		this.contentLayout = (LinearLayout) findViewById(R.id.jy_layoutScrollViewTitle);
		contentLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		pageMode = "first";
		super.onResume();
		// Each resume resets both dates to today, so earlier picks are not kept.
		resetToToday();
		MessageToast.cancel();
	}
}
