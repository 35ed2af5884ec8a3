/*
 * Gives each push service a receiver that moves system and local broadcasts onto one background
 * thread shared by every instance, where the subclass's handleIntent then runs. start() queues the
 * subclass's registerSystemReceivers on that thread, and postIntent, postIntentDelayed and
 * onReceive queue intents on the same thread, so work for all services runs one message at a time
 * in queue order.
 */
package com.velrodor.taf.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.app.info.ActivityUtils;

abstract class BasePushService extends BroadcastReceiver implements Handler.Callback {
    private static final int MSG_REGISTER_SYSTEM_RECEIVERS = 0;
    private static final int MSG_UNREGISTER_ALL = 1;
    private static final int MSG_HANDLE_INTENT = 2;

    /**
     * Created by whichever instance is constructed first, under the class lock, and then reused by
     * all later instances.
     */
    private static HandlerThread handlerThread;

    protected final Context context;

    private final Handler handler;

    public BasePushService(Context context) {
        this.context = com.velrodor.taf.util.ContextUtil.getAppContext(context);
        if (handlerThread == null) {
            synchronized (BasePushService.class) {
                if (handlerThread == null) {
                    handlerThread = new HandlerThread("TAFPushBaseService", Thread.MIN_PRIORITY);
                    handlerThread.start();
                }
            }
        }
        // Each instance gets its own Handler on the shared looper with itself as callback, so its
        // messages reach its own handleMessage.
        handler = new Handler(handlerThread.getLooper(), this);
    }

    /**
     * Null or empty input registers nothing; the filter goes to LocalBroadcastManager, so only
     * in-process broadcasts such as those from broadcastLocal reach this receiver.
     */
    public void registerActions(String... actions) {
        if (actions != null && actions.length > 0) {
            IntentFilter intentFilter = new IntentFilter();
            for (int i = 0; i < actions.length; i++) {
                intentFilter.addAction(actions[i]);
            }
            LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
        }
    }

    public byte[] getKeyBytes() {
        return com.velrodor.taf.TafConfig.getGuid(context);
    }

    public void postIntent(Intent intent) {
        handler.obtainMessage(MSG_HANDLE_INTENT, intent).sendToTarget();
    }

    /**
     * Handler matches the message object by identity, so only messages posted with this same
     * Intent instance are removed; a null intent removes every pending intent message.
     */
    public void cancelIntent(Intent intent) {
        handler.removeMessages(MSG_HANDLE_INTENT, intent);
    }

    public void unregisterAll() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        context.unregisterReceiver(this);
    }

    public void start() {
        handler.sendEmptyMessage(MSG_REGISTER_SYSTEM_RECEIVERS);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REGISTER_SYSTEM_RECEIVERS:
                registerSystemReceivers();
                break;
            case MSG_UNREGISTER_ALL:
                unregisterAll();
                break;
            case MSG_HANDLE_INTENT: {
                Intent intent = (Intent) msg.obj;
                handleIntent(intent);
            }
            break;
        }
        // Unknown message codes are ignored but still reported as handled by returning true.
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            postIntent(intent);
        }
    }

    public abstract void handleIntent(Intent intent);

    public String getGuid() {
        return com.velrodor.taf.TafConfig.getChannel(context);
    }

    public void registerSystemReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction("com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED");
        ActivityUtils.registerNotExportedReceiver(context, this, intentFilter);
    }

    public void postIntentDelayed(Intent intent, long delay) {
        final Message msg = handler.obtainMessage(MSG_HANDLE_INTENT, intent);
        handler.sendMessageDelayed(msg, delay);
    }

    public void broadcastLocal(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
