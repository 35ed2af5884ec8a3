/*
 * Packs type, group_id and hold_datas into the extras that UPOptionalEditActivity reads, then
 * starts that activity.
 */
package com.velrodor.optional.util;

import android.content.Context;
import android.content.Intent;

import com.velrodor.optional.UPOptionalEditActivity;

/**
 * 打开自选编辑页面
 */
public final class GroupEditHelper {

    /**
     * @param type     0 编辑自选股, 1 编辑分组
     * @param groupId  当前分组
     * @param holdData 持仓分组的数据(encodeList), 其它分组为null
     */
    public static void openEditor(Context context, int type, int groupId, String holdData) {
        Intent intent = new Intent(context, UPOptionalEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("group_id", groupId);
        intent.putExtra("hold_datas", holdData);
        // An activity started from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
