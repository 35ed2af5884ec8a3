/*
 * Keeps at most one saved alert in a private SharedPreferences file and shows push messages in a
 * MessageDialog. loadOnlyAlert and clearOnlyAlert both work on that file, and a loaded message can
 * be passed straight to showDialog.
 */
package com.velrodor.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.taf.push.message.PushMessage;

/**
 * 弹窗消息：启动页显示期间可弹出消息；未能弹出的提醒消息保存一条，进入首页后显示
 */
public class PopupMessageManager {

    private static final String PREFS = "up_popup_message";

    /** 是否允许弹出消息 */
    public static boolean sPopupEnabled = false;

    /**
     * 读取保存的提醒消息，没有时返回null
     */
    public static PushMessage loadOnlyAlert(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Only the presence of msg_id decides whether an alert is stored; a missing title, digest
        // or url then falls back to an empty string.
        if (!sp.contains("msg_id")) {
            return null;
        }
        PushMessage message = new PushMessage();
        message.msgId = sp.getLong("msg_id", 0L);
        message.title = sp.getString("title", "");
        message.digest = sp.getString("digest", "");
        message.url = sp.getString("url", "");
        return message;
    }

    public static void clearOnlyAlert(Context context) {
        // Clears every key in the file, not only the alert fields; apply() updates memory at once
        // and writes to disk later.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 显示消息弹窗，有链接时可查看详情
     */
    public static void showDialog(final Context context, final PushMessage message) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle(message.title);
        dialog.setMessage(message.digest);
        // isEmpty treats a null url and an empty url alike, and both give the single-button form.
        if (!TextUtils.isEmpty(message.url)) {
            dialog.setConfirmButton("查看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonWebHelper.navigate(context, message.url);
                }
            });
            dialog.setCancelButton("关闭", null);
        } else {
            dialog.setConfirmButton("知道了", null);
        }
        dialog.show();
    }
}
