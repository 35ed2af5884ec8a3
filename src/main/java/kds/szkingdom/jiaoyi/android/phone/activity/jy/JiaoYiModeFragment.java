/*
 * Web trade page that, when a page finishes loading, calls the page's jumpToView with funKey and
 * stockCode, then clears funKey so later page loads don't repeat the jump. The page title is
 * copied to the action bar, and the back key is used for history inside the web view while there
 * is any.
 */
package kds.szkingdom.jiaoyi.android.phone.activity.jy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.actionbarsherlock.app.BackPressedInterface;

import kds.fennovik.jiaoyi.android.javascriptinterface.LocalSherlockFragment;
import kds.szkingdom.commons.android.webkit.KdsWebViewClient;

/**
 * 普通交易的二级网页：页面打开后跳到快捷功能（InputContentKey）对应的界面；返回键先在网页内后退
 */
public class JiaoYiModeFragment extends LocalSherlockFragment implements BackPressedInterface {

	public String funKey;
	public String stockCode = "";

	public void setInputContentKey(String funKey, String stockCode) {
		this.funKey = funKey;
		this.stockCode = stockCode;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Replaces the client only after the base class has created the view; being a
		// KdsWebViewClient, the new client still keeps links inside the view.
		getKdsWebView().setWebViewClient(new KdsWebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// While JavaScript is off the jump is skipped and funKey stays set.
				if (funKey != null && getToJavascriptEnable()) {
					view.loadUrl("javascript:jumpToView('" + funKey + "','" + stockCode + "')");
					funKey = null;
				}
			}
		});
	}

	/** 网页的标题是本页的标题 */
	@Override
	public void setWebTitle(String webTitle) {
		super.setWebTitle(webTitle);
		if (mActionBar != null && webTitle != null) {
			mActionBar.setTitle(webTitle);
		}
	}

	@Override
	public boolean backKeyCallBack() {
		if (getKdsWebView() != null && getKdsWebView().canGoBack()) {
			getKdsWebView().goBack();
			return true;
		}
		// false hands the back key to the caller's default handling.
		return false;
	}
}
