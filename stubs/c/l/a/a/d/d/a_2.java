// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves. Plain: the
// Weibo app is never installed here, so nothing is sent.
package c.l.a.a.d.d;

/** SSO login handler: the client is not installed, so the listener is told the login was cancelled. */
public class a_2 {
    public void a(c.l.a.a.d.c_2 listener) {
        listener.onCancel();
    }
}
