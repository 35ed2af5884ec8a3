/*
 * Handles Huawei notification events. When a notification is opened or one of its buttons is
 * clicked, it takes the tafmessage field out of the pushMsg extra and passes it to
 * PushMessageDispatcher. Other events are only logged.
 */
package com.velrodor.taf.push.third;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.velrodor.taf.push.PushMessageDispatcher;
import com.velrodor.taf.util.Log2;

import org.json.JSONArray;

/**
 * 华为推送的扩展广播接收类.
 *
 */
public class TAFHuaWeiPushReceiverEx extends PushReceiver {

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Log2.log("TAF_PUSH", "TAFHuaWeiPushReceiver onEvent: %s", event);
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            try {
                String pushMsg = extras.getString("pushMsg");
                // pushMsg must be a JSON array whose first object holds tafmessage. A missing
                // extra, malformed JSON, an empty array or an absent key throws, the catch below
                // swallows it, and nothing is dispatched.
                String tafMsg = new JSONArray(pushMsg).getJSONObject(0).getString("tafmessage");
                if (!TextUtils.isEmpty(tafMsg)) {
                    PushMessageDispatcher.dispatch(context, tafMsg);
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
