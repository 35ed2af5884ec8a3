// Stands in for a shrunk SDK initialiser the Application calls with the app context.
// The SDK is not in this build: nothing to start.
package c.m.e.a;

import android.content.Context;

public class b_2 {
    public static void a(Context context) {
    }
}
