/*
 * Turns quote requests into market API calls and delivers converted beans through Callback.
 * loadSpecialList maps a type string to one code and does a one-shot list fetch through MarketApi.
 * subscribe and unsubscribe share one lazily created MarketClient, whose requests are identified
 * by integer keys hashed from type, setCode and code. A detail subscription uses one key, while a
 * minute subscription uses two flagged keys, one plain request and one regular request, both
 * feeding the same MinuteDataListener. unsubscribe and close do nothing until subscribe has
 * created the client.
 */
package com.velrodor.common.webview.quote;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.common.webview.quote.convert.DetailListListener;
import com.velrodor.common.webview.quote.convert.DetailStreamListener;
import com.velrodor.common.webview.quote.convert.MinuteDataListener;
import com.velrodor.common.webview.stock.model.UPStockCallbackBean;
import com.velrodor.common.webview.stock.model.UPStockDetailBean;
import com.velrodor.common.webview.stock.model.UPStockMinuteBean;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.StockSubscription;

import java.util.List;

/**
 * 股票数据加载器
 */
public class StockDataLoader {

    private MarketClient client;

    public void loadSpecialList(Context context, final String type, final Callback<List<UPStockDetailBean>> callback) {
        // -1 marks an unrecognised type, and the three strings are compared ignoring case, so
        // "tszl" also selects 57. Any other type, including null, fetches nothing and never
        // invokes the callback.
        int code = -1;
        if ("GZNHG_SZ".equalsIgnoreCase(type)) {
            code = 78;
        } else if ("GZNHG_SH".equalsIgnoreCase(type)) {
            code = 77;
        } else if ("TSZL".equalsIgnoreCase(type)) {
            code = 57;
        }
        if (code != -1) {
            StockSubscription subscription = new StockSubscription();
            subscription.setSingleCode(code);
            DataCallback callbackListener = new DetailListListener(callback);
            MarketApi.fetchList(context, subscription, callbackListener);
        }
    }

    /**
     * 请求数据订阅数据
     *
     * @param type     订阅的数据：detail/minute
     * @param code     股票代码
     * @param callback 回调
     */
    public void subscribe(final Context context, final String type, final int setCode, final String code, final Callback<UPStockCallbackBean> callback) {
        // Created on the first subscribe with that call's context and reused afterwards, so
        // contexts passed to later calls are not used for the client.
        if (client == null) {
            client = new MarketClient(context);
        }
        if (TextUtils.equals(type, "detail")) {
            int requestKey = makeKey(type, setCode, code);
            // Cancelling under the same key first means subscribing to the same stock again
            // replaces the earlier request instead of adding a second one.
            client.cancelAll(requestKey);
            StockSubscription subscription = new StockSubscription(setCode, code);
            DataCallback callbackListener = new DetailStreamListener(new Callback<UPStockDetailBean>() {
                @Override
                public void onResult(UPStockDetailBean upStockDetailBean) {
                    // Wraps each update with the subscription's identity; a null detail is still
                    // forwarded, with data left null.
                    UPStockCallbackBean bean = new UPStockCallbackBean(type, setCode, code);
                    bean.data = upStockDetailBean;
                    if (callback != null) {
                        callback.onResult(bean);
                    }
                }
            });
            client.request(requestKey, subscription, callbackListener);
        } else if (TextUtils.equals(type, "minute")) {
            // The keys differ only in the trailing flag: type "minute", setCode 1 and code
            // "600000" hash "minute_1_600000_1" and "minute_1_600000_0".
            int delayRequestKey = makeFlaggedKey(type, setCode, code, true);
            int realRequestKey = makeFlaggedKey(type, setCode, code, false);

            client.cancelAll(delayRequestKey);
            client.cancelAll(realRequestKey);
            // expectedCount 2 matches the two requests below that share this listener, so the
            // caller gets one merged bean after both have delivered a first page.
            DataCallback callbackListener = new MinuteDataListener(context, setCode, code, 2, new Callback<UPStockMinuteBean>() {
                @Override
                public void onResult(UPStockMinuteBean upStockMinuteBean) {
                    UPStockCallbackBean bean = new UPStockCallbackBean(type, setCode, code);
                    bean.data = upStockMinuteBean;
                    if (callback != null) {
                        callback.onResult(bean);
                    }
                }
            });
            StockSubscription subscription = new StockSubscription(setCode, code);
            // The plain request uses the real key and the regular one the delay key, which are the
            // same two keys unsubscribe cancels.
            client.requestPlain(realRequestKey, subscription, callbackListener);
            client.request(delayRequestKey, subscription, callbackListener);
        }
    }

    /**
     * Rebuilds the keys subscribe used, so the arguments must match the original subscription
     * exactly; unknown types are no-ops.
     */
    public void unsubscribe(String type, int setCode, String code) {
        if (client != null) {
            if (TextUtils.equals(type, "detail")) {
                int requestKey = makeKey(type, setCode, code);
                client.cancelAll(requestKey);
            } else if (TextUtils.equals(type, "minute")) {
                int delay = makeFlaggedKey(type, setCode, code, true);
                int real = makeFlaggedKey(type, setCode, code, false);
                client.cancelAll(delay);
                client.cancelAll(real);
            }
        }
    }

    /**
     * Cancels the client's requests but keeps the client, so a later subscribe reuses it.
     */
    public void close() {
        if (client != null) {
            client.cancelRequests();
        }
    }

    /**
     * Hashes "type_setCode_code", e.g. "detail_1_600000"; equal inputs always give the same key.
     */
    private int makeKey(String type, int setCode, String code) {
        return (type + "_" + setCode + "_" + code).hashCode();
    }

    /**
     * Same scheme as makeKey with "_1" appended when delay is true and "_0" otherwise, giving the
     * two minute requests for one stock separate keys.
     */
    private int makeFlaggedKey(String type, int setCode, String code, boolean delay) {
        return (type + "_" + setCode + "_" + code + "_" + (delay ? 1 : 0)).hashCode();
    }
}
