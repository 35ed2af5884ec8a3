package c.p.b.i;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Whether a screen can still take a reply (shrunk name kept from its callers). */
public class i_2 {

	/** False once the activity is finishing or destroyed. */
	public static boolean a(Activity activity) {
		return activity != null && !activity.isFinishing() && !activity.isDestroyed();
	}

	public static boolean a(WeakReference<? extends Activity> ref) {
		return ref != null && a(ref.get());
	}
}
