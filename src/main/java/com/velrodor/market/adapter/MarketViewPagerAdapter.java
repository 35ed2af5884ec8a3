/*
 * Serves a fixed set of ready-made page views to a ViewPager. The constructor copies the given
 * views into a list of its own, so later changes to the caller's list do not change the pages.
 */
package com.velrodor.market.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class MarketViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> views = new ArrayList<>();

    public MarketViewPagerAdapter(ArrayList<View> pages){
        views.addAll(pages);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = views.get(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        // The view itself is returned as the page key, which is why isViewFromObject can match the
        // page by plain identity.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
