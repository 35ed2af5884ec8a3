// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.d.d;

/** SSO login handler: there is no Weibo sign-in here, so the listener is told the login was cancelled. */
public class a_2 {
    public void a(c.l.a.a.d.c_2 listener) {
        listener.onCancel();
    }
}
