package com.velrodor.market.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the text it produces is empty or parses as an int inside the inclusive
 * range; min and max may be given in either order.
 */
public class RangeInputFilter implements InputFilter {
    private int minValue;
    private int maxValue;

    public RangeInputFilter(int min, int max) {
        minValue = min;
        maxValue = max;
    }

    private boolean inRange(int num) {
        return (maxValue > minValue) ? ((num >= minValue) && (num <= maxValue)) : ((num >= maxValue) && (num <= minValue));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text the edit would produce: the new chunk placed between the parts of
            // the existing text that stay before and after the replaced range.
            String text = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            // Clearing the field is allowed; the item view treats an empty field as unchanged.
            if (text.isEmpty() || inRange(Integer.parseInt(text)))
                return null;
        } catch (NumberFormatException nfe) { }
        // Returning an empty string rejects the change, including when the text does not fit in an
        // int.
        return "";
    }
}
