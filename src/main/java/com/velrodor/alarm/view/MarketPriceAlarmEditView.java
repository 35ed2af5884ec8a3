/*
 * A horizontal alarm row with a header, a decimal input box and a unit label. Its type is an
 * opaque alarm id that the setting screen uses to key the value. An input filter rejects any edit
 * that would make the number exceed maxValue. getValue and setValue move the threshold in and out
 * as a Double.
 */
package com.velrodor.alarm.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入阈值的提醒项：标题、数值输入框和单位
 */
public class MarketPriceAlarmEditView extends LinearLayout {
    private final TextView headerView;
    private final EditText inputView;
    private final TextView unitView;
    private int type;
    /**
     * With no limit set, only values above Double.MAX_VALUE are rejected, so in practice any
     * number passes.
     */
    private double maxValue = Double.MAX_VALUE;

    public MarketPriceAlarmEditView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 12 is scaled by screen density, so a density of 2.0 gives 24 pixels of padding.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        headerView = new TextView(context);
        inputView = new EditText(context);
        // Decimal digits only. The keyboard offers no minus sign, so only non-negative values can
        // be typed.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputView.setSingleLine();
        // 超过上限的输入不被接受
        inputView.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would be after the edit. Appending "9" to "12.5" gives
                // "12.59", and deleting the last character of "12.5" gives "12.".
                String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                try {
                    // Returning "" drops the edit and null keeps it. With maxValue 100, typing "0"
                    // after "10" gives 100 and is kept, but one more "0" gives 1000 and is
                    // dropped.
                    return Double.parseDouble(text) > maxValue ? "" : null;
                } catch (NumberFormatException e) {
                    // Text that is not yet a number, such as "." or an empty box after deleting
                    // everything, is let through.
                    return null;
                }
            }
        }});
        unitView = new TextView(context);
        addView(headerView);
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(unitView);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 输入的阈值，未输入或不是数值时为null
     */
    public Double getValue() {
        try {
            // An empty box or a lone "." throws NumberFormatException and yields null, which the
            // caller reads as no alarm.
            return Double.valueOf(inputView.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void setValue(Double value) {
        // String.valueOf of a Double always shows a decimal part, so 10 appears as "10.0".
        inputView.setText(value == null ? "" : String.valueOf(value));
    }

    public void setHeaderText(int resId) {
        headerView.setText(resId);
    }

    public void setHintText(int resId) {
        inputView.setHint(resId);
    }

    /**
     * 输入数值的颜色（涨或跌）
     */
    public void setTextColor(int color) {
        inputView.setTextColor(color);
    }

    public void setUnitText(String unit) {
        unitView.setText(unit);
    }

    /**
     * The limit only governs later edits; text already in the box is not rechecked.
     */
    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }
}
