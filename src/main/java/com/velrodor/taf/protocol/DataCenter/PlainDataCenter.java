package com.velrodor.taf.protocol.DataCenter;

import android.content.Context;

public final class PlainDataCenter {

    /**
     * 构造PlainDataCenter
     *
     * @param context Context
     * @param appId   appId
     */
    public PlainDataCenter(Context context, String appId) {
        // The only effect is that a null context throws a NullPointerException.
        context.getApplicationContext();
    }

}
