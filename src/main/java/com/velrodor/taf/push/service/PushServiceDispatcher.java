/*
 * Creates the four push services once and starts them, then fans every dispatched intent out to
 * all of them, leaving each service's handleIntent to decide what the action means for it.
 */
package com.velrodor.taf.push.service;

import android.content.Context;
import android.content.Intent;

public final class PushServiceDispatcher {
    private static BasePushService[] services;

    public static void startAll(Context context) {
        if (services == null) {
            services = new BasePushService[]{
                    new RegisterService(context), new HeartbeatService(context),
                    new PushMsgService(context), new ThirdTokenService(context)};
            for (BasePushService service : services) {
                service.start();
            }
        }
    }

    public static void dispatchIntent(Context context, Intent intent) {
        startAll(context);

        for (BasePushService service : services) {
            service.postIntent(intent);
        }
    }
}
