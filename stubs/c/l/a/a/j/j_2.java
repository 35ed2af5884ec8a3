// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.j;

import java.util.UUID;

/** Utilities. */
public class j_2 {
    /** A new unique id. */
    public static String a() {
        return UUID.randomUUID().toString();
    }
}
