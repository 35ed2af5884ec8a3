/*
 * Routes market-data requests for one server address through a NetworkClient, with level-2 login
 * run by an L2LoginHelper that calls back into this class. Entry points such as sendRequest, the
 * network callbacks and the LoginCallback methods do no I/O themselves; they post numbered
 * messages to workHandler, and handleMessage then does the sending, the result and error delivery,
 * and the socket start and stop on that handler's thread. Before sending, buildRequest and
 * filterPayload split each subscription against the allowed type sets, moving accepted ids out of
 * the caller's subscription into a new request. Login results are diverted to the helper instead
 * of MarketDataDispatcher.
 */
package com.velrodor.sdk.market.internal.handler;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrodor.market.address.AddressCache;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.MarketDataDispatcher;
import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.sdk.market.internal.RequestFactory;
import com.velrodor.sdk.market.internal.RequestListener;
import com.velrodor.sdk.market.internal.UPMarketDataCache;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.network.NetworkClient;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory;

import java.util.List;

/**
 * 请求发送器(行情)
 *
 */
public final class QuoteRequestHandler extends BaseMarketHandler implements RequestListener, L2LoginHelper.LoginCallback {
    private final NetworkClient quoteSender;
    private final L2LoginHelper l2Login;

    /**
     * 请求发送器(行情)
     *
     * @param context 上下文
     * @param state   Server类型
     */
    public QuoteRequestHandler(@Nullable Context context, @NonNull ServerAddress state) {
        // level1Ids and level2Ids fill the two type sets that filterPayload reads; if both lists
        // are empty, every id passes the type check.
        super(context, state.state, state.level2Type);
        quoteSender = new NetworkClient(appContext, this, looper, state.state, state.level2Type);
        l2Login = new L2LoginHelper(appContext, this, state.level2Type);

        allowedTypes.addAll(state.level1Ids);
        fieldTypes.addAll(state.level2Ids);
    }

    @Override
    public void start() {
    }

    private void flushSender() {
        quoteSender.stopSocket();
    }

    @Override
    public void postText(String token) {
        // Message 4 makes handleMessage start the socket with this token on the work thread.
        workHandler.obtainMessage(4, token).sendToTarget();
    }

    @Override
    public void postFlush() {
        // Message 5 stops the socket on the work thread.
        workHandler.obtainMessage(5).sendToTarget();
    }

    /**
     * Level 2 counts as enabled only for a nonzero subType that also has a cached token path.
     */
    public boolean isL2Enabled() {
        return subType != 0 && l2Login.hasToken();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Codes: 1 sends, 2 delivers a result, 3 delivers an error with its code in arg1, 4 starts
        // the socket, 5 stops it; any other code is still reported as handled.
        switch (msg.what) {
            case 1:
                sendRequest((MarketRequest) msg.obj);
                break;
            case 2:
                Object[] results = (Object[]) msg.obj;
                notifyResult((MarketRequest) results[0], (Response) results[1]);
                break;
            case 3:
                Object[] errors = (Object[]) msg.obj;
                notifyError((MarketRequest) errors[0], msg.arg1, (Throwable) errors[1]);
                break;
            case 4:
                sendText((String) msg.obj);
                break;
            case 5:
                flushSender();
                break;
        }
        return true;
    }

    private void sendRequest(MarketRequest request) {
        SdkLog.debug(appContext, "---sendRequest---", request);
        // An invalid request is reported as failure code -1 with no throwable and never reaches
        // the network.
        if (!RequestFactory.isValidRequest(request)) {
            MarketDataDispatcher.onFailure(appContext, request, -1, null);
            return;
        }
        quoteSender.send(request, request.isPushed());
    }

    @Override
    public void dispatch(MarketRequest request) {
        quoteSender.removeRequest(request);
    }

    @Override
    public void onReset() {
        // Only a nonzero subType logs in to level 2 after a reset; with subType 0 nothing is sent.
        if (subType != 0) {
            l2Login.requestL2Login();
        }
    }

    @Override
    public void onComplete(MarketRequest request, Response response) {
        Object data = response.data;
        // Login results are handled at once on the calling thread and never reach
        // MarketDataDispatcher; every other result is posted as message 2.
        if (data instanceof HQSysRequestFactory.UserLoginResult) {
            l2Login.handleLoginResponse((HQSysRequestFactory.UserLoginResult) data);
        } else {
            workHandler.obtainMessage(2, new Object[]{request, response}).sendToTarget();
        }
    }

    private void notifyResult(MarketRequest request, Response response) {
        if (request != null) {
            MarketDataDispatcher.dispatchResponse(appContext, request, response);
        }
    }

    private void notifyError(MarketRequest request, int errCode, Throwable errMsg) {
        if (request != null) {
            MarketDataDispatcher.onFailure(appContext, request, errCode, errMsg);
        }
    }

    private void sendText(String token) {
        quoteSender.startSocket(token);
    }

    /*使用一级行情订阅时，不允许发送二级行情请求*/
    private boolean isRequestAllowed(int reqType, StockSubscription selectedList) {
        /** 以下情况返回false
         * 当前请求为二级（大于等于1000的为二级请求编号）
         * （订阅了一级） && 有L2Token && 选择的股票为二级股票
         */

        if (reqType > 999) {
            return false;
        }
        // Worked cases: reqType 1000 is refused above; subType 1 with a token and a loaded
        // selection is refused; subType 0 is allowed; subType 2 without a token is refused by the
        // last line.
        if (subType == 1 && l2Login.hasToken() && selectedList.isLoaded()) {
            return false;
        }
        return subType == 0 || l2Login.hasToken();
    }

