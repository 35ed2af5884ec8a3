/*
 * Hosts the footprint screen, pushing the newer list fragment when the hq_title_is_speed boolean
 * resource is true and the older fragment otherwise.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

public class KdsMyfootprintActivity extends BaseSherlockFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Res.getBoolean(R.bool.hq_title_is_speed)) {
			switchFragmentForStack(new KdsMyFootPrintSherlockFragmentNew());
		} else {
			switchFragmentForStack(new KdsMyfootprintSherlockFragment());
		}
	}

}
