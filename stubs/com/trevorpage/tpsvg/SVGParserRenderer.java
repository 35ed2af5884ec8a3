// Stands in for the tpsvg library's SVGParserRenderer (not served): reads an SVG raw resource and
// draws its rect and circle shapes (with their fill) and its text (centred on x, at baseline y),
// scaled from the viewBox; other elements are skipped. With no resource (or none that parses) it
// draws a plain round mark.
package com.trevorpage.tpsvg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SVGParserRenderer {
	public final String name;
	public final int resId;
	/** The document's size from its viewBox (or width and height), 0 when there is none. */
	float viewWidth;
	float viewHeight;
	private final List<Shape> shapes = new ArrayList<Shape>();

	/** A rect (x, y, w, h, rx), a circle (x, y = centre, w = radius) or a text (h = font size), 0 colour: unfilled. */
	private static class Shape {
		boolean circle;
		String text;
		float x, y, w, h, rx;
		int color;
	}

	public SVGParserRenderer(Context context, int resId) {
		this(context, null, resId);
	}

	public SVGParserRenderer(Context context, String name, int resId) {
		this.name = name;
		this.resId = resId;
		if (resId != 0) {
			try (InputStream in = context.getResources().openRawResource(resId)) {
				parse(in);
			} catch (Exception e) {
				shapes.clear();
			}
		}
	}

	private void parse(InputStream in) throws Exception {
		XmlPullParser p = Xml.newPullParser();
		p.setInput(in, null);
		for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
			if (ev != XmlPullParser.START_TAG) {
				continue;
			}
			String tag = p.getName();
			if ("svg".equals(tag)) {
				String box = p.getAttributeValue(null, "viewBox");
				String[] v = box != null ? box.trim().split("[ ,]+") : new String[] { "0", "0",
						p.getAttributeValue(null, "width"), p.getAttributeValue(null, "height") };
				viewWidth = num(v[2]);
				viewHeight = num(v[3]);
			} else if ("rect".equals(tag) || "circle".equals(tag) || "text".equals(tag)) {
				Shape s = new Shape();
				s.circle = "circle".equals(tag);
				s.x = num(p.getAttributeValue(null, s.circle ? "cx" : "x"));
				s.y = num(p.getAttributeValue(null, s.circle ? "cy" : "y"));
				s.w = num(p.getAttributeValue(null, s.circle ? "r" : "width"));
				s.h = num(p.getAttributeValue(null, "text".equals(tag) ? "font-size" : "height"));
				s.rx = num(p.getAttributeValue(null, "rx"));
				String fill = p.getAttributeValue(null, "fill");
				s.color = fill == null || !fill.startsWith("#") ? 0 : Color.parseColor(fill);
				s.text = "text".equals(tag) ? p.nextText() : null;
				shapes.add(s);
			}
		}
	}

	private static float num(String s) {
		return s == null ? 0 : Float.parseFloat(s.replaceAll("[a-z%]+$", ""));
	}

	/** Draws the image fitted and centred in a width x height area; paint gives unfilled shapes their colour. */
	public void draw(Canvas canvas, int width, int height, Paint paint) {
		if (shapes.isEmpty() || viewWidth <= 0 || viewHeight <= 0) {
			canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, paint);
			return;
		}
		float scale = Math.min(width / viewWidth, height / viewHeight);
		canvas.save();
		canvas.translate((width - viewWidth * scale) / 2, (height - viewHeight * scale) / 2);
		canvas.scale(scale, scale);
		Paint fill = new Paint(paint);
		for (Shape s : shapes) {
			fill.setColor(s.color != 0 ? s.color : paint.getColor());
			if (s.text != null) {
				fill.setTextSize(s.h);
				fill.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(s.text, s.x, s.y, fill);
			} else if (s.circle) {
				canvas.drawCircle(s.x, s.y, s.w, fill);
			} else {
				canvas.drawRoundRect(new RectF(s.x, s.y, s.x + s.w, s.y + s.h), s.rx, s.rx, fill);
			}
		}
		canvas.restore();
	}
}
