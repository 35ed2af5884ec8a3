/*
 * Custom view that draws a scrolling column of adapter items and turns touch into scroll distance.
 * All position state is initPosition plus a pixel offset, totalScrollY. The current item is
 * initPosition plus totalScrollY divided by the item height, wrapped in loop mode or clamped
 * otherwise. Drags change the offset on the UI thread. Flings and settling run as TimerTasks on a
 * daemon timer thread that step totalScrollY and post messages to PickViewHandler. Only one task
 * runs at a time, because each new one first cancels the last through cancelFuture.
 */
package com.velrodor.base2.ui.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Wheel picker: items in a vertical column, the one on the centre line is selected. Drag, fling or
 * tap moves the wheel; it always settles with an item on the centre line and then reports it.
 */
public class UPPickView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * The number of rows the measured height holds; onDraw also draws one extra row above and one
     * below.
     */
    private static final int VISIBLE_COUNT = 5;

    private final PickViewHandler handler = new PickViewHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    /**
     * Daemon timer thread shared by all scroll tasks of this view; future holds the one task
     * scheduled on it.
     */
    private final Timer timer = new Timer("UPPickView", true);
    private TimerTask future;

    private WheelAdapter adapter;
    private PickSelectListener selectListener;
    private boolean loop;
    private int initPosition;
    /**
     * Pixel offset from initPosition, positive toward later items. It is volatile because timer
     * tasks write it while the UI thread reads it.
     */
    private volatile int totalScrollY;
    private float lastY;
    private float downY;

    public UPPickView(Context context) {
        this(context, null);
    }

    public UPPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density);
        textPaint.setColor(0xFF999999);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(17 * density);
        selectedPaint.setColor(0xFF333333);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE5E5E5);
        itemHeight = 40 * density;
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        cancelFuture();
        this.adapter = adapter;
        // A new adapter starts again at its first item with no offset.
        initPosition = 0;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectListener(PickSelectListener listener) {
        this.selectListener = listener;
    }

    public void setCurrentItem(int position) {
        cancelFuture();
        initPosition = position;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item nearest the centre line; -1 with no items.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        // With itemHeight 40, initPosition 2 and totalScrollY 55, round(1.375) is 1, giving index
        // 3. For a count of 3 this clamps to 2; in loop mode it wraps to 0.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (loop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public boolean isLoop() {
        return loop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * Returns the view's own PickViewHandler rather than the window's handler, so callers get it
     * even before the view is attached.
     */
    @Override
    public PickViewHandler getHandler() {
        return handler;
    }

    void onItemSelected() {
        // Nothing is reported for an empty wheel, where getCurrentItem would be -1.
        if (selectListener != null && getItemsCount() > 0) {
            selectListener.onItemSelected(getCurrentItem());
        }
    }

    public void cancelFuture() {
        if (future != null) {
            future.cancel();
            future = null;
        }
    }

    void fling(float velocityY) {
        cancelFuture();
        future = new ScrollTask(this, velocityY);
        // The ScrollTask runs every 5 ms starting now, and replaces any running animation.
        timer.schedule(future, 0, 5);
    }

    /**
     * Moves the wheel until an item sits on the centre line, then reports the selection.
     */
    void smoothScroll(ACTION action) {
        cancelFuture();
        // Positive remainder of the offset within one row: with itemHeight 40, -15 % 40 is -15,
        // then +40 gives 25, and % 40 leaves 25.
        int rest = (int) (((totalScrollY % itemHeight) + itemHeight) % itemHeight);
        // More than half a row past the centre moves forward to the next row, otherwise back: a
        // remainder of 25 gives +15, and 15 gives -15.
        final int offset = rest > itemHeight / 2 ? (int) (itemHeight - rest) : -rest;
        scrollBy(offset);
    }

    private void scrollBy(final int distance) {
        cancelFuture();
        future = new TimerTask() {
            private int left = distance;

            @Override
            public void run() {
                // Each 10 ms tick moves a tenth of what is left, at least 1 px. A distance of 100
                // goes 10, 9, 8 and so on, slowing as it nears the target.
                int step = (int) (left * 0.1f);
                if (step == 0) {
                    step = left > 0 ? 1 : (left < 0 ? -1 : 0);
                }
                // Once a pixel or less remains, that remainder is added exactly, so the offset
                // lands on the row boundary before the task stops itself.
                if (Math.abs(left) <= 1) {
                    totalScrollY += left;
                    left = 0;
                    cancel();
                    // Message 1000 follows every step; 3000 is sent only after the last step, once
                    // the wheel has settled.
                    handler.sendEmptyMessage(1000);
                    handler.sendEmptyMessage(3000);
                    return;
                }
                totalScrollY += step;
                left -= step;
                handler.sendEmptyMessage(1000);
            }
        };
        timer.schedule(future, 0, 10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down stops any fling or settle, so the wheel holds under the finger.
                cancelFuture();
                lastY = downY = event.getRawY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers rawY and raises totalScrollY, which brings later
                // items to the centre.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!loop) {
                    // Without loop, the offset stays between the first and last item: with
                    // initPosition 2, 5 items and itemHeight 40, the range is -80 to 80.
                    int top = (int) (-initPosition * itemHeight);
                    int bottom = (int) ((getItemsCount() - 1 - initPosition) * itemHeight);
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Runs only when the gesture detector did not handle the release: a short press
                // becomes a tap, and anything else settles on the nearest row.
                if (!flung) {
                    if (Math.abs(event.getRawY() - downY) < itemHeight / 4) {
                        // a tap moves the tapped item to the centre line
                        int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                        // rows counts whole items from the centre line to the touch point. With a
                        // height of 200 and itemHeight 40, a touch at y 170 gives round(1.75) = 2,
                        // so the item two below the current one is the target.
                        int target = getCurrentItem() + rows;
                        // Without loop, a tap beyond the first or last item falls through to
                        // smoothScroll instead.
                        if (loop || (target >= 0 && target < getItemsCount())) {
                            // The distance from the present offset to the offset whose row is the
                            // target. In loop mode the target may fall outside 0..count-1, which
                            // getCurrentItem later wraps.
                            scrollBy((int) ((target - initPosition) * itemHeight) - totalScrollY);
                            break;
                        }
                    }
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly five rows plus padding, for example 200 px at density 1; resolveSize
        // still honours the parent's limits.
        int height = (int) (itemHeight * VISIBLE_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        // Reads the volatile offset once, so a timer update during drawing cannot mix two values.
        int scrollY = totalScrollY;
        // floor keeps offset in [0, itemHeight) for negative scrolls too. Scroll 55 with
        // itemHeight 40 gives change 1 and offset 15, so row initPosition+1 is drawn 15 px above
        // the centre.
        int change = (int) Math.floor(scrollY / itemHeight);
        float offset = scrollY - change * itemHeight;
        // half is 3, one more than the rows visible on each side, so rows that are only partly in
        // view are drawn while scrolling.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + change + k;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            Object item = adapter.getItem(index);
            float cy = centerY + k * itemHeight - offset;
            // Only the row whose centre lies within half an item of the centre line uses the
            // larger, darker paint.
            Paint paint = Math.abs(cy - centerY) < itemHeight / 2 ? selectedPaint : textPaint;
            // Subtracting half of ascent plus descent centres the glyphs vertically on cy.
            canvas.drawText(item == null ? "" : item.toString(), getWidth() / 2f, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the running task so the timer posts no more steps for a detached view.
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
