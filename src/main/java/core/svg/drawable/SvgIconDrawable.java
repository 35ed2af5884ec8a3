/*
 * An SVGParserRenderer built from a raw resource id; it adds nothing beyond passing on the context
 * and id.
 */
package core.svg.drawable;

import android.content.Context;

import com.trevorpage.tpsvg.SVGParserRenderer;

/**
 * An SVG icon from a raw resource, shown by an SVGView.
 */
public class SvgIconDrawable extends SVGParserRenderer {

	public SvgIconDrawable(Context context, int rawId) {
		super(context, rawId);
	}
}
