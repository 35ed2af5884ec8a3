/*
 * Hosts WarningSearchFragment as the whole content view of a window without a title bar.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

/** Picks the stock for a new price alert. */
public class WarningSearchToActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// WarningSearchFragment builds on the stock-search module's search page, a platform fragment:
		// hosted as KDS_SearchActivity hosts that page
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Uses the platform fragment manager, not the support one, because the fragment is a
		// platform fragment; commit carries out the replace asynchronously.
		getFragmentManager().beginTransaction().replace(android.R.id.content, new WarningSearchFragment()).commit();
	}
}
