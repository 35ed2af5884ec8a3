/*
 * Builds requests for the getSiteInfo operation of one named service. The client stores a context
 * and the service name, and each createSiteInfoRequest call wraps a SiteReq in a new
 * GetSiteInfoRequest. The Request base drives the exchange: fillRequest puts the SiteReq under
 * "req", and parseResponse turns the reply packet into a SiteInfoResult holding an int code and a
 * SiteRsp.
 */
package com.velrodor.taf.protocol.AT;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class SiteInfoClient {

    private final Context context;
    private final String serviceName;

    public SiteInfoClient(Context context, String serviceName) {
        // Keeps the application-wide context rather than the one passed in, so a client that
        // outlives an Activity does not hold that Activity.
        this.context = context.getApplicationContext();
        this.serviceName = serviceName;
    }

    public GetSiteInfoRequest createSiteInfoRequest(SiteReq req) {
        return new GetSiteInfoRequest(context, serviceName, req);
    }

    public static final class SiteInfoResult {
        public final int resultCode;
        public final SiteRsp response;

        public SiteInfoResult(int resultCode, SiteRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class GetSiteInfoRequest extends Request<SiteInfoResult> {
        private final SiteReq request;

        public GetSiteInfoRequest(Context context, String serviceName, SiteReq req) {
            super(context, serviceName, "getSiteInfo");
            this.request = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", request);
        }

        @Override
        public SiteInfoResult parseResponse(WupPacket packet) {
            return new SiteInfoResult(packet.get("", 0), packet.get("rsp", new SiteRsp()));
        }
    }
}
