/*
 * Sends a login request through the Base protocol's LoginClient bound to the "login" servant and
 * returns its LoginRsp. login builds the request with buildLoginReq, executes the call and reads
 * the result at once. It returns null on transport failure, a non-zero code or a missing response,
 * logging each case.
 */
package com.velrodor.taf.login;

import android.content.Context;

import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.Base.BaseInfo;
import com.velrodor.taf.protocol.Base.LoginReq;
import com.velrodor.taf.protocol.Base.LoginRsp;
import com.velrodor.taf.util.ContextUtil;
import com.velrodor.taf.util.Log2;

import java.util.Map;

final class LoginClient {

    private static final byte[] EMPTY_BYTES = new byte[0];

    private final Context context;
    private final com.velrodor.taf.protocol.Base.LoginClient baseServant;

    public LoginClient(Context context) {
        this.context = context;
        baseServant = new com.velrodor.taf.protocol.Base.LoginClient(this.context, "login");
    }

    private LoginReq buildLoginReq(String reason, byte[] guid, String xua, byte[] token, Map<String, String> ext, byte[] extData) {
        BaseInfo baseInfo = new BaseInfo();
        // A null guid becomes an empty array; token, ext and extData are passed through unchanged,
        // including null.
        baseInfo.vGUID = guid != null ? guid : EMPTY_BYTES;
        baseInfo.sXUA = xua;
        baseInfo.sIMEI = "";
        // The sMAC field carries the DeviceId value, and the session id is the current wall-clock
        // time in milliseconds.
        baseInfo.sMAC = DeviceId.getDeviceId(this.context);
        baseInfo.eNetType = getNetType();
        baseInfo.sSessionId = String.valueOf(System.currentTimeMillis());
        baseInfo.vToken = token;
        baseInfo.mExt = ext;

        LoginReq loginReq = new LoginReq();
        loginReq.cLoginVer = 3;
        loginReq.stBaseInfo = baseInfo;
        loginReq.sReason = reason;
        loginReq.vExtData = extData;
        return loginReq;
    }

    public LoginRsp login(String reason, byte[] guid, String xua, byte[] token, Map<String, String> ext, byte[] extData) {
        Log2.log("TAFLogin", "Login for: %s", reason);
        LoginReq loginReq = buildLoginReq(reason, guid, xua, token, ext, extData);
        Response response = baseServant.login(loginReq).execute();
        if (response.isSuccess()) {
            // The cast assumes a successful response carries a LoginResult in data.
            com.velrodor.taf.protocol.Base.LoginClient.LoginResult result = (com.velrodor.taf.protocol.Base.LoginClient.LoginResult) response.data;
            if (result.code == 0 && result.rsp != null) {
                Log2.log("TAFLogin", "Login for: %s success", reason);
                return result.rsp;
            } else {
                Log2.log("TAFLogin", "Login failed: %d", result.code);
            }
        } else {
            Log2.log("TAFLogin", "Login failed: %s", response.error);
        }
        return null;

    }

    /**
     * Passes network types 1 to 5 through unchanged and maps any other value, such as 0 or 7, to
     * 0.
     */
    private int getNetType() {
        int n = ContextUtil.getNetworkType(this.context);
        switch (n) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }
        return 0;
    }
}
