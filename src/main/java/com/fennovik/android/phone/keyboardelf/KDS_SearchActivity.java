/*
 * Shows KDS_SearchFragment full-screen without a title bar, configured from the launching intent's
 * extras.
 */
package com.fennovik.android.phone.keyboardelf;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

public class KDS_SearchActivity extends FragmentActivity {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must run before any content is added, so it comes before the
		// fragment transaction.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		FragmentTransaction localFragmentTransaction = getFragmentManager().beginTransaction();
		KDS_SearchFragment myFgt = new KDS_SearchFragment();
		Bundle localBundle = getIntent().getExtras();
		if (localBundle != null) {
			myFgt.setSearchTradeType(localBundle.getBoolean("TradeSearch"));
			// A missing extra reads as 0, and only 9 turns on GG search.
			int i = localBundle.getInt("StockQueryType");
			if (i == 9) {
				myFgt.setSearchGG(true);
			}
		}
		// Replacing android.R.id.content makes the fragment fill the activity's root view.
		localFragmentTransaction.replace(android.R.id.content, myFgt);
		localFragmentTransaction.commit();
		
	}
}
