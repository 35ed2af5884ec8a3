/*
 * Builds an SvgIconDrawable from a raw resource id; loadRaw and loadSvg are aliases of load, and
 * every call constructs a new drawable with no caching.
 */
package core.graphics.svg;

import android.content.Context;

import core.svg.drawable.SvgIconDrawable;

/** Loads an SVG icon from a raw resource for an SVGView. */
public class RawResourceLoader {

	public static SvgIconDrawable load(Context context, int rawId) {
		return new SvgIconDrawable(context, rawId);
	}

	public static SvgIconDrawable loadRaw(Context context, int rawId) {
		return load(context, rawId);
	}

	public static SvgIconDrawable loadSvg(Context context, int rawId) {
		return load(context, rawId);
	}
}
