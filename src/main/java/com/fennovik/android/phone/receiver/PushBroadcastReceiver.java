/*
 * Shows a notification for each push broadcast and starts push after boot. For the stock-warning,
 * tips and notice actions it takes the message text from a per-action extra, clears existing
 * notifications and shows one notification stamped with the current time. When
 * LoginHelper.isUserLoggedIn is true, the notification opens the matching news screen. When it is
 * false, the notification opens InitActivity, and a boolean preference flag records which news
 * screen the message was for.
 */
package com.fennovik.android.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovik.android.phone.APAction;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.activity.InitActivity;
import com.fennovik.android.phone.news.activity.WDZXNewsActivity;
import com.fennovik.android.phone.news.activity.XXTZNewsActivity;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;
import com.fennovik.android.phone.util.PushManager;
import com.fennovik.common.android.base.LoginHelper;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.notification.NotificationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @function recieve push message and show this message in notification bar
 */
public class PushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Title used only for the logged-out notifications; logged-in ones use a fixed heading per
        // action.
        String title = ResourceHelper.getString(com.fennovik.android.phone.R.string.push_notification_title);
        // Resolved by name at runtime; the result is 0 if no drawable with that name exists.
        int icon = context.getResources().getIdentifier("kds_notification_icon", "drawable", context.getPackageName());
        // 开机启动
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            // The boot branch shows nothing; it just starts push.
            PushManager.start(context);
            // 股票预警
        } else if (intent.getAction().equals(APAction.ACTION_STOCK_WARNING)) {
            String ll = bundle.getString("NEWS_GPYJ");
            if (LoginHelper.isUserLoggedIn(context)) {
                NotificationHelper.clear(context);
                // The date and time appear as year-month-day, then 24-hour hours:minutes:seconds.
                NotificationHelper.show("股票预警", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, YJXXNewsActivity.class);
            } else {
                // 未登录
                PreferenceHelper.editor.putBoolean("FROM_BROADCAST_YJXX_TO_NEWS", true);
                NotificationHelper.clear(context);
                NotificationHelper.show(title, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, InitActivity.class);
            }
            // 温馨提示
        } else if (intent.getAction().equals(APAction.ACTION_TIPS)) {
            String ll = bundle.getString("NEWS_TSZX");
            if (LoginHelper.isUserLoggedIn(context)) {
                NotificationHelper.clear(context);
                NotificationHelper.show("温馨提示", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, WDZXNewsActivity.class);
            } else {
                // 未登录
                PreferenceHelper.editor.putBoolean("FROM_BROADCAST_WDZX_TO_NEWS", true);
                NotificationHelper.clear(context);
                NotificationHelper.show(title, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, InitActivity.class);
            }
            // 公告通知
        } else if (intent.getAction().equals(APAction.ACTION_NOTICE)) {
            String ll = bundle.getString("NEWS_GG");
            if (LoginHelper.isUserLoggedIn(context)) {
                NotificationHelper.clear(context);
                // Notices use the same heading as tips but open XXTZNewsActivity.
                NotificationHelper.show("温馨提示", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, XXTZNewsActivity.class);
            } else {
                // 未登录
                PreferenceHelper.editor.putBoolean("FROM_BROADCAST_XXTZ_TO_NEWS", true);
                NotificationHelper.clear(context);
                NotificationHelper.show(title, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()), ll, icon, InitActivity.class);
            }
        }
    }
}
