// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.g;

/** Weibo error. */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
