/*
 * Shows a web page with its header hidden and adds a TradePlugin that reports keyboard visibility
 * back to this fragment. When the keyboard shows, the root view is scrolled up just enough to keep
 * the chosen point of the web view above the assumed keyboard height. When the keyboard hides, the
 * scroll is reset. The plugin's login check is paused while the fragment is invisible and resumed
 * when it is visible again. The root view is built once and reused when the view is recreated.
 */
package com.velrodor.trade.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.webview.UPWebViewFragment;
import com.velrodor.trade.TradeDimenRes;
import com.velrodor.trade.webview.bridge.TradePlugin;

public class TradeWebFragment extends UPWebViewFragment implements TradePlugin.KeyboardVisibilityListener{
    private View mRootView;

    private TradePlugin mTradePlugin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view is detached from its old parent first, because adding a
        // view that already has a parent throws IllegalStateException.
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // The plugin is null until onUPHybridFragmentCreated runs, so earlier visibility changes
        // skip it.
        if (mTradePlugin != null) {
            mTradePlugin.pauseLoginCheck();
        }
    }

    @Override
    public void onKeyboardHide() {
        if (getContext() == null || !isAdded()) {
            return;
        }
        // Undoes any scroll applied in onKeyboardShow.
        mRootView.scrollTo(0, 0);
    }

    @Override
    public void onKeyboardShow(double keyboardRatio) {
        Context context = getContext();
        if (context == null || !isAdded()) {
            return;
        }
        if (getEngine() == null || getEngine().getView() == null) {
            return;
        }
        View focusedView = getEngine().getView();
        int[] location = new int[2];
        focusedView.getLocationOnScreen(location);
        // keyboardRatio selects a point within the web view: a top at 200 with height 1000 and
        // ratio 0.5 gives focusMaxY 700.
        int focusMaxY = location[1] + (int) (focusedView.getHeight() * keyboardRatio);
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        int keyboardHeight = getContext().getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_keyboard_amount_height) + context.getResources().getDimensionPixelOffset(TradeDimenRes.up_common_keyboard_container_height);
        // offsetY is the space below that point; with screen 1920 it is 1220, and a keyboardHeight
        // of 1300 scrolls by 80.
        int offsetY = screenHeight - focusMaxY;
        // scroll the page up when the focused point would be covered by the keyboard
        if (offsetY < keyboardHeight) {
            mRootView.scrollTo(0, keyboardHeight - offsetY);
        }
    }

    @Override
    public void onUPHybridFragmentCreated() {
        super.onUPHybridFragmentCreated();
        hideHeader(true);
        mTradePlugin = new TradePlugin();
        // The plugin calls back into onKeyboardShow and onKeyboardHide on this fragment.
        mTradePlugin.setKeyboardListener(this);
        addPlugin(mTradePlugin);
        setProgressType(1);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (mTradePlugin != null) {
            mTradePlugin.resumeLoginCheck();
        }
    }
}
