/*
 * Picks one message-center fragment when the activity is created and places it on the fragment
 * stack. The choice depends on resource flags and on the kds_message_center value in
 * ViewParams.bundle.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.base.Res;
import com.fennovik.framework.view.KdsSwitchTowView;

import custom.szkingdom2014.android.phone.R;

/**
 * 消息中心Activity
 */
public class PreWarningInfoActivity extends BaseSherlockFragmentActivity
		implements KdsSwitchTowView.TabSwitchListener {
	public PreWarningInfoSherlockFragment preWarningInfoSherlockFragment;

	public KDSPreWarningInfoSherlockFragment kdspreWarningInfoSherlockFragment;
	public KDSPreWarningInfoSherlockFragmentNew kdspreWarningInfoSherlockFragmentNew;
	public KDSPreWarningDetailSherlockFragment kdsprewarningdetailsherlockfragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With push disabled, the plain PreWarningInfoSherlockFragment is used, whatever the
		// bundle holds.
		if (Res.getBoolean(R.bool.is_kds_push)) {
			// Bundle.getInt returns 0 for a missing key, so a missing value adds no fragment, as
			// does any value other than 1 or 2.
			int kds_message_center = ViewParams.bundle
					.getInt("kds_message_center");
			// Value 1 opens a list. The jiantou flag is checked before the guoyuandianjin flag,
			// and MsgCenter_isUseNewView then picks the new or old list. If neither push flag is
			// set, no fragment is added.
			if (kds_message_center == 1) {
				if (Res.getBoolean(R.bool.is_jiantou_kds_push)) {
					if (Res.getBoolean(R.bool.MsgCenter_isUseNewView)) {
						kdspreWarningInfoSherlockFragmentNew = new KDSPreWarningInfoSherlockFragmentNew();
						initFragmentForStack(kdspreWarningInfoSherlockFragmentNew);
					} else {
						kdspreWarningInfoSherlockFragment = new KDSPreWarningInfoSherlockFragment();
						initFragmentForStack(kdspreWarningInfoSherlockFragment);
					}
				} else if (Res.getBoolean(R.bool.is_guoyuandianjin_kds_push)) {
					preWarningInfoSherlockFragment = new PreWarningInfoSherlockFragment();
					initFragmentForStack(preWarningInfoSherlockFragment);

				}
			} else if (kds_message_center == 2) {
				// Value 2 opens the detail fragment, whatever the push vendor flags say.
				kdsprewarningdetailsherlockfragment = new KDSPreWarningDetailSherlockFragment();
				initFragmentForStack(kdsprewarningdetailsherlockfragment);
			}
		} else {
			preWarningInfoSherlockFragment = new PreWarningInfoSherlockFragment();
			initFragmentForStack(preWarningInfoSherlockFragment);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClickItem(int selectItem) {

	}
}
