/*
 * Wraps two verification-code operations, sendCode and confirmCode, as call objects. The proxy
 * keeps the application context and key, and passes them with a request into a new call on each
 * invocation. Each call's fillRequest puts its request under "req", and its parseResponse pairs an
 * int from the reply with the struct under "rsp". SendCodeRsp has an sCodeID field, and
 * ConfirmCodeReq has a field of the same name.
 */
package com.velrodor.taf.protocol.COMMON;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * Its fields are final and each method returns a new call, so one instance can hand out any number
 * of calls.
 */
public final class CodeServiceProxy {
    private final Context appContext;
    private final String appKey;

    public CodeServiceProxy(Context appContext, String appKey) {
        // Keeps the application context instead of the caller's context, and throws
        // NullPointerException if the context is null.
        this.appContext = appContext.getApplicationContext();
        this.appKey = appKey;
    }

    /**
     * 发送验证码
     * 
     * @param req 发送验证码请求
     */
    public SendCodeCall sendCode(SendCodeReq req) {
        return new SendCodeCall(appContext, appKey, req);
    }

    /**
     * 验证验证码
     * 
     * @param req 验证验证码请求
     */
    public ConfirmCodeCall confirmCode(ConfirmCodeReq req) {
        return new ConfirmCodeCall(appContext, appKey, req);
    }

    /**
     * 封装 sendCode 接口返回的数据
     */
    public static final class SendCodeResult {
        /** 返回值 */
        public final SendCodeRsp rsp;
        /** 返回码 */
        public final int iRet;

        public SendCodeResult(int iRet, SendCodeRsp rsp) {
            this.iRet = iRet;
            this.rsp = rsp;
        }
    }

    /**
     * 封装 sendCode 接口调用逻辑
     */
    public static final class SendCodeCall extends Request<SendCodeResult> {
        private final SendCodeReq req;

        public SendCodeCall(Context appContext, String appKey, SendCodeReq req) {
            super(appContext, appKey, "sendCode");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", req);
        }

        @Override
        public SendCodeResult parseResponse(WupPacket packet) {
            // The int and the struct both come from the same reply packet, and a new SendCodeRsp
            // is passed to get on every parse.
            return new SendCodeResult(packet.getInt("", 0), packet.get("rsp", new SendCodeRsp()));
        }
    }

    /**
     * 封装 confirmCode 接口返回的数据
     */
    public static final class ConfirmCodeResult {
        /** 返回值 */
        public final ConfirmCodeRsp rsp;
        /** 返回码 */
        public final int iRet;

        public ConfirmCodeResult(int iRet, ConfirmCodeRsp rsp) {
            this.iRet = iRet;
            this.rsp = rsp;
        }
    }

    /**
     * 封装 confirmCode 接口调用逻辑
     */
    public static final class ConfirmCodeCall extends Request<ConfirmCodeResult> {
        private final ConfirmCodeReq req;

        public ConfirmCodeCall(Context appContext, String appKey, ConfirmCodeReq req) {
            // "confirmCode" is the operation name passed to Request, just as "sendCode" is for
            // SendCodeCall.
            super(appContext, appKey, "confirmCode");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", req);
        }

        @Override
        public ConfirmCodeResult parseResponse(WupPacket packet) {
            return new ConfirmCodeResult(packet.getInt("", 0), packet.get("rsp", new ConfirmCodeRsp()));
        }
    }
}
