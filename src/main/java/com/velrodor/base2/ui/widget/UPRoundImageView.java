/*
 * ImageView that, once a positive radius is set, clips its canvas to a rounded rectangle covering
 * the whole view before the image is drawn.
 */
package com.velrodor.base2.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a rounded rectangle.
 */
public class UPRoundImageView extends ImageView {
    /**
     * The path and rect are reused on every draw rather than allocated inside onDraw.
     */
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public UPRoundImageView(Context context) {
        super(context);
    }

    public UPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corner radius in px. */
    public void setRoundRadius(float radius) {
        // invalidate only redraws; the view's size does not change, so no layout is needed.
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRadius > 0) {
            // Rebuilt on every draw from the current size, so resizes need no extra handling. The
            // clip spans the full view, padding included.
            mRect.set(0, 0, getWidth(), getHeight());
            mClipPath.reset();
            mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
            canvas.clipPath(mClipPath);
        }
        // The background is drawn before onDraw, so it stays unclipped; only the image is rounded.
        super.onDraw(canvas);
    }
}
