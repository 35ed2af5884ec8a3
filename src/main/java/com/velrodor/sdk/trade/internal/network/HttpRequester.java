/*
 * Sends a trade request over HTTP to the current type-1 address. The token is transformed with
 * Sm4Util using the request's requestCode and posted as a JSON body, and the reply is transformed
 * back and handed to the listener. Network calls run on a static pool shared by all instances, so
 * listener callbacks arrive on a pool thread. The one exception is the empty-address failure,
 * which is reported on the caller's thread.
 */
package com.velrodor.sdk.trade.internal.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrodor.sdk.trade.internal.TradeRequest;
import com.velrodor.sdk.trade.internal.address.AddressStore;
import com.velrodor.sdk.trade.internal.address.UPTradeAddress;
import com.velrodor.sdk.trade.internal.codec.Sm4Util;
import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.tls.HttpResponse;
import com.velrodor.taf.util.HexUtil;
import com.velrodor.taf.util.Log2;
import com.velrodor.trade.api.TradeResult;

import java.net.ConnectException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequester {
    private final Context context;
    private final ResponseListener listener;
    private static final HttpClient httpClient = HttpClient.getInstance();
    /**
     * When the pool and queue are both full, the oldest queued task is removed so that the newest
     * request still gets queued; the removed request never gets a callback.
     */
    private static final RejectedExecutionHandler rejectionHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            executor.getQueue().poll();
            executor.getQueue().add(r);
        }
    };
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(256);
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "UPTradeHttpNetwork-thread-" + counter.getAndIncrement());
        }
    };
    /**
     * ThreadPoolExecutor starts threads beyond the two core ones only once the 256-slot queue is
     * full; idle extra threads exit after 10 s.
     */
    private static final Executor executor = new ThreadPoolExecutor(2, 4,
            10L, TimeUnit.SECONDS, taskQueue, threadFactory, rejectionHandler);

    HttpRequester(Context context, ResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    void send(TradeRequest request) {
        postRequest(context, request, listener);
    }

    private void postRequest(Context context, final TradeRequest request, final ResponseListener listener) {
        // Looked up on every send, so a changed address takes effect on the next request.
        final UPTradeAddress address = AddressStore.getAddress(context, 1);

        if (address == null || TextUtils.isEmpty(address.url)) {
            listener.onFailure(request, -2, new Exception("address is empty !"));
            return;
        }
        final String url = buildUrl(address.url, request.params);
        Log2.info("UPTradeSDK", "postRequest url:" + url);
        int encryptType = request.requestCode;
        Log2.debug("UPTradeSDK", "postRequest encryptType : " + encryptType + ", requestString : " + request.token);

        // Mode 0 transforms the outgoing token; the response body goes back through mode 1 with
        // the same requestCode.
        String encryptReq = Sm4Util.sm4Transform(request.token, encryptType, 0);  // 加密后的请求串

        final HttpRequest httpRequest = HttpRequest.create(url, new JsonBodyWriter(encryptReq), 10 * 1000);

        httpRequest.addHeader("Cache-Modle", "NO_CACHE");
        httpRequest.addHeader("IS-HTTPS", "true");
        // The encrypt type is sent under both header spellings.
        httpRequest.addHeader("kds_is_encrypt", String.valueOf(encryptType));
        httpRequest.addHeader("kds-is-encrypt", String.valueOf(encryptType));

        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = httpClient.execute(httpRequest);
                if (response.isSuccessful()) {
                    TradeResult<String> rs = new TradeResult<>();
                    rs.setCode(0);
                    String result = response.getBody();
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            result = Sm4Util.sm4Transform(result, request.requestCode, 1);
                            if (!TextUtils.isEmpty(result)) {
                                // Removes the two-character text sequences backslash-r and
                                // backslash-n, not real line breaks; the JSONObject round trip
                                // then re-serialises the body.
                                result = result.replaceAll("(\\\\r|\\\\n)", "");  //去掉转义的回车换行
                                result = new JSONObject(result).toString();
                            }
                            Log2.info("UPTradeSDK", "postRequest success url:" + url);
                            Log2.debug("UPTradeSDK", "postRequest success result : " + result);
                        } catch (JSONException e) {
                            // If the body is not valid JSON, the decrypted text is still delivered
                            // with code 0.
                            Log2.info("UPTradeSDK", "postRequest success url : " + url + "  result  : " + result + "  exception : " + e.getMessage());
                        }
                    }
                    rs.setData(result);
                    if (listener != null) {
                        // false marks the result as having come over HTTP rather than over the
                        // socket.
                        listener.onSuccess(request, rs, false);
                    }
                } else {
                    Exception exception = response.getException();
                    Log2.info("UPTradeSDK", "postRequest failed url : " + url + "  code : " + response.code + " message " + (exception != null ? exception.getMessage() : null));
                    //非连接异常时添加惩罚分
                    boolean isConnectException = response.getException() != null && (response.getException() instanceof ConnectException);
                    // Any failure other than a ConnectException, including one with a null
                    // exception, adds 1000 to the address's current score in AddressStore.
                    if (!isConnectException) {
                        AddressStore.updateScore(HttpRequester.this.context, address, address.score + 1000);
                    }
                    if (listener != null) {
                        // Failures after dispatch use -3, which keeps them apart from -2 for a
                        // missing address.
                        listener.onFailure(request, -3, response.getException());
                    }
                }
            }
        });
    }

    public interface ResponseListener {
        void onSuccess(TradeRequest request, TradeResult<String> result, boolean socket);

        void onFailure(TradeRequest request, int code, Exception e);
    }

    /**
     * 组装url
     *
     * @param protocol 地址
     * @param param    参数
     * @return 完整url
     */
    private static String buildUrl(String protocol, String param) {
        String url = protocol != null && (!HexUtil.startsWith(protocol, "http://") && !HexUtil.startsWith(protocol, "https://")) ?
                "http://" + protocol : protocol;
        return url + (!TextUtils.isEmpty(param) && !param.startsWith("/") ? "/" + param : param);
    }

}
