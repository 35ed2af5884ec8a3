/*
 * Full-screen fragment base whose title bar fades in over a vertical RecyclerView as the list
 * scrolls. loadArguments wires the title bar to two sources. The pull-to-refresh indicator lowers
 * the bar's alpha. The scroll listener raises the background alpha of getTitleColor from clear to
 * full over the first 250dp of travel. On each scroll event the listener updates totalDy and
 * mScrollY, then calls the overridable hooks onTitleOpaque, onTitleTransparent,
 * onScrollThresholdReached and onScrollProgress.
 */
package com.evsanor.uimain.base;

import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import lib.core.base.util.DensityUtils;

import com.evsanor.uimain.R;
import com.evsanor.uimain.widget.refresh.YtSmileyPtrFrameLayout;

public abstract class YtTransTitleFragment extends YtBaseFragment {

    public RecyclerView mRecyclerView;
    public View mBottomDivider;
    public int mScrollY = 0;
    public YtSmileyPtrFrameLayout mRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.evsanor_uimain_transtitle_layout;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    /**
     * Running scroll offset, built by subtracting each dy, so it is zero at the top and negative
     * once content has moved up.
     */
    public int totalDy = 0;


    @Override
    public void loadArguments() {
        super.loadArguments();
        final RelativeLayout rl_titlebar = (RelativeLayout) findViewById(R.id.rl_titlebar);
        mBottomDivider = findViewById(R.id.yt_divider);
        mRefreshLayout = (YtSmileyPtrFrameLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnIndicatorLastPercent(new YtSmileyPtrFrameLayout.OnIndicatorLastPercentListener() {
            @Override
            public void onIndicatorPercent(float top) {
                // An indicator percent of 0.3 gives alpha 0.7; 1 or more hides the bar fully.
                rl_titlebar.setAlpha(1 - Math.min(top, 1f));
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.home_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastScrollY = 0;
            public int threshold = DensityUtils.dp2px(250);
            // Masking with 0x00ffffff drops the color's own alpha so onScrolled can put its
            // computed alpha in the top byte.
            public int color = ContextCompat.getColor(getActivity().getApplicationContext(), getTitleColor()) & 0x00ffffff;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("mRecyclerView", "mRecyclerView addOnScrollListener newState: " + newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalDy -= dy;

                int scrollY = Math.abs(totalDy);
                Log.d("mRecyclerView", "mRecyclerView addOnScrollListener dx: " + dx + ",dy:" + dy + ",totalDy:" + totalDy);

                // Branches on the previous event's offset: once that reached the threshold, later
                // events skip the background update and only call the hook, until a scroll leaves
                // the offset below it again.
                if (lastScrollY < threshold) {
                    scrollY = Math.min(threshold, scrollY);
                    mScrollY = scrollY > threshold ? threshold : scrollY;
                    // The alpha byte is mScrollY*255/threshold; with threshold 750px and mScrollY
                    // 375 it is 127, about half opaque.
                    rl_titlebar.setBackgroundColor(mScrollY * 255 / threshold << 24 | color);
                    // The opaque/transparent switch at half the threshold uses the previous
                    // event's offset, so it trails by one event.
                    if (lastScrollY >= (threshold / 2)) {
                        onTitleOpaque();
                    } else {
                        onTitleTransparent();
                    }
                } else {
                    onScrollThresholdReached();
                }

                onScrollProgress(getScrollEdge(mRecyclerView, totalDy));

                lastScrollY = scrollY;

            }
        });
    }

    public abstract int getTitleColor();

    public void onScrollThresholdReached() {

    }

    public void onTitleOpaque() {
    }

    public void onTitleTransparent() {

    }

    /**
     * Returns 1 at the top, -1 at the bottom and 0 otherwise.
     */
    public int getScrollEdge(RecyclerView rv, int totalDy) {
        if (rv == null) {
            return 0;
        }
        if (totalDy == 0) { // 初始化时，是顶部...
            return 1;
        }
        // Bottom is reached when visible extent plus offset covers the whole range, e.g. extent
        // 1000 + offset 2000 >= range 3000.
        if (rv.computeVerticalScrollExtent() + rv.computeVerticalScrollOffset() >= rv.computeVerticalScrollRange()) { // scroll to bottom
            return -1;
        }
        return 0;
    }

    public void onScrollProgress(int edge) {
    }
}
