/*
 * Draws the shape with its normal paint, then strokes its outline on top with a separate
 * anti-aliased border paint.
 */
package feature.app.appearance.drawable.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * 带边框的形状：先按getPaint()的颜色填充，再描边框
 */
public class RoundBorderDrawable extends ShapeDrawable {

	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundBorderDrawable(Shape shape, int borderColor, int borderWidth) {
		super(shape);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(borderColor);
		// The stroke is centred on the shape's edge, so half of borderWidth falls outside the
		// filled area.
		borderPaint.setStrokeWidth(borderWidth);
	}

	@Override
	protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
		super.onDraw(shape, canvas, paint);
		shape.draw(canvas, borderPaint);
	}
}
