/*
 * Builds network request tasks for three indicator operations, each pairing a JCE request struct
 * with its own operation string and a typed result. The factory keeps one context and app key and
 * passes both to every task it creates. Each task's fillRequest puts its request struct in the
 * packet under "stReq". Each parseResponse reads an int return code under the empty key. The two
 * registration tasks also read a payload struct under "stRsp".
 */
package com.velrodor.taf.protocol.IndicatorSys;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class IndexRequestFactory {

    private final Context context;
    private final String appKey;

    public IndexRequestFactory(Context context, String appKey) {
        // Keeps the application-wide context instead of the caller's, so a long-lived factory does
        // not hold a shorter-lived one; a null context throws here.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
    }

    public HeartBeatTask createHeartBeatTask(IndexHeartReq req) {
        return new HeartBeatTask(context, appKey, req);
    }

    public RegIndexTask createRegIndexTask(RegIndexReq req) {
        return new RegIndexTask(context, appKey, req);
    }

    public RegStockIndexTask createRegStockIndexTask(RegStockIndexReq req) {
        return new RegStockIndexTask(context, appKey, req);
    }

    /**
     * The three task classes differ only in the operation string, the request type stored and the
     * result built, so a new operation can copy this shape.
     */
    public static final class HeartBeatTask extends Request<HeartBeatResult> {

        private final IndexHeartReq req;

        public HeartBeatTask(Context context, String appKey, IndexHeartReq req) {
            // The string given to the Request constructor is the only thing that tells this task
            // apart from the other two at that level.
            super(context, appKey, "heartBeat");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", req);
        }

        @Override
        public HeartBeatResult parseResponse(WupPacket packet) {
            // A heartbeat result carries only the return code; 0 is passed as the fallback
            // argument and no "stRsp" payload is read.
            return new HeartBeatResult(packet.get("", 0));
        }
    }

    public static final class HeartBeatResult {

        public final int retCode;

        public HeartBeatResult(int retCode) {
            this.retCode = retCode;
        }
    }

    public static final class RegIndexTask extends Request<RegIndexResult> {

        private final RegIndexReq req;

        public RegIndexTask(Context context, String appKey, RegIndexReq req) {
            super(context, appKey, "regIndex");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", req);
        }

        @Override
        public RegIndexResult parseResponse(WupPacket packet) {
            // A fresh IndexSerialData is passed as the fallback on every call, so results never
            // share one default instance.
            return new RegIndexResult(packet.get("", 0), packet.get("stRsp", new IndexSerialData()));
        }
    }

    public static final class RegIndexResult {

        public final int retCode;
        public final IndexSerialData response;

        public RegIndexResult(int retCode, IndexSerialData data) {
            this.retCode = retCode;
            this.response = data;
        }
    }

    public static final class RegStockIndexTask extends Request<RegStockIndexResult> {

        private final RegStockIndexReq req;

        public RegStockIndexTask(Context context, String appKey, RegStockIndexReq req) {
            super(context, appKey, "regStockIndex");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", req);
        }

        @Override
        public RegStockIndexResult parseResponse(WupPacket packet) {
            // Same pattern as the index registration, with a new StockIndexData as the fallback
            // for "stRsp".
            return new RegStockIndexResult(packet.get("", 0), packet.get("stRsp", new StockIndexData()));
        }
    }

    public static final class RegStockIndexResult {

        public final int retCode;
        public final StockIndexData response;

        public RegStockIndexResult(int retCode, StockIndexData data) {
            this.retCode = retCode;
            this.response = data;
        }
    }
}
