/*
 * Forwards a fling's vertical velocity to the pick view's fling method and ignores the horizontal
 * velocity and both motion events.
 */
package com.velrodor.base2.ui.pickview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 滑行滑动监听
 *
 */
public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final UPPickView pickView;

    public FlingGestureListener(UPPickView pickView) {
        this.pickView = pickView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) {
        pickView.fling(velocityY);
        return true;
    }

}
