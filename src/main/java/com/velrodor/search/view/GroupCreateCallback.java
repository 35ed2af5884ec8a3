/*
 * Handles the result of creating a new group from NewOptGroupDialog. On code 0 it broadcasts the
 * new group's id and name locally, then adds the dialog's stock to that group through a
 * StockAddCallback. Code -4 shows the group-exists error, and any other code shows the generic
 * failure, both in the still-open dialog.
 */
package com.velrodor.search.view;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.search.SearchStringRes;
import com.velrodor.user.api.IntPairListener;
import com.velrodor.user.api.OptionalFacade;

class GroupCreateCallback implements IntPairListener {
    /**
     * The dialog that started the request; its context, stock and error view are reused here.
     */
    final NewOptGroupDialog outer;
    /**
     * Name the user typed, kept for the broadcast and for the success toast.
     */
    final String groupName;

    GroupCreateCallback(NewOptGroupDialog outer, String groupName) {
        this.outer = outer;
        this.groupName = groupName;
    }

    @Override
    public void onPair(int code, int groupId) {
        if (code == 0) {
            Intent intent = new Intent("action_optional_new_opt_group");
            intent.putExtra("opt_group_id", groupId);
            intent.putExtra("opt_group_name", groupName);
            LocalBroadcastManager.getInstance(outer.context).sendBroadcast(intent);

            // The stock is added only after the group exists, because the add call needs the new
            // groupId.
            OptionalFacade.addGroupItem(outer.context, outer.stockInfo.marketId, outer.stockInfo.symbol2, outer.stockInfo.name, groupId, new StockAddCallback(this));
        } else if (code == -4) {
            outer.showError(SearchStringRes.up_search_opt_group_exist);
        } else {
            outer.showError(SearchStringRes.up_search_add_opt_group_failed);
        }
    }
}
