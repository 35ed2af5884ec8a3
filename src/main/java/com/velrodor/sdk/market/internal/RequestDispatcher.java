/*
 * Fans each market request out to a set of handlers and folds their replies back into one callback
 * to the caller. Handlers are built from server address configs: level2Type 0 goes into
 * `handlers`, all others into `pushHandlers`, each with a parallel key list, plus a handler at key
 * -1 when SHY is supported. A local address-update broadcast rebuilds them. Submit, enqueue and
 * user-change calls are posted to the main looper. `dispatchRequest` records a `PendingRequest`
 * and its sub-requests. `responseCallback` removes each sub-request as it answers, merges batch
 * results until the last one arrives, then calls the caller and drops the entry unless it is a
 * single push.
 */
package com.velrodor.sdk.market.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.log.AppLog;
import com.velrodor.app.info.ActivityUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.address.AddressCache;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.market.model.TrendIndicator;
import com.velrodor.sdk.market.internal.handler.BaseMarketHandler;
import com.velrodor.sdk.market.internal.handler.QuoteRequestHandler;
import com.velrodor.sdk.market.internal.handler.UPMarketSHYHandler;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.convert.Sorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class RequestDispatcher {
    private final Context context;
    private final Handler mainHandler;
    /**
     * level2Type为0的行情Handler
     */
    private final SparseArray<BaseMarketHandler> handlers = new SparseArray<>();
    /**
     * 其余行情Handler（含SHY Handler）
     */
    private final SparseArray<BaseMarketHandler> pushHandlers = new SparseArray<>();
    /**
     * handlers的Key列表
     */
    private final List<Integer> handlerKeys = new ArrayList<>();
    /**
     * pushHandlers的Key列表
     */
    private final List<Integer> pushHandlerKeys = new ArrayList<>();
    /**
     * 异步请求列表
     */
    private final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    /**
     * One callback is shared by all handlers. The parent lookup uses the sub-request's
     * `requestId`, so it only succeeds when the handler gave the sub-request the parent's id.
     */
    private final DataCallback responseCallback = new DataCallback() {

        @Override
        public void onResult(ResponseBundle response) {
            if (null == response.client) {
                return;
            }
            final PendingRequest parentRequest = pendingRequests.get(response.client.requestId);
            final MarketRequest subRequest = response.client;
            subRequest.inFlight = false;
            // If the entry exists but has no callback, it is discarded, so later sub-responses for
            // it find nothing and are only logged.
            if (parentRequest == null || parentRequest.request == null || parentRequest.request.callback == null) {
                String msg = "onResponse origRequest or callback is null";
                if (parentRequest != null && parentRequest.request != null) {
                    // 不需要回调结果了，请求销毁
                    parentRequest.subRequests.clear();
                    pendingRequests.remove(parentRequest.request.requestId);
                    msg += ", reqId:" + parentRequest.request.requestId;
                }
                SdkLog.log(context, "UPMReqDis", msg);
                return;
            }
            // Sub-requests are keyed by `state`, so two sub-requests with the same state would
            // share one slot.
            parentRequest.subRequests.remove(subRequest.state);
            final MarketRequest origRequest = parentRequest.request;
            // Merging happens only for batch types with more than one label and while the original
            // is still marked in flight; other responses go straight to the caller.
            if (isBatchRequest(origRequest) && origRequest.inFlight) {
                // 聚合请求
                cacheResponse(origRequest.reqType, parentRequest, response);
                // The caller is not notified until every sub-request has answered.
                if (parentRequest.subRequests.size() != 0) {
                    SdkLog.log(context, "UPMReqDis",
                            "onResponse cached, subRequests:" + parentRequest.subRequests.size() + ", dataList:" + parentRequest.dataList.size());
                    return;
                }
                // 最后一条返回
                SdkLog.log(context, "UPMReqDis", "all subRequest returned:" + origRequest.requestId + "," + (origRequest.packet == null ? "" : origRequest.packet.getClass().getSimpleName()));
                // The merged list follows the original id order, and codes with no cached quote
                // are skipped. With ids [1,2] and labels ["A"], the keys looked up are (1,"A") and
                // (2,"").
                List<QuoteBase> resultList = new ArrayList<>();
                List<Integer> ids = origRequest.params.getIds();
                List<String> labels = origRequest.params.getLabels();
                for (int i = 0; i < ids.size(); i++) {
                    int id = ids.get(i);
                    String label = labels.size() > i ? labels.get(i) : "";
                    QuoteBase quote = parentRequest.dataList.get(UPMarketDataCache.getCodeKey(id, label));
                    if (quote != null) {
                        resultList.add(quote);
                    }
                }
                // The last sub-response object is reused as the carrier for the merged list.
                deliverResponse(origRequest.reqType, response, resultList, origRequest.params);
                response.setHasMore(parentRequest.resultFlags);
                // 两类数据都收到时，标识为partial
                if (parentRequest.hasNormalData && parentRequest.hasPushData) {
                    response.setHasPartial(true);
                    response.setRequestKind(0b000);
                    parentRequest.hasNormalData = false;
                    parentRequest.hasPushData = false;
                }
            }
            // The caller sees its own request as `client`, not the handler's sub-request.
            response.client = origRequest;
            origRequest.callback.onResult(response);
            // Single-push entries stay so later pushes still reach the callback. For other
            // requests, the first delivery removes the entry, and any later sub-response only
            // reaches the logging branch.
            if (!origRequest.isSinglePush()) {
                parentRequest.subRequests.clear();
                pendingRequests.remove(origRequest.requestId);
            }
        }
    };
    /**
     * These hold the last user identity seen, so plain handlers are only told about real user
     * changes.
     */
    private String lastAccount;
    private String lastSessionKey;
    private int lastLoginType;

    RequestDispatcher(Context context) {
        this.context = ActivityUtils.getAppContext(context);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The tables are empty here, so the reset step does nothing and only creation runs.
        refreshHandlers(true);
        registerAddressReceiver();
    }

    /**
     * 注册地址更新广播，地址更新后，重置handler管理
     */
    private void registerAddressReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing intent or extra counts as reconnect, which rebuilds every handler
                // except the key -1 one.
                boolean reconnect = intent != null ? intent.getBooleanExtra("reconnect", true) : true;
                refreshHandlers(reconnect);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_ADDRESS_UPDATE");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void release() {
        for (int i = 0; i < handlers.size(); i++) {
            handlers.valueAt(i).start();
        }
        for (int i = 0; i < pushHandlers.size(); i++) {
            pushHandlers.valueAt(i).start();
        }
    }

    /**
     * The request is created on the main thread, so an `IllegalArgumentException` from
     * `RequestFactory` for an unknown type is thrown there, not in the caller.
     */
    void submitRequest(final int reqType, final StockSubscription subscription, final DataCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MarketRequest request = RequestFactory.createRequest(context, reqType, subscription, callback);
                dispatchRequest(request);
            }
        });
    }

    void enqueueRequest(final MarketRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchRequest(request);
            }
        });
    }

    void onUserChanged(final String guid, final String xua, final String account, final String sessionKey, final int loginType, final int res) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SdkLog.log(context, "UPMReqDis", (TextUtils.isEmpty(account) ? "userLogout:" : "userLogin:") + loginType + ", res:" + res);
                // 通知pushHandlers用户状态变化
                for (int i = 0; i < pushHandlerKeys.size(); i++) {
                    BaseMarketHandler handler = pushHandlers.get(pushHandlerKeys.get(i));
                    handler.onStatusChanged(guid, xua, account, sessionKey, loginType, res);
                }
                // 判断是否是同一用户，如果不是，还需通知handlers
                boolean needReport = lastLoginType != loginType
                        || !TextUtils.equals(lastAccount, account)
                        || !TextUtils.equals(lastSessionKey, sessionKey);
                if (needReport) {
                    for (int i = 0; i < handlerKeys.size(); i++) {
                        BaseMarketHandler handler = handlers.get(handlerKeys.get(i));
                        handler.onStatusChanged(guid, xua, account, sessionKey, loginType, res);
                    }
                }
                // The new identity is recorded only after notifying, so comparisons always use the
                // previous call.
                lastLoginType = loginType;
                lastAccount = account;
                lastSessionKey = sessionKey;
            }
        });
    }

    /**
     * 收集各Handler缓存的地址信息
     *
     * @param requestType 数据类型
     * @return 缓存的地址信息列表
     */
    List<ServerAddress> collectCachedData(int requestType) {
        List<ServerAddress> dataList = new ArrayList<>();
        for (int i = 0; i < pushHandlerKeys.size(); i++) {
            BaseMarketHandler handler = pushHandlers.get(pushHandlerKeys.get(i));
            if (handler instanceof QuoteRequestHandler) {
                QuoteRequestHandler quoteHandler = (QuoteRequestHandler) handler;
                if (quoteHandler.isL2Enabled() && quoteHandler.loadDataCache(requestType) != null) {
                    dataList.add(quoteHandler.loadDataCache(requestType));
                }
            }
        }
        for (int i = 0; i < handlerKeys.size(); i++) {
            QuoteRequestHandler handler = (QuoteRequestHandler) handlers.get(handlerKeys.get(i));
            if (handler.loadDataCache(requestType) != null) {
                dataList.add(handler.loadDataCache(requestType));
            }
        }
        return dataList;
    }

    /**
     * 启动/重置行情Handler
     *
     * @param reconnect 是否重置已有的Handler
     */
    private void refreshHandlers(boolean reconnect) {
        if (reconnect) {
            resetHandlers(handlers, handlerKeys);
            resetHandlers(pushHandlers, pushHandlerKeys);
        }
        // The SHY handler is created at most once and survives resets.
        if (MarketConfig.isShySupported()) {
            if (pushHandlers.get(-1) == null) {
                pushHandlers.append(-1, new UPMarketSHYHandler(context));
                pushHandlerKeys.add(-1);
            }
        }
        List<ServerAddress> handlerConfigs = loadHandlerConfigs();
        if (handlerConfigs.size() > 0) {
            for (ServerAddress config : handlerConfigs) {
                if (config.level2Type == 0) {
                    if (handlers.get(config.state) == null) {
                        handlers.append(config.state, new QuoteRequestHandler(context, config));
                        handlerKeys.add(config.state);
                    }
                } else {
                    if (pushHandlers.get(config.state) == null) {
                        pushHandlers.append(config.state, new QuoteRequestHandler(context, config));
                        pushHandlerKeys.add(config.state);
                    }
                }
            }
        }
    }

    /**
     * 重置行情Handler，保留Key为-1的Handler
     *
     * @param handlers 需要重置的Handler列表
     * @param keys     需要重置Handler的Key列表
     */
    private void resetHandlers(SparseArray<BaseMarketHandler> handlers, List<Integer> keys) {
        // The key -1 handler is set aside so it can be put back after the clear. Quote handlers
        // are flushed before they are dropped.
        BaseMarketHandler shyHandler = handlers.get(-1);
        for (int i = 0; i < handlers.size(); i++) {
            BaseMarketHandler handler = handlers.valueAt(i);
            if (handler instanceof QuoteRequestHandler) {
                ((QuoteRequestHandler) handler).postFlush();
            }
        }
        handlers.clear();
        keys.clear();
        if (shyHandler != null) {
            handlers.append(-1, shyHandler);
            // After a reset, -1 is the first key in the list.
            keys.add(-1);
        }
    }

    /**
     * 缓存响应结果，多个response，最后全部填充一个响应返回
     *
     * @param reqType  请求类型
     * @param request  请求
     * @param response 响应包装类
     */
    private void cacheResponse(int reqType, PendingRequest request, ResponseBundle response) {
        List<? extends QuoteBase> list = null;
        switch (reqType) {
            case 6:
            case 26:
                list = response.getHeaders();
                break;
            case 14:
                list = response.getRankItems();
                break;
            case 46:
                list = response.getNoticeList();
                break;
            default:
                break;
        }
        if (list != null) {
            for (QuoteBase base : list) {
                // The key comes from `getCodeKey(mode, label)`. A later quote with the same key
                // replaces the earlier one, because `SparseArray.append` falls back to `put` on an
                // existing key.
                request.dataList.append(UPMarketDataCache.getCodeKey(base.mode, base.label), base);
            }
        }
        if (response.isFirstPage()) {
            request.hasPushData = true;
        } else {
            request.hasNormalData = true;
        }
        // Has-more is OR-ed across sub-responses, so one true makes the merged result true.
        request.resultFlags |= response.isHasMore();
    }

    /**
     * 分发异步请求结果
     *
     * @param reqType  请求类型
     * @param response 响应
     * @param list     请求结果
     * @param wn       请求参数
     */
    private void deliverResponse(int reqType, ResponseBundle response, List<? extends QuoteBase> list, StockSubscription wn) {
        switch (reqType) {
            case 6:
            case 26:
                response.setHeaders((List) list);
                break;
            case 14:
                // Rank lists are re-sorted with `Sorter.sortTrend` only when the subscription sets
                // a nonzero limit.
                if (wn.getLimit() != 0) {
                    list = Sorter.sortTrend((List<TrendIndicator>) list, wn);
                }
                response.setRankList((List) list);
                break;
            case 46:
                response.setNoticeList((List) list);
                break;
            default:
                break;
        }
    }


    private void dispatchRequest(MarketRequest request) {
        if (request.params != null) {
            // Pair keys are built from the request's own ids and labels before fan-out.
            request.params.addPairKeys(request.params.getIds(), request.params.getLabels());
        }
        // `responseCallback` merges batch results only while this flag is true.
        request.inFlight = true;
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.request = request;
        // The entry is registered before any handler is called.
        pendingRequests.put(request.requestId, pendingRequest);
        // 分发请求
        int count = pushHandlerKeys.size() + handlerKeys.size();
        // Step -1 tries the handler at key -1 first. Indices below `pushHandlerKeys.size()` then
        // map to `pushHandlers` and the rest to `handlers`. With 2 push keys and 3 plain keys, i=3
        // maps to `handlerKeys.get(1)`.
        for (int i = -1; i < count; i++) {
            BaseMarketHandler handler;
            if (i == -1) {
                handler = pushHandlers.get(-1);
            } else {
                SparseArray<BaseMarketHandler> handlers = i < pushHandlerKeys.size() ? pushHandlers : this.handlers;
                int key = i < pushHandlerKeys.size() ? pushHandlerKeys.get(i) : handlerKeys.get(i - pushHandlerKeys.size());
                handler = handlers.get(key);
                // 跳过类型为-1的Handler
                if (handler.getType() == -1) {
                    continue;
                }
            }
            if (handler != null) {
                MarketRequest subRequest = handler.buildRequest(request, responseCallback);
                // A nonzero result means the sub-request is awaited; 2 also stops the remaining
                // handlers from being tried.
                int ret = handler.sendRequest(subRequest, request);
                if (ret != 0) {
                    pendingRequest.subRequests.put(subRequest.state, subRequest);
                }
                if (ret == 2) {
                    break;
                }
            }
        }
        // 不支持的请求
        if (pendingRequest.subRequests.size() == 0) {
            AppLog.warn(context, "[UPMarketSDK]", "Unsupported request, reqType=" + request.reqType);
            if (request.callback != null) {
                request.callback.onResult(new ResponseBundle(request, -5));
            }
            pendingRequests.remove(pendingRequest.request.requestId);
        }

    }

    /**
     * Type 6 with labels ["A","B"] is a batch; with one label it is not, and its response passes
     * straight through.
     */
    private boolean isBatchRequest(MarketRequest request) {
        int reqType = request.reqType;
        if (reqType != 6 && reqType != 26
                && reqType != 14 && reqType != 46) {
            return false;
        }
        if (request.params.getLabels().size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * 加载行情地址列表
     *
     * @return 行情地址列表
     */
    private List<ServerAddress> loadHandlerConfigs() {
        ArrayList<ServerAddress> stocks = new ArrayList<>(UPMarketDataCache.getStockList(context));
        // 设置服务器优先
        if (stocks.size() > 0) {
            // `Collections.sort` is stable, so settings addresses move to the front and both
            // groups keep their original order.
            Collections.sort(stocks, new Comparator<ServerAddress>() {
                @Override
                public int compare(ServerAddress lhs, ServerAddress rhs) {
                    boolean left = AddressCache.isSettingAddress(context, lhs);
                    boolean right = AddressCache.isSettingAddress(context, rhs);
                    if (left == right) {
                        return 0;
                    } else {
                        return left ? -1 : 1;
                    }
                }
            });
        }
        return stocks;
    }

    /**
     * Holds one in-flight request's sub-requests and the merged batch state.
     */
    private static class PendingRequest {
        MarketRequest request = null;
        SparseArray<MarketRequest> subRequests = new SparseArray<MarketRequest>(); // in-flight requests. key: state
        /**
         * Merged quotes are keyed by code, so repeated codes across sub-responses collapse to one
         * entry.
         */
        SparseArray<QuoteBase> dataList = new SparseArray<QuoteBase>();
        /**
         * `hasPushData` is set by first-page responses and `hasNormalData` by all others.
         */
        boolean hasPushData = false;
        boolean hasNormalData = false;
        boolean resultFlags = false;
    }
}
