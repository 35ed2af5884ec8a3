/*
 * Reads the "KEY" string from the launching intent's extras and passes it to
 * switchFragmentForStack to pick the fragment shown; the intent must carry extras.
 */
package kds.szkingdom.wo.android.phone;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

public class WoModeActivity extends BaseSherlockFragmentActivity {

	public String mFragmentKey;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = this.getIntent().getExtras();
		mFragmentKey = extras.getString("KEY");

		switchFragmentForStack(mFragmentKey);
	}

}
