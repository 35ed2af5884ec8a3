/*
 * Builds display strings from numeric quote values. format produces the signed percent, the
 * three-argument overloads add a price validity check, and the many formatX names are aliases over
 * those two. Trade status handling goes through statusTextRes, whose zero result defines a normal
 * status and whose string ids supply the labels. Stock tags reduce to the single margin check in
 * hasMarginTag.
 */
package com.velrodor.common.setting;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.CommonColors;
import com.velrodor.common.CommonDrawables;
import com.velrodor.common.R;

/**
 * Change-percent texts and trade status / stock tag labels. Ratios are fractions (0.0123 is
 * 1.23%); the sign comes from the change. A price with no value gives "--".
 * Trade status codes: 3 stopped, 10 stopped for now, 100 delisted, 101 listing suspended, 102 not
 * yet listed; anything else trades normally. Stock tag 1 marks a margin-trading stock.
 */
public final class ChangePercentFormatter {

    public static String format(double ratio, double change) {
        // NaN or infinite ratios, such as the NaN defaults of the subject entities, stop here as
        // "--" before any sign logic runs.
        if (Double.isNaN(ratio) || Double.isInfinite(ratio)) {
            return "--";
        }
        // The magnitude is formatted without a sign, so that the sign can be chosen below from
        // change rather than from the ratio.
        String text = TextFormatUtils.formatPercent(Math.abs(ratio), 2, false);
        // A ratio that NumberUtils treats as zero is returned unsigned, whatever the change is.
        if (NumberUtils.isZero(ratio)) {
            return text;
        }
        // The sign follows change, and the ratio's own sign decides only when change is zero. For
        // example, ratio 0.0123 with change -0.05 gets a minus before the formatted magnitude, and
        // so does ratio -0.0123 with change 0.
        return (change < 0 || (NumberUtils.isZero(change) && ratio < 0) ? "-" : "+") + text;
    }

    public static String format(double ratio, double change, double price) {
        // The price is checked first, so an invalid price gives "--" even when the ratio and
        // change are valid.
        return NumberUtils.isInvalid(price) ? "--" : format(ratio, change);
    }

    public static String formatChange(double ratio, double change) {
        return format(ratio, change);
    }

    public static String formatChange(double ratio, double change, double price) {
        return format(ratio, change, price);
    }

    public static String formatChangePercent(double ratio, double change) {
        return format(ratio, change);
    }

    public static String formatChangePercent(double ratio, double change, double price) {
        return format(ratio, change, price);
    }

    public static String formatChangeRatio(double ratio, double change) {
        return format(ratio, change);
    }

    public static String formatChangeRatio(double ratio, double change, double price) {
        return format(ratio, change, price);
    }

    public static String formatRate(double ratio, double change, double price) {
        return format(ratio, change, price);
    }

    public static String formatChangeValue(double change, int precision, double price) {
        // Uses the same price gate as format; otherwise change is formatted at the given
        // precision.
        return NumberUtils.isInvalid(price) ? "--" : TextFormatUtils.formatNumber(change, precision, true);
    }

    /**
     * Currency name of a coin type (1 yuan, 2 HK dollar, 3 US dollar), "--" for others.
     */
    public static String formatChange(Context context, int coinType) {
        // The names are literal strings rather than resources, so they are the same in every
        // locale.
        switch (coinType) {
            case 1:
                return "人民币";
            case 2:
                return "港元";
            case 3:
                return "美元";
            default:
                return "--";
        }
    }

    /**
     * A status is normal exactly when it has no label, so adding a case to statusTextRes also
     * changes every status check below.
     */
    public static boolean isNormalStatus(int status) {
        return statusTextRes(status) == 0;
    }

    /**
     * isSpecialStatus and isNotTrading are the exact negation of isNormalStatus: status 3 gives
     * true and status 0 gives false.
     */
    public static boolean isSpecialStatus(int status) {
        return !isNormalStatus(status);
    }

    public static boolean isNotTrading(int status) {
        return !isNormalStatus(status);
    }

    /**
     * Returns the same result as isNormalStatus: statuses 3, 10, 100, 101 and 102 are not
     * tradable, and any other code is.
     */
    public static boolean isTradable(int status) {
        return isNormalStatus(status);
    }

    public static boolean isFlagged(int status) {
        return isNormalStatus(status);
    }

    /**
     * Status label, "" for a normal status.
     */
    public static String getStatusText(Context context, int status) {
        int res = statusTextRes(status);
        // The 0 result maps a normal status to "" without touching resources.
        return res == 0 ? "" : context.getString(res);
    }

    public static String formatFlag(Context context, int status) {
        return getStatusText(context, status);
    }

    private static int statusTextRes(int status) {
        switch (status) {
            case 3:
                return R.string.up_common_stock_trade_status_stopped;
            case 10:
                return R.string.up_common_stock_trade_status_temp_stopped;
            case 100:
                return R.string.up_common_stock_trade_status_exited;
            case 101:
                return R.string.up_common_stock_trade_status_suspended;
            case 102:
                return R.string.up_common_stock_trade_status_upcoming;
            default:
                return 0;
        }
    }

    /**
     * Label of a tag or status code: the margin tag, else the status text.
     */
    public static String getTagLabel(Context context, int code) {
        // Code 1 is checked before the status table; since 1 is not a status case, no code has
        // both a tag label and a status label.
        return code == 1 ? context.getString(R.string.up_common_stock_tag_margin) : getStatusText(context, code);
    }

    /**
     * A null array, or one without the value 1, yields false; repeated 1s change nothing.
     */
    private static boolean hasMarginTag(int[] tags) {
        if (tags != null) {
            for (int tag : tags) {
                if (tag == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * "" when none of the tags has a label.
     */
    public static String getStockTagText(Context context, int[] tags) {
        return hasMarginTag(tags) ? context.getString(R.string.up_common_stock_tag_margin) : "";
    }

    public static int getStockTagColor(Context context, int[] tags) {
        return ContextCompat.getColor(context, CommonColors.up_common_stock_type_a_color);
    }

    public static int getStockTagBackground(int[] tags) {
        return CommonDrawables.up_common_stock_type_a_bg_shape;
    }

    /**
     * getLabel, getColor and getBackgroundRes are aliases of the getStockTag methods, and each
     * returns exactly what its counterpart does.
     */
    public static String getLabel(Context context, int[] tags) {
        return getStockTagText(context, tags);
    }

    public static int getColor(Context context, int[] tags) {
        return getStockTagColor(context, tags);
    }

    public static int getBackgroundRes(int[] tags) {
        return getStockTagBackground(tags);
    }
}
