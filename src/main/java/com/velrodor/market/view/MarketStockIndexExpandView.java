/*
 * Expand view that behaves like UPMarketIndexExpandView in every respect shown here, except that
 * isHandicapEnabled always returns false.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.velrodor.common.market.indexView.UPMarketIndexExpandView;

public class MarketStockIndexExpandView extends UPMarketIndexExpandView {
    public MarketStockIndexExpandView(Context context) {
        this(context, null);
    }

    public MarketStockIndexExpandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isHandicapEnabled() {
        return false;
    }
}
