/*
 * A text view that draws its text fake-bold, applied through its paint just before each draw
 * rather than through a bold typeface.
 */
package com.velrodor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class UPMediumBoldTextView extends AppCompatTextView {

    public UPMediumBoldTextView(Context context) {
        super(context);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // The flag is set on every draw, so the effect holds whichever constructor created the
        // view.
        getPaint().setFakeBoldText(true);
        super.onDraw(canvas);
    }

    public UPMediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UPMediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
