/*
 * These final fields copy ColorScheme's values once, at class initialisation, so later writes into
 * that array do not reach them.
 */
package com.fennovik.android.phone.view;

/** Colours of a price above, at or below its comparison price (ColorScheme). */
public class PriceColors {
	public static final int UP = ColorScheme.colors[0];
	public static final int EQUAL = ColorScheme.colors[1];
	public static final int DOWN = ColorScheme.colors[2];
}
