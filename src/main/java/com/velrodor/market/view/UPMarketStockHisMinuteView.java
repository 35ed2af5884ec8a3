/*
 * Hosts a historical intraday trend chart for one day picked from a K-line, with a header showing
 * price, change and average price, plus buttons to close or move to the previous or next day.
 * show() stores the stock's MarketData, fixes the two selectable vice indicator ids and builds the
 * chart renderers. setLongClickKlineData then posts the chosen day through a main-thread Handler,
 * and handleMessage resets the header and requests that day's minute data from MarketClient.
 * Results are merged into mMinuteDataList, fed to the trend view and read by updateHeaderView.
 * hide() cancels requests, notifies the callback and drops all per-stock state, so show() must run
 * again before new days are accepted.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.HqSettings;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.indicator2.BaseDdChart;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 股票详情 - 查看历史分时界面
 *
 */
public class UPMarketStockHisMinuteView extends ConstraintLayout implements View.OnClickListener, UPMarketUIStockTrendView.TrendViewCallback, UPMarketStockIndexChooseDialog.IndexChooseListener, Handler.Callback {
    /**
     * Implemented by the host to move the selected day backward or forward and to learn when the
     * view closes; each call is skipped when no callback is set.
     */
    public interface HisMinuteCallback {
        void goPreDay();
        void goNextDay();
        void onExit();
    }
    /**
     * Reset for each request so the no-network toast appears at most once per request.
     */
    private boolean sIsToastNetError;

    private HisMinuteCallback mCallback;
    private UPMarketUIStockTrendView mTrendView;
    private MarketData mMarketData;
    private TextView mCloseTitle;
    private TextView mDateView;
    private TextView mChangeValueView;
    private TextView mChangeRatioView;
    private TextView mPriceView;
    private TextView mPreView;
    private TextView mNextView;
    private TextView mAvgPriceView;
    private Integer[] mViceIndexes;
    private MarketClient mMarketAgent;

    private boolean mIsShown;
    private BaseChart.DataItem mData;
    /**
     * Minute samples for the displayed day; null until the first result arrives and again after
     * hide().
     */
    private List<SampleSet> mMinuteDataList;
    /**
     * True while the trend view reports a cross state other than 1; keeps the header in long-click
     * form when results arrive.
     */
    private boolean mCrossShown = false;

    private UPMarketStockIndexChooseDialog mIndexChooseDialog;

    /**
     * Bound to the main looper, so delayed day selections are handled on the UI thread by
     * handleMessage.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), this);
    public UPMarketStockHisMinuteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public UPMarketStockHisMinuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // isShown() is false once hide() has set the view GONE, so a message still pending at that
        // point is dropped.
        if (!isShown()) {
            return false;
        }
        // The payload is the day posted by setLongClickKlineData. Clearing the old minutes first
        // keeps the header from showing the previous day's samples while the new day loads.
        BaseChart.DataItem dataItem = (BaseChart.DataItem) msg.obj;
        if (mMinuteDataList != null){
            mMinuteDataList.clear();
        }
        mDateView.setText(ChartUtils.formatDate(dataItem.date));
        updateHeaderView(dataItem, false);
        // 1 is the state that onCrossStateChanged treats as the cross line being hidden.
        mTrendView.setCrossState(1);
        startRefreshMinuteData(dataItem);
        return true;
    }
    /**
     * The historical view supplies no mask data and does not support chips.
     */
    @Override
    public MarketData getMaskData() {
        return null;
    }

    @Override
    public void setMaskData(MarketData maskData) {

    }

    @Override
    public boolean supportChip() {
        return false;
    }

