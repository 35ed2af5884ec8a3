/*
 * Exposes stock features to a web page: picking a stock in a separate activity, delayed keyword
 * search, lists by type, quote push subscriptions and the new-bond list. Search runs through a
 * Handler created in onCreate2. execute posts message 0 with a 300 ms delay, message 0 starts the
 * sorted async lookup, and its result comes back as message 1 on the same handler, where only a
 * result for the newest query is answered. List, quote and bond requests call StockDataLoader or
 * RequestHelper and convert the data to JSON through JsonUtil. onDestroy closes the loader and
 * drops queued handler messages.
 */
package com.velrodor.common.webview.plugin;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.velrodor.common.datacenter.DataResult;
import com.velrodor.common.datacenter.RequestHelper;
import com.velrodor.common.datacenter.ResultCallback;
import com.velrodor.common.market.StockPickBuilder;
import com.velrodor.common.market.UPStockPickActivity;
import com.velrodor.common.setting.StockSorter;
import com.velrodor.common.webview.quote.Callback;
import com.velrodor.common.webview.quote.StockDataLoader;
import com.velrodor.common.webview.stock.model.UPStockCallbackBean;
import com.velrodor.common.webview.stock.model.UPStockDetailBean;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.hybrid.HybridPlugin;
import com.velrodor.sdk.trade.internal.codec.JsonUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockPlugin extends HybridPlugin implements Handler.Callback {
    private StockDataLoader stockRepository;
    /**
     * Set by pickStock and read in onActivityResult2, which answers this id rather than the
     * callbackId it is given.
     */
    private String pickCallbackId;
    /**
     * Together with searchQuery this identifies the latest search; results for any other keyword
     * are dropped.
     */
    private String searchCallbackId;
    private Handler handler;
    private String searchQuery;

    public StockPlugin() {
        super("Stock");
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
        stockRepository = new StockDataLoader();
        // Handler(this) binds to the looper of the calling thread, and execute relies on it, so
        // onCreate2 must run before any searchStock call.
        handler = new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                SearchRequest req = (SearchRequest) msg.obj;
                StockSorter.loadSortedAsync(context, req.keyword, req.filter, new StockSorter.StockListCallback() {
                    @Override
                    public void onResult(List<MarketData> stocks) {
                        StockListMessage callback = new StockListMessage();
                        // The keyword is stored in callbackId so that case 1 can match it against
                        // searchQuery; e.g. for queries "60" then "600", a late result for "60"
                        // does not equal "600" and is discarded.
                        callback.callbackId = req.keyword;
                        callback.stocks = stocks;
                        // Posting back to the handler means the response is built on the handler's
                        // thread, whichever thread onResult runs on.
                        handler.obtainMessage(1, callback).sendToTarget();
                    }
                });
                return true;
            }
            case 1: {
                StockListMessage callback = (StockListMessage) msg.obj;
                if (TextUtils.equals(callback.callbackId, searchQuery) && !TextUtils.isEmpty(searchCallbackId)) {
                    JSONObject json = new JSONObject();
                    try {
                        // A null or empty list is answered with ret "" rather than an empty array;
                        // match fields are added only for stocks that carry statusInfo.
                        if (callback.stocks != null && !callback.stocks.isEmpty()) {
                            JSONArray array = new JSONArray();
                            for (int i = 0; i < callback.stocks.size(); i++) {
                                JSONObject stockJson = new JSONObject();
                                MarketData stock = callback.stocks.get(i);
                                stockJson.put("name", callback.stocks.get(i).name);
                                stockJson.put("code", callback.stocks.get(i).code);
                                stockJson.put("setCode", callback.stocks.get(i).setCode);
                                stockJson.put("origCategory", callback.stocks.get(i).origCategory);
                                if (stock.statusInfo != null) {
                                    stockJson.put("matchType", stock.statusInfo.matchType);
                                    stockJson.put("matchStart", stock.statusInfo.matchStart);
                                    stockJson.put("matchEnd", stock.statusInfo.matchEnd);
                                }

                                array.put(stockJson);
                            }
                            json.put("ret", array);
                        } else {
                            json.put("ret", "");
                        }
                    } catch (JSONException e) {
                        // On a JSON error the response is still sent, holding whatever was filled
                        // in before the failure.
                        e.printStackTrace();
                    }
                    sendResponse(searchCallbackId, json);
                }
                return true;
            }
            default:
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stockRepository.close();
        // Passing null removes every pending message, so a delayed search or a queued result
        // cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A non-empty list is serialized through JsonUtil into a JSONArray under ret; a null or empty
     * list gives ret ""; JSON failures are reported with sendError.
     */
    private void fetchStockList(String type, final String callbackId) {
        stockRepository.loadSpecialList(context, type, new Callback<List<UPStockDetailBean>>() {
            @Override
            public void onResult(List<UPStockDetailBean> data) {
                if (data != null && !data.isEmpty()) {
                    try {
                        JSONArray array = new JSONArray(JsonUtil.toJson(data));
                        JSONObject json = new JSONObject();
                        json.put("ret", array);
                        sendResponse(callbackId, json);
                    } catch (JSONException e) {
                        sendError(callbackId, e.getMessage());
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("ret", "");
                        sendResponse(callbackId, json);
                    } catch (JSONException e) {
                        sendError(callbackId, e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        Log.d("Stock", "callbackId : " + callbackId + " action: " + action);
        Log.d("Stock", "args : " + args.toString());
        // 选择股票对象
        if (TextUtils.equals(action, "pickStock")) {
            pickCallbackId = callbackId;
            String defaultFilter = args.optString("filter");
            Intent stockPickIntent = new Intent(context, UPStockPickActivity.class);
            if (!TextUtils.isEmpty(defaultFilter)) {
                stockPickIntent.putExtra("filter", defaultFilter);
            }
            // Request code 100 matches the only case handled in onActivityResult2.
            startActivityForResult2(callbackId, stockPickIntent, 100);
        } else if (TextUtils.equals(action, "searchStock")) {
            searchQuery = args.optString("query");
            String filter = args.optString("filter");
            searchCallbackId = callbackId;
            // 先将缓存中的清空，以最接近的返回结果为准
            handler.removeMessages(0);
            if (!TextUtils.isEmpty(searchQuery)) {
                SearchRequest request = new SearchRequest();
                request.keyword = searchQuery;
                request.filter = filter;
                Message msg = handler.obtainMessage(0, request);
                handler.sendMessageDelayed(msg, 300);
            }
        } else if (TextUtils.equals(action, "getStockList")) { // 通过类型名称获取默认的列表
            String type = args.optString("type");
            fetchStockList(type, callbackId);
        } else if (TextUtils.equals(action, "startMonitorStockHq")) { // 开始监听行情变化
            String type = args.optString("type");
            // optInt gives 0 when setCode is missing.
            int setCode = args.optInt("setCode");
            String code = args.optString("code");
            startMonitor(type, setCode, code, callbackId);
        } else if (TextUtils.equals(action, "stopMonitorStockHq")) { // 停止监听行情变化
            String type = args.optString("type");
            int setCode = args.optInt("setCode");
            String code = args.optString("code");
            // Unsubscribing sends no response to the callback.
            stopMonitor(type, setCode, code);
        } else if (TextUtils.equals(action, "getNewBondList")) { // 获取可申购的新债列表
            fetchNewBonds(callbackId);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult2(String callbackId, int requestCode, int resultCode, Intent data) throws JSONException {
        // resultCode is not checked; only the first picked stock is returned, and nothing is sent
        // when the result is null or empty.
        switch (requestCode) {
            case 100: {
                List<MarketData> stocks = StockPickBuilder.getResult(data);
                if (stocks != null && !stocks.isEmpty()) {
                    MarketData stock = stocks.get(0);
                    JSONObject json = new JSONObject();
                    json.put("name", stock.name);
                    json.put("code", stock.code);
                    json.put("setCode", stock.setCode);
                    json.put("origCategory", stock.origCategory);

                    sendResponse(pickCallbackId, json);
                }
                break;
            }
        }
    }

    private void startMonitor(String type, int setCode, String code, final String callbackId) {
        // Every pushed bean is sent to the same callbackId, so one page callback receives repeated
        // responses until stopMonitor; null beans are skipped.
        stockRepository.subscribe(context, type, setCode, code, new Callback<UPStockCallbackBean>() {
            @Override
            public void onResult(UPStockCallbackBean bean) {
                if (bean != null) {
                    try {
                        JSONObject dataJson = new JSONObject(JsonUtil.toJson(bean));
                        sendResponse(callbackId, dataJson);
                    } catch (JSONException e) {
                        sendError(callbackId, e.getMessage());
                    }
                }
            }
        });
    }

    private void stopMonitor(String type, int setCode, String code) {
        stockRepository.unsubscribe(type, setCode, code);
    }

    private void fetchNewBonds(final String callbackId) {
        RequestHelper.loadByType(context, 20, new ResultCallback() {
            @Override
            public void onResult(DataResult result) {
                // A null result, a failed request, or a missing or empty bond list all give ret
                // "".
                if (result == null || !result.isSuccess() || result.getNewBondSubScribeList() == null || result.getNewBondSubScribeList().isEmpty()) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("ret", "");

                        sendResponse(callbackId, json);
                    } catch (JSONException e) {
                        sendError(callbackId, e.getMessage());
                    }
                } else {
                    try {
                        JSONArray array = new JSONArray(JsonUtil.toJson(result.getNewBondSubScribeList()));
                        JSONObject json = new JSONObject();
                        json.put("ret", array);

                        sendResponse(callbackId, json);
                    } catch (JSONException e) {
                        sendError(callbackId, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Carries a finished search back to the handler; callbackId holds the search keyword, not a
     * bridge callback id.
     */
    static class StockListMessage {
        String callbackId;
        List<MarketData> stocks;
    }

    static class SearchRequest {
        String keyword;
        String filter;
    }
}
