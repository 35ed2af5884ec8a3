/*
 * Web view counterpart of NewsBaseFragment with the same gating: startRefreshData(1) runs once the
 * page is both started and active, and stopRefreshData runs on onStop or deactivation. Unlike that
 * base, onNetworkAvailable always calls startRefreshData(3), and the two flags are public.
 */
package com.velrodor.news.fragment;

import android.content.Context;

import com.velrodor.common.webview.UPWebViewFragment;
import com.velrodor.common.widget.RefreshablePage;

public abstract class NewsBaseWebFragment extends UPWebViewFragment implements RefreshablePage {

    public boolean mIsActiveState = false;
    public boolean mIsStarted = false;

    @Override
    public String getFragmentTitle(Context context) {
        return null;
    }

    public void onNetworkAvailable() {
        startRefreshData(3);
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        if (mIsActiveState) {
            startRefreshData(1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        stopRefreshData();
    }

    @Override
    public void setActiveState(boolean active) {
        if (mIsActiveState == active) {
            return;
        }
        mIsActiveState = active;
        if (mIsStarted) {
            if (active) {
                startRefreshData(1);
            } else {
                stopRefreshData();
            }
        }
    }
}