    @Override
    public void onError(MarketRequest request, int errCode, Throwable errMsg) {
        // A failed login request goes to the helper as a null result, which only logs; other
        // failures are posted as message 3.
        if (request.packet instanceof HQSysRequestFactory.UserLoginRequest) {
            l2Login.handleLoginResponse(null);
        } else {
            workHandler.obtainMessage(3, errCode, 0, new Object[]{request, errMsg}).sendToTarget();
        }
    }

    @Override
    public int sendRequest(MarketRequest request, MarketRequest lastSent) {
        // Returns 0 when nothing is queued; lastSent is read only after the request passes this
        // check, so it must be non-null from then on.
        if (request == null || !isRequestAllowed(request.reqType, request.params)) {
            SdkLog.debug(appContext, "sendRequest:", "not supported reqType:" + (request == null ? "null" : request.reqType));
            return 0;
        }

        // A request with no ids that follows one with ids is dropped rather than sent.
        if (request.params.getIdCount() == 0 && lastSent.params.getIdCount() != 0) {
            return 0;
        }

        workHandler.obtainMessage(1, request).sendToTarget();
        // The 1 or 2 reports whether the subscription still has pair keys; the request itself is
        // sent later on the work thread.
        return request.params.hasPairKeys() ? 1 : 2;
    }

    @Override
    public MarketRequest buildRequest(MarketRequest origin, DataCallback callback) {
        // filterPayload removes moved pairs from origin.params, so the count below is taken after
        // that removal: if ids were given and none moved, params is empty while origin still has
        // ids, and null is returned.
        StockSubscription params = filterPayload(origin.reqType, origin.params);
        if (params == null || (params.getIdCount() == 0 && origin.params.getIdCount() != 0)) {
            return null;
        }
        MarketRequest built = RequestFactory.createRequest(appContext, origin.reqType, params, callback);
        // The caller's requestId and tag carry over, and the request is marked in flight and
        // stamped with this handler's type.
        built.requestId = origin.requestId;
        built.tag = origin.tag;
        built.inFlight = true;
        built.state = getType();
        return built;
    }

    /*过滤需要请求的数据 & 清理origin中的已发备请求数据*/
    public StockSubscription filterPayload(int reqType, StockSubscription origin) {
        if (!isRequestAllowed(reqType, origin)) {
            return null;
        }
        // The clone collects what this handler accepts, while origin keeps what it could not take.
        StockSubscription item = origin.clone();
        // A tagged subscription is taken whole: the clone keeps everything and origin loses its
        // pair keys.
        if (item.isTagged()) {
            origin.clearPairKeys();
        } else {
            item.clear();
            // Without ids, one type decides: for reqType 4 it is mapped from the first code,
            // otherwise it is 0, and the empty item is returned only if that type is in a set or
            // both sets are empty.
            if (origin.getIdCount() == 0) {
                int selectedType = 0;
                if (reqType == 4) {
                    selectedType = ProtocolHeaders.mapTypeCode(origin.getFirstCode(), 0);
                }
                if (!allowedTypes.isEmpty() || !fieldTypes.isEmpty()) {
                    if (fieldTypes.contains(selectedType) || allowedTypes.contains(selectedType)) {
                        return item;
                    }
                    return null;
                }
                return item;
            } else {
                List<Integer> ids = origin.getIds();
                List<String> labels = origin.getLabels();

                for (int i = 0; i < ids.size(); i++) {
                    int id = ids.get(i);
                    // A missing label defaults to empty, and only pairs still present in origin
                    // are considered.
                    String label = labels.size() > i ? labels.get(i) : "";

                    if (origin.hasPair(id, label)) {
                        if (allowedTypes.isEmpty() && fieldTypes.isEmpty()) {
                            item.add(id, label);
                            origin.removePair(id, label);
                        } else if (fieldTypes.contains(id) || allowedTypes.contains(id)) {
                            // Example: allowedTypes {1}, ids [1, 2], selectedIndex -1 moves id 1
                            // into item and leaves id 2 in origin; with selectedIndex 5 in neither
                            // set, nothing moves.
                            int selectedType = origin.getSelectedIndex();
                            /**
                             * 未指定时直接发送， 指定了时仅在当前服务支持该类型时发送
                             */
                            if (selectedType == -1) {
                                item.add(id, label);
                                origin.removePair(id, label);
                            } else if (fieldTypes.contains(selectedType) || allowedTypes.contains(selectedType)){
                                item.add(id, label);
                                origin.removePair(id, label);
                            }
                        }
                    }
                }
            }
        }
        return item;
    }

    @Override
    public void onStatusChanged(String type, String path, String token, String title, int mask, int status) {
        // The mask is tested against subType: with subType 2, mask 3 matches and mask 1 does not;
        // a non-empty token is saved and starts the socket, an empty one clears the entry and
        // stops it.
        if ((mask & subType) != 0) {
            if (!TextUtils.isEmpty(token)) {
                l2Login.saveAndNotify(type, path, token, title);
            } else {
                l2Login.clearAndNotify();
            }
            return;
        }

        // With subType 0 the mask test never matches, so every status change stops the socket.
        if (subType == 0) {
            postFlush();
        }
    }

    /**
     * 请求数据缓存
     */
    public ServerAddress loadDataCache(int stockId) {
        // Lookup order is the debug address for the id, then the sender's current connection info,
        // then the stock lookup in UPMarketDataCache; the first non-null value is returned.
        ServerAddress debugAddress = AddressCache.getDebugAddress(appContext, stockId);
        if (debugAddress != null) {
            return debugAddress;
        }

        ServerAddress cachedAddress = quoteSender.getConnectionInfo(stockId);
        if (cachedAddress != null) {
            return cachedAddress;
        }

        return UPMarketDataCache.findStock(appContext, getType(), stockId, subType);
    }
}
