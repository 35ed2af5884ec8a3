/*
 * Runs an HTTP request on a shared background pool and delivers the response to the main thread.
 * send returns at once; the worker thread blocks on HttpClient.execute and then posts the callback
 * to the main looper.
 */
package com.velrodor.app.info;

import android.os.Handler;
import android.os.Looper;

import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.tls.HttpResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends an HTTP request off the main thread and hands the response back on the main thread.
 */
public final class HttpHelper {
    /**
     * A cached pool creates threads as needed, so many requests at once can each get their own
     * thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so posted callbacks always run on the UI thread whatever thread
     * called send.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface HttpCallback {
        void onResponse(HttpResponse response);
    }

    public static void send(final HttpRequest request, final HttpCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Blocking network work stays on the pool thread. The response is passed on as-is,
                // with no null or status check here.
                final HttpResponse response = HttpClient.getInstance().execute(request);
                // Posting here lets the callback touch views directly.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(response);
                    }
                });
            }
        });
    }
}
