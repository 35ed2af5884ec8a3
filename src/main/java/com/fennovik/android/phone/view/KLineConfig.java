/*
 * Compile-time constants, so Java inlines them into the classes that read them, and changing a
 * value needs those classes rebuilt. MinuteView, MingXiView and MinuteLandscapeView read them
 * directly, and KLineViewConfig copies several of the colours.
 */
package com.fennovik.android.phone.view;

/** Sizes (px) and colours of the portrait K-line chart (KLine). */
public class KLineConfig {
	public static final int TOP_MARGIN = 0;
	/** the period buttons */
	public static final int HEADER_HEIGHT = 40;
	public static final int CHART_TOP_GAP = 10;
	/** the strip between prices and volumes */
	public static final int INDICATOR_HEIGHT = 30;
	public static final int VOLUME_GAP = 10;
	public static final int LEFT_AXIS_WIDTH = 60;
	public static final int LABEL_WIDTH = 60;
	public static final int VOLUME_AXIS_WIDTH = 60;
	public static final int PERIOD_TEXT_SIZE = 18;
	public static final int TINY_TEXT_SIZE = 12;
	public static final int BUTTON_HEIGHT = 24;
	/**
	 * MinuteLandscapeView uses BUTTON_WIDTH with HEADER_HEIGHT as its tap zone: the rightmost 60
	 * px of the top 40 px.
	 */
	public static final int BUTTON_WIDTH = 60;
	/**
	 * MingXiView's minimum row height is this value plus 4, which is 20 px. MinuteView draws its
	 * price labels at this size.
	 */
	public static final int TEXT_SIZE = 16;
	public static final int LARGE_TEXT_SIZE = 22;
	public static final int DETAIL_HEIGHT = 200;
	public static final int DETAIL_WIDTH = 150;
	public static final int THIN_STROKE_WIDTH = 1;
	public static final int THICK_STROKE_WIDTH = 2;
	public static final int LINE_STROKE_WIDTH = 2;
	/**
	 * Colours are ARGB with alpha FF, so they are fully opaque.
	 */
	public static final int BACKGROUND_COLOR = 0xFF000000;
	public static final int TEXT_COLOR = 0xFFCCCCCC;
	public static final int HIGHLIGHT_TEXT_COLOR = 0xFFFFFF00;
	public static final int GRID_COLOR = 0xFF444444;
	public static final int RISE_COLOR = 0xFFFF3434;
	public static final int FALL_COLOR = 0xFF00CC00;
	public static final int MA5_COLOR = 0xFFFFFFFF;
	public static final int MA10_COLOR = 0xFFFFCC00;
	public static final int MA30_COLOR = 0xFFFF00FF;
	public static final int ACCENT_COLOR = 0xFF00CCFF;
	public static final int HINT_COLOR = 0xFF888888;
	public static final int SECONDARY_COLOR = 0xFF3399FF;
	public static final int TERTIARY_COLOR = 0xFFFF9900;
	public static final int EXTRA_COLOR = 0xFF99CC00;
}
