/*
 * Reuses MarketL2TractorFragment for everything except the title, column headers and data source.
 * startRefreshData requests a snapshot with code 2 and passes the index list to setDataList.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;

import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;

public class MarketL2TopLevelFragment extends MarketL2TractorFragment {

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_l2_top_level_title);
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_l2_top_level_list_titles);
    }

    @Override
    public void startRefreshData(int sortType) {
        // There is no in-flight guard here, so each call sends a new snapshot request.
        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(2);
        MarketApi.requestSnapshot(getContext(), subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle data) {
                setDataList(data.getIndexList(), data.isFirstPage());
            }
        });
    }
}
