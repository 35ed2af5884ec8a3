/*
 * A singleton holding one LifecycleRegistry, which passes ActivityLifecycleCallbacks straight to
 * the Application reached through OriginalContext.
 */
package common.platform.base.lifecycle;

import android.app.Application;

import com.fennovik.common.android.base.OriginalContext;

/**
 * Entry to app-wide lifecycle observation.
 */
public class LazyManager {
    private static final LazyManager INSTANCE = new LazyManager();
    private final LifecycleRegistry registry = new LifecycleRegistry();

    public static LazyManager getInstance() {
        return INSTANCE;
    }

    public LifecycleRegistry getLifecycleRegistry() {
        return registry;
    }

    /** Hands activity lifecycle observers to the Application. */
    public static class LifecycleRegistry {
        /**
         * OriginalContext must already have a context when this runs. Registering the same
         * callbacks twice is not filtered here.
         */
        public void register(Application.ActivityLifecycleCallbacks callbacks) {
            ((Application) OriginalContext.getContext().getApplicationContext())
                    .registerActivityLifecycleCallbacks(callbacks);
        }
    }
}
