/*
 * Shows a bundled about-us HTML page in a pull-to-refresh web view and, once the page has loaded,
 * pushes the app name, version, hotline and WeChat values into it by calling the page's
 * setAppVersion script. onCreateView inflates the layout and onViewCreated wires the web view and
 * starts the load. The WebViewClient's onPageFinished then supplies the data, so the page must
 * define setAppVersion. onResumeInit restyles the inherited action bar with the about-us title and
 * the skin's red color.
 */
package kds.szkingdom.wo.android.phone;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.common.android.base.Res;
import com.fennovik.modeWO.android.phone.R;

import kds.szkingdom.commons.android.h5download.H5Info;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.KdsPullToRefreshWebView;

public class AboutUsSherlockFragment extends BaseSherlockFragment {

    public KdsPullToRefreshWebView kdsPullToRefreshWebView;
    public WebView mWebView;

    @Override
    public void onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getSherlockActivity().getSupportActionBar().setMenuLayout(-1, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.kds_about_us_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResumeInit() {
        super.onResumeInit();
        mActionBar.resetTitleToDefault();
        mActionBar.setTitle(Res.getString(R.string.kds_wo_systemsetting_about_us));
        mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
        mActionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (kdsPullToRefreshWebView == null) {
            kdsPullToRefreshWebView = (KdsPullToRefreshWebView) view.findViewById(R.id.zx_pull_refresh_webview);
        }
        if (mWebView == null) {
            mWebView = kdsPullToRefreshWebView.getRefreshableView();
        }
        mWebView.getSettings().setJavaScriptEnabled(true); // 支持Js
        // From API 11 on, the web view draws in software rather than on a hardware layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String appName = Res.getString(R.string.app_name);
                String verson = "";
                // The configs_Verson_isshow_time flag picks which version string is shown:
                // kds_inner_version_show when true, kds_app_version otherwise.
                if (Res.getBoolean(R.bool.configs_Verson_isshow_time)) {
                    verson = Res.getString(R.string.kds_inner_version_show);
                } else {
                    verson = Res.getString(R.string.kds_app_version);
                }
                String phoneNum = KdsSysConfig.serviceHotline;
                String wxpublic = KdsSysConfig.wechatCode;
                String serviceServiceNo = KdsSysConfig.serviceServiceNo;
                String h5version = H5Info.getCurrVersion(mActivity);
                // The argument order differs per branch. With configs_isShow_h5version set, the H5
                // resource version is third and the hotline and WeChat values follow. Otherwise,
                // with is_need_pass_serviceServiceNo set, the service number is appended fifth.
                // Otherwise only four values are passed. The first flag wins when both are true.
                if (Res.getBoolean(R.bool.configs_isShow_h5version)) {
                    getWebView().loadUrl("javascript:setAppVersion('" + appName + "','" + verson + "','" + h5version + "','" + phoneNum + "','" + wxpublic + "')");
                } else if (Res.getBoolean(R.bool.is_need_pass_serviceServiceNo)) {
                    getWebView().loadUrl("javascript:setAppVersion('" + appName + "','" + verson + "','"+ phoneNum + "','" + wxpublic + "','" + serviceServiceNo + "')");
                } else {
                    getWebView().loadUrl("javascript:setAppVersion('" + appName + "','" + verson + "','"+ phoneNum + "','" + wxpublic + "')");
                }
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Returning true tells the WebView that the host handled the URL, and nothing else is
            // done here, so links tapped in the page do not navigate.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // The load starts after the client is set, so onPageFinished runs for this page.
        mWebView.loadUrl("file:///android_asset/QuanShang/Wo/AboutUs/aboutUs.html");
    }

    private WebView getWebView() {
        return mWebView;
    }
}
