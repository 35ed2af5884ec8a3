/*
 * Draws a smiley face, a stroked arc for the mouth and two dots for eyes, and animates the mouth's
 * rotation through the shared angle field. start loops the angle from 0 to 360 every 800 ms. stop
 * either snaps it to 0 at once or sweeps on to 360 in 300 ms, then reports completion. Only one
 * animator lives at a time, because each start, stop and detach cancels the previous one first.
 */
package com.evsanor.uimain.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Smiley loading view: a smiling arc that spins while loading and closes back into a smile
 * when stopped.
 */
public class YtSmileyLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    /** rotation of the arc in degrees */
    private float angle;
    private OnAnimPerformCompletedListener listener;

    public YtSmileyLoadingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 2 dp of stroke, which is also the eyes' dot size, since points use the stroke width and
        // round cap.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF666666);
    }

    public void setStrokeColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setOnAnimPerformCompletedListener(OnAnimPerformCompletedListener l) {
        listener = l;
    }

    /**
     * Spins until stopped.
     */
    public void start() {
        // Cancelling clears listeners too, so an interrupted stop never reports completion.
        cancel();
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Stops spinning; with animation the arc first turns back to a smile. The listener hears when
     * it is done.
     */
    public void stop(boolean withAnimation) {
        cancel();
        if (!withAnimation) {
            angle = 0;
            invalidate();
            notifyCompleted();
            return;
        }
        // Sweeps from wherever the spin was to a full turn, always in 300 ms: from 90 degrees it
        // covers 270, from 350 only 10.
        animator = ValueAnimator.ofFloat(angle, 360);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 360 and 0 draw the same arc, so resetting without invalidate shows no jump.
                angle = 0;
                notifyCompleted();
            }
        });
        animator.start();
    }

    private void cancel() {
        if (animator != null) {
            // Listeners are removed before cancel because ValueAnimator.cancel fires
            // onAnimationEnd, which would otherwise reset the angle and notify.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void notifyCompleted() {
        if (listener != null) {
            listener.onAnimPerformCompleted();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detach in the middle of a stop drops the completion callback along with the animator.
        cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Insetting by the stroke width keeps the stroke inside the view. Canvas angles start at 3
        // o'clock and run clockwise, so at angle 0 the 140-degree sweep runs from 20 to 160
        // degrees, under the center.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // the mouth: the lower half of the circle, turned by the current angle
        canvas.drawArc(bounds, 20 + angle, 140, false, paint);
        float eyeY = getHeight() * 0.38f;
        canvas.drawPoint(getWidth() * 0.35f, eyeY, paint);
        canvas.drawPoint(getWidth() * 0.65f, eyeY, paint);
    }

    public interface OnAnimPerformCompletedListener {
        void onAnimPerformCompleted();
    }
}
