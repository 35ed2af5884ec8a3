/*
 * Reads one int from an array, returning def wherever IntArrayUtil.get finds no element.
 */
package common.util.array.data;

import core.common.base.util.IntArrayUtil;

/** Safe reads from int arrays, as IntArrayUtil does them. */
public class IntArrays {

	public static int getOrDefault(int[] arr, int index, int def) {
		return IntArrayUtil.get(arr, index, def);
	}
}
