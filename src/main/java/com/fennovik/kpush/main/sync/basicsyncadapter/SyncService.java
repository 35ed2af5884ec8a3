/*
 * Runs a sync adapter inside an Android service: onCreate builds one SyncAdapter held in a static
 * field, and onBind returns that adapter's binder. Android calls onCreate before onBind, so the
 * adapter exists when bound.
 */
package com.fennovik.kpush.main.sync.basicsyncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import sdk.push.core.sync.adapter.basic.SyncAdapter;
import sdk.push.core.common.PushLog;

public class SyncService extends Service {
    public static final String TAG = "SyncService";
    public static final Object sSyncAdapterLock = new Object();
    public static SyncAdapter sSyncAdapter;

    /**
     * Returns the binder of the shared sync adapter.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }

    /**
     * Instantiate Sync Adapter object.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        PushLog.log(TAG, "Service created");
        // The lock and null check ensure only one adapter is ever built, even across service
        // recreations.
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    /**
     * Service destroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PushLog.log(TAG, "Service destroyed");
    }
}
