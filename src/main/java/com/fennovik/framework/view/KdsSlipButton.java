/*
 * Paints the whole control itself without calling super.onDraw, so no text or button drawable of
 * the CompoundButton is drawn. The state comes from isChecked.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track in the on or off colour with a white knob at its end.
 * A tap toggles it (CompoundButton).
 */
public class KdsSlipButton extends CompoundButton {
	private int onColor = 0xFFE83D3D;
	private int offColor = 0xFFBBBBBB;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public KdsSlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	/** colors[0]: track when on, colors[1]: when off. */
	public void setOnOffBackground(int[] colors) {
		// colors needs at least two entries.
		onColor = colors[0];
		offColor = colors[1];
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A radius of half the height makes both ends of the track semicircles.
		float w = getWidth(), h = getHeight(), r = h / 2;
		paint.setColor(isChecked() ? onColor : offColor);
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, r, r, paint);
		paint.setColor(0xFFFFFFFF);
		// The knob sits at the right end when on and the left end when off. It is 2px smaller than
		// the track radius, so a rim of track colour shows around it.
		canvas.drawCircle(isChecked() ? w - r : r, r, r - 2, paint);
	}
}
