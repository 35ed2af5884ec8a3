/*
 * Handles the answer to a new-group request. Code -4 shows the name-exists tip in the name dialog.
 * Code 0 closes that dialog, announces the new group id and name by local broadcast, and then adds
 * the edit dialog's current stock to that group, with a GroupAddedCallback receiving the result.
 * Any other code just returns.
 */
package com.velrodor.optional.dialog;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.optional.R;
import com.velrodor.user.api.IntPairListener;
import com.velrodor.user.api.OptionalFacade;

/**
 * 新建自选分组回调
 */
class GroupCreateCallback implements IntPairListener {

    final NewGroupNameListener listener;
    final String groupName;

    GroupCreateCallback(NewGroupNameListener listener, String groupName) {
        this.listener = listener;
        this.groupName = groupName;
    }

    @Override
    public void onPair(final int resultCode, int groupId) {
        // Only -4 gets a tip; other non-zero codes leave the name dialog open with no message.
        if (resultCode == -4) {
            //自选分组已存在
            listener.dialog.newGroupDialog.showTip(R.string.up_optional_group_name_exist_tip);
        } else if (resultCode == 0) {
            //关闭对话框
            listener.dialog.newGroupDialog.dismiss();
        }
        if (resultCode != 0) {
            return;
        }

        //新建自选分组广播
        Intent intent = new Intent("action_optional_new_opt_group");
        //自选组ID
        intent.putExtra("opt_group_id", groupId);
        //自选组名称
        intent.putExtra("opt_group_name", groupName);
        // LocalBroadcastManager delivers only to receivers registered within this app process.
        LocalBroadcastManager.getInstance(listener.dialog.context).sendBroadcast(intent);
        //将自选加入到分组
        OptionalFacade.addGroupItem(listener.dialog.context,
                listener.dialog.optionalData.marketId, listener.dialog.optionalData.code,
                listener.dialog.optionalData.name, groupId, new GroupAddedCallback(GroupCreateCallback.this));
    }
}
