/*
 * Lets the user turn push notifications and night do-not-disturb on or off with two slip switches,
 * and saves each choice in the preference store named by KdsSysConfig.yuJingName. onViewCreated
 * reads the saved flags, sets the switches, and only then attaches listeners that write the
 * preferences back. The push listener also starts or stops push through PushController.
 * onResumeInit sets the action bar title.
 */
package kds.szkingdom.wo.android.phone;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.framework.view.KdsSlipButton;
import com.fennovik.modeWO.android.phone.R;

import push.client.api.core.PushController;

public class PushSettingSherlockFragment extends BaseSherlockFragment {
	public KdsSlipButton ksb_push_switch;
	public KdsSlipButton ksb_good_night_switch;

	public Context context;
	
	public boolean isFirstPushSetting;//首次进入推送设置
	public boolean isUserPush;//推送开关
	public boolean isUserNoDisturb;//夜间免打扰

	/*************************************************************************************************************************
	 * 以下是生命周期和系统事件
	 * 
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_push_setting_layout, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		mActionBar.resetTitleToDefault();
		mActionBar.setTitle(Res.getString(R.string.kds_wo_systemsetting_push_setting));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		context = getActivity();
		// All three flags default to true when no value has been stored yet.
		isFirstPushSetting = SharedPreferenceUtils.getPreference(KdsSysConfig.yuJingName, "is_first_push_setting", Boolean.valueOf(true)).booleanValue();
		isUserPush = SharedPreferenceUtils.getPreference(KdsSysConfig.yuJingName, "is_user_push", Boolean.valueOf(true)).booleanValue();
		isUserNoDisturb = SharedPreferenceUtils.getPreference(KdsSysConfig.yuJingName, "isUserNoDisturb", Boolean.valueOf(true)).booleanValue();
		// Index 0 holds the blue color and index 1 the gray, and both switches get the same array
		// through setOnOffBackground.
		int[] m = new int[2];
		m[0] = Res.getColor(R.color.slip_button_blue);
		m[1] = Res.getColor(R.color.slip_button_gray);
		
        ksb_push_switch = (KdsSlipButton) view.findViewById(R.id.ksb_push_switch);
        ksb_push_switch.setOnOffBackground(m);

        ksb_good_night_switch = (KdsSlipButton) view.findViewById(R.id.ksb_good_night_switch);
        ksb_good_night_switch.setOnOffBackground(m);

        //设置按钮当前状态
        if (isFirstPushSetting) {
        	ksb_push_switch.setChecked(true);
        	ksb_good_night_switch.setChecked(true);
        	SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingName, "is_first_push_setting", Boolean.valueOf(false));
		} else {
			ksb_push_switch.setChecked(isUserPush);
        	ksb_good_night_switch.setChecked(isUserNoDisturb);
        }
        
        /**
         * 推送开关
         */
        ksb_push_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Toast.makeText(mActivity, "推送开关-" + (isChecked ? "开启" : "关闭") , Toast.LENGTH_LONG).show();
				if (isChecked) {
					// 开启推送通知
					SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingName, "is_user_push", Boolean.valueOf(true));
					// Starting and stopping push use the application context rather than the
					// activity.
					PushController.startPush(mActivity.getApplicationContext());
				} else if (!isChecked) {
					// 关闭推送通知
					SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingName, "is_user_push", Boolean.valueOf(false));
					PushController.stopPush(mActivity.getApplicationContext());
				}
			}
		});
        
        /**
         * 夜间免打扰
         */
        ksb_good_night_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Toast.makeText(mActivity, "夜间免打扰-" + (isChecked ? "开启" : "关闭") + isChecked, Toast.LENGTH_LONG).show();
				if (isChecked) {
					SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingName, "isUserNoDisturb", Boolean.valueOf(true));
				} else {
					SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingName, "isUserNoDisturb", Boolean.valueOf(false));
				}
			}
		});
	}
}
