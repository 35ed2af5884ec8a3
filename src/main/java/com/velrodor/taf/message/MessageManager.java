/*
 * Static entry points for the message module. Every method hands its arguments, unchanged, to the
 * MessageSync method with the matching purpose, so callbacks, threading and storage behaviour are
 * whatever MessageSync gives. Only saveSwitch does work of its own, wrapping one setting into a
 * list for saveSwitches. Method names here and in MessageSync differ, so the target call, not the
 * name, tells what happens.
 */
package com.velrodor.taf.message;

import android.content.Context;

import com.velrodor.taf.message.entity.MessageGroupSetting;
import com.velrodor.taf.message.entity.MessageItem;
import com.velrodor.taf.message.store.MessageSync;
import com.velrodor.taf.push.message.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Final and made only of static members; MessageLoader reaches the message store through
 * fetchMessages here.
 */
public final class MessageManager {

    /**
     * 获取用户栏目列表的信息。
     *
     * @param context  上下文。
     * @param uid      用户代码。
     * @param appKey   应用key。
     * @param callback 结果回调。
     */
    public static void queryColumns(Context context, String uid, String appKey, ResultCallback<MessageItem> callback) {
        MessageSync.queryColumns(context, uid, appKey, callback);
    }

    /**
     * 获取未读信息数量。
     *
     * @param context 上下文。
     * @param uid     用户代码。
     * @param appKey  应用key。
     * @return 未读消息数量。
     */
    public static int getUnreadCount(Context context, String uid, String appKey) {
        return MessageSync.getUnreadCount(context, uid, appKey);
    }

    /**
     * 重新同步消息数据。
     *
     * @param context 上下文。
     * @param uid     用户代码。
     * @param appKey  应用key。
     */
    public static void clearMessages(Context context, String uid, String appKey) {
        // Forwards to MessageSync.syncForUids, not to clearLocalMessages; removing local messages
        // is done by deleteMessages.
        MessageSync.syncForUids(context, uid, appKey);
    }

    /**
     * 获取消息。
     * <p/>
     * 根据检索标记，向前或者向后获取消息内容。
     *
     * @param context   上下文。
     * @param uid       用户代码。
     * @param uidType   用户代码类型。
     * @param pushType  推送类型。
     * @param appKey    应用key。
     * @param direction 获取消息的方向。0表示向最新方向，1表示向历史方向。
     * @param seqId     参考消息的顺序号。
     * @param msgId     参考消息的msgId。
     * @param sendTime  参考消息的推送时间。
     * @param wantNum   期望获取的消息数量。
     * @param callback  结果回调。
     */
    public static void fetchMessages(Context context, String uid, int uidType, int pushType, String appKey,
                                     int direction, long seqId, long msgId, long sendTime, int wantNum, ResultCallback<PushMessage> callback) {
        // direction, seqId, msgId and sendTime pass straight through. MessageLoader sends
        // direction 0 with all three reference values 0 on its first load, and after that the
        // fields of its newest or oldest cached message.
        MessageSync.queryMessages(context, uid, uidType, pushType, appKey, direction, seqId, msgId, sendTime, wantNum, callback);
    }

    /**
     * 上报消息已读。
     *
     * @param context  上下文。
     * @param uid      用户代码。
     * @param uidType  用户代码类型。
     * @param pushType  推送类型。
     * @param appKey   应用key。
     * @param msgId    消息ID。
     */
    public static void reportRead(Context context, String uid, int uidType, int pushType, String appKey, long msgId) {
        // Sends a single msgId to MessageSync.markMessageRead; markMessagesRead below sends the
        // same arguments to MessageSync.ackMessage instead.
        MessageSync.markMessageRead(context, uid, uidType, pushType, appKey, msgId);
    }

    /**
     * 清理用户的消息。
     *
     * @param context 上下文。
     * @param uid     用户代码。
     * @param appKey  应用key。
     */
    public static void deleteMessages(Context context, String uid, String appKey) {
        // Only uid and appKey go to MessageSync.clearLocalMessages, so the call is not narrowed by
        // uidType or pushType.
        MessageSync.clearLocalMessages(context, uid, appKey);
    }

    /* 设置栏目开关 */

    /**
     * 设置栏目的开/关信息。
     *
     * @param context  上下文。
     * @param setting  开关信息。
     * @param callback 结果回调。
     */
    public static void saveSwitch(Context context, MessageGroupSetting setting, ResultCallback<Void> callback) {
        // A list of capacity 1 holding just this setting, so single and batch saves share the
        // saveSwitches path; a null setting becomes a null element.
        ArrayList<MessageGroupSetting> settings = new ArrayList<>(1);
        settings.add(setting);
        saveSwitches(context, settings, callback);
    }

    /**
     * 设置栏目的开/关信息。
     *
     * @param context  上下文。
     * @param settings 开关信息。
     * @param callback 结果回调。
     */
    public static void saveSwitches(Context context, List<MessageGroupSetting> settings, ResultCallback<Void> callback) {
        MessageSync.reportColumnSwitches(context, settings, callback);
    }

    /**
     * 请求栏目的开/关信息。
     *
     * @param context  上下文。
     * @param uid      用户代码。
     * @param appKey   应用key。
     * @param callback 回调接口。
     */
    public static void querySwitches(Context context, String uid, String appKey, ResultCallback<MessageGroupSetting> callback) {
        MessageSync.queryColumnSwitches(context, uid, appKey, callback);
    }

    /**
     * 设置消息已读。
     *
     * @param context  上下文。
     * @param uid      用户代码。
     * @param uidType  用户代码类型。
     * @param pushType 推送类型。
     * @param appKey   应用key。
     * @param msgId    最新阅读消息ID号。
     */
    public static void markMessagesRead(Context context, String uid, int uidType, int pushType, String appKey, long msgId) {
        MessageSync.ackMessage(context, uid, uidType, pushType, appKey, msgId);
    }
}
