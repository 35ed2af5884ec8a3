package com.velrodor.taf.protocol.DataCenter;

import android.content.Context;

public final class NoopDataCenter {

    /**
     * 构造NoopDataCenter
     *
     * @param context Context
     * @param appId   appId
     */
    public NoopDataCenter(Context context, String appId) {
        // The only effect is that a null context throws a NullPointerException.
        context.getApplicationContext();
    }

}
