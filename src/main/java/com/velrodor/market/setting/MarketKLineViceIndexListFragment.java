/*
 * Shows the K-line sub-chart indicator list. Tapping a row's settings opens the detail screen for
 * a result. Each result that reports "index_changed" sets a flag, and saveSettings, which the base
 * class calls from onStop, broadcasts only when that flag is set.
 */
package com.velrodor.market.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.IndicatorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * K线页副图指标列表的Fragment
 */
public class MarketKLineViceIndexListFragment extends MarketTrendIndexListFragment implements MarketIndexListAdapter.OnSettingClickListener {
    /**
     * Request code used to match results from the detail screen in onActivityResult.
     */
    private static final int REQUEST_CODE_INDEX = 1000;

    private int mIndexPosition;
    private boolean mIsLandscape;
    private MarketIndexListAdapter mAdapter;
    private ArrayList<Integer> mIndexIds;
    private ArrayList<MarketIndexInfo> mIndexes;
    private boolean mIsSettingChanged = false;

    /**
     * Builds one explain item per sub-chart id at mIndexPosition, in id order, and returns null
     * when there are no ids.
     */
    private List<MarketIndexInfo> initIndexes() {
        if (mIndexIds == null || mIndexIds.isEmpty()) {
            return null;
        }
        mIndexes = new ArrayList<>();
        for (int i = 0; i < mIndexIds.size(); ++i) {
            MarketIndexInfo item = IndicatorFactory.createExplainItem(getContext(), false, true, mIndexPosition, mIndexIds.get(i));
            mIndexes.add(item);
        }
        return mIndexes;
    }

    /**
     * Falls back to position 0 and portrait when the keys are absent.
     */
    public static MarketKLineViceIndexListFragment newInstance(Bundle bundle) {
        MarketKLineViceIndexListFragment fragment = new MarketKLineViceIndexListFragment();
        fragment.mIndexPosition = bundle.getInt("index_position", 0);
        fragment.mIsLandscape = bundle.getBoolean("is_landscape", false);
        fragment.mIndexIds = new ArrayList<>(Arrays.asList(IndicatorFactory.getViceIndicatorIds(true)));
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_setting_kline_vice_index_list_fragment;
    }

    @Override
    public void initView(View v) {
        mAdapter = new MarketIndexListAdapter(getContext());
        mAdapter.setSettingClick(this);
        mAdapter.setData(initIndexes());

        RecyclerView recyclerView = (RecyclerView) v.findViewById(MarketViewIds.index_list_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new UPDividerItemDecoration(getContext()));
        recyclerView.setAdapter(mAdapter);
        initSetting();
    }

    private void initSetting() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_INDEX && data != null) {
            // The OR keeps the flag true once any returned screen has reported a change, even if a
            // later one reports none.
            mIsSettingChanged |= data.getExtras().getBoolean("index_changed", false);
        }
    }

    @Override
    public void onSettingClick(MarketIndexInfo info, int position) {
        Intent intent = new Intent(getContext(), MarketIndexSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("index", info);
        // Unlike the main list, this request also adds is_kline set to true to the bundle.
        bundle.putBoolean("is_kline", true);
        intent.putExtras(bundle);
        intent.putExtra("is_landscape", mIsLandscape);
        startActivityForResult(intent, REQUEST_CODE_INDEX);
    }

    @Override
    protected void saveSettings() {
        // Sends nothing unless a detail screen reported a change during this visit.
        if (mIsSettingChanged) {
            sendSettingChangedBroadcast();
        }
    }
}
