/*
 * Base class for search sources. Each subclass names the request type it serves and performs the
 * search, and results go back through a main-looper handler.
 */
package com.velrodor.search.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.velrodor.search.manager.OnSearchCompleteListener;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;

/**
 * 搜索数据提供类
 */
public abstract class SearchProvider {
    protected Context context;
    private Handler handler;

    SearchProvider(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    void postResult(final OnSearchCompleteListener listener, final UPSearchRequest request, final SearchResult result) {
        // Posting moves the listener call onto the main thread, whichever thread ran search.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSearchComplete(request, result);
            }
        });
    }

    public boolean supports(UPSearchRequest.ReqType reqType) {
        // An ALL request matches every provider. Otherwise only the provider whose getReqType
        // equals the request type matches, so a STOCK request skips a NEWS provider.
        if (reqType == UPSearchRequest.ReqType.ALL) {
            return true;
        }
        if (reqType == getReqType()) {
            return true;
        }
        return false;
    }

    public abstract UPSearchRequest.ReqType getReqType();

    public abstract void search(@NonNull UPSearchRequest request, @NonNull OnSearchCompleteListener listener);
}
