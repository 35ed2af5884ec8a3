/*
 * Pages a fixed set of prebuilt views in a ViewPager, and each page's key object is the view
 * itself.
 */
package com.velrodor.trade.detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class TradeFundsPagerAdapter extends PagerAdapter {
    private ArrayList<View> views = new ArrayList<>();


    public TradeFundsPagerAdapter( ArrayList<View> mViews) {
        // The views are copied into the adapter's own list, so later changes to the caller's list
        // do not change the pages.
        this.views.addAll(mViews);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The stored instance itself is added, so destroyItem must remove it before it can be
        // added again.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }
}
