/*
 * Runs after the trade login page fires its PendingIntent, and opens the URL saved in the
 * LoginRouteHandler only if that handler's account type now checks out.
 */
package com.velrodor.common.setting;

import com.velrodor.trade.api.TradeApi;
import com.velrodor.common.CommonWebHelper;

class TradeAuthHandler implements LoginHelper.RouterHandler{
    final LoginRouteHandler outer;
    TradeAuthHandler(LoginRouteHandler out) {
        outer = out;
    }

    @Override
    public void handle() {
        if (TradeApi.checkAccount(outer.context, outer.accountType)) {
            CommonWebHelper.openUrl(outer.context, outer.url);
        }
    }
}
