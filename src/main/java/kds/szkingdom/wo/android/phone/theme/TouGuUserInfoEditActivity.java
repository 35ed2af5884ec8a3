/*
 * Hosts the user info edit screen: onCreate reads the "GO" extra and pushes a new
 * TouGuUserInfoEditFragment only when it equals "KDS_TG_USERINFO_EDIT".
 */
package kds.szkingdom.wo.android.phone.theme;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

import kds.fennovik.wo.android.phone.theme.TouGuUserInfoEditFragment;

/**
 * 投顾版-用户信息编辑页面
 */
public class TouGuUserInfoEditActivity extends BaseSherlockFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 切换fragment//
        TouGuUserInfoEditFragment TouGuUserInfoEditFragment = new TouGuUserInfoEditFragment();
        String go = getIntent().getExtras().getString("GO");
        // The constant is compared first, so a missing GO value just skips the switch and leaves
        // no fragment shown.
        if ("KDS_TG_USERINFO_EDIT".equals(go)) {
            switchFragmentForStack(TouGuUserInfoEditFragment);
        }
    }
}
