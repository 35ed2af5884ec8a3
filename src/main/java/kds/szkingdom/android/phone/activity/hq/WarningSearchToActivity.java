package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

/** Picks the stock for a new price alert. */
public class WarningSearchToActivity extends BaseSherlockFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// by name: WarningSearchFragment builds on the stock-search module's search page
		switchFragmentForStack("kds.szkingdom.android.phone.activity.hq.WarningSearchFragment");
	}
}
