/*
 * Runs each MarketRequest's protocol call on a shared two-thread pool, re-parses LZ4-compressed
 * packets of compress type 103, and reports the outcome to the NetworkCallback given at
 * construction. The queue, thread factory and pool are static, so every instance shares the same
 * two workers and the 256-slot queue. Callbacks therefore run on a pool thread, not on the
 * caller's thread.
 */
package com.velrodor.common.market.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velrodor.log.AppLog;
import com.velrodor.sdk.market.internal.convert.Lz4Util;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.network.TafNetwork;
import com.velrodor.taf.wup.WupPacket;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class HttpRequestExecutor {

    private final Context context;
    private final NetworkCallback callback;

    /**
     * Bounded to 256 waiting tasks; once it is full, rejectedHandler decides what happens to a new
     * task.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(256);
    private static final ThreadFactory threadFactory = new ThreadFactory() {

        // Numbers the pool's threads starting at 1, giving names ending in -thread-1, -thread-2
        // and so on.
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "UPMarketFPHttpNetwork-thread-" + this.counter.getAndIncrement());
        }
    };
    // When the queue is full, the oldest pending task is dropped to make room.
    private static final RejectedExecutionHandler rejectedHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor pool) {
            // poll takes the head of the queue, which is the task that has waited longest.
            pool.getQueue().poll();
            pool.getQueue().add(runnable);
        }
    };

    /**
     * Core and maximum sizes are both 2, so the pool never grows past two threads, and the
     * 10-second keep-alive has no effect because core-thread timeout is not enabled.
     */
    private static final Executor executor = new ThreadPoolExecutor(2, 2, 10, TimeUnit.SECONDS,
            workQueue, threadFactory, rejectedHandler);

    HttpRequestExecutor(Context context, NetworkCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Only queues the work; it returns at once, and the result arrives later through the callback.
     */
    void execute(MarketRequest request) {
        doRequest(this.context, request, this.callback);
    }

    private static void doRequest(final Context context, final MarketRequest request, final NetworkCallback callback) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // A blocking network call, made on a pool thread so the caller is not held up.
                    Response response = TafNetwork.getInstance(context).execute(request.protocolClient);
                    WupPacket wupPacket = response.wupResponse;
                    // Type 103 payloads are decompressed and parsed again.
                    if (wupPacket != null && wupPacket.getCompressType() == 103) {
                        try {
                            wupPacket.setBuffer(Lz4Util.decompress(wupPacket.getBuffer()));
                            // If decompression or re-parsing throws, the error is logged and the
                            // original undecompressed response is kept and reported below.
                            response = Response.of(request.protocolClient.parseResponse(wupPacket), wupPacket);
                        } catch (Exception e) {
                            AppLog.error(context, "UPMarketFPHttpNetwork", e.getMessage());
                        }
                    }

                    // With a null callback the response is dropped.
                    if (callback != null) {
                        if (response.isSuccess()) {
                            callback.onSuccess(request, response);
                        } else {
                            // Every unsuccessful response is reported with the fixed code -3,
                            // carrying the response's own error.
                            callback.onFailure(request, -3, response.error);
                        }
                    }
                }
            });
    }

    public interface NetworkCallback {
        void onSuccess(MarketRequest request, Response response);

        void onFailure(MarketRequest request, int errorCode, Throwable throwable);
    }
}
