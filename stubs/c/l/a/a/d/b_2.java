// Stands in for the Sina Weibo SDK (shrunk names c.l.a.a.*), which no registry serves.
package c.l.a.a.d;

import android.os.Bundle;

/** Access token from an auth result bundle. */
public class b_2 {
    private String token = "";
    private long expiresAt;

    public static b_2 a(Bundle values) {
        b_2 t = new b_2();
        t.token = values.getString("access_token", "");
        t.expiresAt = System.currentTimeMillis() + 1000L * Long.parseLong(values.getString("expires_in", "0"));
        return t;
    }

    /** The token string. */
    public String d() {
        return token;
    }

    /** Whether the token is present and not expired. */
    public boolean e() {
        return token.length() > 0 && System.currentTimeMillis() < expiresAt;
    }
}
