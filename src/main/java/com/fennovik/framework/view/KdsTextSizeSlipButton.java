/*
 * Draws the parent's track and knob, then a small "A" and a large "A" over the two ends. The "A"
 * on the knob's side gets textColor and the other gets textSmallColor.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 字号开关：滑动开关上左边写小"A"，右边写大"A"；开为大字号，关为正常字号
 */
public class KdsTextSizeSlipButton extends KdsSlipButton {
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int textColor = 0xFFFFFFFF;
	private int textSmallColor = 0xFF888888;

	public KdsTextSizeSlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Centre alignment makes the x passed to drawText the middle of each letter, which lines
		// up with the knob centres at h/2 and at the width minus h/2.
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/** 当前字号那个"A"的颜色 */
	public void setTextPaintColor(int color) {
		textColor = color;
		invalidate();
	}

	/** 另一个"A"的颜色 */
	public void setTextSmallPaintColor(int color) {
		textSmallColor = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float h = getHeight();
		// Sizes follow the height. Example: height 60 gives a 27px "A" centred at x 30 with
		// baseline 39, and a 42px "A" centred 30px from the right with baseline 45.
		textPaint.setTextSize(h * 0.45f);
		textPaint.setColor(isChecked() ? textSmallColor : textColor);
		canvas.drawText("A", h / 2, h * 0.65f, textPaint);
		textPaint.setTextSize(h * 0.7f);
		textPaint.setColor(isChecked() ? textColor : textSmallColor);
		canvas.drawText("A", getWidth() - h / 2, h * 0.75f, textPaint);
	}
}
