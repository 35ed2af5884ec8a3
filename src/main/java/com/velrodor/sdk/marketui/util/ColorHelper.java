package com.velrodor.sdk.marketui.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.sdk.marketui.ColorRes;

/**
 * 颜色辅助类。
 *
 */
public final class ColorHelper {

    /**
     * Cached on first use; 0 means not loaded yet, so a null context keeps returning 0 and retries
     * next time.
     */
    private static int riseColor;
    private static int equalColor;
    private static int fallColor;

    /**
     * 获取持平的颜色。
     * @param context 上下文。
     * @return 持平的颜色。
     */
    public static int getEqualColor(Context context) {
        if (equalColor == 0) {
            // The colour is read once and kept, so a later theme or context change is not picked
            // up.
            equalColor = context == null ? 0 : ContextCompat.getColor(context, ColorRes.up_marketui_sdk_equal_color);
        }
        return equalColor;
    }

    /**
     * 获取跌颜色。
     * @param context 上下文。
     * @return 跌颜色。
     */
    public static int getFallColor(Context context) {
        if (fallColor == 0) {
            fallColor = context == null ? 0 : ContextCompat.getColor(context, ColorRes.up_marketui_sdk_fall_color);
        }
        return fallColor;
    }

    /**
     * 获取涨颜色。
     * @param context 上下文。
     * @return 涨颜色。
     */
    public static int getRiseColor(Context context) {
        if (riseColor == 0) {
            riseColor = context == null ? 0 : ContextCompat.getColor(context, ColorRes.up_marketui_sdk_rise_color);
        }
        return riseColor;
    }

    /**
     * 根据两个数的大小获取颜色。
     * @param context 上下文。
     * @param v1 数1。
     * @param v2 数2。
     * @return 颜色。
     */
    public static int getColorForChange(Context context, double v1, double v2) {
        // Above v2 is rise, below is fall, equal is the equal colour; how "equal" is judged is up
        // to NumberUtils.compare.
        int s = NumberUtils.compare(v1, v2);
        if (s > 0) {
            return getRiseColor(context);
        } else if (s < 0) {
            return getFallColor(context);
        } else {
            return getEqualColor(context);
        }
    }

    /**
     * 获取一个数值的颜色。
     * @param context 上下文。
     * @param value 数值。
     * @param maxValue 对比的数。
     * @return 颜色。
     */
    public static int getColorForValue(Context context, double value, double maxValue) {
        // Invalid values are drawn in the equal colour instead of being compared.
        if (NumberUtils.isInvalid(value)) {
            return getEqualColor(context);
        } else {
            return getColorForChange(context, value, maxValue);
        }
    }

    /**
     * 根据数值的正负返回颜色。
     * @param context 上下文。
     * @param v 数值。
     * @return 颜色。
     */
    public static int getColorByValue(Context context, double v) {
        return getColorForChange(context, v, 0);
    }

    /**
     * 获取标签。
     * @param s 标签文字。
     * @return 标签文字，为空则返回 --。
     */
    public static String valueOrDash(String s) {
        // Null and empty both become "--".
        if (TextUtils.isEmpty(s)) {
            return "--";
        }
        return s;
    }

    /**
     * 格式化数字。
     * @param v 数字。
     * @param digit 格式化精度。
     * @return 格式化后的数字，无效则返回 --。
     */
    public static String formatOrDash(double v, int digit) {
        // Invalid numbers print "--" rather than a formatted value.
        if (NumberUtils.isInvalid(v)) {
            return "--";
        }
        return TextFormatUtils.formatNumber(v, digit);
    }

    /**
     * 当数值无效时，返回持平颜色，其他返回color。
     * @param context 上下文。
     * @param value 数值。
     * @param color 颜色。
     * @return 颜色。
     */
    public static int getColorOrFallback(Context context, double value, int color) {
        if (NumberUtils.isInvalid(value)) {
            return getEqualColor(context);
        } else {
            return color;
        }
    }

    /**
     * 是否是特殊的类型。
     * @param topType 类型。
     */
    public static boolean isSpecialType(int topType) {
        return topType == 4
                || topType == 5
                || topType == 6
                || topType == 7
                || topType == 8
                || topType == 11;
    }
}
