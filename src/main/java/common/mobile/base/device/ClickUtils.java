/*
 * Keeps, for each tap source, the elapsedRealtime of its last accepted tap in a weak map, so
 * entries go away with their sources, and rejects taps that come within MIN_INTERVAL_MS of it.
 */
package common.mobile.base.device;

import java.util.WeakHashMap;

/** Drops repeated taps: a tap on the same source within 500 ms of the last one counts as fast. */
public class ClickUtils {
	static final long MIN_INTERVAL_MS = 500;
	private static final WeakHashMap<Object, Long> LAST = new WeakHashMap<Object, Long>();

	/** True (and remembered) when the last accepted tap on source was long enough ago. */
	public static synchronized boolean isNotFastClick(Object source) {
		long now = android.os.SystemClock.elapsedRealtime();
		Long last = LAST.get(source);
		// A rejected tap does not update the stored time, so taps at 0, 300 and 600 ms are
		// accepted, rejected and accepted.
		if (last != null && now - last < MIN_INTERVAL_MS) {
			return false;
		}
		LAST.put(source, now);
		return true;
	}
}
