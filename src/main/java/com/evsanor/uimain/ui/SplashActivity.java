/*
 * Splash screen that waits a delay of 300, then opens the next activity through Router and closes
 * itself with a fade. The destination comes from getTargetClass, which subclasses can override;
 * the default null sends the user to MainTabActivity.
 */
package com.evsanor.uimain.ui;

import android.os.Bundle;

import lib.core.base.util.DelayTimer;
import lib.core.router.api.Router;

import com.evsanor.uimain.R;
import com.evsanor.uimain.base.BaseActivity;
import com.evsanor.uimain.base.BaseToolbar;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target is read once, before the timer starts, so it is fixed at creation.
        final Class tagClass = getTargetClass();
        DelayTimer.start(300, new DelayTimer.Callback() {
            @Override
            public void onDelayElapsed(long delayMillis) {
                if (tagClass == null) {
                    Router.with(SplashActivity.this).build().navigate(com.evsanor.uimain.ui.MainTabActivity.class);
                } else {
                    Router.with(SplashActivity.this).build().navigate(tagClass);
                }
                // The transition is set right after navigating so the new screen fades in as this
                // one finishes.
                SplashActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                SplashActivity.this.finish();
            }
        });
    }

    public Class getTargetClass() {
        return null;
    }

    @Override
    public BaseToolbar createToolbar() {
        return null;
    }

    @Override
    public boolean isToolbarHidden() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.evsanor_uimain_activity_splash;
    }
}
