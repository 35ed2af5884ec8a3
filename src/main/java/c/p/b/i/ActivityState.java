/*
 * Checks whether an activity, held directly or through a weak reference, can still be used before
 * a late callback touches its UI.
 */
package c.p.b.i;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Whether a screen can still take a reply. */
public class ActivityState {

	/** False once the activity is finishing or destroyed. */
	public static boolean isAlive(Activity activity) {
		return activity != null && !activity.isFinishing() && !activity.isDestroyed();
	}

	public static boolean isAlive(WeakReference<? extends Activity> ref) {
		// A cleared reference yields null and so counts as not alive.
		return ref != null && isAlive(ref.get());
	}
}
