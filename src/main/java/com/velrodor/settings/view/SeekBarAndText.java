/*
 * Draws a text from a callback above the thumb and passes the SeekBar events on to its own
 * listener, adding the thumb's x position. The constructor makes the view its own
 * OnSeekBarChangeListener, so the three overrides forward every change. Both the drawing and the
 * forwarded position come from thumbX, which scales progress across the padded width.
 */
package com.velrodor.settings.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 滑块上方显示当前值的SeekBar；拖动时回报滑块中心的横坐标，供气泡定位
 */
public class SeekBarAndText extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnSeekBarAndTextChangeListener {
        /**
         * x is the thumb centre in this view's pixels, as computed by thumbX.
         */
        void onProgressChanged(SeekBar seekBar, int progress, float x);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    /**
     * Supplies the text drawn above the thumb each time the view draws. Returning null draws
     * nothing.
     */
    public interface SongTimeCallBack {
        String getProgressText();
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekBarAndTextChangeListener listener;
    private SongTimeCallBack textCallBack;

    public SeekBarAndText(Context context) {
        this(context, null);
    }

    public SeekBarAndText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 times scaledDensity makes the text 12sp, so it follows the user's font scale.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Registers this view itself as the listener; all outside listeners go through
        // setOnSeekBarAndTextChangeListener.
        super.setOnSeekBarChangeListener(this);
    }

    public void setOnSeekBarAndTextChangeListener(OnSeekBarAndTextChangeListener listener) {
        this.listener = listener;
    }

    public void setSongTimeCallBack(SongTimeCallBack callBack) {
        this.textCallBack = callBack;
        // Redraws at once so the new text source appears without waiting for a progress change.
        invalidate();
    }

    /**
     * 滑块中心的横坐标
     */
    private float thumbX() {
        // Worked example: width 300 with 20px padding on each side gives 260. Progress 50 of max
        // 100 then gives 20 + 260 × 50 / 100 = 150.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // With a max of 0 the thumb is placed at the left padding, which avoids dividing by zero.
        return getMax() > 0 ? getPaddingLeft() + available * getProgress() / (float) getMax() : getPaddingLeft();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textCallBack != null) {
            String text = textCallBack.getProgressText();
            if (text != null) {
                // The text is centred on thumbX because of Align.CENTER, and its baseline sits one
                // text size below the top padding.
                canvas.drawText(text, thumbX(), getPaddingTop() + textPaint.getTextSize(), textPaint);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            // fromUser is not passed on, so listeners get the same call for user and programmatic
            // changes.
            listener.onProgressChanged(seekBar, progress, thumbX());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }
}
