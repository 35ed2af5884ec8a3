/*
 * TextView with the same rule as the image variant: alpha 0.5 while pressed or disabled, 1
 * otherwise, recomputed on every drawable state change.
 */
package com.velrodor.base2.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that dims while pressed or disabled.
 */
public class UPStateTextView extends TextView {

    public UPStateTextView(Context context) {
        super(context);
    }

    public UPStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the image variant, this one can also be built with a default style attribute.
     */
    public UPStateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Alpha applies to the whole view, so text, background and compound drawables all dim
        // together.
        setAlpha(isPressed() || !isEnabled() ? 0.5f : 1f);
    }
}
