/*
 * Base view holder for search result rows. It keeps the context and host callback for subclasses,
 * which fill the row in bindView.
 */
package com.velrodor.search.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.market.api.MarketData;

/**
 * 搜索结果展示的ViewHolder基类
 */
public abstract class SearchBaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected Callback mCallback;

    SearchBaseViewHolder(Context context, View itemView, Callback callback) {
        super(itemView);
        this.mContext = context;
        this.mCallback = callback;

    }

    public abstract void bindView(T t);

    public interface Callback {
        void onStockItemClick(MarketData stock);

        /**
         * Checked before a row opens a dialog, so nothing opens over a finished screen.
         */
        boolean isActivityDestroy();
    }
}
