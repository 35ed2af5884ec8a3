/*
 * Mutable statics, so an assignment anywhere changes every landscape chart drawn after it. The
 * colour fields copy KLineConfig's constants at class initialisation, and reassigning one leaves
 * KLineConfig unchanged.
 */
package com.fennovik.android.phone.view;

/** Sizes (px) and colours of the landscape K-line chart (KLineLandscape). */
public class KLineViewConfig {
	public static int toolbarTop = 0;
	public static int toolbarHeight = 40;
	public static int priceAreaHeight = 230;
	public static int priceRectHeight = 200;
	public static int volumeRectHeight = 80;
	public static int rectTopOffset = 30;
	public static int rectLeft = 60;
	public static int paddingLeft = 5;
	public static int paddingRight = 5;
	public static int buttonHeight = 30;
	public static int buttonWidth = 60;
	/**
	 * Widths in px; the axis width is twice the other two.
	 */
	public static int lineWidth = 1;
	public static int gridStrokeWidth = 1;
	public static int axisStrokeWidth = 2;
	public static int textSize = 16;
	public static int maTextSize = 14;
	public static int backgroundColor = KLineConfig.BACKGROUND_COLOR;
	public static int textColor = KLineConfig.TEXT_COLOR;
	public static int selectedTextColor = KLineConfig.HIGHLIGHT_TEXT_COLOR;
	public static int gridColor = KLineConfig.GRID_COLOR;
	public static int borderColor = 0xFF993333;
	public static int dividerColor = 0xFF666666;
	public static int crossLineColor = 0xFFFFFFFF;
	public static int highlightColor = KLineConfig.ACCENT_COLOR;
	/**
	 * These are separate from KLineLandscape.upColor and downColor, which ChartStyles sets, so
	 * changing one pair does not change the other.
	 */
	public static int upColor = KLineConfig.RISE_COLOR;
	public static int downColor = KLineConfig.FALL_COLOR;
	public static int ma5Color = KLineConfig.MA5_COLOR;
	public static int ma10Color = KLineConfig.MA10_COLOR;
	public static int ma30Color = KLineConfig.MA30_COLOR;
}
