/*
 * Both methods build an ACTION_SET_UID intent with the id and its type, and pass it to
 * TAFPushService.startPushService. That call starts the service or, if it cannot, hands the intent
 * straight to the push services.
 */
package com.velrodor.taf.push;

import android.content.Context;
import android.content.Intent;

import com.velrodor.taf.protocol.Push.E_UID_TYPE;

/**
 * Binds the push channel to the signed-in user and to the trade account (E_UID_TYPE 0 and 1).
 */
public final class PushManager2 {

    public static void registerUser(Context context, String uid) {
        setUid(context, uid, E_UID_TYPE._EUT_CLIENT);
    }

    public static void registerTradeAccount(Context context, String fundAccount) {
        setUid(context, fundAccount, E_UID_TYPE._EUT_FUND_ACCOUNT);
    }

    /**
     * The uid goes into the intent as it is given; nothing here checks for null or empty values.
     */
    private static void setUid(Context context, String uid, int type) {
        Intent intent = new Intent("com.velrodor.taf.push.android.ACTION_SET_UID");
        intent.putExtra("EXTRA_UID", uid);
        intent.putExtra("EXTRA_TYPE", type);
        TAFPushService.startPushService(context, intent);
    }
}
