/*
 * Holds the default keyboard's height, 216 dp, converted to pixels on request.
 */
package f.a.a.a.b;

import android.content.res.Resources;

/**
 * The app's stock keyboard; kdef is the default (digit) one.
 */
public class KeyboardHolder {
	public static final KeyboardHolder kdef = new KeyboardHolder(216);

	private final int heightDp;

	private KeyboardHolder(int heightDp) {
		this.heightDp = heightDp;
	}

	/** Height in px when shown. */
	public int getHeight() {
		// Uses the system display density, e.g. density 2.0 gives 432 px; the cast truncates.
		return (int) (heightDp * Resources.getSystem().getDisplayMetrics().density);
	}
}
