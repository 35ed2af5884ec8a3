/*
 * Adds no behaviour: every constructor argument goes straight to RoundRectDrawable, so drawing and
 * stroke are the parent's.
 */
package framework.android.app.base.graphics;

import android.graphics.drawable.shapes.Shape;

import f.a.a.b.a.RoundRectDrawable;

/** The one-colour shape drawable under the name the warning settings page uses. */
public class ColorShapeDrawable extends RoundRectDrawable {

	public ColorShapeDrawable(Shape shape, int color, float strokeWidth) {
		super(shape, color, strokeWidth);
	}
}
