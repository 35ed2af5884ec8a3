/*
 * Shows a five-level order book: one LinearLayout for sell levels and one for buy levels, each
 * filled once in initView with one inflated row per label from a string array. Each update
 * rewrites every row's price and volume from the snapshot arrays, and shrinks the font when a
 * row's combined text gets long. Tapping a row parses its shown price and passes it to the
 * FiveItemListener given to newInstance. The refresh hooks are empty because data is pushed in
 * through setData.
 */
package com.velrodor.trade.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.MarketData;
import com.velrodor.trade.TradeArrayIds;
import com.velrodor.trade.TradeDimenRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.util.TradeColors;

/**
 * 行情摘要五档面板
 *
 */
public class TradeMarketFiveFragment extends TradeMarketBaseFragment {

    private int mTvSize;
    private int mTvSmallSize;

    private LinearLayout mSellContent;
    private LinearLayout mBuyContent;

    private FiveItemListener mCallback;

    private void initContentView(ViewGroup contentView) {
        String[] labels;
        // One method builds both panels. It tells them apart by comparing against mSellContent, so
        // the row count equals the length of the chosen label array.
        if(contentView == mSellContent) {
            labels = getResources().getStringArray(TradeArrayIds.up_trade_market_five_sell_titles);
        } else {
            labels = getResources().getStringArray(TradeArrayIds.up_trade_market_five_buy_titles);
        }
        for(String label: labels) {
            int layoutId = TradeLayoutRes.up_trade_market_five_item;
            View item = LayoutInflater.from(getContext()).inflate(layoutId, contentView, false);
            item.setOnClickListener(mItemClickListener);
            TextView tvLabel = item.findViewById(ViewIds.up_marketui_sdk_trade_title);
            tvLabel.setText(label);
            contentView.addView(item);
        }
    }

    private final View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView tvPrice = v.findViewById(ViewIds.up_marketui_sdk_trade_price);
            // A click is dropped if the row has no price view, shows the "--" placeholder or has
            // no callback.
            if(tvPrice == null) {
                return;
            }
            CharSequence price = tvPrice.getText();
            if(price == null) {
                return;
            }
            String priceText = price.toString();
            if("--".equals(priceText)) {
                return;
            }
            if(mCallback == null) {
                return;
            }
            // If the shown text does not parse as a double, the click is dropped without a
            // callback.
            try {
                Double data = Double.parseDouble(priceText);
                mCallback.onFiveItemClicked(getContext(), data);
            } catch (Exception e) {
                
            }

        }
    };

    /**
     * mCallback is set only here, so a fragment created any other way has no callback and its row
     * clicks do nothing.
     */
    public static TradeMarketFiveFragment newInstance(FiveItemListener callback) {
        TradeMarketFiveFragment fragment = new TradeMarketFiveFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    private void updateContentView(ViewGroup contentView, @NonNull MarketData data) {
        double[] price = null;
        long[] vol = null;
        // Without a snapshot, both arrays stay null and every row shows "--".
        if(data != null && data.snapshot != null) {
            if(contentView == mSellContent) {
                price = data.snapshot.sellPrices;
                vol = data.snapshot.sellVolumes;
            } else {
                price = data.snapshot.buyPrices;
                vol = data.snapshot.buyVolumes;
            }
        }

        int childCount = contentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View item = contentView.getChildAt(i);
            TextView tvPrice = item.findViewById(ViewIds.up_marketui_sdk_trade_price);
            TextView tvVol = item.findViewById(ViewIds.up_marketui_sdk_trade_vol);
            int index;
            // Sell rows are reversed. With 5 rows, row 0 shows index 4 and row 4 shows index 0, so
            // level index 0 is the bottom sell row and the top buy row.
            if (contentView == mSellContent) {
                index = childCount - 1 - i;
            } else {
                index = i;
            }

            // A missing or zero price shows "--" in the equal color, which the click listener then
            // ignores.
            if(price != null && index < price.length && price[index] != 0) {
                if(data != null) {
                    tvPrice.setText(TextFormatUtils.formatNumber(price[index], data.precise));
                    // The color compares the price with averagePrice when the market id is 8 or
                    // the category is 13 or 23, and with data.price otherwise.
                    if (data.marketId == 8 || data.category == 13 || mData.category == 23){
                        tvPrice.setTextColor(TradeColors.getPriceColor(getContext(), price[index], data.averagePrice));
                    } else {
                        tvPrice.setTextColor(TradeColors.getPriceColor(getContext(), price[index], data.price));
                    }
                } else {
                    tvPrice.setTextColor(TradeColors.getEqualColor(getContext()));
                }
            } else {
                tvPrice.setText("--");
                tvPrice.setTextColor(TradeColors.getEqualColor(getContext()));
            }

            //适配修改今价字体大小
            if(vol != null && index < vol.length && vol[index] != 0) {
                tvVol.setText(TextFormatUtils.formatUnitAmountTwoDecimals(vol[index]));
            } else {
                tvVol.setText("--");
            }
            // Unit 0 is pixels, matching getDimensionPixelSize. For example, price text of 7
            // characters plus volume text of 5 is 12, which is over 11, so both use mTvSmallSize.
            if (((tvVol.getText().length()) + (tvPrice.getText().length())) > 11){
                tvVol.setTextSize(0, mTvSmallSize);
                tvPrice.setTextSize(0, mTvSmallSize);
            }else {
                tvVol.setTextSize(0, mTvSize);
                tvPrice.setTextSize(0, mTvSize);
            }

        }
    }

    private void updateView(@NonNull MarketData data) {
        updateContentView(mSellContent, data);
        updateContentView(mBuyContent, data);
    }

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_market_five_fragment;
    }

    @Override
    public void initView(View rootView) {
        // Pixel text sizes are read once each time the root view is inflated.
        this.mTvSize = getResources().getDimensionPixelSize(TradeDimenRes.up_trade_market_five_small_text_size);
        this.mTvSmallSize = getResources().getDimensionPixelSize(TradeDimenRes.up_trade_market_five_small_text_size);
        // Both panels must be found before initContentView, which compares its argument against
        // mSellContent.
        mSellContent = rootView.findViewById(ViewIds.up_marketui_sdk_trade_sell);
        mBuyContent = rootView.findViewById(ViewIds.up_marketui_sdk_trade_buy);
        initContentView(mSellContent);
        initContentView(mBuyContent);
    }

    @Override
    public void initWithData(View rootView, @NonNull MarketData data) {
        updateView(data);
    }

    @Override
    public void setData(MarketData data) {
        int oldFlagM = 0;
        if (mData != null){
            oldFlagM = mData.category;
        }
        // The parent may already have rendered first data through initWithData, so first data can
        // render twice. Null data renders every row as "--".
        super.setData(data);
        // Only the started flag is checked, so rows update even while the panel is inactive.
        if(mIsStarted) {
            updateView(data);
        }
    }

    @Override
    public void startRefreshData() {
        // Do nothing
    }

    @Override
    public void stopRefreshData() {
        // Do nothing
    }

    public interface FiveItemListener{
        /**
         * The price is the value parsed from the tapped row's shown text.
         */
        void onFiveItemClicked(Context context, double price);
    }
}
