/*
 * Loads a web page, with no top bar, into a hybrid web fragment that supports pull-to-refresh. The
 * URL depends on a list type, which comes from instance(), from the arguments bundle or from saved
 * state under "news_type". Only type 1 gives a URL, built with the signed-in account's query
 * parameters. Other types give none, and then nothing is loaded.
 */
package com.velrodor.news.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;
import com.velrodor.app.info.NetworkUtils;

/**
 * 顶部没有导航栏的webView
 */
public class NewsWebFragment  extends NewsBaseWebFragment implements UPRefreshLayout.RefreshListener {
    /**
     * List type that selects the URL; only 1 has a URL in getNewsUrl.
     */
    private int mListType = 0;

    /**
     * Sets the field directly without arguments. The value survives recreation only through
     * onSaveInstanceState and onViewCreated.
     */
    public static NewsWebFragment instance(int type){
        NewsWebFragment  fragment = new NewsWebFragment();
        fragment.mListType = type;
        return fragment;
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        // A pull gesture reloads the current page and does not rebuild the URL.
        reload();
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
    }

    @Override
    public void startRefreshData(int type) {
        // && binds tighter than ||: load state 0 always loads, and load state 3 loads only while
        // the network is available. Any other state leaves the page as it is.
        if(getLoadState() == 0 || getLoadState() == 3 && NetworkUtils.isNetworkAvailable(getContext())) {
            String url = getNewsUrl();
            if(url != null) {
                loadUrl(url);
            }
        }
    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onViewCreated can restore the type after the fragment is recreated.
        outState.putInt("news_type", mListType);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if(args != null) {
            // A bundle without the key gives 0, which sets any earlier value back to 0.
            mListType = args.getInt("news_type");
        }
    }

    /**
     * Returns null for any type other than 1, so startRefreshData loads nothing.
     */
    private String getNewsUrl() {
        if(mListType == 1) {
            String sUid = "";
            String devId = "";
            UserRights rights = UserFacade.getAccount(getContext());
            if(rights != null) {
                sUid = rights.getToken();
                // The token query parameter is the first element of the signature array, not the
                // account token. With no account, both parameters are sent as empty strings.
                devId = rights.buildTokenSignature()[0];
            }
            return Uri.parse("").buildUpon().appendQueryParameter("sUid", sUid)
                    .appendQueryParameter("token", devId).toString();
        }
        return null;
    }

    @Override
    public void onUPHybridFragmentCreated() {
        super.onUPHybridFragmentCreated();
        // Nested scrolling lets the web content scroll together with the refresh layout around it.
        setNestedScrollingEnabled(true);
        setProgressType(2);
        hideHeader(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state wins over whatever instance() or setArguments set before.
        if(savedInstanceState != null) {
            mListType = savedInstanceState.getInt("news_type");
        }
    }
}
