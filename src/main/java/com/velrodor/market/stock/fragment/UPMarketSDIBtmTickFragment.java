/*
 * Shows up to ten recent tick quotes for the current security in two side-by-side columns of five
 * rows each. initView builds both columns' row views once, startRefreshData asks MarketClient for
 * ten ticks, and the callback stores the reply in mTickDataList and redraws through updateView,
 * updateContentView and updateTickView. Later setData calls redraw from the stored list, but only
 * after a first reply exists. An empty reply swaps the columns for the empty view, while a failed
 * reply shows the error view only if nothing has been loaded yet.
 */
package com.velrodor.market.stock.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.PackedQuote;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

public class UPMarketSDIBtmTickFragment extends MarketBaseFragment implements View.OnClickListener {

    /**
     * Ten ticks are requested and split five per column; both the row count per column and the
     * split point come from this value, so changing it resizes both columns.
     */
    private static final int TOTAL_TICK_COUNT = 10;
    private MarketClient mMonitor;
    /**
     * Null until the first successful reply; setData and showErrorView use null to mean nothing
     * has loaded yet, and the shown code never sets it back to null.
     */
    private List<PackedQuote> mTickDataList;
    private View mLoadingView;
    private TextView mEmptyView;
    private TextView mErrorView;

    private View mDivView;

