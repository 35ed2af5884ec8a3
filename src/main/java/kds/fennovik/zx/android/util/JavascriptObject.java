/*
 * Exposes Android actions to JavaScript on a page: the page sets a title and current URL on this
 * object, and switchWebView turns a local file name into an asset URL and opens a detail activity
 * to show it. switchWebView reads the title field when it is called, so setTitle must run before
 * it.
 */
package kds.fennovik.zx.android.util;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.android.phone.ISubTabView;

import kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity;

/**
 * JavaScript调用Android方法
 * 
 */
public class JavascriptObject {
    /**
     * Returned by getInterfaceName; its default is KDS_Native.
     */
    public String interfaceName = "KDS_Native";
    public String title;
    public String currentUrl;
    public BaseSherlockFragment mSherlockFragment;

    public JavascriptObject(BaseSherlockFragment sherlockFragment) {
        mSherlockFragment = sherlockFragment;
    }

    /**
     * 切换Webview(再打开一个Activity装载Webview)
     * 
     * @param fileName 本地资讯目录下的文件名
     * @param hasRefresh 是否需要刷新
     */
    public void switchWebView(String fileName,final int hasRefresh, final int switchType) {
        String mUrl = "file:///android_asset/QuanShang/ZiXun/dongguan/" + fileName;
        Bundle bundle = new Bundle();
        bundle.putString("url", mUrl);
        bundle.putString("title", title);
        bundle.putInt("hasRefresh", hasRefresh);
        // The fragment's host activity is cast to ISubTabView; the cast throws if that activity
        // does not implement it.
        KActivityMgr.switchWindow((ISubTabView) mSherlockFragment.mActivity, ZXDetailSherlockFragmentActivity.class, bundle, false);
    }

    /**
     * 获取当前Url
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
