/*
 * LEVEL_1 to LEVEL_9 equal TYPE_A to TYPE_I, which are 0 to 8, so LEVEL_n holds n minus 1. Like
 * ViewTypes, they are inlined at compile time.
 */
package com.fennovik.android.phone.view;

/** The kinds of rows the stock news menu shows (see ViewTypes). */
public class ZixunLevel {
	public static final int LEVEL_1 = ViewTypes.TYPE_A;
	public static final int LEVEL_2 = ViewTypes.TYPE_B;
	public static final int LEVEL_3 = ViewTypes.TYPE_C;
	public static final int LEVEL_4 = ViewTypes.TYPE_D;
	public static final int LEVEL_5 = ViewTypes.TYPE_E;
	public static final int LEVEL_6 = ViewTypes.TYPE_F;
	public static final int LEVEL_7 = ViewTypes.TYPE_G;
	public static final int LEVEL_8 = ViewTypes.TYPE_H;
	public static final int LEVEL_9 = ViewTypes.TYPE_I;
}
