/*
 * Shows a list under a pull-to-refresh layout, with a title bar whose look follows the user's
 * gestures. While pulling, the title bar fades out as the refresh indicator's percent grows. While
 * scrolling, the bar's background goes from transparent to opaque over the first 150dp of scroll
 * distance. The scroll listener keeps that distance in the fragment field totalDy and its own
 * previous value in lastScrollY.
 */
package com.evsanor.home.ui;

import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.base.util.DisplayUtils;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.evsanor.home.R;
import com.evsanor.uimain.widget.refresh.YtSmileyPtrFrameLayout;

public class YtTransTitleFragment extends BaseSherlockFragment {

    public YtSmileyPtrFrameLayout mRefreshLayout;


    public int mScrollY = 0;

    public RecyclerView mRecyclerView;
    /**
     * Running total of negated dy values, so its absolute value is the distance scrolled from the
     * top of the list.
     */
    public int totalDy=0;
    /**
     * Returns a colour resource id, not a colour value; the scroll listener resolves it through
     * ContextCompat.
     */
    public int getToolbarBackgroundColor() {
        return R.color.yt_home_toolbar_background;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yt_home_transtitle_layout, container, false);
    }




    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume as an opaque light grey.
        setWindowBackgroundColor(0xfff9f9f9);


    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Declared final so both anonymous listeners below can capture it.
        final FrameLayout fl_home_title_bar_root = (FrameLayout) view.findViewById(R.id.fl_home_title_bar_root);

        mRefreshLayout = (YtSmileyPtrFrameLayout) view.findViewById(com.evsanor.uimain.R.id.refreshLayout);
         mRefreshLayout.setOnIndicatorLastPercent(new YtSmileyPtrFrameLayout.OnIndicatorLastPercentListener() {
             @Override
             public void onIndicatorLastPercent(float percent) {
                 float alpha;

                 // A percent of 0.3 gives alpha 0.7, and anything past 1 hides the bar completely.
                 if(percent>1.0f) {
                     alpha=0.0f;
                 } else {
                     alpha=1.0f-percent;
                 }

                 fl_home_title_bar_root.setAlpha(alpha);
             }
         });

        mRecyclerView = (RecyclerView) view.findViewById(R.id.home_recyclerview);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastScrollY = 0;/*滑动总距离距离*/

            // Converted from dp to pixels once, when the listener is created.
            int threshold = DisplayUtils.dp2px(150f);/*设置一个最大距离*/

            int color = ContextCompat.getColor(getActivity().getApplicationContext(), getToolbarBackgroundColor()) & 0xffffff;/*colorFFFFF 为透明度0*/

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("mRecyclerView", "mRecyclerView addOnScrollListener newState: " + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy lowers totalDy, and Math.abs below turns the running total back
                // into a positive distance.
                totalDy= totalDy-dy;
                int scrollY = Math.abs(totalDy);
                Log.d("mRecyclerView", "mRecyclerView addOnScrollListener dx: " + dx+",dy:"+dy+",totalDy:"+totalDy);
                // The branch is chosen by the previous event's value, so the event that first
                // crosses the threshold is still clamped. Fading back in after returning below it
                // starts one event late.
                if (lastScrollY < threshold) {
                    scrollY = Math.min(threshold, scrollY);   /*当滑动水平大于0时 容错率*/
                    // With a threshold of 450px, a scrollY of 225 gives (225 / 450) * 255 = 127.
                    int alpha = (int) ((scrollY * 1f / threshold) * 255);
                    fl_home_title_bar_root.setBackgroundColor(Color.argb(alpha,0xF3,0x4A,0x55));
                } else {
                    // Past the threshold the bar stays fully opaque.
                    fl_home_title_bar_root.setBackgroundColor(Color.argb(0xff,0xF3,0x4A,0x55));
                }
                lastScrollY = scrollY;
            }
        });
    }

}
