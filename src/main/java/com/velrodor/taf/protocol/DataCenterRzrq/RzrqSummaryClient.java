/*
 * Creates calls for the summary operation. querySummary wraps an RzrqSummaryInfoReq in a
 * SummaryCall, a Request built with the stored context, the key and the operation name
 * "getRzrqSummaryList". The call puts the request into the packet under "req". It parses the reply
 * into a SummaryResult holding the int read under the empty key and the RzrqSummaryInfoRsp read
 * under "rsp".
 */
package com.velrodor.taf.protocol.DataCenterRzrq;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class RzrqSummaryClient {
    private final Context appContext;
    private final String appKey;

    public RzrqSummaryClient(Context context, String appKey) {
        // Keeps the application context instead of the one passed in, so calls made later do not
        // hold a shorter-lived context. A null context throws here.
        this.appContext = context.getApplicationContext();
        this.appKey = appKey;
    }

    public SummaryCall querySummary(RzrqSummaryInfoReq rzrqSummaryInfoReq) {
        return new SummaryCall(this.appContext, this.appKey, rzrqSummaryInfoReq);
    }

    public static final class SummaryCall extends Request<SummaryResult> {
        private final RzrqSummaryInfoReq request;

        public SummaryCall(Context context, String appKey, RzrqSummaryInfoReq request) {
            super(context, appKey, "getRzrqSummaryList");
            this.request = request;
        }

        @Override // com.velrodor.taf.network.Request
        public void fillRequest(WupPacket wupPacket) {
            wupPacket.put("req", this.request);
        }

        @Override // com.velrodor.taf.network.Request
        public SummaryResult parseResponse(WupPacket wupPacket) {
            int retCode = wupPacket.get("", 0);
            // A fresh RzrqSummaryInfoRsp is passed as the second argument, which gives get the
            // type to decode "rsp" into.
            RzrqSummaryInfoRsp rzrqSummaryInfoRsp = wupPacket.get("rsp", new RzrqSummaryInfoRsp());
            return new SummaryResult(retCode, rzrqSummaryInfoRsp);
        }
    }

    public static final class SummaryResult {
        public final int retCode;
        public final RzrqSummaryInfoRsp response;

        public SummaryResult(int retCode, RzrqSummaryInfoRsp rsp) {
            this.retCode = retCode;
            this.response = rsp;
        }
    }
}
