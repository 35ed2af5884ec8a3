/*
 * Supplies the stock-detail ViewPager with one MarketStockFragment per MarketData entry, creating
 * each one lazily and caching it by position. Each new fragment receives its data and the shared
 * callback. Display arguments from setDisplayArgs go only to the fragment first created at the
 * matching position. destroyItem removes a fragment from both the pending transaction and the
 * cache, so revisiting that page builds a new fragment.
 */
package com.velrodor.market.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.stock.MarketStockBaseFragment;
import com.velrodor.market.stock.MarketStockFragment;

import java.util.List;

/**
 * UPMarket个股详情页标签适配器
 */
public final class MarketStockPagerAdapter extends UPCommonPagerAdapter {
    private final List<MarketData> mDataList;
    /**
     * Keyed by page position; it holds entries only for pages that were created and not yet
     * destroyed.
     */
    private final SparseArrayCompat<MarketStockBaseFragment> mFragments = new SparseArrayCompat<>(3);

    private int mDisplayPos = -1;
    private Bundle mDisplayArgs = null;

    private MarketStockBaseFragment.StockCallback mCallback;

    public MarketStockPagerAdapter(FragmentManager fm, List<MarketData> dataList, MarketStockBaseFragment.StockCallback callback) {
        super(fm);
        mDataList = dataList;
        mCallback = callback;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public MarketStockBaseFragment getItem(int position) {
        MarketStockBaseFragment fragment = mFragments.get(position);
        if (fragment == null) {
            MarketStockFragment stockFragment = new MarketStockFragment();
            fragment = stockFragment;
            stockFragment.setData(mDataList.get(position));
            fragment.setCallback(mCallback);
            // Arguments apply only at creation, so setDisplayArgs must run before the fragment for
            // that position is built; a cached fragment never sees later values.
            if (mDisplayArgs != null && mDisplayPos == position) {
                stockFragment.setDisplayArguments(mDisplayArgs);
            }
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    public void setDisplayArgs(int position, Bundle args) {
        mDisplayPos = position;
        mDisplayArgs = args;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.remove(fragment);
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }

        mFragments.remove(position);
    }
}
