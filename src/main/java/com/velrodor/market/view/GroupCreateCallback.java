/*
 * Handles the result of creating a group for NewGroupDialog. On success it announces the new group
 * by local broadcast and then adds the dialog's stock to it, chaining to AddStockCallback. On
 * failure it shows an error in the dialog and leaves it open.
 */
package com.velrodor.market.view;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.market.MarketStringRes;
import com.velrodor.user.api.IntPairListener;
import com.velrodor.user.api.OptionalFacade;

/**
 * 创建自选组的回调，ResultCode: 0为成功，-4为已存在
 */
class GroupCreateCallback implements IntPairListener {
    final NewGroupDialog owner;
    final String groupName;

    GroupCreateCallback(NewGroupDialog owner, String groupName) {
        this.owner = owner;
        this.groupName = groupName;
    }

    @Override
    public void onPair(int resultCode, int groupId) {
        if (resultCode == 0) {
            // Receivers get the new group's id and name as extras; the broadcast goes out before
            // the stock is added, so it is sent even if that add later fails.
            Intent intent = new Intent("action_optional_new_opt_group");
            intent.putExtra("opt_group_id", groupId);
            intent.putExtra("opt_group_name", groupName);
            LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);
            OptionalFacade.addGroupItem(owner.context, owner.groupParams.marketId, owner.groupParams.symbol2, owner.groupParams.name, groupId, new AddStockCallback(this));
        } else if (resultCode == -4) {
            owner.showError(MarketStringRes.up_market_opt_group_exist);
        } else {
            owner.showError(MarketStringRes.up_market_add_opt_group_failed);
        }
    }
}
