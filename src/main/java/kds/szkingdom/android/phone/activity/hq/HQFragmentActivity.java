/*
 * Hosts a single quote fragment chosen by the ToFragmentName intent extra: HQGuZhuanViewFragment
 * or HQDaPanFragment. The launching intent must carry extras, because getExtras() is read without
 * a null check.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

/**
 * 获取指定的Fragment后初始化该容器
 *
 */
public class HQFragmentActivity extends BaseSherlockFragmentActivity {
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String fragmentName = getIntent().getExtras().getString("ToFragmentName","");
		
		BaseHangQingFragment fragment = null;
		if(fragmentName.equals("HQGuZhuanViewFragment")){
			fragment = new HQGuZhuanViewFragment();
		}else if(fragmentName.equals("HQDaPanFragment")){
			fragment = new HQDaPanFragment();
		}
		
		// Any other name leaves the activity without a fragment.
		if(fragment != null){
			this.initFragmentForStack(fragment);
		}
	}

}
