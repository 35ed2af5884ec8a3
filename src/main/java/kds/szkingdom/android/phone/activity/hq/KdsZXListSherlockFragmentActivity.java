/*
 * Reads the list title, type and stock code from the launch extras and hands them to a new
 * KdsZXListSherlockFragment, which it places on the fragment stack.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

public class KdsZXListSherlockFragmentActivity extends
		BaseSherlockFragmentActivity {
	public String title;
	public String type = "KDS_STOCK_NEWS";
	public String stockCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without extras, or with extras but no type key, type stays "KDS_STOCK_NEWS".
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing title or code key leaves that field null, and the fragment receives the
			// null value.
			title = extras.getString("KDS_STOCK_ZX_TITLE");
			type = extras.getString("KDS_STOCK_ZX_TYPE", type);
			stockCode = extras.getString("HQ_STOCKCODE");
		}
		KdsZXListSherlockFragment mFragment = new KdsZXListSherlockFragment();
		mFragment.setTitle(title);
		mFragment.setType(type);
		mFragment.setStockCode(stockCode);
		switchFragmentForStack(mFragment);
	}

}
