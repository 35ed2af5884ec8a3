/*
 * Static helpers that write formatted market figures into TextViews and, in most cases, set a rise
 * or fall color through ColorHelper. Many take a suspended flag that replaces the text with "--".
 * Where a color is set, it is still computed from the number even when the text is "--". The
 * number formatting itself is delegated to TextFormatUtils, ChangePercentFormatter and
 * ColorHelper. None of the methods keep state, so they can be called in any order.
 */
package com.velrodor.user.util;

import android.content.Context;
import android.widget.TextView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.user.UserStringRes;

public class StockTextFormatter {

    /**
     * Statuses 3, 100, 101, 102 and 10 each select a fixed trade-status string; any other status
     * shows the change ratio formatted by ChangePercentFormatter.
     */
    public static void setStockStatus(Context context, TextView statusText, int status, double changeRatio) {
        if (status == 3) {
            statusText.setText(UserStringRes.up_common_stock_trade_status_stopped);
        } else if (status == 100) {
            statusText.setText(UserStringRes.up_common_stock_trade_status_exited);
        } else if (status == 101) {
            statusText.setText(UserStringRes.up_common_stock_trade_status_suspended);
        } else if (status == 102) {
            statusText.setText(UserStringRes.up_common_stock_trade_status_upcoming);
        } else if (status == 10) {
            statusText.setText(UserStringRes.up_common_stock_trade_status_temp_stopped);
        } else {
            statusText.setText(ChangePercentFormatter.formatChange(changeRatio, changeRatio));
        }

        // The color is chosen separately from the text, through isNotTrading, so the text and the
        // color can follow different status rules.
        if (ChangePercentFormatter.isNotTrading(status)) {
            statusText.setTextColor(ColorHelper.getEqualColor(context));
        } else {
            statusText.setTextColor(ColorHelper.getColorByValue(context, changeRatio));
        }
    }


    public static void setFormattedValue(Context context, TextView textView, boolean suspended,
                                         double value, int decimalPlaces) {
        // When suspended, the text is "--"; the view's color is left as it is.
        textView.setText(suspended ? "--" : ColorHelper.formatOrDash(value, 2));
    }

    public static void setColoredValue3(Context context, TextView textView, double formatValue, int decimalPlaces,
                                        double colorBase, boolean hasValue) {
        // A null TextView is tolerated here: the text is still formatted, but nothing is written.
        String text = ColorHelper.formatOrDash(formatValue, decimalPlaces);
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(ColorHelper.getColorByValue(context, colorBase));
        }
    }

    public static void setValueWithColor2(Context context, TextView textView, boolean suspended, double value) {
        // The rise or fall color follows the value even when the text shows "--".
        textView.setText(suspended ? "--" : TextFormatUtils.formatPercent(value));
        textView.setTextColor(ColorHelper.getColorByValue(context, value));
    }

    public static void setProfitValue(Context context, TextView textView, boolean isVisible, double value) {
        String text;
        // Positive values are shown with two decimals, negative values as the fixed label "亏损",
        // and zero as "--"; no color is set.
        if (value > 0.0d) {
            text = TextFormatUtils.formatNumber(value, 2);
        } else if (value < 0.0d) {
            text = "亏损";
        } else {
            text = "--";
        }
        textView.setText(text);
    }

    public static void setPlainValue(Context context, TextView textView, boolean suspended, double value) {

        // This variant passes false as the second argument of formatPercent and sets no color.
        textView.setText(suspended ? "--" : TextFormatUtils.formatPercent(value, false));
    }

    public static void setColoredValue4(Context context, TextView textView, double formatValue, int decimalPlaces,
                                        double colorBase, boolean suspended) {
        textView.setText(suspended ? "--" : TextFormatUtils.formatNumber(formatValue, decimalPlaces));
        // The color comes from comparing formatValue with colorBase, not from the sign of
        // formatValue alone.
        textView.setTextColor(ColorHelper.getColorForValue(context, formatValue, colorBase));
    }

    public static void setPlainAmount(TextView textView, boolean isVisible, double amount) {
        // Only exactly zero shows "--"; negative amounts are formatted like positive ones.
        textView.setText(amount != 0.0d ? TextFormatUtils.formatNumber(amount, 2) : "--");
    }

    public static void setPriceValue(TextView textView, boolean suspended, double price) {

        textView.setText(suspended ? "--" : TextFormatUtils.formatPercent(price));
    }

    public static void setColoredValue2(Context context, TextView textView, double formatValue, int decimalPlaces,
                                        double colorBase, boolean suspended) {
        textView.setText(suspended ? "--" : TextFormatUtils.formatNumber(formatValue, decimalPlaces));
        textView.setTextColor(ColorHelper.getColorForValue(context, formatValue, colorBase));
    }

    public static void setValueWithColorPrecision(Context context, TextView textView, boolean suspended,
                                                  double value, int decimalPlaces) {
        // The same rule as setValueWithColor, but the number goes through formatNumber with the
        // given decimal places and true as its third argument.
        textView.setText(suspended ? "--" : TextFormatUtils.formatNumber(value, decimalPlaces, true));
        textView.setTextColor(ColorHelper.getColorByValue(context, value));
    }

    public static void setRateValue(TextView textView, boolean suspended, double rate) {

        // The suspended flag gives "--"; otherwise the rate goes to formatUnitAmountTwoDecimals,
        // with no color set.
        textView.setText(suspended ? "--" : TextFormatUtils.formatUnitAmountTwoDecimals(rate));
    }

    public static void setVolumeValue(TextView textView, boolean suspended, long volume) {

        // Takes a long volume; the suspended flag gives "--", otherwise the text comes from
        // formatVolume.
        textView.setText(suspended ? "--" : TextFormatUtils.formatVolume(volume));
    }

    public static void setValueWithColor(Context context, TextView textView, boolean suspended, double value) {
        textView.setText(suspended ? "--" : TextFormatUtils.formatPercent(value));
        textView.setTextColor(ColorHelper.getColorByValue(context, value));
    }

    public static void setColoredValue(Context context, TextView textView, double formatValue, int decimalPlaces,
                                       double colorBase, boolean suspended) {
        textView.setText(suspended ? "--" : TextFormatUtils.formatNumber(formatValue, decimalPlaces));
        // The color is set from formatValue against colorBase even while the text shows "--".
        textView.setTextColor(ColorHelper.getColorForValue(context, formatValue, colorBase));
    }
}
