/*
 * Turns push and boot broadcasts into status-bar notifications. Boot starts push through
 * PushManager. Each of the three news actions reads its message text from the intent extras,
 * clears existing notifications and shows one timestamped notification. A logged-in user's
 * notification opens the matching news screen; otherwise it opens MyInitActivity, and a preference
 * flag names the news screen the message belongs to. Actions other than these four are ignored.
 */
package com.fennovik.android.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovik.android.phone.APAction;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.activity.MyInitActivity;
import com.fennovik.android.phone.news.activity.WDZXNewsActivity;
import com.fennovik.android.phone.news.activity.XXTZNewsActivity;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;
import com.fennovik.android.phone.util.PushManager;
import com.fennovik.common.android.base.LoginHelper;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.notification.NotificationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyPushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Generic title, used only for notifications shown while logged out.
        String title = ResourceHelper.getString(com.fennovik.android.phone.R.string.push_notification_title);
        // 通知栏图标
        int icon = context.getResources().getIdentifier("kds_notification_icon", "drawable", context.getPackageName());
        // 开机启动
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            PushManager.start(context);
            // 股票预警
        } else if (intent.getAction().equals(APAction.ACTION_STOCK_WARNING)) {
            String ll = bundle.getString("NEWS_GPYJ");
            if (LoginHelper.isLoggedIn(context)) {
                NotificationHelper.clear(context);
                // The second argument is the current time formatted as yyyy-MM-dd HH:mm:ss in the
                // device's default time zone.
                NotificationHelper.show("股票预警", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, YJXXNewsActivity.class);
            } else {
                // 未登录
                PreferenceHelper.editor.putBoolean("FROM_BROADCAST_YJXX_TO_NEWS", true);
                NotificationHelper.clear(context);
                NotificationHelper.show(title, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, MyInitActivity.class);
            }
            // 温馨提示
        } else if (intent.getAction().equals(APAction.ACTION_TIPS)) {
            // Each action reads a different extra key: NEWS_GPYJ, NEWS_TSZX or NEWS_GG.
            String ll = bundle.getString("NEWS_TSZX");
            if (LoginHelper.isLoggedIn(context)) {
                NotificationHelper.clear(context);
                NotificationHelper.show("温馨提示", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, WDZXNewsActivity.class);
            } else {
                // 未登录
                PreferenceHelper.editor.putBoolean("FROM_BROADCAST_WDZX_TO_NEWS", true);
                NotificationHelper.clear(context);
                NotificationHelper.show(title, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, MyInitActivity.class);
            }
            // 公告通知
        } else if (intent.getAction().equals(APAction.ACTION_NOTICE)) {
            String ll = bundle.getString("NEWS_GG");
            if (LoginHelper.isLoggedIn(context)) {
                NotificationHelper.clear(context);
                // Uses the same heading text as the tips branch but opens XXTZNewsActivity.
                NotificationHelper.show("温馨提示", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, XXTZNewsActivity.class);
            } else {
                // 未登录
                PreferenceHelper.editor.putBoolean("FROM_BROADCAST_XXTZ_TO_NEWS", true);
                NotificationHelper.clear(context);
                NotificationHelper.show(title, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, MyInitActivity.class);
            }
        }
    }
}
