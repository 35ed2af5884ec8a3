/*
 * Shows a stock diagnosis web page inside a WebView, using the title and stock code passed in the
 * launching intent's extras. The page address is a server prefix plus a URL template in which the
 * code replaces the %kds_code% placeholder. The prefix comes from the paired config name and value
 * arrays, or from a default string resource when no usable value is found. Links tapped in the
 * page open in the same WebView, and the action bar's home item closes the activity.
 */
package kds.fennovik.android.phone.activity.zixun;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import core.common.base.text.StringHelper;
import com.garraren.utils.Logger;
import core.graphics.svg.RawResourceLoader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.activity.basephone.BaseSherlockActivity;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

/**
 * 个股诊断
 */
public class F10DiagnoseActivity extends BaseSherlockActivity {
	/**
	 * Holds the raw template until onCreate overwrites it with the full address, so the template
	 * is read only once per activity instance.
	 */
	public String	geguUrl	= Res.getString(R.string.kconfigs_zhenduan_url);
	public ActionBar mActionBar;
	public String newsIpAndPort;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.kds_web_view_layout);
		mActionBar = getSupportActionBar();
		Bundle bundle  =getIntent().getExtras();
		String title = bundle.getString("TitleText");
		String code = bundle.getString("StockCode");
		// resp_paramsName and resp_paramsValue are read as parallel arrays with matching indexes;
		// the loop does not stop at a match, so the last "newsIpAndPort" entry wins.
		if(KdsSysConfig.resp_paramsName!=null&& KdsSysConfig.resp_paramsName .length>0){
			for(int i=0;i<KdsSysConfig.resp_paramsName.length;i++){
				if(KdsSysConfig.resp_paramsName[i].equals("newsIpAndPort")){
					newsIpAndPort= KdsSysConfig.resp_paramsValue[i];
				}
			}
		}
		if(StringHelper.isEmpty(newsIpAndPort)){
			newsIpAndPort= Res.getString(R.string.kds_zx_default_newsIpAndPort);
		}
		// For example, prefix "P" and template "/a?c=%kds_code%" with code "600000" give
		// "P/a?c=600000".
		geguUrl = newsIpAndPort+geguUrl.replace("%kds_code%",code);
		Logger.log("F10DiagnoseActivity", "个股诊断:"+geguUrl);
		
		mActionBar.setTitle(title);
		WebView webView = (WebView) findViewById(R.id.webView);
		// setLayerType exists only from API level 11, so older devices keep the default layer.
		if (Build.VERSION.SDK_INT >= 11) {// 关闭硬件加速
			webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here keeps navigation inside this WebView instead of handing it
				// to another app.
				view.loadUrl(url); // 为true是拦截 false 不拦截
				return true;
			}
		});
		webView.loadUrl(geguUrl);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// No items are inflated, so the options menu stays empty while the action bar still shows.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId_ = item.getItemId();
		if (itemId_ == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after onCreate has set mActionBar, and resets the back icon each time the activity
		// returns to the foreground.
		mActionBar.setLeftSvgIcon(RawResourceLoader.loadSvg(this, R.raw.abs__navigation_back));
	}
}
