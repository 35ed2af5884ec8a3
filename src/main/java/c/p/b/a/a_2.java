package c.p.b.a;

import android.content.Context;

/**
 * Holds the application context for the in-house utilities; set by the Application.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Context context;

    public static a_2 b() {
        return INSTANCE;
    }

    public void a(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Context a() {
        return INSTANCE.context;
    }
}
