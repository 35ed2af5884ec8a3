/*
 * Builds request tasks for four push-message calls and binds each one to the application context
 * and app key held by the factory. A caller makes the factory once, asks it for a task that wraps
 * a request struct, and hands that task to the Request machinery. fillRequest stores the struct
 * under "stReq" in the outgoing packet. parseResponse reads an int code and the "stRsp" struct
 * from the reply into a small immutable result. The four task classes differ only in their request
 * and response types and in the string they give to the Request constructor.
 */
package com.velrodor.taf.protocol.Push;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class MessageRequestFactory {
    /**
     * Holds the application context rather than the context passed in, so tasks made later never
     * hold a shorter-lived context such as an activity.
     */
    private final Context appContext;
    private final String appKey;

    /**
     * getApplicationContext is called on appContext directly, so a null appContext throws here;
     * appKey is kept exactly as given.
     */
    public MessageRequestFactory(final Context appContext, final String appKey) {
        this.appContext = appContext.getApplicationContext();
        this.appKey = appKey;
    }

    /**
     * Each factory method passes the stored context and key, plus the caller's request, to the
     * task constructor and does nothing else.
     */
    public GetColumnsOemTask newGetColumnsOemTask(GetColumnsOemReq request) {
        return new GetColumnsOemTask(appContext, appKey, request);
    }

    public GetMsgsTask newGetMsgsTask(GetMsgsReq request) {
        return new GetMsgsTask(appContext, appKey, request);
    }

    public GetUnreadMsgTask newGetUnreadMsgTask(GetUnreadMsgReq request) {
        return new GetUnreadMsgTask(appContext, appKey, request);
    }

    public ReportReadMsgTask newReportReadMsgTask(ReportReadMsgReq request) {
        return new ReportReadMsgTask(appContext, appKey, request);
    }

    /**
     * Pairs the int read from the reply with the decoded response struct; both fields are final,
     * so a result cannot change once parseResponse builds it.
     */
    public static final class ReportReadMsgResult {
        public final int code;
        public final ReportReadMsgRsp response;

        public ReportReadMsgResult(final int code, final ReportReadMsgRsp response) {
            this.code = code;
            this.response = response;
        }
    }

    public static final class ReportReadMsgTask extends Request<ReportReadMsgResult> {
        private final ReportReadMsgReq request;

        public ReportReadMsgTask(final Context context, final String appKey, final ReportReadMsgReq request) {
            // Besides the context and key, this string is the only value the base class receives,
            // and it is what tells this task apart from the other three.
            super(context, appKey, "reportReadMsg");
            this.request = request;
        }

        @Override
        public void fillRequest(final WupPacket packet) {
            // The task keeps a reference to the request, not a copy, so edits made to it after the
            // task is built but before fillRequest runs are carried into the packet.
            packet.put("stReq", this.request);
        }

        @Override
        public ReportReadMsgResult parseResponse(final WupPacket packet) {
            // The code and the response struct are read independently and are joined only in the
            // result object.
            final int code = packet.get("", 0);
            // A new empty struct is created on every parse, so no instance is shared between
            // results.
            final ReportReadMsgRsp response = packet.get("stRsp", new ReportReadMsgRsp());
            return new ReportReadMsgResult(code, response);
        }
    }

    public static final class GetUnreadMsgResult {
        public final int code;
        public final GetUnreadMsgRsp response;

        public GetUnreadMsgResult(final int code, final GetUnreadMsgRsp response) {
            this.code = code;
            this.response = response;
        }
    }

    public static final class GetUnreadMsgTask extends Request<GetUnreadMsgResult> {
        private final GetUnreadMsgReq request;

        public GetUnreadMsgTask(final Context context, final String appKey, final GetUnreadMsgReq request) {
            // The base-class string here is "getUnreadMsgNum", which does not match the class
            // name; use it as it stands.
            super(context, appKey, "getUnreadMsgNum");
            this.request = request;
        }

        @Override
        public void fillRequest(final WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override
        public GetUnreadMsgResult parseResponse(final WupPacket packet) {
            final int code = packet.get("", 0);
            final GetUnreadMsgRsp response = packet.get("stRsp", new GetUnreadMsgRsp());
            return new GetUnreadMsgResult(code, response);
        }
    }

    public static final class GetMsgsResult {
        public final int code;
        public final GetMsgsRsp response;

        public GetMsgsResult(final int code, final GetMsgsRsp response) {
            this.code = code;
            this.response = response;
        }
    }

    public static final class GetMsgsTask extends Request<GetMsgsResult> {
        private final GetMsgsReq request;

        public GetMsgsTask(final Context context, final String appKey, final GetMsgsReq request) {
            super(context, appKey, "getMsgs");
            this.request = request;
        }

        @Override
        public void fillRequest(final WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override
        public GetMsgsResult parseResponse(final WupPacket packet) {
            final int code = packet.get("", 0);
            final GetMsgsRsp response = packet.get("stRsp", new GetMsgsRsp());
            return new GetMsgsResult(code, response);
        }
    }

    public static final class GetColumnsOemResult {
        public final int code;
        public final GetColumnsOemRsp response;

        public GetColumnsOemResult(final int code, final GetColumnsOemRsp response) {
            this.code = code;
            this.response = response;
        }
    }

    public static final class GetColumnsOemTask extends Request<GetColumnsOemResult> {
        private final GetColumnsOemReq request;

        public GetColumnsOemTask(final Context context, final String appKey, final GetColumnsOemReq request) {
            super(context, appKey, "getColumnsOem");
            this.request = request;
        }

        @Override
        public void fillRequest(final WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override
        public GetColumnsOemResult parseResponse(final WupPacket packet) {
            final int code = packet.get("", 0);
            final GetColumnsOemRsp response = packet.get("stRsp", new GetColumnsOemRsp());
            return new GetColumnsOemResult(code, response);
        }
    }
}
