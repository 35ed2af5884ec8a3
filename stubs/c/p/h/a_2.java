// Stands in for a shrunk SDK manager the Application creates and starts (a(context).a()).
// The SDK is not in this build: starting does nothing.
package c.p.h;

import android.content.Context;

public class a_2 {
    private static a_2 instance;

    public static a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void a() {
    }
}
