/*
 * Application start-up: registers ActivityStackMgr for every activity's lifecycle callbacks, then
 * creates the OtherPageConfigsManager instance from a bundled JSON path, a folder name and a
 * download URL string resource.
 */
package com.fennovik.android.phone;

import android.app.Application;

import com.fennovik.activity.basephone.ActivityStackMgr;
import com.fennovik.android.phone.R;

import kds.fennovik.commons.android.config.ConfigInfo;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;

/**
 * Base of the broker app's Application: keeps the list of open activities and loads the page
 * configuration (tab bar, menus, start images) that the start and main screens read.
 */
public class KdsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityStackMgr());
        // Runs in Application.onCreate, so the config manager exists before any activity is
        // created.
        OtherPageConfigsManager.newInstance(this, new ConfigInfo("kds_configs/OtherPageConfigs.json",
                "kds_configs", getString(R.string.kds_config_download_url)));
    }
}
