/*
 * Repeats market requests on the main thread and keeps at most one pending request per type in a
 * SparseArray keyed by that type. request() cancels any earlier request of the type, builds a
 * tagged MarketRequest whose responses come back through the shared resultCallback, and sends it
 * at once as a handler message whose what is the type. handleMessage issues the request through
 * MarketRequestManager. Each response goes to the caller's callback, and if the type is still
 * registered the next send is scheduled: 3000 ms after a failure, otherwise after
 * resolveTimeout().
 */
package com.velrodor.common.market.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.market.request.MarketRequest;
import com.velrodor.common.market.request.MarketRequestManager;
import com.velrodor.common.market.request.RequestBuilder;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.StockSubscription;

public class PushScheduler implements Handler.Callback {

    private final ResultCallback resultCallback = new ResultCallback() {

        @Override
        public void onResult(PushData2 data2) {
            int reqType = (int)data2.key.tag;
            PendingRequest request = requests.get(reqType);
            if(request == null){
                return;
            }
            // Identity check: responses from a request that has since been replaced or
            // re-registered are dropped.
            if(data2.key != request.task){
                return;
            }
            request.callback.onResult(data2);
            // Re-read because the caller's callback may have cancelled this type; in that case no
            // further send is scheduled.
            request = requests.get(reqType);
            if(request == null){
                return;
            }
            if(!data2.isSuccess()) {
                scheduleMessage(reqType, request.task, 3000);
            }else{
                scheduleMessage(reqType, request.task, resolveTimeout());
            }
        }
    };

    private final Context context;
    private final Handler handler;
    private final int timeoutMillis;
    private final SparseArray<PendingRequest> requests = new SparseArray<>();

    public PushScheduler(Context context, int timeoutMillis) {
        this.context = ActivityUtils.getAppContext(context);
        handler = new Handler(Looper.getMainLooper(), this);
        // A non-positive timeout falls back to 3000 ms.
        this.timeoutMillis = timeoutMillis > 0 ? timeoutMillis : 3000;
    }

    @Override
    public boolean handleMessage(Message msg) {
        MarketRequest req = (MarketRequest) msg.obj;
        MarketRequestManager.request(context, req);
        return true;
    }

    public void request(int reqType, StockSubscription sbs, ResultCallback resultCallback) {
        // The caller's type becomes the key for the map and the handler messages; 1 is passed as
        // the builder's second argument.
        startRequest(reqType, 1, sbs, resultCallback);
    }

    private void startRequest(int pushType, int reqType, StockSubscription sbs, ResultCallback callback) {
        cancel(pushType);
        // The field resultCallback, not the caller's callback, is attached to the request, so
        // every response is first checked in onResult.
        MarketRequest req = RequestBuilder.buildTaggedRequest(context, pushType, reqType, sbs, resultCallback);
        requests.put(pushType, new PendingRequest(req, callback));
        scheduleMessage(pushType, req, 0);
    }

    /**
     * Removes the queued send and the map entry; a response from a request already in flight is
     * then ignored by onResult.
     */
    public void cancel(int reqType) {
        handler.removeMessages(reqType);
        PendingRequest pendingRequest =  requests.get(reqType);
        if (pendingRequest == null) {
            return;
        }
        requests.remove(reqType);
    }

    private long resolveTimeout() {
        long value = MarketApi.getRefreshInterval(context, 0);
        // Example: an interval of 0 and timeoutMillis of 5000 give 5000 ms.
        return value > 0 ? value : timeoutMillis;
    }

    private void scheduleMessage(int pushType, MarketRequest req, long delayMillis) {
        // Removing first keeps at most one queued send per type.
        handler.removeMessages(pushType);
        Message msg = handler.obtainMessage(pushType);
        msg.obj = req;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    final class PendingRequest {
        final ResultCallback callback;
        MarketRequest task;

        PendingRequest(MarketRequest task, ResultCallback resultCallback) {
            this.task = task;
            this.callback = resultCallback;
        }
    }
}
