/*
 * Shows a news page in the inherited WebView, with a text-size toggle in the action bar and a
 * share action. onViewCreated applies shared web settings, sets normal text size, installs the
 * optional WebViewClient, registers JavascriptObjectDetail under its own interface name and then
 * loads getUrl(). That script object also supplies the URL that shareCurrentPage shares.
 */
package kds.szkingdom.zx.android.phone;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.actionbarsherlock.app.ActionBarView;
import com.actionbarsherlock.view.Menu;
import com.fennovik.android.phone.share.KdsSharePopMenu;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.modeZX.android.phone.R;
import com.trevorpage.tpsvg.SVGView;

import framework.android.helper.web.settings.WebSettingsHelper;

import kds.szkingdom.commons.android.theme.svg.SVGManager;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;
import kds.szkingdom.android.phone.util.JavascriptObjectDetail;

/**
 * 资讯Fragment页面
 * <p> 使用WebView呈现内容
 */
public class ZXDetailSherlockFragment extends WebkitSherlockFragment {
	
	/**
	 * Created in onViewCreated; shareCurrentPage reads the current URL from it, so sharing needs
	 * the view to have been created first.
	 */
	public JavascriptObjectDetail javascriptObjectDetail;
	
	/**
	 * 好友分享传递对象
	 */
	public KdsSharePopMenu share;

	
	@Override
	public void onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);
		// The size button lives in a custom menu layout, and its view can be reached only once
		// onCompleted is called.
		this.getSherlockActivity()
		.getSupportActionBar()
		.setMenuLayout(R.layout.kds_actionbar_script_size_setting,
			new ActionBarView.OnCompleteMenuLayoutListener(){
				@Override
				public void onCompleted(View view) {
					ksb_script_size_switch = (SVGView) view.findViewById(R.id.ksb_script_size_switch);
					ksb_script_size_switch.a(SVGManager.getSVGParserRenderer(getActivity(),"ksb_detail_size_small",R.raw.ksb_detail_size_small), null);
					ksb_script_size_switch.setVisibility(View.VISIBLE);
					ksb_script_size_switch.setOnClickListener(new View.OnClickListener() {
						@SuppressLint("NewApi")
						@Override
						public void onClick(View v) {
							// Toggles between two sizes only: NORMAL goes to LARGER and any other
							// size goes back to NORMAL, with the button image switched to match.
							if(mKdsWebView.getSettings().getTextSize() == WebSettings.TextSize.NORMAL){
								mKdsWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
								ksb_script_size_switch.a(SVGManager.getSVGParserRenderer(getActivity(),"ksb_detail_size_big",R.raw.ksb_detail_size_big), null);
							}else{
								mKdsWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
								ksb_script_size_switch.a(SVGManager.getSVGParserRenderer(getActivity(),"ksb_detail_size_small",R.raw.ksb_detail_size_small), null);
							}
						}
					});
				}
		});
	}
	
	
	public SVGView ksb_script_size_switch;

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		LogUtil.log("ZXDetailSherlockFragment","---local url>>>"+getUrl());
		mActionBar.showBottomBar();
	}

	@SuppressLint("NewApi")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WebSettingsHelper.getInstance().apply(mKdsWebView.getSettings());
		mKdsWebView.getSettings().setSupportZoom(true);
		// Starts at NORMAL, which matches the small-size image first set on the toggle button.
		mKdsWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		// mWebViewClient must be assigned before onViewCreated to take effect; when it is null,
		// setWebViewClient is not called here.
		if(mWebViewClient != null){
			mKdsWebView.setWebViewClient(mWebViewClient);
		}
		javascriptObjectDetail = new JavascriptObjectDetail(this);
		// The title is passed in before the object is exposed to page scripts.
		javascriptObjectDetail.setTitle(this.getWebTitle());
		mKdsWebView.addJavascriptInterface(javascriptObjectDetail, javascriptObjectDetail.getInterfaceName());
		// 低于 4.2 的系统移除系统默认注入的 JS 接口
		if(	Build.VERSION.SDK_INT < 17){
			mKdsWebView.removeJavascriptInterface("accessibility");
			mKdsWebView.removeJavascriptInterface("accessibilityTraversal");
			mKdsWebView.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		
		// Loading comes last, after the client and script interface are in place, so the page can
		// call the interface as soon as it runs.
		getKdsWebView().loadUrl(getUrl());
	}

	public WebViewClient mWebViewClient;
	public void shareCurrentPage(View anchorView) {
		String url = javascriptObjectDetail.getCurrentUrl();
		LogUtil.log("HQZXDetailFragment",  ">>>>share to url>>>>"+url) ;
		if(StringUtil.isEmpty(url)){
			KdsToast.showMessage(mActivity, "获取链接失败，请稍后再试！");
			return;
		}
		
		// Each successful call creates a new KdsSharePopMenu and keeps it in share.
		share = new KdsSharePopMenu(mActivity);
		share.setUrl(url);
		share.showAtLocation(anchorView);
	}
}
