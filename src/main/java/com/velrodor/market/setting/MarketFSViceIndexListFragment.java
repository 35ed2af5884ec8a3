/*
 * Lists the vice indicators of the time-share chart, one explain item per indicator id, built from
 * the flags given to newInstance. A row's setting button opens MarketIndexSettingActivity for a
 * result. Results flagged as changed accumulate in one boolean. saveSettings then sends a single
 * local broadcast if any change was reported. newInstance sets the fields initView depends on, so
 * instances must come from it.
 */
package com.velrodor.market.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
 * 分时辅图指标列表Fragment
 *
 */
public class MarketFSViceIndexListFragment extends MarketTrendIndexListFragment implements MarketIndexListAdapter.OnSettingClickListener {

    /**
     * Matches the settings activity's result in onActivityResult.
     */
    private static final int REQUEST_CODE_INDEX = 1000;

    /**
     * Filled in newInstance and turned into list items by initIndexes.
     */
    private ArrayList<Integer> mIndexIds;
    private ArrayList<MarketIndexInfo> mIndexes;

    private MarketIndexListAdapter mAdapter;

    private boolean mIsLandscape;

    private int mIndexPosition;

    private boolean mIsSettingChanged = false;

    private boolean mIsKline;

    /**
     * 创建分时辅图指标列表Fragment
     *
     * @param args 参数列表
     *            1.is_kline 是否k线
     *            2.is_landscape 是否横屏
     *            3.index_position 指标位置
     * @return 指标列表Fragment
     */
    public static MarketFSViceIndexListFragment newInstance(Bundle args) {
        MarketFSViceIndexListFragment fragment = new MarketFSViceIndexListFragment();
        fragment.mIsKline = args.getBoolean("is_kline", false);
        fragment.mIndexPosition = args.getInt("index_position", 0);
        fragment.mIsLandscape = args.getBoolean("is_landscape", false);
        // ArrayList<Integer> built from Arrays.asList only compiles if the ids come back as an
        // Integer array.
        fragment.mIndexIds = new ArrayList<>(Arrays.asList(IndicatorFactory.getViceIndicatorIds(false)));
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_setting_fs_vice_index_list_fragment;
    }

    @Override
    public void initView(View rootView) {
        mAdapter = new MarketIndexListAdapter(getContext());
        mAdapter.setSettingClick(this);
        // A null from initIndexes leaves the adapter empty, since setData ignores null.
        mAdapter.setData(initIndexes());
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(MarketViewIds.index_list_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new UPDividerItemDecoration(getContext()));
        recyclerView.setAdapter(mAdapter);

        initSetting();
    }

    private void initSetting() {
        // 目前辅图没有通用设置项
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_INDEX) {
            if (data != null) {
                // A result without the flag counts as unchanged.
                boolean isIndexChanged = data.getExtras().getBoolean("index_changed", false);
                // OR-assignment keeps an earlier change even when a later visit reports none.
                mIsSettingChanged |= isIndexChanged;
            }
        }
    }

    @Override
    public void onSettingClick(MarketIndexInfo info, int position) {
        Intent intent = new Intent(getContext(), MarketIndexSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("index", info);
        // The kline flag from newInstance is forwarded so the settings activity gets the same
        // context as the list.
        bundle.putBoolean("is_kline", mIsKline);
        intent.putExtras(bundle);
        intent.putExtra("is_landscape", mIsLandscape);
        startActivityForResult(intent, REQUEST_CODE_INDEX);
    }

    @Override
    protected void saveSettings() {
        // Sent through LocalBroadcastManager, so only receivers registered in this process see it.
        if (mIsSettingChanged) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("ACTION_INDEX_SETTING_CHANGED"));
        }
    }

    private List<MarketIndexInfo> initIndexes() {
        if (mIndexIds == null || mIndexIds.isEmpty()) {
            return null;
        }
        mIndexes = new ArrayList<>();
        for (int i = 0; i < mIndexIds.size(); i++) {
            // Items differ only by id; the kline flag and position are shared, and list order
            // follows the ids.
            MarketIndexInfo info = IndicatorFactory.createExplainItem(getContext(), false, mIsKline, mIndexPosition, mIndexIds.get(i));
            mIndexes.add(info);
        }
        return mIndexes;
    }
}
