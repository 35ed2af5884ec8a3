/*
 * Sends market requests over HTTP through one process-wide TafNetwork client and routes each reply
 * to a ResponseCallback. sendRequest may first redirect the packet to a debug address from
 * AddressCache, then fills it with the shared client and runs it asynchronously. In the completion
 * handler a compressed reply body is decompressed and parsed again by the request's own packet,
 * and the callback then gets either success or error -3. An instance only binds a context and a
 * callback so NetworkClient can call send.
 */
package com.velrodor.sdk.market.internal.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.velrodor.market.address.AddressCache;
import com.velrodor.sdk.market.internal.convert.Lz4Util;
import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.taf.network.Callback;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.network.TafNetwork;
import com.velrodor.taf.wup.WupPacket;

/**
 * HTTP发送类
 */
public final class HttpRequestSender {

    private final Context context;
    private final ResponseCallback callback;

    /**
     * Created on the first send and shared by every instance; nothing in this class ever clears
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    private static TafNetwork sharedTafClient;

    HttpRequestSender(Context context, ResponseCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 获取HTTP发送
     *
     * @param context {@link Context}
     * @return {@link TafNetwork}
     */
    private static TafNetwork getTafClient(Context context) {
        // The context passed on the first call is the one the shared client is built with;
        // contexts passed later are ignored.
        if (sharedTafClient == null) {
            synchronized (HttpRequestSender.class) {
                if (sharedTafClient == null) {
                    sharedTafClient = TafNetwork.newInstance(context, 3, "UPMarketHttpNetwork");
                }
            }
        }
        return sharedTafClient;
    }

    /**
     * 发送请求
     *
     * @param request {@link MarketRequest}
     */
    void send(MarketRequest request) {
        sendRequest(context, request, callback);
    }

    /**
     * 发送请求
     *
     * @param context {@link Context}
     * @param request 请求{@link MarketRequest}
     * @param callback 回调{@link ResponseCallback}
     */
    public static void sendRequest(final Context context, final MarketRequest request, final ResponseCallback callback) {
        String address = AddressCache.getDebugWupAddress(context);
        // A null or empty debug address leaves the packet's own address unchanged.
        if (!TextUtils.isEmpty(address)) {
            request.packet.setAddress(address);
        }

        Request requestPacket = request.packet;
        requestPacket.fillRequest(getTafClient(context));
        requestPacket.execute(new Callback() {
            @Override
            public void onComplete(Request r, Response response) {
                WupPacket wup = response.wupResponse;
                if (wup != null) {
                    try {
                        // Packet types 103 and 101 are handled the same way: the body is
                        // decompressed in place and the request's packet parses it again, which
                        // replaces the response; any other type keeps the response as it arrived.
                        if (wup.getPacketType() == 103) {
                            wup.setBuffer(Lz4Util.decompress(wup.getBuffer()));
                            response = Response.of(request.packet.parseResponse(wup), wup);
                        } else if (wup.getPacketType() == 101) {
                            wup.setBuffer(Lz4Util.decompress(wup.getBuffer()));
                            response = Response.of(request.packet.parseResponse(wup), wup);
                        }
                    } catch (Throwable e) {
                        SdkLog.error(context, "UPMarketHttpNetwork", e.getMessage());
                    }
                }

                // HTTP results are always reported with push false, and any unsuccessful response
                // becomes error -3 carrying response.error.
                if (callback != null) {
                    if (response.isSuccess()) {
                        callback.onComplete(request, response, false);
                    } else {
                        callback.onError(request, -3, response.error);
                    }
                }
            }
        });
    }

    public interface ResponseCallback {

        /**
         * 请求错误响应
         *
         * @param request 请求包
         * @param error   错误号
         * @param e       错误
         */
        void onError(MarketRequest request, int error, Throwable e);

        /**
         * 请求完成响应
         *
         * @param request  请求包
         * @param response 返回包
         * @param push     推送
         */
        void onComplete(MarketRequest request, Response response, boolean push);
    }
}
