/*
 * Base for trade detail fragments: holds the mIsCredit flag that subclasses read, and by default
 * reports a zero layout id and does no view setup.
 */
package com.velrodor.trade.detail.fragment;

import android.view.View;

import com.velrodor.common.widget.UPCommonFragment;

/**
 * Base fragment for trade detail pages.
 */
public class TradeBaseFragment extends UPCommonFragment {
    protected boolean mIsCredit;

    public void setIsCredit(boolean credit) {
        mIsCredit = credit;
    }

    @Override
    public int getFragmentLayoutId() {
        return 0;
    }

    @Override
    public void initView(View rootView) {
    }
}
