/*
 * Turns protocol responses into the app's own entities: columns into MessageItem, message lists
 * into PushMessage, unread counts into MessageTypeInfo, and switch lists into MessageGroupSetting.
 * Each method returns null when the response's top-level collection is null, and otherwise a list
 * or array that may be empty, so callers must tell these two cases apart. Fields are copied one by
 * one, and extra message data is read from JSON content through PushDataCodec.parseExtJson. A JSON
 * failure is printed, and the entity is still added to the result.
 */
package com.velrodor.taf.message.store;

import android.util.SparseArray;

import com.velrodor.taf.message.entity.MessageGroupSetting;
import com.velrodor.taf.message.entity.MessageItem;
import com.velrodor.taf.message.db.model.MessageTypeInfo;
import com.velrodor.taf.protocol.Push.AllUserInfoRWRsp;
import com.velrodor.taf.protocol.Push.ColumnType;
import com.velrodor.taf.protocol.Push.GetColumnsOemRsp;
import com.velrodor.taf.protocol.Push.GetMsgsRsp;
import com.velrodor.taf.protocol.Push.GetUnreadMsgRsp;
import com.velrodor.taf.protocol.Push.MsgInfo;
import com.velrodor.taf.protocol.Push.UserSwitchInfo;
import com.velrodor.taf.protocol.Push.ZTMessage;
import com.velrodor.taf.push.codec.PushDataCodec;
import com.velrodor.taf.push.message.PushMessage;
import com.velrodor.taf.util.Log2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 请求结果转换器。
 * <p/>
 * 将请求结果的数据转换为APP可用的消息数据。
 */
final class ResponseConverter {

    /**
     * 转换栏目请求的消息。
     *
     * @param uid     用户代码。
     * @param uidType 用户代码类型。
     * @param rsp     请求结果。
     * @return 转换结果。
     */
    static List<MessageItem> parseColumns(String uid, int uidType, GetColumnsOemRsp rsp) {
        // rsp itself must be non-null here and in every method below; only its inner collection is
        // checked.
        if (rsp.mMessage == null) {
            return null;
        }
        final ArrayList<MessageItem> columns = new ArrayList<>();
        // The uid and uidType of every item come from the arguments, not from the response.
        for (ZTMessage book : rsp.mMessage) {
            final MessageItem column = new MessageItem();
            column.uid = uid;
            column.uidType = uidType;
            column.groupId = book.iCategory;
            column.groupName = book.sCategoryName;
            column.groupWeight = book.iCategorySort;
            column.type = book.iType;
            column.icon = book.sIcon;
            column.name = book.sTitle;
            // summary is filled from the column's sSubType, not from a text field.
            column.summary = book.sSubType;
            column.url = book.sLink;
            column.role = book.eMessageRole;
            column.unread = book.unreadNum;
            // A column with no first message keeps all msg fields at their defaults.
            if (book.stFirstMsgInfo != null) {
                column.msgTitle = book.stFirstMsgInfo.sTitle;
                column.msgDigest = book.stFirstMsgInfo.sDigest;
                column.msgSeqId = book.stFirstMsgInfo.lSeqID;
                try {
                    // A throwaway PushMessage is used only to parse the content; just its sendTime
                    // and extraData are kept on the column.
                    final PushMessage pushMsg = new PushMessage();
                    PushDataCodec.parseExtJson(pushMsg, book.stFirstMsgInfo.sContent);
                    column.msgSendTime = pushMsg.sendTime;
                    column.msgExtraData = pushMsg.extraData;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log2.log("TAF_PUSH", "---parseGetColumnsRsp--- column: %s", column);
            columns.add(column);
        }
        return columns;
    }

    /**
     * 转换消息请求的消息。
     *
     * @param uid     用户代码。
     * @param uidType 用户代码类型。
     * @param rsp     请求结果。
     * @return 转换结果。
     */
    static List<PushMessage> parseMessages(String uid, int uidType, GetMsgsRsp rsp) {
        if (rsp.mapColumn2MsgInfos == null) {
            return null;
        }
        final ArrayList<PushMessage> messages = new ArrayList<>();
        // All columns' arrays are flattened into one list with no sorting, so the order follows
        // the map's value iteration and then each array. A null array for a column is skipped.
        for (MsgInfo[] mapColumn2MsgInfo : rsp.mapColumn2MsgInfos.values()) {
            if (mapColumn2MsgInfo == null) {
                continue;
            }
            for (MsgInfo msgInfo : mapColumn2MsgInfo) {
                final PushMessage message = new PushMessage();
                message.uid = uid;
                message.uidType = uidType;
                message.msgId = msgInfo.lMsgID;
                message.pushId = msgInfo.iPushMsgID;
                message.seqId = msgInfo.lSeqID;
                message.title = msgInfo.sTitle;
                message.digest = msgInfo.sDigest;
                // sendTime and the other content fields are not set above; any value they get
                // comes only from parseExtJson on sContent.
                try {
                    PushDataCodec.parseExtJson(message, msgInfo.sContent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log2.log("TAF_PUSH", "---parseGetMsgsRsp--- msg: %s", message);
                messages.add(message);
            }
        }
        return messages;
    }

    /**
     * 转换消息数量请求的未读数。
     *
     * @param rsp 请求结果。
     * @return 转换结果。以sparse数组的方式组织，key参照MessageTypeInfo的key()方法，value为对应的未读信息。
     */
    static SparseArray<MessageTypeInfo> parseUnreadNums(GetUnreadMsgRsp rsp) {
        // The same null-versus-empty rule applies here: a response with an empty map gives an
        // empty SparseArray.
        if (rsp.mapColumn2Num == null) {
            return null;
        }
        final SparseArray<MessageTypeInfo> unreads = new SparseArray<>();
        for (Map.Entry<ColumnType, Integer> entry : rsp.mapColumn2Num.entrySet()) {
            final MessageTypeInfo unread = new MessageTypeInfo();
            unread.type = entry.getKey().iType;
            unread.subType = entry.getKey().sSubType;
            unread.unreadNum = entry.getValue();
            Log2.log("TAF_PUSH", "---parseGetUnreadNumRsp--- unread: %s", unread);
            // Entries are stored by MessageTypeInfo.key(); when two entries share a key, only the
            // later one stays.
            unreads.put(unread.key(), unread);
        }
        return unreads;
    }

    /**
     * 转换栏目开关请求的列表。
     *
     * @param rsp 请求结果。
     * @return 转换结果。
     */
    static List<MessageGroupSetting> parseSwitches(AllUserInfoRWRsp rsp) {
        if (rsp.vMsgSwitch == null) {
            return null;
        }
        List<MessageGroupSetting> switches = new ArrayList<>();
        for (UserSwitchInfo switchInfo : rsp.vMsgSwitch) {
            MessageGroupSetting item = new MessageGroupSetting();
            item.uid = switchInfo.sUid;
            item.uidType = switchInfo.eUidType;
            item.type = (int) switchInfo.type;
            item.isOn = switchInfo.isOn;
            Log2.log("TAF_PUSH", "---parseGetColumnSwitchRsp--- switch: uid=" + item.uid + ", uidType=" + item.uidType + ", type=" + item.type + ", isOn=" + item.isOn);
            switches.add(item);
        }

        return switches;
    }
}
