/*
 * Shows the login fragment, named by class, on first creation only. After the activity is
 * recreated the fragment manager restores the page it already had, so the savedInstanceState check
 * keeps a second copy from being stacked.
 */
package kds.szkingdom.modeinit.android.activity.login;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

/**
 * The login / registration screen (phone number and SMS code): the page KdsUserLoginAndRegFragment,
 * which reads the caller's extras (e.g. "from" = "init") from this activity's intent.
 */
public class UserLoginFragmentActivity extends BaseSherlockFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            switchFragmentForStack("kds.szkingdom.modeinit.android.activity.login.KdsUserLoginAndRegFragment");
        }
    }
}
