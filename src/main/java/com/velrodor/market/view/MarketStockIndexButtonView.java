/*
 * Index button that rewrites a few one-character market names into two-character names before the
 * base class shows them. It sets the arrow icon from the sign of the data's changeValue combined
 * with the expand state. It also supplies the layout resource for the base view.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrodor.common.market.indexView.BaseIndexView;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.api.MarketData;

/**
 * 盘口指数按钮
 */

public class MarketStockIndexButtonView extends BaseIndexView implements View.OnClickListener {
    public MarketStockIndexButtonView(Context context) {
        this(context, null);
    }

    public MarketStockIndexButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setNameText(String nameText) {
        // Only these three exact strings are replaced; any other name passes through unchanged.
        if ("沪".equals(nameText)) {
            nameText = "上证";
        } else if ("深".equals(nameText)) {
            nameText = "深证";
        } else if ("创".equals(nameText)) {
            nameText = "创业";
        }
        super.setNameText(nameText);
    }

    @Override
    public void updateExpandContent(boolean expandMode, MarketData data) {

        // In expand mode the collapse drawable is shown, and otherwise the expand drawable. Null
        // data or a changeValue of zero falls through to the flat icons.
        if (null != data && data.changeValue>0) {//上涨
            iconView.setImageResource(expandMode? MarketDrawableRes.up_market_stock_index_rise_collapse: MarketDrawableRes.up_market_stock_index_rise_expand);
        }else if (null != data && data.changeValue<0) {//下跌
            iconView.setImageResource(expandMode? MarketDrawableRes.up_market_stock_index_fall_collapse: MarketDrawableRes.up_market_stock_index_fall_expand);
        }else{//其他
            iconView.setImageResource(expandMode? MarketDrawableRes.up_market_stock_index_equal_collapse: MarketDrawableRes.up_market_stock_index_equal_expand);
        }
    }

    @Override
    public int getViewLayoutId() {
        return MarketLayoutRes.up_market_stock_index_button_view;
    }
}
