/*
 * News screen for the third tab (pageId 5202). Each resume shows a loading indicator, calls
 * requestNews with 3 for the current mobile number through newsPresenter, then clears shown
 * notifications.
 */
package com.fennovik.android.phone.news.activity;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.helper.DialogUtil;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.android.notification.NotificationHelper;

public class XXTZNewsActivity extends BaseNewsActivity {

    private XXTZNewsListener newsPresenter = new XXTZNewsListener(this, this);

    public XXTZNewsActivity() {
        pageId = 5202;
    }

    @Override
    protected final void initViews() {
        super.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading(this);
        UserManager.init();
        String mobileNum = UserManager.getMobileNum();
        DialogUtil.requestNews(AppConfig.appId, "0", mobileNum, 3, newsPresenter);
        // Notifications are cleared after the request is sent, not before it.
        NotificationHelper.clear(this);
        NotificationHelper.reset();
    }

}
