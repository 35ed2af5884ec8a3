/*
 * Final step of creating a group from the edit dialog. It receives the result of adding the
 * current stock to the new group and toasts success with the group name, or a failure message. In
 * either case it closes the edit dialog, reached through the GroupCreateCallback and
 * NewGroupNameListener chain.
 */
package com.velrodor.optional.dialog;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.optional.R;
import com.velrodor.user.api.IntCallback;

/**
 * {@link GroupCreateCallback 新建自选分组}回调
 */
class GroupAddedCallback implements IntCallback {

    final GroupCreateCallback callback;

    GroupAddedCallback(GroupCreateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCode(int code) {
        if (code == 0) {//回调成功
            ToastMaker.make(callback.listener.dialog.context, callback.listener.dialog.context.getString(R.string.up_optional_edit_opt_newgroup_added, callback.groupName), 0).show();
        } else //回调失败
            ToastMaker.makeFromRes(callback.listener.dialog.context, R.string.up_optional_edit_opt_group_failed, 0).show();
        //关闭分组数据选择对话框
        callback.listener.dialog.dialog.dismiss();
    }
}
