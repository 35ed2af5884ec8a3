/*
 * Shows the full list of the latest subject opportunities with pull-to-refresh. onCreate sets up
 * the RecyclerView with a MarketSubjectListAdapter, which reports item clicks back to this
 * activity, and then calls loadData. Each refresh calls loadData again, which asks RequestHelper
 * for the range starting at 0 and replaces the adapter's rows with the result. A tapped row opens
 * the stocks through LoginHelper with every listed subject's set code and code, starting at the
 * tapped position.
 */
package com.velrodor.market.subject;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.common.datacenter.DataResult;
import com.velrodor.common.datacenter.RequestHelper;
import com.velrodor.common.datacenter.ResultCallback;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.market.R;
import com.velrodor.market.subject.adapter.MarketSubjectListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新题材机会的完整列表, 下拉刷新; 点击题材在题材列表中打开详情.
 */
public class MarketSubjectOpportunityActivity extends UPBaseActivity implements View.OnClickListener,
        MarketSubjectListAdapter.SubjectItemClickListener, UPRefreshLayout.RefreshListener {
    private UPRefreshLayout mRefreshLayout;
    private MarketSubjectListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_market_subject_opportunity_activity);
        findViewById(R.id.up_news_subject_title_back).setOnClickListener(this);
        mRefreshLayout = findViewById(R.id.up_news_subject_opportunity_refresh_layout);
        mRefreshLayout.setRefreshListener(this);
        RecyclerView listView = findViewById(R.id.up_news_subject_opportunity_recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(mAdapter = new MarketSubjectListAdapter(this));
        loadData();
    }

    private void loadData() {
        // The range always starts at 0, so a refresh replaces the list instead of paging it.
        RequestHelper.loadByRange(this, 0, 50, new ResultCallback() {
            @Override
            public void onResult(DataResult result) {
                // The refresh indicator stops on every result; a null subject list leaves the
                // previous rows on screen.
                mRefreshLayout.stopRefreshing();
                if (result.getSubjectInfoList() != null) {
                    mAdapter.setDataList(result.getSubjectInfoList());
                }
            }
        });
    }

    @Override
    public void onRefresh(UPRefreshLayout layout) {
        loadData();
    }

    /**
     * Load-more does nothing, so all rows come from the single range request.
     */
    @Override
    public void onLoadMore(UPRefreshLayout layout) {
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        // Two parallel lists are built in adapter order, so the clicked position points at the
        // same subject in both.
        List<Integer> setCodes = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (UPSubjectInfo info : mAdapter.getDataList()) {
            setCodes.add(info.setCode);
            codes.add(info.code);
        }
        LoginHelper.openStockCodes(this, setCodes, codes, position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_news_subject_title_back) {
            finish();
        }
    }
}
