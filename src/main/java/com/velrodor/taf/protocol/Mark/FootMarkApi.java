/*
 * Builds request objects for three footmark operations. Each factory method passes the stored
 * application context, the app key and the caller's request struct to a Request subclass that
 * names its operation. fillRequest places the struct in a WupPacket under "req", and parseResponse
 * pulls "rsp" back out into a small result holder. The factories construct tasks and send nothing
 * themselves.
 */
package com.velrodor.taf.protocol.Mark;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class FootMarkApi {
    private final String appKey;
    private final Context context;

    public FootMarkApi(Context context, String appKey) {
        // Keeps the application context rather than the one passed in, so this object does not
        // hold on to a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
    }

    public CleanFootMarkTask cleanFootMark(UserReq req) {
        return new CleanFootMarkTask(this.context, this.appKey, req);
    }

    public GetFootMarkTask getFootMark(UserReq req) {
        return new GetFootMarkTask(this.context, this.appKey, req);
    }

    public UpdateFootMarkTask updateFootMark(UpMarkReq req) {
        return new UpdateFootMarkTask(this.context, this.appKey, req);
    }

    public static final class CleanFootMarkResult {
        public final cleanRsp rsp;

        public CleanFootMarkResult(int code, cleanRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class CleanFootMarkTask extends Request<CleanFootMarkResult> {
        private final UserReq request;

        public CleanFootMarkTask(Context context, String appKey, UserReq request) {
            // The third argument names the remote operation; each task passes its own name, and
            // all three put their request under the same key "req".
            super(context, appKey, "cleanFootMark");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public FootMarkApi.CleanFootMarkResult parseResponse(WupPacket packet) {
            // A fresh empty cleanRsp is passed as the second argument to packet.get for "rsp"; the
            // int from the get on "" with 0 goes to the code parameter.
            return new FootMarkApi.CleanFootMarkResult(packet.get("", 0), packet.get("rsp", new cleanRsp()));
        }
    }

    public static final class GetFootMarkResult {
        public final MarkRsp rsp;

        public GetFootMarkResult(int code, MarkRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class GetFootMarkTask extends Request<GetFootMarkResult> {
        private final UserReq request;

        public GetFootMarkTask(Context context, String appKey, UserReq request) {
            super(context, appKey, "getFootMark");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public FootMarkApi.GetFootMarkResult parseResponse(WupPacket packet) {
            // GetFootMarkTask and UpdateFootMarkTask both decode into MarkRsp, so they share one
            // response type; only CleanFootMarkTask uses cleanRsp.
            return new FootMarkApi.GetFootMarkResult(packet.get("", 0), packet.get("rsp", new MarkRsp()));
        }
    }

    public static final class UpdateFootMarkResult {
        public final MarkRsp rsp;

        public UpdateFootMarkResult(int code, MarkRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class UpdateFootMarkTask extends Request<UpdateFootMarkResult> {
        private final UpMarkReq request;

        public UpdateFootMarkTask(Context context, String appKey, UpMarkReq request) {
            super(context, appKey, "updateFootMark");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public FootMarkApi.UpdateFootMarkResult parseResponse(WupPacket packet) {
            return new FootMarkApi.UpdateFootMarkResult(packet.get("", 0), packet.get("rsp", new MarkRsp()));
        }
    }
}
