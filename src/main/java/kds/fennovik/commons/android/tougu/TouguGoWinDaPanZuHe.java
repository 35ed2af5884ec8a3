/*
 * A view loader built from an activity whose refresh, skin-refresh and auto-refresh hooks all do
 * nothing; the page argument is not stored.
 */
package kds.fennovik.commons.android.tougu;

import android.app.Activity;

import common.mobile.ui.view.BaseViewLoader;

import com.fennovik.activity.basephone.BaseSherlockFragment;

/** 
 * @Description 大盘组合
 */
public class TouguGoWinDaPanZuHe extends BaseViewLoader {


	public TouguGoWinDaPanZuHe(Activity context,BaseSherlockFragment page) {
		super(context);
	}

	@Override
	public void refresh() {
	}
	
	@Override
	public void onRefreshSkin() {
	}
	
	@Override
	public void autoRefresh() {
		
	}
	
}
