/*
 * Opens a login web page inside a fragment, built from the Intent extras, and hands it to the base
 * activity's fragment switching. onCreate reads the page name, host URL, refresh flag and function
 * type, resolves the full address through Configs, and configures a new
 * JiaoYiLoginSherlockFragment with it. Activity results go to the shared handler in
 * JiaoYiModeActivity. Every resume clears the floating windows and sets the global trading-mode
 * flag.
 */
package kds.szkingdom.jiaoyi.android.phone.activity.jy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.common.android.base.OriginalContext;

import common.mobile.base.log.LogUtil;
import kds.szkingdom.commons.android.FloatWindow.FloatWindowManager;

public class JiaoYiLoginSherlockFragmentActivity extends
		BaseSherlockFragmentActivity {
	public String InputContentKey;
	/**
	 * Filled from the "KeyFunType" extra in onCreate; null when the extra is absent.
	 */
	public String mKeyFunType;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		JiaoYiModeActivity.onActivityResultCallback(this,requestCode, resultCode, data);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching Intent must carry extras, because the bundle is used without a null check.
		Bundle bundle = getIntent().getExtras();
		String url = bundle.getString("JYUrl");
		String hostUrl = bundle.getString("hostUrl");
		// getInt gives 0 when "hasRefresh" is missing.
		int rHasRefresh = bundle.getInt("hasRefresh");
		mKeyFunType = bundle.getString("KeyFunType");
		LogUtil.d("JiaoYiLoginSherlockFragmentActivity", "switchWebView onResume url:" + url);
		// The page name from the extras is appended to a fixed view path, and Configs turns it
		// into the full URL.
		String jiaoyiUrl = Configs.getJiaoYiUrl(this,"/kds519/view/"+url);

		JiaoYiLoginSherlockFragment webViewSherlockFragment = new JiaoYiLoginSherlockFragment();

		webViewSherlockFragment.setUrl(jiaoyiUrl);
		webViewSherlockFragment.setIntent(getIntent());
		webViewSherlockFragment.setHasRefresh(rHasRefresh);
		webViewSherlockFragment.setKdsTag(jiaoyiUrl);
		webViewSherlockFragment.setHostUrl(hostUrl);
		// TextUtils.isEmpty is true for both null and "", so either case takes the plain stack
		// switch and any other host URL takes switchWebViewForStackNull.
		if(TextUtils.isEmpty(hostUrl)){
			switchWebViewForStack(webViewSherlockFragment);
		}else{
			switchWebViewForStackNull(webViewSherlockFragment);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.d("JiaoYiLoginSherlockFragmentActivity", "onDestroy()");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The manager is fetched once per activity instance and reused on later resumes.
		if (floatWindowManager == null) {
			floatWindowManager = FloatWindowManager
					.getInstance(OriginalContext.getContext());
		}
		floatWindowManager.removeAll();
		// Static flag, set again on each resume so it holds while this screen is in front.
		KActivityMgr.isActionJiaoYiMode = true;
		LogUtil.d("tag", "JiaoYiLoginSherlockFragmentActivity onResume isActionJiaoYiMode = ?"
				+ KActivityMgr.isActionJiaoYiMode);
	}

	public FloatWindowManager floatWindowManager;

}
