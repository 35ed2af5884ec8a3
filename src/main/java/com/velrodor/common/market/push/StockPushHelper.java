/*
 * Static shortcuts that hand a subscription and callback to MarketRequestManager.requestByType
 * with type 3 or 2, keeping no state and scheduling no repeats, unlike PushScheduler.
 */
package com.velrodor.common.market.push;

import android.content.Context;

import com.velrodor.common.market.request.MarketRequestManager;
import com.velrodor.market.api.StockSubscription;

public class StockPushHelper {
    public static void subscribeType3(Context context, StockSubscription sbs, ResultCallback callback) {
        MarketRequestManager.requestByType(context, 3, sbs, callback);
    }

    public static void subscribeType2(Context context, StockSubscription sbs, ResultCallback callback) {
        MarketRequestManager.requestByType(context, 2, sbs, callback);
    }
}
