/*
 * Gives ViewTypes' constants other names, so VIEW_CODE_A to VIEW_CODE_I are 0 to 8. As
 * compile-time constants they are inlined into callers, so changing ViewTypes means recompiling
 * those callers too.
 */
package com.fennovik.android.phone.view;

/** The kinds of rows the broker news lists show (see ViewTypes). */
public class ViewCodes {
	public static final int VIEW_CODE_A = ViewTypes.TYPE_A;
	public static final int VIEW_CODE_B = ViewTypes.TYPE_B;
	public static final int VIEW_CODE_C = ViewTypes.TYPE_C;
	public static final int VIEW_CODE_D = ViewTypes.TYPE_D;
	public static final int VIEW_CODE_E = ViewTypes.TYPE_E;
	public static final int VIEW_CODE_F = ViewTypes.TYPE_F;
	public static final int VIEW_CODE_G = ViewTypes.TYPE_G;
	public static final int VIEW_CODE_H = ViewTypes.TYPE_H;
	public static final int VIEW_CODE_I = ViewTypes.TYPE_I;
}
