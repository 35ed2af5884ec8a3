/*
 * A text view for market figures. After the superclass applies XML styling, it sets its typeface
 * to Typeface.DEFAULT, so a font family given in XML is replaced.
 */
package com.velrodor.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 行情位置的TextView
 *
 */

public class UPMarketTextView extends AppCompatTextView {

    public UPMarketTextView(Context context) {
        this(context, null);
    }

    public UPMarketTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UPMarketTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setTypeface(Typeface.DEFAULT);
    }

    /**
     * 用fake的粗体模拟中黑字体
     */
    private void setMediumBold() {
        // Fake bold thickens strokes through the paint instead of changing the font.
        // postInvalidate schedules the redraw and may be called off the UI thread.
        getPaint().setFakeBoldText(true);
        postInvalidate();
    }
}
