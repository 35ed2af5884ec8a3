/*
 * Pull-down refresh header for a SmartRefreshLayout: a centered vertical view inflated from a
 * layout that holds a title TextView and a circular loading view. As the user drags, onMoving
 * switches between the pull and release texts and stops or starts the animation around a drag
 * percent of 1. onStateChanged shows the refreshing text once the user lets go. Each text falls
 * back to a string resource when its custom value is null or empty. The text, color and drawable
 * setters work any time after construction, since initView runs in every constructor.
 */
package com.velrodor.base2.ui.refresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.UPCircleRefreshView;
import com.velrodor.ui.ids.Layouts;
import com.velrodor.ui.ids.Strings;
import com.velrodor.ui.ids.ViewIds;

/**
 * 下拉刷新头部：显示提示文字和加载动画
 */
public class UPRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * Returned by getSpinnerStyle and replaceable through setSpinnerStyle.
     */
    private SpinnerStyle spinnerStyle = SpinnerStyle.d;
    /**
     * Found in initView from the inflated layout. The callbacks and setters use these views
     * without a null check.
     */
    private TextView titleText;
    private UPCircleRefreshView circleRefreshView;
    /**
     * These are custom texts. Null or empty means the matching string resource is shown instead.
     */
    private String pullText;
    private String refreshingText;
    private String releaseText;

    public UPRefreshHeader(Context context) {
        this(context, null);
    }

    public UPRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so the views exist before any setter or callback
     * runs.
     */
    public UPRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // This runs on every move. The isRunning check makes the release text and animation start
        // happen once per crossing. For example, percent 0.9 shows the pull text and stops the
        // animation, then 1.1 shows the release text and starts it.
        if (percent >= 1 && !circleRefreshView.isRunning()) {
            titleText.setText(TextUtils.isEmpty(releaseText) ? getContext().getString(Strings.up_base_ui_pull_to_refresh_release_label) : releaseText);
            circleRefreshView.start();
        }
        if (percent < 1) {
            titleText.setText(TextUtils.isEmpty(pullText) ? getContext().getString(Strings.up_base_ui_pull_to_refresh_pull_label) : pullText);
            circleRefreshView.stop();
        }
    }

    @Override
    public void a(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void b(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns a fixed 500 to the layout, whether or not the refresh succeeded.
        return 500;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    public void setRefreshPullText(String pullText) {
        this.pullText = pullText;
    }

    public void setRefreshRefreshingText(String refreshingText) {
        this.refreshingText = refreshingText;
    }

    public void setRefreshReleaseText(String releaseText) {
        this.releaseText = releaseText;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Only the released state changes the text. Other states keep what onMoving last set.
            case RefreshReleased:
                titleText.setText(TextUtils.isEmpty(refreshingText) ? getContext().getString(Strings.up_base_ui_pull_to_refresh_refreshing_label) : refreshingText);
                break;
        }
    }

    public void setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.spinnerStyle = spinnerStyle;
    }

    public void setTextColor(int color) {
        titleText.setTextColor(color);
    }

    public void setLoadingColor(int color, boolean modifyDrawableColor) {
        circleRefreshView.setLoadingColor(color, modifyDrawableColor);
    }

    public void setDrawableResource(int drawableResource) {
        circleRefreshView.setDrawableResource(drawableResource);
    }

    /**
     * Inflates the header layout into this view itself, so the two lookups below search its own
     * children.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setMinimumHeight(ScreenUtils.dpToPx(35.0F));
        LayoutInflater.from(context).inflate(Layouts.up_base_ui_refresh_layout_header, this);
        titleText = (TextView) findViewById(ViewIds.up_base_ui_refresh_text);
        circleRefreshView = (UPCircleRefreshView) findViewById(ViewIds.up_base_ui_refresh_loading);
    }
}
