/*
 * Opens one of two home fragments on the fragment stack, chosen at creation by the
 * is_support_web_information boolean resource. When it is true the web-page fragment opens;
 * otherwise the list fragment opens, with the launching intent's extras as its arguments.
 */
package com.evsanor.home.ui;

import android.content.Intent;
import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.common.android.base.Res;
import com.evsanor.home.R;
import com.evsanor.home.fragment.HomeHotPotZXSherlockFragment;
import com.evsanor.home.fragment.HomeHotZXSherlockFragment;

public class HomeModeActivity extends BaseSherlockFragmentActivity {
    public HomeHotZXSherlockFragment mHomeHotZXSherlockFragment;
    public HomeHotPotZXSherlockFragment mHomeHotPotZXSherlockFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Res.getBoolean(R.bool.is_support_web_information)) {
            // The fields start null on a new activity, so each onCreate builds a fresh fragment.
            if (mHomeHotPotZXSherlockFragment == null) {
                mHomeHotPotZXSherlockFragment = new HomeHotPotZXSherlockFragment();
            }
            switchFragmentForStack(mHomeHotPotZXSherlockFragment);
        } else {
            if (mHomeHotZXSherlockFragment == null) {
                mHomeHotZXSherlockFragment = new HomeHotZXSherlockFragment();
            }
            Intent mIntent = getIntent();
            // Without extras no arguments are set, so the list fragment keeps its default type.
            if (mIntent != null && mIntent.getExtras() != null) {
                mHomeHotZXSherlockFragment.setArguments(mIntent.getExtras());
            }
            switchFragmentForStack(mHomeHotZXSherlockFragment);
        }
    }
}
