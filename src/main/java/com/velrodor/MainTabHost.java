/*
 * Two parallel arrays drive the bar: fragments from setup and tab views from setTabs, matched by
 * index, with each tab's tag holding its index for onClick. setCurrentTab adds the chosen fragment
 * on first use under the tag main_tab_N, or shows it if it is already added, hides the rest, and
 * tells RefreshablePage fragments whether they are active. setup must run before any tab switch,
 * because setCurrentTab uses the FragmentManager and container id it stores.
 */
package com.velrodor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.common.widget.RefreshablePage;

/**
 * 首页底部Tab栏：每个Tab对应一个Fragment，切换时显示当前Fragment并隐藏其它Fragment
 */
public class MainTabHost extends LinearLayout implements View.OnClickListener {

    public interface OnTabChangeListener {
        void onTabClicked(int tab);

        void onTabChanged(int tabIndex);
    }

    private FragmentManager mFragmentManager;
    private int mContainerId;
    private Fragment[] mFragments = new Fragment[0];
    private View[] mTabs = new View[0];
    /**
     * Stays -1 until the first switch, so the first setCurrentTab(0) is not skipped as a repeat.
     */
    private int mCurrentTab = -1;
    private OnTabChangeListener mListener;

    public MainTabHost(Context context) {
        super(context);
    }

    public MainTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(FragmentManager manager, int containerId, Fragment[] fragments) {
        mFragmentManager = manager;
        mContainerId = containerId;
        // The given array itself is stored, and its entries may be overwritten with restored
        // fragments.
        mFragments = fragments;
        // 重建时使用FragmentManager恢复的实例
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the manager already holds fragments under main_tab_N; reusing them
            // means show() is used later instead of adding a second copy to the container.
            Fragment restored = manager.findFragmentByTag(tagOf(i));
            if (restored != null) {
                mFragments[i] = restored;
            }
        }
    }

    public void setTabs(View[] tabs) {
        removeAllViews();
        mTabs = tabs;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(this);
            // Width 0 with weight 1 splits the bar equally; four tabs each get a quarter.
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnTabChangedListener(OnTabChangeListener listener) {
        mListener = listener;
    }

    public int getTabCount() {
        return mTabs.length;
    }

    public View getTab(int index) {
        return mTabs[index];
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int index) {
        // Out-of-range indexes and the current tab are ignored. The range is checked against the
        // fragments array, not the tabs.
        if (index < 0 || index >= mFragments.length || index == mCurrentTab) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment f = mFragments[i];
            if (i == index) {
                if (f.isAdded()) {
                    ft.show(f);
                } else {
                    ft.add(mContainerId, f, tagOf(i));
                }
            } else if (f.isAdded()) {
                ft.hide(f);
            }
            if (f instanceof RefreshablePage) {
                ((RefreshablePage) f).setActiveState(i == index);
            }
        }
        // commitAllowingStateLoss lets a switch commit even after the state has been saved, in
        // which case the change is not kept across recreation.
        ft.commitAllowingStateLoss();
        mCurrentTab = index;
        if (mListener != null) {
            mListener.onTabChanged(index);
        }
    }

    @Override
    public void onClick(View v) {
        // onTabClicked fires on every click, including one on the current tab, before
        // setCurrentTab may ignore it.
        int index = (Integer) v.getTag();
        if (mListener != null) {
            mListener.onTabClicked(index);
        }
        setCurrentTab(index);
    }

    private static String tagOf(int index) {
        // Tags have to stay the same across recreation, because setup finds restored fragments by
        // them.
        return "main_tab_" + index;
    }
}
