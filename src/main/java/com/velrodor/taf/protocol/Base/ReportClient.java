/*
 * Builds two reporting calls for one service: report sends a StatEventList under the packet key
 * "data", and reportEventStream sends an EventStreamReq under "req". Each factory method returns a
 * Request subclass bound to the application context, the service name and the remote function
 * name. The Request base class drives fillRequest and parseResponse. Both responses are reduced to
 * a single int code.
 */
package com.velrodor.taf.protocol.Base;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class ReportClient {

    private final Context context;
    private final String serviceName;

    public ReportClient(Context context, String serviceName) {
        // The application context is stored so the client does not keep a shorter-lived Context
        // reachable.
        this.context = context.getApplicationContext();
        this.serviceName = serviceName;
    }

    public ReportTask report(StatEventList data) {
        return new ReportTask(context, serviceName, data);
    }

    public EventStreamTask reportEventStream(EventStreamReq req) {
        return new EventStreamTask(context, serviceName, req);
    }

    public static final class ReportResult {
        public final int code;

        public ReportResult(int code) {
            this.code = code;
        }
    }

    public static final class EventStreamResult {
        public final int code;

        public EventStreamResult(int code) {
            this.code = code;
        }
    }

    public static final class ReportTask extends Request<ReportResult> {
        private final StatEventList data;

        public ReportTask(Context context, String serviceName, StatEventList data) {
            super(context, serviceName, "report");
            this.data = data;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("data", data);
        }

        @Override
        public ReportResult parseResponse(WupPacket packet) {
            // Only the int return code is read; no response body is decoded for a report.
            return new ReportResult(packet.get("", 0));
        }
    }

    public static final class EventStreamTask extends Request<EventStreamResult> {
        private final EventStreamReq req;

        public EventStreamTask(Context context, String serviceName, EventStreamReq req) {
            super(context, serviceName, "reportEventStream");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", req);
        }

        @Override
        public EventStreamResult parseResponse(WupPacket packet) {
            // Works the same as ReportTask: the result holds only the code, with 0 passed as get's
            // fallback.
            return new EventStreamResult(packet.get("", 0));
        }
    }
}
