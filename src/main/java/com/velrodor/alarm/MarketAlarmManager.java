/*
 * Static entry points hand each alarm operation to a lazily created singleton, AlarmApi. It builds
 * a request for one of two remote clients, runs it, turns the response into an AlarmResult and
 * posts that result to the caller's AlarmCallback on the main looper. Adding, deleting and
 * querying subscriptions go through UserSubService, and message queries go through
 * ExtendMsgClient. Both clients and the client info sent with each request are built once from the
 * first Context passed in. A result whose status is still -1 means no usable response was read,
 * for example when queryAlarm or deleteAlarm gets a null subscription or an empty uid.
 */
package com.velrodor.alarm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Request;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.rpc.SimpleCallback;
import com.velrodor.taf.protocol.HQExtend.ExtendMsgClient;
import com.velrodor.taf.protocol.HQExtend.HGetStockSortMsgReq;
import com.velrodor.taf.protocol.HQExtend.HGetUserMsgReq;
import com.velrodor.taf.protocol.HQExtend.HGetUserStockMsgReq;
import com.velrodor.taf.protocol.HQExtend.HStock;
import com.velrodor.taf.protocol.HQExtend.HStockSortMsg;
import com.velrodor.taf.protocol.HQExtend.HUserMsg;
import com.velrodor.taf.protocol.HQSys.HBatchDelSubReq;
import com.velrodor.taf.protocol.HQSys.HClientInfo;
import com.velrodor.taf.protocol.HQSys.HGetUserStockSubReq;
import com.velrodor.taf.protocol.HQSys.HGetUserStockSubRsp;
import com.velrodor.taf.protocol.HQSys.HGetUserSubReq;
import com.velrodor.taf.protocol.HQSys.HStockInfo;
import com.velrodor.taf.protocol.HQSys.HSubAlarmExReq;
import com.velrodor.taf.protocol.HQSys.HSubInfoEx;
import com.velrodor.taf.protocol.HQSys.UserSubService;
import com.velrodor.alarm.model.AlarmMessage;
import com.velrodor.alarm.model.AlarmRule;

import java.util.ArrayList;
import java.util.List;

public class MarketAlarmManager {

    /**
     * Each wrapper only forwards its arguments, so the Context matters only on the very first
     * call, when it builds the shared AlarmApi.
     */
    public static void deleteAlarm(Context context, AlarmSubscription sub, AlarmCallback callback) {
        AlarmApi.getInstance(context).deleteAlarm(sub, callback);
    }

    public static void queryAlarm(Context context, AlarmSubscription sub, AlarmCallback callback) {
        AlarmApi.getInstance(context).queryAlarm(sub, callback);
    }

    public static void addAlarm(Context context, AlarmSubscription sub, AlarmCallback callback) {
        AlarmApi.getInstance(context).addAlarm(sub, callback);
    }

    /**
     * order picks between one flat, time-ordered list and lists grouped per stock. timestamp is in
     * milliseconds and reaches the server in seconds.
     */
    public static void queryMessages(Context context, String sToken, UPAlarmOrder order, long timestamp, AlarmCallback callback) {
        AlarmApi.getInstance(context).queryMessages(sToken, order, timestamp, callback);
    }

    public static void queryStockMessages(Context context, String sToken, int market, String code, long timestamp, AlarmCallback callback) {
        AlarmApi.getInstance(context).queryStockMessages(sToken, market, code, timestamp, callback);
    }

    /**
     * Serves all the static entry points. Its handler, clients and client info are assigned only
     * in the constructor, so every later call reuses them whatever Context it passes.
     */
    private static class AlarmApi {

        private Handler handler;
        private UserSubService sysService;
        private ExtendMsgClient extendService;

        private HClientInfo clientInfo;
        private com.velrodor.taf.protocol.HQExtend.HClientInfo extendClientInfo;

        private static AlarmApi instance;

        private AlarmApi(Context context) {
            sysService = new UserSubService(context, "hq_pricealarm");
            extendService = new ExtendMsgClient(context, "hq_pushcache");
            // Bound to the main looper so that dispatchResult delivers callbacks on the UI thread,
            // whichever thread finished the request.
            handler = new Handler(Looper.getMainLooper());

            String sGuid = TafConfig.getGuidString(context);
            String sChannel = TafConfig.getChannel(context);
            clientInfo = new HClientInfo(sGuid, sChannel);
            // The extend protocol has its own HClientInfo type, so the same GUID and channel are
            // wrapped a second time for the message requests.
            extendClientInfo = new com.velrodor.taf.protocol.HQExtend.HClientInfo(sGuid, sChannel);
        }

