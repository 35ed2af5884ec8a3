// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.d.d;

import android.app.Activity;

/** SSO login handler: there is no Weibo sign-in here, so the listener is told the login was cancelled. */
public class a_2 {
    public a_2(Activity activity, c.l.a.a.d.a_2 authInfo) {
    }

    public void a(c.l.a.a.d.c_2 listener) {
        listener.onCancel();
    }
}
