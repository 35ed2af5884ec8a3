// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.c.c;

/** Receives the share response. */
public interface f_2 {
    void a(c_2 response);
}
