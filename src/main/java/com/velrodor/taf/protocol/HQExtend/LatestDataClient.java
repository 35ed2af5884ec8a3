/*
 * Creates requests for the GetLatestData call of the market-extension service and decodes each
 * reply into a return code plus a LatestDataRsp. The client holds only the application context and
 * key, so it can create any number of independent requests.
 */
package com.velrodor.taf.protocol.HQExtend;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * 行情扩展接口-获取最新的行情数据接口的客户端
 */
public final class LatestDataClient {

    private final Context appContext;
    private final String appKey;

    public LatestDataClient(Context context, String appKey) {
        this.appContext = context.getApplicationContext();
        this.appKey = appKey;
    }

    public LatestDataRequest createLatestDataRequest(LatestDataReq req) {
        return new LatestDataRequest(appContext, appKey, req);
    }

    public static final class LatestDataRequest extends Request<LatestDataResult> {
        private final LatestDataReq req;

        public LatestDataRequest(Context context, String servant, LatestDataReq req) {
            // The function name keeps its leading capital exactly as written, unlike the
            // lower-case names used by ExtendMsgClient.
            super(context, servant, "GetLatestData");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", req);
        }

        @Override
        public LatestDataResult parseResponse(WupPacket packet) {
            // The code falls back to 0, and a new empty LatestDataRsp serves as the default and
            // type template for "stRsp".
            return new LatestDataResult(packet.getInt("", 0), packet.get("stRsp", new LatestDataRsp()));
        }
    }

    public static final class LatestDataResult {
        public final int retCode;
        public final LatestDataRsp response;

        public LatestDataResult(int code, LatestDataRsp rsp) {
            this.retCode = code;
            this.response = rsp;
        }
    }
}
