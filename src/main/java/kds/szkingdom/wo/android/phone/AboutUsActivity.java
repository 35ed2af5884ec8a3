/*
 * Hosts the about-us screen: on creation it builds an AboutUsSherlockFragment if none is held yet
 * and hands it to the base activity's switchFragmentForStack, which shows it.
 */
package kds.szkingdom.wo.android.phone;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

public class AboutUsActivity extends BaseSherlockFragmentActivity {
    public AboutUsSherlockFragment mAboutUsSherlockFragment;
    public ActionBar mActionBar;
    public String title;
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mAboutUsSherlockFragment == null) {
            mAboutUsSherlockFragment = new AboutUsSherlockFragment();
        }
        switchFragmentForStack(mAboutUsSherlockFragment);
    }
}
