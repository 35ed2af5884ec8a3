/*
 * Hosts the moving-average settings fragment and keeps the page panned, not resized, when the soft
 * keyboard opens.
 */
package kds.fennovik.android.phone.view;

import kds.szkingdom.android.phone.view.AvgLineSherlockFragmentNew;

import android.os.Bundle;
import android.view.WindowManager;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

/**
 * 均线自定义SherlockFragmentActivity
 * 
 * 只做未布局的展示页面，由AvgLineSherlockFragmentNew来实现功能逻辑
 */
public class AvgLineCusTomActivity extends BaseSherlockFragmentActivity{
	public AvgLineSherlockFragmentNew mAvgLineSherlockFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN));//软键盘弹出时平移页面
	
		// Empty on a fresh creation; the fragment takes the "FQType" extra, which
		// Bundle.getBoolean reads as false when the key is absent.
		if(mAvgLineSherlockFragment==null){
			mAvgLineSherlockFragment=new AvgLineSherlockFragmentNew();
			if(getIntent()!=null){
				Bundle bundle=getIntent().getExtras();
				if(bundle!=null){
					mAvgLineSherlockFragment.setFQType(bundle.getBoolean("FQType"));
				}
			}
		}
		
		// Runs on every onCreate, including when the field was already set.
		switchFragmentForStack(mAvgLineSherlockFragment);
	}
}
