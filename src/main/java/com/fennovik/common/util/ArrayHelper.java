/*
 * Another name for SafeArrays.get, with the same bounds rule.
 */
package com.fennovik.common.util;

public class ArrayHelper {

	/** a[i], or 0 for a null array or an index outside it. */
	public static int valueAt(int[] a, int i) {
		return SafeArrays.get(a, i);
	}
}
