/*
 * Receives the result of adding the stock to a newly created group. Code 0 toasts success with the
 * group name and any other code toasts failure; either way it then dismisses the
 * NewOptGroupDialog, reached through the GroupCreateCallback.
 */
package com.velrodor.search.view;

import android.widget.Toast;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.search.SearchStringRes;
import com.velrodor.user.api.IntCallback;

class StockAddCallback implements IntCallback {
    final GroupCreateCallback callback;

    StockAddCallback(GroupCreateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCode(int code) {
        if (code == 0) {
            ToastMaker.makeText(callback.outer.context, callback.outer.context.getString(SearchStringRes.up_search_opt_stock_success, callback.groupName), Toast.LENGTH_SHORT).show();
        } else {
            ToastMaker.makeText(callback.outer.context, SearchStringRes.up_search_add_opt_group_failed, Toast.LENGTH_SHORT).show();
        }
        // Runs for both results, so a failed add still closes the dialog.
        callback.outer.dialog.dismiss();
    }
}
