/*
 * Index 0 is rise, 1 flat and 2 fall; ColorTheme and PriceColors pick entries by these positions.
 */
package com.fennovik.android.phone.view;

/** 涨跌颜色：0涨（红）、1平（黑）、2跌（绿） */
public class ColorScheme {
	public static final int[] colors = { 0xFFFF0000, 0xFF000000, 0xFF009900 };
}
