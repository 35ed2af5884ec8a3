/*
 * Hosts the my-news list: each onCreate builds a new MyNewsSherlockFragment and installs it
 * through the base activity's initFragmentForStack, and onResume adds nothing to the base
 * behaviour.
 */
package kds.szkingdom.wo.android.phone;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

public class MyNewsActivity extends BaseSherlockFragmentActivity {
	public MyNewsSherlockFragment myNewsSherlockFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myNewsSherlockFragment = new MyNewsSherlockFragment();
		initFragmentForStack(myNewsSherlockFragment);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
