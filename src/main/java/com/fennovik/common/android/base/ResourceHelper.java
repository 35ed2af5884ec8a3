/*
 * Each added name just forwards to one Res method with the same id.
 */
package com.fennovik.common.android.base;

/**
 * The names the older screens use for Res.
 */
public class ResourceHelper extends Res {

	public static int[] getIntArray(int id) {
		return getIngegerArray(id);
	}

	public static int getDimension(int id) {
		return getDimen(id);
	}
}
