// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.n.d.g;

/** Weibo client handle. */
public class a_2 {
}