        /**
         * Double-checked creation: the lock is taken only while instance is still null, and only
         * the first caller's Context is used to build the instance.
         */
        static AlarmApi getInstance(Context context) {
            if (instance == null) {
                synchronized (AlarmApi.class) {
                    if (instance == null) {
                        instance = new AlarmApi(context);
                    }
                }
            }
            return instance;
        }

        private void queryAlarm(AlarmSubscription sub, AlarmCallback callback) {
            // A null subscription or empty uid returns early with a default result of status -1,
            // and no request is made.
            if (sub == null || TextUtils.isEmpty(sub.uid)) {
                dispatchResult(callback, new AlarmResult());
                return;
            }
            // With no stocks, all of the user's subscriptions are fetched. Otherwise only the
            // first stock is queried and any later stocks are ignored.
            if (sub.getCount() == 0) {
                querySubscriptions(sub.uid, callback);
            } else {
                queryStockSubscription(sub.uid, sub.getMarket(), sub.getCode(), callback);
            }
        }

        /**
         * No guard runs here, so a null sub throws NullPointerException when its uid is read. Only
         * the first stock is sent, and with no stocks the market is 0 and the code is null.
         */
        private void addAlarm(AlarmSubscription sub, AlarmCallback callback) {
            HSubAlarmExReq req = new HSubAlarmExReq();
            req.stClient = clientInfo;
            req.sUid = sub.uid;
            req.shtMarket = (short) sub.getMarket();
            req.sCode = sub.getCode();
            req.mParam = sub.values;
            req.eExpire = sub.market;
            sysService.newSubAlarmExRequest(req).execute(new SimpleCallback<UserSubService.SubAlarmResult>() {
                @Override
                public void onCompleteOnMainThread(Request<UserSubService.SubAlarmResult> request, Response<UserSubService.SubAlarmResult> response) {
                    AlarmResult result = new AlarmResult();
                    // status stays -1 when the call fails or returns no data. Otherwise the
                    // server's return code is copied unchanged.
                    if (response != null && response.isSuccess() && response.data != null) {
                        result.status = response.data.returnCode;
                    }
                    dispatchResult(callback, result);
                }
            });
        }

        /**
         * Every stock in the subscription goes into one batch request. With a uid but no stocks,
         * an empty array is still sent.
         */
        private void deleteAlarm(AlarmSubscription sub, AlarmCallback callback) {
            if (sub == null || TextUtils.isEmpty(sub.uid)) {
                dispatchResult(callback, new AlarmResult());
                return;
            }
            HBatchDelSubReq req = new HBatchDelSubReq();
            req.stClient = clientInfo;
            req.sUid = sub.uid;
            req.vStocks = new HStockInfo[sub.getCount()];
            for (int i = 0; i < sub.getCount(); i++) {
                // Market is narrowed to short, so values outside -32768 to 32767 wrap: 40000
                // becomes 40000 - 65536 = -25536.
                req.vStocks[i] = new HStockInfo((short) sub.getMarketAt(i), sub.getCodeAt(i));
            }
            sysService.newBatchDelSubRequest(req).execute(new SimpleCallback<UserSubService.BatchDelSubResult>() {
                @Override
                public void onCompleteOnMainThread(Request<UserSubService.BatchDelSubResult> request, Response<UserSubService.BatchDelSubResult> response) {
                    AlarmResult result = new AlarmResult();
                    if (response != null && response.isSuccess() && response.data != null) {
                        // As in addAlarm, the result carries only the return code and no lists.
                        result.status = response.data.returnCode;
                    }
                    dispatchResult(callback, result);
                }
            });
        }

        /**
         * Builds one AlarmRule per returned entry and fills in stock name, market and code from
         * that entry. Entries that lack either a stock or a value map are skipped.
         */
        private void querySubscriptions(String sToken, AlarmCallback callback) {
            HGetUserSubReq req = new HGetUserSubReq(clientInfo, sToken);
            sysService.newUserSubRequest(req).execute(new SimpleCallback<UserSubService.UserSubResult>() {
                @Override
                public void onCompleteOnMainThread(Request<UserSubService.UserSubResult> request, Response<UserSubService.UserSubResult> response) {
                    AlarmResult result = new AlarmResult();
                    if (response != null && response.isSuccess() && response.data != null) {
                        result.status = response.data.returnCode;
                        if (result.status == 0 && response.data.response != null) {
                            HSubInfoEx[] data = response.data.response.vData;
                            // When vData is null or empty, stocks stays null rather than an empty
                            // list, so getFirstStock gives null. A non-empty array whose entries
                            // are all skipped instead gives an empty list.
                            if (data != null && data.length > 0) {
                                List<AlarmRule> stockRuleList = new ArrayList<>(data.length);
                                for (HSubInfoEx info : data) {
                                    if (info.stStock != null && info.mValue != null) {
                                        AlarmRule rule = new AlarmRule(info.mValue);
                                        rule.stockName = info.sStockname;
                                        rule.market = info.stStock.shtMarket;
                                        rule.stockCode = info.stStock.sCode;
                                        stockRuleList.add(rule);
                                    }
                                }
                                result.setStocks(stockRuleList);
                            }
                        }
                    }
                    dispatchResult(callback, result);
                }
            });
        }

