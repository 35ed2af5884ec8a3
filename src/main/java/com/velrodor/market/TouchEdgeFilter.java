/*
 * Decides, for each touch event passed through the web engine listener, whether the gesture is
 * allowed. Touches that start near either screen edge, or that turn mostly vertical, are refused
 * until the next ACTION_DOWN.
 */
package com.velrodor.market;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.velrodor.sdk.hybrid.web.WebEngine;

public class TouchEdgeFilter implements WebEngine.TouchListener {

    private boolean allowed = true;
    private PointF startPoint;
    private double edgeWidth;
    private int screenWidth;

    public TouchEdgeFilter(Context c) {
        this.screenWidth = c.getResources().getDisplayMetrics().widthPixels;
        // The edge band is 10% of screen width. Example: on a 1080 px screen the band is 108 px,
        // so a down at x 50 or x 1000 is refused.
        this.edgeWidth = this.screenWidth * 0.1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.startPoint = new PointF(event.getX(), event.getY());
                if (this.startPoint.x < this.edgeWidth || this.screenWidth - this.startPoint.x < this.edgeWidth) {
                    allowed = false;
                } else {
                    allowed = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float yChanged = Math.abs(event.getY() - this.startPoint.y);
                // A vertical move over 30 px that exceeds the horizontal move refuses the rest of
                // the gesture.
                if (yChanged > 30 && yChanged > Math.abs(event.getX() - this.startPoint.x)) {
                    allowed = false;
                }
                break;
            default:
                break;
        }
        return allowed;
    }
}
