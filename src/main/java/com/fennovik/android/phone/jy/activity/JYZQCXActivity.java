/*
 * Queries new-stock records for a date range set either with two date buttons or with three preset
 * buttons that share one listener. JYKeyId records the preset: initViews marks the button whose
 * value matches it as selected. initDate always sets the end date to today. It sets the start date
 * to today, or to three months earlier only when JYKeyId is 1072. setStartDate and setEndDate keep
 * three forms of each date in step: yyyy-MM-dd text on the button, a compact yyyyMMdd string with
 * its int key, and a parsed Date. startQuery sends the compact pair through
 * JYRequest.queryNewStock.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.JYRequest;
import com.fennovik.android.phone.table.JYColumns;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.xml.LoadXML;
import com.fennovik.common.app.config.AppConfig_JY_User;
import com.fennovik.common.protocol.jy.NewStockRequest;

import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JYZQCXActivity extends JYQueryActivity {
    private Button startDateButton; // 开始日期
    private Button endDateButton; // 结束日期
    private Button queryButton; // 查询按钮

    Button todayButton;
    Button threeMonthButton;
    Button oneMonthButton;
    NewStockRequest request;
    boolean isQuerying = false;
    RelativeLayout dateLayout;
    LinearLayout resultLayout;
    boolean canQuery = false;
    /**
     * Compared with equals in onBackClick and initTitleView; onResume resets it to "first" and
     * onLayoutClick sets "reSearch".
     */
    String queryMode = "first";

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_query_zqcx;
    }

    public JYZQCXActivity() {
        super();
        fieldCount = 15;
        columnCount = 13;
        tableData = new String[0][fieldCount];
        tableColors = new int[0][columnCount];
        // The default preset is 1072, so the three-month start date applies unless a listener
        // changes it.
        JYKeyId = 1072;
    }

    @Override
    protected final void onBackClick(View v) {
        LoadXML.refreshJY();
        // In "reSearch" mode, back restores the date layout and sets "notfirst". In the other
        // three named modes it re-runs the query with the current compact dates.
        if (queryMode.equals("reSearch")) {
            resultLayout.setVisibility(View.GONE);
            dateLayout.setVisibility(View.VISIBLE);
            initTitleView();
            queryMode = "notfirst";
        } else {
            if (queryMode.equals("click") || queryMode.equals("notfirst")
                    || queryMode.equals("first")) {
                startQuery(this);
            }
        }
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
        menuTitle = "新股查询";
        toggleButton.setText(menuTitle + " ▼");
        headerButton.setText(R.string.back);
        // Only this branch checks rightButton for null; the "click" and "reSearch" branches need
        // it to exist.
        if (queryMode.equals("first") && rightButton != null) {
            rightButton.setText("退出");
        } else if (queryMode.equals("click")) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(R.string.cx);
        } else {
            if (queryMode.equals("reSearch")) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(R.string.cx);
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
    }

    /**
     * One instance serves all three preset buttons.
     */
    private View.OnClickListener clickListener3 = new JYZQCXTabClickListener(this);

    @Override
    protected final void initViews() {
        super.initViews();

        todayButton = (Button) findViewById(R.id.jy_zqcx_bedate_today);
        // Only the button whose value equals JYKeyId starts selected; with the constructor value
        // 1072 that is threeMonthButton.
        if (JYKeyId == 1070)
            todayButton.setSelected(true);
        todayButton.setOnClickListener(clickListener3);

        threeMonthButton = (Button) findViewById(R.id.jy_zqcx_bedate_threemonth);
        if (JYKeyId == 1072)
            threeMonthButton.setSelected(true);
        threeMonthButton.setOnClickListener(clickListener3);

        oneMonthButton = (Button) findViewById(R.id.jy_zqcx_bedate_onemonth);
        if (JYKeyId == 1073)
            oneMonthButton.setSelected(true);

        oneMonthButton.setOnClickListener(clickListener3);

        JYZQCXCommonListener commonListener = new JYZQCXCommonListener(this);
        JYZQCXSearchListener searchListener = new JYZQCXSearchListener(this);
        startDateButton = (Button) findViewById(R.id.jyZQCX_startDateButton);
        startDateButton.setOnClickListener(commonListener);
        endDateButton = (Button) findViewById(R.id.jyZQCX_endDateButton);
        endDateButton.setOnClickListener(commonListener);
        queryButton = (Button) findViewById(R.id.jyZQCX_queryButton);
        queryButton.setOnClickListener(searchListener);

        listView = (ScrollListView) findViewById(R.id.jyZQCX_listView);
        // 可点击表头
        adapter = new JYSLVAdapter(this, JYColumns.newStockColumns(), tableData, tableColors,
                columnCount, new JYZQCXHeaderListener(this, (byte) 0));
        listView.setAdapter(adapter);

        // Must follow the findViewById calls, because both date setters write to the date buttons.
        initDate();

    }

    @Override
    protected void onResume() {
        // Layouts are found here, so the back and layout clicks rely on a prior resume. JYKeyId is
        // reset to 1072 after super.onResume, so every resume returns to the three-month range
        // before initDate runs.
        dateLayout = (RelativeLayout) findViewById(R.id.zqcx_relativeLayout_datetimeLayout);
        resultLayout = (LinearLayout) findViewById(R.id.zqcx_linearLayout_resultLayout);
        resultLayout.setVisibility(View.VISIBLE);
        dateLayout.setVisibility(View.GONE);
        queryMode = "first";
        super.onResume();

        JYKeyId = 1072;
        initTitleView();
        initDate();
    }

    /**
     * Inits the date.
     */
    final void initDate() {
        // Both Date fields start as now and are then replaced by the setters' parsed values. The
        // start fields hold today only long enough to set the end date.
        Calendar dates = Calendar.getInstance();
        startDate = endDate = dates.getTime();
        startYear = dates.get(Calendar.YEAR);
        startMonth = dates.get(Calendar.MONTH) + 1;
        startDay = dates.get(Calendar.DAY_OF_MONTH);
        setEndDate(startYear, startMonth, startDay);
        if (JYKeyId == 1072)
            dates.add(Calendar.MONTH, -3);
        // These values stay as the start date, and onCreateDialog opens the picker on them.
        startYear = dates.get(Calendar.YEAR);
        startMonth = dates.get(Calendar.MONTH) + 1;
        startDay = dates.get(Calendar.DAY_OF_MONTH);
        setStartDate(startYear, startMonth, startDay);
    }

    int startDateKey;
    int endDateKey;
    Date startDate;
    Date endDate;

    DatePickerDialog datePickerDialog;
    private DatePickerDialog.OnDateSetListener dateSetListener = new JYZQCXDateSetListener(this);

    /**
     * 格式化日期.
     * 
     * @param digit
     *            the digit
     * @return the string
     */
    private static String formatTwoDigits(int digit) {
        return digit < 10 ? ("0" + digit) : ("" + digit);
    }

    int startYear = 2012, startMonth = 2, startDay = 15;

    /**
     * Builds the compact and dashed forms from the same padded month and day. If parsing fails,
     * startDate keeps its previous value.
     */
    private void setStartDate(int year, int month, int day) {
        startDateCompact = String.valueOf(year) + formatTwoDigits(month)
                + formatTwoDigits(day);
        startDateKey = Integer.valueOf(startDateCompact);

        startDateText = String.valueOf(year) + String.valueOf("-")
                + formatTwoDigits(month) + String.valueOf("-")
                + formatTwoDigits(day);
        startDateButton.setText(startDateText);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            startDate = sdf.parse(startDateCompact);
        } catch (Exception e) {
        }

        startDateButton.setText(startDateText);
    }

    /**
     * Same three forms as setStartDate, for the end date; endDate keeps its old value if parsing
     * fails.
     */
    final void setEndDate(int year, int month, int day) {
        endDateCompact = String.valueOf(year) + formatTwoDigits(month)
                + formatTwoDigits(day);
        endDateKey = Integer.valueOf(endDateCompact);

        endDateText = String.valueOf(year) + String.valueOf("-")
                + formatTwoDigits(month) + String.valueOf("-")
                + formatTwoDigits(day);
        endDateButton.setText(endDateText);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            endDate = sdf.parse(endDateCompact);
        } catch (Exception e) {
        }

    }

    private static short[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31,
            31, 30, 31, 30, 31 };
    private static short[] daysInLeapMonth = { 31, 29, 31, 30, 31, 30,
            31, 31, 30, 31, 30, 31 };

    private String startDateText;

    private String endDateText;

    /**
     * Sent as the begin date by startQuery; endDateCompact is sent as the end date.
     */
    String startDateCompact;

    String endDateCompact;

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0:
                datePickerDialog = new DatePickerDialog(this,
                        dateSetListener, startYear, startMonth - 1, startDay);
                dialog = datePickerDialog;
                break;
            default:
        }
        return dialog;
    }

    static void updateDatePicker(JYZQCXActivity activity, int year, int month, int day) {
        // Does nothing until dialog 0 has been created; month must already be zero-based.
        if (activity.datePickerDialog != null) {
            activity.datePickerDialog.updateDate(year, month, day);
        }
    }

    /**
     * These three helpers only change JYKeyId and return the new value; the dates stay as they are
     * until initDate runs again.
     */
    static int useThreeMonthKey(JYZQCXActivity activity) {
        activity.JYKeyId = 1072;
        return 1072;
    }

    /**
     * Lets the listener classes reach the private setStartDate.
     */
    static void applyStartDate(JYZQCXActivity activity, int year, int month, int day) {
        activity.setStartDate(year, month, day);
    }

    static int useOneMonthKey(JYZQCXActivity activity) {
        activity.JYKeyId = 1073;
        return 1073;
    }

    static int useTodayKey(JYZQCXActivity activity) {
        activity.JYKeyId = 1070;
        return 1070;
    }

    /**
     * Shows the loading state, then passes type "Z", the stored user code and account type, the
     * compact start and end dates and the hexin code, together with the fixed literal arguments.
     * The reply goes to a JYZQCXQueryListener under the name "jy_phcx".
     */
    static void startQuery(JYZQCXActivity activity) {
        showLoading(activity);
        String userCode = AppConfig_JY_User.getUserCode();
        String accoantTypeToQuery = AppConfig_JY_User.queryAccountType();
        String beginDate = activity.startDateCompact;
        String endDate = activity.endDateCompact;
        AppConfig_JY_User.getHouseCode();
        JYRequest.queryNewStock("Z", userCode, accoantTypeToQuery, "2", "0", "", beginDate, endDate, "",
                AppConfig_JY_User.getHexinCode(), "1", new JYZQCXQueryListener(activity, activity), "jy_phcx");
    }

}
