/*
 * Shows the ten bid and ten ask levels, plus summary cells for both sides, inside a vertical
 * NestedScrollView embedded in a scrolling parent. initView binds the summary cells, builds one
 * row per title for each side, makes the inner scroll view keep its touches, and after the first
 * layout scrolls so that the area around the sell/buy boundary is centered. initWithData reveals
 * the "thousand" entry for one market id and fills everything; later setData calls refill it.
 * TenCallback receives taps on that entry.
 */
package com.velrodor.sdk.marketui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.marketui.MarketUiDimenIds;
import com.velrodor.sdk.marketui.MarketUiLayoutIds;
import com.velrodor.sdk.marketui.MarketUiResourceIds;
import com.velrodor.sdk.marketui.MarketUiTitleIds;
import com.velrodor.sdk.marketui.util.ColorHelper;

@SuppressWarnings({"unused"})
@SuppressLint("ClickableViewAccessibility")
public class UPMarketUITenFragment extends UPMarketUIBaseFragment implements View.OnClickListener {
    private TextView mBuyNum;
    private TextView mSellNum;
    private TextView mBuyPrice;
    private TextView mSellPrice;
    private TextView mBuyVol;
    private TextView mSellVol;
    private LinearLayout mSellContent;
    private LinearLayout mBuyContent;
    private TenCallback mCallback;
    private int mTvSize;
    private int mTvSmallSize;

    public static UPMarketUITenFragment newInstance(TenCallback listener) {
        UPMarketUITenFragment fragment = new UPMarketUITenFragment();
        fragment.mCallback = listener;
        return fragment;
    }

