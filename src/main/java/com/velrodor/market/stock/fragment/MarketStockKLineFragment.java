/*
 * Drives a K-line trend view by fetching several data series through a shared MarketClient and
 * pushing each result into the view. The series are the main bar list, an optional mask stock's
 * bars, flow (DDE) levels, per-indicator series and QX items. initRender rebuilds the main and
 * vice charts from the current indicator ids and replays every cached series. Setting, type or
 * indicator changes rebuild the charts and restart the fetches. Reaching the left end of the chart
 * pages in older bars; that page then triggers matching pages of mask bars and flow data so their
 * lengths follow mKLineNum and mKLineDataList. In landscape stock activities a child chip fragment
 * beside the chart is fed close prices and the visible max/min range.
 */
package com.velrodor.market.stock.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.market.StockPickBuilder;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.HqSettings;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.dialog.MarketStockMaskChooseDialog;
import com.velrodor.market.indicator.IndicatorFactory;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.market.view.MarketKLineExpandView;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.Snapshot;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.model.Region;
import com.velrodor.sdk.trade.data.UPTradeMmdcxRsp;

import java.util.List;

public class MarketStockKLineFragment extends MarketBaseFragment implements View.OnClickListener, MarketKLineExpandView.OnItemClickListener, UPMarketUIStockTrendView.SizeChangeListener, UPMarketUIStockTrendView.DisplayChangeListener, MarketStockMaskChooseDialog.OnChooseListener, UPMarketUIStockTrendView.MoveEndCallback {

    /**
     * Request tags for vice-chart slots 0 to 3, one per entry of mViceIndexIds. They skip 7, 8 and
     * 9, which the mask and history flow requests use, so cancelAll on one tag never stops another
     * kind of request.
     */
    private static final int[] TAG_VICE_INDEX = {4, 5, 6, 10};

    /**
     * Tags identify each kind of request to mMonitor; stop methods cancel by tag, so every request
     * kind needs its own value.
     */
    private static final int TAG_KLINE = 0;
    private static final int TAG_DDE = 1;
    private static final int TAG_MAIN_INDEX = 2;
    private static final int TAG_KLINE_HIS = 3;
    private static final int TAG_MASK_KLINE = 7;
    private static final int TAG_MASK_HIS_KLINE = 8;
    private static final int TAG_HIS_DDE = 9;

    /**
     * Created in initView; every tagged request, want-count update and cancellation goes through
     * this client.
     */
    private MarketClient mMonitor;
    private ProgressBar mProgressBar;
    private UPMarketUIStockTrendView mTrendView;
    private UPMarketUIStockTrendView.TrendViewCallback mCallback;
    private MarketKLineExpandView mOperateExpandView;

    private Bundle mDisplayArguments;

    private int mMainIndexId = 2;
    /**
     * Indicator id per vice slot; only the first mViceNum entries are rendered and refreshed.
     */
    private final int[] mViceIndexIds = new int[]{101, 102, 103, 104};
    private int mViceNum = 1;
    /**
     * Status value sent with main bar and index requests; it is read from HqSettings.getXrxdValue
     * in initView and re-read in doSettingChange.
     */
    private int mFQMode = 0;

    /**
     * Index series keyed by indicator id rather than request tag, so initRender can reapply them
     * after the charts are rebuilt.
     */
    private SparseArray<List<Snapshot>> mIndexDataMap = new SparseArray<>();

    /**
     * elapsedRealtime of the last first-page bar result; getWantNum measures the time elapsed
     * since this point.
     */
    private long mLastKLineDataTime;
    private int mKLineType = 1;

    private SparseArray<Region> mBSDataList = new SparseArray<>();
    /**
     * Upper bound for merged bar, mask and flow lists and the count for flow and index requests.
     * It starts at 500, grows by each history page loaded, and setType puts it back to 500.
     */
    private int mKLineNum = 500;
    /**
     * Cleared when a history page returns fewer items than requested, which stops further paging
     * until the type or status changes.
     */
    private boolean mHasMoreKLineData = true;
    private boolean mHasMoreMaskKLineData = true;
    private List<Statistics> mKLineDataList;
    private List<PriceBands> mDDEDataList;

    private View mMaskAddView;
    private MarketStockMaskChooseDialog mChooseDialog;

    private long mLastMaskKLineDataTime;
    private TextView mMaskStockView;
    private List<Statistics> mMaskKLineDataList;
    private MarketData mMaskData;
    /**
     * Last range reported by the trend view, replayed into a newly created chip fragment.
     */
    private double mMaxValue;
    private double mMinValue;
    private FrameLayout mChipLayout;
    private MarketStockChipFragment mChipFragment;
    /**
     * Set when settings change while the fragment is hidden; onActive applies the change and
     * clears the flag.
     */
    private boolean mSettingChanged;
    /**
     * Set when flow data arrives before any bar list exists; the next first-page bar result pushes
     * the flow data and clears the flag.
     */
    private boolean mIsInitDDEFailed;

