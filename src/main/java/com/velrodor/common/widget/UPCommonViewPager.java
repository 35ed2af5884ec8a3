/*
 * ViewPager that moves the active state between pages. When a page is selected, it deactivates the
 * previous page's RefreshablePage and activates the new one, so that page refreshes its data.
 * During a settling animation the switch waits until the scroll offset nears a page edge. It acts
 * only with UPCommonPagerAdapter; other adapters are ignored.
 */
package com.velrodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.base2.ui.viewpager.UPViewPager;

/**
 * 对{@link UPViewPager}的封装，在{@link UPCommonFragment}背景下的优化处理
 */
public class UPCommonViewPager extends UPViewPager {

    /**
     * Index of the page made active last; setAdapter resets it to 0.
     */
    private int mLastPage;
    private int mScrollState;
    /**
     * Set when settling starts and cleared once onPageScrolled sees the page near a boundary.
     */
    private boolean mNeedDetectIdle;

    public UPCommonViewPager(@NonNull Context context) {
        super(context);
    }

    public UPCommonViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private final ViewPager.OnPageChangeListener mStatePageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
            if (state == ViewPager.SCROLL_STATE_SETTLING) {
                mNeedDetectIdle = true;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!mNeedDetectIdle) {
                return;
            }
            // Worked example: with width 1000 the margins are 40 and 960, so offsets under 40 or
            // over 960 count as settled.
            int offset = positionOffsetPixels % getWidth();
            // Treat the page as settled once the offset is close to a page boundary
            if (offset < getWidth() / 25 || offset > getWidth() * 24 / 25) {
                mNeedDetectIdle = false;
                setFragmentSelected(getCurrentItem());
            }
        }

        @Override
        public void onPageSelected(int i) {
            // While settling, selection is deferred to onPageScrolled
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                setFragmentSelected(i);
            } else if (mScrollState == ViewPager.SCROLL_STATE_SETTLING) {
                mNeedDetectIdle = true;
            }
        }

    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The listener is added only on XML inflation, so a pager built in code with these
        // constructors does not switch active state on page changes.
        addOnPageChangeListener(mStatePageChangeListener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        mLastPage = 0;
        mScrollState = ViewPager.SCROLL_STATE_IDLE;
        mNeedDetectIdle = false;
        // Activates page 0 directly. Because mLastPage was just reset to 0, no earlier page is
        // deactivated by this call.
        if (adapter != null && adapter.getCount() > 0) {
            setFragmentSelected(0);
        }
    }

    /**
     * The page shown in the pager starts or stops refreshing with the page that holds the pager.
     */
    public static void setCurrentPageActive(ViewPager pager, boolean active) {
        // A null pager or another adapter type makes this a no-op, and only the current item is
        // touched.
        if (pager != null && pager.getAdapter() instanceof UPCommonPagerAdapter) {
            Fragment page = ((UPCommonPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            if (page instanceof RefreshablePage) {
                ((RefreshablePage) page).setActiveState(active);
            }
        }
    }

    private void setFragmentSelected(int position) {
        if (getAdapter() instanceof UPCommonPagerAdapter) {
            UPCommonPagerAdapter adapter = (UPCommonPagerAdapter) getAdapter();
            // Example: moving from page 2 to page 3 deactivates page 2 and then activates page 3.
            // Reselecting the same position skips deactivation, and setActiveState's equality
            // check makes the activation a no-op.
            if (mLastPage != position) {
                Fragment oldFragment = adapter.getItem(mLastPage);
                if (oldFragment instanceof RefreshablePage) {
                    ((RefreshablePage) oldFragment).setActiveState(false);
                }
            }
            mLastPage = position;
            Fragment newFragment = adapter.getItem(position);
            if (newFragment instanceof RefreshablePage) {
                ((RefreshablePage) newFragment).setActiveState(true);
            }
        }
    }
}
