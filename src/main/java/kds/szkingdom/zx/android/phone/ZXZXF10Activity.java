/*
 * Opens a web page named by the "key_h5url" intent extra, after rewriting it through
 * UrlParamsManager. A chrome client hides the progress bar at 100% and copies the page title to
 * the screen title. A web view client sends the "initDatas" extra to the page through
 * setServiceInfo after every finished load. The screen also registers a TouguJavascripInterface
 * configured from intent extras.
 */
package kds.szkingdom.zx.android.phone;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kds.szkingdom.commons.android.tougu.TouguJavascripInterface;
import kds.szkingdom.commons.android.tougu.UrlParamsManager;
import kds.szkingdom.commons.android.webkit.WebkitActivity;

/**
 * 新股新闻页面详情页面
 */
public class ZXZXF10Activity extends WebkitActivity {
    public TouguJavascripInterface mJsInterface;
	public String initDatas;
    public int backType = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String strUrl = getIntent().getStringExtra("key_h5url");
		initDatas = getIntent().getStringExtra("initDatas");
		// The title visibility extra defaults to View.GONE.
		strUrl = UrlParamsManager.getInstance(this).toNewUrl(strUrl);
		setTitleVisibility(getIntent().getIntExtra("key_titleVisibility", View.GONE));
        backType = getIntent().getIntExtra("backType",0);
		setUrl(strUrl);
		getKdsWebView().setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Hides the progress bar only when loading is complete; lower values leave it as
				// it is.
				if (newProgress==100) {
					mProgressBar.setVisibility(View.GONE);
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				ZXZXF10Activity.this.setTitle(title);
			}
		});
		getKdsWebView().setWebViewClient(new WebViewClient(){
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			// The data is sent again after each finished load, so a page loaded later also
			// receives it.
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(initDatas)) {
                    getKdsWebView().loadUrl("javascript:setServiceInfo('"+toJsString(initDatas)+"')");
                }
			}
		});
		{
			mJsInterface = new TouguJavascripInterface(this, getKdsWebView());
			mJsInterface.setSwitchTitleVisibility(getIntent().getIntExtra("key_titleVisibility", View.GONE));
			// Sets the asset folder that the interface uses as the page location prefix.
			mJsInterface.setSwitchUrlHeader("file:///android_asset/XinGuNewsF10/views/");
			mJsInterface.setSwitchWebViewBackgroundColor(getIntent().getIntExtra("webViewBackgroundColor", Color.WHITE));
			addJavascriptInterface(mJsInterface);
		}
		// Loads the URL as stored by setUrl.
		strUrl = getUrl();
		getKdsWebView().loadUrl(strUrl);
        // This call is made straight after the load request, in addition to the one in
        // onPageFinished.
        if (!TextUtils.isEmpty(initDatas)) {
            getKdsWebView().loadUrl("javascript:setServiceInfo('"+toJsString(initDatas)+"')");
        }
	}

	// 转义后放入单引号 JS 字符串中
	private static String toJsString(String value) {
		// Backslashes are escaped first so the escapes added for quotes and line breaks are not
		// doubled; for example a'b\c becomes a\'b\\c.
		return value.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}

}
