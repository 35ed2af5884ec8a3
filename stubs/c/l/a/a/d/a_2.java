// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves. Plain: the
// Weibo app is never installed here, so nothing is sent.
package c.l.a.a.d;

/** Auth info (app key, redirect url, scope). */
public class a_2 {
}
