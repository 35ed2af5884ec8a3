/*
 * Closes any number of streams or other resources in one call and skips nulls, so cleanup code
 * needs no null checks.
 */
package c.p.b.i;

import java.io.Closeable;
import java.io.IOException;

/** Quiet closing. */
public class CloseUtil {

	/** Closes each non-null item, ignoring failures. */
	public static void closeQuietly(Closeable... items) {
		for (Closeable c : items) {
			if (c != null) {
				try {
					c.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
