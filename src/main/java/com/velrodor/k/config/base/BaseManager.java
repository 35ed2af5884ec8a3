/*
 * Base for background managers: every instance posts work to one static HandlerThread started when
 * the class loads, so messages from all subclasses run one at a time in arrival order, and results
 * go back through the main-looper handler. Subclasses override handleMessage; this default just
 * consumes each message.
 */
package com.velrodor.k.config.base;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.velrodor.taf.util.ContextUtil;

/**
 * 基本Manager
 */
public class BaseManager implements Handler.Callback {
    private static final HandlerThread workerThread;

    protected final Context context;
    protected final Handler workerHandler;
    private final Handler mainHandler;

    static {
        workerThread = new HandlerThread("UPBaseManager", 1);
        workerThread.start();
    }

    public BaseManager(Context context) {
        this.context = ContextUtil.getAppContext(context);

        workerHandler = new Handler(workerThread.getLooper(), this);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean handleMessage(Message message) {
        return true;
    }

    public void postToMain(Runnable runnable) {
        if (runnable != null) {
            mainHandler.post(runnable);
        }
    }
}
