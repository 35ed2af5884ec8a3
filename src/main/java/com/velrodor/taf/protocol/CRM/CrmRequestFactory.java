/*
 * Builds typed request objects for seven remote functions, and all of them share one application
 * context and app id. Each factory method wraps the caller's struct in a nested Request subclass
 * whose super call names the remote function. fillRequest stores that struct under the key "req"
 * in the outgoing WupPacket. parseResponse reads the packet's unnamed int entry and the "rsp"
 * struct into an immutable result holder of matching type. The factory holds no other state, so
 * one instance can create any number of requests.
 */
package com.velrodor.taf.protocol.CRM;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * Crm的网络请求对象的工厂类
 *
 */
public final class CrmRequestFactory {
    /**
     * Holds the application context taken in the constructor rather than the caller's context, so
     * a long-lived factory does not keep an Activity reachable.
     */
    private final Context context;
    /**
     * Passed unchanged to every request this factory builds.
     */
    private final String appId;

    public CrmRequestFactory(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    /**
     * Returns a new commonLogin request. Its result carries a LoginRsp, as the mobileLogin and
     * openLogin results do.
     */
    public CommonLoginRequest commonLogin(CommonLoginReq _req) {
        return new CommonLoginRequest(context, appId, _req);
    }

    /**
     * Return code and LoginRsp body of a commonLogin call. It has the same fields as
     * MobileLoginResult and OpenLoginResult but is a separate type.
     */
    public static final class CommonLoginResult {
        public final int code;
        public final LoginRsp rsp;

        public CommonLoginResult(int code, LoginRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    /**
     * The string passed to super names the remote function this request targets. The sibling
     * request classes below follow the same pattern with their own names.
     */
    public static final class CommonLoginRequest extends Request<CommonLoginResult> {
        private final CommonLoginReq req;

        public CommonLoginRequest(Context context, String appId, CommonLoginReq _req) {
            super(context, appId, "commonLogin");
            this.req = _req;
        }

        @Override
        public void fillRequest(WupPacket requestPacket) {
            // Every request in this factory stores its struct under the same key, "req".
            requestPacket.put("req", req);
        }

        @Override
        public CommonLoginResult parseResponse(WupPacket responsePacket) {
            // The code is the packet's int entry under the empty key, with 0 as the second
            // argument. A fresh LoginRsp is created on each parse and handed to get with the "rsp"
            // key, and the value that comes back is typed as LoginRsp.
            return new CommonLoginResult(
                    responsePacket.getInt("", 0),
                    responsePacket.get("rsp", new LoginRsp())
            );
        }
    }

    /**
     * Takes a ClientToken rather than a dedicated request struct; getUserInfo takes the same token
     * type.
     */
    public GetUserModuleRequest getUserModule(ClientToken _req) {
        return new GetUserModuleRequest(context, appId, _req);
    }

    /**
     * Return code and GetModuleInfoRsp body of a getUserModule call.
     */
    public static final class GetUserModuleResult {
        public final int code;
        public final GetModuleInfoRsp rsp;

        public GetUserModuleResult(int code, GetModuleInfoRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    /**
     * Targets getUserModule but reads its body as GetModuleInfoRsp, so the response type name does
     * not follow the function name.
     */
    public static final class GetUserModuleRequest extends Request<GetUserModuleResult> {
        private final ClientToken req;

        public GetUserModuleRequest(Context context, String appId, ClientToken _req) {
            super(context, appId, "getUserModule");
            this.req = _req;
        }

        @Override
        public void fillRequest(WupPacket requestPacket) {
            requestPacket.put("req", req);
        }

        @Override
        public GetUserModuleResult parseResponse(WupPacket responsePacket) {
            // A new GetModuleInfoRsp is created per parse for the "rsp" entry.
            return new GetUserModuleResult(
                    responsePacket.getInt("", 0),
                    responsePacket.get("rsp", new GetModuleInfoRsp())
            );
        }
    }

    /**
     * Returns a new getUserInfo request built from the same ClientToken type that getUserModule
     * uses.
     */
    public GetUserInfoRequest getUserInfo(ClientToken _req) {
        return new GetUserInfoRequest(context, appId, _req);
    }

    /**
     * Return code and GetUserInfoRsp body of a getUserInfo call.
     */
    public static final class GetUserInfoResult {
        public final int code;
        public final GetUserInfoRsp rsp;

        public GetUserInfoResult(int code, GetUserInfoRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class GetUserInfoRequest extends Request<GetUserInfoResult> {
        private final ClientToken req;

        public GetUserInfoRequest(Context context, String appId, ClientToken _req) {
            super(context, appId, "getUserInfo");
            this.req = _req;
        }

        @Override
        public void fillRequest(WupPacket requestPacket) {
            requestPacket.put("req", req);
        }

        @Override
        public GetUserInfoResult parseResponse(WupPacket responsePacket) {
            // A new GetUserInfoRsp is created per parse for the "rsp" entry.
            return new GetUserInfoResult(
                    responsePacket.getInt("", 0),
                    responsePacket.get("rsp", new GetUserInfoRsp())
            );
        }
    }

    /**
     * Returns a new mobileLogin request. It differs from commonLogin only in its request struct,
     * MobileLoginReq.
     */
    public MobileLoginRequest mobileLogin(MobileLoginReq _req) {
        return new MobileLoginRequest(context, appId, _req);
    }

    public static final class MobileLoginResult {
        public final int code;
        public final LoginRsp rsp;

        public MobileLoginResult(int code, LoginRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    /**
     * Targets mobileLogin and parses into a LoginRsp, like the other two login requests.
     */
    public static final class MobileLoginRequest extends Request<MobileLoginResult> {
        private final MobileLoginReq req;

        public MobileLoginRequest(Context context, String appId, MobileLoginReq _req) {
            super(context, appId, "mobileLogin");
            this.req = _req;
        }

        @Override
        public void fillRequest(WupPacket requestPacket) {
            requestPacket.put("req", req);
        }

        @Override
        public MobileLoginResult parseResponse(WupPacket responsePacket) {
            return new MobileLoginResult(
                    responsePacket.getInt("", 0),
                    responsePacket.get("rsp", new LoginRsp())
            );
        }
    }

    /**
     * Returns a new openLogin request from an OpenLoginReq; the reply is parsed into a LoginRsp.
     */
    public OpenLoginRequest openLogin(OpenLoginReq _req) {
        return new OpenLoginRequest(context, appId, _req);
    }

    public static final class OpenLoginResult {
        public final int code;
        public final LoginRsp rsp;

        public OpenLoginResult(int code, LoginRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class OpenLoginRequest extends Request<OpenLoginResult> {
        private final OpenLoginReq req;

        public OpenLoginRequest(Context context, String appId, OpenLoginReq _req) {
            super(context, appId, "openLogin");
            this.req = _req;
        }

        @Override
        public void fillRequest(WupPacket requestPacket) {
            requestPacket.put("req", req);
        }

        @Override
        public OpenLoginResult parseResponse(WupPacket responsePacket) {
            return new OpenLoginResult(
                    responsePacket.getInt("", 0),
                    responsePacket.get("rsp", new LoginRsp())
            );
        }
    }

    /**
     * Returns a new refreshToken request; its result holds a RefreshTokenRsp.
     */
    public RefreshTokenRequest refreshToken(RefreshTokenReq _req) {
        return new RefreshTokenRequest(context, appId, _req);
    }

    public static final class RefreshTokenResult {
        public final int code;
        public final RefreshTokenRsp rsp;

        public RefreshTokenResult(int code, RefreshTokenRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    /**
     * Targets refreshToken and reads the "rsp" entry as a RefreshTokenRsp.
     */
    public static final class RefreshTokenRequest extends Request<RefreshTokenResult> {
        private final RefreshTokenReq req;

        public RefreshTokenRequest(Context context, String appId, RefreshTokenReq _req) {
            super(context, appId, "refreshToken");
            this.req = _req;
        }

        @Override
        public void fillRequest(WupPacket requestPacket) {
            requestPacket.put("req", req);
        }

        @Override
        public RefreshTokenResult parseResponse(WupPacket responsePacket) {
            return new RefreshTokenResult(
                    responsePacket.getInt("", 0),
                    responsePacket.get("rsp", new RefreshTokenRsp())
            );
        }
    }

    /**
     * Returns a new sendCode request built from a SedCodeReq; the result holds a SendCodeRsp.
     */
    public SendCodeRequest sendCode(SedCodeReq _req) {
        return new SendCodeRequest(context, appId, _req);
    }

    public static final class SendCodeResult {
        public final int code;
        public final SendCodeRsp rsp;

        public SendCodeResult(int code, SendCodeRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class SendCodeRequest extends Request<SendCodeResult> {
        private final SedCodeReq req;

        public SendCodeRequest(Context context, String appId, SedCodeReq _req) {
            super(context, appId, "sendCode");
            this.req = _req;
        }

        @Override
        public void fillRequest(WupPacket requestPacket) {
            requestPacket.put("req", req);
        }

        @Override
        public SendCodeResult parseResponse(WupPacket responsePacket) {
            // A new SendCodeRsp is created per parse for the "rsp" entry.
            return new SendCodeResult(
                    responsePacket.getInt("", 0),
                    responsePacket.get("rsp", new SendCodeRsp())
            );
        }
    }

}
