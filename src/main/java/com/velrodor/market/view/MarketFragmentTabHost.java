/*
 * Builds a tab strip, either with equal widths or inside a horizontal scroll view with edge
 * shadows, and switches fragments in a container for the selected tab. setFragments must come
 * before selectTab, which reads the fragment manager, container id and fragment array. A tab click
 * only reports the tab's index to the TabChangedListener. selectTab does the switch in a single
 * transaction: it takes the old fragment off screen and brings the new one in by attaching,
 * showing or adding it under a tag built from the container id and position. After a successful
 * commit it scrolls the strip and updates currentTab.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.common.webview.UPWebViewFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;

import java.util.HashMap;

/**
 * Fragment的选项卡布局
 */
public class MarketFragmentTabHost extends RelativeLayout implements View.OnClickListener {

    private View headerShadow;
    private View footerShadow;

    /**
     * Index of the selected tab; reset to 0 whenever tabs are set and updated by selectTab only
     * after its commit succeeds.
     */
    private int currentTab;
    private TabChangedListener tabChangedListener;

    private int containerId;
    private FragmentManager fragmentManager;
    private Fragment[] fragments;
    /**
     * Null when setTabs built a fixed strip, which makes scrollToTab a no-op.
     */
    private HorizontalScrollView scrollView;
    private LinearLayout tabContainer;

    /**
     * The fragment added under each tag through this host. This stops the same fragment being
     * added twice before a commit applies it.
     */
    private HashMap<String, Fragment> addedFragments = new HashMap<>();
    /**
     * Number of tabs that fit in the scroll view at once, used to place the target when scrolling
     * toward the start.
     */
    private int visibleTabCount;

    public MarketFragmentTabHost(Context context) {
        this(context, null);
    }

    public MarketFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragments(FragmentManager fm, int containerId, Fragment[] fragments) {
        fragmentManager = fm;
        this.containerId = containerId;
        this.fragments = fragments;
    }

