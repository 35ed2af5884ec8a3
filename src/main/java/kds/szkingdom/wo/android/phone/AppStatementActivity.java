/*
 * Hosts the app statement page: the first onCreate builds an AppStatementFragment, gives it the
 * launching intent's extras, such as type and title, as arguments, and shows it via
 * switchFragmentForStack.
 */
package kds.szkingdom.wo.android.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

public class AppStatementActivity extends BaseSherlockFragmentActivity {
	public Fragment mFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mFragment == null) {
			mFragment = new AppStatementFragment();
			mFragment.setArguments(getIntent().getExtras());
		}
		switchFragmentForStack(mFragment);
	}
}
