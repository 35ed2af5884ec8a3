// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.c.c;

import android.content.Context;

/** Share API factory. */
public class m {
    public static g_2 a(Context context, String appKey) {
        // The app key is ignored here, unlike the Weibo SDK, whose share API is bound to the key
        // it is given.
        return new g_2(context);
    }
}
