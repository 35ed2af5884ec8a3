package f.a.a.b.a;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * A filled shape in one colour with its outline drawn strokeWidth wide in the same colour.
 */
public class RoundRectDrawable extends ShapeDrawable {

	public RoundRectDrawable(Shape shape, int color, float strokeWidth) {
		super(shape);
		getPaint().setColor(color);
		getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		getPaint().setStrokeWidth(strokeWidth);
	}
}
