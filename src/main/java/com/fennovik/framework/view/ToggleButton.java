/*
 * A self-drawn switch whose only state is toggleOn. The click listener set in the constructor
 * flips it, redraws and reports the new value, while setToggleOn and setToggleOff change it
 * without calling the listener; onDraw reads just toggleOn and the view size.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a knob; a tap flips it and tells OnToggleChanged.
 */
public class ToggleButton extends View {

	public interface OnToggleChanged {
		void onToggle(boolean on);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private boolean toggleOn;
	private OnToggleChanged listener;

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state is flipped and a redraw requested before the listener runs, so the
				// listener receives the value now shown.
				toggleOn = !toggleOn;
				invalidate();
				if (listener != null) {
					listener.onToggle(toggleOn);
				}
			}
		});
	}

	public void setOnToggleChanged(OnToggleChanged l) {
		listener = l;
	}

	/** Turns it on without telling the listener (animate is not used). */
	public void setToggleOn(boolean animate) {
		toggleOn = true;
		invalidate();
	}

	public void setToggleOff(boolean animate) {
		toggleOn = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		float w = getWidth();
		rect.set(0, 0, w, h);
		paint.setColor(toggleOn ? 0xFF4CD964 : 0xFFDDDDDD);
		// Corner radius of half the height turns the track into a pill whatever the width.
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		paint.setColor(0xFFFFFFFF);
		// The knob's radius is half the height minus 2 px, centered at either end; on a 100x40
		// view it sits at x 20 when off and x 80 when on, radius 18.
		canvas.drawCircle(toggleOn ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
	}
}