    /**
     * 设置主图指标
     *
     * @param id 指标id
     */
    public void setMainIndex(int id) {
        // The comparison is made before assignment so that passing the current id is a no-op.
        boolean changed = (mMainIndexId != id);
        mMainIndexId = id;
        if (changed) {
            // The charts are rebuilt before the fetch starts so the incoming index data lands on
            // the new main chart.
            initRender();
            startRefreshDDEData();
            startRefreshIndexData(TAG_MAIN_INDEX, id);
        }
    }

    /**
     * 根据索引设置副图指标
     *
     * @param index 副图索引
     * @param id    指标id
     */
    public void setViceIndex(int index, int id) {
        // Slots past the fourth are ignored, which keeps the lookup into TAG_VICE_INDEX in range.
        if (index >= mViceIndexIds.length) {
            return;
        }
        boolean changed = (mViceIndexIds[index] != id);
        mViceIndexIds[index] = id;
        if (changed) {
            initRender();
            startRefreshDDEData();
            // The request tag comes from the same slot index, so a later stop for that slot
            // cancels this request.
            startRefreshIndexData(TAG_VICE_INDEX[index], id);
        }
    }

    /**
     * Assigns type and callback straight onto the new instance. The callback must be non-null,
     * because the mask-selection paths call it without a check.
     */
    public static MarketStockKLineFragment newInstance(int type, UPMarketUIStockTrendView.TrendViewCallback callback) {
        MarketStockKLineFragment f = new MarketStockKLineFragment();
        f.mKLineType = type;
        f.mCallback = callback;
        return f;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_kline_fragment;
    }

