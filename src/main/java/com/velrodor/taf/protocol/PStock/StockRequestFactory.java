/*
 * Builds network requests for three stock operations, each bound to the application context and
 * app id given to the factory. Each request hands its own operation name to the Request
 * superclass. In fillRequest it puts its request struct into a WupPacket under the key "req". In
 * parseResponse it reads the "rsp" entry, passing a freshly built empty response struct along with
 * the key, and wraps the result in a small holder class.
 */
package com.velrodor.taf.protocol.PStock;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class StockRequestFactory {
    private final String mAppId;
    private final Context mContext;

    /**
     * Holder returned by GetGroupLimitRequest.parseResponse; only the decoded response struct is
     * kept.
     */
    public static final class GetGroupLimitRsp {
        public final GGLRsp rsp;

        public GetGroupLimitRsp(int ret, GGLRsp rsp) {
            this.rsp = rsp;
        }
    }

    public StockRequestFactory(Context context, String appId) {
        // Keeps the application context rather than the caller's, so a factory held long-term does
        // not hold on to an Activity or other short-lived context.
        this.mContext = context.getApplicationContext();
        this.mAppId = appId;
    }

    /**
     * Each call creates a new request that stores the given GGLReq reference rather than a copy,
     * so changes to that struct before the packet is filled change what is sent.
     */
    public GetGroupLimitRequest newGetGroupLimitRequest(GGLReq req) {
        return new GetGroupLimitRequest(this.mContext, this.mAppId, req);
    }

    public static final class GetGroupLimitRequest extends Request<GetGroupLimitRsp> {
        private final GGLReq mReq;

        public GetGroupLimitRequest(Context context, String appId, GGLReq req) {
            super(context, appId, "getGroupLimit");
            this.mReq = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            // All three requests use the same key "req"; only the operation name differs between
            // them.
            packet.put("req", this.mReq);
        }

        @Override
        public GetGroupLimitRsp parseResponse(WupPacket packet) {
            return new GetGroupLimitRsp(packet.getInt("", 0), packet.get("rsp", new GGLRsp()));
        }
    }

    public GetMyStockRequest newGetMyStockRequest(GPSReq req) {
        return new GetMyStockRequest(this.mContext, this.mAppId, req);
    }

    public static final class GetMyStockRequest extends Request<GetMyStockRsp> {
        private final GPSReq mReq;

        public GetMyStockRequest(Context context, String appId, GPSReq req) {
            super(context, appId, "getMyStock");
            this.mReq = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.mReq);
        }

        @Override
        public GetMyStockRsp parseResponse(WupPacket packet) {
            return new GetMyStockRsp(packet.getInt("", 0), packet.get("rsp", new GPSRsp()));
        }
    }

    public UpdateMyStockRequest newUpdateMyStockRequest(UPSReq req) {
        return new UpdateMyStockRequest(this.mContext, this.mAppId, req);
    }

    public static final class UpdateMyStockRequest extends Request<UpdateMyStockRsp> {
        private final UPSReq mReq;

        public UpdateMyStockRequest(Context context, String appId, UPSReq req) {
            super(context, appId, "updateMyStock");
            this.mReq = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.mReq);
        }

        @Override
        public UpdateMyStockRsp parseResponse(WupPacket packet) {
            return new UpdateMyStockRsp(packet.getInt("", 0), packet.get("rsp", new UPSRsp()));
        }
    }

    /**
     * UpdateMyStockRsp and GetMyStockRsp mirror GetGroupLimitRsp: each keeps only the response
     * struct.
     */
    public static final class UpdateMyStockRsp {
        public final UPSRsp rsp;

        public UpdateMyStockRsp(int ret, UPSRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class GetMyStockRsp {
        public final GPSRsp rsp;

        public GetMyStockRsp(int ret, GPSRsp rsp) {
            this.rsp = rsp;
        }
    }
}
