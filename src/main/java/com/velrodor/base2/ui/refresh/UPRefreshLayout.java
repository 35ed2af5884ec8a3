/*
 * A SmartRefreshLayout with a preset header and footer and one RefreshListener that receives both
 * refresh and load-more events. The constructor builds a UPRefreshHeader and styles it from XML
 * attributes when present. It then installs the header with a footer, turns off load more and
 * over-scroll, and registers two internal listeners that forward to whatever RefreshListener is
 * set later. The remaining methods wrap the library's state checks, enable flags, auto triggers
 * and finish calls under shorter names.
 */
package com.velrodor.base2.ui.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrodor.ui.ids.Colors;
import com.velrodor.ui.ids.Drawables;
import com.velrodor.ui.ids.Styleables;

/**
 * 刷新控件
 */
public class UPRefreshLayout extends SmartRefreshLayout {
    /**
     * Registered in the constructor. It reads mListener only when an event fires, so a listener
     * set after construction still receives events, and while it is null events are dropped.
     */
    private final OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            if (mListener != null) {
                mListener.onRefresh(UPRefreshLayout.this);
            }
        }
    };

    /**
     * Same forwarding as above, for load-more events.
     */
    private final OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (mListener != null) {
                mListener.onLoadMore(UPRefreshLayout.this);
            }
        }
    };
    private RefreshListener mListener;

    public UPRefreshLayout(Context context) {
        this(context, null);
    }

    public UPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before the attributes are read so their values can be applied to it directly.
        UPRefreshHeader refreshHeader = new UPRefreshHeader(context);
        // Without XML attributes the header keeps the defaults of its inflated layout and its
        // fallback strings.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.UPRefreshLayout);
            // Each getter falls back to its default when the attribute is absent: the named color
            // and drawable resources, and false for tinting the drawable.
            int refreshLayoutTextColor = ta.getColor(Styleables.UPRefreshLayout_upBaseUIRefreshLayout_textColor, ContextCompat.getColor(getContext(), Colors.up_base_ui_refresh_text_color_white));
            int refreshLayoutLoadingColor = ta.getColor(Styleables.UPRefreshLayout_upBaseUIRefreshLayout_loadingColor, ContextCompat.getColor(getContext(), Colors.up_base_ui_gif_white));
            int refreshLayoutLoadingDrawable = ta.getResourceId(Styleables.UPRefreshLayout_upBaseUIRefreshLayout_loadingDrawable, Drawables.up_base_ui_refresh);
            boolean refreshLayoutModifyDrawableColor = ta.getBoolean(Styleables.UPRefreshLayout_upBaseUIRefreshLayout_modifyDrawableColor, false);
            // Texts are set only when present. Otherwise the header keeps null and falls back to
            // its own string resources.
            if (ta.hasValue(Styleables.UPRefreshLayout_upBaseUIRefreshLayout_refresh_pull)) {
                refreshHeader.setRefreshPullText(ta.getString(Styleables.UPRefreshLayout_upBaseUIRefreshLayout_refresh_pull));
            }
            if (ta.hasValue(Styleables.UPRefreshLayout_upBaseUIRefreshLayout_refresh_release)) {
                refreshHeader.setRefreshReleaseText(ta.getString(Styleables.UPRefreshLayout_upBaseUIRefreshLayout_refresh_release));
            }
            if (ta.hasValue(Styleables.UPRefreshLayout_upBaseUIRefreshLayout_refresh_refreshing)) {
                refreshHeader.setRefreshRefreshingText(ta.getString(Styleables.UPRefreshLayout_upBaseUIRefreshLayout_refresh_refreshing));
            }

            refreshHeader.setTextColor(refreshLayoutTextColor);
            refreshHeader.setLoadingColor(refreshLayoutLoadingColor, refreshLayoutModifyDrawableColor);
            refreshHeader.setDrawableResource(refreshLayoutLoadingDrawable);

            // Recycled only after the last read from the TypedArray.
            ta.recycle();
        }
        refreshHeader.setSpinnerStyle(SpinnerStyle.d);
        com.scwang.smartrefresh.layout.f.b_2 refreshFooter = new com.scwang.smartrefresh.layout.f.b_2(context);
        refreshFooter.a(SpinnerStyle.f);
        setRefreshHeader(refreshHeader);
        setRefreshFooter(refreshFooter);
        // Load more starts off and must be switched on through setLoadMoreEnabled. Over-scroll
        // drag and bounce are disabled, and load more is not triggered when the content does not
        // fill the view.
        setEnableLoadMore(false);
        setEnableOverScrollDrag(false);
        setEnableOverScrollBounce(false);
        setEnableLoadMoreWhenContentNotFull(false);
        setOnRefreshListener(mRefreshListener);
        setOnLoadMoreListener(mLoadMoreListener);
    }

    /**
     * True only while the library state is exactly Loading.
     */
    public boolean isLoading() {
        return getState() == RefreshState.Loading;
    }

    public boolean isRefreshing() {
        return getState() == RefreshState.Refreshing;
    }

    public void setLoadMoreEnabled(boolean enable) {
        setEnableLoadMore(enable);
    }

    public void setRefreshEnabled(boolean enable) {
        setEnableRefresh(enable);
    }

    public void setRefreshListener(RefreshListener listener) {
        mListener = listener;
    }

    /**
     * Starts load more from code through the library, which reports it through the listener
     * registered in the constructor.
     */
    public void startLoading() {
        autoLoadMore();
    }

    public void startRefreshing() {
        autoRefresh();
    }

    /**
     * Finishes both actions. Finishing one that is not running is left to the library.
     */
    public void stop() {
        stopRefreshing();
        stopLoading();
    }

    public void stopLoading() {
        finishLoadMore();
    }

    public void stopRefreshing() {
        // Finishes the refresh after a 500 ms delay, the same 500 the header returns from
        // onFinish.
        finishRefresh(500);
    }

    /**
     * Refresh and load more listener
     */
    public interface RefreshListener {
        /**
         * Refresh
         *
         * @param baseUIRefreshLayout the layout that triggered the refresh
         */
        void onRefresh(UPRefreshLayout baseUIRefreshLayout);

        /**
         * Load more
         *
         * @param baseUIRefreshLayout the layout that triggered the load
         */
        void onLoadMore(UPRefreshLayout baseUIRefreshLayout);
    }
}
