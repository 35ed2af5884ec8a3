/*
 * A text view that shows a rating as five star characters, filled stars first and empty ones
 * after.
 */
package com.velrodor.market.l2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 以星号显示评级（0~5颗星）
 */
public class StarRatingView extends AppCompatTextView {
    private static final int MAX_STARS = 5;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarNumber(double number) {
        // Rounds and then clamps to 0..5, so 3.6 gives four filled stars and one empty, while -2
        // gives zero filled and 9 gives five.
        int stars = (int) Math.max(0, Math.min(MAX_STARS, Math.round(number)));
        StringBuilder sb = new StringBuilder(MAX_STARS);
        for (int i = 0; i < MAX_STARS; i++) {
            sb.append(i < stars ? '\u2605' : '\u2606');
        }
        setText(sb);
    }
}