        /**
         * Returns exactly one rule when status is 0 and a response body exists. That rule is built
         * from the value map only, and its stock name, market and code are not set here.
         */
        private void queryStockSubscription(String sToken, int market, String code, AlarmCallback callback) {
            HGetUserStockSubReq req = new HGetUserStockSubReq();
            req.stClient = clientInfo;
            req.sUid = sToken;
            req.stStock = new HStockInfo((short) market, code);
            sysService.newUserStockSubRequest(req).execute(new SimpleCallback<UserSubService.UserStockSubResult>() {
                @Override
                public void onCompleteOnMainThread(Request<UserSubService.UserStockSubResult> request, Response<UserSubService.UserStockSubResult> response) {
                    AlarmResult result = new AlarmResult();
                    if (response != null && response.isSuccess() && response.data != null) {
                        result.status = response.data.returnCode;
                        HGetUserStockSubRsp rsp = response.data.response;
                        if (result.status == 0 && rsp != null) {
                            List<AlarmRule> stockRuleList = new ArrayList<>(1);
                            stockRuleList.add(new AlarmRule(rsp.mValue));
                            result.setStocks(stockRuleList);
                        }
                    }
                    dispatchResult(callback, result);
                }
            });
        }

        /**
         * Time order sends iNum 20 to the user message request and fills messages. Any other
         * order, null included, sends iNum 5 to the sorted request and fills sortedMessages
         * instead, so callers must read the list that matches the order they passed.
         */
        private void queryMessages(String sToken, UPAlarmOrder order, long timestamp, AlarmCallback callback) {
            if (order == UPAlarmOrder.UPAlarmOrderTime) {
                HGetUserMsgReq req = new HGetUserMsgReq();
                req.stClient = extendClientInfo;
                req.sUid = sToken;
                req.ePlatform = 2;
                // Milliseconds to seconds by integer division, which drops the remainder: 12345
                // becomes 12.
                req.iStart = timestamp / 1000;
                req.iNum = 20;
                extendService.createUserMsgRequest(req).execute(new SimpleCallback<ExtendMsgClient.UserMsgResult>() {
                    @Override
                    public void onCompleteOnMainThread(Request<ExtendMsgClient.UserMsgResult> request, Response<ExtendMsgClient.UserMsgResult> response) {
                        AlarmResult result = new AlarmResult();
                        if (response.isSuccess() && response.data != null) {
                            // status comes from data.code on this client, not returnCode. With no
                            // rsp or vMsg, messages stays null even when status is 0.
                            result.status = response.data.code;
                            if (response.data.rsp != null && response.data.rsp.vMsg != null) {
                                List<AlarmMessage> msgList = new ArrayList<>();
                                for (HUserMsg msg : response.data.rsp.vMsg) {
                                    AlarmMessage realMsg = new AlarmMessage();
                                    // Fields are mapped across: stock name goes into uid, stock
                                    // code into content, market into level, app title into code,
                                    // and message text into name. Readers of AlarmMessage find
                                    // these values under those field names.
                                    realMsg.uid = msg.stStock.sName;
                                    realMsg.content = msg.stStock.sCode;
                                    realMsg.level = msg.stStock.shtMarket;
                                    realMsg.code = msg.sAppTitle;
                                    realMsg.name = msg.sMsg;
                                    // lTime is in seconds and is scaled back to milliseconds, so
                                    // 12 becomes 12000. The 1000L literal makes the product long.
                                    realMsg.time = msg.lTime * 1000L;
                                    realMsg.extra = msg.sUrl;
                                    msgList.add(realMsg);
                                }
                                result.setMessages(msgList);
                            }
                        }
                        dispatchResult(callback, result);
                    }
                });
            } else {
                HGetStockSortMsgReq req = new HGetStockSortMsgReq();
                req.stClient = extendClientInfo;
                req.sUid = sToken;
                req.ePlatform = 2;
                req.iStart = timestamp / 1000;
                req.iNum = 5;
                extendService.createStockSortMsgRequest(req).execute(new SimpleCallback<ExtendMsgClient.StockSortMsgResult>() {
                    @Override
                    public void onCompleteOnMainThread(Request<ExtendMsgClient.StockSortMsgResult> request, Response<ExtendMsgClient.StockSortMsgResult> response) {
                        AlarmResult result = new AlarmResult();
                        if (response.isSuccess() && response.data != null) {
                            result.status = response.data.code;
                            if (response.data.rsp != null && response.data.rsp.vMsg != null) {
                                // Each HStockSortMsg becomes one inner list, in the order the
                                // server returned them.
                                List<List<AlarmMessage>> sortedMsgList = new ArrayList<>();
                                for (HStockSortMsg sortMsg : response.data.rsp.vMsg) {
                                    // Groups with a null vMsg are dropped, so sortedMessages can
                                    // hold fewer groups than the server sent. A group with an
                                    // empty array is kept as an empty list.
                                    if (sortMsg.vMsg != null) {
                                        List<AlarmMessage> realMsgList = new ArrayList<>();
                                        for (HUserMsg msg : sortMsg.vMsg) {
                                            AlarmMessage realMsg = new AlarmMessage();
                                            realMsg.uid = msg.stStock.sName;
                                            realMsg.content = msg.stStock.sCode;
                                            realMsg.level = msg.stStock.shtMarket;
                                            realMsg.code = msg.sAppTitle;
                                            realMsg.name = msg.sMsg;
                                            // Uses the same field mapping as the time-ordered
                                            // path, except that sUrl is not copied into extra
                                            // here.
                                            realMsg.time = msg.lTime * 1000L;
                                            realMsgList.add(realMsg);
                                        }
                                        sortedMsgList.add(realMsgList);
                                    }
                                }
                                result.setSortedMessages(sortedMsgList);
                            }
                        }
                        dispatchResult(callback, result);
                    }
                });
            }
        }

