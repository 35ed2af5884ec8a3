/*
 * Draws a shape with one paint that fills and strokes in a single colour, until setFillColor
 * splits it into a separate fill and outline.
 */
package f.a.a.b.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * A filled shape in one colour with its outline drawn strokeWidth wide in the same colour; after
 * setFillColor the inside takes that colour and the outline keeps the first.
 */
public class RoundRectDrawable extends ShapeDrawable {

	private Integer fillColor;

	public RoundRectDrawable(Shape shape, int color, float strokeWidth) {
		super(shape);
		getPaint().setColor(color);
		// FILL_AND_STROKE grows the drawn shape by half the stroke width on each edge.
		getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		getPaint().setStrokeWidth(strokeWidth);
	}

	public void setFillColor(int color) {
		fillColor = color;
		// Requests a redraw so the new fill colour shows.
		invalidateSelf();
	}

	@Override
	protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
		if (fillColor == null) {
			super.onDraw(shape, canvas, paint);
			return;
		}
		Paint fill = new Paint(paint);
		// The fill copies the base paint, so anti-aliasing and stroke width carry over and only
		// style and colour change.
		fill.setStyle(Paint.Style.FILL);
		fill.setColor(fillColor);
		shape.draw(canvas, fill);
		Paint stroke = new Paint(paint);
		stroke.setStyle(Paint.Style.STROKE);
		// The outline is drawn after the fill so it sits on top, in the constructor colour.
		shape.draw(canvas, stroke);
	}
}
