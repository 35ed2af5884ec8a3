/*
 * News screen for the second tab (pageId 5201). Each resume clears shown notifications, shows a
 * loading indicator and calls requestNews with 2 for the current mobile number, sending results to
 * newsPresenter.
 */
package com.fennovik.android.phone.news.activity;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.helper.DialogUtil;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.android.notification.NotificationHelper;

public class WDZXNewsActivity extends BaseNewsActivity {

    private WDZXNewsListener newsPresenter = new WDZXNewsListener(this, this);

    public WDZXNewsActivity() {
        pageId = 5201;
    }

    @Override
    protected final void initViews() {
        super.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationHelper.clear(this);
        NotificationHelper.reset();
        showLoading(this);
        UserManager.init();
        String mobileNum = UserManager.getMobileNum();
        // Runs on every resume, so the list is fetched again each time the screen returns.
        DialogUtil.requestNews(AppConfig.appId, "0", mobileNum, 2, newsPresenter);
    }

}
