/*
 * Adapts Callback for UI code. onComplete, called on a pool thread by TafNetwork.enqueue, reposts
 * the result to the main looper, and subclasses handle it in onCompleteOnMainThread.
 */
package com.velrodor.taf.rpc;

import android.os.Handler;
import android.os.Looper;

import com.velrodor.taf.network.Callback;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.network.Response;

/**
 * A callback that delivers the result on the main thread.
 */
public abstract class SimpleCallback<T> implements Callback<T> {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onComplete(final Request<T> request, final Response<T> response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onCompleteOnMainThread(request, response);
            }
        });
    }

    public abstract void onCompleteOnMainThread(Request<T> request, Response<T> response);
}
