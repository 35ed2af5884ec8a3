/*
 * Shows a market index intraday chart with pushed overlay data above a paged list of subject
 * change items for one trading day and one of four types. initView builds the chart for a
 * placeholder index (market 1, code "000001", type 2), the list and the refresh layout.
 * startRefreshData loads the first list page if needed, starts the minute-data request and the
 * Handler poll loop, and requests the index quote; stopRefreshData sets mStopped, cancels mMonitor
 * requests and removes queued poll messages. Picking a date or a type clears the list and requests
 * offset 0; a new date also restarts minute data. mCurrentDate is shared by the list, poll and
 * minute requests as a yyyyMMdd integer extra, and server responses can overwrite it.
 */
package com.velrodor.market.subject;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.market.push.PushData2;
import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.common.market.push.StockPushHelper;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.StyleRes;
import com.velrodor.market.capitalchart.SubjectTrendView;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.subject.adapter.MarketSubjectChangeAdapter;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.StockInfo2;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.BaseChart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 题材异动Fragment
 *
 */
public class MarketSubjectChangeFragment extends MarketBaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, Handler.Callback {
    /**
     * TAG_MINUTE and TAG_HQ label requests on mMonitor so they can be cancelled or updated;
     * TAG_SUBJECT_CHANGE is the Handler message that drives the poll loop.
     */
    private static final int TAG_MINUTE = 0;
    private static final int TAG_SUBJECT_CHANGE = 1;
    private static final int TAG_HQ = 2;

    private UPMarketUIStockTrendView mTrendView;
    private TextView mDateView;
    private TextView mWeekView;
    private TextView mTypeView;
    private UPEmptyView mEmptyView;

    private HistoryPopupWindow mTypePopupWindow;
    /**
     * Index 0 to 3 of the selected popup title; getSubjectType turns it into the request code, and
     * the default 0 selects the first title.
     */
    private int mTypePosition;

    private MarketSubjectChangeAdapter mAdapter;
    /**
     * Turns a millisecond time into an eight-digit year-month-day string, which is parsed to an
     * int for request extras, and parses response day numbers back into dates.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    /**
     * Millis of the day shown; 0 means no day is known yet, and requests then carry no date extra.
     */
    private long mCurrentDate;

    private MarketData mData;
    /**
     * Accumulated minute samples for chart slot 1; getStartNo reads its last sample to build the
     * next offset.
     */
    private List<SampleSet> mMinuteDataList;

    /**
     * Set only through instance(); it turns off pull-to-refresh and makes every startRefreshData
     * reload the first list page.
     */
    private boolean mDisableTouchEvent;
    private Handler mHandler;
    private MarketClient mMonitor;
    private boolean mStopped;
    /**
     * Bumped by refreshMinuteDate; a poll reply whose captured value differs belongs to an older
     * loop and is dropped.
     */
    private int mPollGeneration;

    /**
     * 获取题材异动Fragment
     *
     * @param disableTouchEvent 为true时禁用下拉刷新
     * @return 题材异动Fragment
     */
    public static MarketSubjectChangeFragment instance(boolean disableTouchEvent) {
        MarketSubjectChangeFragment fragment = new MarketSubjectChangeFragment();
        fragment.mDisableTouchEvent = disableTouchEvent;
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_subject_change_fragment;
    }

