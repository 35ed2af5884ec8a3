/*
 * Draws page dots as text, one per flipper child, with a filled dot for the child shown. It reads
 * the flipper only when attached, so it must be attached again after each flip.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * ViewFlipper下方的页码点：当前子视图为实心点
 */
public class FlipperControlPointer extends TextView {

	public FlipperControlPointer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void attach(android.widget.ViewFlipper flipper) {
		StringBuilder dots = new StringBuilder();
		for (int i = 0; i < flipper.getChildCount(); i++) {
			dots.append(i == flipper.getDisplayedChild() ? '●' : '○');
		}
		setText(dots);
	}

	/**
	 * Does exactly what attach does.
	 */
	public void bindFlipper(android.widget.ViewFlipper flipper) {
		attach(flipper);
	}
}
