/*
 * Final step after a new group is created: shows a toast saying whether adding the stock to that
 * group worked. It reads the context, dialog and group name through the GroupCreateCallback it was
 * built with.
 */
package com.velrodor.market.view;

import android.widget.Toast;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.market.MarketStringRes;
import com.velrodor.user.api.IntCallback;

/**
 *  创建自选组后，直接添加股票
 */
class AddStockCallback implements IntCallback {
    final GroupCreateCallback groupCallback;

    AddStockCallback(GroupCreateCallback groupCreateCallback) {
        groupCallback = groupCreateCallback;
    }

    @Override
    public void onCode(int i) {
        if (i == 0) {
            ToastMaker.makeText(groupCallback.owner.context, groupCallback.owner.context.getString(MarketStringRes.up_market_add_stock_success,
                    groupCallback.groupName), Toast.LENGTH_SHORT).show();
        } else {
            ToastMaker.makeText(groupCallback.owner.context, MarketStringRes.up_market_optional_add_failed, Toast.LENGTH_SHORT).show();
        }
        // The dialog closes on both outcomes, while a failed group creation leaves it open.
        groupCallback.owner.dialog.dismiss();
    }
}
