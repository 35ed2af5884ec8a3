/*
 * ImageView that sets its alpha to 0.5 while pressed or disabled, and to 1 otherwise, each time
 * its drawable state changes.
 */
package com.velrodor.base2.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that dims while pressed or disabled.
 */
public class UPStateImageView extends ImageView {

    public UPStateImageView(Context context) {
        super(context);
    }

    public UPStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // This overwrites any alpha set elsewhere on the view at the next state change.
        setAlpha(isPressed() || !isEnabled() ? 0.5f : 1f);
    }
}
