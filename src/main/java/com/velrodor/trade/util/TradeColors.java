/*
 * Resolves the rise, fall and equal colour resources to colour ints, returning 0 for a null
 * context, and chooses among them by comparing a price with a base price.
 */
package com.velrodor.trade.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.trade.TradeColorRes;

/**
 * 交易内部颜色值设置获取的类
 *
 */
public class TradeColors {

    public static int getRiseColor(Context context) {
        return context == null ? 0 : ContextCompat.getColor(context, TradeColorRes.up_trade_rise_color);
    }

    public static int getFallColor(Context context) {
        return context == null ? 0 : ContextCompat.getColor(context, TradeColorRes.up_trade_fall_color);
    }

    public static int getEqualColor(Context context) {
        return context == null ? 0 : ContextCompat.getColor(context, TradeColorRes.up_trade_equal_color);
    }

    public static int getPriceColor(Context context, double realPrice, double basePrice) {
        // A positive result selects the rise colour, a negative one the fall colour, and zero the
        // equal colour.
        int result = NumberUtils.compare(realPrice, basePrice);
        if (result > 0) {
            return getRiseColor(context);
        } else if (result < 0) {
            return getFallColor(context);
        }
        return getEqualColor(context);
    }
}
