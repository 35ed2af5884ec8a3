/*
 * Runs search and history work on a dedicated background looper, choosing the job by message code,
 * and delivers results to listeners. Searches are debounced: a new request cancels any pending one
 * and waits 200 ms. Then every registered provider that supports the request type is queried, and
 * one shared result is built up. History queries and clears go through SearchHistoryManager and
 * are answered on the handler created in the constructor.
 */
package com.velrodor.search.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import com.velrodor.log.AppLog;
import com.velrodor.search.history.SearchHistoryManager;
import com.velrodor.search.provider.SearchProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索管理器
 */
public class SearchManager implements Handler.Callback {

    private Context context;
    private Handler mainHandler;
    private Handler workHandler;
    private List<SearchProvider> providers;

    public SearchManager(Context context) {
        this.context = context;
        HandlerThread ht = new HandlerThread("work_search");
        ht.start();
        this.workHandler = new Handler(ht.getLooper(), this);
        // The no-argument Handler binds to the constructing thread's looper, so the manager must
        // be built on a thread that has one, normally the main thread. History answers are posted
        // there.
        this.mainHandler = new Handler();
        this.providers = new ArrayList<>();
    }

    public void setProviders(@NonNull SearchProvider... providers) {
        this.providers.clear();
        this.providers.addAll(Arrays.asList(providers));
    }

    public void requestHistory(OnSearchCompleteListener listener) {
        // Drops a still-queued history request so only the newest listener is answered.
        workHandler.removeMessages(2);
        Message.obtain(workHandler, 2, listener).sendToTarget();
    }

    // 1: 搜索, 2: 查询历史, 3: 清空历史
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            final SearchTask task = (SearchTask) msg.obj;
            AppLog.log(context, "UPSearch", "do search: " + task.request);
            final SearchResult result = new SearchResult();
            for (int i = 0; i < providers.size(); i++) {
                final SearchProvider provider = providers.get(i);
                if (provider.supports(task.request.reqType)) {
                    // Providers are called on the work thread. The anonymous listener runs
                    // wherever the provider posts its result, which for SearchProvider.postResult
                    // is the main thread.
                    provider.search(task.request, new OnSearchCompleteListener() {
                        @Override
                        public void onSearchComplete(UPSearchRequest request, SearchResult res) {
                            // The same result object collects every provider's answer. The task's
                            // listener is therefore called once per responding provider, each time
                            // with everything merged so far.
                            result.merge(res);
                            result.addReqType(provider.getReqType());
                            task.listener.onSearchComplete(task.request, result);
                        }
                    });
                }
            }
        } else if (msg.what == 2) {
            SearchResult ret = new SearchResult();
            List<String> history = SearchHistoryManager.getInstance(context).queryRecent(20);
            ret.words = history;
            notifyResult((OnSearchCompleteListener) msg.obj, ret);
        } else if (msg.what == 3) {
            SearchHistoryManager.getInstance(context).clearAll();
            notifyResult((OnSearchCompleteListener) msg.obj, null);
        }
        return false;
    }

    public void quit2() {
        if (workHandler != null) {
            workHandler.getLooper().quit();
            workHandler = null;
        }
    }

    public void search(@NonNull UPSearchRequest request, @NonNull OnSearchCompleteListener listener) {
        // Debounce: calls at 0, 100 and 250 ms schedule runs at 200, 300 and 450 ms. Each call
        // removes the previous message, so only the search queued at 250 ms runs.
        workHandler.removeMessages(1);
        workHandler.sendMessageDelayed(Message.obtain(null, 1, new SearchTask(request, listener)), 200);
    }

    public void clearHistory(OnSearchCompleteListener listener) {
        workHandler.removeMessages(3);
        Message.obtain(workHandler, 3, listener).sendToTarget();
    }

    private void notifyResult(final OnSearchCompleteListener listener, final SearchResult result) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSearchComplete(null, result);
                }
            });
        }
    }

    private static class SearchTask {
        UPSearchRequest request;
        OnSearchCompleteListener listener;

        SearchTask(@NonNull UPSearchRequest request, @NonNull OnSearchCompleteListener listener) {
            this.request = request;
            this.listener = listener;
        }
    }
}
