/*
 * Wraps one DPFXReq in a request object and turns the reply into a DpfxResult. The factory stamps
 * its stored application context and appId on each DpfxRequest it builds. fillRequest writes the
 * DPFXReq into an outgoing WupPacket under "req". parseResponse reads an int code and the "rsp"
 * entry into an immutable DpfxResult.
 */
package com.velrodor.taf.protocol.DataCenter;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * DPFX请求工厂
 */
public final class DpfxRequestFactory {
    private final Context appContext;
    private final String appId;

    /**
     * 构建DPFX请求工厂
     *
     * @param context Context
     * @param appId   appId
     */
    public DpfxRequestFactory(Context context, String appId) {
        // Storing the application context lets a long-lived factory avoid keeping a short-lived
        // context such as an Activity reachable; a null context throws here.
        this.appContext = context.getApplicationContext();
        this.appId = appId;
    }

    /**
     * 创建请求类
     * 获取DPFX数据
     * @param req req
     * @return 请求类
     */
    public DpfxRequest createDpfxTask(DPFXReq req) {
        return new DpfxRequest(appContext, appId, req);
    }

    public static final class DpfxResult {
        /**
         * 返回码
         */
        public final int code;
        /**
         * 返回数据
         */
        public final DPFXRsp rsp;

        public DpfxResult(int code, DPFXRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class DpfxRequest extends Request<DpfxResult> {
        private final DPFXReq request;
        public DpfxRequest(Context context, String appId, DPFXReq request) {
            super(context, appId, "getDPFX");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            // The stored DPFXReq is the only entry written, keyed "req".
            packet.put("req", this.request);
        }

        @Override
        public DpfxResult parseResponse(WupPacket packet) {
            // Each get call receives a second argument of the wanted type: 0 for the code, and a
            // fresh DPFXRsp for "rsp".
            return new DpfxResult(
        packet.get("", 0),
        packet.get("rsp", new DPFXRsp())
      );
        }
    }

}
