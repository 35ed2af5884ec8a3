/*
 * Builds typed request objects for a news service. The factory holds one application context and
 * one servant name, and passes both, with the caller's request struct, to a nested Request
 * subclass for each operation. Each subclass gives its operation name to the Request base and
 * writes its struct into a WupPacket in fillRequest. In parseResponse it reads an int result code
 * and a response struct into a small result holder. Nothing is sent by this class itself; callers
 * pass the returned Request on.
 */
package com.velrodor.taf.protocol.News;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * 新资讯RequestFactory
 */
public final class NewsRequestFactory {
    /**
     * Holds the application context rather than the caller's context, so a factory built from an
     * Activity does not keep that Activity reachable through every request it creates.
     */
    private final Context appContext;
    /**
     * Servant name shared by every request this factory creates; it goes unchanged to the Request
     * base along with each operation name.
     */
    private final String servantName;

    public NewsRequestFactory(Context context, String servantName) {
        appContext = context.getApplicationContext();
        this.servantName = servantName;
    }

    /**
     * getBriefList and getColumnBriefList both take a NewsIdListReq, yet their results carry a
     * NewsListRsp, so the id-list request shape is reused for operations answered with a news
     * list.
     */
    public BriefListRequest getBriefList(NewsIdListReq req) {
        return new BriefListRequest(appContext, servantName, req);
    }

    public ColumnBriefListRequest getColumnBriefList(NewsIdListReq req) {
        return new ColumnBriefListRequest(appContext, servantName, req);
    }

    public NewsIdListRequest getIdList(NewsIdListReq req) {
        return new NewsIdListRequest(appContext, servantName, req);
    }

    public ColumnInfoRequest getColumnInfo(ColumnInfoReq req) {
        return new ColumnInfoRequest(appContext, servantName, req);
    }

    public NewsContentBatchRequest getNewsContentBatch(NewsContentBatchReq req) {
        return new NewsContentBatchRequest(appContext, servantName, req);
    }

    public NewsListRequest getNewsList(NewsListReq req) {
        return new NewsListRequest(appContext, servantName, req);
    }

    /**
     * Each factory method builds a fresh Request that keeps the req object by reference, so
     * changes made to it before fillRequest runs are what gets written.
     */
    public RecomRequest getUserRecom(RecomListReq req) {
        return new RecomRequest(appContext, servantName, req);
    }

    /**
     * Result holders pair the reply's result code with its decoded body in final fields, so
     * neither can be reassigned after parsing.
     */
    public static final class RecomResult {
        public final int resultCode;
        public final NewsListRsp response;

