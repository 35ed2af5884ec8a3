/*
 * Lets JavaScript move between WebView pages built from local asset files. switchWebView chooses
 * the path from switchType. A value of -100 does nothing. A value of -1 passes the built URL to
 * UIBack, which reloads the previous WebView fragment and closes the current one. Any other value
 * opens a detail activity through onSwitchWebView and then tells the owning fragment. The page
 * sets the title and other fields before it switches.
 */
package kds.fennovik.zx.android.util;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragment;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.android.phone.ISubTabView;

import java.util.List;

import kds.szkingdom.commons.android.webkit.JavascriptInterface;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;
import kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity;

/**
 * 
 * JavaScript调用Android方法
 * 
 */
public class JavascriptObjectDetail {
    public String interfaceName = "KDS_Native";
    public String title;
    public String currentUrl;
    public String stockCode;
    public WebkitSherlockFragment mBaseFragment;
    /** 切换 */
    public final int SWITCH_WEBVIEW = 0;

    public JavascriptObjectDetail(WebkitSherlockFragment baseFragment) {
        mBaseFragment = baseFragment;
    }

    public JavascriptInterface onChangeJavascriptInterface(WebkitSherlockFragment jClass) {
        return new JavascriptInterface(jClass);
    }

    /**
     * @param fileName 本地资讯目录下的文件名
     * @param hasRefresh 是否需要刷新
     * @param switchType -100 不切换, -1 回退, 其他 打开新页面
     */
    public void switchWebView(String fileName, final int hasRefresh, final int switchType) {
        // A value of -100 returns before any URL is built, so no fragment or activity is touched.
        if (switchType == -100) {
            return;
        }
        String mUrl = "file:///android_asset/QuanShang/ZiXun/dongguan/" + fileName;
        // 回退到堆栈中上一个Fragment(WebView)
        if (switchType == -1) {
            UIBack(mUrl);
            return;
        }
        // The new activity opens first, and then the owning fragment gets the raw file name rather
        // than the full URL.
        onSwitchWebView(mUrl, hasRefresh, switchType);
        mBaseFragment.onSwitchWebView(fileName, hasRefresh);
    }

    /**
     * 跳转到新的Activity装载Webview
     */
    public void onSwitchWebView(String url, final int hasRefresh, final int switchType) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", getTitle());
        bundle.putInt("hasRefresh", hasRefresh);
        KActivityMgr.switchWindow((ISubTabView) mBaseFragment.getActivity(), ZXDetailSherlockFragmentActivity.class, bundle, false);
    }

    /**
     * 返回
     */
    public void UIBack(String url) {
        // 返回堆栈中的上一个
        BaseSherlockFragmentActivity baseFragmentActivity = (BaseSherlockFragmentActivity) mBaseFragment.mActivity;
        // Two or more back stack entries are needed so that the list size minus two points at the
        // page below the current one; with fewer entries the call does nothing.
        if (baseFragmentActivity.getBackStackEntryCount() >= 2) {
            List<SherlockFragment> fragmentList = baseFragmentActivity.getFragmentList();
            // Takes the second-to-last fragment in the list, for example index 1 of three, and
            // casts it to a WebView fragment.
            WebkitSherlockFragment baseWebViewFragment = (WebkitSherlockFragment) fragmentList.get(fragmentList.size() - 2);
            baseWebViewFragment.setUrl(url);
            // The new URL is stored first, and the reload then uses the value read back from that
            // fragment.
            baseWebViewFragment.resetLoadUrl(baseWebViewFragment.getUrl());
            // The current WebView is closed before the stack switches to the earlier fragment.
            mBaseFragment.finishWebView();
            mBaseFragment.switchWebViewForStack(baseWebViewFragment);
        }
    }
    
    /** getter/setter */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getInterfaceName() {
        return interfaceName;
    }
}
