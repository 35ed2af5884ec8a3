/*
 * Builds a new renderer on every call; the two-argument form finds the raw resource id by name in
 * the app's own package.
 */
package kds.szkingdom.commons.android.theme.svg;

import android.content.Context;

import com.trevorpage.tpsvg.SVGParserRenderer;

/**
 * Hands out SVG renderers by icon name; the raw resource is the one of that name unless the
 * caller names it.
 */
public class SVGManager {

	public static SVGParserRenderer getSVGParserRenderer(Context context, String name) {
		// getIdentifier returns 0 when no raw resource has that name, and that 0 is passed on
		// unchanged.
		return getSVGParserRenderer(context, name,
				context.getResources().getIdentifier(name, "raw", context.getPackageName()));
	}

	public static SVGParserRenderer getSVGParserRenderer(Context context, String name, int rawId) {
		return new SVGParserRenderer(context, name, rawId);
	}
}
