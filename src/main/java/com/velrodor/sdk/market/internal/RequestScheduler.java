/*
 * Polls market requests on a cycle driven by a main-thread Handler. Each tag maps to a
 * RequestHolder in requests, and a Handler message whose what is that tag carries the
 * MarketRequest that handleMessage hands to MarketManager.addListener. Replies come back through
 * responseCallback, which drops stale request ids, merges first-page push data into per-stock
 * caches, passes the result to the caller's DataCallback and schedules the next send using
 * calcTimeout. A push request and its companion sit under tag and Integer.MAX_VALUE - tag, so
 * cancelling or finishing one side also acts on the other.
 */
package com.velrodor.sdk.market.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.widget.Toast;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Ledger;
import com.velrodor.market.model.PackedQuote;
import com.velrodor.market.model.QuoteBar;
import com.velrodor.sdk.market.internal.convert.MarketDataConverter;
import com.velrodor.sdk.market.internal.convert.SdkLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情服务请求调度器<br>
 * 借助主线程Handler驱动请求定时执行
 */

public class RequestScheduler implements Handler.Callback {
    private final Context context;
    /**
     * Delay in ms used whenever an expiry is unknown or non-positive; fixedTimeout makes
     * calcTimeout return it every time.
     */
    private final int defaultTimeout;
    private boolean fixedTimeout;
    private Handler handler;
    /**
     * Kept only when built from an Activity while MarketApi is initialized; responseCallback uses
     * it solely to toast a warning if replies keep arriving after it is destroyed.
     */
    private Activity activity;

    /**
     * Keyed by tag; a companion request uses Integer.MAX_VALUE - tag, so tag 5 pairs with
     * 2147483642.
     */
    private final SparseArray<RequestHolder> requests = new SparseArray<>();

    /**
     * 缓存推送请求的结果数据
     */
    private final Map<String, List<QuoteBar>> pushListCache = new HashMap<>();
    /**
     * These hold merged push data keyed by buildCacheKey: reqType 8 lists go to pushListCache, 7
     * to detailListCache and 50 ledgers to summaryCache.
     */
    private final Map<String, List<PackedQuote>> detailListCache = new HashMap<>();
    private final Map<String, Ledger> summaryCache = new HashMap<>();

    RequestScheduler(Context ctx) {
        this(ctx, 3000, false);
    }

