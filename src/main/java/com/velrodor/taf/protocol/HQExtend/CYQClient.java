/*
 * Builds getCYQ calls for one named service. The client keeps the application context and the
 * service name, and createCYQTask wraps a CYQReq in a CYQTask. The task puts the request into the
 * outgoing packet under "stReq" and turns the reply packet into a CYQResult.
 */
package com.velrodor.taf.protocol.HQExtend;

import android.content.Context;

import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * 筹码调用类
 *
 */
public final class CYQClient {
    private final Context appContext;
    private final String serviceName;

    /**
     * @param context 上下文
     *
     */
    public CYQClient(Context context, String searchName) {
        // The application context is kept rather than the caller's own context, so the client does
        // not hold a shorter-lived context such as an Activity.
        appContext = context.getApplicationContext();
        serviceName = searchName;
    }

    /**
     * 生成筹码任务
     *
     * @return 返回筹码任务对象
     */
    public CYQTask createCYQTask(CYQReq req) {
        // Each call builds a new task around the given req; the task keeps that reference rather
        // than a copy.
        return new CYQTask(appContext, serviceName, req);
    }

    /**
     * 筹码返回结果
     *
     */
    public static final class CYQResult {
        /** 结果码 */
        public final int retCode;
        /** 返回结果 */
        public final CYQRsp response;

        public CYQResult(int retCode, CYQRsp rsp) {
            this.retCode = retCode;
            this.response = rsp;
        }
    }

    /**
     * 筹码任务
     *
     */
    public static final class CYQTask extends Request<CYQResult> {
        private final CYQReq request;

        public CYQTask(Context context, String packetName, CYQReq cyqReq) {
            // The superclass gets the service name plus the fixed function name getCYQ, which is
            // the same for every task.
            super(context, packetName, "getCYQ");
            request = cyqReq;
        }

        @Override
        public void fillRequest(WupPacket wupPacket) {
            wupPacket.put("stReq", request);
        }

        @Override
        public CYQResult parseResponse(WupPacket wupPacket) {
            // The reply struct is taken from the "stRsp" entry, with a new empty CYQRsp passed in
            // for it.
            return new CYQResult(wupPacket.get("", 0), wupPacket.get("stRsp", new CYQRsp()));
        }
    }
}
