/*
 * Static helpers turn market codes from MarketData and plain ints into display values: category
 * labels, text and badge colors, badge drawables, display names and map keys. Most are if/else
 * chains on flagM where the first matching branch wins, so moving a branch can change which
 * resource a code gets. The label and color helpers read resources through the passed Context,
 * while getStockTypeBgShape returns a drawable id without one. The type predicates delegate to
 * MarketCodeChecks and build on one another, as isIndexLike reuses isFundType.
 */
package com.velrodor.common.setting;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.common.CommonColors;
import com.velrodor.common.CommonDrawables;
import com.velrodor.common.CommonStrings;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;

/**
 * 展示股票相关的工具类
 */
public final class StockDisplayUtils {

    /**
     * 是否同一只股票
     *
     * @param fs 需要判断的股票1
     * @param ss 需要判断的股票2
     * @return 是否相等
     */
    public static boolean isSameStock(MarketData fs, MarketData ss) {
        // Both stocks must be non-null, and identity is marketId plus symbol2. TextUtils.equals
        // treats two null symbols as equal, so two entries in the same market with no symbol2
        // count as the same stock.
        return fs != null && ss != null && fs.marketId == ss.marketId &&
                TextUtils.equals(fs.symbol2, ss.symbol2);
    }

    /**
     * 获得股票所属分类名称
     *
     * @param context {@link Context}
     * @param market  市场类型
     * @param flagM   股票类别
     */
    public static String getCategoryName(Context context, int market, int flagM, int flagS) {
        // Branch order matters: the isCode6To8 check runs before the 22, 20 and 21 cases, so any
        // code it accepts gets the block label first. Only codes 17 and 9 look at market, choosing
        // the sz resource for market 0 and the sh resource for any other market.
        if (flagM == 1) {
            return context.getString(CommonStrings.up_common_stock_category_sz_a);
        } else if (flagM == 2) {
            return context.getString(CommonStrings.up_common_stock_category_sz_b);
        } else if (flagM == 3) {
            return context.getString(CommonStrings.up_common_stock_category_sh_a);
        } else if (flagM == 4) {
            return context.getString(CommonStrings.up_common_stock_category_sh_b);
        } else if (flagM == 5) {
            return context.getString(CommonStrings.up_common_stock_category_index);
        } else if (MarketCodeChecks.isCode6To8(flagM)) {
            return context.getString(CommonStrings.up_common_stock_category_block);
        } else if (flagM == 22) {
            return context.getString(CommonStrings.up_common_stock_category_ggt);
        } else if (flagM == 20) {
            return context.getString(CommonStrings.up_common_stock_category_ggt_sh);
        } else if (flagM == 21) {
            return context.getString(CommonStrings.up_common_stock_category_ggt_sz);
        } else if (flagM == 17) {
            if (market == 0) {
                return context.getString(CommonStrings.up_common_stock_category_sz_bond);
            } else {
                return context.getString(CommonStrings.up_common_stock_category_sh_bond);
            }
        } else if (flagM == 13) {
            return context.getString(CommonStrings.up_common_stock_category_future);
        } else if (flagM == 9) {
            if (market == 0) {
                return context.getString(CommonStrings.up_common_stock_category_sz_fund);
            } else {
                return context.getString(CommonStrings.up_common_stock_category_sh_fund);
            }
        } else if (flagM == 16) {
            return context.getString(CommonStrings.up_common_stock_category_xsb);
        } else if (flagM == 23) {
            return context.getString(CommonStrings.up_common_stock_category_qq);
        } else if (flagM == 15) {
            return context.getString(CommonStrings.up_common_stock_category_foreign);
        } else if (flagM == 11) {
            return context.getString(CommonStrings.up_common_stock_category_hk);
        } else if (flagM == 98) {
            return context.getString(CommonStrings.up_common_stock_category_cxqy);
        } else if (flagM == 54) {
            return context.getString(CommonStrings.up_common_stock_category_cdr);
        } else if (flagM == 55) {
            return context.getString(CommonStrings.up_common_stock_category_hlt);
        } else if (flagM == 12) {
            return context.getString(CommonStrings.up_common_stock_category_us);
        } else {
            // Codes with no branch fall back on market alone: market 7 yields the bj label and
            // anything else an empty string, never null.
            if (market == 7) {
                return context.getString(CommonStrings.up_common_stock_category_bj);
            } else {
                return "";
            }
        }
    }

    /**
     * Example: buildKey(1, "600000") gives "1_600000"; a null symbol is concatenated as the text
     * "null".
     */
    public static String buildKey(int market, String symbol) {
        return market + "_" + symbol;
    }

    public static int getChangeColor(Context context, double curr, double old) {
        // Without a Context no resource can be read, so 0 is returned instead of a resolved color.
        if (context == null) {
            return 0;
        }

        // Only the sign of the comparison is used: positive picks the rise color, negative the
        // fall color and zero the equal color.
        int ret = NumberUtils.compare(curr, old);
        if (ret > 0) {
            return ContextCompat.getColor(context, CommonColors.up_common_rise_color);
        } else if (ret < 0) {
            return ContextCompat.getColor(context, CommonColors.up_common_fall_color);
        } else {
            return ContextCompat.getColor(context, CommonColors.up_common_equal_color);
        }

    }

