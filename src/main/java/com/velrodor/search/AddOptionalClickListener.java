/*
 * Click handler for a history row's add button. It keeps the row's market id, code, name, view
 * holder, adapter and fragment in package-visible fields so the result callbacks can reach them.
 * Both branches call OptionalFacade.addGroup with the same values and differ only in the callback:
 * a logged-out user gets the plain toast of AddOptionalCallback, and a logged-in user gets
 * AddOptionalResultCallback, whose toast can open a group editor.
 */
package com.velrodor.search;

import android.view.View;

import com.velrodor.market.api.MarketData;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.UserFacade;

class AddOptionalClickListener implements View.OnClickListener{

    final SearchEmptyFragment.SearchEmptyAdapter.MyViewHolder holder;
    final int mode;
    final String code;
    final SearchEmptyFragment fragment;
    final String name;
    final SearchEmptyFragment.SearchEmptyAdapter adapter;

    public AddOptionalClickListener(SearchEmptyFragment.SearchEmptyAdapter adapter, SearchEmptyFragment fragment, int mode, String code, String name, SearchEmptyFragment.SearchEmptyAdapter.MyViewHolder holder) {
        this.holder = holder;
        this.mode = mode;
        this.code = code;
        this.fragment = fragment;
        this.name = name;
        this.adapter = adapter;
    }

    /**
     * 添加自选股
     */
    @Override
    public void onClick(View view) {
        if (!UserFacade.isLoggedIn(fragment.getContext())) {
            OptionalFacade.addGroup(fragment.getContext(), mode, code, name, new AddOptionalCallback(this));
        } else {
            // The callback keeps this MarketData so the toast's edit dialog knows which stock to
            // act on.
            MarketData marketData = new MarketData();
            marketData.marketId = mode;
            marketData.symbol2 = code;
            marketData.name = name;
            OptionalFacade.addGroup(fragment.getContext(), marketData.marketId, marketData.symbol2, marketData.name, new AddOptionalResultCallback(this, marketData));
        }
        // Runs as soon as the request is issued, before its result arrives; the callback refreshes
        // the adapter again on success.
        adapter.notifyDataSetChanged();

    }
}
