/*
 * Nine consecutive values from 0 to 8 with no gaps. ViewCodes and ZixunLevel alias them, so all
 * three share this numbering.
 */
package com.fennovik.android.phone.view;

/** The kinds of rows a news list shows. */
public class ViewTypes {
	public static final int TYPE_A = 0;
	public static final int TYPE_B = 1;
	public static final int TYPE_C = 2;
	public static final int TYPE_D = 3;
	public static final int TYPE_E = 4;
	public static final int TYPE_F = 5;
	public static final int TYPE_G = 6;
	public static final int TYPE_H = 7;
	public static final int TYPE_I = 8;
}
