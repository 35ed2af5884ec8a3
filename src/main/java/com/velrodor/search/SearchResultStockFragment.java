/*
 * Stock version of the result tab: it builds stock rows and fills the shared adapter from a
 * result's stock list.
 */
package com.velrodor.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velrodor.market.api.MarketData;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.view.SearchBaseViewHolder;
import com.velrodor.search.view.SearchStockViewHolder;

public class SearchResultStockFragment extends SearchResultTabFragment<MarketData> {

    @Override
    public SearchBaseViewHolder<MarketData> createViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without attaching to the parent, since RecyclerView adds the view
        // itself.
        return new SearchStockViewHolder(getContext(),
                LayoutInflater.from(getContext()).inflate(SearchLayoutRes.up_search_list_stock_item, viewGroup, false)
                , mCallback);
    }

    @Override
    public void setResponse(SearchResult result, boolean append, boolean complete) {
        // Only result.stocks is used; append and complete pass straight to the adapter, which
        // decides between the result list and an empty view.
        mAdapter.setDataList(result.stocks, append, complete);
    }

    @Override
    public void startRefreshData(int tag) {
        super.startRefreshData(tag);
        // The base method skips the search when the input equals the last completed query; the
        // adapter then already holds that data, so it is only redrawn.
        if (TextUtils.equals(mLastQuery, getCurrentInput())) {
            //有缓存数据，刷新一下界面
            mAdapter.notifyDataSetChanged();
        }
    }
}
