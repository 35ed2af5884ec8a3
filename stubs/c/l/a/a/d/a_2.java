// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.d;

import android.content.Context;

/** Auth info (app key, redirect url, scope). */
public class a_2 {
    public a_2(Context context, String appKey, String redirectUrl, String scope) {
    }
}
