/*
 * One static instance holds the context. getContext returns null until setContext has run, and
 * setContext keeps the application context of whatever context it receives.
 */
package c.p.b.a;

import android.content.Context;

/**
 * Holds the application context for the in-house utilities; set by the Application.
 */
public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return INSTANCE.context;
    }
}
