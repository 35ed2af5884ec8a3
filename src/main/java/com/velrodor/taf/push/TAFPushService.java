/*
 * Android service that starts all push services once when it is created, then forwards each start
 * intent that has an action to PushServiceDispatcher. startPushService is the entry point callers
 * use.
 */
package com.velrodor.taf.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.velrodor.taf.push.service.PushServiceDispatcher;

/**
 * The app's push service: keeps the push services (register, heartbeat, messages, third-party
 * tokens) running and hands each start intent to them.
 */
public class TAFPushService extends Service {

    /**
     * Starts the service with the intent; where the system refuses a background start, the intent
     * goes to the push services directly.
     */
    public static void startPushService(Context context, Intent intent) {
        intent.setClass(context, TAFPushService.class);
        try {
            // startService can throw when the system does not allow a background service start.
            // The intent is then handled in-process, without the service.
            context.startService(intent);
        } catch (RuntimeException e) {
            PushServiceDispatcher.dispatchIntent(context.getApplicationContext(), intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushServiceDispatcher.startAll(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            PushServiceDispatcher.dispatchIntent(getApplicationContext(), intent);
        }
        // START_STICKY makes the system recreate the service after a kill with a null intent,
        // which the check above ignores.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
