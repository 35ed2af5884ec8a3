/*
 * Hosts one KdsZXMoreSherlockFragment, configured from the title, type and url extras of the
 * launching intent, and shows it through switchFragmentForStack.
 */
package kds.szkingdom.zx.android.phone;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

public class KdsZXMoreSherlockFragmentActivity extends BaseSherlockFragmentActivity {

	public String title;
	public String type = "KDS_News_YaoWen";
	public String url;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundle = getIntent().getExtras();
		if(null != bundle){
			title = bundle.getString("KDS_STOCK_ZX_TITLE");
			// Without a type extra the default "KDS_News_YaoWen" is kept; title and url become
			// null when they are absent.
			type = bundle.getString("KDS_STOCK_ZX_TYPE", type);
			url = bundle.getString("KDS_STOCK_ZX_URL");
		}

		
		KdsZXMoreSherlockFragment moreZXFragment = new KdsZXMoreSherlockFragment();
		moreZXFragment.setTitle(title);
		moreZXFragment.setType(type);
		moreZXFragment.setUrl(url);
		
		switchFragmentForStack(moreZXFragment);
	}

}
