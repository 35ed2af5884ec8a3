// Stands in for the tpsvg library's SVGView (not served): a view that shows the renderer it was
// last given by a(renderer, ...); nothing when it has none. Unless its size is given, it takes
// the document's size (in dp; a renderer without one: 16dp), or none without a renderer.
package com.trevorpage.tpsvg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SVGView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private SVGParserRenderer renderer;

	public SVGView(Context context) {
		this(context, null);
	}

	public SVGView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
	}

	/** Shows renderer; the second argument (a sub-image id) has no meaning without the SVG source. */
	public void a(SVGParserRenderer renderer, String subId) {
		this.renderer = renderer;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		float w = renderer == null ? 0 : renderer.viewWidth > 0 ? renderer.viewWidth : 16;
		float h = renderer == null ? 0 : renderer.viewHeight > 0 ? renderer.viewHeight : 16;
		setMeasuredDimension(resolveSize((int) (w * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize((int) (h * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (renderer != null) {
			renderer.draw(canvas, getWidth(), getHeight(), paint);
		}
	}
}