    /**
     * Cancels requests before notifying the host, then nulls the stock, day and minute data so
     * setLongClickKlineData ignores input until show() runs again.
     */
    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        }
        mIsShown = false;
        stopRefreshData();
        if (mCallback != null) {
            mCallback.onExit();
        }
        mData = null;
        mMarketData = null;
        mMinuteDataList = null;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == MarketViewIds.up_market_his_minute_close_btn) {
            hide();
        } else if (vId == MarketViewIds.up_market_his_minute_next_day) {
            if (mCallback != null) {
                mCallback.goNextDay();
            }
        } else if (vId == MarketViewIds.up_market_his_minute_pre_day) {
            if (mCallback != null) {
                mCallback.goPreDay();
            }
        }
    }

    @Override
    public void onClickIndexName(boolean mainIndex, int pos) {
        // Requires show() to have filled mViceIndexes. The dialog is created once and reused for
        // later clicks.
        ArrayList<Integer> indexesList = new ArrayList<>(Arrays.asList(mViceIndexes));
        int currentIndex = getCurrentIndex();
        if (mIndexChooseDialog == null) {
            mIndexChooseDialog = new UPMarketStockIndexChooseDialog(getContext(), this);
        }
        mIndexChooseDialog.setIndexData(indexesList, currentIndex, false, pos);
        mIndexChooseDialog.show();
    }

    @Override
    public void onClickIndexSetting() {

    }

    @Override
    public void onClickMainGraph() {

    }

    @Override
    public void onClickLockView(int pos) {

    }

    @Override
    public void onClickViceGraph(int pos) {
        switchViceIndex();
    }

    @Override
    public void onSwitchLandPort() {

    }

    @Override
    public void onCrossStateChanged(int state) {
        // Any state other than 1 counts as the cross line being visible, which switches the header
        // to the long-click form for the current day.
        mCrossShown = (state != 1);
        updateHeaderView(mData, mCrossShown);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With attachToRoot true the inflated children are added to this view and the returned
        // view is this layout, so the lookups search its new children.
        View v = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_stock_his_minute_layout, this, true);
        v.findViewById(MarketViewIds.up_market_his_minute_close_btn).setOnClickListener(this);
        v.findViewById(MarketViewIds.up_market_his_minute_pre_day).setOnClickListener(this);
        v.findViewById(MarketViewIds.up_market_his_minute_next_day).setOnClickListener(this);
        mDateView = v.findViewById(MarketViewIds.up_market_his_minute_date);
        mAvgPriceView = v.findViewById(MarketViewIds.up_market_his_minute_av_price);
        mCloseTitle = v.findViewById(MarketViewIds.up_market_his_minute_close);
        mPriceView = v.findViewById(MarketViewIds.up_market_his_minute_now_price);
        mChangeValueView = v.findViewById(MarketViewIds.up_market_his_minute_chg_value);
        mChangeRatioView = v.findViewById(MarketViewIds.up_market_his_minute_chg_ratio);
        mPreView = v.findViewById(MarketViewIds.up_market_his_minute_pre_day);
        mNextView = v.findViewById(MarketViewIds.up_market_his_minute_next_day);
        mTrendView = v.findViewById(MarketViewIds.up_market_his_minute_trend_view);
        mTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
    }
    @Override
    public void onIndexChose(int pos, boolean mainIndex, int chooseType) {
        // The chosen position is saved as the current vice indicator id, and the renderers are
        // rebuilt to show it.
        HqSettings.setHisMinViceIndexCurrentId(getContext(), pos);
        initRender();
    }

    public void setCallback(HisMinuteCallback callback) {
        this.mCallback = callback;
    }

    public void setLongClickKlineData(BaseChart.DataItem dataItem, boolean animated) {
        // Ignored until show() has stored data, and again after hide().
        if (mMarketData == null || dataItem == null || !mIsShown) {
            return;
        }
        // Re-selecting the day already held in mData does nothing. mData is updated before the
        // message runs, so a repeat call for the same day during the delay is also ignored.
        if(mData != null && mData.date == dataItem.date){
            return;
        }
        mData = dataItem;
        // Only the latest pending selection survives. With animated true, picks made within 500 ms
        // replace each other and only the last is loaded.
        mHandler.removeMessages(1);
        Message msg = mHandler.obtainMessage(1, dataItem);
        mHandler.sendMessageDelayed(msg, animated ? 500 : 0);
    }

    /**
     * Order matters: the indicator list must exist before initRender reads the current index from
     * it.
     */
    public void show(MarketData data) {
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }
        mIsShown = true;
        mMarketData = data;
        initViceIndex();
        initRender();
    }

    @Override
    public void updateTrendLongClickView(BaseChart.DataItem item, boolean isLongClick) {
        updateHeaderView(item, true);
    }

    private int getCurrentIndex() {
        // Reads the saved id with 101 as default, and falls back to 101 when the saved id is not
        // in mViceIndexes; a stored 105 yields 101.
        int currentIndex = HqSettings.getHisMinViceIndexCurrentId(getContext(), 101);
        if (mViceIndexes != null && isIndexValid(currentIndex, mViceIndexes)) {
            return currentIndex;
        } else {
            return 101;
        }
    }

    /**
     * Returns the id after index in mViceIndexes, wrapping to the first: with {101, 102}, 101
     * gives 102 and 102 gives 101. An id not in the array is returned unchanged.
     */
    private int getNextIndex(int index) {
        boolean afterFlag = false;
        for (int i = 0; i < mViceIndexes.length; i++) {
            if(index == mViceIndexes[i]) {
                afterFlag = true;
            }
            if(afterFlag) {
                return mViceIndexes[i < mViceIndexes.length - 1 ? i + 1 : 0];
            }
        }
        return index;
    }

    /**
     * Gives the position of the last sample in the last set, or 0 when there is none; a last set
     * of 241 samples gives 240. Used as the offset for later refreshes.
     */
    private int getStartNo(List<SampleSet> data) {
        if(data == null || data.isEmpty()) {
            return 0;
        }
        SampleSet s = data.get(data.size() - 1);
        if(s.items == null || s.items.length == 0) {
            return 0;
        }
        return s.items.length - 1;
    }

    /**
     * Formats the four numbers for the stock's type. One color chosen from the change value is
     * applied to the title, price and both change fields; the average price keeps its own color.
     */
    private void historyDataSetText(double chngV, double chngR, double priceV, double avgPV) {
        mChangeValueView.setText(ColorHelper.formatOrDash(chngV, mMarketData.type));
        mChangeRatioView.setText(ChangePercentFormatter.format(chngR, chngV));
        mPriceView.setText(ColorHelper.formatOrDash(priceV, mMarketData.type));
        mAvgPriceView.setText(ColorHelper.formatOrDash(avgPV, mMarketData.type));
        int color = ColorHelper.getColorByValue(getContext(), chngV);
        mCloseTitle.setTextColor(color);
        mPriceView.setTextColor(color);
        mChangeValueView.setTextColor(color);
        mChangeRatioView.setTextColor(color);
    }

    private void initRender() {
        // The main renderer is built with type 1 and the vice renderer with the selected indicator
        // id. Both are cast to BaseDdChart to fix their scale, so the factory must return that
        // type for these ids.
        BaseChart candle = IndicatorFactory.createChartView(getContext(), mTrendView, 0, 1, false);
        if (MarketCodeChecks.isCode6To8(mMarketData.category) || MarketCodeChecks.isCode28Or29(mMarketData.weekCount)) {
            candle.removeState(2);
        }
        candle.addState(128);
        ((BaseDdChart) candle).setScaleFixed(true);

        int type = getCurrentIndex();
        BaseChart[] viceRenders = new BaseChart[1];
        viceRenders[0] = IndicatorFactory.createChartView(getContext(), mTrendView, 0, type, false);
        ((BaseDdChart) viceRenders[0]).setScaleFixed(true);
        if (IndicatorFactory.isFlowAvailable(getContext(), type)) {
            viceRenders[0].addState(8);
        }
        mTrendView.setCallback(this);
        mTrendView.setCrossLineTraceMainRender(true);
        mTrendView.setRenders(candle, viceRenders);
        mTrendView.setData(mMarketData);
        // Passes any minute data already loaded, which is null on the first show, so rebuilding
        // after an indicator change keeps the current day's samples on screen.
        mTrendView.setMinuteDataAt(1, mMinuteDataList);
    }

    private void initViceIndex() {
        ArrayList<Integer> indexesList = new ArrayList<>();
        // This order is the order switchViceIndex cycles through.
        indexesList.add(101);
        indexesList.add(102);
        mViceIndexes = indexesList.toArray(new Integer[0]);
    }

    private boolean isIndexValid(int index, Integer[] indexes) {
        boolean flag = false;
        for(int i : indexes) {
            if(index == i) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    private void startRefreshMinuteData(BaseChart.DataItem dataItem) {
        // Without a stock label there is nothing to request.
        if (mMarketData == null || TextUtils.isEmpty(mMarketData.label)) {
            return;
        }
        if (mMarketAgent == null) {
            mMarketAgent = new MarketClient(getContext());
        }
        if(mMinuteDataList != null) {
            mMinuteDataList.clear();
        }
        // A day is treated as live when it is the stock's trade date or the item is marked closed;
        // only other days send their date with the request.
        final boolean isToday = (mMarketData.tradeDate == dataItem.date || dataItem.closed);
        StockSubscription subscription = new StockSubscription(mMarketData.mode, mMarketData.label);
        // The list was just cleared or is null, so this offset always evaluates to 0.
        subscription.setOffset(getStartNo(mMinuteDataList));
        if (!isToday) {
            subscription.setExtra(dataItem.date);
        }
        sIsToastNetError = false;
        // Only first-page responses update data. The result is merged into the current list,
        // pushed to the chart, used to restart refreshing from the new last sample, and shown in
        // the header. For a day that is not live, requests are then cancelled, so that day is
        // loaded once.
        mMarketAgent.requestHisMinute(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle data) {
                if (data.isFirstPage()) {
                    List<SampleSet> list = data.getSectorItems();
                    mMinuteDataList = MarketDataUtils.mergeKlines(mMinuteDataList, list, 1);
                    mTrendView.setMinuteDataAt(1, mMinuteDataList);
                    mMarketAgent.refresh(0, getStartNo(mMinuteDataList));
                    updateHeaderView(mData, mCrossShown);
                    if (!isToday) {
                        stopRefreshData();
                    }
                } else if (!NetworkUtils.isNetworkAvailable(getContext()) && !sIsToastNetError) {
                    sIsToastNetError = true;
                    ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void stopRefreshData() {
        if (mMarketAgent != null) {
            mMarketAgent.cancelRequests();
        }
    }

    private void switchViceIndex() {
        int nextIndex = getNextIndex(getCurrentIndex());
        HqSettings.setHisMinViceIndexCurrentId(getContext(), nextIndex);
        initRender();
    }

    /**
     * A null item, such as mData before any selection, leaves the header unchanged.
     */
    private void updateHeaderView(BaseChart.DataItem dataItem, boolean longClick) {
        if (dataItem == null) {
            return;
        }
        // In long-click form the title changes and the fields come from the day item itself rather
        // than from the minute samples.
        if (longClick) {
            mCloseTitle.setText(getContext().getString(MarketStringRes.up_market_his_minute_data));
            if (!dataItem.hasData) {
                historyDataSetText(dataItem.averagePrice, dataItem.change, dataItem.open, dataItem.changeRate);
            }
        } else {
            // Otherwise the title shows the latest label for the trade date and the close label
            // for other days, and the numbers come from the last sample of the first minute set.
            if (mMarketData.tradeDate == dataItem.date) {
                mCloseTitle.setText(getContext().getString(MarketStringRes.up_market_his_minute_new));
            } else {
                mCloseTitle.setText(getContext().getString(MarketStringRes.up_market_his_minute_close));
            }
            if (mMinuteDataList != null && !mMinuteDataList.isEmpty()){
                SampleSet sampleSet = mMinuteDataList.get(0);
                if (sampleSet != null && sampleSet.items != null && sampleSet.items.length > 0){
                    SampleSet.Sample item = sampleSet.items[sampleSet.items.length -1];
                    // Change is measured against the set's ratio field: with ratio 10.00 and a
                    // last open of 10.50, change is 0.50 and the change ratio is 0.05. A ratio of
                    // 0 gives a change ratio of 0 instead of a division by zero.
                    double chngV = item.open - sampleSet.ratio;
                    double chngR = (sampleSet.ratio != 0) ? chngV / sampleSet.ratio : 0;
                    historyDataSetText(chngV, chngR, item.open, item.close);
                }
            }
        }
        // The day buttons are refreshed only outside long-click form: previous is enabled when the
        // item is not valid, next when it is not closed.
        if (!longClick) {
            mPreView.setEnabled(!dataItem.valid);
            mNextView.setEnabled(!dataItem.closed);
        }
    }
}
