/*
 * Shows a minute trend chart for one instrument, with an optional second instrument drawn over it
 * and a side area that holds one of three panels: trade tabs, thousand-persp or vol-price
 * distribution. Quotes arrive through setData, which forwards them to the chart and to the child
 * panels and appends them to the cached minute list. History comes from MarketClient requests
 * whose offset and count are taken from that cache. initRender rebuilds the main and vice chart
 * renders from the settings and then feeds them every cached list again. The static
 * showContentIndex and sGlobalTradeShow are shared by all instances, and initView must run before
 * the data and refresh methods, which use its views and clients.
 */
package com.velrodor.market.stock.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.market.StockPickBuilder;
import com.velrodor.common.setting.QuoteFlagUtils;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.HqSettings;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.dialog.MarketStockMaskChooseDialog;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.market.indicator.StockTypeChecker;
import com.velrodor.market.stock.panel.TradeTabPanel;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Kline;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.Snapshot;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.indicator2.MinuteChart;

import java.util.List;

/**
 * 股票详情：分时
 *
 */
public class MarketStockMinuteFragment extends MarketBaseFragment implements View.OnClickListener,
        MarketStockMaskChooseDialog.OnChooseListener, UPMarketUIStockTrendView.DisplayChangeListener,
        UPMarketUIStockTrendView.SizeChangeListener {

    /**
     * Tags that identify each request stream on a MarketClient, so cancelAll, updateStartNo and
     * updateWantNum affect only one stream. TAG_VICE_INDEX is read at the same index as
     * mViceIndexIds, so vice slot i pairs tag TAG_VICE_INDEX[i] with indicator mViceIndexIds[i].
     */
    private static final int TAG_MINUTE = 0;
    private static final int TAG_DDE = 1;
    private static final int TAG_MAIN_INDEX = 2;
    private static final int[] TAG_VICE_INDEX = {3, 4, 5, 6};
    private static final int TAG_MASK_MINUTE = 7;
    private static final int TAG_AUCTION = 9;

    /**
     * The one-day count. Many checks compare mDayNum with it, so the side panels, the mask add
     * button and the y-center offset are used only on one-day charts.
     */
    private static final int DATA_NUM = 1;

    /**
     * Values for showContentIndex, read by setContentView to choose which side panel is shown.
     */
    public static final int SHOW_TRADE_HOST = 0;
    public static final int SHOW_THOUSAND_PERSP = 1;
    public static final int SHOW_VOL_PRICE = 2;

    /**
     * mCallback is set by newInstance and passed to mTrendView in initView. It is also called to
     * switch between landscape and portrait.
     */
    private UPMarketUIStockTrendView mTrendView;
    private UPMarketUIStockTrendView.TrendViewCallback mCallback;
    /**
     * Both clients are built in initView, one with 3000 and one with 30000. Minute, mask, auction
     * and DDE requests go through mMonitor, and stopRefreshData cancels requests on both clients.
     */
    private MarketClient mMonitor;
    private MarketClient mSlowMonitor;

    /**
     * The side content container. Its visibility is what contentViewIsVisible reports and what the
     * expand toggle flips.
     */
    private View mContentView;

    /**
     * Created lazily by setupTradeHost and only when canShowTradeHost passes. setData sets it to
     * null on a category change so that a new one is built.
     */
    private TradeTabPanel mTradeHost;
    private MarketThousandPerspFragment mThousandFragment;
    // 量价
    private MarketVolPriceDistributeFragment mVolPriceDisFragment;

    private FrameLayout mThousandFrameLayout;
    private FrameLayout mVolPriceFrameLayout;

    /**
     * The last price range from onMaxMinChanged. It is kept so a panel shown later by
     * setContentView gets the chart's current range before it refreshes.
     */
    private double mMinValue;
    private double mMaxValue;

    /**
     * mExpandContentView toggles the side content, mExpandView shows its expand or collapse icon,
     * and mOperateView triggers the landscape/portrait switch.
     */
    private View mExpandContentView;
    private ImageView mExpandView;
    private View mOperateView;

    /**
     * mMaskAddView opens the overlay chooser, mMaskStockView shows the overlay name and removes
     * the overlay when tapped, and mChooseDialog reports picks through onItemSelected.
     */
    private View mMaskAddView;
    private TextView mMaskStockView;
    private MarketStockMaskChooseDialog mChooseDialog;

    /**
     * Indicator ids given to IndicatorFactory. Only the first mViceNum entries of mViceIndexIds
     * are used, and initRender sets mViceNum again from the settings on every rebuild.
     */
    private int mMainIndexId = 1;
    private final int[] mViceIndexIds = new int[]{101, 102, 114};
    private int mViceNum = 2;

    // 1日
    private int mDayNum = DATA_NUM;
    /**
     * Set in onCreate, before initView reads it for the operate view background and for the
     * canShow checks.
     */
    private boolean mIsLandscape;

    /**
     * Cached series. initRender passes them to the chart again after each rebuild, so a rebuild
     * keeps the data already loaded.
     */
    private List<SampleSet> mMinuteDataList;
    private List<SampleSet> mMaskMinuteDataList;
    private List<PriceBands> mDDEDataList;
    private Kline mAuctionData;
    /**
     * Keyed by indicator id and read in initRender for indicators whose mode is enabled.
     */
    private SparseArray<List<Snapshot>> mIndexDataMap = new SparseArray<>();

    /**
     * Set when onSettingChanged runs while the fragment is not visible. onActive then applies the
     * change and clears the flag.
     */
    private boolean mSettingChanged;
    private MarketData mMaskData;
    /**
     * True when DDE data arrived before any minute data, because the DDE size comes from the
     * minute list. The next minute response applies the DDE data and clears the flag.
     */
    private boolean mIsInitDDEFailed;
    /**
     * The current auction mode. updateAuctionStatus compares against it to find a change.
     */
    private boolean mStockAuction = false;
    /**
     * The last data.tradeStatus that setData saw. updateAuctionStatus and the auction callback
     * read it.
     */
    private int mTradeStatus = 0;

    // 当前展示的右侧内容，取值为 SHOW_*
    public static int showContentIndex;
    /**
     * Static, so the user's expand or collapse choice, like showContentIndex, carries over to
     * every instance. It starts as shown.
     */
    private static boolean sGlobalTradeShow = true;

    /**
     * 生成新实例
     *
     * @param numPages 天数
     * @param callback 回调
     */
    public static MarketStockMinuteFragment newInstance(int numPages, UPMarketUIStockTrendView.TrendViewCallback callback) {
        // Fields are set directly before the fragment is attached. The callback must be in place
        // before initView, which passes it to the chart.
        MarketStockMinuteFragment f = new MarketStockMinuteFragment();
        f.mDayNum = numPages;
        f.mCallback = callback;
        return f;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_minute_fragment;
    }

    @Override
    public void initView(View rootView) {
        // The clients must exist before any refresh. The start methods return early when mMonitor
        // is null, while stopRefreshData and the stop methods call it without a check.
        mMonitor = new MarketClient(getContext(), 3000);
        mSlowMonitor = new MarketClient(getContext(), 30000);

        mTrendView = rootView.findViewById(MarketViewIds.up_market_stock_minute_view);
        mTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        mTrendView.setCallback(mCallback);
        mTrendView.setCrossLineTraceMainRender(true);
        mTrendView.setSizeChangeListener(this);
        mTrendView.setDisplayChangeListener(this);
        // Fixed main and vice heights are applied only outside the land activity. In the land
        // activity the view keeps its own heights.
        if (!StockTags.isStockLandActivity(getContext())) {
            int mainHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_main_height);
            int viceHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_vice_height);
            mTrendView.setGraphHeights(mainHeight, viceHeight);
        }

        mExpandContentView = rootView.findViewById(MarketViewIds.up_market_stock_trade_expand_content);
        mExpandContentView.setOnClickListener(this);
        mExpandView = rootView.findViewById(MarketViewIds.up_market_stock_trade_expand_view);

        mOperateView = rootView.findViewById(MarketViewIds.up_market_minute_operate_view);
        // The background depends on mIsLandscape, which onCreate has already set.
        mOperateView.setBackgroundResource(mIsLandscape ? MarketDrawableRes.up_market_kline_portrait : MarketDrawableRes.up_market_kline_landscape);
        mOperateView.setOnClickListener(this);

        mMaskAddView = rootView.findViewById(MarketViewIds.up_market_stock_minute_mask_add_btn);
        mMaskAddView.setOnClickListener(this);
        mMaskStockView = rootView.findViewById(MarketViewIds.up_market_stock_minute_mask_stock);
        mMaskStockView.setOnClickListener(this);

        mChooseDialog = new MarketStockMaskChooseDialog(getContext(), this);
        // setDisplayArguments may have stored mMaskData before the dialog existed. Passing it here
        // keeps the dialog's selection in step.
        mChooseDialog.setSelectedStock(mMaskData);

        mContentView = rootView.findViewById(MarketViewIds.up_market_stock_trade_content);
        // At first only a one-day chart shows the side content. setContentView and setupTradeHost
        // change this visibility later.
        mContentView.setVisibility(mDayNum == 1 ? View.VISIBLE : View.GONE);

        mThousandFrameLayout = rootView.findViewById(MarketViewIds.up_market_stock_thousand_persp_fragment);
        mVolPriceFrameLayout = rootView.findViewById(MarketViewIds.up_market_stock_vol_price_distribute_fragment);
    }

    @Override
    public void initWithData(View rootView, @NonNull MarketData data) {
        // updateAuctionStatus returns true only when the auction mode flipped, and in that case it
        // has already called initRender. Example: mStockAuction is false and isMorningSessionOpen
        // returns true, so the renders are rebuilt inside the call and initRender is skipped here.
        boolean auctionInit = updateAuctionStatus(false);
        if (!auctionInit) {
            initRender(data);
        }

        // Runs after the renders exist, because setContentView ends by setting the right offset on
        // the main render.
        initContentView(rootView, data);
        // Runs last because it sets a margin on the main render that initRender has just created.
        setMaskViewVisible(data);
    }

    @Override
    public void setData(MarketData data) {
        // The previous category is read before super.setData so that a change can be detected.
        // With no earlier data it is 0, so a first quote with a nonzero category counts as a
        // change.
        int lastFlagM = 0;
        if (mData != null) {
            lastFlagM = mData.category;
        }

        super.setData(data);

        if (data != null) {
            // Data that arrives before start only goes to super.setData. initWithData sets up the
            // view from it.
            if (mIsStarted) {
                // A new category can change which renders and panels apply. Renders are rebuilt,
                // and mTradeHost is dropped so that initContentView creates a new trade panel.
                if (data.category != lastFlagM) {
                    initRender(data);

                    mTradeHost = null;
                    initContentView(mRootView, data);
                }

                mTrendView.setData(data);

                if (mTradeHost != null) {
                    mTradeHost.setData2(data);
                }

                if (mThousandFragment != null) {
                    mThousandFragment.setData(data);
                }

                if (mVolPriceDisFragment != null) {
                    mVolPriceDisFragment.setData(data);
                }

                // A non-empty result from appendQuoteBar replaces the cache and is drawn.
                // Otherwise the existing cache is checked against the quote's tradeDate below.
                List<SampleSet> minuteDataList = MarketDataUtils.appendQuoteBar(mMinuteDataList, data, mDayNum);
                if (minuteDataList != null && !minuteDataList.isEmpty()) {
                    mMinuteDataList = minuteDataList;
                    mTrendView.setMinuteDataAt(mDayNum, mMinuteDataList);
                } else if (mMinuteDataList != null && !mMinuteDataList.isEmpty()) {
                    if (data != null) {
                        SampleSet sampleSet = mMinuteDataList.get(mMinuteDataList.size() - 1);
                        // The last sample set's count disagrees with the quote's tradeDate, so
                        // the local minute data is out of step and a fresh request is made.
                        if (sampleSet.count != data.tradeDate) {
                            startRefreshMinuteData();
                        }
                    }
                }


                // A change in tradeStatus can start or end the auction display. mTradeStatus must
                // be updated before updateAuctionStatus, which reads it.
                if (mTradeStatus != data.tradeStatus) {
                    mTradeStatus = data.tradeStatus;
                    updateAuctionStatus(true);
                }
            }
        }
    }

    @Override
    public void setHoldCost(double holdCost) {
        // Sent to the chart only while holding costs are enabled. initRender also passes mHoldCost
        // on every rebuild.
        super.setHoldCost(holdCost);
        if (HqSettings.isShowHoldingCosts(getContext())) {
            if (mTrendView != null) {
                mTrendView.setHoldCostData(holdCost);
            }
        }
    }

    @Override
    public void setActiveState(boolean active) {
        super.setActiveState(active);

        if (mTradeHost != null) {
            // The trade panel's child fragments are active only when this fragment is active and
            // the trade panel is the selected content. The other two panels simply follow active.
            mTradeHost.setFragmentsActive(active && (showContentIndex == SHOW_TRADE_HOST));
        }

        if (mThousandFragment != null) {
            mThousandFragment.setActiveState(active);
        }

        if (mVolPriceDisFragment != null) {
            mVolPriceDisFragment.setActiveState(active);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the hosting activity, so the landscape layout depends on which activity holds
        // the fragment.
        mIsLandscape = StockTags.isStockLandActivity(getContext());
    }

    @Override
    public void onActive() {
        // Applies the shared content selection again, which another instance may have changed, and
        // then runs any settings change that was put off while hidden.
        setContentView(false, showContentIndex);

        if (mSettingChanged) {
            doSettingChange();
            mSettingChanged = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cross state is reset to 1 on both start and stop. onStop also releases the chart's
        // cache bitmap.
        mTrendView.setCrossState(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        mTrendView.setCrossState(1);
        mTrendView.releaseCacheBitmap();
    }

    @Override
    public void startRefreshData(int numPages) {
        // numPages is ignored and mDayNum is used for counts. Each start method checks visibility
        // itself. Vice slots pair by index, so slot 0 requests tag 3 with id 101.
        startRefreshMinuteData();
        startRefreshMaskMinuteData();
        startRefreshDDEData();
        startRefreshIndexData(TAG_MAIN_INDEX, mMainIndexId);
        for (int i = 0; i < mViceNum; i++) {
            startRefreshIndexData(TAG_VICE_INDEX[i], mViceIndexIds[i]);
        }
        startRefreshAuctionData();
    }

    @Override
    public void stopRefreshData() {
        // Only requests are cancelled, and the cached lists stay. The next start continues from
        // getStartNo of the cache instead of reloading all days.
        mMonitor.cancelRequests();
        mSlowMonitor.cancelRequests();
    }

    /**
     * 分时曲线是否展示交易
     */
    public boolean contentViewIsVisible() {
        return mContentView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onItemSelected(MarketData data) {
        // Picking the current overlay again does nothing. A new pick clears the cache, so
        // getWantNum asks for the full mDayNum days for it.
        if (StockDisplayUtils.isSameStock(mMaskData, data)) {
            return;
        }

        mMaskData = data;
        mMaskMinuteDataList = null;
        if (data != null) {
            // The old overlay line is cleared before the request, so it does not stay drawn under
            // the new name.
            mTrendView.setMaskMinuteData(null);
            startRefreshMaskMinuteData();
        } else {
            stopRefreshMaskMinuteData();
        }
    }

    @Override
    public void onMainGraphChanged(Rect mainRect) {
        if (mExpandContentView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mExpandContentView.getLayoutParams();
            // Centers the toggle vertically on the main graph: bottom minus half the graph height
            // minus half the toggle height. Example: a graph from 100 to 500 with a 40px toggle
            // gives 500 - 200 - 20 = 280, so the toggle spans 280 to 320 around the midpoint 300.
            params.topMargin = (mainRect.bottom - mainRect.height() / 2 - getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trade_expand_view_height) / 2);
            mExpandContentView.requestLayout();
        }

        if (mOperateView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mOperateView.getLayoutParams();
            // Places the operate view so that its bottom sits the margin dimension above the graph
            // bottom. Example: a graph bottom of 500 with a margin of 10 and a height of 40 gives
            // a top margin of 450.
            params.topMargin = mainRect.bottom - getResources().getDimensionPixelSize(MarketDimens.up_market_kline_expand_view_margin_bottom) - getResources().getDimensionPixelSize(MarketDimens.up_market_kline_expand_view_height);
            mOperateView.requestLayout();
        }

        if (mThousandFragment != null) {
            mThousandFragment.onMainGraphChanged(mainRect);
        }

        if (mVolPriceDisFragment != null) {
            mVolPriceDisFragment.onMainGraphChanged(mainRect);
        }
    }

    @Override
    public void onGraphHeightChanged(int height) {
        if (mContentView != null) {
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            // The height comes from the trend view's measured height minus the main title height.
            // The height argument is not used.
            params.height = mTrendView.getMeasuredHeight() - getResources().getDimensionPixelOffset(MarketDimens.up_marketui_sdk_trend_main_title_height);
            mContentView.requestLayout();
        }
    }

    @Override
    public void onCrossStateChanged(boolean visible) {
    }

    @Override
    public void onMaxMinChanged(double maxValue, double minValue, int digits) {
        // Stored so that a panel shown later gets the same range in setContentView.
        mMaxValue = maxValue;
        mMinValue = minValue;
        if (mThousandFragment != null) {
            mThousandFragment.onMaxMinChanged(maxValue, minValue);
        }

        if (mVolPriceDisFragment != null) {
            mVolPriceDisFragment.onMaxMinChanged(maxValue, minValue);
        }
    }

    @Override
    public void onSearchClicked() {
        StockPickBuilder builder = StockPickBuilder.create();
        // The picker result comes back in onActivityResult under request code 100.
        builder.filter("setcode=0 or setcode=1");

        builder.start(getContext(), this, 100);
    }

    @Override
    public void onChipIconClicked() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_stock_trade_expand_content) {
            // The new state is stored in the static flag, so it also applies to later
            // setContentView calls and to other instances.
            sGlobalTradeShow = !contentViewIsVisible();
            setContentViewVisible(sGlobalTradeShow);
            mTrendView.setCrossState(1);
        } else if (v.getId() == MarketViewIds.up_market_stock_minute_mask_add_btn) {
            // Block data is requested before the dialog shows, and only when the add button is
            // visible and the dialog reports a pending subject.
            startRefreshBlockData(mData);
            mChooseDialog.show();
        } else if (v.getId() == MarketViewIds.up_market_stock_minute_mask_stock) {
            // Tapping the overlay label removes the overlay entirely.
            stopRefreshMaskMinuteData();
        } else if (v.getId() == MarketViewIds.up_market_minute_operate_view) {
            if (mCallback != null) {
                mCallback.onSwitchLandPort();
            }
            // Resets the shared selection to the trade panel.
            showContentIndex = SHOW_TRADE_HOST;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker started in onSearchClicked uses code 100. The first picked item becomes
        // the overlay, and the dialog is dismissed whenever the list is non-empty, even if that
        // item is null.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            List<MarketData> list = StockPickBuilder.getResult(data);
            if (list != null && !list.isEmpty()) {
                MarketData marketData = list.get(0);
                if (marketData != null) {
                    mChooseDialog.setSelectedStock(marketData);
                    onItemSelected(marketData);
                }

                mChooseDialog.dismiss();
            }
        }
    }

    private boolean updateAuctionStatus(boolean refresh) {
        // Trade status 2 or 5 is passed as the last argument to the session check.
        boolean auction = StockTags.isMorningSessionOpen(getContext(), mData,
                mDayNum, mTradeStatus == 2 || mTradeStatus == 5);
        // On a mode change the renders are rebuilt so that state 32 and the auction data are added
        // or dropped, and the auction stream is started or stopped. Returning true tells callers
        // that initRender has already run.
        if (mStockAuction != auction) {
            mStockAuction = auction;
            initRender(mData);
            if (auction) {
                startRefreshAuctionData();
            } else {
                stopRefreshAuctionData();
            }
            return true;
        } else if (auction && refresh) {
            startRefreshAuctionData();
            return false;
        } else {
            return false;
        }
    }

    public void onSettingChanged() {
        // Applied at once only when visible. Otherwise it waits for onActive.
        if (isVisibleToUser()) {
            doSettingChange();
        } else {
            mSettingChanged = true;
        }
    }

    @Override
    public void setDisplayArguments(Bundle args) {
        // Once the dialog exists the overlay is selected and loaded at once. Before initView only
        // the field is set, and initView passes it to the dialog.
        if (args != null) {
            MarketData maskData = args.getParcelable("mask_data");
            if (mChooseDialog != null) {
                mChooseDialog.setSelectedStock(maskData);
                onItemSelected(maskData);
            } else {
                mMaskData = maskData;
            }
        }
    }

    @Override
    public Bundle getDisplayArguments() {
        Bundle args = new Bundle();
        // The key is left out when there is no overlay.
        if (mMaskData != null) {
            args.putParcelable("mask_data", mMaskData);
        }
        return args;
    }

    private void doSettingChange() {
        if (mData != null) {
            // As in initWithData, initRender runs only when updateAuctionStatus did not already
            // rebuild. The DDE refresh then starts or stops depending on the vice indicators just
            // loaded.
            boolean updateAuction = updateAuctionStatus(false);
            if (!updateAuction) {
                initRender(mData);
                if (mTrendView != null) {
                    mTrendView.requestLayout();
                }
            }

            startRefreshDDEData();
        }
    }

    /**
     * 设置交易、千档透视、量价分布View显隐
     * @param init 为 true 时记录当前展示交易
     * @param contentIndex 要展示的内容，取值为 SHOW_*
     */
    public void setContentView(boolean init, int contentIndex) {
        // The trade branch does nothing when the trade panel is not allowed. The other two
        // branches fall back to the trade branch when their panel is not allowed. Example: in
        // portrait canShowThousandPersp is false, so a request for SHOW_THOUSAND_PERSP ends up in
        // the trade branch.
        if (contentIndex == SHOW_TRADE_HOST) {
            boolean showTradeHost = canShowTradeHost();
            if (showTradeHost) {
                setupTradeHost(mRootView, mData);

                // Only the trade branch needs init to record itself. The other two branches always
                // set showContentIndex when they show.
                if (init) {
                    showContentIndex = SHOW_TRADE_HOST;
                }

                // Both other frames are hidden before the trade panel is made visible and its
                // fragments are activated.
                setVolPriceLayoutVisible(false);
                setThousandLayoutVisible(false);

                if (mThousandFragment != null) {
                    mThousandFragment.setActiveState(mIsActiveState);
                }

                if (mVolPriceDisFragment != null) {
                    mVolPriceDisFragment.setActiveState(mIsActiveState);
                }

                if (mTradeHost != null) {
                    mTradeHost.setPanelVisible(true);
                    mTradeHost.setFragmentsActive(true);
                    mTradeHost.syncSelectedTab();
                }
            }
        } else if (contentIndex == SHOW_THOUSAND_PERSP) {
            boolean showThousandPersp = canShowThousandPersp(mData);
            if (showThousandPersp) {
                showContentIndex = SHOW_THOUSAND_PERSP;
                setThousandLayoutVisible(true);
                setVolPriceLayoutVisible(false);

                if (mVolPriceDisFragment != null) {
                    mVolPriceDisFragment.setActiveState(mIsActiveState);
                }

                if (mTradeHost != null) {
                    mTradeHost.setPanelVisible(false);
                    mTradeHost.setFragmentsActive(false);
                }

                if (mThousandFragment != null) {
                    // The range is passed before the refresh so the panel matches the chart's
                    // current price range.
                    mThousandFragment.setMaxMinValue(mMaxValue, mMinValue);
                    mThousandFragment.startRefreshData(0);
                }
            } else {
                // The trade branch never recurses, so this fallback runs at most once.
                setContentView(false, SHOW_TRADE_HOST);
            }
        } else if (contentIndex == SHOW_VOL_PRICE) {
            boolean showVolPriceDistributor = canShowVolPriceDistribute(mData);
            if (showVolPriceDistributor) {
                showContentIndex = SHOW_VOL_PRICE;
                setVolPriceLayoutVisible(true);
                setThousandLayoutVisible(false);

                if (mThousandFragment != null) {
                    mThousandFragment.setActiveState(mIsActiveState);
                }

                if (mTradeHost != null) {
                    mTradeHost.setPanelVisible(false);
                    mTradeHost.setFragmentsActive(false);
                }

                if (mVolPriceDisFragment != null) {
                    mVolPriceDisFragment.setMaxMinValue(mMaxValue, mMinValue);
                    mVolPriceDisFragment.startRefreshData(0);
                }
            } else {
                setContentView(false, SHOW_TRADE_HOST);
            }
        }

        // Final visibility: with no panel possible, the toggle and the content are hidden.
        // Otherwise the content follows the shared sGlobalTradeShow. This overrides what
        // setupTradeHost set earlier in the call.
        if (!canShowTradeHost() && !canShowThousandPersp(mData) && !canShowVolPriceDistribute(mData)) {
            setExpandContentViewVisible(false);
            setContentViewVisible(false);
        } else {
            setExpandContentViewVisible(true);
            setContentViewVisible(sGlobalTradeShow);
        }

        if (mDayNum == DATA_NUM) {
            // Runs after the toggle visibility is settled, because the offset depends on it.
            updateYCenterTextRightMargin();
        }
    }

    private void initRender(@NonNull MarketData data) {
        // With no view or no context nothing is rebuilt, and the cached data waits for the next
        // call.
        if (mTrendView != null && getContext() != null) {
            mViceNum = HqSettings.getViceIndexNumber(getContext(), false);

            final int stockType = data.category;

            // Multi-day charts of category 18 get one vice slot, whatever the setting says.
            if (mDayNum > DATA_NUM && stockType == 18) {
                mViceNum = 1;
            }

            BaseChart mainRender = IndicatorFactory.createChartView(getContext(), mTrendView, 0, mMainIndexId, false);

            // State 2 is removed for these categories and markets. The other states below are
            // added by setting and by mode.
            if (MarketCodeChecks.isCode6To8(stockType) || stockType == 18
                    || (MarketCodeChecks.isCode28Or29(data.weekCount) && data.marketId == 1)) {
                mainRender.removeState(2);
            }

            if (IndicatorFactory.isFlowAvailable(getContext(), mMainIndexId)) {
                mainRender.addState(8);
            }

            if (HqSettings.isShowHoldingCosts(getContext())) {
                mainRender.addState(1024);
            }

            // In auction mode the main render and each vice render get state 32 and the cached
            // auction data, which may still be null before the first auction reply.
            if (mStockAuction) {
                mainRender.addState(32);
                mainRender.setData(mAuctionData);
            }

            mainRender.addState(256);

            // The array is sized by mViceNum, and slot i uses mViceIndexIds[i].
            BaseChart[] viceRenders = new BaseChart[mViceNum];
            for (int i = 0; i < mViceNum; i++) {
                viceRenders[i] = IndicatorFactory.createChartView(getContext(), mTrendView, i, mViceIndexIds[i], false);

                if (IndicatorFactory.isFlowAvailable(getContext(), mViceIndexIds[i])) {
                    viceRenders[i].addState(8);
                }

                if (mStockAuction) {
                    viceRenders[i].addState(32);
                    viceRenders[i].setData(mAuctionData);
                }
            }
            mTrendView.setRenders(mainRender, viceRenders);
            mTrendView.setData(data);

            // Renders are set first, then the cached series are passed again. A null list on the
            // first build is passed as is.
            mTrendView.setMinuteDataAt(mDayNum, mMinuteDataList);
            mTrendView.setMaskMinuteData(mMaskMinuteDataList);
            mTrendView.setHoldCostData(mHoldCost);

            // DDE data is passed only when a flow indicator is among the used vice slots, the same
            // test that startRefreshDDEData uses.
            if (IndicatorFactory.containsFlowIndicator(mViceIndexIds, mViceNum)) {
                mTrendView.setDynamicData(mDDEDataList, getDDESize());
            }

            if (IndicatorFactory.isModeEnabled(mMainIndexId)) {
                mTrendView.setMinuteMaskData(mData, mMainIndexId, mIndexDataMap.get(mMainIndexId));
            }

            for (int i = 0; i < mViceNum; i++) {
                if (IndicatorFactory.isModeEnabled(mViceIndexIds[i])) {
                    mTrendView.setMinuteMaskData(mData, mViceIndexIds[i], mIndexDataMap.get(mViceIndexIds[i]));
                }
            }

            // setMaskViewVisible sets the same margin when the button becomes visible, so the
            // margin is applied whichever of the two runs last.
            if (mMaskAddView.getVisibility() == View.VISIBLE) {
                mainRender.setMargin(getResources().getDimensionPixelSize(MarketDimens.up_market_stock_minute_title_disable_length));
            }

            if (mDayNum == DATA_NUM) {
                updateYCenterTextRightMargin();
            }
        }
    }

    private void initContentView(View rootView, @NonNull MarketData data) {
        // Runs only for one-day charts with data. Each child panel is created once, guarded by its
        // null check, and committed allowing state loss.
        if (mDayNum <= DATA_NUM && mData != null) {
            setupTradeHost(rootView, data);

            if (mThousandFragment == null && canShowThousandPersp(data)) {
                mThousandFragment = new MarketThousandPerspFragment();
                mThousandFragment.setData(data);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(MarketViewIds.up_market_stock_thousand_persp_fragment, mThousandFragment);
                transaction.commitAllowingStateLoss();
            }

            if (mVolPriceDisFragment == null && canShowVolPriceDistribute(data)) {
                mVolPriceDisFragment = new MarketVolPriceDistributeFragment();
                mVolPriceDisFragment.setData(data);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(MarketViewIds.up_market_stock_vol_price_distribute_fragment, mVolPriceDisFragment);
                transaction.commitAllowingStateLoss();
            }

            // Applies the shared selection, which also fixes the final visibility of the toggle
            // and the content.
            setContentView(false, showContentIndex);
        }
    }

    private void setupTradeHost(View rootView, MarketData data) {
        if (data == null) {
            return;
        }

        // Creates the panel only once and only when allowed. If a panel already exists, the else
        // branch hides the content and the toggle, and setContentView restores them at its end.
        if (mTradeHost == null && canShowTradeHost()) {
            mTradeHost = new TradeTabPanel(this);
            mTradeHost.initView2(rootView, data);
            mTradeHost.setFragmentsActive(mIsActiveState);
            mTradeHost.setData2(data);

            setExpandContentViewVisible(true);
            setContentViewVisible(sGlobalTradeShow);
        } else {
            setContentViewVisible(false);
            setExpandContentViewVisible(false);
        }
    }

    private boolean canShowTradeHost() {
        // Needs a one-day chart, a tradable instrument and an allowed side position.
        return mDayNum == DATA_NUM && StockTypeChecker.isTradableStock(mData) && showTradeHostRight();
    }

    private boolean canShowThousandPersp(MarketData data) {
        // Needs landscape, a one-day chart, the enabled quote flag and a fund category. The
        // vol-price check below uses the same conditions.
        return mIsLandscape && mDayNum == DATA_NUM && QuoteFlagUtils.isFlagEnabled(getContext())
                && data != null && StockDisplayUtils.isFundType(data.category);
    }

    private boolean canShowVolPriceDistribute(MarketData data) {
        return mIsLandscape && mDayNum == DATA_NUM && QuoteFlagUtils.isFlagEnabled(getContext())
                && data != null && StockDisplayUtils.isFundType(data.category);
    }

    private boolean showTradeHostRight() {
        // Landscape always allows the side position. Portrait allows it only when the fb position
        // setting is 0.
        return mIsLandscape ? true : HqSettings.getFbPosition(getContext()) == 0;
    }

    private void setVolPriceLayoutVisible(boolean visible) {
        if (mVolPriceFrameLayout != null) {
            mVolPriceFrameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setThousandLayoutVisible(boolean visible) {
        if (mThousandFrameLayout != null) {
            mThousandFrameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setContentViewVisible(boolean show) {
        if (mContentView != null) {
            // Besides showing or hiding the content, this swaps the toggle icon and pads the
            // chart's right side by the tab width while the content is shown.
            mContentView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        if (mExpandView != null) {
            mExpandView.setImageResource(show ? MarketDrawableRes.up_market_stock_trade_expand_icon : MarketDrawableRes.up_market_stock_trade_collapse_icon);
        }

        if (mTrendView != null) {
            mTrendView.setPaddingRight(show ? getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trade_tab_width) : 0);
        }
    }

    private void setExpandContentViewVisible(boolean show) {
        if (mExpandContentView != null) {
            mExpandContentView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void setMaskViewVisible(@NonNull MarketData data) {
        // The add button appears only for market ids that pass isCode0Or1 on one-day charts. The
        // main render, if it exists, then gets the same margin that initRender applies.
        boolean disable = MarketCodeChecks.isCode0Or1(data.marketId) && mDayNum == DATA_NUM;
        if (disable) {
            mMaskAddView.setVisibility(View.VISIBLE);

            BaseChart mainRender = mTrendView.getMainRender();
            if (mainRender != null) {
                mainRender.setMargin(getResources().getDimensionPixelSize(MarketDimens.up_market_stock_minute_title_disable_length));
            }
        } else {
            mMaskAddView.setVisibility(View.GONE);
        }
    }

    private int getWantNum(List<SampleSet> dataList) {
        // 首次请求按天数获取
        if (dataList == null || dataList.isEmpty()) {
            return mDayNum;
        } else {
            // 分时每次获取最新的一条数据
            return 1;
        }
    }

    private int getStartNo(List<SampleSet> dataList) {
        // The offset is the index of the last item in the newest set, so each follow-up request
        // fetches that last minute again with anything after it. Example: 240 items gives offset
        // 239. An empty cache or set gives 0.
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        }

        SampleSet sampleSet = dataList.get(dataList.size() - 1);
        return sampleSet.items == null || sampleSet.items.length == 0 ? 0 : sampleSet.items.length - 1;
    }

    private void startRefreshBlockData(final MarketData data) {
        // Runs only when the add button is visible and the dialog is still pending a subject. Only
        // the first page's headers fill the dialog list.
        if (mMaskAddView.getVisibility() == View.VISIBLE && mChooseDialog.isSubjectPending()) {
            StockSubscription subscribe = new StockSubscription();
            subscribe.setTypeAFlag(true);
            subscribe.add(data.marketId, data.symbol2);
            MarketApi.requestBlockData(getContext(), subscribe, new DataCallback() {
                @Override
                public void onResult(ResponseBundle responseBundle) {
                    if (responseBundle.isFirstPage()) {
                        mChooseDialog.setSubjectList(responseBundle.getHeaders());
                    }
                }
            });
        }
    }

    private void startRefreshMinuteData() {
        // Needs visibility, a client and data. The offset and count come from the cache, so the
        // first call loads all days and later calls load only the tail.
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null) {
            return;
        }

        if (mData == null) {
            return;
        }

        StockSubscription param = new StockSubscription(mData.marketId, mData.symbol2);
        param.setOffset(getStartNo(mMinuteDataList));
        param.setCount(getWantNum(mMinuteDataList));
        // The ready flag is set only when the weekCount passes isCode27.
        if (MarketCodeChecks.isCode27(mData.weekCount)) {
            param.setReady(true);
        }

        mMonitor.requestMinuteData(TAG_MINUTE, param, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (bundle.isFirstPage()) {
                    List<SampleSet> sectors = bundle.getSectorItems();

                    //先合并再补缺口
                    mMinuteDataList = MarketDataUtils.mergeKlines(mMinuteDataList, sectors, mDayNum);
                    MarketDataUtils.appendQuoteBar(mMinuteDataList, mData, mDayNum);
                    // The merged list is drawn, and DDE data that was held back for lack of minute
                    // data is applied once.
                    mTrendView.setMinuteDataAt(mDayNum, mMinuteDataList);

                    if (mIsInitDDEFailed) {
                        mTrendView.setDynamicData(mDDEDataList, getDDESize());
                        mIsInitDDEFailed = false;
                    }

                    // The client's stored offset and count for this tag are updated to match the
                    // grown cache. Example: after a first reply of 240 items they become 239 and
                    // 1.
                    mMonitor.updateStartNo(TAG_MINUTE, getStartNo(mMinuteDataList));
                    mMonitor.updateWantNum(TAG_MINUTE, getWantNum(mMinuteDataList));
                }
            }
        });
    }

    /**
     * The same flow as the main minute data, but keyed by TAG_MASK_MINUTE and using mMaskData. No
     * quote bar is appended because setData quotes belong to the main instrument.
     */
    private void startRefreshMaskMinuteData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null) {
            return;
        }
        if (mMaskData == null) {
            return;
        }

        // The label is shown before the request, so the overlay name appears while its data is
        // loading.
        mMaskStockView.setVisibility(View.VISIBLE);
        mMaskStockView.setText(mMaskData.name);

        StockSubscription param = new StockSubscription(mMaskData.marketId, mMaskData.symbol2);
        param.setOffset(getStartNo(mMaskMinuteDataList));
        param.setCount(getWantNum(mMaskMinuteDataList));
        if (MarketCodeChecks.isCode27(mMaskData.weekCount)) {
            param.setReady(true);
        }

        mMonitor.requestMinuteData(TAG_MASK_MINUTE, param, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (bundle.isFirstPage()) {
                    List<SampleSet> sectors = bundle.getSectorItems();

                    mMaskMinuteDataList = MarketDataUtils.mergeKlines(mMaskMinuteDataList, sectors, mDayNum);
                    mTrendView.setMaskMinuteData(mMaskMinuteDataList);

                    mMonitor.updateStartNo(TAG_MASK_MINUTE, getStartNo(mMaskMinuteDataList));
                    mMonitor.updateWantNum(TAG_MASK_MINUTE, getWantNum(mMaskMinuteDataList));
                }
            }
        });
    }

    private void stopRefreshMaskMinuteData() {
        // Clears every piece of overlay state, including the dialog's selection, so the chooser
        // and the chart stay in step.
        mMonitor.cancelAll(TAG_MASK_MINUTE);
        mMaskData = null;
        mMaskStockView.setVisibility(View.GONE);
        mMaskMinuteDataList = null;
        mTrendView.setMaskMinuteData(null);
        mChooseDialog.setSelectedStock((MarketData) null);
    }

    private void startRefreshAuctionData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null) {
            return;
        }
        if (mData == null) {
            return;
        }

        // Requests only while in auction mode. The callback checks isAdded because a reply can
        // arrive after the fragment is detached.
        if (mStockAuction) {
            StockSubscription param = new StockSubscription(mData.marketId, mData.symbol2);
            mMonitor.requestAuctionData(TAG_AUCTION, param, new DataCallback() {
                @Override
                public void onResult(ResponseBundle bundle) {
                    if (!isAdded()) {
                        return;
                    }
                    if (bundle.isFirstPage()) {
                        mAuctionData = bundle.getBookItem();
                        mTrendView.setAuctionData(mAuctionData);

                        // Once the trade status is no longer 2, 5 or 4, the stream is cancelled
                        // after storing this last reply.
                        if (mTradeStatus != 2 && mTradeStatus != 5 && mTradeStatus != 4) {
                            stopRefreshAuctionData();
                        }
                    }
                }
            });
        }
    }

    private void stopRefreshAuctionData() {
        mMonitor.cancelAll(TAG_AUCTION);
    }

    private void startRefreshDDEData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null) {
            return;
        }
        if (mData == null) {
            return;
        }

        // Requests only when a used vice slot shows a flow indicator. Otherwise any running DDE
        // stream is cancelled.
        if (IndicatorFactory.containsFlowIndicator(mViceIndexIds, mViceNum)) {
            StockSubscription param = new StockSubscription(mData.marketId, mData.symbol2);
            param.setSingleCode(100);
            mMonitor.requestDDEData(TAG_DDE, param, new DataCallback() {
                @Override
                public void onResult(ResponseBundle bundle) {
                    if (bundle.isFirstPage()) {
                        mDDEDataList = bundle.getLevelItems();

                        // The DDE size is derived from the minute list, so with no minute list yet
                        // the data is held back and applied by the minute callback.
                        if (mMinuteDataList == null) {
                            mIsInitDDEFailed = true;
                        } else {
                            mTrendView.setDynamicData(mDDEDataList, getDDESize());
                        }
                    }
                }
            });
        } else {
            stopRefreshDDEData();
        }
    }

    private void stopRefreshDDEData() {
        mMonitor.cancelAll(TAG_DDE);
    }

    private int getDDESize() {
        // The size is the item count of the newest minute set. It is 0 when there are no sets or
        // no items.
        if (mMinuteDataList != null && !mMinuteDataList.isEmpty()) {
            SampleSet.Sample[] sample = mMinuteDataList.get(mMinuteDataList.size() - 1).items;
            return sample == null ? 0 : sample.length;
        }
        return 0;
    }

    public void setMainIndex(int newValue) {
        // Rebuilds and requests only when the id actually changes and data exists. The new id is
        // stored in every case, for the next initRender.
        boolean changed = mMainIndexId != newValue;
        mMainIndexId = newValue;
        if (changed && mData != null) {
            initRender(mData);
            startRefreshIndexData(TAG_MAIN_INDEX, newValue);
        }
    }

    public void setViceIndex(int index, int newValue) {
        // An index beyond the array is ignored. Otherwise the id is stored even without data, so
        // the next initRender uses it.
        if (index >= mViceIndexIds.length) {
            return;
        }

        final int oldValue = mViceIndexIds[index];

        boolean changed = oldValue != newValue;
        mViceIndexIds[index] = newValue;
        if (changed && mData != null) {
            initRender(mData);

            // The DDE stream is started or stopped again, since the vice slot may have gained or
            // lost a flow indicator.
            startRefreshDDEData();
            startRefreshIndexData(TAG_VICE_INDEX[index], newValue);
        }
    }

    private void startRefreshIndexData(final int tag, final int indexId) {
        if (!isVisibleToUser()) {
            return;
        }
    }

    private void stopRefreshIndexData(final int tag) {
        mSlowMonitor.cancelAll(tag);
    }

    private void updateYCenterTextRightMargin() {
        if(mTrendView == null || mTrendView.getMainRender()==null) {
            return;
        }

        // The main render's right offset is 10dp while the expand toggle is visible and 0
        // otherwise. It is set only when the main render is a MinuteChart.
        int margin = 0;
        if (mExpandContentView.getVisibility() == View.VISIBLE) {
            margin = ScreenUtils.dpToPx(10.0F);
        }

        BaseChart mainRender = mTrendView.getMainRender();
        if (mainRender instanceof MinuteChart) {
            ((MinuteChart) mainRender).setRightOffset(margin);
        }
    }
}
