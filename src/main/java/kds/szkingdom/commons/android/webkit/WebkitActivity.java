package kds.szkingdom.commons.android.webkit;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

/** 整页是一个KdsWebView的页面 */
public class WebkitActivity extends BaseSherlockFragmentActivity {

	private KdsWebView mKdsWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mKdsWebView = new KdsWebView(this);
		setContentView(mKdsWebView);
	}

	public KdsWebView getKdsWebView() {
		return mKdsWebView;
	}
}
