/*
 * ImageView whose rotation property is driven by one ObjectAnimator, built in the constructor,
 * that goes from 0 to 360 degrees in 800 ms, linearly, repeating forever. start() and stop() drive
 * that animator, and stop() also puts the angle back to 0. Detachment cancels the animator but
 * does not reset the angle. The drawable and its tint are set separately and do not touch the
 * animation.
 */
package com.velrodor.base2.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Loading indicator: its drawable turns round while running.
 */
public class UPCircleRefreshView extends ImageView {
    private final ObjectAnimator animator;

    public UPCircleRefreshView(Context context) {
        // Delegates so that both constructors build the animator.
        this(context, null);
    }

    public UPCircleRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public void start() {
        // The guard makes repeated start() calls leave a turn already under way alone.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void stop() {
        animator.cancel();
        // cancel leaves the view at whatever angle it had reached, so the rotation is set back to
        // 0 here.
        setRotation(0f);
    }

    /**
     * Tints the drawable with color when modifyDrawableColor, else leaves it as drawn.
     */
    public void setLoadingColor(int color, boolean modifyDrawableColor) {
        if (modifyDrawableColor) {
            // SRC_IN keeps the drawable's alpha and replaces its colours with color, so
            // transparent areas stay transparent.
            setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            clearColorFilter();
        }
    }

    public void setDrawableResource(int drawableResource) {
        setImageResource(drawableResource);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels without resetting the angle; start() must be called again after the view is
        // reattached.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