    private LinearLayout mTickContentLeft;
    private LinearLayout mTickContentRight;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_sdi_btm_tick_fragment;
    }

    @Override
    public void initView(View view) {
        // The client is created here, so startRefreshData does nothing before initView, and
        // stopRefreshData needs initView to have run first.
        mMonitor = new MarketClient(getContext());
        mEmptyView = (TextView) view.findViewById(R.id.up_market_sdi_tick_empty_view);
        mErrorView = (TextView) view.findViewById(R.id.up_market_sdi_tick_error_view);
        mLoadingView = view.findViewById(R.id.up_market_sdi_tick_loading_view);

        mTickContentLeft = (LinearLayout) view.findViewById(R.id.up_market_sdi_btm_trade_tick_left);
        mTickContentRight = (LinearLayout) view.findViewById(R.id.up_market_sdi_btm_trade_tick_right);
        mDivView = view.findViewById(R.id.up_market_sdi_btm_trade_tick_center_div);
        mErrorView.setOnClickListener(this);
        initContentView(mTickContentLeft);
        initContentView(mTickContentRight);
    }

    /**
     * Inflates five row views into the column once; updateTickView later only rebinds or hides
     * these rows and never adds or removes any.
     */
    private void initContentView(ViewGroup viewGroup) {
        for (int i = 0; i < TOTAL_TICK_COUNT / 2; ++i) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.up_market_sdi_btm_tick_item, viewGroup, false);
            viewGroup.addView(itemView);
        }
    }

    private boolean isDataValid() {
        // True when either the previous close or the average price is nonzero.
        return mData != null && (!NumberUtils.isAllZero(mData.preClosePrice) || !NumberUtils.isAllZero(mData.averagePrice));
    }

    @Override
    public void setData(MarketData data) {
        super.setData(data);
        // Redraws only after a first ticks response has arrived (the list is non-null) and only
        // when the quote has a previous close or an average price.
        if (data != null && mIsStarted && mTickDataList != null && isDataValid()) {
            updateContentView(data, mTickDataList);
        }
    }

    @Override
    public void startRefreshData(int refreshType) {
        if (mMonitor != null && mData != null) {
            // The subscription is built from the current quote's mode and label, so mData must be
            // set before refreshing; otherwise the call does nothing.
            StockSubscription subscription = new StockSubscription(mData.mode, mData.label);
            subscription.setCount(TOTAL_TICK_COUNT);
            mMonitor.requestTicks(0, subscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle bundle) {
                    // A reply can arrive after the fragment is detached; returning early keeps the
                    // callback from touching views or resources then.
                    if (!isAdded()) {
                        return;
                    }
                    mLoadingView.setVisibility(View.GONE);
                    // A first-page reply is treated as success and anything else as a failure; the
                    // loading view is hidden in both cases.
                    if (bundle.isFirstPage()) {
                        mErrorView.setVisibility(View.GONE);
                        updateView(bundle.getDayList());
                    } else {
                        showErrorView();
                    }
                }
            });
        }
    }

    /**
     * Once any reply has been stored, a later failure keeps the old ticks on screen instead of
     * showing the error view.
     */
    private void showErrorView() {
        if (mTickDataList != null) {
            return;
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopRefreshData() {
        mMonitor.cancelRequests();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Clears and refills the same list so setData can keep redrawing from it; a null or empty
     * reply still leaves a non-null, empty list, which marks the fragment as loaded.
     */
    private void updateView(List<PackedQuote> tickList) {
        if (mTickDataList == null) {
            mTickDataList = new ArrayList<>();
        }
        mTickDataList.clear();
        if (tickList == null || tickList.isEmpty()) {
            mTickContentLeft.setVisibility(View.GONE);
            mTickContentRight.setVisibility(View.GONE);
            mDivView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTickContentLeft.setVisibility(View.VISIBLE);
            mTickContentRight.setVisibility(View.VISIBLE);
            mDivView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mTickDataList.addAll(tickList);
        }
        // With an empty list every row in both columns is hidden, behind the visible empty view.
        updateContentView(mData, mTickDataList);
    }

    private void updateContentView(MarketData data, List<PackedQuote> tickList) {
        if (data == null || tickList == null) {
            return;
        }
        // Example: 3 ticks fill the left column's first three rows and hide every right row; 8
        // ticks put indexes 0 to 4 on the left and 5 to 7 on the right. Items past the tenth have
        // no row to bind to.
        if (tickList.size() <= TOTAL_TICK_COUNT / 2) {
            updateTickView(mTickContentLeft, tickList);
            updateTickView(mTickContentRight, null);
        } else {
            updateTickView(mTickContentLeft, tickList.subList(0, TOTAL_TICK_COUNT / 2));
            updateTickView(mTickContentRight, tickList.subList(TOTAL_TICK_COUNT / 2, tickList.size()));
        }
    }

    /**
     * Binds item i to row i; rows without an item become INVISIBLE rather than GONE, so the column
     * keeps its height.
     */
    private void updateTickView(ViewGroup viewGroup, List<PackedQuote> tickList) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View contentView = viewGroup.getChildAt(i);
            if (tickList != null && i < tickList.size()) {
                contentView.setVisibility(View.VISIBLE);
                PackedQuote packedQuote = tickList.get(i);
                TextView tvTime = contentView.findViewById(R.id.up_market_sdi_btm_trade_tick_time);
                TextView tvPrice = contentView.findViewById(R.id.up_market_sdi_btm_trade_tick_price);
                TextView tvFlag = contentView.findViewById(R.id.up_market_sdi_btm_tick_flag);
                TextView tvVol = contentView.findViewById(R.id.up_market_sdi_btm_tick_vol);
                tvTime.setText(ChartUtils.formatMinuteOfDay(packedQuote.minute));
                // The price is formatted with the quote's precise value as the number of decimals.
                tvPrice.setText(TextFormatUtils.formatNumber(packedQuote.price, mData.precise));
                tvVol.setText(TextFormatUtils.formatUnitAmountTwoDecimals(packedQuote.volume));

                // These quote kinds colour the price against the average price; all others compare
                // against the previous close.
                if (mData.mode == 8 || mData.category == 13 || mData.category == 23) {
                    tvPrice.setTextColor(ColorHelper.getColorForChange(getContext(), packedQuote.price, mData.averagePrice));
                } else {
                    tvPrice.setTextColor(ColorHelper.getColorForChange(getContext(), packedQuote.price, mData.preClosePrice));
                }

                // Category 14 hides the buy/sell flag but keeps its space, because INVISIBLE still
                // takes up layout room.
                if (mData.category == 14) {
                    tvFlag.setVisibility(View.INVISIBLE);
                } else {
                    // An in/out flag of 0 is shown as a buy, any other value as a sell.
                    if (packedQuote.inOutFlag == 0) {
                        tvFlag.setText(" B");
                        tvFlag.setTextColor(ColorHelper.getRiseColor(getContext()));
                    } else {
                        tvFlag.setText(" S");
                        tvFlag.setTextColor(ColorHelper.getFallColor(getContext()));
                    }
                }
            } else {
                contentView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
