// Stands in for the Tencent QQ open SDK (shrunk names c.n.e.*), which no registry serves. Plain.
package c.n.e;

import android.content.Intent;

/** QQ API entry. */
public class c_2 {
    /** Hands an activity result to the listener; false when it is not a QQ result. */
    public static boolean a(int requestCode, int resultCode, Intent data, b_2 listener) {
        // Always returns false and never calls the listener, unlike the QQ SDK, which passes a QQ
        // activity result to the listener.
        return false;
    }
}
