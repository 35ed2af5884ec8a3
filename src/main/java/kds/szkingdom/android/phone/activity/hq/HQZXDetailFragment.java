/*
 * Shows a market-news detail page in the fragment's web view, with a text-size switch in the
 * action bar. onViewCreated sets up the web view, installs a client passed earlier to
 * setWebViewClient, creates the JavascriptObjectDetail bridge and loads getUrl(). onResumeInit
 * uses that same URL to decide whether the bottom bar is shown. onShareClick shares the URL the
 * bridge reports, so it needs the bridge that onViewCreated creates.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.StringUtil;

import com.actionbarsherlock.app.ActionBarView;
import com.actionbarsherlock.view.Menu;
import com.fennovik.android.phone.share.KdsSharePopMenu;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.framework.view.KdsTextSizeSlipButton;

import custom.szkingdom2014.android.phone.R;

import framework.android.helper.web.settings.WebSettingsHelper;

import kds.szkingdom.android.phone.util.JavascriptObjectDetail;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;

/**
 * 行情资讯详情Web页面
 * 
 */
public class HQZXDetailFragment extends WebkitSherlockFragment {
	
	public JavascriptObjectDetail javascriptObjectDetail;
	public String name;
	public WebViewClient mWebViewClient;
	@SuppressWarnings("unused")
	public Object javascriptObject;
	public KdsSharePopMenu share;
	/**
	 * Both entries hold the same skin color, read once when the fragment object is built.
	 */
	public int[] OnOffColor = { SkinManager.getColor("zxSlipBgColor"),
		                         SkinManager.getColor("zxSlipBgColor") };

	// --------------------------------------------------------------------------------------------
	/**
	 * 给Fragment的ActionBar上添加的menuLayout添加监听事件
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getSherlockActivity().getSupportActionBar().setMenuLayout(
				R.layout.kds_actionbar_script_size_slip,
				new ActionBarView.OnCompleteMenuLayoutListener() {
					@SuppressLint("NewApi")
					@Override
					public void onCompleted(View menuLayout) {
						// The text colors below are chosen once, from the button's selected state
						// when the menu layout is built; flipping the switch later only changes
						// the web view's text size.
						KdsTextSizeSlipButton kdsTextSizeSlipButton = (KdsTextSizeSlipButton) menuLayout
								.findViewById(R.id.ksb_script_size_switch);
						// 设置背景颜色
						kdsTextSizeSlipButton
								.setOnOffBackground(OnOffColor);
						
						// 设置字体颜色
						if (kdsTextSizeSlipButton.isSelected())
							kdsTextSizeSlipButton.setTextPaintColor(SkinManager.getColor("zxSlipTextSelectedColor"));
						else
							kdsTextSizeSlipButton
									.setTextSmallPaintColor(SkinManager.getColor("zxSlipTextUnSelectedColor"));
						
						kdsTextSizeSlipButton
								.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
									@SuppressLint("NewApi")
									@Override
									public void onCheckedChanged(CompoundButton buttonView,
											boolean isChecked) {
										// The web view is read when the switch flips: checked
										// gives LARGER text, unchecked goes back to the NORMAL
										// size set in onViewCreated.
										WebView web = mKdsWebView;
										if (isChecked) {
											web.getSettings().setTextSize(WebSettings.TextSize.LARGER);
										} else {
											web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
										}
									}
								});
					}
				});
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		LogUtil.log("HQZXDetailFragment","---local url>>>" + getUrl());
		// An empty URL, or one containing geguGonggao, geguNews or geguYanBao, hides the bottom
		// bar; any other URL shows it again on each resume.
		if (StringUtil.isEmpty(getUrl())
				|| getUrl().contains("geguGonggao") 
				|| getUrl().contains("geguNews")
				|| getUrl().contains("geguYanBao")) {
			mActionBar.hideBottomBar();
		} else {
			mActionBar.showBottomBar();
		}
	}

	// --------------------------------------------------------------------------------------------------------------------
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WebSettingsHelper.getInstance().applySettings(mKdsWebView.getSettings());
		// Zoom and NORMAL text size are set after the shared settings, so they win over anything
		// applySettings sets for these options.
		mKdsWebView.getSettings().setSupportZoom(true);
		mKdsWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		// The client is applied only here, so setWebViewClient has to be called before the view is
		// created.
		if (mWebViewClient != null) {
			mKdsWebView.setWebViewClient(mWebViewClient);
		}
		// The bridge is created on every API level because onShareClick reads the current URL from
		// it.
		javascriptObjectDetail = new JavascriptObjectDetail(this);
		javascriptObjectDetail.setTitle(getWebTitle());
		// On API 17 and above the bridge is registered before loadUrl, so page script can find it
		// under getInterfaceName() from the first load.
		if (Build.VERSION.SDK_INT >= 17) {
			mKdsWebView.addJavascriptInterface(javascriptObjectDetail,
					javascriptObjectDetail.getInterfaceName());
		}
		// Below API 17 the platform exposes these built-in objects to page script. Removing them
		// leaves no bridge reachable.
		if (Build.VERSION.SDK_INT < 17) {// 4.2以下的系统移除系统自带的JAVASCRIPT接口
        	 mKdsWebView.removeJavascriptInterface("accessibility");
        	 mKdsWebView.removeJavascriptInterface("accessibilityTraversal");
        	 mKdsWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
		WebView kdsWebView = getKdsWebView();
		String url = getUrl();
		kdsWebView.loadUrl(url);
	}

	/**
	 * 设置 mWebViewClient
	 * 
	 * @param webViewClient
	 */
	public void setWebViewClient(WebViewClient webViewClient) {
		this.mWebViewClient = webViewClient;
	}

	/**
	 * 当前界面的分享功能按钮
	 * @param view
	 */
	public void onShareClick(View view) {
		//获取当前的url地址
		String url = javascriptObjectDetail.getCurrentUrl();
		LogUtil.log("HQZXDetailFragment",">>>>share to url>>>>"+url);
		// If StringUtil reports the URL empty, a toast asks the user to retry and no menu is
		// built.
		if(StringUtil.isEmpty(url)){
			KdsToast.showMessage(mActivity, "获取链接失败，请稍后再试！");
			return;
		}
		// Each click builds a new menu and keeps it in share, replacing any earlier one.
		share = new KdsSharePopMenu(mActivity);
		share.setUrl(url);
		share.showAtLocation(view);
	}
}
