/*
 * Hosts a JiaoYiModeFragment web page whose URL comes from the Intent extras. It also gives static
 * helpers that other activities reuse: JiaoYiLoginSherlockFragmentActivity forwards its activity
 * results here. When a PDF viewer returns its result code, the handler finds the current
 * fragment's KdsWebView and posts a task to it. That task calls a page JavaScript function,
 * passing the returned tag and status with every character that is not a letter or digit escaped.
 * Back presses go to the current fragment first and reach the base class only if the fragment does
 * not consume them.
 */
package kds.szkingdom.jiaoyi.android.phone.activity.jy;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.BackPressedInterface;
import com.actionbarsherlock.app.SherlockFragment;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.activity.basephone.PDFViewFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.common.android.base.OriginalContext;

import common.mobile.base.log.LogUtil;
import kds.szkingdom.commons.android.FloatWindow.FloatWindowManager;
import kds.szkingdom.commons.android.webkit.KdsWebView;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;

public class JiaoYiModeActivity extends BaseSherlockFragmentActivity {

	public JiaoYiModeFragment mJiaoYiModeFragment = null;
	public FloatWindowManager floatWindowManager;

	@Override
	public void backKeyCallBack() {
		// If the current fragment's backKeyCallBack returns true, the press is consumed and the
		// base handling is skipped.
		BackPressedInterface bpFragment = (BackPressedInterface) getCurrentFragmentClassName();
		if (bpFragment != null && bpFragment instanceof BackPressedInterface) {
			if (bpFragment.backKeyCallBack()) {
				return;
			}
		}
		super.backKeyCallBack();
	}
	/**
	 * Returns null when there is no current fragment or it is not a WebkitSherlockFragment, so
	 * callers must check the result.
	 */
	public static KdsWebView getCurrentWebView(BaseSherlockFragmentActivity activity) {
		WebkitSherlockFragment webviewFragment = null;
		KdsWebView mWebView = null;
		SherlockFragment baseFragment = (SherlockFragment) activity.getCurrentFragmentClassName();
		if (baseFragment != null
				&& baseFragment instanceof WebkitSherlockFragment) {
			webviewFragment = (WebkitSherlockFragment) baseFragment;
			mWebView = webviewFragment.mKdsWebView;
		}
		return mWebView;
	}
	/**
	 * Does nothing unless both the request code and the result code match the PDFViewFragment
	 * constants.
	 */
	public static void onActivityResultCallback(final BaseSherlockFragmentActivity activity,int requestCode, int resultCode, final Intent data) {
		// Result of the PDF viewer opened from H5
		if(PDFViewFragment.ACTIVITY_REQUEST_CODE == requestCode &&  PDFViewFragment.ACTIVITY_RESULT_CODE == resultCode ){
			final KdsWebView mWebView =getCurrentWebView(activity);
			if(mWebView !=null){
				// Posting defers the JavaScript call to the view's message queue instead of
				// running it during the result callback.
				mWebView.post(new Runnable() {
					
					@Override
					public void run() {
						try {
							LogUtil.d("JavascriptInterface", "H5打开 PDF 协议执行回调");
							// 获取返回数据, 进行拼装，然后回调
							if(data !=null){
								Bundle bundle = data.getExtras();
								if(bundle !=null){
									// The WebView is looked up again when the task runs, because
									// the current fragment may have changed after posting.
									KdsWebView currentWebView = getCurrentWebView(activity);
									if(currentWebView ==null){
										return;
									}
									// Missing keys become "", so the script always receives two
									// string arguments.
									String tagValue = bundle.getString("tagValue", "");
									String statusValue = bundle.getString("statusValue", "");
									currentWebView.loadUrl("javascript:PDFViewBottomCallBack('" +  escapeJsString(tagValue) + "','" + escapeJsString(statusValue) + "')");
								}
							}
						} catch (Exception e) {
							// Any failure while building or running the call is printed here and
							// goes no further.
							e.printStackTrace();
						}
					}
				});
			}
		}
	}
	private static String escapeJsString(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Only ASCII letters and digits pass through unchanged; accented and other non-ASCII
			// letters are escaped too.
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		onActivityResultCallback( this, requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		String url = bundle.getString("url");
		int rHasRefresh = bundle.getInt("hasRefresh");
		// A missing stock code becomes "".
		String stockCode = bundle.getString("stockCode") == null ? ""
				: bundle.getString("stockCode");
		String InputContentKey = bundle.getString("InputContentKey");
		LogUtil.d("JiaoYiModeActivity", "switchWebView onResume url:" + url);
		String jiaoyiUrl = Configs.getJiaoYiUrl(this,"/kds519/view/"+url);
		mJiaoYiModeFragment = new JiaoYiModeFragment();
		mJiaoYiModeFragment.setUrl(jiaoyiUrl);
		mJiaoYiModeFragment.setIntent(getIntent());
		mJiaoYiModeFragment.setHasRefresh(rHasRefresh);
		mJiaoYiModeFragment.setKdsTag(jiaoyiUrl);
		// The input key and stock code are set on the fragment only when the key is non-empty.
		if(InputContentKey!=null&&!InputContentKey.equals("")){
			mJiaoYiModeFragment.setInputContentKey(InputContentKey, stockCode);
		}
		mJiaoYiModeFragment.setIsResumeLoad(true);
		switchWebViewForStack(mJiaoYiModeFragment);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The manager is fetched once and reused; all floating windows are removed on each resume.
		if (floatWindowManager == null) {
			floatWindowManager = FloatWindowManager
					.getInstance(OriginalContext.getContext());
		}
		floatWindowManager.removeAll();
		KActivityMgr.isActionJiaoYiMode = true;
		LogUtil.d("tag", "JiaoYiModeActivity onResume isActionJiaoYiMode = ?"
				+ KActivityMgr.isActionJiaoYiMode);
	}

}
