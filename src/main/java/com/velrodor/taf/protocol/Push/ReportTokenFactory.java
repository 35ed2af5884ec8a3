/*
 * Builds the single report-token task and binds the factory's application context and app key to a
 * ReportTokenReq. The task puts the request under "stReq", passes "reportToken" to Request, and
 * parses the reply into a ReportTokenResult that holds an int code and a ReportTokenRsp read from
 * "stRsp".
 */
package com.velrodor.taf.protocol.Push;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class ReportTokenFactory {
    private final Context appContext;
    private final String appKey;

    public ReportTokenFactory(final Context appContext, final String appKey) {
        this.appContext = appContext.getApplicationContext();
        this.appKey = appKey;
    }

    public ReportTokenTask newReportTokenTask(ReportTokenReq request) {
        return new ReportTokenTask(appContext, appKey, request);
    }

    public static final class ReportTokenResult {
        public final int code;
        public final ReportTokenRsp response;

        public ReportTokenResult(final int code, final ReportTokenRsp response) {
            this.code = code;
            this.response = response;
        }
    }

    public static final class ReportTokenTask extends Request<ReportTokenResult> {
        /**
         * Kept by reference until fillRequest runs, so any edits made to the request before then
         * are what gets sent.
         */
        private final ReportTokenReq request;

        public ReportTokenTask(final Context context, final String appKey, final ReportTokenReq request) {
            super(context, appKey, "reportToken");
            this.request = request;
        }

        @Override
        public void fillRequest(final WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override
        public ReportTokenResult parseResponse(final WupPacket packet) {
            // This int is read apart from ReportTokenRsp.iRet, and the result keeps both.
            final int code = packet.get("", 0);
            final ReportTokenRsp response = packet.get("stRsp", new ReportTokenRsp());
            return new ReportTokenResult(code, response);
        }
    }
}
