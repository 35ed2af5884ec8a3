/*
 * Runs after the user login page fires its PendingIntent. If the user is now logged in, it opens
 * the saved URL, or opens trade login with a TradeAuthHandler when the account type does not check
 * out. It does nothing if the user is still not logged in.
 */
package com.velrodor.common.setting;

import android.app.PendingIntent;
import android.content.Context;

import com.velrodor.trade.api.TradeApi;
import com.velrodor.user.api.UserFacade;
import com.velrodor.common.CommonWebHelper;

final class LoginRouteHandler implements LoginHelper.RouterHandler {
    /**
     * Package-private so that TradeAuthHandler can read these values when trade login finishes.
     */
    final Context context;
    final String accountType;
    final String url;
    final String loginType;

    LoginRouteHandler(Context context, String accountType, String url, String loginType) {
        this.context = context;
        this.accountType = accountType;
        this.url = url;
        this.loginType = loginType;
    }

    @Override
    public void handle() {
        if (UserFacade.isLoggedIn(context)) {
            if (TradeApi.checkAccount(context, accountType)) {
                CommonWebHelper.openUrl(context, url);
            } else {
                PendingIntent pi = LoginHelper.createRouterPendingIntent(context, new TradeAuthHandler(this));
                CommonWebHelper.openUrl(context, "velrodor://trade/login?type=" + loginType, pi);
            }
        }
    }
}
