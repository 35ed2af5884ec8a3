/*
 * Shows a fixed table of fourteen title/value rows for three instruments, matched exactly on
 * symbol2. initView binds the rows into two parallel arrays in layout order. initWithData fills
 * the titles from one string array, and the values from one of three arrays chosen by symbol2. The
 * first value row always shows marketData.name instead of the array entry. No data is refreshed:
 * both refresh methods are empty.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrodor.market.api.MarketData;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;

/**
 * 上海金交所品种综合信息界面
 *
 */
public class MarketStockShjSummaryFragment extends MarketBaseFragment {
    /**
     * Parallel arrays of fourteen views: index i in each belongs to the same row.
     */
    private TextView[] mTvTitles;
    private TextView[] mTvValues;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_shj_summary_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_stock_factor_tab_gs);
    }

    @Override
    public void initView(View view) {
        mTvTitles = new TextView[] {
                view.findViewById(MarketViewIds.up_market_title_1),
                view.findViewById(MarketViewIds.up_market_title_2),
                view.findViewById(MarketViewIds.up_market_title_3),
                view.findViewById(MarketViewIds.up_market_title_4),
                view.findViewById(MarketViewIds.up_market_title_5),
                view.findViewById(MarketViewIds.up_market_title_6),
                view.findViewById(MarketViewIds.up_market_title_7),
                view.findViewById(MarketViewIds.up_market_title_8),
                view.findViewById(MarketViewIds.up_market_title_9),
                view.findViewById(MarketViewIds.up_market_title_10),
                view.findViewById(MarketViewIds.up_market_title_11),
                view.findViewById(MarketViewIds.up_market_title_12),
                view.findViewById(MarketViewIds.up_market_title_13),
                view.findViewById(MarketViewIds.up_market_title_14),
        };
        mTvValues = new TextView[] {
                view.findViewById(MarketViewIds.up_market_value_1),
                view.findViewById(MarketViewIds.up_market_value_2),
                view.findViewById(MarketViewIds.up_market_value_3),
                view.findViewById(MarketViewIds.up_market_value_4),
                view.findViewById(MarketViewIds.up_market_value_5),
                view.findViewById(MarketViewIds.up_market_value_6),
                view.findViewById(MarketViewIds.up_market_value_7),
                view.findViewById(MarketViewIds.up_market_value_8),
                view.findViewById(MarketViewIds.up_market_value_9),
                view.findViewById(MarketViewIds.up_market_value_10),
                view.findViewById(MarketViewIds.up_market_value_11),
                view.findViewById(MarketViewIds.up_market_value_12),
                view.findViewById(MarketViewIds.up_market_value_13),
                view.findViewById(MarketViewIds.up_market_value_14),
        };
    }

    @Override
    public void initWithData(View view, @NonNull MarketData marketData) {
        String[] titles = getResources().getStringArray(MarketResourceIds.up_market_stock_summary_shj_titles);
        // The loop is bounded by the view count, so the titles array must hold at least fourteen
        // items or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0 ; i < mTvTitles.length ; i++) {
            mTvTitles[i].setText(titles[i]);
        }

        String[] values;
        // The match is exact and case-sensitive. For any other symbol the method returns after the
        // titles are set, and the value rows keep their layout text.
        if ("Au(T+D)".equals(marketData.symbol2)) {
            values = getResources().getStringArray(MarketResourceIds.up_market_stock_summary_shj_values_1);
        } else if ("mAu(T+D)".equals(marketData.symbol2)) {
            values = getResources().getStringArray(MarketResourceIds.up_market_stock_summary_shj_values_2);
        } else if ("Ag(T+D)".equals(marketData.symbol2)) {
            values = getResources().getStringArray(MarketResourceIds.up_market_stock_summary_shj_values_3);
        } else {
            return;
        }
        // Index 0 is replaced by the instrument name, so values[0] is never shown, but each values
        // array must still hold at least fourteen items.
        for (int i = 0 ; i < mTvValues.length ; i++) {
            if (i == 0) {
                mTvValues[i].setText(marketData.name);
            } else {
                mTvValues[i].setText(values[i]);
            }
        }
    }

    /**
     * The content is static, so there is nothing to start or stop.
     */
    @Override
    public void startRefreshData(int i) {
    }

    @Override
    public void stopRefreshData() {
    }
}
