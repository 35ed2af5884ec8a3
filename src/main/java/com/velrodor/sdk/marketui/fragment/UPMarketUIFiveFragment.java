/*
 * Shows the five bid and five ask levels of a quote. initView builds one row per title in a
 * string-array resource for each side; initWithData and setData fill the rows from the snapshot's
 * price and volume arrays, with the sell side in reverse order. Row taps and the ten-level
 * entrance are reported through FiveCallback, which also decides whether that entrance is shown.
 * The callback must be given to newInstance, because it lives only in a field and is not saved in
 * the arguments.
 */
package com.velrodor.sdk.marketui.fragment;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.marketui.MarketUiDimenIds;
import com.velrodor.sdk.marketui.MarketUiLayoutIds;
import com.velrodor.sdk.marketui.MarketUiResourceIds;
import com.velrodor.sdk.marketui.MarketUiTitleIds;
import com.velrodor.sdk.marketui.util.ColorHelper;

@SuppressWarnings({"unused"})
public class UPMarketUIFiveFragment extends UPMarketUIBaseFragment implements View.OnClickListener {
    private LinearLayout mSellContent;
    private LinearLayout mBuyContent;
    private View mTenEntrance;

    private FiveCallback mCallback;
    private int mTvSize;
    private int mTvSmallSize;

