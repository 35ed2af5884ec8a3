/*
 * A started service used as a one-shot trigger: each start request creates the overlay through
 * FloatWindowManager, and then the service stops itself.
 */
package kds.szkingdom.commons.android.FloatWindow;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Shows the floating window described by the extras layoutResId (its layout) and rootLayoutId
 * (the view that takes taps).
 */
public class FloatWindowService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing or zero layoutResId does nothing; a missing rootLayoutId
        // arrives as 0.
        if (intent != null && intent.getIntExtra("layoutResId", 0) != 0) {
            FloatWindowManager.getInstance(this).createSmallWindow(intent.getIntExtra("layoutResId", 0),
                    intent.getIntExtra("rootLayoutId", 0));
        }
        // stopSelf(startId) stops only if no later start arrived meanwhile, and START_NOT_STICKY
        // keeps the system from restarting the service.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
