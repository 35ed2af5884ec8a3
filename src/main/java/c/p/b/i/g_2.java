package c.p.b.i;

import java.io.Closeable;
import java.io.IOException;

/** Quiet closing (shrunk name kept from its callers). */
public class g_2 {

	/** Closes each non-null item, ignoring failures. */
	public static void a(Closeable... items) {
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
