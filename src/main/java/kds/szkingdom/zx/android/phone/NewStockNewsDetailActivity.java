/*
 * Hosts a NewStockNewsDetailFragment, handing it the record id and type from the launching
 * intent's extras before showing it with switchFragmentForStack.
 */
package kds.szkingdom.zx.android.phone;

import android.content.Intent;
import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

public class NewStockNewsDetailActivity extends BaseSherlockFragmentActivity{

	public NewStockNewsDetailFragment newStockNewsDetailFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(newStockNewsDetailFragment == null){
			newStockNewsDetailFragment = new NewStockNewsDetailFragment();
		}
		// These defaults apply when there is no intent. An empty id makes the fragment skip its
		// request, and -1 matches none of the caption cases.
		String id = "";
		int type = -1;
		Intent intent = getIntent();
		if(intent != null){
			id = intent.getExtras().getString("id");
			type = intent.getExtras().getInt("type");
		}
		newStockNewsDetailFragment.setSId(id);
		newStockNewsDetailFragment.setType(type);
		
		switchFragmentForStack(newStockNewsDetailFragment);
		
	}
}
