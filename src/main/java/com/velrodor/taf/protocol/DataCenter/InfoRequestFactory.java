/*
 * Builds five kinds of request objects, one for each info query: risk tips, other info, notices,
 * messages and feature info. All of them share the factory's application context and appId. Each
 * create method wraps its Req in a matching Request subclass, whose constructor gives the base
 * Request a distinct name string. fillRequest puts the Req into an outgoing WupPacket under "req",
 * and parseResponse reads the reply's "rsp" entry into a result object. Each of the five result
 * classes keeps only the response object.
 */
package com.velrodor.taf.protocol.DataCenter;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * 信息请求工厂
 */
public final class InfoRequestFactory {
    private final Context appContext;
    private final String appId;

    /**
     * 构建信息请求工厂
     *
     * @param context Context
     * @param appId   appId
     */
    public InfoRequestFactory(Context context, String appId) {
        // Storing the application context lets one factory be kept for the life of the app without
        // holding a shorter-lived context; the context must not be null.
        this.appContext = context.getApplicationContext();
        this.appId = appId;
    }

    /**
     * 创建请求类
     * 获取风险提示
     * @param req req
     * @return 请求类
     */
    public RiskTipRequest createRiskTipTask(RiskTipReq req) {
        // A new request is built on every call. The req is held by reference, so any change made
        // to it before fillRequest runs is what gets put into the packet.
        return new RiskTipRequest(appContext, appId, req);
    }

    /**
     * 创建请求类
     * 获取其他信息
     * @param req req
     * @return 请求类
     */
    public OtherInfoRequest createOtherInfoTask(OtherInfoReq req) {
        return new OtherInfoRequest(appContext, appId, req);
    }

    /**
     * 创建请求类
     * 获取公告信息
     * @param req req
     * @return 请求类
     */
    public NoticeInfoRequest createNoticeInfoTask(NoticeInfoReq req) {
        return new NoticeInfoRequest(appContext, appId, req);
    }

    /**
     * 创建请求类
     * 获取消息信息
     * @param req req
     * @return 请求类
     */
    public MessageInfoRequest createMessageInfoTask(MessageInfoReq req) {
        return new MessageInfoRequest(appContext, appId, req);
    }

    /**
     * 创建请求类
     * 获取特色信息
     * @param req req
     * @return 请求类
     */
    public FeatureInfoRequest createFeatureInfoTask(FeatureInfoReq req) {
        return new FeatureInfoRequest(appContext, appId, req);
    }

    /**
     * Holds just the RiskTipRsp that parseResponse read from the reply's "rsp" entry.
     */
    public static final class RiskTipResult {
        /**
         * 返回数据
         */
        public final RiskTipRsp rsp;

        public RiskTipResult(int code, RiskTipRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class OtherInfoResult {
        /**
         * 返回数据
         */
        public final OtherInfoRsp rsp;

        public OtherInfoResult(int code, OtherInfoRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class NoticeInfoResult {
        /**
         * 返回数据
         */
        public final NoticeInfoRsp rsp;

        public NoticeInfoResult(int code, NoticeInfoRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class MessageInfoResult {
        /**
         * 返回数据
         */
        public final MessageInfoRsp rsp;

        public MessageInfoResult(int code, MessageInfoRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class FeatureInfoResult {
        /**
         * 返回数据
         */
        public final FeatureInfoRsp rsp;

        public FeatureInfoResult(int code, FeatureInfoRsp rsp) {
            this.rsp = rsp;
        }
    }

    /**
     * Pairs one RiskTipReq with the base Request; the name "getRiskTip" passed to super is what
     * sets it apart from the factory's four other requests.
     */
    public static final class RiskTipRequest extends Request<RiskTipResult> {
        private final RiskTipReq request;
        public RiskTipRequest(Context context, String appId, RiskTipReq request) {
            super(context, appId, "getRiskTip");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            // Writes one entry, keyed "req", holding the request object as given to the
            // constructor.
            packet.put("req", this.request);
        }

        @Override
        public RiskTipResult parseResponse(WupPacket packet) {
            // The "rsp" lookup gets a new empty RiskTipRsp as its second argument, matching the
            // type of the result's field.
            return new RiskTipResult(
        packet.get("", 0),
        packet.get("rsp", new RiskTipRsp())
      );
        }
    }

    /**
     * Same shape as RiskTipRequest, but with the name "getOtherInfo" and the OtherInfo request,
     * response and result types.
     */
    public static final class OtherInfoRequest extends Request<OtherInfoResult> {
        private final OtherInfoReq request;
        public OtherInfoRequest(Context context, String appId, OtherInfoReq request) {
            super(context, appId, "getOtherInfo");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public OtherInfoResult parseResponse(WupPacket packet) {
            return new OtherInfoResult(
        packet.get("", 0),
        packet.get("rsp", new OtherInfoRsp())
      );
        }
    }

    /**
     * Same shape as RiskTipRequest, but with the name "getNoticeInfo" and the NoticeInfo types.
     */
    public static final class NoticeInfoRequest extends Request<NoticeInfoResult> {
        private final NoticeInfoReq request;
        public NoticeInfoRequest(Context context, String appId, NoticeInfoReq request) {
            super(context, appId, "getNoticeInfo");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public NoticeInfoResult parseResponse(WupPacket packet) {
            return new NoticeInfoResult(
        packet.get("", 0),
        packet.get("rsp", new NoticeInfoRsp())
      );
        }
    }

    /**
     * Same shape as RiskTipRequest, but with the name "getMessageInfo" and the MessageInfo types.
     */
    public static final class MessageInfoRequest extends Request<MessageInfoResult> {
        private final MessageInfoReq request;
        public MessageInfoRequest(Context context, String appId, MessageInfoReq request) {
            super(context, appId, "getMessageInfo");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public MessageInfoResult parseResponse(WupPacket packet) {
            return new MessageInfoResult(
        packet.get("", 0),
        packet.get("rsp", new MessageInfoRsp())
      );
        }
    }

    /**
     * Same shape as RiskTipRequest, but with the name "getFeatureInfo" and the FeatureInfo types.
     */
    public static final class FeatureInfoRequest extends Request<FeatureInfoResult> {
        private final FeatureInfoReq request;
        public FeatureInfoRequest(Context context, String appId, FeatureInfoReq request) {
            super(context, appId, "getFeatureInfo");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public FeatureInfoResult parseResponse(WupPacket packet) {
            // Reads the reply the same way as the other four requests: 0 goes with the code
            // lookup, and a fresh FeatureInfoRsp goes with "rsp".
            return new FeatureInfoResult(
        packet.get("", 0),
        packet.get("rsp", new FeatureInfoRsp())
      );
        }
    }

}
