/*
 * A FrameLayout that inflates the market up/down statistics layout into itself, then finds the bar
 * view, the up and down labels and the "more" view once inflation finishes. setStatistics sends
 * all three counts to the bar view but writes only the up and down counts into the labels. The tie
 * count is shown only through the bar.
 */
package com.velrodor.common.market.indexView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrodor.common.CommonLayouts;
import com.velrodor.common.ViewIds;

public class UPHSStatisticsContainer extends FrameLayout {

    private UPHSStatisticsView statisticsView;
    private TextView upTextView;
    private TextView downTextView;
    private View moreView;


    public UPHSStatisticsContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Passing this as the root attaches the inflated children directly to this container.
        inflateLayout(context, CommonLayouts.up_common_hs_statistics_layout);
    }

    private void inflateLayout(Context context, @LayoutRes int layoutId) {
        inflate(context, layoutId, this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These fields stay null until this method runs, so the setters below depend on it having
        // run first.
        statisticsView = findViewById(ViewIds.up_market_statistics_view);
        upTextView = findViewById(ViewIds.up_market_statistics_txt_up);
        downTextView = findViewById(ViewIds.up_market_statistics_txt_down);
        moreView = findViewById(ViewIds.up_market_statistics_more);

    }

    /**
     * 显示或隐藏“更多”视图
     *
     * @param visibility 新的可见性
     */
    public void setMoreViewVisibility(int visibility) {
        moreView.setVisibility(visibility);
    }

    /**
     * 设置涨家数、平家数、跌家数
     */
    public void setStatistics(int upCount, int tieCount, int downCount) {
        statisticsView.setCounts(upCount, tieCount, downCount);
        // A zero count is shown as "--" instead of "0". The bar view still receives the real zero.
        if (upCount == 0) {
            upTextView.setText("--");
        } else {
            upTextView.setText(String.valueOf(upCount));
        }
        if (downCount == 0) {
            downTextView.setText("--");
        } else {
            downTextView.setText(String.valueOf(downCount));
        }
    }
}
