/*
 * Shows a web detail page inside a fragment for one stock. onCreate reads url, title and stockCode
 * from the intent extras and configures the fragment with them. It sets a WebViewClient that,
 * after each page finishes loading, calls the page's JavaScript Run function with the stock code,
 * and then pushes the fragment onto the fragment stack. Clicks on the share area go to the
 * fragment. onResume shows the bottom bar unless the URL is an announcement, news or research
 * page.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

import custom.szkingdom2014.android.phone.R;

import common.mobile.base.log.LogUtil;

public class HQGeGuZiXunActivity extends BaseSherlockFragmentActivity implements OnClickListener{
	public HQZXDetailFragment  mZXDetaiSherlockFragment;
	public String url;
	public String stockCode;
	public String title;
	public LinearLayout ll_share;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_share:
			mZXDetaiSherlockFragment.onShareClick(ll_share);
			break;
		default:
			break;
		}
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_share = (LinearLayout) findViewById(R.id.ll_share);
		ll_share.setOnClickListener(this);
		// getExtras returns null when the intent carries no extras, and the following getString
		// calls would then throw, so callers must always pass the url, title and stockCode keys.
		Bundle bundle = getIntent().getExtras();
		url = bundle.getString("url");
		title = bundle.getString("title");
		/** 个股代码 */
		stockCode = bundle.getString("stockCode");
		
		if (mZXDetaiSherlockFragment == null) {
			mZXDetaiSherlockFragment = new HQZXDetailFragment();
		}
		mZXDetaiSherlockFragment.setWebViewClient(new WebViewClient(){
				
				@Override
				public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						// stockCode is read from the field when the page finishes loading, so a
						// stockCode of 600000 produces javascript:Run('600000').
						String callback = "javascript:Run('" + stockCode+ "')";
						view.loadUrl(callback); 
				}
			});

		mZXDetaiSherlockFragment.setUrl(url);
		mZXDetaiSherlockFragment.setWebTitle(title);	
		mZXDetaiSherlockFragment.setToJavascriptEnable(false);
		switchFragmentForStack(mZXDetaiSherlockFragment);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.info("HQZXDetailFragment", "---local url>>>" + url);
		// url must be non-null here; it comes from the extras read in onCreate, which runs before
		// onResume.
		if (!url.contains("geguGonggao") && !url.contains("geguNews") && !url.contains("geguYanBao")){
			getSupportActionBar().showBottomBar();
		}
	}
	
	
}
