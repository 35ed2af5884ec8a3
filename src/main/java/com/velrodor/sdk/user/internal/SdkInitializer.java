/*
 * The constructor passes the given context to ActivityUtils.getAppContext and keeps nothing.
 */
package com.velrodor.sdk.user.internal;

import android.content.Context;

import com.velrodor.app.info.ActivityUtils;

class SdkInitializer {

    SdkInitializer(Context context) {
        ActivityUtils.getAppContext(context);
    }
}
