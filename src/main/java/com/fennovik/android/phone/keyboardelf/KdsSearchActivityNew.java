/*
 * Search page activity that builds a KdsSearchFragmentNew and turns on GG search when the
 * StockQueryType extra is 9, before pushing it onto the base class's fragment stack.
 */
package com.fennovik.android.phone.keyboardelf;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

public class KdsSearchActivityNew extends BaseSherlockFragmentActivity
{

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		KdsSearchFragmentNew fgt = new KdsSearchFragmentNew();
		Bundle bd = getIntent().getExtras();
		if(bd!=null)
		{
			int stockQueryType = bd.getInt("StockQueryType");
			if (stockQueryType == 9) {
				fgt.setSerachGg(true);
			}
			
		}
		
		
		this.initFragmentForStack(fgt);
	}

}
