/*
 * Same values as KLineConfig's rise and fall colours, but kept as separate constants.
 */
package com.fennovik.android.phone.view;

/** 涨跌颜色：涨红、跌绿 */
public class ViewColors {

	public static final int RISE_COLOR = 0xFFFF3434;
	public static final int FALL_COLOR = 0xFF00CC00;
}