    @Override
    public void initView(View rootView) {
        final Context context = getContext();
        // Messages on this handler go to handleMessage, which runs one poll per TAG_SUBJECT_CHANGE
        // message.
        mHandler = new Handler(this);
        mMonitor = new MarketClient(context);

        // 大盘指数的trendView

        // 1. 设置和渲染
        mData = new MarketData();
        // Placeholder index used until refreshStockHq replaces mData with the quote header.
        mData.market = 1;
        mData.code = "000001";
        mData.type = 2;
        mTrendView = rootView.findViewById(MarketViewIds.up_market_subject_change_trend_view);
        mTrendView.setPaintFont(TypefaceUtil.getTypeface(context));
        mTrendView.setRenders(new SubjectTrendView(context, mTrendView, 1), new BaseChart[0]);
        mTrendView.setData(mData);
        // Render area is the full screen width, with height equal to the trend view height
        // dimension minus its bottom padding dimension.
        Rect rect = new Rect(0, 0, ScreenUtils.getScreenWidth(context), (getResources().getDimensionPixelSize(MarketDimens.up_market_subject_trend_view_height) - getResources().getDimensionPixelSize(MarketDimens.up_market_subject_trend_view_padding_bottom)));
        mTrendView.setRenderRect(0, rect);

        mDateView = rootView.findViewById(MarketViewIds.up_market_subject_change_date);
        mWeekView = rootView.findViewById(MarketViewIds.up_market_subject_change_week);
        mTypeView = rootView.findViewById(MarketViewIds.up_market_subject_change_type);

        rootView.findViewById(MarketViewIds.up_market_subject_change_date_content).setOnClickListener(this);
        mTypeView.setOnClickListener(this);

        mEmptyView = rootView.findViewById(MarketViewIds.up_market_subject_change_empty_view);

        UPRefreshLayout refreshLayout = rootView.findViewById(MarketViewIds.up_market_subject_change_refresh_layout);
        // Only pull-to-refresh is disabled; load more stays on.
        if (mDisableTouchEvent) {
            refreshLayout.setRefreshEnabled(false);
        }
        refreshLayout.setLoadMoreEnabled(true);
        setRefreshLayoutListener(refreshLayout);

        RecyclerView listView = rootView.findViewById(MarketViewIds.up_market_subject_change_list_view);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(mAdapter = new MarketSubjectChangeAdapter(context));

        // 设置日期显示
        Calendar now = Calendar.getInstance();
        // Shows today, but mCurrentDate stays 0 until a date is picked or a list response supplies
        // one.
        updateDateAndWeek(now);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_subject_change_date_content) {
            showDatePickerDialog();
        } else if (v.getId() == MarketViewIds.up_market_subject_change_type) {
            toggleTypePopupWindow();
        } else if (v.getId() == MarketViewIds.up_market_subject_change_shader_view) {
            dismissTypePopupWindow();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The DatePicker month is zero-based, as Calendar.set expects; the current time of day is
        // kept, so the comparison below is on full millis.
        calendar.set(year, month, dayOfMonth);
        if (mCurrentDate != calendar.getTimeInMillis()) {
            mCurrentDate = calendar.getTimeInMillis();

            // 更新日期显示
            updateDateAndWeek(calendar);

            // 重新请求
            if (mAdapter != null) {
                // Emptying the list makes later count checks see 0, so an empty or failed reply
                // shows the empty or error view.
                mAdapter.setDataList(null, 0);
            }
            startRefreshByOffset(0);

            // 重置分时图参数，刷新数据
            if (mMinuteDataList != null) {
                // An empty list makes getStartNo return 0 and isNewDay false, so minute data
                // reloads from the start for the new day.
                mMinuteDataList.clear();
            }
            refreshMinuteDate();
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        startRefreshByOffset(0);
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        // Offset is the current item count, so with pages of 20, a list holding 40 items requests
        // the page starting at 40.
        startRefreshByOffset(mAdapter.getItemCount());
    }

    @Override
    public void startRefreshData(int refreshMode) {
        // Skips the first page when items are already loaded, unless pull-to-refresh is off and
        // this is the only way to reload.
        if (mAdapter.getItemCount() == 0 || mDisableTouchEvent) {
            startRefreshByOffset(0);
        }

        // Cleared before refreshMinuteDate starts the poll loop, whose replies return early while
        // mStopped is true.
        mStopped = false;
        refreshMinuteDate();
        refreshStockHq();

    }

    @Override
    public void stopRefreshData() {
        mStopped = true;
        mMonitor.cancelRequests();
        // Removing queued poll messages ends the loop; a reply still in flight returns early
        // because mStopped is set.
        mHandler.removeMessages(TAG_SUBJECT_CHANGE);
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_stock_factor_tab_yd);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!isAdded()) {
            return true;
        }
        // Only one poll per loop is in flight, because the next message is queued only from the
        // reply; the captured generation stops an old loop's reply from starting a second chain.
        final int generation = mPollGeneration;
        StockSubscription ss = new StockSubscription(mData.market, "");
        try {
            // A formatting or parsing failure just leaves the date extra unset.
            if (mCurrentDate > 0) {
                ss.setExtra(Integer.parseInt(mFormat.format(mCurrentDate)));
            }
        } catch (Exception ignored) {
        }
        StockPushHelper.subscribeType3(getContext(), ss, new ResultCallback() {
            @Override
            public void onResult(PushData2 pushData2) {
                if (mStopped || generation != mPollGeneration) {
                    return;
                }

                // A failed reply leaves the chart as it is but still schedules the next poll.
                if (pushData2.isSuccess()) {
                    mTrendView.setCustomData(pushData2.getIndexes());
                }

                // 发送下一条请求
                mHandler.sendEmptyMessageDelayed(TAG_SUBJECT_CHANGE, 5000);
            }
        });
        return true;
    }

    private void initTypePopupWindow() {
        // Built on first toggle and again after each dismiss, since dismissTypePopupWindow clears
        // mTypePopupWindow.
        View contentView = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_subject_change_type_pop_view, null);
        contentView.findViewById(MarketViewIds.up_market_subject_change_shader_view).setOnClickListener(this);

        final TextView[] titleViews = {
                contentView.findViewById(MarketViewIds.up_market_subject_change_title_1),
                contentView.findViewById(MarketViewIds.up_market_subject_change_title_2),
                contentView.findViewById(MarketViewIds.up_market_subject_change_title_3),
                contentView.findViewById(MarketViewIds.up_market_subject_change_title_4)};
        final String[] typeNames = getResources().getStringArray(MarketResourceIds.up_market_subject_change_type_list);
        // The string array needs at least four entries, one per title view; each view's tag holds
        // its index for the click handler.
        for (int i = 0; i < titleViews.length; i++) {
            titleViews[i].setTag(i);
            titleViews[i].setText(typeNames[i]);
            titleViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    mTypeView.setText(typeNames[position]);
                    // Picking the current type only updates the label and closes the popup; a
                    // different type moves the selection, clears the list and reloads page 0
                    // without touching minute data.
                    if (mTypePosition != position) {
                        titleViews[mTypePosition].setSelected(false);
                        titleViews[position].setSelected(true);
                        mTypePosition = position;

                        mAdapter.setDataList(null, 0);
                        startRefreshByOffset(0);
                    }
                    dismissTypePopupWindow();
                }
            });
            if (i == mTypePosition) {
                titleViews[i].setSelected(true);
            }
        }
        int[] location = new int[2];
        mTypeView.getLocationOnScreen(location);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentView.findViewById(MarketViewIds.up_market_subject_change_content_view).getLayoutParams();
        // Centres the content under mTypeView: with the view at screen x 300, width 100 and
        // content width 200, the left margin is 300 + 50 - 100 = 250.
        lp.leftMargin = location[0] + mTypeView.getWidth() / 2 - lp.width / 2;

        mTypePopupWindow = new HistoryPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set with setOutsideTouchable so touches outside the content can
        // dismiss the window.
        mTypePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mTypePopupWindow.setOutsideTouchable(true);
        mTypePopupWindow.setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
        mTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, MarketDrawableRes.up_common_expand_arrow, 0);
            }
        });
    }

    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // Opens on the current day when none is known yet.
        if (mCurrentDate > 0) {
            calendar.setTime(new Date(mCurrentDate));
        }
        DatePickerDialog dialog = new DatePickerDialog(getContext(), StyleRes.UPCommonDatePickerDialogStyle, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The maximum is the last second of today, so future days cannot be picked.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.HOUR_OF_DAY, 23);
        maxDate.set(Calendar.MINUTE, 59);
        maxDate.set(Calendar.SECOND, 59);
        dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        dialog.show();
    }

    private void refreshMinuteDate() {
        // Bump the generation and remove any queued poll before posting a new one, so exactly one
        // poll chain runs.
        mPollGeneration++;
        mHandler.removeMessages(TAG_SUBJECT_CHANGE);
        mHandler.sendEmptyMessage(TAG_SUBJECT_CHANGE);

        // Drops any earlier minute request before issuing one for the new offset and day.
        mMonitor.cancelRequest(TAG_MINUTE);
        StockSubscription subscription = new StockSubscription(mData.market, mData.code);
        subscription.setOffset(getStartNo(mMinuteDataList));
        if (mCurrentDate > 0) {
            try {
                int date = Integer.parseInt(mFormat.format(new Date(mCurrentDate)));
                subscription.setExtra(date);
            } catch (NumberFormatException ignored) {
            }
        }
        mMonitor.requestMinuteData(TAG_MINUTE, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                if (!response.isSuccessful()) {
                    return;
                }

                // 切日了
                if (isNewDay(mMinuteDataList, response.getSectorItems())) {
                    try {
                        Date date = mFormat.parse(String.valueOf(response.getSectorItems().get(0).count));
                        mCurrentDate = date.getTime();

                        // 刷新题材异动数据
                        startRefreshByOffset(0);
                    } catch (ParseException ignored) {
                    }
                }

                // Old and new samples are merged, drawn in chart slot 1, and the new offset is
                // passed to mMonitor under TAG_MINUTE.
                mMinuteDataList = MarketDataUtils.mergeKlines(mMinuteDataList, response.getSectorItems(), 1);
                mTrendView.setMinuteDataAt(1, mMinuteDataList);
                mMonitor.updateStartNo(TAG_MINUTE, getStartNo(mMinuteDataList));
            }
        });
    }

    private void refreshStockHq() {
        StockSubscription subscription = new StockSubscription(mData.market, mData.code);
        subscription.setTypeAFlag(true);
        mMonitor.requestQuote(TAG_HQ, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.getFirstHeader() != null) {
                    mTrendView.setData(response.getFirstHeader());
                    // When the header's trade date changes, the stored minute data is drawn again;
                    // mData then becomes the header, and later requests use its market and code.
                    if (mData.tradeDate != response.getFirstHeader().tradeDate) {
                        mTrendView.setMinuteDataAt(1, mMinuteDataList);
                    }
                    mData = response.getFirstHeader();
                }
            }
        });
    }

    private boolean isNewDay(List<SampleSet> oldDataList, List<SampleSet> newDataList) {
        // False whenever either list is null or empty, so the first load never counts as a new
        // day.
        return oldDataList != null && !oldDataList.isEmpty() && newDataList != null && !newDataList.isEmpty() && (oldDataList.get(0).count < newDataList.get(0).count);
    }

    /**
     * With 120 items in the last sample the offset is 119; a null or empty list, or a last sample
     * without items, gives 0.
     */
    private int getStartNo(List<SampleSet> dataList) {
        int startNo = 0;
        if (dataList != null && !dataList.isEmpty()) {
            SampleSet sampleSet = dataList.get(dataList.size() - 1);
            if (sampleSet.items != null && sampleSet.items.length > 0) {
                startNo = sampleSet.items.length - 1;
            }
        }
        return startNo;
    }

    private void toggleTypePopupWindow() {
        if (mTypePopupWindow == null) {
            initTypePopupWindow();
        }
        if (mTypePopupWindow.isShowing()) {
            dismissTypePopupWindow();
        } else {
            mTypePopupWindow.showAsDropDown(mTypeView, 0, 0, 0);
        }
    }

    private void dismissTypePopupWindow() {
        if (mTypePopupWindow.isShowing()) {
            mTypePopupWindow.dismiss();
            mTypePopupWindow = null;
        }
    }

    private void updateDateAndWeek(Calendar calendar) {
        mDateView.setText(DensityHelper.formatDate(calendar.getTimeInMillis(), false));
        String[] weekArray = getResources().getStringArray(MarketResourceIds.up_market_subject_change_week_list);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so indexes 0 to 6 are used and the array needs
        // seven entries.
        mWeekView.setText(weekArray[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    private void startRefreshByOffset(final int offset) {
        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(getSubjectType(mTypePosition));
        subscription.setOffset(offset);
        // Pages of 20 items, filtered by the type code from getSubjectType.
        subscription.setCount(20);
        try {
            if (mCurrentDate > 0) {
                int dateInt = Integer.parseInt(mFormat.format(mCurrentDate));
                subscription.setExtra(dateInt);
            }
        } catch (Exception ignored) {
        }
        StockPushHelper.subscribeType2(getContext(), subscription, new ResultCallback() {
            @Override
            public void onResult(PushData2 pushData2) {
                if (!isAdded()) {
                    return;
                }

                List<StockInfo2> dataList = pushData2.getQuotes();
                // Count is read before setDataList, so the empty and error views appear only if
                // the list was empty before this reply.
                int count = mAdapter.getItemCount();
                if (dataList != null && !dataList.isEmpty()) {
                    showRecyclerView();
                    // 设置时间和周显示
                    if (offset == 0) {
                        try {
                            StockInfo2 stock2 = dataList.get(0);
                            Date date = mFormat.parse(String.valueOf(stock2.date));
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            mCurrentDate = calendar.getTimeInMillis();
                            updateDateAndWeek(calendar);
                        } catch (ParseException ignored) {
                        }
                    }
                    mAdapter.setDataList(dataList, offset);
                } else if (!pushData2.isSuccess()) {
                    ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT)
                            .show();
                    if (count == 0) {
                        showErrorView();
                    }
                } else {
                    if (count == 0) {
                        showEmptyView();
                    }
                }
                // Every branch ends the refresh or load-more indicator.
                stopRefreshLayout();
            }
        });
    }

    private void showRecyclerView() {
        // Only hides the empty view; the list itself is never hidden.
        mEmptyView.setVisibility(View.GONE);
    }

    private void showErrorView() {
        mEmptyView.setVisibility(View.VISIBLE);
        // Retry reloads the first page of the current type and day.
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRefreshByOffset(0);
            }
        });
    }

    private void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, getString(MarketStringRes.up_market_subject_change_empty_data), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRefreshByOffset(0);
            }
        });
    }

    /**
     * Maps positions 0, 1, 2 and 3 to codes 0, 3, 4 and 5; any other position gives 0.
     */
    private int getSubjectType(int pos) {
        switch (pos) {
            case 0:
            default:
                return 0;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
        }
    }

}
