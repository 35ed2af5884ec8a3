/*
 * Checks the name typed in the new-group dialog before asking the facade to create the group.
 * Empty names, and names that containsSpecialChar flags, get a tip in the name dialog and send no
 * request. Otherwise a GroupCreateCallback receives the result.
 */
package com.velrodor.optional.dialog;

import android.text.TextUtils;

import com.velrodor.optional.R;
import com.velrodor.user.api.OptionalFacade;

class NewGroupNameListener implements GroupNameDialog.GroupNameListener {
    final UPOptionalEditOptGroupDialog dialog;

    NewGroupNameListener(UPOptionalEditOptGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (dialog.containsSpecialChar(name)) {
                dialog.newGroupDialog.showTip(R.string.up_optional_group_name_error_tip);
            } else {
                OptionalFacade.requestData(dialog.context, name, new GroupCreateCallback(NewGroupNameListener.this, name));
            }
        } else {
            dialog.newGroupDialog.showTip(R.string.up_optional_modify_group_text);
        }
    }

}