    public RequestScheduler(Context ctx, int defaultTimeout, boolean fixedTimeout) {
        this.context = ActivityUtils.getAppContext(ctx);
        // Bound to the main looper with this as callback, so every scheduled send runs on the main
        // thread.
        handler = new Handler(Looper.getMainLooper(), this);
        this.defaultTimeout = defaultTimeout <= 0 ? 3000 : defaultTimeout;
        this.fixedTimeout = fixedTimeout;
        if (ctx instanceof Activity && MarketApi.isInitialized()) {
            activity = (Activity) ctx;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is the request captured when the message was scheduled, not whatever the holder
        // holds now.
        MarketRequest req = (MarketRequest) msg.obj;
        MarketManager.addListener(context, req);
        return true;
    }

    /**
     * Stores subtype in the params count, which handlePushResponse also uses as its cache cap; the
     * params object is edited in place and the request rebuilt only when the value changes.
     */
    public void setSubtype(int tag, int subtype) {
        RequestHolder holder = requests.get(tag);
        if (holder == null) {
            return;
        }
        if (holder.request.params.getCount() != subtype) {
            holder.request.params.setCount(subtype);
            holder.request = RequestFactory.createRequestWithTag(context, tag, holder.request.reqType, holder.request.params,
                    holder.request.callback);
        }
    }

    /**
     * With a non-zero mode, B is set to 1 unless it is already 3 or the subscription is tagged,
     * and mode 1 also sends a clone with B 4 under the companion tag; otherwise any companion is
     * cancelled. Example: tag 3, mode 1 sends a B 4 copy under 2147483644 and the B 1 original,
     * changed in the caller's own object, under 3.
     */
    public void requestWithMode(int tag, int request, StockSubscription ss, DataCallback cb, int mode) {
        if (ss == null) {
            ss = new StockSubscription();
        }
        int pushTag = Integer.MAX_VALUE - tag;
        if (mode != 0 && ss.getTypeB() != 3 && !ss.isTagged()) {
            if (mode == 1) {
                // 立即拉一次，并不覆盖之前的请求
                StockSubscription ssCopy = ss.clone();
                ssCopy.setTypeB((byte) 4);
                sendRequest(pushTag, request, ssCopy, cb);
            }
            ss.setTypeB((byte) 1);
        } else {
            // 立即取消之前的推送请求
            cancelAndNotify(pushTag);
        }
        sendRequest(tag, request, ss, cb);
    }

    /**
     * 取消请求，不再保留历史缓存
     *
     * @param tag 请求标签
     */
    private void cancelAndNotify(int tag) {
        // Runs even when no holder exists, so a stray pending message for the tag is still
        // dropped.
        handler.removeMessages(tag);
        RequestHolder holder = requests.get(tag);
        if (holder == null) {
            return;
        }
        requests.remove(tag);
        // Only single-push requests get an unsubscribe: their caches are cleared and a request
        // with the same requestId and a null callback is sent once; it is not stored in requests,
        // so it is never rescheduled.
        if (holder.request.isSinglePush()) {
            clearCache(holder);
            holder.request.params.setTypeB((byte) 2);   // 取消订阅
            MarketRequest cancel = RequestFactory.createRequestWithId(context, holder.request.requestId, holder.request.reqType, holder.request.params, null);
            MarketManager.addListener(context, cancel);
        }
    }

    public void sendRequest(int tag, int request, StockSubscription ss, DataCallback cb) {
        // Cancelling first keeps at most one holder and one pending message per tag; resending an
        // active push tag therefore unsubscribes it before subscribing again.
        cancelAndNotify(tag);
        MarketRequest req = RequestFactory.createRequestWithTag(context, tag, request, ss, responseCallback);
        requests.put(tag, new RequestHolder(req, cb));
        // B字段为立即拉规则，网络需要一定的请求延迟。加长超时时间
        if (ss.getTypeB() == 4) {
            scheduleTimeout(tag, req, 10000);
        } else {
            scheduleTimeout(tag, req, 0);
        }
    }

    /**
     * Stopping a tag also stops its companion at Integer.MAX_VALUE - tag.
     */
    public void cancelRequest(int tag) {
        cancelAndNotify(tag);
        cancelAndNotify(Integer.MAX_VALUE - tag);
    }

    public void cancelAll() {
        // Keys are copied first because cancelRequest removes entries from requests during the
        // loop.
        int[] keys = new int[requests.size()];
        for (int i = 0, size = requests.size(); i < size; ++i) {
            keys[i] = requests.keyAt(i);
        }
        for (int key : keys) {
            cancelRequest(key);
        }
    }

    /**
     * Unlike setSubtype and setSortMode, this always rebuilds the request, even when the codes are
     * unchanged.
     */
    public void setStockCodes(int tag, List<Integer> types, List<String> codes) {
        RequestHolder holder = requests.get(tag);
        if (holder == null) {
            return;
        }
        // 更新参数，并重新创建请求
        holder.request.params.clear();
        holder.request.params.addAll(types, codes);
        holder.request = RequestFactory.createRequestWithTag(context, tag, holder.request.reqType, holder.request.params,
                holder.request.callback);
    }

    public void setSortMode(int tag, int sortMode) {
        RequestHolder holder = requests.get(tag);
        if (holder == null) {
            return;
        }
        // The sort mode is kept in the params offset field, and the request is rebuilt only on
        // change.
        if (holder.request.params.getOffset() != sortMode) {
            holder.request.params.setOffset(sortMode);
            holder.request = RequestFactory.createRequestWithTag(context, tag, holder.request.reqType, holder.request.params,
                    holder.request.callback);
        }
    }

    private void scheduleTimeout(int tag, MarketRequest request, long delay) {
        // Removing first leaves one pending message per tag; the delay is the wait before the next
        // send, not a failure timeout.
        handler.removeMessages(tag);
        Message msg = handler.obtainMessage(tag, request);
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * request is mutable because the set* methods swap in rebuilt requests.
     */
    final class RequestHolder {
        MarketRequest request;
        final DataCallback callback;

        RequestHolder(MarketRequest request, DataCallback callback) {
            this.request = request;
            this.callback = callback;
        }
    }

    private final DataCallback responseCallback = new DataCallback() {
        @Override
        public void onResult(ResponseBundle response) {
            MarketRequest req = response.client;
            if (req == null) {
                return;
            }
            int tag = (Integer) req.tag;
            RequestHolder holder = requests.get(tag);
            if (holder == null || holder.request == null) {
                return;
            }
            // 请求ID不一致的响应忽略
            if (response.client.requestId != holder.request.requestId) {
                return;
            }

            if (holder.request.isSinglePush()) {
                handlePushResponse(holder, response);
            }

            holder.callback.onResult(response);

            // The caller's callback may cancel or resend this tag, so the holder is looked up
            // again before rescheduling.
            holder = requests.get(tag);
            if (holder == null) {
                return;
            }
            if (holder.request != null) {
                // While inFlight is set, handlePushResponse replaces cached data instead of
                // merging; clearing it here makes later replies merge.
                holder.request.inFlight = false;
            }

            // finished means a single push has no more data: this tag is then not polled again by
            // the branch below, and the companion is scheduled instead.
            boolean finished = holder.request != null
                    && holder.request.isSinglePush()
                    && !response.isHasMore();
            // This branch wins even when finished is true, so a partial or non-first page always
            // retries in 3 s, and a finished push still schedules its companion.
            if (!response.isFirstPage() || response.isHasPartial()) {
                // 当推送机制发生错误，默认延时3s再次发起请求
                scheduleTimeout(tag, holder.request, 3000);
            } else if (!finished) {
                // 延时后，发起下一次请求
                scheduleTimeout(tag, holder.request, calcTimeout(holder.request != null ? holder.request.params : null));
            }

            // isDestroyed exists from API 17, hence the version check; this only warns and cancels
            // nothing.
            if (Build.VERSION.SDK_INT >= 17 && MarketApi.isInitialized() && (activity != null && activity.isDestroyed())) {
                String msg = "Monitor未关闭!:" + activity + ",tag:" + tag + ",req:" + (holder.request == null ? "null" : holder.request.reqType);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                SdkLog.log(context, "[DEBUG]", msg);
            }

            // 推送请求对应的补充请求延后再次发起
            if (finished) {
                RequestHolder pushHolder = requests.get(Integer.MAX_VALUE - tag);
                if (pushHolder == null) {
                    return;
                }
                // holder.request is non-null here because finished requires it. Example:
                // calcTimeout of 3000 ms gives the companion a 10000 ms delay.
                scheduleTimeout(Integer.MAX_VALUE - tag, pushHolder.request,
                        calcTimeout(holder.request.params) + 7000);
            }
        }
    };

    /**
     * 推送数据的合并，将上一次的数据拿来拼接起来作为此次返回结果
     *
     * @param holder 返回的Holder中包含有ID和数据信息
     * @param rsp    返回响应结果
     */
    private void handlePushResponse(RequestHolder holder, ResponseBundle rsp) {
        // Only first pages are merged; other pages pass through unchanged. count, the params
        // count, caps the cached lists, with 500 used for types 8 and 7 when it is not positive.
        if (!rsp.isFirstPage()) {
            return;
        }
        int count = holder.request.params.getCount();
        String key = buildCacheKey(holder.request);
        if (holder.request.reqType == 6) {
            StockSubscription params = holder.request.params;
            List<MarketData> headers = rsp.getHeaders();
            // 返回的数据少于请求的股票数时，进行补全
            if (holder.request.inFlight && params != null
                    && params.getIdCount() > (headers == null ? 0 : headers.size())) {
                if (params.getTypeB() == 2) {
                    // 取消订阅的请求不做补全
                } else {
                    SdkLog.log(context, "handlePushRspData", "stockHq fill:" + params.getIdCount() + ", rsp:"
                            + (headers == null ? 0 : headers.size()));
                    // Replies are indexed by UPMarketDataCache.getCodeKey and the list is rebuilt
                    // in request order; e.g. 3 requested and 2 returned gives 3 entries, the
                    // missing one built from cached quote data by MarketDataConverter.
                    SparseArray<MarketData> array = new SparseArray<>();
                    if (headers != null) {
                        for (MarketData mk : headers) {
                            array.put(UPMarketDataCache.getCodeKey(mk.mode, mk.label), mk);
                        }
                    }
                    List<MarketData> list = new ArrayList<>(params.getIdCount());
                    for (int i = 0; i < params.getIdCount(); i++) {
                        MarketData mk = array.get(UPMarketDataCache.getCodeKey(params.getIdAt(i), params.getLabelAt(i)));
                        if (mk != null) {
                            list.add(mk);
                        } else {
                            // 不再触发请求，直接使用缓存
                            MarketData filled = new MarketData(params.getIdAt(i), params.getLabelAt(i));
                            MarketDataConverter.fillQuoteFromCache(context, filled);
                            list.add(filled);
                        }
                    }
                    rsp.setHeaders(list);
                }
            }

        } else if (holder.request.reqType == 8) {
            List<QuoteBar> list = pushListCache.get(key);
            if (list != null && list.size() > 0 && holder.request.inFlight) {
                // On the first handled reply the cached list is emptied in place, so this reply
                // replaces earlier data.
                list.clear();
            }
            if (rsp.getTradeList() != null) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.addAll(rsp.getTradeList());
                // 修剪列表到最大容量
                if (count <= 0) {
                    count = 500;
                }
                // Keeps the newest count items: with count 0 the cap is 500, so 490 cached plus 20
                // new keeps items 10 to 509; the sublist is copied because subList is only a view.
                if (list.size() > count) {
                    List<QuoteBar> sub = list.subList(list.size() - count, list.size());
                    list = new ArrayList<>(sub);
                }
                pushListCache.put(key, list);
            }
            // If the reply carried no trade list, the cached list, possibly null, is returned
            // instead.
            rsp.setTradeList(pushListCache.get(key));
        } else if (holder.request.reqType == 7) {
            List<PackedQuote> list = detailListCache.get(key);
            if (list != null && list.size() > 0 && holder.request.inFlight) {
                list.clear();
            }
            // Same append, trim and write-back as type 8, using day lists and detailListCache.
            if (rsp.getDayList() != null) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.addAll(rsp.getDayList());
                // 修剪列表到最大容量
                if (count <= 0) {
                    count = 500;
                }
                if (list.size() > count) {
                    List<PackedQuote> sub = list.subList(list.size() - count, list.size());
                    list = new ArrayList<>(sub);
                }
                detailListCache.put(key, list);
            }
            rsp.setDayList(detailListCache.get(key));
        } else if (holder.request.reqType == 50) {
            Ledger ledger = this.summaryCache.get(key);
            // A first handled reply replaces the ledger outright, even with null, which then
            // removes the cache entry below.
            if (holder.request.inFlight) {
                ledger = rsp.getMarketItem();
            } else if (rsp.getMarketItem() != null && rsp.getMarketItem().entries != null) {
                if (ledger == null) {
                    ledger = new Ledger();
                }
                if (ledger.entries == null) {
                    ledger.entries = new ArrayList<>();
                }
                // merge
                for (Ledger.LedgerEntry newEntry : rsp.getMarketItem().entries) {
                    boolean found = false;
                    // Entries with equal keys add amounts, e.g. cached key 7 amount 10 plus new
                    // key 7 amount 5 gives 15; unmatched entries are appended, and summary, status
                    // and extra take the new values.
                    for (Ledger.LedgerEntry old : ledger.entries) {
                        if (newEntry.key == old.key) {
                            old.amount += newEntry.amount;
                            found = true;
                        }
                    }
                    if (!found) {
                        ledger.entries.add(newEntry);
                    }
                }
                ledger.summary = rsp.getMarketItem().summary;
                ledger.status = rsp.getMarketItem().status;
                ledger.extra = rsp.getMarketItem().extra;
            }
            // 修剪列表到最大容量
            if (count > 0 && ledger != null && ledger.entries != null
                    && ledger.entries.size() > count) {
                // Keeps the newest count entries, and only when count is positive; there is no 500
                // default here.
                List<Ledger.LedgerEntry> sub = ledger.entries.subList(ledger.entries.size() - count, ledger.entries.size());
                ledger.entries = new ArrayList<>(sub);
            }
            if (ledger != null) {
                this.summaryCache.put(key, ledger);
            } else {
                this.summaryCache.remove(key);
            }
            rsp.setMarketItem(ledger);
        }
    }

