/*
 * Copies ColorScheme's entries 0 and 2 at class initialisation into fields that any caller may
 * reassign.
 */
package com.fennovik.android.phone.view;

/** 涨、跌的文字颜色 */
public class ColorTheme {
	public static int upColor = ColorScheme.colors[0];
	public static int downColor = ColorScheme.colors[2];
}
