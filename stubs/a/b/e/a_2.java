// Stands in for the shrunk support-library class the Application calls in attachBaseContext
// (a secondary-dex installer). On the JVM every class is on one class path: nothing to install.
package a.b.e;

import android.content.Context;

public class a_2 {
    public static void c(Context context) {
    }
}
