// Stands in for the BubbleSeekBar library (not served): a SeekBar that shows its value over the
// thumb and reports changes (a), the finger lifting (b) and the final value (c).
package kds.fennovik.wo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {

	public interface OnProgressChangedListener {
		void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

		void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

		void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
	}

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BubbleSeekBar(Context context) {
		this(context, null);
	}

	public BubbleSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setColor(Color.DKGRAY);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setOnProgressChangedListener(final OnProgressChangedListener l) {
		setOnSeekBarChangeListener(l == null ? null : new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				l.a(BubbleSeekBar.this, progress, progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				l.b(BubbleSeekBar.this, getProgress(), getProgress());
				l.c(BubbleSeekBar.this, getProgress(), getProgress());
			}
		});
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getThumb() != null && getMax() > 0) {
			canvas.drawText(String.valueOf(getProgress()), getPaddingLeft() + getThumb().getBounds().centerX(),
					textPaint.getTextSize(), textPaint);
		}
	}
}
