/*
 * Builds two requests for the Shanghai/Shenzhen–Hong Kong connect data: daily balance and money
 * flow. Both share the factory's application context and appId. Each request stores its Req,
 * writes it into the outgoing WupPacket under "req", and reads the reply into a result that holds
 * an int code and the "rsp" object. The two requests differ only in their types and in the name
 * string given to the base Request.
 */
package com.velrodor.taf.protocol.DataCenter;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * 沪深港通请求工厂
 */
public final class SshkRequestFactory {
    private final Context appContext;
    private final String appId;

    /**
     * 构建沪深港通请求工厂
     *
     * @param context Context
     * @param appId   appId
     */
    public SshkRequestFactory(Context context, String appId) {
        // Storing the application context means a factory kept for a long time does not keep a
        // shorter-lived caller context reachable; a null context throws here.
        this.appContext = context.getApplicationContext();
        this.appId = appId;
    }

    /**
     * 创建请求类
     * 获取沪深港通每日资金余额数据
     * @param req req
     * @return 请求类
     */
    public SshkDailyBalanceRequest createSshkDailyBalanceTask(SSHKDailyBalanceReq req) {
        // Each call returns a new request holding a reference to req, so req should not be changed
        // until the request has been filled.
        return new SshkDailyBalanceRequest(appContext, appId, req);
    }

    /**
     * 创建请求类
     * 获取沪深港通资金流向数据
     * @param req req
     * @return 请求类
     */
    public SshkMoneyFlowRequest createSshkMoneyFlowTask(SSHKMoneyFlowReq req) {
        return new SshkMoneyFlowRequest(appContext, appId, req);
    }

    /**
     * Carries the code and the daily-balance response read by
     * SshkDailyBalanceRequest.parseResponse.
     */
    public static final class SshkDailyBalanceResult {
        /**
         * 返回码
         */
        public final int code;
        /**
         * 返回数据
         */
        public final SSHKDailyBalanceRsp rsp;

        public SshkDailyBalanceResult(int code, SSHKDailyBalanceRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class SshkMoneyFlowResult {
        /**
         * 返回码
         */
        public final int code;
        /**
         * 返回数据
         */
        public final SSHKMoneyFlowRsp rsp;

        public SshkMoneyFlowResult(int code, SSHKMoneyFlowRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    /**
     * Sends its SSHKMoneyFlowReq under the name "getSSHKMoneyFlow".
     */
    public static final class SshkMoneyFlowRequest extends Request<SshkMoneyFlowResult> {
        private final SSHKMoneyFlowReq request;
        public SshkMoneyFlowRequest(Context context, String appId, SSHKMoneyFlowReq request) {
            super(context, appId, "getSSHKMoneyFlow");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public SshkMoneyFlowResult parseResponse(WupPacket packet) {
            // The code lookup is paired with 0 and the "rsp" lookup with a fresh SSHKMoneyFlowRsp,
            // so each get call receives a value of the type it reads.
            return new SshkMoneyFlowResult(
        packet.get("", 0),
        packet.get("rsp", new SSHKMoneyFlowRsp())
      );
        }
    }

    public static final class SshkDailyBalanceRequest extends Request<SshkDailyBalanceResult> {
        private final SSHKDailyBalanceReq request;
        public SshkDailyBalanceRequest(Context context, String appId, SSHKDailyBalanceReq request) {
            // Uses the name "getSSHKDailyBalance"; otherwise it is built the same way as the
            // money-flow request.
            super(context, appId, "getSSHKDailyBalance");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public SshkDailyBalanceResult parseResponse(WupPacket packet) {
            return new SshkDailyBalanceResult(
        packet.get("", 0),
        packet.get("rsp", new SSHKDailyBalanceRsp())
      );
        }
    }

}
