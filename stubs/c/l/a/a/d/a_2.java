// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.d;

/** Auth info (app key, redirect url, scope). */
public class a_2 {
}