        /**
         * Uses the same request shape and message mapping as the time-ordered query, limited to
         * the one stock given by market and code. extra does carry sUrl here.
         */
        private void queryStockMessages(String sToken, int market, String code, long timestamp, AlarmCallback callback) {
            HGetUserStockMsgReq req = new HGetUserStockMsgReq();
            req.stClient = extendClientInfo;
            req.sUid = sToken;
            req.ePlatform = 2;
            req.iStart = timestamp / 1000;
            req.iNum = 20;
            HStock stock = new HStock();
            // Narrowed to short in the same way as in deleteAlarm, so large market values wrap.
            stock.shtMarket = (short) market;
            stock.sCode = code;
            req.stStock = stock;
            extendService.createUserStockMsgRequest(req).execute(new SimpleCallback<ExtendMsgClient.UserStockMsgResult>() {
                @Override
                public void onCompleteOnMainThread(Request<ExtendMsgClient.UserStockMsgResult> request, Response<ExtendMsgClient.UserStockMsgResult> response) {
                    AlarmResult result = new AlarmResult();
                    if (response.isSuccess() && response.data != null) {
                        result.status = response.data.code;
                        if (response.data.rsp != null && response.data.rsp.vMsg != null) {
                            List<AlarmMessage> msgList = new ArrayList<>();
                            for (HUserMsg msg : response.data.rsp.vMsg) {
                                AlarmMessage realMsg = new AlarmMessage();
                                realMsg.uid = msg.stStock.sName;
                                realMsg.content = msg.stStock.sCode;
                                realMsg.level = msg.stStock.shtMarket;
                                realMsg.code = msg.sAppTitle;
                                realMsg.name = msg.sMsg;
                                realMsg.time = msg.lTime * 1000L;
                                realMsg.extra = msg.sUrl;
                                msgList.add(realMsg);
                            }
                            result.setMessages(msgList);
                        }
                    }
                    dispatchResult(callback, result);
                }
            });
        }

        /**
         * A null callback drops the result. Posting instead of calling directly means onResult
         * never runs inside the caller's own stack, even for the early returns in queryAlarm and
         * deleteAlarm, and always runs on a later pass of the main loop.
         */
        private void dispatchResult(final AlarmCallback callback, final AlarmResult result) {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }
    }

    /**
     * Only UPAlarmOrderTime is compared against, so UPAlarmOrderStock and null both take the
     * grouped path.
     */
    public enum UPAlarmOrder {
        UPAlarmOrderTime, UPAlarmOrderStock
    }

    /**
     * Called on the main looper with a fresh AlarmResult, and only the lists filled in by the
     * operation that ran are non-null.
     */
    public interface AlarmCallback {
        void onResult(AlarmResult result);
    }
}
