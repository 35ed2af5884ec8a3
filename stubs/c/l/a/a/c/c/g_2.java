// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves. Plain: the
// Weibo app is never installed here, so nothing is sent.
package c.l.a.a.c.c;

import android.app.Activity;
import android.content.Intent;

/** Share API of one app key. */
public class g_2 {

    /** Hands a response intent to the handler; false when the intent is not a Weibo response. */
    public boolean a(Intent intent, f_2 handler) {
        return false;
    }

    /** Registers the app with the Weibo client. */
    public boolean b() {
        return false;
    }

    /** Whether the Weibo client is installed. */
    public boolean c() {
        return false;
    }

    /** Whether the installed client supports the API. */
    public boolean a() {
        return false;
    }

    /** Sends a request to the client; false when it could not be sent. */
    public boolean a(Activity activity, h_2 request) {
        return false;
    }
}
