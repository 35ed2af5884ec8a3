/*
 * Vertical LinearLayoutCompat that shows every item of a RecyclerView adapter as its own child
 * view, with no scrolling or recycling. setAdapter moves the data observer to the new adapter and
 * calls notifyDataSetChanged. On that signal, onChanged rebuilds one view holder per item when the
 * item count has changed, tags each item view with its position, and then rebinds all of them. An
 * optional empty view sits at index 0 and is kept across rebuilds.
 */
package com.velrodor.optional.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.optional.OptionalLayoutRes;

import java.util.LinkedHashMap;
import java.util.Set;

public class UPOptionalVFullyListView extends LinearLayoutCompat {
    /**
     * Insertion order matches adapter position order, because views are added by index.
     */
    private final LinkedHashMap<View, RecyclerView.ViewHolder> mViewHolderMap = new LinkedHashMap<>();
    private View mEmptyView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            int oldCount = mViewHolderMap.size();
            int newCount = mAdapter.getItemCount();
            // If the count is unchanged the holders are reused and only rebound. Every holder is
            // created with view type 0.
            if (oldCount != newCount) {
                removeItemViews();
                mViewHolderMap.clear();
                for (int i = 0; i < newCount; i++) {
                    RecyclerView.ViewHolder holder = mAdapter.onCreateViewHolder(UPOptionalVFullyListView.this, 0);
                    holder.itemView.setTag(i);
                    addView(holder.itemView);
                    mViewHolderMap.put(holder.itemView, holder);
                }
            }

            Set<View> viewSet = mViewHolderMap.keySet();
            for (View view : viewSet) {
                Integer v = (Integer) view.getTag();
                mAdapter.onBindViewHolder(mViewHolderMap.get(view), v.intValue());
            }
        }
    };

    public UPOptionalVFullyListView(Context context) {
        this(context, null);
    }

    public UPOptionalVFullyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private void removeItemViews() {
        if (mEmptyView == null) {
            removeAllViews();
        } else {
            // Leaves index 0, where showEmptyView inserts the empty view, and removes only the
            // item views.
            removeViews(1, getChildCount() - 1);
        }
    }

    public void removeEmptyView() {
        if (mEmptyView != null) {
            removeView(mEmptyView);
            mEmptyView = null;
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detaches the old adapter so it no longer drives this layout. Only full data-set changes
        // reach onChanged; item-range notifications fall through to the observer's default empty
        // methods.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mObserver);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void showEmptyView() {
        // Inflated only once; later calls do nothing. The view is not attached by inflate and is
        // added explicitly at index 0, above the items.
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(getContext()).inflate(OptionalLayoutRes.up_optional_v_full_list_empty_view, this, false);
            addView(mEmptyView, 0);
        }
    }
}