    private String buildCacheKey(MarketRequest req) {
        // Joins the first stock's id and label with an underscore, so requests sharing a first
        // stock share cache entries.
        return req.params.getIdAt(0) + "_" + req.params.getLabelAt(0);
    }

    private void clearCache(RequestHolder holder) {
        String key = buildCacheKey(holder.request);
        // summaryCache is not cleared here, so a type 50 ledger outlives cancellation.
        if (holder.request.reqType == 8) {
            pushListCache.remove(key);
        } else if (holder.request.reqType == 7) {
            detailListCache.remove(key);
        }
    }

    /**
     * Returns the smallest remaining expiry among the request's stocks, each non-positive value
     * replaced by defaultTimeout. Example: default 3000, remaining 1200 and 0 gives min(1200,
     * 3000) = 1200.
     */
    private long calcTimeout(StockSubscription ss) {
        if (fixedTimeout) {
            return defaultTimeout;
        }
        if (ss == null || ss.getIdCount() == 0) {
            long t = MarketManager.getExpireRemaining(context, 0);
            return t <= 0 ? defaultTimeout : t;
        }
        long timeout = Long.MAX_VALUE;
        for (int i = 0, size = ss.getIdCount(); i < size; i++) {
            // Ids with index times use those times only; other ids use their own expiry plus the
            // selected index when it is not -1.
            if (MarketConfig.getIndexTimes(ss.getIdAt(i)) != null) {
                for (short t : MarketConfig.getIndexTimes(ss.getIdAt(i))) {
                    long temp = MarketManager.getExpireRemaining(context, t);
                    timeout = Math.min(timeout, temp <= 0 ? defaultTimeout : temp);
                }
            } else {
                long temp = MarketManager.getExpireRemaining(context, ss.getIdAt(i));
                temp = temp <= 0 ? defaultTimeout : temp;
                timeout = Math.min(timeout, temp);
                if (ss.getSelectedIndex() != -1) {
                    temp = MarketManager.getExpireRemaining(context, ss.getSelectedIndex());
                    temp = temp <= 0 ? defaultTimeout : temp;
                    timeout = Math.min(timeout, temp);
                }
            }
        }
        // Still Long.MAX_VALUE only when every id had an empty index-time list.
        if (timeout == Long.MAX_VALUE) {
            timeout = defaultTimeout;
        }
        return timeout;
    }
}
