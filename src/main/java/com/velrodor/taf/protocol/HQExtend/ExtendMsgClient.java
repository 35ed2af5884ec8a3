/*
 * Builds WUP requests for three message calls of the market-extension service, all bound to the
 * application context and key that the client holds. A caller gets a request object from one of
 * the factory methods. Its fillRequest puts the request struct into the packet under "stReq". Its
 * parseResponse turns a reply packet into an immutable result that pairs an integer return code
 * with the decoded "stRsp" struct. The client keeps no other state, so one instance can hand out
 * any number of requests.
 */
package com.velrodor.taf.protocol.HQExtend;

import android.content.Context;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.wup.WupPacket;

/**
 * 行情扩展接口-消息接口的客户端
 */
public final class ExtendMsgClient {

    private final Context appContext;
    private final String appKey;

    public ExtendMsgClient(Context context, String appKey) {
        // The client keeps the application context rather than the one passed in, so a long-lived
        // client does not keep an Activity alive.
        this.appContext = context.getApplicationContext();
        this.appKey = appKey;
    }

    public StockSortMsgRequest createStockSortMsgRequest(HGetStockSortMsgReq req) {
        // The key becomes the servant argument of Request. The req object is stored by reference,
        // so edits made to it before fillRequest runs are what go into the packet.
        return new StockSortMsgRequest(appContext, appKey, req);
    }

    public UserMsgRequest createUserMsgRequest(HGetUserMsgReq req) {
        return new UserMsgRequest(appContext, appKey, req);
    }

    public UserStockMsgRequest createUserStockMsgRequest(HGetUserStockMsgReq req) {
        return new UserStockMsgRequest(appContext, appKey, req);
    }

    public static final class StockSortMsgRequest extends Request<StockSortMsgResult> {
        private final HGetStockSortMsgReq req;

        public StockSortMsgRequest(Context context, String servant, HGetStockSortMsgReq req) {
            // The third argument is handed to Request as the remote function name, exactly as
            // written.
            super(context, servant, "getStockSortMsg");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", req);
        }

        @Override
        public StockSortMsgResult parseResponse(WupPacket packet) {
            // The return code is read as an int with 0 as the fallback. A fresh empty response
            // object is passed as the default for "stRsp", which also tells the reader which type
            // to decode into.
            return new StockSortMsgResult(packet.getInt("", 0), packet.get("stRsp", new HGetStockSortMsgRsp()));
        }
    }

    public static final class StockSortMsgResult {
        public final int code;
        public final HGetStockSortMsgRsp rsp;

        public StockSortMsgResult(int code, HGetStockSortMsgRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class UserMsgRequest extends Request<UserMsgResult> {
        private final HGetUserMsgReq req;

        public UserMsgRequest(Context context, String servant, HGetUserMsgReq req) {
            super(context, servant, "getUserMsg");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", req);
        }

        @Override
        public UserMsgResult parseResponse(WupPacket packet) {
            return new UserMsgResult(packet.getInt("", 0), packet.get("stRsp", new HGetUserMsgRsp()));
        }
    }

    public static final class UserMsgResult {
        public final int code;
        public final HGetUserMsgRsp rsp;

        public UserMsgResult(int code, HGetUserMsgRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }

    public static final class UserStockMsgRequest extends Request<UserStockMsgResult> {
        private final HGetUserStockMsgReq req;

        public UserStockMsgRequest(Context context, String servant, HGetUserStockMsgReq req) {
            super(context, servant, "getUserStockMsg");
            this.req = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("stReq", req);
        }

        @Override
        public UserStockMsgResult parseResponse(WupPacket packet) {
            return new UserStockMsgResult(packet.getInt("", 0), packet.get("stRsp", new HGetUserMsgRsp()));
        }
    }

    public static final class UserStockMsgResult {
        public final int code;
        public final HGetUserMsgRsp rsp;

        public UserStockMsgResult(int code, HGetUserMsgRsp rsp) {
            this.code = code;
            this.rsp = rsp;
        }
    }
}
