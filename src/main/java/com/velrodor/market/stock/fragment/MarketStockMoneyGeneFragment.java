/*
 * Shows five yearly counts for the current security, taken from UPStockGeneInfo: yearZTCount and
 * yearMaxZTDays from ztGene, and the lhb, dzjy, zjcj and yjcj counts from mainGene, with the last
 * two sharing one line. startRefreshData asks RequestHelper for the record and keeps it in
 * mStockGeneData. updateGeneVies renders whatever is stored, showing 0 for a missing record or
 * section. Nothing is left to cancel, so stopRefreshData is empty.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velrodor.common.dataCenter.entity.UPStockGeneInfo;
import com.velrodor.common.datacenter.DataResult;
import com.velrodor.common.datacenter.RequestHelper;
import com.velrodor.common.datacenter.ResultCallback;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;

public class MarketStockMoneyGeneFragment extends MarketBaseFragment {
    private TextView mZTTimes;
    private TextView mLXZTDays;
    private TextView mLHBTimes;
    private TextView mDZJYCounts;
    private TextView mDealTimes;

    /**
     * Stays null until a successful load. initView renders it, so data fetched before the view
     * existed still appears.
     */
    private UPStockGeneInfo mStockGeneData = null;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_money_gene;
    }

    @Override
    public void initView(View view) {
        mZTTimes = (TextView) view.findViewById(R.id.up_market_stock_money_zt_times);
        mLXZTDays = (TextView) view.findViewById(R.id.up_market_stock_money_lxzt_days);
        mLHBTimes = (TextView) view.findViewById(R.id.up_market_stock_money_gene_lhb_times);
        mDZJYCounts = (TextView) view.findViewById(R.id.up_market_stock_money_gene_dzjy_counts);
        mDealTimes = (TextView) view.findViewById(R.id.up_market_stock_money_gene_zjcj_counts);
        updateGeneVies();
    }

    @Override
    public void startRefreshData(int type) {
        if (mData != null) {
            Context context = getContext();
            RequestHelper.loadByTypeAndKey(context, mData.marketId, mData.code, new ResultCallback() {
                @Override
                public void onResult(DataResult result) {
                    // A failed or empty result leaves the previous counts in place.
                    if (result.isSuccess() && result.getStockGeneInfo() != null) {
                        // Stored before the isAdded check, so a reply that arrives while detached
                        // is kept for the next render from initView.
                        mStockGeneData = result.getStockGeneInfo();
                        if (!isAdded()) return;
                        updateGeneVies();
                    }
                }
            });
        }
    }

    @Override
    public void stopRefreshData() {

    }

    private void updateGeneVies() {
        int zTTimes = 0;
        int lXZTDays = 0;
        if (mStockGeneData != null && mStockGeneData.ztGene != null) {
            zTTimes = mStockGeneData.ztGene.yearZTCount;
            lXZTDays = mStockGeneData.ztGene.yearMaxZTDays;
        }

        int lHBTimes = 0;
        int dZJYCounts = 0;
        int zJCJTimes = 0;
        int dealTimes = 0;
        if (mStockGeneData != null && mStockGeneData.mainGene != null) {
            lHBTimes = mStockGeneData.mainGene.yearLhbCount;
            dZJYCounts = mStockGeneData.mainGene.yearDzjyCount;
            zJCJTimes = mStockGeneData.mainGene.yearZjcjCount;
            dealTimes = mStockGeneData.mainGene.yearYjcjCount;
        }

        // Each string resource is formatted with its count and then parsed as HTML, so markup in
        // the resource styles the number.
        mZTTimes.setText(Html.fromHtml(getString(R.string.up_market_stock_money_gene_zt_times, zTTimes)));
        mLXZTDays.setText(Html.fromHtml(getString(R.string.up_market_stock_money_gene_longest_zt_times, lXZTDays)));

        mLHBTimes.setText(Html.fromHtml(getString(R.string.up_market_stock_money_gene_lhb_times, lHBTimes)));
        mDZJYCounts.setText(Html.fromHtml(getString(R.string.up_market_stock_money_gene_dzjy, dZJYCounts)));
        // This line takes two values: the zjcj count first, then the yjcj count.
        mDealTimes.setText(Html.fromHtml(getString(R.string.up_market_stock_money_gene_zjcj, zJCJTimes, dealTimes)));
    }

}
