/*
 * Runs one TAF call end to end. execute resolves the servant name and address, then builds and
 * encodes the request packet. It posts the packet through HttpClient, decodes the reply and asks
 * the Request to parse it, turning every failure into an error Response. enqueue runs the same
 * path on the instance's pool and calls the callback on that pool thread. getInstance shares one
 * four-thread instance per process, while newInstance gives a separate pool.
 */
package com.velrodor.taf.network;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.taf.TafConfig;
import com.velrodor.taf.tls.ByteBody;
import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.tls.HttpResponse;
import com.velrodor.taf.util.HexUtil;
import com.velrodor.taf.wup.WupPacket;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends WUP requests over HTTP POST: the request packet goes as the body to the servant's address
 * (type 1 in the config) and the body of the reply is decoded as a packet. Asynchronous calls run
 * on this instance's pool.
 */
public final class TafNetwork {
    private static final int ADDRESS_TYPE_HTTP = 1;
    /**
     * Milliseconds, used by HttpClient as both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 15000;
    private static volatile TafNetwork instance;

    private final Context context;
    private final ExecutorService executor;

    private TafNetwork(Context context, int threads, final String name) {
        // Keeps the application context when there is one, so a long-lived instance does not hold
        // on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A fixed-size pool with an unbounded queue, so extra calls wait instead of being
        // rejected; with core thread timeout on, idle threads end after 30 seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, name + "-thread-" + counter.getAndIncrement());
            }
        });
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

    public static TafNetwork newInstance(Context context, int threads, String name) {
        return new TafNetwork(context, threads, name);
    }

    public static TafNetwork getInstance(Context context) {
        // Double-checked locking on a volatile field. Only the first caller's context is used, and
        // contexts passed later are ignored.
        if (instance == null) {
            synchronized (TafNetwork.class) {
                if (instance == null) {
                    instance = new TafNetwork(context, 4, "TafNetwork");
                }
            }
        }
        return instance;
    }

    <T> void enqueue(final Request<T> request, final Callback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Response<T> response = execute(request);
                if (callback != null) {
                    callback.onComplete(request, response);
                }
            }
        });
    }

    /**
     * Errors (no address, no server, timeout, HTTP error, bad packet) come back as an error
     * response. A failed configured address is counted against it for the next selection.
     */
    public <T> Response<T> execute(Request<T> request) {
        String servant = TafConfig.resolveOverride(context, request.getServantName());
        String address = request.getAddress();
        // An empty request address means one is picked from the config, and only these picked
        // addresses get their failures reported back.
        boolean configured = TextUtils.isEmpty(address);
        if (configured) {
            address = TafConfig.selectAddress(context, ADDRESS_TYPE_HTTP, servant);
        }
        if (TextUtils.isEmpty(address)) {
            return Response.ofError(new IOException("No address for servant " + servant));
        }
        WupPacket reply = null;
        try {
            WupPacket packet = new WupPacket(servant, request.getFuncName());
            request.fillRequest(packet);
            String url = HexUtil.startsWith(address, "http://") || HexUtil.startsWith(address, "https://") ? address : "http://" + address;
            HttpResponse http = HttpClient.getInstance().execute(HttpRequest.create(url, new ByteBody(packet.encode()), TIMEOUT));
            // A transport failure gives code -1 and carries its exception. An HTTP error or a
            // missing body gets a new IOException naming the code and the URL.
            if (!http.isSuccessful() || http.data == null) {
                if (configured) {
                    TafConfig.reportFailure(context, ADDRESS_TYPE_HTTP, address);
                }
                Exception e = http.getException();
                return Response.ofError(e != null ? e : new IOException("HTTP " + http.code + " from " + url));
            }
            WupPacket decoded = new WupPacket();
            decoded.decode(http.data);
            // Set only after decoding succeeds, so a failure inside parseResponse still returns
            // the decoded packet along with the error.
            reply = decoded;
            return Response.of(request.parseResponse(reply), reply);
        } catch (Exception e) {
            return new Response<>(null, e, reply);
        }
    }
}
