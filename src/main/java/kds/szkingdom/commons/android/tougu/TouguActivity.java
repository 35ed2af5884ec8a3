/*
 * Hosts one fragment, named by its class, on the base activity's fragment stack; the page itself
 * lives in that fragment.
 */
package kds.szkingdom.commons.android.tougu;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

/**
 * 我的组合页面：装一个 TouguMyFragment（页签取自 "TopIndex"），可切到投顾组合主界面
 */
public class TouguActivity extends BaseSherlockFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		switchFragmentForStack(TouguMyFragment.class.getName());
	}
}
