/*
 * Shows an intraday trend chart for one fixed instrument and keeps it current from three feeds. A
 * quote monitor supplies the header and status, a minute monitor supplies incremental minute
 * samples, and a push subscription re-polled through the Handler every 3 seconds supplies custom
 * overlay data. The minute list, the current trading date and the header are held in fields that
 * the callbacks update and that later requests read back. startRefreshData starts all three feeds,
 * and stopRefreshData sets a flag and cancels them, so a push callback already in flight will not
 * reschedule itself.
 */
package com.velrodor.market.hq.fragment.abnormal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.common.market.push.PushData2;
import com.velrodor.common.market.push.StockPushHelper;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.capitalchart.SubjectTrendView;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.subject.MarketSubjectChangeActivity;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MarketBlockAbnormalFragment extends MarketBaseFragment implements Handler.Callback, View.OnClickListener {
    /**
     * Request tags passed to MarketClient, and also the Handler message code used for the
     * repeating push poll.
     */
    private static final int TAG_MINUTE = 0;
    private static final int TAG_SUBJECT_CHANGE = 1;
    private static final int TAG_HQ = 2;

    private MarketClient mMonitor;
    private Handler mHandler;
    private MarketData mData;
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    private UPMarketUIStockTrendView mTrendView;
    /**
     * Minute samples merged across responses; getStartNo reads it to resume from the last point,
     * and isNewDay reads it to detect a date rollover.
     */
    private List<SampleSet> mMinuteDataList;
    /**
     * Trading date as epoch millis, or 0 while unknown; when positive it is sent as a yyyyMMdd
     * integer extra on minute and push requests.
     */
    private long mCurrentDate;
    /**
     * Checked inside push callbacks so that a reply arriving after stopRefreshData does not queue
     * another poll.
     */
    private boolean mStopped;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hs_abnormal_block_fragment;
    }

    @Override
    public void initView(View view) {
        Context context = getContext();
        mHandler = new Handler(this);
        mMonitor = new MarketClient(context);

        // Hard-coded instrument with market id 1, the fixed label and 2-digit precision;
        // refreshStockHq later replaces it with the server header.
        mData = new MarketData();
        mData.marketId = 1;
        mData.label = "000001";
        mData.precise = 2;
        // 图
        mTrendView = (UPMarketUIStockTrendView) view.findViewById(MarketViewIds.up_market_subject_change_trend_view);
        mTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        mTrendView.setRenders(new SubjectTrendView(context, mTrendView, 1));
        mTrendView.setData(mData);
        // The chart area spans the full screen width, and its height is the configured view height
        // minus the bottom padding.
        Rect trendRect = new Rect(0, 0, ScreenUtils.getScreenWidth(context),
                getResources().getDimensionPixelSize(MarketDimens.up_market_abnormal_trend_view_height) -
                        getResources().getDimensionPixelSize(MarketDimens.up_market_subject_trend_view_padding_bottom));
        mTrendView.setRenderRect(0, trendRect);

        view.findViewById(MarketViewIds.up_market_abnormal_record).setOnClickListener(this);
        view.findViewById(MarketViewIds.up_market_abnormal_desc).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == MarketViewIds.up_market_abnormal_record){
            startActivity(new Intent(getContext(), MarketSubjectChangeActivity.class));
        }
    }

    @Override
    public void startRefreshData(int fixedTime) {
        // The flag is cleared before any request starts, so the first push reply is allowed to
        // schedule the next poll.
        mStopped = false;
        refreshStockHq();
        refreshMinuteDate();
    }

    @Override
    public void stopRefreshData() {
        mStopped = true;

        mMonitor.cancelRequests();
        mHandler.removeMessages(TAG_SUBJECT_CHANGE);
    }

    private void refreshMinuteDate() {
        // Dropping any queued poll before sending a new one keeps a single push loop running, even
        // when refresh is restarted.
        mHandler.removeMessages(TAG_SUBJECT_CHANGE);
        mHandler.sendEmptyMessage(TAG_SUBJECT_CHANGE);
        // Cancels the previous minute monitor so that only one callback merges into
        // mMinuteDataList.
        mMonitor.cancelAll(TAG_MINUTE);
        StockSubscription sub = new StockSubscription(mData.marketId, mData.label);
        sub.setOffset(getStartNo(mMinuteDataList));
        if (mCurrentDate > 0) {
            try {
                // Formats the stored date as an eight-digit yyyyMMdd integer, so the server
                // answers for that day.
                sub.setExtra(Integer.parseInt(mFormat.format(new Date(mCurrentDate))));
            } catch (NumberFormatException ex) {
                // Do nothing
            }
        }
        mMonitor.monitorMinute(TAG_MINUTE, sub, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (isAdded()) {
                    if (bundle.isFirstPage()) {
                        // A rollover is detected only when a list is already held and the new
                        // first entry has a larger count. mCurrentDate therefore stays 0 after the
                        // first response.
                        if (isNewDay(mMinuteDataList, bundle.getSectorItems())) {
                            try {
                                // The first sample's count holds the date as yyyyMMdd and is
                                // parsed back into millis.
                                Date date = mFormat.parse(String.valueOf(bundle.getSectorItems().get(0).count));
                                mCurrentDate = date.getTime();
                            } catch (ParseException ex) {
                                // Do nothing
                            }
                        }
                        // Merges the new samples into the held list; the result is what the chart
                        // shows and what the next offset is computed from.
                        mMinuteDataList = MarketDataUtils.mergeKlines(mMinuteDataList, bundle.getSectorItems(), 1);
                        mTrendView.setMinuteDataAt(1, mMinuteDataList);
                        // Moves the monitor's offset forward so the following poll asks only for
                        // samples from the current last point onward.
                        mMonitor.updateStartNo(TAG_MINUTE, getStartNo(mMinuteDataList));
                    }
                }
            }
        });
    }

    private void refreshStockHq() {
        StockSubscription subscription = new StockSubscription(mData.marketId, mData.label);
        subscription.setFullData(true);
        mMonitor.monitorHq(TAG_HQ, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (isAdded()) {
                    if (bundle.isFirstPage() && bundle.getFirstHeader() != null) {
                        mTrendView.setData(bundle.getFirstHeader());
                        // When the trading status changes, the minute data is pushed to the chart
                        // again so it redraws under the new status. The old status is compared
                        // before mData is overwritten.
                        if (mData.status != bundle.getFirstHeader().status) {
                            mTrendView.setMinuteDataAt(1, mMinuteDataList);
                        }
                        mData = bundle.getFirstHeader();
                    }
                }
            }
        });
    }

    /**
     * Returns the index of the last item in the newest SampleSet, for example 241 items gives 240.
     * This makes the last, possibly incomplete point get re-fetched. A null or empty list or item
     * array gives 0, which means a full fetch.
     */
    private int getStartNo(List<SampleSet> minuteList) {
        if (minuteList == null || minuteList.isEmpty()) {
            return 0;
        }
        SampleSet sampleSet = minuteList.get(minuteList.size() - 1);
        if (sampleSet.items == null || sampleSet.items.length == 0) {
            return 0;
        }
        return sampleSet.items.length - 1;
    }

    /**
     * Compares only the count of the first entry in each list; any null or empty list counts as
     * the same day.
     */
    private boolean isNewDay(List<SampleSet> minuteList1, List<SampleSet> minuteList2) {
        if (minuteList1 == null || minuteList1.isEmpty() || minuteList2 == null || minuteList2.isEmpty()) {
            return false;
        }
        return minuteList1.get(0).count < minuteList2.get(0).count;
    }

    /**
     * Any message runs one push poll. The reply reschedules the next poll in 3000 ms, whether or
     * not it succeeded, unless the fragment was stopped or detached.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (isAdded()) {
            // Uses an empty label with only the market id, so the subscription is not tied to the
            // charted instrument.
            StockSubscription sub = new StockSubscription(mData.marketId, "");
            try {
                if (mCurrentDate > 0) {
                    sub.setExtra(Integer.parseInt(mFormat.format(mCurrentDate)));
                }
            } catch (Exception e) {
                // Ignored.
            }
            StockPushHelper.subscribeType3(getContext(), sub, new ResultCallback() {
                @Override
                public void onResult(PushData2 data) {
                    if (!mStopped && isAdded()) {
                        if (data.isSuccess()) {
                            mTrendView.setCustomData(data.getIndexes());
                        }
                        mHandler.sendEmptyMessageDelayed(TAG_SUBJECT_CHANGE, 3000);
                    }
                }
            });
        }
        return true;
    }
}
