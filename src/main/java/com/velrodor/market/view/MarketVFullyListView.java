/*
 * Shows every item of a MarketBaseRecyclerAdapter as a direct child of a vertical LinearLayout,
 * with no recycling or scrolling. setAdapter registers an observer and calls notifyDataSetChanged.
 * The observer's onChanged recreates all item views, with dividers between them, when the item
 * count has changed, then rebinds every holder at the position stored in its view's tag. Item
 * clicks go to the adapter's mListener with that same position. An optional empty view sits at
 * child index 0 and survives rebuilds.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;

import java.util.LinkedHashMap;

/**
 * 垂直的不可滚动的列表视图
 */
public class MarketVFullyListView extends LinearLayout implements View.OnClickListener {

    private MarketBaseRecyclerAdapter adapter;
    /**
     * Insertion order is kept, so rebinding runs from top to bottom. Keys are the item views,
     * which also carry their positions as tags.
     */
    private final LinkedHashMap<View, RecyclerView.ViewHolder> holderByView = new LinkedHashMap<>();
    private View emptyView;

    /**
     * Only onChanged is overridden, so only full data-set notifications refresh this view; the
     * range callbacks of AdapterDataObserver do nothing by default.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            final int oldCount = holderByView.size();
            final int newCount = adapter.getItemCount();
            // When the count is unchanged, the existing holders are rebound in place. Example:
            // going from 3 to 5 items recreates all 5, while going from 5 to 5 only rebinds them.
            if (oldCount != newCount) {
                removeItemViews();
                holderByView.clear();
                for (int i = 0; i < newCount; i++) {
                    // Every holder is created with view type 0 and this view as its parent.
                    RecyclerView.ViewHolder vh = adapter.onCreateViewHolder(MarketVFullyListView.this, 0);
                    vh.itemView.setOnClickListener(MarketVFullyListView.this);
                    vh.itemView.setTag(i);
                    addView(vh.itemView);
                    holderByView.put(vh.itemView, vh);
                    // Dividers go only between items, so n items produce n - 1 dividers and 2n - 1
                    // children, plus the empty view if present.
                    if (i < newCount - 1) {
                        addDivider();
                    }
                }
            }
            for (View v : holderByView.keySet()) {
                int pos = (int) v.getTag();
                adapter.onBindViewHolder(holderByView.get(v), pos);
            }
        }
    };

    public MarketVFullyListView(Context context) {
        this(context, null);
    }

    public MarketVFullyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onClick(View view) {
        if (adapter != null && adapter.mListener != null) {
            // The tag set when the holder was created gives the item's position.
            int position = (int) view.getTag();
            adapter.mListener.onItemClick(adapter.getItemList(), position);
        }
    }

    public void setAdapter(MarketBaseRecyclerAdapter adapter) {
        // The old adapter is detached first so its notifications no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            // Clearing first makes the next onChanged see a count of 0, so it rebuilds unless the
            // new adapter is also empty.
            removeItemViews();
            holderByView.clear();
            this.adapter.registerAdapterDataObserver(dataObserver);
            // This triggers onChanged at once, which fills the view with the new adapter's items.
            this.adapter.notifyDataSetChanged();
        }
    }

    private void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundResource(MarketColorRes.up_common_divider_color);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(MarketDimens.up_common_divider_height));
        lp.leftMargin = getResources().getDimensionPixelSize(MarketDimens.up_common_item_padding_left);
        addView(divider, lp);
    }

    private void removeItemViews() {
        // showEmptyView always adds the empty view at index 0, so removing from index 1 onwards
        // keeps it.
        if (emptyView == null) {
            removeAllViews();
        } else {
            removeViews(1, getChildCount() - 1);
        }
    }

    public void removeEmptyView() {
        if (emptyView != null) {
            // Only the empty view is removed; item views and dividers stay.
            removeView(emptyView);
            emptyView = null;
        }
    }

    public void showEmptyView() {
        if (emptyView == null) {
            // Inflated against this parent for its layout params but not attached yet. While an
            // empty view exists, repeated calls do nothing.
            emptyView = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_v_full_list_empty_view, this, false);
            UPEmptyView upEmptyView = emptyView.findViewById(MarketViewIds.up_market_empty_view);
            upEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData);
            addView(emptyView, 0);
        }
    }

}
