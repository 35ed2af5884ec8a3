/*
 * Shows the latest transactions of the current security in two columns of ten rows each.
 * startRefreshData requests up to 200 transactions, and the reply is stored in mTransDataList.
 * updateContentView turns each QuoteBar into a TransRecord with a display time, a volume and a
 * big-order flag, then updateTickView binds the last twenty records to the rows. setData redraws
 * from the stored list once a first reply exists, and volumes are shown in hands using the quote's
 * hand size.
 */
package com.velrodor.market.stock.fragment;

import android.text.Html;
import android.util.TypedValue;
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
import com.velrodor.market.model.QuoteBar;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UPMarketSDIBtmTransFragment extends MarketBaseFragment implements View.OnClickListener {

    /**
     * Twenty rows are shown, ten per column; the request asks for more records than this, and only
     * the last twenty are displayed.
     */
    private static final int TOTAL_TRANS_COUNT = 20;
    private MarketClient mMonitor;
    private List<QuoteBar> mTransDataList;
    private View mLoadingView;
    private TextView mEmptyView;
    private TextView mErrorView;
    /**
     * Shares per hand; reset from the quote on every updateContentView call, with 100 used when
     * the quote gives none.
     */
    private int mEveryHand = 100;
    private int mTvSize;
    private int mTvSmallSize;

    /**
     * Rebuilt on each redraw; the column sublists passed to updateTickView are views of this list,
     * so it must not change while rows are being bound.
     */
    final ArrayList<TransRecord> mDataList = new ArrayList<>();

    private View mDivView;

    private LinearLayout mTransContentLeft;
    private LinearLayout mTransContentRight;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_sdi_btm_trans_fragment;
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        mEmptyView = (TextView) view.findViewById(R.id.up_market_sdi_trans_empty_view);
        mErrorView = (TextView) view.findViewById(R.id.up_market_sdi_trans_error_view);
        mLoadingView = view.findViewById(R.id.up_market_sdi_trans_loading_view);

        mTransContentLeft = (LinearLayout) view.findViewById(R.id.up_market_sdi_btm_trade_trans_left);
        mTransContentRight = (LinearLayout) view.findViewById(R.id.up_market_sdi_btm_trade_trans_right);
        mDivView = view.findViewById(R.id.up_market_sdi_btm_trade_trans_center_div);
        mErrorView.setOnClickListener(this);
        // Normal and smaller text sizes for the volume cell; the smaller one is used for odd-lot
        // volumes of more than 99 hands.
        mTvSize = getResources().getDimensionPixelSize(com.velrodor.sdk.marketui.R.dimen.up_marketui_sdk_trans_text_size);
        mTvSmallSize = getResources().getDimensionPixelSize(com.velrodor.sdk.marketui.R.dimen.up_marketui_sdk_trans_small_text_size);
        initContentView(mTransContentLeft);
        initContentView(mTransContentRight);
    }

    private void initContentView(ViewGroup viewGroup) {
        for (int i = 0; i < TOTAL_TRANS_COUNT / 2; ++i) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.up_market_sdi_btm_trans_item, viewGroup, false);
            viewGroup.addView(itemView);
        }
    }

    private boolean isDataValid() {
        return mData != null && (!NumberUtils.isAllZero(mData.preClosePrice) || !NumberUtils.isAllZero(mData.averagePrice));
    }

    @Override
    public void setData(MarketData data) {
        // Redraws only after a first reply and only when the quote has neither previous close nor
        // average price; super.setData runs on every path.
        if (data == null || !mIsStarted || mTransDataList == null || isDataValid()) {
            super.setData(data);
            return;
        }

        super.setData(data);
        updateContentView(data, mTransDataList);
    }

    @Override
    public void startRefreshData(int refreshType) {
        if (mMonitor != null && mData != null) {
            StockSubscription dataSubscription = new StockSubscription(mData.mode, mData.label);
            // Asks for up to 200 records, although updateContentView displays only the last
            // twenty.
            dataSubscription.setCount(200);
            mMonitor.requestTransactions(0, dataSubscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle bundle) {
                    if (!isAdded()) {
                        return;
                    }
                    mLoadingView.setVisibility(View.GONE);
                    if (bundle.isFirstPage()) {
                        mErrorView.setVisibility(View.GONE);
                        updateView(bundle.getTradeList());
                    } else {
                        showErrorView();
                    }
                }
            });
        }
    }


    /**
     * Once any reply has been stored, a later failure leaves the old transactions on screen and
     * keeps the error view hidden.
     */
    private void showErrorView() {
        if (mTransDataList != null) {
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
     * A null or empty reply leaves an empty but non-null list, which still marks the fragment as
     * loaded for setData and showErrorView.
     */
    private void updateView(List<QuoteBar> tickList) {
        if (mTransDataList == null) {
            mTransDataList = new ArrayList<>();
        }
        mTransDataList.clear();
        if (tickList == null || tickList.isEmpty()) {
            mTransContentLeft.setVisibility(View.GONE);
            mTransContentRight.setVisibility(View.GONE);
            mDivView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTransContentLeft.setVisibility(View.VISIBLE);
            mTransContentRight.setVisibility(View.VISIBLE);
            mDivView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mTransDataList.addAll(tickList);
        }
        updateContentView(mData, mTransDataList);
    }

    private void updateContentView(MarketData data, List<QuoteBar> tickList) {
        if (data == null || tickList == null) {
            return;
        }
        int prevT = 0;
        int sameOffset = 0;
        // A zero or negative hand size falls back to 100, which also keeps the later divisions by
        // mEveryHand from dividing by zero.
        mEveryHand = data.handSize > 0 ? data.handSize : 100;
        mDataList.clear();
        for (int i = 0; i < tickList.size(); i++) {
            QuoteBar quoteBar = tickList.get(i);

            TransRecord transRecord = new TransRecord();
            transRecord.price = quoteBar.value;
            transRecord.volume = quoteBar.time;
            transRecord.direction = quoteBar.kind;

            // A record is a big order when price times volume reaches 200000; for example, a price
            // of 10.5 with a volume of 20000 gives 210000.
            transRecord.bigOrder = (quoteBar.value * quoteBar.time >= 20 * 10000);

            // repeated timestamps are shown as a running sequence number
            if (prevT == quoteBar.seq) {
                transRecord.time = String.valueOf(++sameOffset);
            } else {
                // Example: seq values A, A, A, B display as formatClock(A), "2", "3",
                // formatClock(B); sameOffset restarts at 1 each time the time changes.
                transRecord.time = ChartUtils.formatClock(quoteBar.seq);
                prevT = quoteBar.seq;
                sameOffset = 1;
            }
            // Inserting each record at the front and reversing afterwards leaves mDataList in the
            // same order as the reply.
            mDataList.add(0, transRecord);
        }
        Collections.reverse(mDataList);

        // Ten or fewer records fill only the left column. Otherwise the last twenty are split: 25
        // records put indexes 5 to 14 on the left and 15 to 24 on the right, and 13 records put 0
        // to 2 on the left and 3 to 12 on the right.
        if (mDataList.size() <= TOTAL_TRANS_COUNT / 2) {
            updateTickView(mTransContentLeft, mDataList);
            updateTickView(mTransContentRight, null);
        } else {
            updateTickView(mTransContentLeft, mDataList.subList(Math.max(0, mDataList.size() - TOTAL_TRANS_COUNT), mDataList.size() - TOTAL_TRANS_COUNT / 2));
            updateTickView(mTransContentRight, mDataList.subList(mDataList.size() - TOTAL_TRANS_COUNT / 2, mDataList.size()));
        }
    }

    private void updateTickView(ViewGroup viewGroup, List<TransRecord> tickList) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View contentView = viewGroup.getChildAt(i);
            if (tickList != null && i < tickList.size()) {
                contentView.setVisibility(View.VISIBLE);
                TransRecord transRecord = tickList.get(i);
                // A null record stops binding for the whole column and leaves its remaining rows
                // as they were.
                if (transRecord == null) {
                    return;
                }
                TextView tvTime = contentView.findViewById(R.id.up_market_sdi_btm_trade_trans_time);
                TextView tvPrice = contentView.findViewById(R.id.up_market_sdi_btm_trade_trans_price);
                View tvFlag = contentView.findViewById(R.id.up_market_sdi_btm_trade_trans_flag);
                TextView tvVol = contentView.findViewById(R.id.up_market_sdi_btm_trade_trans_vol);
                tvTime.setText(transRecord.time);
                tvPrice.setText(TextFormatUtils.formatNumber(transRecord.price, mData.precise));

                // Example with 100 shares per hand: 12345 gives 123 hands with a remainder of 45,
                // shown as 123 followed by an underlined 45 in the smaller size because 123
                // exceeds 99; 1205 shows 12 and 05; 1200 shows just 12.
                long integer = transRecord.volume / mEveryHand;
                long zero = transRecord.volume % mEveryHand;
                // Whole hands, or counts of 10000 hands or more, drop the remainder and use the
                // normal text size.
                if (zero == 0 || (transRecord.volume / mEveryHand) >= 10000) {
                    tvVol.setText(TextFormatUtils.formatUnitAmountTwoDecimals(transRecord.volume / mEveryHand));
                    tvVol.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
                } else {
                    // odd lots: the remainder is shown underlined after the hand count
                    String s = zero < 10 ? "0" + zero : zero + "";
                    tvVol.setText(Html.fromHtml(
                            integer + "<u>" + s + "</u>"
                    ));
                    long ticket = transRecord.volume / mEveryHand;
                    tvVol.setTextSize(TypedValue.COMPLEX_UNIT_PX, ticket > 99 ? mTvSmallSize : mTvSize);
                }

                // Direction 1 is drawn as a sell, with the sell shape and the fall colour on the
                // volume; every other direction value is drawn as a buy.
                if (transRecord.bigOrder) {
                    tvFlag.setVisibility(View.VISIBLE);
                    tvFlag.setBackgroundResource(transRecord.direction == 1 ? com.velrodor.sdk.marketui.R.drawable.up_marketui_sdk_trans_big_sell_shape : com.velrodor.sdk.marketui.R.drawable.up_marketui_sdk_trans_big_buy_shape);
                } else {
                    tvFlag.setVisibility(View.GONE);
                }

                // The price colour compares against the previous close only, unlike the tick list,
                // which uses the average price for some quote kinds.
                tvPrice.setTextColor(ColorHelper.getColorForChange(getContext(), transRecord.price, mData.preClosePrice));
                if (transRecord.direction == 1) {
                    tvVol.setTextColor(ColorHelper.getFallColor(getContext()));
                } else {
                    tvVol.setTextColor(ColorHelper.getRiseColor(getContext()));
                }
            } else {
                contentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * One display row built from a QuoteBar: the formatted time or repeat counter, the price, the
     * volume in shares, the direction code and the big-order flag.
     */
    private class TransRecord {
        String time;
        double price;
        long volume;
        byte direction;
        boolean bigOrder;
    }
}
