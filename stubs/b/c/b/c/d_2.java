// Stands in for a shrunk third-party SDK entry the Application starts (a(debug), b(context)).
// The SDK is not in this build; this keeps only the debug switch.
package b.c.b.c;

import android.content.Context;

public class d_2 {
    public static boolean debug;

    public static void a(boolean debugMode) {
        debug = debugMode;
    }

    public static void b(Context context) {
    }
}
