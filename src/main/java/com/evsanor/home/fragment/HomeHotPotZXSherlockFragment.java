/*
 * Shows a web page from a configured URL inside a pull-to-refresh scroll view, with a JavaScript
 * bridge back to this fragment. onViewCreated finds the scroll view and the WebView, sets up the
 * WebView and its bridge, starts the load, and links the two views: pulling down reloads the page,
 * and a finished load ends the refresh animation. The action bar gets its menu in
 * onCreateOptionsMenu and its title on each onResumeInit.
 */
package com.evsanor.home.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import app.modules.home.web.WebJsBridge;

import com.actionbarsherlock.view.Menu;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fennovik.android.phone.ActionBarEventMgr;
import com.fennovik.common.android.base.Res;
import com.evsanor.home.R;

/**
 * 热点关注
 */
public class HomeHotPotZXSherlockFragment extends BaseHomePageSherlockFragment {
    /**
     * Kept as a field because the refresh listener reloads it. It stays null until onViewCreated
     * runs.
     */
    public WebView wv_hot;
    @Override
    public void onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        ActionBarEventMgr.getInitialize().setOptionsMenu(getSherlockActivity(),
                        Res.getInteger(R.integer.kds_zx_sherlock_right_bar));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root parameters are not resolved against
        // container and the view is not attached here.
        return inflater.inflate(R.layout.kds_homepage_hot_pot_layout,null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onResumeInit() {
        super.onResumeInit();
        mActionBar.resetTitleToDefault();
        mActionBar.setTitle(Res.getString(R.string.kds_home_hot_spot_focus));
    }

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PullToRefreshScrollView mPullToRefreshScrollView = (PullToRefreshScrollView) view
                .findViewById(R.id.scv_scrollView);
        // Scrolling happens in the ScrollView that this wrapper returns, so that view's scroll bar
        // is the one hidden.
        mPullToRefreshScrollView.getRefreshableView().setVerticalScrollBarEnabled(false);

        wv_hot = (WebView) view.findViewById(R.id.wv_hot);

        // setLayerType exists only from API 11 on, hence the version check and the NewApi lint
        // suppression on this method.
        if (Build.VERSION.SDK_INT >= 11) {
            wv_hot.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        wv_hot.getSettings().setJavaScriptEnabled(true);
        wv_hot.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_hot.getSettings().setSupportZoom(true);
        wv_hot.getSettings().setDomStorageEnabled(true);
        WebJsBridge bridge = new WebJsBridge(this);// 与js定义方法名
        bridge.setInterfaceName("");
        // The bridge is registered under whatever name it reports after setInterfaceName, so the
        // page's script must call it by that name.
        wv_hot.addJavascriptInterface(bridge, bridge.getInterfaceName());
        // Below API 17 these three named JavaScript objects are taken off the WebView, so script
        // keeps the bridge added above.
        if (Build.VERSION.SDK_INT < 17) {
            wv_hot.removeJavascriptInterface("accessibility");
            wv_hot.removeJavascriptInterface("accessibilityTraversal");
            wv_hot.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        wv_hot.loadUrl(getString(R.string.kconfigs_main_news_url));
        wv_hot.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the refresh animation after the first load and after every reload started
                // by the listener below.
                if (null != mPullToRefreshScrollView) {
                    mPullToRefreshScrollView.onRefreshComplete();
                }
            }
        });
        mPullToRefreshScrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                        wv_hot.reload();
                    }
                });
    }
}
