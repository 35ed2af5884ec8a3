/*
 * Shows the results of the entrust query, either for today only or for a date range. The dates
 * come from the bundle keys that the query page fills. updateQueryMode picks today-only mode only
 * when both dates equal today. queryHistory sends the matching request with a QueryResultCallback,
 * and rebuilds the list adapter when the mode, and so the column set, changes. Each onResume
 * empties the list and queries again. The right-hand "重查" button goes back to the date page.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.KColumnDefaultValues;
import com.fennovik.android.phone.request.JYRequests;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.trade.account.TradeAccount;

import custom.android.toast.MessageToast;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 交易 - 委托查询结果列表，当日委托查询和按日期范围查询共用这一个界面
 */
public class JYWTCXListActivity extends JYQueryActivity {

    /** 起始日期 */
    private String startDate;
    /** 结束日期 */
    private String endDate;
    /** 范围查询 */
    boolean rangeQuery = true;

    public JYWTCXListActivity() {
        super();
        // Both tables have 17 columns and start with zero rows.
        cellColumnCount = 17;
        columnCount = 17;
        cellStrings = new String[0][cellColumnCount];
        cellInts = new int[0][columnCount];

        // onResume later overwrites this id with 1040.
        pageId = 1041;
    }

    /**
     * Builds today as yyyyMMdd and returns false only when start and end both equal it. For
     * example, with today 20120305, start and end both 20120305 give false, and any other pair
     * gives true. startDate must be non-null, or equals throws.
     */
    private boolean updateQueryMode(String startDate, String endDate) {
        final Calendar c = Calendar.getInstance();// 获得当前时间
        int year = c.get(Calendar.YEAR); // 获取Calendar对象中的年
        int month = c.get(Calendar.MONTH) + 1;// 获取Calendar对象中的月
        int day = c.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天

        // Zero-pads month and day so the result compares equal to the yyyyMMdd text stored by the
        // date page.
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(year));
        if (month >= 10)
            sb.append(String.valueOf("" + month));
        else
            sb.append(String.valueOf("0" + month));
        if (day >= 10)
            sb.append(String.valueOf("" + day));
        else
            sb.append(String.valueOf("0" + day));

        String todayDate = sb.toString();
        if (startDate.equals(endDate) && startDate.equals(todayDate)) {
            rangeQuery = false;
        } else {
            rangeQuery = true;
        }

        return rangeQuery;
    }

    /** 范围查询或单日查询 */
    final void queryHistory() {
        startDate = PreferenceHelper.bundle.getString("JY_WTCX_START_DATE");
        endDate = PreferenceHelper.bundle.getString("JY_WTCX_END_DATE");

        // Saves the previous mode so the adapter is rebuilt only when the mode actually changes.
        boolean wasRangeQuery = rangeQuery;
        updateQueryMode(startDate, endDate);
        if (wasRangeQuery != rangeQuery) {
            // Range and today-only results use different column definitions, so a mode switch
            // needs a new adapter.
            resultAdapter = new JYSLVAdapter(
                this,
                rangeQuery ? KColumnDefaultValues.getWtcxListRangeColumns() : KColumnDefaultValues.getWtcxListAllColumns(),
                cellStrings,
                cellInts,
                columnCount,
                null);
            resultListView.setAdapter(resultAdapter);
        }

        showLoading(this);

        // Both branches pass the same callback type; the parameter lists differ between the range
        // request and the today request.
        if (rangeQuery) {
            // 历史数据
            JYRequests.queryEntrustRange(
                TradeAccount.getAccountId(),
                TradeAccount.getPassword(),
                "1",
                startDate,
                endDate,
                0x03e8,
                new QueryResultCallback(this, this));
        } else {
            // 当日数据
            JYRequests.queryTodayEntrusts(
                "Z",
                TradeAccount.getAccountId(),
                TradeAccount.getPassword(),
                "2",
                "0",
                TradeAccount.getClientCode(),
                TradeAccount.getAccountType(),
                new QueryResultCallback(this, this),
                "jydrwtcx");
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_wtcx_list;
    }

    @Override
    protected final void initTitleView() {
        super.initTitleView();
        menuTitle = "委托查询";
        toggleButton.setText(menuTitle + " ▼");
        rightButton.setText("重查");
    }

    @Override
    protected final void onLayoutClick(View v) { // 重查按钮
        SettingsManager.onButtonClick();
        // Puts a marker in the bundle before returning to the query page, which has page id 1040.
        PreferenceHelper.bundle.putString("FROM_WTCXLIST_TO_WTCX", "FROM_WTCXLIST_TO_WTCX");
        // 返回[委托查询]页面
        navigateTo(1040, PreferenceHelper.bundle, true);
    }

    @Override
    protected final void initViews() {
        super.initViews();

        startDate = PreferenceHelper.bundle.getString("JY_WTCX_START_DATE");
        endDate = PreferenceHelper.bundle.getString("JY_WTCX_END_DATE");

        // The mode must be known before the first adapter is built, because it selects the
        // columns.
        updateQueryMode(startDate, endDate);

        resultListView = (ScrollListView) findViewById(R.id.jys_scrollListView);
        // The column layout is set here from the mode at creation. If queryHistory later
        // switches mode, it rebuilds the adapter with the matching columns.
        resultAdapter = new JYSLVAdapter(
            this,
            rangeQuery ? KColumnDefaultValues.getWtcxListRangeColumns() : KColumnDefaultValues.getWtcxListAllColumns(),
            cellStrings,
            cellInts,
            columnCount,
            null);
        resultListView.setAdapter(resultAdapter);

        // refreshTask is assigned by a field initializer, so it is already set when initViews
        // runs.
        refreshHelper.attach(resultListView, refreshTask);
        refreshHelper.init();
    }

    /** 重查 */
    private Runnable refreshTask = new RefreshRunnable(this);

    @Override
    protected void onPause() {
        MessageToast.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        MessageToast.cancel();
        super.onResume();

        // Reports the query page's id, 1040, while this list is shown.
        pageId = 1040;

        initTitleView();

        // Clears the old rows before re-querying, so stale results are not shown while the new
        // request is pending.
        resultListView.reset();

        resultAdapter.setData(new String[0][cellColumnCount], cellInts);
        resultAdapter.notifyDataSetInvalidated();

        queryHistory(); // 自动更新相关内容
    }
}
