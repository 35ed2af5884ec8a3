/*
 * Shows ten-level buy and sell rows with price, volume and a volume bar. initView creates one row
 * per title string for each side, which fixes the row count. updateView refreshes all rows from
 * the snapshot's parallel price and volume arrays. It picks a price colour against a reference
 * price and sizes bars against the largest volume on either side. initWithData, onActive and
 * setData (only once started) trigger the refresh.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.marketui.MarketUiTitleIds;
import com.velrodor.sdk.marketui.util.ColorHelper;

/**
 * 十档盘口Fragment
 */
public class UPMarketSDIBtmTenFragment extends MarketBaseFragment {
    /**
     * Sell and buy containers; identity against mSellContent picks the sell titles and the sell
     * arrays.
     */
    private LinearLayout mSellContent;
    private LinearLayout mBuyContent;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_sdi_btm_ten_fragment;
    }

    @Override
    public void initView(View root) {
        mSellContent = root.findViewById(MarketViewIds.up_market_sdi_btm_trade_ten_sell);
        mBuyContent = root.findViewById(MarketViewIds.up_market_sdi_btm_trade_ten_buy);
        // Rows are created here because the update code only fills children that already exist.
        initContentView(mSellContent);
        initContentView(mBuyContent);
    }

    @Override
    public void initWithData(View root, @NonNull MarketData data) {
        super.initWithData(root, data);
        updateView(data);
    }

    @Override
    public void onActive() {
        super.onActive();
        // Re-renders the stored mData on activation.
        updateView(mData);
    }

    @Override
    public void setData(MarketData data) {
        super.setData(data);
        // Until mIsStarted is set, new data is handed to super.setData without redrawing.
        if (data != null && mIsStarted) {
            updateView(data);
        }
    }

    private void initContentView(ViewGroup parent) {
        String[] fiveTitles;
        if (parent == mSellContent) {
            // The sell side takes the "down" title array; each title becomes one row.
            fiveTitles = getResources().getStringArray(MarketUiTitleIds.up_marketui_sdk_ten_sell_titles_down);
        } else {
            fiveTitles = getResources().getStringArray(MarketUiTitleIds.up_marketui_sdk_ten_buy_titles);
        }

        for (String fiveTitle : fiveTitles) {
            // attachToRoot is false so the row can get its title before being added to the parent.
            View itemView = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_sdi_btm_ten_item, parent, false);
            ((TextView) itemView.findViewById(MarketViewIds.up_market_sdi_btm_ten_title)).setText(fiveTitle);
            parent.addView(itemView);
        }
    }

    private void updateView(@NonNull MarketData item) {
        // With a null snapshot the rows keep their current contents.
        if (item.snapshot == null) {
            return;
        }
        // Sharing one maximum across sell and buy makes bar lengths comparable between the two
        // sides.
        long maxVol = getMaxVol(item);

        updateContentView(mSellContent, item, maxVol);
        updateContentView(mBuyContent, item, maxVol);
    }

    private void updateContentView(ViewGroup parent, @NonNull MarketData item, long maxVol) {
        double[] prices;
        long[] volumes;
        if (parent == mSellContent) {
            prices = item.snapshot.sellPrices;
            volumes = item.snapshot.sellVolumes;
        } else {
            prices = item.snapshot.buyPrices;
            volumes = item.snapshot.buyVolumes;
        }

        // Row index i reads element i of the prices and volumes; extra rows beyond the data show
        // placeholders.
        final int count = parent.getChildCount();
        for (int i = 0; i < count; ++i) {
            int color;
            View itemView = parent.getChildAt(i);
            TextView priceTv = itemView.findViewById(MarketViewIds.up_market_sdi_btm_ten_price);
            TextView volumeTv = itemView.findViewById(MarketViewIds.up_market_sdi_btm_ten_vol);
            ProgressBar progressBar = itemView.findViewById(MarketViewIds.up_market_sdi_btm_ten_bar);
            // Zero, absent or out-of-range prices show "--" in the equal colour.
            if (prices != null && i < prices.length && prices[i] != 0) {
                priceTv.setText(TextFormatUtils.formatNumber(prices[i], item.precise));
                // For market 8 and flagM 13 or 23, prices are colored against the average price
                // instead of the previous close.
                if (item.marketId != 8 && item.category != 13 && mData.category != 23) {
                    color = ColorHelper.getColorForChange(getContext(), prices[i], item.preClosePrice);
                } else {
                    color = ColorHelper.getColorForChange(getContext(), prices[i], item.averagePrice);
                }
            } else {
                priceTv.setText("--");
                color = ColorHelper.getEqualColor(getContext());
            }
            // The price colour is also passed on as the bar colour.
            priceTv.setTextColor(color);
            // A zero or missing volume shows "--" and sets the bar to 0.
            if (volumes != null && i < volumes.length && volumes[i] != 0) {
                volumeTv.setText(TextFormatUtils.formatUnitAmountTwoDecimals(volumes[i]));
                updateBuySellVolBar(volumes[i], maxVol, color, progressBar);
            } else {
                volumeTv.setText("--");
                updateBuySellVolBar(0L, maxVol, color, progressBar);
            }
        }
    }

    /**
     * Takes the largest volume over both arrays, starting at 0, so missing arrays give 0.
     */
    private long getMaxVol(@NonNull MarketData item) {
        long maxValue = 0;
        if (item.snapshot != null) {
            if (item.snapshot.buyVolumes != null) {
                for (long volume : item.snapshot.buyVolumes) {
                    maxValue = Math.max(maxValue, volume);
                }
            }
            if (item.snapshot.sellVolumes != null) {
                for (long volume : item.snapshot.sellVolumes) {
                    maxValue = Math.max(maxValue, volume);
                }
            }
        }
        return maxValue;
    }

    /**
     * A new background plus left-clipped progress layer is built per call, with ids background and
     * progress so the ProgressBar draws its level into the clip layer.
     */
    private void updateBuySellVolBar(long vol, long maxVol, int progressColor, ProgressBar buySellVolBar) {
        if (maxVol != 0) {
            Drawable drawable;
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setColor(getResources().getColor(MarketColorRes.up_common_content_bg_color));

            GradientDrawable progressDrawable = new GradientDrawable();
            progressDrawable.setColor(progressColor);
            drawable = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

            Drawable[] layers = {backgroundDrawable, drawable};
            LayerDrawable volDwgLayer = new LayerDrawable(layers);
            volDwgLayer.setId(0, android.R.id.background);
            volDwgLayer.setId(1, android.R.id.progress);
            buySellVolBar.setProgressDrawable(volDwgLayer);
            // E.g. 50 of 400 gives 12 after truncation; any positive volume that rounds to 0, such
            // as 2 of 1000, is raised to 1.
            int progress = (int) (vol / (float) maxVol * 100);
            if (progress == 0 && vol > 0) {
                progress = 1;
            }
            buySellVolBar.setProgress(progress);
        } else {
            // maxVol 0 means no volume at all, so the bar is emptied without a new drawable.
            buySellVolBar.setProgress(0);
        }
    }
}
