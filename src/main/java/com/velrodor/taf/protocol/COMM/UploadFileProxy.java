/*
 * Turns an UploadFileReq into an uploadFile call object and carries the result back. The proxy
 * holds the application context and key, and each uploadFile call passes them with the request to
 * a new UploadFileCall. That call's fillRequest places the request under "req", and its
 * parseResponse builds an UploadFileResult from an int and the "rsp" entry of the reply packet.
 */
package com.velrodor.taf.protocol.COMM;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * 封装 UploadFile 接口调用
 */
public final class UploadFileProxy {
    private final Context appContext;
    private final String appKey;

    public UploadFileProxy(Context appContext, String appKey) {
        // getApplicationContext keeps the long-lived application context rather than the caller's
        // context, such as an Activity. A null context throws NullPointerException.
        this.appContext = appContext.getApplicationContext();
        this.appKey = appKey;
    }

    /**
     * 上传文件
     */
    public UploadFileCall uploadFile(UploadFileReq req) {
        return new UploadFileCall(appContext, appKey, req);
    }

    /**
     * 封装 uploadFile 接口返回结果数据
     */
    public static final class UploadFileResult {
        public final int iRet;
        public final UploadFileRsp rsp;

        public UploadFileResult(int iRet, UploadFileRsp rsp) {
            this.iRet = iRet;
            this.rsp = rsp;
        }
    }

    /**
     * 封装 uploadFile 接口调用逻辑
     */
    public static final class UploadFileCall extends Request<UploadFileResult> {
        private final UploadFileReq req;

        public UploadFileCall(Context appContext, String appKey, UploadFileReq req) {
            super(appContext, appKey, "uploadFile");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", req);
        }

        @Override
        public UploadFileResult parseResponse(WupPacket packet) {
            return new UploadFileResult(packet.getInt("", 0), packet.get("rsp", new UploadFileRsp()));
        }
    }
}
