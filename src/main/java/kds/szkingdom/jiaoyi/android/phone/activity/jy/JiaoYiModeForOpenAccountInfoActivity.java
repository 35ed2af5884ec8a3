/*
 * Shows the same JiaoYiModeFragment page as JiaoYiModeActivity, but sets it up in onResume instead
 * of onCreate. Each return to the foreground therefore reconfigures the single fragment made in
 * onCreate from the current Intent and switches to it again. Back presses are handled as in
 * JiaoYiModeActivity. This activity neither clears floating windows nor overrides
 * onActivityResult.
 */
package kds.szkingdom.jiaoyi.android.phone.activity.jy;

import android.os.Bundle;

import com.actionbarsherlock.app.BackPressedInterface;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.Configs;

public class JiaoYiModeForOpenAccountInfoActivity extends BaseSherlockFragmentActivity {

	public JiaoYiModeFragment mJiaoYiModeFragment = null;

	@Override
	public void backKeyCallBack() {
		BackPressedInterface bpFragment = (BackPressedInterface) getCurrentFragmentClassName();
		if (bpFragment != null && bpFragment instanceof BackPressedInterface) {
			if (bpFragment.backKeyCallBack()) {
				return;
			}
		}
		super.backKeyCallBack();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the instance is made here, and the same one is configured on every resume.
		mJiaoYiModeFragment = new JiaoYiModeFragment();
	}

	@Override
	public void onResume(){
		super.onResume();
		// The Intent must carry extras, because the bundle is used without a null check.
		Bundle bundle = getIntent().getExtras();
		String url = bundle.getString("url");
		int rHasRefresh = bundle.getInt("hasRefresh");
		String stockCode = bundle.getString("stockCode") == null ? ""
				: bundle.getString("stockCode");
		String InputContentKey = bundle.getString("InputContentKey");
		String jiaoyiUrl = Configs.getJiaoYiUrl(this,"/kds519/view/"+url);
		mJiaoYiModeFragment.setUrl(jiaoyiUrl);
		mJiaoYiModeFragment.setIntent(getIntent());
		mJiaoYiModeFragment.setHasRefresh(rHasRefresh);
		mJiaoYiModeFragment.setKdsTag(jiaoyiUrl);
		// The input key and stock code are set only when the key is non-empty; otherwise the
		// fragment keeps any values from an earlier resume.
		if(InputContentKey!=null&&!InputContentKey.equals("")){
			mJiaoYiModeFragment.setInputContentKey(InputContentKey, stockCode);
		}
		mJiaoYiModeFragment.setIsResumeLoad(true);
		switchWebViewForStack(mJiaoYiModeFragment);
		// The trading-mode flag is set after the fragment switch, on every resume.
		KActivityMgr.isActionJiaoYiMode = true;
	}
}