        public RecomResult(int resultCode, NewsListRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    /**
     * Its only input is the RecomListReq; the operation name getUserRecom is handed to the Request
     * base together with the servant name.
     */
    public static final class RecomRequest extends Request<RecomResult> {
        private final RecomListReq request;

        public RecomRequest(Context context, String servantName, RecomListReq request) {
            super(context, servantName, "getUserRecom");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket wupPacket) {
            // Every request in this factory carries exactly one argument, always under the key
            // req.
            wupPacket.put("req", request);
        }

        @Override
        public RecomResult parseResponse(WupPacket wupPacket) {
            // A fresh NewsListRsp is passed as the second argument on each call, so every parse
            // supplies its own instance rather than sharing one between results.
            int resultCode = wupPacket.get("", 0);
            NewsListRsp response = wupPacket.get("res", new NewsListRsp());
            return new RecomResult(resultCode, response);
        }
    }

    public static final class NewsListResult {
        public final int resultCode;
        public final NewsListRsp response;

        public NewsListResult(int resultCode, NewsListRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    /**
     * NewsListRequest and the request classes after it repeat one pattern: req in, rsp out. Only
     * the struct types and the operation name passed to super differ.
     */
    public static final class NewsListRequest extends Request<NewsListResult> {
        private final NewsListReq request;

        public NewsListRequest(Context context, String servantName, NewsListReq request) {
            super(context, servantName, "getNewsList");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket wupPacket) {
            wupPacket.put("req", request);
        }

        @Override
        public NewsListResult parseResponse(WupPacket wupPacket) {
            int resultCode = wupPacket.get("", 0);
            NewsListRsp response = wupPacket.get("rsp", new NewsListRsp());
            return new NewsListResult(resultCode, response);
        }
    }

    public static final class NewsContentBatchResult {
        public final int resultCode;
        public final NewsContentBatchRsp response;

        public NewsContentBatchResult(int resultCode, NewsContentBatchRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    /**
     * Batch content call: one NewsContentBatchReq in, one NewsContentBatchRsp out, under the
     * operation name getNewsContentBatch.
     */
    public static final class NewsContentBatchRequest extends Request<NewsContentBatchResult> {
        private final NewsContentBatchReq request;

        public NewsContentBatchRequest(Context context, String servantName, NewsContentBatchReq request) {
            super(context, servantName, "getNewsContentBatch");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket wupPacket) {
            wupPacket.put("req", request);
        }

        @Override
        public NewsContentBatchResult parseResponse(WupPacket wupPacket) {
            int resultCode = wupPacket.get("", 0);
            NewsContentBatchRsp response = wupPacket.get("rsp", new NewsContentBatchRsp());
            return new NewsContentBatchResult(resultCode, response);
        }
    }

    public static final class NewsIdListResult {
        public final int resultCode;
        public final NewsIdListRsp response;

        public NewsIdListResult(int resultCode, NewsIdListRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    /**
     * The operation name here is getIdList, matching the factory method rather than the class
     * name, and the body decodes as NewsIdListRsp.
     */
    public static final class NewsIdListRequest extends Request<NewsIdListResult> {
        private final NewsIdListReq request;

        public NewsIdListRequest(Context context, String servantName, NewsIdListReq request) {
            super(context, servantName, "getIdList");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket wupPacket) {
            wupPacket.put("req", request);
        }

        @Override
        public NewsIdListResult parseResponse(WupPacket wupPacket) {
            int resultCode = wupPacket.get("", 0);
            NewsIdListRsp response = wupPacket.get("rsp", new NewsIdListRsp());
            return new NewsIdListResult(resultCode, response);
        }
    }

    public static final class ColumnInfoResult {
        public final int resultCode;
        public final ColumnInfoRsp response;

        public ColumnInfoResult(int resultCode, ColumnInfoRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    /**
     * Only request type that takes a ColumnInfoReq; its reply decodes into ColumnInfoRsp.
     */
    public static final class ColumnInfoRequest extends Request<ColumnInfoResult> {
        private final ColumnInfoReq request;

        public ColumnInfoRequest(Context context, String servantName, ColumnInfoReq request) {
            super(context, servantName, "getColumnInfo");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket wupPacket) {
            wupPacket.put("req", request);
        }

        @Override
        public ColumnInfoResult parseResponse(WupPacket wupPacket) {
            int resultCode = wupPacket.get("", 0);
            ColumnInfoRsp response = wupPacket.get("rsp", new ColumnInfoRsp());
            return new ColumnInfoResult(resultCode, response);
        }
    }

    public static final class ColumnBriefListResult {
        public final int resultCode;
        public final NewsListRsp response;

        public ColumnBriefListResult(int resultCode, NewsListRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    /**
     * Both this and BriefListRequest send a NewsIdListReq and decode a NewsListRsp; they differ
     * only in the operation name passed to super.
     */
    public static final class ColumnBriefListRequest extends Request<ColumnBriefListResult> {
        private final NewsIdListReq request;

        public ColumnBriefListRequest(Context context, String servantName, NewsIdListReq request) {
            super(context, servantName, "getColumnBriefList");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket wupPacket) {
            wupPacket.put("req", request);
        }

        @Override
        public ColumnBriefListResult parseResponse(WupPacket wupPacket) {
            int resultCode = wupPacket.get("", 0);
            NewsListRsp response = wupPacket.get("rsp", new NewsListRsp());
            return new ColumnBriefListResult(resultCode, response);
        }
    }

    public static final class BriefListResult {
        public final int resultCode;
        public final NewsListRsp response;

        public BriefListResult(int resultCode, NewsListRsp response) {
            this.resultCode = resultCode;
            this.response = response;
        }
    }

    public static final class BriefListRequest extends Request<BriefListResult> {
        private final NewsIdListReq request;

        public BriefListRequest(Context context, String servantName, NewsIdListReq request) {
            super(context, servantName, "getBriefList");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket wupPacket) {
            wupPacket.put("req", request);
        }

        @Override
        public BriefListResult parseResponse(WupPacket wupPacket) {
            int resultCode = wupPacket.get("", 0);
            NewsListRsp response = wupPacket.get("rsp", new NewsListRsp());
            return new BriefListResult(resultCode, response);
        }
    }
}