    // Rows carry no click listener here, unlike the five-level panel; the container is identified
    // against mSellContent, which initView assigns first.
    private void initContentView(ViewGroup vg) {
        String[] titles = vg == mSellContent ?
                getResources().getStringArray(MarketUiTitleIds.up_marketui_sdk_ten_sell_titles)
                : getResources().getStringArray(MarketUiTitleIds.up_marketui_sdk_ten_buy_titles);
        for (String title : titles) {
            View itemView = LayoutInflater.from(getContext()).inflate(MarketUiLayoutIds.up_marketui_sdk_ten_item, vg, false);
            TextView titleView = itemView.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_title);
            titleView.setText(title);
            vg.addView(itemView);
        }
    }

    // Reads data.snapshot without a check, so it is only reached through updateView after the
    // snapshot was confirmed non-null.
    private void updateContentView(ViewGroup vg, @NonNull MarketData data) {
        double[] price;
        long[] volumes;
        if (vg == mSellContent) {
            price = data.snapshot.sellPrices;
            volumes = data.snapshot.sellVolumes;
        } else {
            price = data.snapshot.buyPrices;
            volumes = data.snapshot.buyVolumes;
        }
        int childCount = vg.getChildCount();
        View childAt;
        TextView priceTv, volumeTv;
        for (int i = 0; i < childCount; i++) {
            childAt = vg.getChildAt(i);

            priceTv = childAt.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_price);
            volumeTv = childAt.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_vol);
            // Sell rows are filled bottom-up: with 10 rows, row 0 shows element 9 and row 9 shows
            // element 0; buy rows map row i to element i.
            int realIndex = vg == mSellContent ? (childCount - 1) - i : i;
            // Zero or missing levels become "--" in the neutral color; nonzero prices are colored
            // against the previous close.
            if (price != null && realIndex < price.length && price[realIndex] != 0) {
                priceTv.setText(TextFormatUtils.formatNumber(price[realIndex], data.precise));
                priceTv.setTextColor(ColorHelper.getColorForChange(getContext(), price[realIndex], data.preClosePrice));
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
            // Rows of more than 11 combined characters use the small size for both cells, for
            // example a 6-character price with a 6-character volume (12 characters). Every other
            // row gets the normal size back.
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
        // Without a snapshot nothing is touched, so the summary cells and rows keep whatever they
        // showed last.
        if (data.snapshot == null) {
            return;
        }

        mBuyNum.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.snapshot.buyNum));
        mSellNum.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.snapshot.sellNum));

        mBuyPrice.setText(ColorHelper.formatOrDash(data.snapshot.buyPrice, data.precise));
        mSellPrice.setText(ColorHelper.formatOrDash(data.snapshot.sellPrice, data.precise));

        mBuyVol.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.snapshot.buyVolume));
        mSellVol.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.snapshot.sellVolume));

        // The side prices are colored with getColorForValue against the previous close, not with
        // the getColorForChange used for the per-level rows.
        mBuyPrice.setTextColor(ColorHelper.getColorForValue(getContext(), data.snapshot.buyPrice, data.preClosePrice));
        mSellPrice.setTextColor(ColorHelper.getColorForValue(getContext(), data.snapshot.sellPrice, data.preClosePrice));

        updateContentView(mSellContent, data);
        updateContentView(mBuyContent, data);
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketUiLayoutIds.up_marketui_sdk_ten_fragment;
    }

    @Override
    public void initView(View root) {
        mTvSize = getResources().getDimensionPixelSize(MarketUiDimenIds.up_marketui_sdk_five_text_size);
        mTvSmallSize = getResources().getDimensionPixelSize(MarketUiDimenIds.up_marketui_sdk_five_small_text_size);
        mBuyNum = root.findViewById(MarketUiResourceIds.up_marketui_sdk_buy_num);
        mSellNum = root.findViewById(MarketUiResourceIds.up_marketui_sdk_sell_num);
        mBuyPrice = root.findViewById(MarketUiResourceIds.up_marketui_sdk_buy_price);
        mSellPrice = root.findViewById(MarketUiResourceIds.up_marketui_sdk_sell_price);
        mBuyVol = root.findViewById(MarketUiResourceIds.up_marketui_sdk_buy_vol);
        mSellVol = root.findViewById(MarketUiResourceIds.up_marketui_sdk_sell_vol);
        mSellContent = root.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_sell);
        mBuyContent = root.findViewById(MarketUiResourceIds.up_marketui_sdk_trade_buy);
        // The entry is clickable from the start, but initWithData is what makes it visible.
        View thousandLayout = root.findViewById(MarketUiResourceIds.up_marketui_sdk_view_thousand);
        thousandLayout.setOnClickListener(this);
        initContentView(mSellContent);
        initContentView(mBuyContent);

        final NestedScrollView scrollView = root.findViewById(MarketUiResourceIds.up_marketui_sdk_scroll_view);
        final View scrollContent = root.findViewById(MarketUiResourceIds.up_marketui_sdk_scroll_content);
        // Nested scrolling is turned off, and on ACTION_DOWN the parent is told not to intercept
        // the gesture, so a drag inside the list scrolls the list instead of the outer page.
        // Returning false lets the scroll view handle the event itself.
        scrollView.setNestedScrollingEnabled(false);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // Posted so that it runs after layout, when the heights read below are known.
        root.post(new Runnable() {
            @Override
            public void run() {
                Context context = UPMarketUITenFragment.this.getContext();
                // The context is null if the fragment was detached before the posted task ran, and
                // getResources() would then throw, so the scroll is skipped.
                if (context != null) {
                    int itemHeight = UPMarketUITenFragment.this.getResources().getDimensionPixelSize(MarketUiDimenIds.up_marketui_sdk_ten_item_height);
                    // Example: itemHeight 40 and scrollHeight 400 give 10 - 400 / 40 / 2 = 5, so
                    // 200 px are subtracted. The scroll offset becomes bottom - 400 - 200, which
                    // leaves the visible window spanning from 15 rows to 5 rows above the end of
                    // the content.
                    float scrollHeight = scrollView.getHeight();
                    // scroll so that the row ten items above the bottom ends up in the middle of the viewport
                    scrollView.scrollTo(0, scrollContent.getBottom() - scrollView.getHeight() - (int) ((10.0f - scrollHeight / itemHeight / 2f) * itemHeight));
                }
            }
        });
    }

    @Override
    public void initWithData(View root, @NonNull MarketData data) {
        // Only market id 0 shows the entry and its divider; for other ids the layout's own
        // visibility is left in place.
        if (data.marketId == 0) {
            root.findViewById(MarketUiResourceIds.up_marketui_sdk_view_thousand).setVisibility(View.VISIBLE);
            root.findViewById(MarketUiResourceIds.up_marketui_sdk_view_thousand_divider).setVisibility(View.VISIBLE);
        }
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
        if (v.getId() == MarketUiResourceIds.up_marketui_sdk_view_thousand) {
            if (mCallback != null) {
                // mData is passed as stored, so it can be null if no data has arrived yet.
                mCallback.onThousandClicked(getContext(), mData);
            }
        }
    }

    @Override
    public void setData(MarketData data) {
        // The base class binds through initWithData on the first non-null value; after that, and
        // on that first call too, the view is filled again here once it exists, which also works
        // before onStart.
        super.setData(data);
        if (data != null && mRootView != null) {
            updateView(data);
        }
    }

    // Implemented by the host to handle taps on the "thousand" entry.
    public interface TenCallback {
        void onThousandClicked(Context context, MarketData data);
    }
}
