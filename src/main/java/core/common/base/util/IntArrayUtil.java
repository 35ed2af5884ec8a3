/*
 * Bounds-checked reads of int arrays; getValue and safeGet are aliases that both end in get.
 */
package core.common.base.util;

/** Reads from int arrays that may be null or shorter than the index asked for. */
public class IntArrayUtil {

	/** arr[index], or def when arr is null or index is outside it. */
	public static int get(int[] arr, int index, int def) {
		// Example: arr {5,7} with index 2 gives def, because index must be below length 2; a
		// negative index also gives def.
		return arr != null && index >= 0 && index < arr.length ? arr[index] : def;
	}

	public static int getValue(int[] arr, int index, int def) {
		return get(arr, index, def);
	}

	public static int safeGet(int[] arr, int index, int def) {
		return get(arr, index, def);
	}
}
