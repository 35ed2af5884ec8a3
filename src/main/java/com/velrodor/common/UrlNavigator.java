/*
 * Forwards to CommonWebHelper.openUrl, so text links share its routing and its false result.
 */
package com.velrodor.common;

import android.content.Context;

/**
 * Opens links tapped in text through the app's router.
 */
public final class UrlNavigator {

    public static boolean openUrl(Context context, String url) {
        return CommonWebHelper.openUrl(context, url);
    }
}
