package kds.szkingdom.commons.android.webkit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.activity.basephone.BaseSherlockFragment;

/**
 * 网页页面：一个KdsWebView，地址、标题与是否开JavaScript在显示前设置；设了setIsResumeLoad时每次回到页面重新加载
 */
public class WebkitSherlockFragment extends BaseSherlockFragment {

	public KdsWebView mKdsWebView;
	private String url;
	private String webTitle;
	private boolean javascriptEnable = true;
	private boolean isResumeLoad;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mKdsWebView = new KdsWebView(getActivity());
		mKdsWebView.getSettings().setJavaScriptEnabled(javascriptEnable);
		return mKdsWebView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isResumeLoad && url != null) {
			mKdsWebView.loadUrl(url);
		}
	}

	public KdsWebView getKdsWebView() {
		return mKdsWebView;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getWebTitle() {
		return webTitle;
	}

	public void setWebTitle(String webTitle) {
		this.webTitle = webTitle;
	}

	public void setToJavascriptEnable(boolean enable) {
		javascriptEnable = enable;
		if (mKdsWebView != null) {
			mKdsWebView.getSettings().setJavaScriptEnabled(enable);
		}
	}

	public void setIsResumeLoad(boolean isResumeLoad) {
		this.isResumeLoad = isResumeLoad;
	}

	/** 重新加载给定地址 */
	public void resetLoadUrl(String url) {
		if (mKdsWebView != null) {
			mKdsWebView.loadUrl(url);
		}
	}

	/** 网页从本页打开了新页面（地址为页面给的相对地址）；需要时由子类处理 */
	public void onSwitchWebView(String url, int hasRefresh) {
	}

	/** 网页内的返回：能后退就后退，否则关掉页面 */
	public void finishWebView() {
		if (mKdsWebView != null && mKdsWebView.canGoBack()) {
			mKdsWebView.goBack();
		} else {
			finishActivity();
		}
	}
}
