/*
 * Delivers received push messages. The first dispatch sends all of them in one broadcast limited
 * to this package, then posts a status-bar notification for each PushMessage that is not silent.
 * The second dispatch turns a third-party payload into a PushMessage and opens it at once. Both
 * paths pick the tap target through openIntent.
 */
package com.velrodor.taf.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velrodor.taf.push.codec.PushDataCodec;
import com.velrodor.taf.push.message.PushMessage;
import com.velrodor.taf.util.Log2;

import java.util.ArrayList;

/**
 * Hands received push messages to the app: a broadcast inside the package carries them all, and
 * each visible notification message is also shown in the status bar; tapping it opens its link
 * (or the app).
 */
public final class PushMessageDispatcher {
    public static final String ACTION_PUSH_MESSAGE = "com.velrodor.taf.push.android.ACTION_PUSH_MESSAGE";
    private static final String CHANNEL_ID = "taf_push";

    public static void dispatch(Context context, String uid, int uidType, ArrayList<Parcelable> messages) {
        Intent intent = new Intent(ACTION_PUSH_MESSAGE);
        // Limiting the broadcast to this package keeps other apps from receiving the messages.
        intent.setPackage(context.getPackageName());
        intent.putExtra("EXTRA_UID", uid);
        intent.putExtra("EXTRA_TYPE", uidType);
        intent.putParcelableArrayListExtra("EXTRA_DATA", messages);
        context.sendBroadcast(intent);
        // Items that are not PushMessage still go out in the broadcast but never get a
        // notification.
        for (Parcelable message : messages) {
            // showType 1 marks a silent message
            if (message instanceof PushMessage && ((PushMessage) message).showType != 1) {
                notify(context, (PushMessage) message);
            }
        }
    }

    /**
     * A message tapped in a third-party push notification: its payload uses the keys of a TAF
     * message's ext JSON ("url", "type", ...).
     */
    public static void dispatch(Context context, String tafMessage) {
        PushMessage message = new PushMessage();
        try {
            PushDataCodec.parseExtJson(message, tafMessage);
        } catch (Exception e) {
            Log2.log("TAF_PUSH", "Bad third-party message: %s", tafMessage);
            return;
        }
        Intent intent = openIntent(context, message);
        // The flag is needed because the given context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent openIntent(Context context, PushMessage message) {
        Intent intent = null;
        if (!TextUtils.isEmpty(message.url)) {
            // A link is only opened inside this package. If no activity here resolves it, the
            // launch intent is used instead.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.url)).setPackage(context.getPackageName());
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = null;
            }
        }
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        // Last fallback, used when the package has no launch activity: an intent with only the
        // package set.
        return intent != null ? intent : new Intent().setPackage(context.getPackageName());
    }

    private static void notify(Context context, PushMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        // Channels are required from API 26. Creating the same channel id again does not add a
        // second channel, so doing it for every message is fine.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Falls back to a system icon when the app info has no icon (0).
        int icon = context.getApplicationInfo().icon;
        // The message id cast to int is both the request code and the notification id. For
        // example, a second message with msgId 5 replaces notification 5, and FLAG_UPDATE_CURRENT
        // updates the extras of its pending intent.
        PendingIntent content = PendingIntent.getActivity(context, (int) message.msgId, openIntent(context, message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.title)
                .setContentText(message.digest)
                .setAutoCancel(true)
                .setContentIntent(content);
        manager.notify((int) message.msgId, builder.build());
    }
}
