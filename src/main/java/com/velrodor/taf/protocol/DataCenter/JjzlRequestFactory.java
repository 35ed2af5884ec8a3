/*
 * Builds requests that query the Jjzl list: a GetJjzlListReq goes in, and a JjzlListResult holding
 * an int code and a GetJjzlListRsp comes out. The factory gives each JjzlListRequest its stored
 * application context and appId. fillRequest places the Req into the outgoing WupPacket under
 * "req", and parseResponse reads the reply back.
 */
package com.velrodor.taf.protocol.DataCenter;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * Jjzl列表请求工厂
 */
public final class JjzlRequestFactory {
    private final Context appContext;
    private final String appId;

    /**
     * 构建Jjzl列表请求工厂
     *
     * @param context Context
     * @param appId   appId
     */
    public JjzlRequestFactory(Context context, String appId) {
        // The application context is kept so a factory held for a long time does not keep a
        // caller's shorter-lived context reachable; a null context throws here.
        this.appContext = context.getApplicationContext();
        this.appId = appId;
    }

    /**
     * 创建请求类
     * 查询Jjzl列表
     * @param req req
     * @return 请求类
     */
    public JjzlListRequest createJjzlListTask(GetJjzlListReq req) {
        return new JjzlListRequest(appContext, appId, req);
    }

    public static final class JjzlListResult {
        /**
         * 返回码
         */
        public final int code;
        /**
         * 返回数据
         */
        public final GetJjzlListRsp rsp;

        public JjzlListResult(int code, GetJjzlListRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class JjzlListRequest extends Request<JjzlListResult> {
        private final GetJjzlListReq request;
        public JjzlListRequest(Context context, String appId, GetJjzlListReq request) {
            // The name "getJjzlList" is handed to the base Request together with the context and
            // appId.
            super(context, appId, "getJjzlList");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public JjzlListResult parseResponse(WupPacket packet) {
            // The code lookup is paired with 0 and the "rsp" lookup with a fresh GetJjzlListRsp,
            // so each get call is given a value of the type it reads.
            return new JjzlListResult(
        packet.get("", 0),
        packet.get("rsp", new GetJjzlListRsp())
      );
        }
    }

}
