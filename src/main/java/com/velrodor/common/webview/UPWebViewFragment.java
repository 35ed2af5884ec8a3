/*
 * When onUPHybridFragmentCreated is called, the url argument is loaded; nothing loads when the
 * arguments are missing or the url is empty. New-window links go to CommonWebHelper.openUrl and
 * its false result is ignored, so an unroutable link does nothing.
 */
package com.velrodor.common.webview;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrodor.common.CommonWebHelper;
import com.velrodor.sdk.hybrid.UPHybridFragment;

/**
 * Hybrid web page that loads the "url" argument once the page is created. Links the page asks to
 * open in a new window go through the app router.
 */
public class UPWebViewFragment extends UPHybridFragment {

    @Override
    public void onUPHybridFragmentCreated() {
        Bundle args = getArguments();
        String url = args != null ? args.getString("url") : null;
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    @Override
    public void onUPHybridFragmentOpenUrl(String url) {
        CommonWebHelper.openUrl(getContext(), url);
    }
}
