/*
 * Clickable title row that toggles between collapsed and expanded: each tap flips the flag, swaps
 * the arrow icon and tells the listener. The title and arrow children are looked up in
 * onFinishInflate. The view must therefore be inflated from a layout that contains them before
 * setTitle or a tap is used.
 */
package com.velrodor.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrodor.search.ResourceIds;
import com.velrodor.search.SearchDrawableRes;

/**
 * 搜索模块可折叠的title view
 */
public class SearchCollapseTitleView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Starts false, so the row begins expanded.
     */
    private boolean mCollapse;
    private OnCollapseChangedListener mListener;
    private TextView mTitleView;
    private ImageView mIndicatorView;

    public SearchCollapseTitleView(Context context) {
        super(context);
    }

    public SearchCollapseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchCollapseTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isCollapse() {
        return mCollapse;
    }

    @Override
    public void onClick(View v) {
        mCollapse = !mCollapse;
        // A collapsed row shows the expand arrow and an expanded row the collapse arrow, hinting
        // at what the next tap does.
        mIndicatorView.setImageResource(mCollapse ? SearchDrawableRes.up_common_expand_arrow : SearchDrawableRes.up_common_collapse_arrow);
        if (mListener != null) {
            mListener.onCollapseChanged(this, mCollapse);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The whole row is its own click target, set once inflation finishes.
        setOnClickListener(this);
        mTitleView = (TextView) findViewById(ResourceIds.up_search_collapse_title);
        mIndicatorView = (ImageView) findViewById(ResourceIds.up_search_collapse_indicator);
    }

    public void setOnCollapseChangedListener(OnCollapseChangedListener listener) {
        mListener = listener;
    }

    public void setTitle(int strId) {
        mTitleView.setText(strId);
    }

    public interface OnCollapseChangedListener {
        void onCollapseChanged(View v, boolean collapse);
    }
}