    public void selectTab(int pos) {
        // Positions at or beyond the fragment count are ignored and currentTab stays unchanged.
        if (pos >= fragments.length) {
            return;
        }

        Fragment lastFragment = fragments[currentTab];
        Fragment fragment = fragments[pos];

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Only a different fragment that is already added is taken off screen; reselecting the
        // current tab changes nothing about it.
        if (lastFragment != fragment && lastFragment.isAdded()) {
            if (lastFragment instanceof UPWebViewFragment) {
                // WebView不detach, 仅隐藏
                ft.hide(lastFragment);
            } else {
                ft.detach(lastFragment);
            }
        }

        // Brings the target back in the cheapest way that matches its state: reattach, unhide, or
        // add it fresh under its tag.
        if (fragment.isDetached()) {
            ft.attach(fragment);
        } else if (fragment.isHidden()) {
            ft.show(fragment);
        } else if (!fragment.isAdded()) {
            addFragment(ft, fragment, getFragmentTag(pos));
        }

        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            // If the commit throws, the method returns before scrolling, so currentTab keeps the
            // old index.
            return;
        }
        // Runs before currentTab is updated, because scrollToTab needs the old index to know the
        // direction of the move.
        scrollToTab(currentTab, pos);
        currentTab = pos;
    }

    public void detachAllFragments() {
        if (fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                // Removes each fragment found in the manager under this host's tags, whatever its
                // current state.
                removeFragment(ft, getFragmentTag(i));
            }
            ft.commitAllowingStateLoss();
        }
    }

    public void setTabs(View[] tabs) {
        removeAllViews();
        // Clearing scrollView makes later selectTab calls skip scrolling for this fixed strip.
        scrollView = null;

        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Width 0 gives every tab weight 1, so the tabs share the full width equally.
        addTabViews(tabs, 0);
    }

    public void setScrollableTabs(View[] tabs, int showTabCount, final int viewWidth) {
        removeAllViews();
        visibleTabCount = showTabCount;

        scrollView = new HorizontalScrollView(getContext()) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);

                // Inside this anonymous class getWidth refers to the scroll view, not to the host.
                View firstView = getTabView(0);
                View lastView = getTabView(getTabCount() - 1);

                // The left shadow appears once the strip has scrolled past a quarter of the first
                // tab's width.
                headerShadow.setVisibility(scrollView.getScrollX() < (firstView.getWidth() / 4) ? GONE : VISIBLE);
                // The right shadow hides when the scroll position reaches the last tab's right
                // edge minus the visible width, meaning the end is in view.
                footerShadow.setVisibility(l >= lastView.getRight() - getWidth() ? GONE : VISIBLE);
            }
        };
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The shadows are added after the scroll view, so they are drawn on top of the tabs at
        // each edge.
        footerShadow = new View(getContext());
        footerShadow.setBackgroundResource(MarketDrawableRes.up_market_tab_shadow_footer);
        LayoutParams layoutParams = new LayoutParams(getResources().getDimensionPixelSize(MarketDimens.up_market_tab_shadow_width), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        addView(footerShadow, layoutParams);

        headerShadow = new View(getContext());
        headerShadow.setVisibility(GONE);
        headerShadow.setBackgroundResource(MarketDrawableRes.up_market_tab_shadow_header);
        layoutParams = new LayoutParams(getResources().getDimensionPixelSize(MarketDimens.up_market_tab_shadow_width), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        addView(headerShadow, layoutParams);

        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each tab gets a fixed share of the given width; 1080 with four visible tabs gives 270 px
        // per tab.
        addTabViews(tabs, viewWidth / showTabCount);
    }

    public View getTabView(int pos) {
        return tabContainer.getChildAt(pos);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabContainer.getChildCount();
    }

    @Override
    public void onClick(View v) {
        // The tag is the tab's index, set in addTabViews; only the listener is told, and selection
        // changes only when the caller then calls selectTab.
        int target = (Integer) v.getTag();
        if (tabChangedListener != null) {
            tabChangedListener.onTabChanged(target);
        }
    }

    public void setOnTabChangedListener(TabChangedListener listener) {
        tabChangedListener = listener;
    }

    private void addFragment(FragmentTransaction ft, Fragment fragment, String tag) {
        // A fragment whose add under this tag is still pending is not added twice. Any other
        // fragment under this tag, for example one restored by the FragmentManager or one a
        // pending transaction still removes, is removed first so the fresh instance replaces it.
        if (addedFragments.get(tag) == fragment) {
            return;
        }
        removeFragment(ft, tag);
        ft.add(containerId, fragment, tag);
        addedFragments.put(tag, fragment);
    }

    private void removeFragment(FragmentTransaction ft, String tag) {
        // Looks the tag up in the manager, so fragments restored by the system are found as well
        // as ones this host added.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ft.remove(fragment);
            addedFragments.remove(tag);
        }
    }

    private void addTabViews(View[] tabs, int width) {
        for (int i = 0; i < tabs.length; i++) {
            // Each tab carries its index as its tag, and onClick reads it back.
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            if (width == 0) {
                layoutParams.weight = 1;
            }
            tabContainer.addView(tabs[i], layoutParams);
        }
        // A new set of tabs always starts with the first tab current.
        currentTab = 0;
    }

    private String getFragmentTag(int pos) {
        // Tags are unique per container and position; container 7 and position 2 give
        // "android:tab:7:2".
        return "android:tab:" + containerId + ":" + pos;
    }

    private void scrollToTab(int currentTab, final int target) {
        if (scrollView == null) {
            return;
        }
        if (currentTab == target) {
            return;
        }

        // Picks the tab to align at the left edge: moving right keeps one tab before the target
        // visible, moving left puts the target second from the right end.
        int visibleIndex;
        if (target > currentTab) {
            visibleIndex = Math.max(target - 1, 0);
        } else {
            // With four visible tabs, moving to tab 3 gives index 1, showing tabs 1 to 4 with tab
            // 3 second from the right; negative results are clamped to 0.
            visibleIndex = Math.max(target - visibleTabCount + 2, 0);
        }
        // Posted to the message queue, so the scroll runs after this call returns and reads the
        // child's left position at that time.
        post(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    View childView = getTabView(visibleIndex);
                    if (childView != null) {
                        scrollView.smoothScrollTo(childView.getLeft(), 0);
                    }
                }
            }
        });
    }

    public interface TabChangedListener {

        void onTabChanged(int pos);
    }
}
