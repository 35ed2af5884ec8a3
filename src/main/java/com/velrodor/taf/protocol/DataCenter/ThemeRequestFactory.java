/*
 * Builds three theme-library requests that share one application context and appId: the themes a
 * stock belongs to, the theme list, and the stocks under a theme. Each request keeps its Req,
 * writes it into the outgoing WupPacket under "req", and parses the reply's "rsp" entry into a
 * result object. Only ThemeListByStockResult keeps a code alongside its response; the other two
 * results hold just the response.
 */
package com.velrodor.taf.protocol.DataCenter;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * 题材库请求工厂
 */
public final class ThemeRequestFactory {
    private final Context appContext;
    private final String appId;

    /**
     * 构建题材库请求工厂
     *
     * @param context Context
     * @param appId   appId
     */
    public ThemeRequestFactory(Context context, String appId) {
        // The application context is kept so the factory can live as long as the app without
        // holding a shorter-lived caller context; the context must not be null.
        this.appContext = context.getApplicationContext();
        this.appId = appId;
    }

    /**
     * 创建请求类
     * 获取个股所属题材列表
     * @param req req
     * @return 请求类
     */
    public ThemeListByStockRequest createThemeListByStockTask(GetThemeListByStockReq req) {
        // Creates a fresh request on each call and hands it the factory's context and appId
        // together with req.
        return new ThemeListByStockRequest(appContext, appId, req);
    }

    /**
     * 创建请求类
     * 获取题材列表
     * @param req req
     * @return 请求类
     */
    public ThemeListRequest createThemeListTask(GetThemeListReq req) {
        return new ThemeListRequest(appContext, appId, req);
    }

    /**
     * 创建请求类
     * 获取题材相关的个股列表
     * @param req req
     * @return 请求类
     */
    public StockListByThemeRequest createStockListByThemeTask(GetStockListByThemeReq req) {
        return new StockListByThemeRequest(appContext, appId, req);
    }

    /**
     * Holds both the code and the GetThemeListByStockRsp read from one reply.
     */
    public static final class ThemeListByStockResult {
        /**
         * 返回码
         */
        public final int code;
        /**
         * 返回数据
         */
        public final GetThemeListByStockRsp rsp;

        public ThemeListByStockResult(int code, GetThemeListByStockRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    /**
     * Holds only the GetThemeListRsp read from the reply's "rsp" entry.
     */
    public static final class ThemeListResult {
        /**
         * 返回数据
         */
        public final GetThemeListRsp rsp;

        public ThemeListResult(int code, GetThemeListRsp rsp) {
            this.rsp = rsp;
        }
    }

    public static final class StockListByThemeResult {
        /**
         * 返回数据
         */
        public final GetStockListByThemeRsp rsp;

        public StockListByThemeResult(int code, GetStockListByThemeRsp rsp) {
            this.rsp = rsp;
        }
    }

    /**
     * Sends its GetStockListByThemeReq under the name "getStockListByTheme" and yields a result
     * that carries only the response.
     */
    public static final class StockListByThemeRequest extends Request<StockListByThemeResult> {
        private final GetStockListByThemeReq request;
        public StockListByThemeRequest(Context context, String appId, GetStockListByThemeReq request) {
            super(context, appId, "getStockListByTheme");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public StockListByThemeResult parseResponse(WupPacket packet) {
            // A fresh GetStockListByThemeRsp is passed with the "rsp" key so the lookup is given a
            // value of the response type.
            return new StockListByThemeResult(
        packet.get("", 0),
        packet.get("rsp", new GetStockListByThemeRsp())
      );
        }
    }

    public static final class ThemeListRequest extends Request<ThemeListResult> {
        private final GetThemeListReq request;
        public ThemeListRequest(Context context, String appId, GetThemeListReq request) {
            super(context, appId, "getThemeList");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public ThemeListResult parseResponse(WupPacket packet) {
            // Builds the result the same way: 0 goes with the code lookup and a new
            // GetThemeListRsp goes with "rsp".
            return new ThemeListResult(
        packet.get("", 0),
        packet.get("rsp", new GetThemeListRsp())
      );
        }
    }

    public static final class ThemeListByStockRequest extends Request<ThemeListByStockResult> {
        private final GetThemeListByStockReq request;
        public ThemeListByStockRequest(Context context, String appId, GetThemeListByStockReq request) {
            super(context, appId, "getThemeListByStock");
            this.request = request;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", this.request);
        }

        @Override
        public ThemeListByStockResult parseResponse(WupPacket packet) {
            // This is the one result in the file that keeps the int read alongside the response.
            return new ThemeListByStockResult(
        packet.get("", 0),
        packet.get("rsp", new GetThemeListByStockRsp())
      );
        }
    }

}
