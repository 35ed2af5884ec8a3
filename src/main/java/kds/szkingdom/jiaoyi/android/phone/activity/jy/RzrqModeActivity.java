/*
 * Builds the full trade url from the "url" extra under /kds519/view/. It passes that url, the
 * intent and the hasRefresh extra to a new RzrqModeFragment and shows the fragment through
 * switchWebViewForStack. Activity results go to JiaoYiModeActivity's shared handler, and every
 * resume sets KActivityMgr.isActionJiaoYiMode.
 */
package kds.szkingdom.jiaoyi.android.phone.activity.jy;

import android.content.Intent;
import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.Configs;

/**
 * 融资融券二级页面：装一个 RzrqModeFragment，网页地址取自 "url"（/kds519/view/ 下）
 */
public class RzrqModeActivity extends BaseSherlockFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs extras: a launch without them leaves bundle null, and the next line throws.
		Bundle bundle = getIntent().getExtras();
		String url = Configs.getJiaoYiUrl(this, "/kds519/view/" + bundle.getString("url"));
		RzrqModeFragment fragment = new RzrqModeFragment();
		fragment.setUrl(url);
		fragment.setIntent(getIntent());
		// getInt gives 0 when hasRefresh is absent.
		fragment.setHasRefresh(bundle.getInt("hasRefresh"));
		fragment.setKdsTag(url);
		switchWebViewForStack(fragment);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		JiaoYiModeActivity.onActivityResultCallback(this, requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		KActivityMgr.isActionJiaoYiMode = true;
	}
}
