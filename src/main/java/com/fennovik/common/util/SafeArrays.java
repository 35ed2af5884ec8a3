/*
 * A bounds-checked int array read for callers that may hold a short or missing array.
 */
package com.fennovik.common.util;

public class SafeArrays {

	/** a[i], or 0 for a null array or an index outside it. */
	public static int get(int[] a, int i) {
		return a == null || i < 0 || i >= a.length ? 0 : a[i];
	}
}