    @Override
    public void initView(View root) {
        // The client is created before any start method can run, since those methods return early
        // while it is null.
        mMonitor = new MarketClient(getContext());
        mProgressBar = root.findViewById(MarketViewIds.up_market_kline_progress_bar);

        mTrendView = root.findViewById(MarketViewIds.up_market_stock_kline_view);
        mTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        mTrendView.setCallback(mCallback);
        mTrendView.setSizeChangeListener(this);
        mTrendView.setDisplayChangeListener(this);
        mTrendView.setSupportDragAndScale(true);
        // mDisplayArguments holds arguments given to setDisplayArguments before this view existed.
        mTrendView.setDisplayArguments(mDisplayArguments);
        mTrendView.setSyncKLineView(false);
        mTrendView.setMoveEndCallBackListener(this);
        // Fixed main and vice heights are applied only outside the landscape stock activity.
        if (!StockTags.isStockLandActivity(getContext())) {
            int mainHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_main_height);
            int viceHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_trend_vice_height);
            mTrendView.setGraphHeights(mainHeight, viceHeight);
        }

        mOperateExpandView = root.findViewById(MarketViewIds.up_market_kline_operate_view);
        mOperateExpandView.setOnItemClickListener(this);
        setOperateViewExpand(mDisplayArguments);

        mFQMode = HqSettings.getXrxdValue(getContext());

        mMaskAddView = root.findViewById(MarketViewIds.up_market_stock_kline_mask_add_btn);
        mMaskAddView.setOnClickListener(this);
        mMaskStockView = root.findViewById(MarketViewIds.up_market_stock_kline_mask_stock);
        mMaskStockView.setOnClickListener(this);

        mChooseDialog = new MarketStockMaskChooseDialog(getContext(), this);
        // mMaskData may still be null here, leaving the dialog with no selection.
        mChooseDialog.setSelectedStock(mMaskData);
    }

    @Override
    public void initWithData(View root, @NonNull MarketData data) {
        // The vice count must be read before initRender, which sizes the vice chart array from it.
        mViceNum = HqSettings.getViceIndexNumber(getContext(), true);
        initRender();
        // The chip fragment is created before setChipViewVisible, which returns early while the
        // fragment is missing or not yet added. Because the transaction commits asynchronously,
        // the chip may only appear on a later call such as onMainGraphChanged.
        initChipFragment(root);
        setMaskViewVisible(data);
        setChipViewVisible(HqSettings.enabled);
    }

    @Override
    public void setData(MarketData data) {
        // The old category is captured before super replaces mData; it counts as 0 when no data
        // was set before.
        int oldCategory = mData != null ? mData.category : 0;
        super.setData(data);
        if (data == null) {
            return;
        }
        // The chip fragment is rebuilt only when the category changes after the fragment has
        // started.
        if (oldCategory != data.category && isStarted()) {
            initChipFragment(mRootView);
            setChipViewVisible(HqSettings.enabled);
        }
        if (mTrendView != null) {
            mTrendView.setData(data);
        }
        if (mChipFragment != null) {
            mChipFragment.setData(data);
        }
    }

    /**
     * setRenders replaces all charts, so every cached series (bars, mask bars, hold cost, order
     * markers, flow levels, index series) is pushed again afterwards. This keeps an indicator or
     * setting change from blanking data that is already loaded.
     */
    private void initRender() {
        if (mTrendView == null || getContext() == null) {
            return;
        }
        Context context = getContext();
        // Slot 0 with mMainIndexId builds the main chart; each state bit below is added only when
        // its setting or condition holds.
        BaseChart chart = IndicatorFactory.createChartView(context, mTrendView, 0, mMainIndexId, true);
        if (IndicatorFactory.isFlowAvailable(getContext(), mMainIndexId)) {
            chart.addState(8);
        }
        if (HqSettings.isShowGap(getContext())) {
            chart.addState(64);
        }
        if (HqSettings.isShowHoldingCosts(getContext())) {
            chart.addState(1024);
        }
        // State 2048 needs both the setting and mKLineType equal to 1.
        if (HqSettings.isShowMarketPoint(getContext()) && mKLineType == 1) {
            chart.addState(2048);
        }
        BaseChart[] charts = new BaseChart[mViceNum];
        for (int i = 0; i < mViceNum; i++) {
            charts[i] = IndicatorFactory.createChartView(getContext(), mTrendView, i, mViceIndexIds[i], true);
            if (IndicatorFactory.isFlowAvailable(getContext(), mViceIndexIds[i])) {
                charts[i].addState(8);
            }
        }
        mTrendView.setRenders(chart, charts);
        mTrendView.setData(mData);
        mTrendView.updateMaskData(mData, mKLineType, mKLineDataList);
        mTrendView.setMaskKLineData(mMaskKLineDataList);
        mTrendView.setHoldCostData(mHoldCost);
        mTrendView.setBSData(mBSDataList);
        // Flow data is handed over only when the main or a visible vice indicator uses it, with
        // the bar count as its size.
        if (IndicatorFactory.containsFlowIndicator(mViceIndexIds, mViceNum) || IndicatorFactory.isFlowIndicatorCode(mMainIndexId)) {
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

        // Reads mMaskAddView, so this margin step relies on initView having run.
        if (mMaskAddView.getVisibility() == View.VISIBLE) {
            chart.setMargin(getResources().getDimensionPixelSize(MarketDimens.up_market_stock_minute_title_disable_length));
        }
    }

    /**
     * Works only in a landscape stock activity, for stock-category data whose stockType is not
     * 100, once the chip fragment is attached.
     */
    public void setChipViewVisible(boolean visible) {
        if (!StockTags.isStockLandActivity(getContext())) {
            return;
        }
        if (mData == null || !MarketCodeChecks.isStockCategory(mData.category) || mData.stockType == 100 || mChipLayout == null || mTrendView == null || mChipFragment == null || !mChipFragment.isAdded()) {
            return;
        }
        mTrendView.setChipShow(visible);
        if (visible) {
            mChipLayout.setVisibility(View.VISIBLE);
            mChipFragment.startRefreshData(0);
        } else {
            mChipLayout.setVisibility(View.GONE);
            // Hiding also clears the right padding that the view keeps for the chip panel.
            mTrendView.setPaddingRight(0);
            mChipFragment.stopRefreshData();
        }
    }

    @Override
    public void startRefreshData(int flag) {
        // Each start method returns early when the fragment is not visible, so calling this while
        // hidden requests nothing.
        loadQXData();
        startRefreshKLineData();
        startRefreshMaskKLineData();
        startRefreshDDEData();
        startRefreshIndexData(TAG_MAIN_INDEX, mMainIndexId);
        startRefreshHisTradeInfo();
        for (int i = 0; i < mViceNum; i++) {
            startRefreshIndexData(TAG_VICE_INDEX[i], mViceIndexIds[i]);
        }
        if (mChipFragment != null && HqSettings.enabled) {
            mChipFragment.startRefreshData(0);
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshKLineData();
        // Passing false keeps the chosen mask stock, so the next startRefreshData resumes it.
        stopRefreshMaskKLineData(false);
        stopRefreshDDEData();
        stopRefreshIndexData(TAG_MAIN_INDEX);
        for (int i = 0; i < mViceNum; i++) {
            stopRefreshIndexData(TAG_VICE_INDEX[i]);
        }
        if (mChipFragment != null) {
            mChipFragment.stopRefreshData();
        }
    }

    @Override
    public void onActive() {
        // Applies a settings change that was deferred while the fragment was hidden.
        if (mSettingChanged) {
            doSettingChange();
            mSettingChanged = false;
        }
        // Resyncs the panel when the shared HqSettings.enabled flag no longer matches the layout's
        // visibility, for instance after a toggle elsewhere.
        if (mChipLayout != null && ((mChipLayout.getVisibility() == View.VISIBLE) != HqSettings.enabled)) {
            setChipViewVisible(HqSettings.enabled);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the request started in onSearchClicked.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            List<MarketData> list = StockPickBuilder.getResult(data);
            if (list != null && !list.isEmpty()) {
                MarketData stock = list.get(0);
                if (stock != null) {
                    mChooseDialog.setSelectedStock(stock);
                    onItemSelected(stock);
                }
                // The dialog is dismissed whenever the list is non-empty, even if its first entry
                // is null.
                mChooseDialog.dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // State 4 is kept; any other cross state is reset to 1.
        if (mTrendView != null && mTrendView.getCrossState() != 4) {
            mTrendView.setCrossState(1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTrendView == null) {
            return;
        }
        // The state goes to 1 when the activity is not stopped or when the state is not 4. State 4
        // survives only when the base activity reports it is stopped. The cached bitmap is
        // released in every case.
        if (getActivity() != null && getActivity() instanceof UPBaseActivity
                && (!((UPBaseActivity) getActivity()).isStopped()
                || mTrendView.getCrossState() != 4)) {
            mTrendView.setCrossState(1);
        }
        mTrendView.releaseCacheBitmap();
    }

    @Override
    public void onItemClick(long id) {
        if (id == MarketViewIds.up_market_kline_scale_large) {
            mTrendView.zoomIn();
        } else if (id == MarketViewIds.up_market_kline_scale_small) {
            mTrendView.zoomOut();
        } else if (id == MarketViewIds.up_market_kline_move_left) {
            // Steps of -1 and 1 scroll one position left or right.
            mTrendView.scrollToIndex(-1, true);
        } else if (id == MarketViewIds.up_market_kline_move_right) {
            mTrendView.scrollToIndex(1, true);
        } else if (id == MarketViewIds.up_market_kline_orientation) {
            if (mCallback != null) {
                mCallback.onSwitchLandPort();
            }
            setCrossState(1);
        }
    }

    @Override
    public void onRightEnd() {
        if (getContext() == null) {
            return;
        }
        ToastMaker.makeText(
                getContext(),
                getContext().getResources().getString(MarketStringRes.up_marketui_sdk_move_right_end),
                Toast.LENGTH_LONG
        ).show();
    }

    @Override
    public void onLeftEnd() {
        if (getContext() == null) {
            return;
        }
        // Reaching the left end loads another history page while one may exist; otherwise it tells
        // the user there is no more data.
        if (mHasMoreKLineData) {
            loadMoreKLineData();
        } else {
            ToastMaker.makeText(
                    getContext(),
                    getContext().getResources().getString(MarketStringRes.up_marketui_sdk_move_left_end),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    @Override
    public void onScrollToStart() {
        if (mHasMoreKLineData) {
            loadMoreKLineData();
        }
    }

    @Override
    public void onMainGraphChanged(Rect rect) {
        if (mOperateExpandView != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mOperateExpandView.getLayoutParams();
            // Keeps the operate view inside the bottom of the main graph. For example, with
            // rect.bottom 600, a bottom margin of 10 and a height of 40, topMargin becomes 550.
            // The cast assumes the parent supplies margin layout params.
            lp.topMargin = rect.bottom - getResources().getDimensionPixelSize(MarketDimens.up_market_kline_expand_view_margin_bottom) - getResources().getDimensionPixelSize(MarketDimens.up_market_kline_expand_view_height);
            mOperateExpandView.requestLayout();
        }
        if (mChipFragment != null) {
            setChipViewVisible(HqSettings.enabled);
            mChipFragment.onMainGraphChanged(rect);
        }
    }

    @Override
    public void onGraphHeightChanged(int total) {
    }

    @Override
    public void onMaxMinChanged(double max, double min, int viewIndex) {
        // Stored so that a chip fragment created later starts with the same range.
        mMaxValue = max;
        mMinValue = min;
        if (mChipFragment != null) {
            // viewIndex is passed as a bar count; getClosePriceByDate returns the close of the bar
            // whose count field equals it, or 0.
            mChipFragment.updateData(viewIndex, getClosePriceByDate(viewIndex));
            mChipFragment.onMaxMinChanged(max, min);
        }
    }

    @Override
    public void onMove(int index) {
        // index is 1-based: an index equal to the list size reads the last bar.
        if (mKLineDataList != null && mChipFragment != null && index <= mKLineDataList.size()) {
            Statistics statistics = mKLineDataList.get(index - 1);
            int num = statistics.count;
            double closePrice = statistics.closePrice;
            mChipFragment.updateData(num, closePrice);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_stock_kline_mask_add_btn) {
            // The subject list is requested before showing the dialog; the request is skipped
            // unless the dialog reports it is pending.
            startRefreshBlockData(mData);
            mChooseDialog.show();
        } else if (v.getId() == MarketViewIds.up_market_stock_kline_mask_stock) {
            onItemSelected(null);
        }
    }

    @Override
    public void onItemSelected(MarketData data) {
        // Selecting the stock already shown, including null when none is shown, does nothing.
        if (StockDisplayUtils.isSameStock(mMaskData, data)) {
            return;
        }
        mMaskData = data;
        // The old series is dropped so the merge for the new stock does not mix its bars with the
        // previous stock's.
        mMaskKLineDataList = null;
        mCallback.setMaskData(data);
        if (data != null) {
            // Clears the drawn mask before the new stock's first result arrives.
            mTrendView.setMaskKLineData(null);
            startRefreshMaskKLineData();
        } else {
            // A null selection, as from tapping the mask label, stops the mask requests and
            // removes the mask everywhere.
            stopRefreshMaskKLineData(true);
        }
    }

    @Override
    public void onSearchClicked() {
        StockPickBuilder builder = StockPickBuilder.create();
        // The picker result comes back through onActivityResult with request code 100.
        builder.filter("setcode=0 or setcode=1");
        builder.start(getContext(), this, 100);
    }

    @Override
    public void onChipIconClicked() {
        // HqSettings.enabled is a shared static flag, so the toggle also affects other places that
        // read it.
        HqSettings.enabled = !HqSettings.enabled;
        setChipViewVisible(HqSettings.enabled);
    }

    @Override
    public void onCrossStateChanged(boolean isDragging) {
        // Chip data is refreshed only once dragging ends, not on every move.
        if (!isDragging && mChipFragment != null && HqSettings.enabled) {
            mChipFragment.startRefreshData(0);
        }
    }

    @Override
    public void setHoldCost(double holdCost) {
        // super keeps the value that initRender replays later; the view is updated now only when
        // holding costs are shown.
        super.setHoldCost(holdCost);
        if (HqSettings.isShowHoldingCosts(getContext())) {
            UPMarketUIStockTrendView view = mTrendView;
            if (view != null) {
                view.setHoldCostData(holdCost);
            }
        }
    }

    @Override
    public void setTrendLongClickData(BaseChart.DataItem data) {
        if (mChipFragment != null) {
            mChipFragment.updateTrendLongClickData(data);
        }
    }

    @Override
    public void setDisplayArguments(Bundle args) {
        // Before the view exists the arguments are kept for initView; afterwards they go straight
        // to the view and mDisplayArguments is left unchanged.
        setOperateViewExpand(args);
        if (mTrendView != null) {
            mTrendView.setSyncKLineView(false);
            mTrendView.setDisplayArguments(args);
        } else {
            mDisplayArguments = args;
        }
    }

    @Override
    public Bundle getDisplayArguments() {
        Bundle args = new Bundle();
        if (mTrendView != null) {
            args.putAll(mTrendView.getDisplayArguments());
            // This key is the one setOperateViewExpand reads, so the expanded state round-trips
            // through these arguments.
            args.putBoolean("display_operate_expand", mOperateExpandView.isExpanded());
        }
        return args;
    }

    public void moveCrossLine(int moveDistance) {
        // Needs initView to have run, since mTrendView is used without a check.
        mTrendView.scrollToCrossIndex(moveDistance);
    }

    public void setCrossState(int state) {
        if (mTrendView != null) {
            mTrendView.setCrossState(state);
        }
    }

    public void onSettingChanged() {
        // Hidden fragments defer the work to onActive rather than refetching while off screen.
        if (isVisibleToUser()) {
            doSettingChange();
        } else {
            mSettingChanged = true;
        }
    }

    public void setType(int type) {
        // Changing type drops every per-type series, re-enables paging and puts mKLineNum back to
        // 500, so the restart does a full load. Setting the current type is a no-op.
        boolean changed = (mKLineType != type);
        mKLineType = type;
        if (changed) {
            mKLineDataList = null;
            mMaskKLineDataList = null;
            mDDEDataList = null;
            mHasMoreKLineData = true;
            mHasMoreMaskKLineData = true;
            mKLineNum = 500;
            startRefreshData(0);
        }
    }

    /**
     * With no data it asks for a full load of 500. Within 60 s of the last result it asks for 1.
     * Otherwise it counts the bar periods elapsed, rounded up and capped at 500. For example, with
     * type 5 the period is 300000 ms, so an interval of 700000 gives (700000 + 299999) / 300000 =
     * 3. Types not listed ask for 1.
     */
    private int getWantNum(List list, long dataTime) {
        if (list == null || list.isEmpty()) {
            return 500;
        }
        // Both times come from elapsedRealtime, so clock changes do not affect the interval.
        long interval = SystemClock.elapsedRealtime() - dataTime;
        if (interval < 60 * 1000) {
            return 1;
        }
        long freq = 60 * 1000;
        switch (mKLineType) {
            case 4:
                break;
            case 5:
                freq *= 5;
                break;
            case 6:
                freq *= 15;
                break;
            case 7:
                freq *= 30;
                break;
            case 8:
                freq *= 60;
                break;
            case 11:
                freq *= 120;
                break;
            case 1:
                freq *= 24 * 60;
                break;
            default:
                return 1;
        }
        int num = (int) ((interval + freq - 1) / freq);
        return Math.min(num, 500);
    }

    private void loadQXData() {
        if (mData == null) {
            return;
        }
        // The result only replaces the view's QX items. This runs from startRefreshData and again
        // before every index request.
        StockSubscription subscription = new StockSubscription(mData.marketId, mData.symbol2);
        MarketApi.queryQX(getContext(), subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // Every callback in this class checks isAdded first, so a result arriving after
                // the fragment detaches is dropped.
                if (!isAdded()) {
                    return;
                }
                mTrendView.setQXData(bundle.getOrderItems());
            }
        });
    }

    private void startRefreshKLineData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mData == null) {
            return;
        }
        StockSubscription subscription = new StockSubscription(mData.marketId, mData.symbol2);
        subscription.setSingleCode(mKLineType);
        // A full 500 on the first load, then only as many bars as have elapsed since the last
        // result.
        int num = getWantNum(mKLineDataList, mLastKLineDataTime);
        subscription.setCount(num);
        subscription.setStatus(mFQMode);
        mMonitor.requestKLine(TAG_KLINE, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                // Only first-page results are merged.
                if (bundle.isFirstPage()) {
                    mLastKLineDataTime = SystemClock.elapsedRealtime();
                    // mergeTimePoints combines the existing list with the new items under the
                    // mKLineNum cap.
                    mKLineDataList = MarketDataUtils.mergeTimePoints(mKLineDataList, bundle.getIndexItems(), mKLineNum);
                    mTrendView.updateMaskData(mData, mKLineType, mKLineDataList);
                    // Pushes flow data that arrived before any bars existed.
                    if (mIsInitDDEFailed) {
                        mTrendView.setDynamicData(mDDEDataList, getDDESize());
                        mIsInitDDEFailed = false;
                    }
                }
                // Updating the want count after each push keeps later updates to the elapsed-bar
                // count instead of repeating the full load.
                mMonitor.updateWantNum(TAG_KLINE, getWantNum(mKLineDataList, mLastKLineDataTime));
            }
        });
    }

    private void stopRefreshKLineData() {
        mMonitor.cancelAll(TAG_KLINE);
        // Mask history paging is started by bar history paging, so it is cancelled together with
        // the bar requests.
        mMonitor.cancelAll(TAG_KLINE_HIS);
        mMonitor.cancelAll(TAG_MASK_HIS_KLINE);
    }

    private void loadMoreKLineData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mData == null || mKLineDataList == null) {
            return;
        }

        // Shown here and hidden when the page result arrives.
        mProgressBar.setVisibility(View.VISIBLE);
        final int hisNum = 100;
        StockSubscription subscription = new StockSubscription(mData.marketId, mData.symbol2);
        // The offset equals the bars already held, so the page holds the next 100 older bars.
        subscription.setOffset(mKLineDataList.size());
        subscription.setSingleCode(mKLineType);
        subscription.setCount(hisNum);
        subscription.setStatus(mFQMode);
        mMonitor.requestKLine(TAG_KLINE_HIS, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                if (bundle.isFirstPage()) {
                    // The history request is one-shot: it is cancelled after its first page.
                    mMonitor.cancelAll(TAG_KLINE_HIS);
                    // A short or null page means the start of history was reached, so onLeftEnd
                    // shows its end message from then on.
                    if (bundle.getIndexItems() == null || bundle.getIndexItems().size() < hisNum) {
                        mHasMoreKLineData = false;
                    }
                    if (bundle.getIndexItems() != null) {
                        // mKLineNum grows by the page size, e.g. 500 + 100 = 600, so later merges
                        // keep the older bars and flow requests cover them.
                        mKLineNum += bundle.getIndexItems().size();
                        // Older bars are prepended at index 0.
                        mKLineDataList.addAll(0, bundle.getIndexItems());
                        mTrendView.updateMaskData(mData, mKLineType, mKLineDataList);
                        // The mask series and flow data are then paged to match the longer bar
                        // list.
                        loadMoreMaskKLineData();
                        loadMoreDDEData();
                    }
                }
            }
        });
    }

    private void startRefreshMaskKLineData() {
        if (!isVisibleToUser()) {
            return;
        }
        // The callback's mask data decides what is shown; null stops the mask requests and clears
        // the mask.
        MarketData maskData = mCallback.getMaskData();
        if (maskData == null) {
            stopRefreshMaskKLineData(true);
            return;
        }

        // A different stock resets the series and the dialog selection before requesting.
        if (!StockDisplayUtils.isSameStock(maskData, mMaskData)) {
            mMaskData = maskData;
            mMaskKLineDataList = null;
            mChooseDialog.setSelectedStock(maskData);
        }
        mMaskStockView.setVisibility(View.VISIBLE);
        mMaskStockView.setText(mMaskData.name);

        StockSubscription subscription = new StockSubscription(mMaskData.marketId, mMaskData.symbol2);
        subscription.setSingleCode(mKLineType);
        int num = getWantNum(mMaskKLineDataList, mLastMaskKLineDataTime);
        // On a full load the mask asks for at least as many bars as the main list. After paging to
        // 700 main bars, for instance, it requests 700 instead of 500.
        if (num == 500) {
            num = Math.max(num, mKLineDataList != null ? mKLineDataList.size() : 0);
        }
        subscription.setCount(num);
        // The status is read from settings on each request rather than from mFQMode.
        subscription.setStatus(HqSettings.getXrxdValue(getContext()));
        mMonitor.requestKLine(TAG_MASK_KLINE, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    mLastMaskKLineDataTime = SystemClock.elapsedRealtime();
                    mMaskKLineDataList = MarketDataUtils.mergeTimePoints(mMaskKLineDataList, bundle.getIndexItems(), mKLineNum);
                    mTrendView.setMaskKLineData(mMaskKLineDataList);
                }
                mMonitor.updateWantNum(TAG_MASK_KLINE, getWantNum(mMaskKLineDataList, mLastMaskKLineDataTime));
            }
        });
    }

    /**
     * With false this only pauses the requests; with true it also forgets the stock and clears the
     * label, view and dialog.
     */
    private void stopRefreshMaskKLineData(boolean removeMaskData) {
        mMonitor.cancelAll(TAG_MASK_KLINE);
        mMonitor.cancelAll(TAG_MASK_HIS_KLINE);
        if (removeMaskData) {
            mMaskData = null;
            mMaskStockView.setVisibility(View.GONE);
            mMaskKLineDataList = null;
            mTrendView.setMaskKLineData(null);
            mChooseDialog.setSelectedStock((MarketData) null);
        }
    }

    private void loadMoreMaskKLineData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (!mHasMoreMaskKLineData) {
            return;
        }
        if (mCallback.getMaskData() == null) {
            return;
        }

        if (mMaskKLineDataList == null) {
            return;
        }

        // Requests only the gap between the main and mask series. With 600 main bars and 500 mask
        // bars, it asks for 100 bars at offset 500. A gap of zero or less means nothing to load.
        final int hisNum = mKLineDataList.size() - mMaskKLineDataList.size();
        if (hisNum <= 0) {
            return;
        }

        StockSubscription subscription = new StockSubscription(mMaskData.marketId, mMaskData.symbol2);
        subscription.setSingleCode(mKLineType);
        subscription.setOffset(mMaskKLineDataList.size());
        subscription.setCount(hisNum);
        subscription.setStatus(HqSettings.getXrxdValue(getContext()));
        mMonitor.requestKLine(TAG_MASK_HIS_KLINE, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    mMonitor.cancelAll(TAG_MASK_HIS_KLINE);
                    // A short page stops further mask paging.
                    if (bundle.getIndexItems() == null || bundle.getIndexItems().size() < hisNum) {
                        mHasMoreMaskKLineData = false;
                    }
                    if (bundle.getIndexItems() != null) {
                        // Older mask bars are prepended so both series stay in the same order.
                        mMaskKLineDataList.addAll(0, bundle.getIndexItems());
                        mTrendView.setMaskKLineData(mMaskKLineDataList);
                    }
                }
            }
        });
    }

    private void loadMoreDDEData() {
        if (!isVisibleToUser()) {
            return;
        }
        // Runs only when flow data exists and is no longer than the bar list, since it requests
        // just the missing older part.
        if (mMonitor == null || mData == null || mKLineDataList == null || mDDEDataList == null
                || mKLineDataList.size() < mDDEDataList.size()) {
            return;
        }
        // When no visible indicator uses flow data, the flow requests are cancelled instead.
        if (!IndicatorFactory.containsFlowIndicator(mViceIndexIds, mViceNum)
                && !IndicatorFactory.isFlowIndicatorCode(mMainIndexId)) {
            stopRefreshDDEData();
            return;
        }
        StockSubscription subscription = new StockSubscription(mData.marketId, mData.symbol2);
        subscription.setSingleCode(mKLineType);
        // For example, with 600 bars and 500 flow levels it requests 100 levels at offset 500.
        subscription.setCount(mKLineDataList.size() - mDDEDataList.size());
        subscription.setOffset(mDDEDataList.size());
        mMonitor.requestDDE(TAG_HIS_DDE, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    mMonitor.cancelAll(TAG_HIS_DDE);
                    // Older levels are prepended; the view is updated even when nothing was added.
                    if (mDDEDataList != null && bundle.getLevelItems() != null) {
                        mDDEDataList.addAll(0, bundle.getLevelItems());
                    }
                    mTrendView.setDynamicData(mDDEDataList, getDDESize());
                }
            }
        });
    }

    private void startRefreshDDEData() {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mData == null) {
            return;
        }
        if (!IndicatorFactory.containsFlowIndicator(mViceIndexIds, mViceNum)
                && !IndicatorFactory.isFlowIndicatorCode(mMainIndexId)) {
            stopRefreshDDEData();
            return;
        }
        StockSubscription subscription = new StockSubscription(mData.marketId, mData.symbol2);
        subscription.setSingleCode(mKLineType);
        // Requests flow levels for as many bars as mKLineNum allows.
        subscription.setCount(mKLineNum);
        mMonitor.requestDDE(TAG_DDE, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    // mergeTimeLines combines the levels under the same mKLineNum cap as the bars.
                    mDDEDataList = MarketDataUtils.mergeTimeLines(mDDEDataList, bundle.getLevelItems(), mKLineNum);
                    // Without bars there is no size to pair the flow data with, so pushing it is
                    // deferred to the next bar result.
                    if (mKLineDataList == null) {
                        mIsInitDDEFailed = true;
                    } else {
                        mTrendView.setDynamicData(mDDEDataList, getDDESize());
                    }
                }
            }
        });
    }

    /**
     * The flow data is drawn against the bar count, 0 while no bars are loaded.
     */
    private int getDDESize() {
        return mKLineDataList != null ? mKLineDataList.size() : 0;
    }

    private void stopRefreshDDEData() {
        mMonitor.cancelAll(TAG_DDE);
        mMonitor.cancelAll(TAG_HIS_DDE);
    }

    /**
     * A linear search for the first bar whose count field equals num; returns 0 when the list is
     * empty or nothing matches.
     */
    private double getClosePriceByDate(int num) {
        double price = 0;
        if (mKLineDataList == null || mKLineDataList.isEmpty()) {
            return price;
        }
        for (Statistics statistics : mKLineDataList) {
            if (statistics.count == num) {
                price = statistics.closePrice;
                break;
            }
        }
        return price;
    }

    private void startRefreshIndexData(int tag, int id) {
        if (!isVisibleToUser()) {
            return;
        }
        if (mMonitor == null || mData == null) {
            return;
        }
        // QX data is reloaded with every index request.
        loadQXData();
        // Indicators whose default mode is 0 need no series, so their slot's request is cancelled.
        int mode = IndicatorFactory.getDefaultMode(id);
        if (mode == 0) {
            stopRefreshIndexData(tag);
            return;
        }
        StockSubscription subscription = new StockSubscription(mData.marketId, mData.symbol2);
        // The indicator mode goes in as the code and the bar type as the step, over mKLineNum
        // bars.
        subscription.setSingleCode(mode);
        subscription.setStep(mKLineType);
        subscription.setCount(mKLineNum);
        subscription.setStatus(mFQMode);
        mMonitor.requestIndex(tag, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    // The series is cached by indicator id for initRender, then pushed to the
                    // view.
                    mIndexDataMap.put(id, bundle.getRatioList());
                    mTrendView.setMinuteMaskData(mData, id, bundle.getRatioList());
                    // Index requests are one-shot: cancelled after the first page and fetched
                    // again on the next refresh.
                    stopRefreshIndexData(tag);
                }
            }
        });
    }

    private void stopRefreshIndexData(int tag) {
        mMonitor.cancelAll(tag);
    }

    private void startRefreshHisTradeInfo() {
    }

    private void startRefreshBlockData(MarketData data) {
        // Fetches subjects only when the add button is shown and the dialog reports it is pending.
        if (!(mMaskAddView.getVisibility() == View.VISIBLE && mChooseDialog.isSubjectPending())) {
            return;
        }

        StockSubscription subscription = new StockSubscription();
        subscription.setTypeAFlag(true);
        subscription.add(data.marketId, data.symbol2);

        MarketApi.queryBlock(getContext(), subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    mChooseDialog.setSubjectList(bundle.getHeaders());
                }
            }
        });
    }

    private void setOperateViewExpand(Bundle args) {
        if (mOperateExpandView != null) {
            // Null arguments or a missing key leave the view collapsed.
            mOperateExpandView.setIsExpand(args != null && args.getBoolean("display_operate_expand", false));
        }
    }

    private void setMaskViewVisible(@NonNull MarketData data) {
        // The add button appears only for data whose marketId passes isCode0Or1.
        mMaskAddView.setVisibility(MarketCodeChecks.isCode0Or1(data.marketId) ? View.VISIBLE : View.GONE);
    }

    private void setTradeBSData(List<UPTradeMmdcxRsp.CxlbBean> orderList) {
        // The markers are always stored for initRender, but are pushed now only when mKLineType is
        // 1.
        mBSDataList = MarketDataUtils.buildOrderMarkers(orderList);
        if (mKLineType == 1 && mTrendView != null) {
            mTrendView.setBSData(mBSDataList);
        }
    }

    private void initChipFragment(final View root) {
        if (root == null) {
            return;
        }
        // The chip panel exists only for type 1, stock-category data, inside a landscape stock
        // activity whose layout has the chip container.
        if (mKLineType != 1) {
            return;
        }
        if (mData == null || !MarketCodeChecks.isStockCategory(mData.category)
                || !StockTags.isStockLandActivity(getContext())) {
            return;
        }
        mChipLayout = (FrameLayout) root.findViewById(MarketViewIds.up_market_stock_kline_chip_layout);
        if (mChipLayout == null) {
            return;
        }
        // Each call builds a new fragment that replaces the previous one in the container.
        mChipFragment = new MarketStockChipFragment();
        // The last known range and data are replayed so the new fragment starts in step with the
        // chart.
        mChipFragment.onMaxMinChanged(mMaxValue, mMinValue);
        mChipFragment.setData(mData);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(MarketViewIds.up_market_stock_kline_chip_layout, mChipFragment);
        // Allowing state loss lets the commit go through even after the state is saved.
        ft.commitAllowingStateLoss();
    }

    private void doSettingChange() {
        // The vice count is re-read before initRender, which sizes the vice charts from it.
        mViceNum = HqSettings.getViceIndexNumber(getContext(), true);
        initRender();
        if (mTrendView != null) {
            mTrendView.requestLayout();
        }

        int newFQMode = HqSettings.getXrxdValue(getContext());
        // A new status drops both bar series so the restart does full loads instead of merging
        // with bars fetched under the old status. mKLineNum is left unchanged.
        if (mFQMode != newFQMode) {
            mFQMode = newFQMode;
            mKLineDataList = null;
            mMaskKLineDataList = null;
            mHasMoreKLineData = true;
            mHasMoreMaskKLineData = true;
        }
        // Refetches everything whether or not the status changed.
        startRefreshData(0);
    }
}