    // Shared by every row; it reads the price text the row currently shows, ignores "--"
    // placeholders, and drops text that Double.parseDouble rejects without notifying the callback.
    private final View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView priceView = v.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_price);
            if (priceView != null) {
                CharSequence text = priceView.getText();
                if (text != null) {
                    String priceText = text.toString();
                    if (!"--".equals(priceText)) {
                        if (mCallback != null) {
                            try {
                                double price = Double.parseDouble(priceText);
                                mCallback.onFiveItemClicked(getContext(), price);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        }
    };

    public static UPMarketUIFiveFragment newInstance(FiveCallback callback) {
        UPMarketUIFiveFragment fragment = new UPMarketUIFiveFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    private void initContentView(ViewGroup vg) {
        // The side is picked by comparing the container with mSellContent, so this must run after
        // initView has assigned both containers; the number of rows equals the length of the
        // chosen title array.
        String[] titles = vg == mSellContent ?
                getResources().getStringArray(MarketUiTitleIds.up_marketui_sdk_five_sell_titles)
                : getResources().getStringArray(MarketUiTitleIds.up_marketui_sdk_five_buy_titles);
        for (String title : titles) {
            View itemView = LayoutInflater.from(getContext()).inflate(MarketUiLayoutIds.up_marketui_sdk_five_item, vg, false);
            itemView.setOnClickListener(mItemClickListener);
            TextView titleView = itemView.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_title);
            titleView.setText(title);
            vg.addView(itemView);
        }
    }

    private void setTenEntranceVisibility(MarketData data) {
        // With no callback the entrance stays hidden; otherwise the callback decides, given the
        // current data.
        if (mCallback == null || !mCallback.shouldShowTenEntrance(getContext(), data)) {
            mTenEntrance.setVisibility(View.GONE);
        } else {
            mTenEntrance.setVisibility(View.VISIBLE);
        }
    }

    private void updateContentView(ViewGroup vg, @NonNull MarketData data) {
        double[] price = null;
        long[] volumes = null;
        // A null snapshot leaves both arrays null, so every row falls through to the "--" branches
        // below.
        if (data != null && data.snapshot != null) {
            if (vg == mSellContent) {
                price = data.snapshot.sellPrices;
                volumes = data.snapshot.sellVolumes;
            } else {
                price = data.snapshot.buyPrices;
                volumes = data.snapshot.buyVolumes;
            }
        }
        int childCount = vg.getChildCount();
        View childAt;
        TextView priceTv, volumeTv;
        for (int i = 0; i < childCount; i++) {
            childAt = vg.getChildAt(i);

            priceTv = childAt.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_price);
            volumeTv = childAt.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_vol);
            // The sell side fills bottom-up: with 5 rows, row 0 shows element 4 and row 4 shows
            // element 0, so element 0 of the sell arrays sits at the bottom of the sell block. The
            // buy side maps row i to element i.
            int realIndex = vg == mSellContent ? (childCount - 1) - i : i;
            // A zero price, or a row beyond the end of the array, is shown as "--" in the neutral
            // color.
            if (price != null && realIndex < price.length && price[realIndex] != 0) {
                if (data != null) {
                    priceTv.setText(TextFormatUtils.formatNumber(price[realIndex], data.precise));
                    // For these market and flag values the price color compares against the
                    // average price rather than the previous close. The last check reads mData, which
                    // is the same object as data when called through setData.
                    if (data.marketId == 8 || data.category == 13 || mData.category == 23) {
                        priceTv.setTextColor(ColorHelper.getColorForChange(getContext(), price[realIndex], data.averagePrice));
                    } else {
                        priceTv.setTextColor(ColorHelper.getColorForChange(getContext(), price[realIndex], data.preClosePrice));
                    }
                } else {
                    priceTv.setTextColor(ColorHelper.getEqualColor(getContext()));
                }
            } else {
                priceTv.setText("--");
                priceTv.setTextColor(ColorHelper.getEqualColor(getContext()));
            }
            if (volumes != null && realIndex < volumes.length && volumes[realIndex] != 0) {
                String formatValue = TextFormatUtils.formatUnitAmountTwoDecimals(volumes[realIndex]);
                volumeTv.setText(formatValue);
            } else {
                volumeTv.setText("--");
            }
            // Both cells shrink together when their combined text exceeds 11 characters: for
            // example, a 7-character price plus a 5-character volume makes 12, so both switch to
            // mTvSmallSize; otherwise both use mTvSize, which undoes an earlier shrink.
            if ((volumeTv.getText().length() + priceTv.getText().length()) > 11) {
                volumeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSmallSize);
                priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSmallSize);
            } else {
                volumeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
                priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvSize);
            }
        }
    }

    private void updateView(@NonNull MarketData data) {
        updateContentView(mSellContent, data);
        updateContentView(mBuyContent, data);
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketUiLayoutIds.up_marketui_sdk_five_fragment;
    }

    @Override
    public void initView(View root) {
        // Text sizes are read in pixels once here and applied with COMPLEX_UNIT_PX in
        // updateContentView.
        mTvSize = getResources().getDimensionPixelSize(MarketUiDimenIds.up_marketui_sdk_five_text_size);
        mTvSmallSize = getResources().getDimensionPixelSize(MarketUiDimenIds.up_marketui_sdk_five_small_text_size);
        mTenEntrance = root.findViewById(MarketUiResourceIds.up_marketui_sdk_view_ten);
        mSellContent = root.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_sell);
        mBuyContent = root.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_buy);
        mTenEntrance.setOnClickListener(this);
        // Rows must exist before any data binding, because updateContentView only walks existing
        // children.
        initContentView(mSellContent);
        initContentView(mBuyContent);
    }

    @Override
    public void initWithData(View root, @NonNull MarketData data) {
        setTenEntranceVisibility(data);
        updateView(data);
    }

    @Override
    public void startRefreshData() {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MarketUiResourceIds.up_marketui_sdk_view_ten) {
            if (mCallback != null) {
                mCallback.onTenEntranceClicked(getContext());
            }
        }
    }

    @Override
    public void setData(MarketData data) {
        // The previous category is read before super.setData replaces mData, so the entrance
        // visibility is recomputed only when the category changes.
        int lastFlagM = 0;
        if (mData != null) {
            lastFlagM = mData.category;
        }
        super.setData(data);
        // The base setData may already have filled the rows through initWithData on the first
        // non-null value; while started, the rows are filled again here on every call, and null
        // data turns every cell into "--".
        if (mIsStarted) {
            if (data != null && data.category != lastFlagM) {
                setTenEntranceVisibility(data);
            }
            updateView(data);
        }
    }

    // Implemented by the host; shouldShowTenEntrance is consulted on first binding and on each
    // category change.
    public interface FiveCallback {
        void onTenEntranceClicked(Context context);

        void onFiveItemClicked(Context context, double price);

        boolean shouldShowTenEntrance(Context context, MarketData data);
    }
}
