/*
 * Hosts HQGuZhuanViewFragment as this activity's screen, placing it on the fragment stack right
 * after the base onCreate runs.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

public class HQGuZhuanViewActivity extends BaseSherlockFragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragmentForStack(new HQGuZhuanViewFragment());
	}
}
