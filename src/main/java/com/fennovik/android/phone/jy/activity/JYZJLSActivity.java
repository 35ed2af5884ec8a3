/*
 * Lists fund-flow history between a start and an end date. initViews wires two date buttons, a
 * query button and a table whose header can be clicked, then fills both dates with today. The
 * year, month and day fields are the working date. refreshQueryDate turns them into the start date
 * and refreshDisplayDate into the end date. Each date is stored as yyyy-MM-dd text for its button
 * and as a compact yyyyMMdd string with an int key. queryMode decides whether the back button
 * re-runs the query or returns from the result layout to the date layout. startQuery sends the
 * compact pair in a HistoryRequest.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.JYColumns;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.xml.LoadXML;
import com.fennovik.common.app.config.AppConfig_JY_User;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.net.option.RequestOption;
import com.fennovik.common.protocol.jy.HistoryRequest;
import com.fennovik.common.protocol.transfer.TransferRequest;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

import java.util.Calendar;
import java.util.Vector;

public class JYZJLSActivity extends JYQueryActivity {
    private Button startDateButton; // 开始日期
    private Button endDateButton; // 结束日期
    private Button queryButton; // 查询按钮
    HistoryRequest historyRequest;
    boolean isQuerying = false;
    RelativeLayout dateLayout;
    LinearLayout resultLayout;
    boolean canQuery = false;
    /**
     * Compared with equals in onBackClick and initTitleView. onResume resets it to "first",
     * onLayoutClick sets "reSearch", and going back out of "reSearch" sets "notfirst".
     */
    String queryMode = "first";

    public JYZJLSActivity() {
        super();
        // fieldCount sizes each data row and columnCount each colour row. Both arrays start with
        // zero rows and are handed to the adapter in initViews.
        fieldCount = 15;
        columnCount = 14;
        tableData = new String[0][fieldCount];
        tableColors = new int[0][columnCount];
        JYKeyId = 1060;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_query_zjls1;
    }

    @Override
    protected final void onBackClick(View v) {
        LoadXML.refreshJY();
        // In "reSearch" mode, back returns to the date layout and changes the mode to "notfirst".
        // In "click", "notfirst" or "first" mode it re-runs the query with the current dates. Any
        // other value only triggers the refresh above.
        if (queryMode.equals("reSearch")) {
            resultLayout.setVisibility(View.GONE);
            dateLayout.setVisibility(View.VISIBLE);
            initTitleView();
            queryMode = "notfirst";
            MessageToast.dismiss();
        } else {
            if (queryMode.equals("click") || queryMode.equals("notfirst")
                    || queryMode.equals("first")) {
                MessageToast.dismiss();
                startQuery(this);
            }
        }
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
        menuTitle = "资金流水";
        toggleButton.setText(menuTitle + " ▼");
        headerButton.setText(R.string.back);
        // Only this branch checks rightButton for null, so the "click" and "reSearch" branches
        // need it to exist. In "notfirst" mode the right button is left as it was.
        if (queryMode.equals("first") && rightButton != null) {
            rightButton.setText("退出");
        } else if (queryMode.equals("click")) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(R.string.cx);
        } else {
            if (queryMode.equals("reSearch")) {
                rightButton.setText(R.string.cx);
                rightButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected final void onLayoutClick(View v) {
        LoadXML.refreshJY();
        resultLayout.setVisibility(View.VISIBLE);
        dateLayout.setVisibility(View.GONE);
        queryMode = "reSearch";
        v.setVisibility(View.GONE);
        MessageToast.dismiss();
    }

    @Override
    protected final void initViews() {
        super.initViews();
        JYZJLSCommonListener commonListener = new JYZJLSCommonListener(this);
        JYZJLSSearchListener searchListener = new JYZJLSSearchListener(this);
        // Both date buttons share one listener; the query button has its own.
        startDateButton = (Button) findViewById(R.id.jyZJLS1_startDateButton);
        startDateButton.setOnClickListener(commonListener);
        endDateButton = (Button) findViewById(R.id.jyZJLS1_endDateButton);
        endDateButton.setOnClickListener(commonListener);
        queryButton = (Button) findViewById(R.id.jyZJLS1_queryButton);
        queryButton.setOnClickListener(searchListener);
        listView = (ScrollListView) findViewById(R.id.jyZJLS1_listview);
        // 可点击表头
        adapter = new JYSLVAdapter(this, JYColumns.fundFlowColumns(), tableData, tableColors,
                columnCount, new JYZJLSHeaderListener(this, (byte) 0));
        listView.setAdapter(adapter);
        // Must follow the findViewById calls, because refreshing the dates writes to
        // startDateButton and endDateButton.
        initDate();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Only id 0 builds a dialog; any other id returns null.
        switch (id) {
            case 0:
                // DatePickerDialog takes a zero-based month while the month field is 1-based, so
                // month 3 is passed as 2.
                datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month - 1, day);
                dialog = datePickerDialog;
                break;

            default:
        }
        return dialog;
    }

    /**
     * Stays null until dialog 0 is first created; updateDatePicker checks for that.
     */
    DatePickerDialog datePickerDialog;

    private DatePickerDialog.OnDateSetListener dateSetListener = new JYZJLSDateSetListener(this);

    /** The year. */
    int year = 2012;
    /** The month. */
    int month = 2;
    /** The day of month. */
    int day = 13;
    /**
     * Int form of the compact date: year Y, month 3, day 5 gives the digits Y0305, so a later date
     * always has a larger key.
     */
    int startDateKey;
    String startDate;

    int endDateKey;
    String endDate;
    /**
     * queryDateCompact and endDateCompact are the begin and end values that startQuery sends.
     */
    String queryDateCompact;
    String endDateCompact;

    // 设置起始日期
    final void refreshQueryDate() {
        // formatTwoDigits keeps month and day at two digits, so the compact form always has eight
        // characters when the year has four.
        queryDateCompact = String.valueOf(year) + formatTwoDigits(month)
                + formatTwoDigits(day);
        startDateKey = Integer.valueOf(queryDateCompact);

        startDate = String.valueOf(year) + String.valueOf("-") + formatTwoDigits(month)
                + String.valueOf("-") + formatTwoDigits(day);
        startDateButton.setText(startDate);

    }

    @Override
    protected void onPause() {
        MessageToast.dismiss();
        super.onPause();
    }

    @Override
    protected void onResume() {
        MessageToast.dismiss();
        // The layouts are looked up here rather than in initViews, so onBackClick and
        // onLayoutClick rely on a resume having happened. Each resume shows the result layout,
        // resets the mode to "first" and, after super.onResume, resets JYKeyId and both dates.
        dateLayout = (RelativeLayout) findViewById(R.id.jy_zjls1_relativeLayout_datetimeLayout);
        resultLayout = (LinearLayout) findViewById(R.id.jy_zjls1_linearLayout_resultLayout);
        resultLayout.setVisibility(View.VISIBLE);
        dateLayout.setVisibility(View.GONE);
        queryMode = "first";
        super.onResume();

        JYKeyId = 1060;
        initDate();
    }

    /**
     * Inits the date.
     */
    private void initDate() {
        // Calendar.MONTH is zero-based, hence the +1. Both the end date and the start date become
        // today, so the first query covers one day.
        Calendar dates = Calendar.getInstance();
        year = dates.get(Calendar.YEAR);
        month = dates.get(Calendar.MONTH) + 1;
        day = dates.get(Calendar.DAY_OF_MONTH);
        refreshDisplayDate();
        year = dates.get(Calendar.YEAR);
        month = dates.get(Calendar.MONTH) + 1;
        day = dates.get(Calendar.DAY_OF_MONTH);
        refreshQueryDate();
    }

    // 设置终止日期
    final void refreshDisplayDate() {
        endDate = String.valueOf(year) + String.valueOf("-") + formatTwoDigits(month)
                + String.valueOf("-") + formatTwoDigits(day);
        endDateButton.setText(endDate);
        endDateCompact = String.valueOf(year) + formatTwoDigits(month)
                + formatTwoDigits(day);
        endDateKey = Integer.valueOf(endDateCompact);
    }

    /**
     * 判断是否为闰年.
     * 
     * @param year
     *            the year
     * @return true, if is leap year
     */
    private static boolean isLeapYear(int year) {
        // Gregorian rule: 2000 is a leap year and 1900 is not.
        return ((year % 400 == 0) || ((year % 4 == 0 && year % 100 != 0)));
    }

    /** The Constant day. */
    static short[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31,
            31, 30, 31, 30, 31 };
    /** The day in leap month. */
    static short[] daysInLeapMonth = { 31, 29, 31, 30, 31, 30, 31, 31,
            30, 31, 30, 31 };

    /**
     * 格式化日期.
     * 
     * @param digit
     *            the digit
     * @return the string
     */
    private static String formatTwoDigits(int digit) {
        // Pads only values below 10: 7 gives "07" and 12 gives "12".
        return digit < 10 ? ("0" + digit) : ("" + digit);
    }

    /**
     * 计算两个日期（yyyy-MM-dd）之间的天数，包含首尾两天.
     */
    static int daysBetween(String beginDate, String endDate) {
        // Expects two yyyy-MM-dd strings with begin not after end; a non-numeric part throws
        // NumberFormatException. Month numbers are 1-based, so begin[1] - 1 indexes the start
        // month and begin[1] + i indexes the months after it.
        int i = 0;
        String[] beginParts = splitString(beginDate, "-");
        String[] endParts = splitString(endDate, "-");
        short[] begin = { Short.parseShort(beginParts[0]), Short.parseShort(beginParts[1]),
                Short.parseShort(beginParts[2]) };
        short[] end = { Short.parseShort(endParts[0]), Short.parseShort(endParts[1]),
                Short.parseShort(endParts[2]) };
        int days;
        // Same month: 5 to 9 gives 9 - 5 + 1 = 5 days.
        if (begin[0] == end[0] && begin[1] == end[1]) {
            days = end[2] - begin[2] + 1;
        } else if (begin[0] == end[0]) {
            // In this branch the end year equals the start year, so either year decides leap days.
            boolean leap = isLeapYear(end[0]);
            short beginMonthDays = leap ? daysInLeapMonth[begin[1] - 1] : daysInMonth[begin[1] - 1];
            int middleDays = 0;
            for (; i < end[1] - begin[1] - 1; i++) {
                middleDays += leap ? daysInLeapMonth[begin[1] + i] : daysInMonth[begin[1] + i];
            }
            days = beginMonthDays - begin[2] + 1 + end[2] + middleDays;
        } else {
            // Different years: the total is whole years in between, plus the months after the
            // start month, plus the months of the end year before the end month, plus the rest of
            // the start month and the end day. From day 31 of month 12 to day 1 of month 1 of the
            // next year, the three loops add 0 and the result is 31 - 31 + 1 + 1 = 2.
            int middleDays = 0;
            for (int k = 0; k < end[0] - begin[0] - 1; k++) {
                middleDays += isLeapYear(begin[0] + k + 1) ? 366 : 365;
            }
            for (int k = 0; k < 12 - begin[1]; k++) {
                middleDays += isLeapYear(begin[0]) ? daysInLeapMonth[begin[1] + k] : daysInMonth[begin[1] + k];
            }
            for (int k = 0; k < end[1] - 1; k++) {
                middleDays += isLeapYear(end[0]) ? daysInLeapMonth[k] : daysInMonth[k];
            }
            short beginMonthDays;
            if (isLeapYear(begin[0])) {
                beginMonthDays = daysInLeapMonth[begin[1] - 1];
            } else {
                beginMonthDays = daysInMonth[begin[1] - 1];
            }
            System.out.println(beginMonthDays - begin[2] + end[2] + 1 + middleDays);
            days = beginMonthDays - begin[2] + end[2] + 1 + middleDays;
        }
        return days;
    }

    static void updateDatePicker(JYZJLSActivity activity, int year, int month, int day) {
        // Does nothing until the dialog exists. month is passed through unchanged, so callers must
        // supply the zero-based month that DatePickerDialog uses.
        if (activity.datePickerDialog != null) {
            activity.datePickerDialog.updateDate(year, month, day);
        }
    }

    /**
     * 分离字串.
     * 
     * @param line
     *            the line
     * @param delim
     *            the delim
     * @return the string[]
     */
    static String[] splitString(String line, String delim) {
        // Splits on every occurrence of delim and keeps empty pieces between adjacent delimiters,
        // but drops a trailing empty piece. "a-b-c" gives three parts, "a--b" gives "a", "" and
        // "b", "a-" gives only "a", and an empty line gives no parts.
        String res = null;
        Vector words = new Vector();
        int start = 0;
        int end = line.indexOf(delim);

        while ((end <= line.length() - 1) && (end != -1)) {
            res = line.substring(start, end);
            words.addElement(res);
            start = end + delim.length();
            end = line.indexOf(delim, start);
        }

        if (start < line.length()) {
            res = line.substring(start);
            words.addElement(res);
        }

        String[] ret = new String[words.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (String) words.elementAt(i);
        }

        return ret;
    }

    static void startQuery(JYZJLSActivity activity) {
        // Shows the loading state, then sends type "Z" with the activity's compact start and end
        // dates, extField "0" and the stored user, account type, house and hexin codes. The reply
        // goes to a JYZJLSQueryListener built with the activity in both arguments.
        showLoading(activity);
        String userCode = AppConfig_JY_User.getUserCode();
        String beginDate = activity.queryDateCompact;
        String endDate = activity.endDateCompact;
        String accoantTypeToQuery = AppConfig_JY_User.queryAccountType();
        String houseCode = AppConfig_JY_User.getHouseCode();
        String hexinCode = AppConfig_JY_User.getHexinCode();
        JYZJLSQueryListener listener = new JYZJLSQueryListener(activity, activity);
        ConnectMode connectMode = ConnectMode.normal;
        HistoryRequest historyRequest = new HistoryRequest("jy_zjls");
        historyRequest.queryType = "Z";
        historyRequest.userCode = userCode;
        historyRequest.beginDate = beginDate;
        historyRequest.endDate = endDate;
        historyRequest.extField = "0";
        historyRequest.accountType = accoantTypeToQuery;
        historyRequest.houseCode = houseCode;
        historyRequest.hexinCode = hexinCode;
        RequestOption option = RequestOption.of(8);
        TransferRequest tr = new TransferRequest("jy_zjls", connectMode, historyRequest, option, false, listener);
        RequestDispatcher.getInstance().send(tr);
    }

}