    public static int getChangeColorForValue(Context context, double value) {
        // Compares against zero, so -0.5 gets the fall color, 2.0 the rise color and 0 the equal
        // color.
        return getChangeColor(context, value, 0);
    }

    public static int getStockTypeColor(Context context, int flagM, int market, int flagS) {
        // First match wins. Code 9 splits on market: markets 0 and 1 get the fund_sz_sh color, all
        // others the general fund color. Codes accepted by isCode20To22 share the ggt color with
        // code 11.
        if (flagM == 1 || flagM == 3 ||
                flagM == 23) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_a_color);
        } else if (flagM == 2 || flagM == 4) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_b_color);
        } else if (flagM == 5) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_index_color);
        } else if (flagM == 17) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_bond_color);
        } else if (flagM == 13) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_future_color);
        } else if (flagM == 9) {
            if (market == 0 || market == 1) {
                return context.getResources().getColor(CommonColors.up_common_stock_type_fund_sz_sh);
            }
            return context.getResources().getColor(CommonColors.up_common_stock_type_fund_color);
        } else if (MarketCodeChecks.isCode6To8(flagM)) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_block_color);
        } else if (MarketCodeChecks.isCode20To22(flagM) || flagM == 11) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_ggt_color);
        } else if (flagM == 16) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_xsb_color);
        } else if (flagM == 15) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_foreign_color);
        } else if (MarketCodeChecks.isCode27(flagM)) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_kcb_color);
        } else if (MarketCodeChecks.isCode7(market)) {
            return context.getResources().getColor(CommonColors.up_common_stock_type_a_color);
        } else {
            return context.getResources().getColor(CommonColors.up_common_stock_type_a_color);
        }
    }

    public static boolean isFundType(int stockType) {
        // Just the isCode1Or3 check on the type value; isIndexLike and the sorter's second tier
        // use the same check.
        return MarketCodeChecks.isCode1Or3(stockType);
    }

    public static int getStockTypeBgShape(int flagM, int market, int flagS) {
        // Follows the same branch order as getStockTypeColor but returns a drawable resource id
        // instead of a resolved color, so no Context is needed.
        if (flagM == 1 || flagM == 3 ||
                flagM == 23) {
            return CommonDrawables.up_common_stock_type_a_bg_shape;
        } else if (flagM == 2 || flagM == 4) {
            return CommonDrawables.up_common_stock_type_b_bg_shape;
        } else if (flagM == 5) {
            return CommonDrawables.up_common_stock_type_index_bg_shape;
        } else if (flagM == 17) {
            return CommonDrawables.up_common_stock_type_bond_bg_shape;
        } else if (flagM == 13) {
            return CommonDrawables.up_common_stock_type_future_bg_shape;
        } else if (flagM == 9) {
            if (market == 0 || market == 1) {
                return CommonDrawables.up_common_stock_type_fund_sz_sh_bg_shape;
            }
            return CommonDrawables.up_common_stock_type_fund_bg_shape;
        } else if (MarketCodeChecks.isCode6To8(flagM)) {
            return CommonDrawables.up_common_stock_type_block_bg_shape;
        } else if (MarketCodeChecks.isCode20To22(flagM) || flagM == 11) {
            return CommonDrawables.up_common_stock_type_ggt_bg_shape;
        } else if (flagM == 16) {
            return CommonDrawables.up_common_stock_type_xsb_bg_shape;
        } else if (flagM == 15) {
            return CommonDrawables.up_common_stock_type_fund_bg_shape;
        } else if (MarketCodeChecks.isCode27(flagM)) {
            return CommonDrawables.up_common_stock_type_kcb_bg_shape;
        } else if (MarketCodeChecks.isCode7(market)) {
            return CommonDrawables.up_common_stock_type_a_bg_shape;
        } else {
            return CommonDrawables.up_common_stock_type_a_bg_shape;
        }
    }

    public static boolean isIndexLike(int stockType) {
        // True for every code isFundType accepts plus the codes accepted by isCode2Or4.
        return isFundType(stockType) || MarketCodeChecks.isCode2Or4(stockType);
    }

    public static boolean isSpecialType(int stockType, int subType) {
        // The status check uses both arguments, while the 6-to-8 check looks only at subType.
        return MarketCodeChecks.isStatusWithCode5(stockType, subType) || MarketCodeChecks.isCode6To8(subType);
    }

    /**
     * 获取股票显示的名称
     *
     * @param stock 股票的数据
     * @return 返回名称
     */
    public static String getStockDisplayName(MarketData stock) {
        // An empty result comes back when the stock is null or both of its names are empty.
        if (stock == null || (TextUtils.isEmpty(stock.name) && TextUtils.isEmpty(stock.secondName))) {
            return "";
        }
        // secondName wins only when it is non-empty and category is 9 or 26; otherwise name is
        // returned even if empty, so a category 1 stock with an empty name and a set secondName
        // yields "".
        if (!TextUtils.isEmpty(stock.secondName) && (stock.category == 9 ||
                stock.category == 26)) {
            return stock.secondName;
        }
        return stock.name;
    }
}
