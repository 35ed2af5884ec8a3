/*
 * Builds three stock-data requests that share one application context and appId: basic info for a
 * stock, new-share subscription numbers and new-bond subscription data. Each create method wraps
 * its Req in a Request subclass that passes a distinct name string to the base class. fillRequest
 * writes the Req under "req", and parseResponse reads an int code plus the "rsp" entry into a
 * result that keeps both. Result and request class names do not always match: NewBondRequest
 * yields a NewBondSubScribeResult.
 */
package com.velrodor.taf.protocol.DataCenter;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * 查询新股数据请求工厂
 */
public final class NewStockRequestFactory {
    private final Context appContext;
    private final String appId;

    /**
     * 构建查询新股数据请求工厂
     *
     * @param context Context
     * @param appId   appId
     */
    public NewStockRequestFactory(Context context, String appId) {
        // Keeping the application context lets the factory outlive any single Activity without
        // holding it; the context must not be null.
        this.appContext = context.getApplicationContext();
        this.appId = appId;
    }

    /**
     * 创建请求类
     * 获取个股基础信息
     * @param req req
     * @return 请求类
     */
    public StkGeneInfoRequest createStkGeneInfoTask(CommStkReq req) {
        // The stock basic-info query takes the shared CommStkReq type, not a Req class of its own.
        return new StkGeneInfoRequest(appContext, appId, req);
    }

    /**
     * 创建请求类
     * 获取新股申购数量
     * @param req req
     * @return 请求类
     */
    public NewSgRequest createNewSgTask(NewSgReq req) {
        return new NewSgRequest(appContext, appId, req);
    }

    /**
     * 创建请求类
     * 获取新债申购数据
     * @param req req
     * @return 请求类
     */
    public NewBondRequest createNewBondTask(NewBondReq req) {
        return new NewBondRequest(appContext, appId, req);
    }

    /**
     * Holds the code and response read from one getStkGeneInfo reply.
     */
    public static final class StkGeneInfoResult {
        /**
         * 返回码
         */
        public final int code;
        /**
         * 返回数据
         */
        public final StkGeneInfoRsp rsp;

        public StkGeneInfoResult(int code, StkGeneInfoRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class NewSgResult {
        /**
         * 返回码
         */
        public final int code;
        /**
         * 返回数据
         */
        public final NewSgRsp rsp;

        public NewSgResult(int code, NewSgRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class NewBondSubScribeResult {
        /**
         * 返回码
         */
        public final int code;
        /**
         * 返回数据
         */
        public final NewBondSubScribeRsp rsp;

        public NewBondSubScribeResult(int code, NewBondSubScribeRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    /**
     * The name passed to super is "getNewBondSubScribe", not the class name, and the request
     * yields a NewBondSubScribeResult.
     */
    public static final class NewBondRequest extends Request<NewBondSubScribeResult> {
        private final NewBondReq request;
        public NewBondRequest(Context context, String appId, NewBondReq request) {
            super(context, appId, "getNewBondSubScribe");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public NewBondSubScribeResult parseResponse(WupPacket packet) {
            // Builds the result with 0 paired with the code lookup and a fresh NewBondSubScribeRsp
            // paired with "rsp".
            return new NewBondSubScribeResult(
        packet.get("", 0),
        packet.get("rsp", new NewBondSubScribeRsp())
      );
        }
    }

    public static final class NewSgRequest extends Request<NewSgResult> {
        private final NewSgReq request;
        public NewSgRequest(Context context, String appId, NewSgReq request) {
            // Sent under the name "getNewSGNum"; its reply becomes a NewSgResult with a code and a
            // NewSgRsp.
            super(context, appId, "getNewSGNum");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public NewSgResult parseResponse(WupPacket packet) {
            return new NewSgResult(
        packet.get("", 0),
        packet.get("rsp", new NewSgRsp())
      );
        }
    }

    /**
     * Wraps a CommStkReq and sends it as "getStkGeneInfo".
     */
    public static final class StkGeneInfoRequest extends Request<StkGeneInfoResult> {
        private final CommStkReq request;
        public StkGeneInfoRequest(Context context, String appId, CommStkReq request) {
            super(context, appId, "getStkGeneInfo");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public StkGeneInfoResult parseResponse(WupPacket packet) {
            // Each get call is given a second argument of the wanted type: 0 for the code, and a
            // new StkGeneInfoRsp for "rsp".
            return new StkGeneInfoResult(
        packet.get("", 0),
        packet.get("rsp", new StkGeneInfoRsp())
      );
        }
    }

}
