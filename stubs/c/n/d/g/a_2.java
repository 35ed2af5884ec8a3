// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves. Plain: the
// Weibo app is never installed here, so nothing is sent.
package c.n.d.g;

/** Weibo client handle. */
public class a_2 {
}
