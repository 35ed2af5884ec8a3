/*
 * Displays one of two bundled agreement pages, the privacy policy or the disclaimer terms, in a
 * pull-to-refresh web view, chosen by the type argument passed from the host activity.
 * onViewCreated reads type and title from the arguments, sets up the web view and loads the
 * matching asset. onPageFinished then tells the page which stylesheet to use and which hotline
 * number to show. The title read here feeds the action bar in onResumeInit.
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
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.modeWO.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.KdsPullToRefreshWebView;

public class AppStatementFragment extends BaseSherlockFragment {

	public KdsPullToRefreshWebView kdsPullToRefreshWebView;
	public WebView mWebView;
	public String type;
	public String title;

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
	public void onResumeInit() {
		super.onResumeInit();
		mActionBar.resetTitleToDefault();
		mActionBar.setTitle(title);
		mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
		mActionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			// When the activity was started without extras there are no arguments, so type and
			// title stay null and the load below falls into the unsupported branch.
			type = getArguments().getString("type");//获取传递的type,根据type去显示对应页面
			title = getArguments().getString("title");
		}
		if (kdsPullToRefreshWebView == null) {
			kdsPullToRefreshWebView = (KdsPullToRefreshWebView) view.findViewById(R.id.zx_pull_refresh_webview);
		}
		if (mWebView == null) {
			mWebView = kdsPullToRefreshWebView.getRefreshableView();
		}
		mWebView.getSettings().setJavaScriptEnabled(true); // 支持Js
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		mWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				// The stylesheet follows the same type as the page: privacyPolicy.html gets
				// privacyPolicy.css and exceptionClause.html gets exceptionClause.css; any other
				// type sets no stylesheet.
				if ("SystemSet_Help_PrivacyPolicy".equals(getType())) {//隐私政策
					getWebView().loadUrl("javascript:setCssPath('privacyPolicy.css')");
				} else if ("SystemSet_Help_DisclaimerTerms".equals(getType())) {//免责条款
					getWebView().loadUrl("javascript:setCssPath('exceptionClause.css')");
				}
				super.onPageFinished(view, url);
				// The hotline is passed for both page types, after the stylesheet call.
				getWebView().loadUrl("javascript:setPhoneNumber('" + KdsSysConfig.serviceHotline + "')");
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			// Returning true keeps tapped links from navigating the web view.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return true;
			}
		});
		String loadPath = "";
		if ("SystemSet_Help_PrivacyPolicy".equals(type)) {
			loadPath = "file:///android_asset/QuanShang/agreementterms/privacyPolicy.html";
		} else if ("SystemSet_Help_DisclaimerTerms".equals(type)) {
			loadPath = "file:///android_asset/QuanShang/agreementterms/exceptionClause.html";
		} else {
			// Any other type, including a missing one, shows an unsupported-feature toast, and
			// loadPath stays empty.
			KdsToast.showMessage(getActivity(), "暂不支持此功能配置, 请升级至最新版本");
		}
		mWebView.loadUrl(loadPath);
	}

	private WebView getWebView() {
		return mWebView;
	}

	private String getType() {
		return type;
	}
}
