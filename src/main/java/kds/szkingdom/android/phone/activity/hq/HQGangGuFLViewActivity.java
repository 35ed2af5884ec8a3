/*
 * Hosts an HQGangGuFLViewFragment as the first fragment in this activity's fragment stack.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

public class HQGangGuFLViewActivity extends BaseSherlockFragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragmentForStack(new HQGangGuFLViewFragment());
	}
}
