/*
 * Builds login calls. LoginClient holds the application context and service name, login wraps a
 * LoginReq in a LoginTask, and the Request base class runs that task. fillRequest puts the request
 * under "i"; parseResponse reads the result code and the LoginRsp stored under "o" into a
 * LoginResult.
 */
package com.velrodor.taf.protocol.Base;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

public final class LoginClient {

    private final Context context;
    private final String serviceName;

    public LoginClient(Context context, String serviceName) {
        // Keeping the application context rather than the caller's avoids holding on to an
        // Activity for the client's lifetime.
        this.context = context.getApplicationContext();
        this.serviceName = serviceName;
    }

    public LoginTask login(LoginReq req) {
        return new LoginTask(context, serviceName, req);
    }

    public static final class LoginResult {
        public final int code;
        public final LoginRsp rsp;

        public LoginResult(int code, LoginRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class LoginTask extends Request<LoginResult> {
        private final LoginReq req;

        public LoginTask(Context context, String serviceName, LoginReq req) {
            super(context, serviceName, "login");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("i", req);
        }

        @Override
        public LoginResult parseResponse(WupPacket packet) {
            // The 0 and the new LoginRsp are passed to get as fallbacks that also fix the type
            // read for each entry.
            return new LoginResult(packet.get("", 0), packet.get("o", new LoginRsp()));
        }
    }
}
