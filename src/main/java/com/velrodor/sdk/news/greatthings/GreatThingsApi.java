/*
 * Fetches one page of stock-grouped messages from the getUserGroupMsgEx call of the "newsNotify"
 * servant and flattens it into a GreatThingsResult. loadGreatThings builds the request and runs it
 * asynchronously. The reply is converted by toResult on the thread that delivers onComplete, then
 * handed to the main looper. A failed call yields null, while a reply with a non-zero iCode still
 * yields a result carrying that code.
 */
package com.velrodor.sdk.news.greatthings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Callback;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.SA.GetUserMsgExReq;
import com.velrodor.taf.protocol.SA.GetUsrGroupMsgRsp;
import com.velrodor.taf.protocol.SA.GroupStockInfo;
import com.velrodor.taf.protocol.SA.MsgInfo;
import com.velrodor.taf.wup.WupPacket;

import java.util.ArrayList;

/**
 * 自选股大事提醒(按股票分组的消息), 来自"newsNotify"服务
 */
public final class GreatThingsApi {

    public interface GreatThingsCallback {
        /** 主线程回调; 请求失败时result为null */
        void onResult(GreatThingsResult result);
    }

    /**
     * @param token 用户标识
     * @param limit 条数
     * @param msgId 上一页最后一条的id, -1为最新
     */
    public static void loadGreatThings(Context context, String token, int limit, long msgId, final GreatThingsCallback callback) {
        // The GUID and channel come from TafConfig for this context. msgId is the paging cursor
        // and limit the page size, and both are passed through unchanged.
        GetUserMsgExReq req = new GetUserMsgExReq(token, TafConfig.getGuidString(context), TafConfig.getChannel(context),
                msgId, limit, (byte) 0, false, null, true, null, true, 0L, 0L);
        new GroupMsgRequest(context, req).execute(new Callback<GetUsrGroupMsgRsp>() {
            @Override
            public void onComplete(Request<GetUsrGroupMsgRsp> request, Response<GetUsrGroupMsgRsp> response) {
                // Null stands both for a failed call and for a successful response without data.
                // The conversion happens here, before posting.
                final GreatThingsResult result = response.isSuccess() && response.data != null ? toResult(response.data) : null;
                // A new main-looper Handler is made per reply, so the callback always runs on the
                // main thread whichever thread the network layer answers on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Flattens the groups into one list in reply order, each message becoming an item that carries
     * its group's stock. For example, groups of 2 and 1 messages give 3 items, and the first two
     * share the first group's market, code and name. Null arrays count as empty, so an empty reply
     * gives an empty, non-null list.
     */
    static GreatThingsResult toResult(GetUsrGroupMsgRsp rsp) {
        GreatThingsResult result = new GreatThingsResult();
        result.code = rsp.iCode;
        result.items = new ArrayList<>();
        for (GroupStockInfo group : rsp.vMsgs != null ? rsp.vMsgs : new GroupStockInfo[0]) {
            for (MsgInfo info : group.vMsgs != null ? group.vMsgs : new MsgInfo[0]) {
                GreatThingsItem item = new GreatThingsItem();
                item.msg = new GreatThingsItem.Msg();
                item.msg.msgId = info.lMsgId;
                item.msg.time = info.iTime;
                item.msg.title = info.sMTitle;
                // A group without stock info still yields its items, with stockInfo left null.
                // Each item otherwise gets its own StockInfo2 object, so setting one item's quote
                // fields leaves the others untouched.
                if (group.stGPInfo != null) {
                    item.stockInfo = new StockInfo2();
                    item.stockInfo.market = group.stGPInfo.iMarket;
                    item.stockInfo.code = group.stGPInfo.sGPCode;
                    item.stockInfo.name = group.stGPInfo.sGPName;
                }
                result.items.add(item);
            }
        }
        return result;
    }

    private static final class GroupMsgRequest extends Request<GetUsrGroupMsgRsp> {
        private final GetUserMsgExReq mReq;

        GroupMsgRequest(Context context, GetUserMsgExReq req) {
            super(context, "newsNotify", "getUserGroupMsgEx");
            mReq = req;
        }

        @Override
        public void fillRequest(WupPacket packet) {
            packet.put("req", mReq);
        }

        @Override
        public GetUsrGroupMsgRsp parseResponse(WupPacket packet) {
            return packet.get("rsp", new GetUsrGroupMsgRsp());
        }
    }
}
