/*
 * Builds its layout in code: a vertical LinearLayout with a thin horizontal progress bar on top
 * and a KdsWebView filling the rest. The bar is public so other code can drive its progress. url
 * is only stored and returned; nothing in this class loads it into the view.
 */
package kds.szkingdom.commons.android.webkit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

import kds.szkingdom.commons.android.tougu.TouguJavascripInterface;

/** 整页是一个KdsWebView的页面；网页上方有加载进度条 */
public class WebkitActivity extends BaseSherlockFragmentActivity {

	private KdsWebView mKdsWebView;
	public ProgressBar mProgressBar;
	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		root.addView(mProgressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (3 * getResources().getDisplayMetrics().density)));
		mKdsWebView = new KdsWebView(this);
		// Height 0 with weight 1 lets the web view take all the height the bar leaves.
		root.addView(mKdsWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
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

	/** 标题栏（ActionBar）显示与否，取 View.VISIBLE / View.GONE */
	public void setTitleVisibility(int visibility) {
		if (visibility == View.VISIBLE) {
			getSupportActionBar().show();
		} else {
			getSupportActionBar().hide();
		}
	}

	public void addJavascriptInterface(TouguJavascripInterface jsInterface) {
		// Registered under the name the interface object reports, which is the name the page's
		// script uses to reach it.
		mKdsWebView.addJavascriptInterface(jsInterface, jsInterface.getInterfaceName());
	}
}
