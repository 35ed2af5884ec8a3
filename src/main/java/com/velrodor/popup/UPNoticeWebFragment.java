/*
 * Web view fragment for the notice popup: it loads a stored HTML string once the hybrid fragment
 * reports that it was created, and hides the header.
 */
package com.velrodor.popup;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrodor.common.webview.UPWebViewFragment;

/**
 * 公告弹框使用的html框架
 */
public class UPNoticeWebFragment extends UPWebViewFragment {
    private String mHtmlStr;

    @Override
    public void onUPHybridFragmentCreated() {
        // setHtmlStr must be called before creation is reported; a null string loads nothing.
        if (mHtmlStr != null) {
            loadHTMLString(mHtmlStr);
        }
    }

    @Override
    public void onUPHybridFragmentOpenUrl(String url) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideHeader(true);
        setProgressType(2);
    }

    public void setHtmlStr(String htmlStr) {
        mHtmlStr = htmlStr;
    }
}
