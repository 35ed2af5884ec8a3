/*
 * Builds tasks for two push calls, one that sends a RegisterTokenReq and one that sends an
 * AllUserInfoRWReq, and binds each to the factory's application context and app key. As in the
 * other factories of this package, fillRequest stores the request under "stReq", and parseResponse
 * returns an immutable result holding an int code and the "stRsp" struct.
 */
package com.velrodor.taf.protocol.Push;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class RegisterTokenFactory {
    private final Context appContext;
    private final String appKey;

    public RegisterTokenFactory(final Context appContext, final String appKey) {
        // Taking the application context keeps the factory and its tasks from holding a
        // shorter-lived context passed in by the caller.
        this.appContext = appContext.getApplicationContext();
        this.appKey = appKey;
    }

    public RegisterTokenTask newRegisterTokenTask(RegisterTokenReq request) {
        return new RegisterTokenTask(appContext, appKey, request);
    }

    public AllUserInfoRWTask newAllUserInfoRWTask(AllUserInfoRWReq request) {
        return new AllUserInfoRWTask(appContext, appKey, request);
    }

    public static final class AllUserInfoRWResult {
        public final int code;
        public final AllUserInfoRWRsp response;

        public AllUserInfoRWResult(final int code, final AllUserInfoRWRsp response) {
            this.code = code;
            this.response = response;
        }
    }

    public static final class AllUserInfoRWTask extends Request<AllUserInfoRWResult> {
        private final AllUserInfoRWReq request;

        public AllUserInfoRWTask(final Context context, final String appKey, final AllUserInfoRWReq request) {
            // Passes "userInfoReadWriteExt" to the base class, even though the type is named
            // AllUserInfoRW; the string, not the class name, is what reaches Request.
            super(context, appKey, "userInfoReadWriteExt");
            this.request = request;
        }

        @Override
        public void fillRequest(final WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override
        public AllUserInfoRWResult parseResponse(final WupPacket packet) {
            final int code = packet.get("", 0);
            final AllUserInfoRWRsp response = packet.get("stRsp", new AllUserInfoRWRsp());
            return new AllUserInfoRWResult(code, response);
        }
    }

    public static final class RegisterTokenResult {
        public final int code;
        public final RegisterTokenRsp response;

        public RegisterTokenResult(final int code, final RegisterTokenRsp response) {
            this.code = code;
            this.response = response;
        }
    }

    public static final class RegisterTokenTask extends Request<RegisterTokenResult> {
        private final RegisterTokenReq request;

        public RegisterTokenTask(final Context context, final String appKey, final RegisterTokenReq request) {
            // Passes "getToken", not a register-style name; this string is the only per-task value
            // given to Request, so match it as written.
            super(context, appKey, "getToken");
            this.request = request;
        }

        @Override
        public void fillRequest(final WupPacket packet) {
            // The request is kept by reference until this runs, so the packet carries its state at
            // fill time.
            packet.put("stReq", this.request);
        }

        @Override
        public RegisterTokenResult parseResponse(final WupPacket packet) {
            final int code = packet.get("", 0);
            final RegisterTokenRsp response = packet.get("stRsp", new RegisterTokenRsp());
            return new RegisterTokenResult(code, response);
        }
    }
}
