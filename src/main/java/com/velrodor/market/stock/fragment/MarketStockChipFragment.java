/*
 * Shows the chip cost distribution of a stock for one trading day beside the main chart, together
 * with the average costs, the profit and tied-up shares, and the 90% or 70% price range with its
 * concentration. The main chart drives it: updateData and updateTrendLongClickData post a delayed
 * message carrying a date and close price. handleMessage turns that message into requestChipData,
 * and setChipViewData fills the chart and labels from the first returned item. onMaxMinChanged and
 * onMainGraphChanged keep the chip chart's price bounds and height in line with the main chart.
 * setData must supply the stock before any request is sent.
 */
package com.velrodor.market.stock.fragment;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.view.MarketStockChipView;
import com.velrodor.market.view.UPMarketStockChipHSStatisticsView;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.ChipData;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.BaseChart;

import java.util.List;

/**
 * 个股筹码分布界面
 *
 */
public class MarketStockChipFragment extends MarketBaseFragment implements Handler.Callback,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    //保持状态是90%还是70%
    private boolean isChipNinety = true;

    private MarketStockChipView mChipView;
    private TextView mMainAvgTv;    //主力成本
    private TextView mAllAgvTv;     //全部成本
    /**
     * Its two buttons flip isChipNinety and re-request the current day.
     */
    private RadioGroup mChipGroup;
    private TextView mPriceRangeTv;
    private TextView mAffinityTv;
    private TextView mProfitTv;
    private TextView mTiedUpTv;
    private UPMarketStockChipHSStatisticsView mStatisticsView;
    private ImageView mHelpIv;

    /**
     * Stock used to build requests; it is null until setData, and requestChipData sends nothing
     * while it is null.
     */
    private MarketData mMarketData;
    /**
     * Last item drawn, kept so onMaxMinChanged can redraw with new bounds without a new request;
     * null clears the chart.
     */
    private ChipData mChipData;
    private BaseChart.DataItem mLongClickData;

    // Bound to the main looper so delayed requests run on the UI thread, where the views may be
    // touched. Made with the fragment, since the K-line chart can hand over a date before the views
    // exist.
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    /**
     * Close price paired with nowDate from updateData; startRefreshData requests this day again.
     */
    private double mClosePrice;
    /**
     * Price bounds of the main chart's visible range, passed to the chip view on every draw.
     */
    private double mMaxValue;
    private double mMinValue;
    private int nowDate;
    /**
     * Date of the last long-click request; 0 means none, so any long-clicked date differs from it
     * and triggers a request.
     */
    private int mReqDate;
    private MarketClient mMonitor;
    private double mNowPrice;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_kline_chip_fragment;
    }

    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(getContext(), 1000);

        mChipView = rootView.findViewById(MarketViewIds.up_market_stock_chip_view);
        mAllAgvTv = rootView.findViewById(MarketViewIds.up_market_chip_all_avg);
        mMainAvgTv = rootView.findViewById(MarketViewIds.up_market_chip_main_avg);
        mChipGroup = rootView.findViewById(MarketViewIds.up_market_chip_group);
        mPriceRangeTv = rootView.findViewById(MarketViewIds.up_market_chip_price_range_tv);
        mAffinityTv = rootView.findViewById(MarketViewIds.up_market_chip_affinity);
        mProfitTv = rootView.findViewById(MarketViewIds.up_market_stock_chip_profit_tv);
        mTiedUpTv = rootView.findViewById(MarketViewIds.up_market_stock_chip_tied_up_tv);
        mStatisticsView = rootView.findViewById(MarketViewIds.up_market_statistics_view);
        mHelpIv = rootView.findViewById(MarketViewIds.up_market_chip_help_iv);

        // Claiming the gesture on ACTION_DOWN stops parent containers from intercepting the drag;
        // returning false leaves this view's own scrolling intact.
        rootView.findViewById(MarketViewIds.up_market_chip_bottom_scroll_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        mChipGroup.setOnCheckedChangeListener(this);
        mHelpIv.setOnClickListener(this);
    }

    @Override
    public void setData(MarketData marketData) {
        mMarketData = marketData;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == MarketViewIds.up_market_90_chip_btn) {
            isChipNinety = true;
            // The choice only changes which fields setChipViewData shows, but the labels are
            // filled only from a response, so the day is requested again.
            startRefreshData(0);
        } else if (checkedId == MarketViewIds.up_market_70_chip_btn) {
            isChipNinety = false;
            startRefreshData(0);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void startRefreshData(int isDynamic) {
        // Resetting mReqDate lets the next long-click on any date, even the previous one, send a
        // request.
        mReqDate = 0;
        requestChipData(nowDate, mClosePrice);
    }

    public void onMainGraphChanged(Rect topRect) {
        Resources res = getResources();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mChipView.getLayoutParams();
        // Example: topRect.bottom of 600 px and a title height of 40 px give the chip view a
        // height of 560 px.
        layoutParams.height = topRect.bottom - res.getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_main_title_height);
        mChipView.requestLayout();
    }

    public void onMaxMinChanged(double maxValue, double minValue) {
        mMaxValue = maxValue;
        mMinValue = minValue;
        // With no data there is nothing to redraw, but the bounds are still stored for the next
        // setChipViewData.
        if (mChipData != null) {
            mChipView.setData(mChipData, mMaxValue, mMinValue, mClosePrice);
        }
    }


    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            mMonitor.cancelAll(0);
        }
    }

    void updateData(int nowDate, double closePrice) {
        // A zero date is ignored, keeping the previous day and price.
        if (nowDate == 0) {
            return;
        }
        this.nowDate = nowDate;
        this.mClosePrice = closePrice;
        // Clears the long-click date so a later long-click on the same day is not skipped.
        mReqDate = 0;
        // Debounce: any pending request message is dropped and a new one is posted 500 ms later,
        // so several calls within that window send one request, for the last date and price.
        mHandler.removeMessages(0);
        Message message = mHandler.obtainMessage(0);
        message.arg1 = this.nowDate;
        // The price is boxed here and handleMessage unboxes it with a cast, so obj must always
        // carry a double.
        message.obj = this.mClosePrice;
        mHandler.sendMessageDelayed(message, 500L);
    }

    public void updateTrendLongClickData(BaseChart.DataItem longClickData) {
        if (mMarketData == null || longClickData == null) {
            return;
        }
        // Repeated long-click events on the same date do nothing; a new date cancels the running
        // requests before the debounced one is posted.
        if (mReqDate != longClickData.date) {
            mReqDate = longClickData.date;
            mLongClickData = longClickData;
            stopRefreshData();
            mHandler.removeMessages(0);
            Message message = mHandler.obtainMessage(0);
            message.arg1 = mReqDate;
            message.obj = mLongClickData.closePrice;
            mHandler.sendMessageDelayed(message, 500L);
        }
    }

    private void requestChipData(int date, double closePrice) {
        // Skipped silently until setData and initView have both run.
        if (mMarketData == null || mMonitor == null) {
            return;
        }
        //请求的时候，都会先把之前的请求 取消掉
        mMonitor.cancelAll(0);
        StockSubscription subscription = new StockSubscription(mMarketData.marketId, mMarketData.symbol2);
        //请求个数
        subscription.setCount(1);
        //需要请求日期
        subscription.setExtra(date);
        subscription.setEnabled(false);
        mMonitor.requestChipData(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                if (!isAdded()) {
                    return;
                }
                //行情数据的日期和请求日期不一样时，取消请求
                if (mMarketData.tradeDate != date) {
                    mMonitor.cancelAll(0);
                }
                // The response is still drawn after the cancel; the cancel affects only requests
                // still pending under tag 0.
                setChipViewData(response, closePrice);
            }
        });

    }

    private void setChipViewData(ResponseBundle response, double closePrice) {
        // Only the first item of a first-page response is used; any other response leaves data
        // null, which clears the chart and puts "--" in every label.
        List<ChipData> datas = response.getChannelItems();

        ChipData data = null;

        if (response.isFirstPage()) {
            if (datas != null && !datas.isEmpty()) {
                data = datas.get(0);
            }
        }
        mChipData = data;
        //记录当前价格
        mNowPrice = closePrice;

        mChipView.setData(mChipData, mMaxValue, mMinValue, closePrice);

        boolean isHasMainData = data != null && data.secondarySnapshot != null;
        boolean isHasAllData = data != null && data.primarySnapshot != null;
        boolean isHasData = (data != null);

        mAllAgvTv.setText(isHasAllData ? TextFormatUtils.formatNumber(data.primarySnapshot.avgCost, 2) : "--");
        // Labels longer than five characters use the smaller text size: "12.34" keeps the default,
        // while "1234.56", at seven characters, gets the minimum.
        if (mAllAgvTv.length() > 5) {
            mAllAgvTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_market_chip_text_size_min));
        } else {
            mAllAgvTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_market_chip_text_size_default));
        }

        mMainAvgTv.setText(isHasMainData ? TextFormatUtils.formatNumber(data.secondarySnapshot.avgCost, 2) : "--");
        // Same five-character rule as the overall average.
        if (mMainAvgTv.length() > 5) {
            mMainAvgTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_market_chip_text_size_min));
        } else {
            mMainAvgTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_market_chip_text_size_default));
        }

        double profitPercent = 0;
        double tiedUpPercent = 0;
        if (isHasAllData) {
            // profitRatio is a fraction: 0.625 gives 62.5% profit and 37.5% tied up. Without
            // overall data both stay 0, so the statistics view gets 0 and 0 while the labels show
            // "--".
            profitPercent = data.primarySnapshot.profitRatio * 100;
            tiedUpPercent = 100 - profitPercent;
        }
        mProfitTv.setText(isHasAllData ? TextFormatUtils.formatNumber(profitPercent, 1) + "%" : "--");
        mTiedUpTv.setText(isHasAllData ? TextFormatUtils.formatNumber(tiedUpPercent, 1) + "%" : "--");
        mStatisticsView.setValues(profitPercent, tiedUpPercent);
        //是否是90%筹码，根据获取到的数据，做判空处理，赋值给mPriceRangeTv,mAffinityTv
        if (isChipNinety) {
            mPriceRangeTv.setText(isHasData ? TextFormatUtils.formatNumber(data.price90Low, 2)
                    + " - " + TextFormatUtils.formatNumber(data.price90High, 2) : "--");
            mAffinityTv.setText(isHasData ? TextFormatUtils.formatNumber(data.concentration90, 2) + "%" : "--");
        }
        //70%，根据上面的规则，对应的赋值
        else {
            mPriceRangeTv.setText(isHasData ? TextFormatUtils.formatNumber(data.price70Low, 2)
                    + " - " + TextFormatUtils.formatNumber(data.price70High, 2) : "--");
            mAffinityTv.setText(isHasData ? TextFormatUtils.formatNumber(data.concentration70, 2) + "%" : "--");
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Both senders put the date in arg1 and a boxed double in obj. Returning false also lets
        // the Handler's own handleMessage run, which for a plain Handler does nothing.
        double closePrice = (double) msg.obj;
        requestChipData(msg.arg1, closePrice);
        return false;
    }
}
