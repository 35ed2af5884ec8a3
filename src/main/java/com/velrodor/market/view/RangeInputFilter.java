package com.velrodor.market.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the text it produces parses as an int inside the inclusive range; min
 * and max may be given in either order.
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
            // Joins the whole existing text and the new chunk, which matches the result only when
            // typing at the end; insertions elsewhere and deletions are judged by this joined
            // string.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (inRange(input))
                return null;
        } catch (NumberFormatException nfe) { }
        // Returning an empty string rejects the change, including when the text is empty or does
        // not fit in an int.
        return "";
    }
}
