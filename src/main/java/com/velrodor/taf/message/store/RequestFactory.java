/*
 * Builds the protocol requests for the message module and wraps each in a task from
 * MessageRequestFactory or, for switch reads and writes, from RegisterTokenFactory. Every request
 * carries the app's package name as its app id, and most carry the user code and type passed in.
 * Methods that take types, subTypes and seqIds treat them as parallel arrays indexed together by
 * position. Those arrays must therefore be at least as long as types, or the loop throws
 * ArrayIndexOutOfBoundsException.
 */
package com.velrodor.taf.message.store;

import android.content.Context;

import com.velrodor.taf.TafConfig;
import com.velrodor.taf.message.entity.MessageGroupSetting;
import com.velrodor.taf.protocol.Push.AllUserInfoRWReq;
import com.velrodor.taf.protocol.Push.ColumnMsgInfo;
import com.velrodor.taf.protocol.Push.ColumnType;
import com.velrodor.taf.protocol.Push.E_USER_INFO_TYPE;
import com.velrodor.taf.protocol.Push.GetColumnsOemReq;
import com.velrodor.taf.protocol.Push.GetMsgsReq;
import com.velrodor.taf.protocol.Push.GetUnreadMsgReq;
import com.velrodor.taf.protocol.Push.MessageRequestFactory;
import com.velrodor.taf.protocol.Push.RegisterTokenFactory;
import com.velrodor.taf.protocol.Push.ReportReadMsgReq;
import com.velrodor.taf.protocol.Push.UserSwitchInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 消息请求创建工厂。
 * <p/>
 * 为消息模块的请求提供创建方法。
 */
final class RequestFactory {
    /**
     * A new factory is made on every call with the name "pushmc"; nothing is cached between
     * requests.
     */
    private static MessageRequestFactory messageFactory(Context context) {
        return new MessageRequestFactory(context, "pushmc");
    }

    /**
     * Same pattern with "pushregister", used only by the switch requests.
     */
    private static RegisterTokenFactory registerFactory(Context context) {
        return new RegisterTokenFactory(context, "pushregister");
    }

    /**
     * 创建一个获取用户所有栏目信息的请求。
     *
     * @param context 上下文。
     * @param uid     用户代码。
     * @param uidType 用户代码类型。
     * @return 请求对象。
     */
    static MessageRequestFactory.GetColumnsOemTask newColumnsRequest(Context context, String uid, int uidType) {
        // Field names differ between request types, for example uid here and sUid elsewhere, so
        // each request is filled field by field.
        final GetColumnsOemReq req = new GetColumnsOemReq();
        req.uid = uid;
        req.iUidType = uidType;
        req.sAppid = context.getPackageName();

        // Unlike the other requests, the column request also carries the GUID string and, in sXua,
        // the channel from TafConfig.
        req.sGuid = TafConfig.getGuidString(context);
        req.sXua = TafConfig.getChannel(context);

        return messageFactory(context).newGetColumnsOemTask(req);
    }

    /**
     * 创建一个获取栏目消息列表的请求。
     *
     * @param context  上下文。
     * @param uid      用户代码。
     * @param uidType  用户代码类型。
     * @param types    消息类型列表。
     * @param subTypes 消息子类型列表。
     * @param seqType  拉取方向标记，0时拉取方向为2，非0时为1。
     * @param seqIds   对应各种类型消息的参考seqId。
     * @param wantNum  期望返回消息的数量。
     * @return 请求对象。
     */
    static MessageRequestFactory.GetMsgsTask newMsgsRequest(Context context, String uid, int uidType, int[] types, String[] subTypes,
                                                            int seqType, long[] seqIds, int wantNum) {
        final GetMsgsReq req = new GetMsgsReq();
        req.sUid = uid;
        req.iUidType = uidType;
        req.sAppid = context.getPackageName();
        // One map entry per column, keyed by a ColumnType built from types[i] and subTypes[i].
        // Example: types {1, 2}, subTypes {"a", "b"}, seqIds {100, 0} and wantNum 20 give two
        // entries, each asking for 20 messages, with reference seq ids 100 and 0.
        req.mapColumnInfo = new HashMap<>(types.length);
        for (int i = 0; i < types.length; i++) {
            final ColumnType t = new ColumnType();
            t.iType = types[i];
            t.sSubType = subTypes[i];
            final ColumnMsgInfo msgInfo = new ColumnMsgInfo();
            msgInfo.stColumn = t;
            msgInfo.lSeqID = seqIds[i];
            // wantNum is set whole on each column's entry, not split between columns.
            msgInfo.iMsgNum = wantNum;
            // Every column in one request gets the same pull direction, chosen from seqType alone.
            if (seqType == 0) {
                msgInfo.iPullDirection = 2;
            } else {
                msgInfo.iPullDirection = 1;
            }
            req.mapColumnInfo.put(t, msgInfo);
        }
        return messageFactory(context).newGetMsgsTask(req);
    }

    /**
     * 创建一个上报已读消息的请求。
     *
     * @param context 上下文。
     * @param uid     用户代码。
     * @param uidType 用户代码类型。
     * @param msgId   消息ID号。
     * @return 请求对象。
     */
    static MessageRequestFactory.ReportReadMsgTask newReportReadRequest(Context context, String uid, int uidType, long msgId) {
        final ReportReadMsgReq req = new ReportReadMsgReq();
        req.sUid = uid;
        req.iUidType = uidType;
        req.sAppid = context.getPackageName();
        req.eReportType = 1;
        // A one-element array, because this request reports a single message by id; the column
        // variant below reports seq ids per column instead.
        req.vtMCMsgID = new long[]{msgId};
        return messageFactory(context).newReportReadMsgTask(req);
    }

    /**
     * 创建一个上报指定栏目消息已读的请求。
     *
     * @param context  上下文。
     * @param uid      用户代码。
     * @param uidType  用户代码类型。
     * @param types    消息类型列表。
     * @param subTypes 消息子类型列表。
     * @param seqIds   对应消息当前读取到的最新消息的seqId。
     * @return 请求对象。
     */
    static MessageRequestFactory.ReportReadMsgTask newReportColumnReadRequest(Context context, String uid, int uidType,
                                                                              int[] types, String[] subTypes, long[] seqIds) {
        final ReportReadMsgReq req = new ReportReadMsgReq();
        req.sUid = uid;
        req.iUidType = uidType;
        req.sAppid = context.getPackageName();
        // Report type 0 goes with mapColumnToSeqID, while newReportReadRequest pairs type 1 with
        // vtMCMsgID; each request fills only the field that matches its type.
        req.eReportType = 0;
        req.mapColumnToSeqID = new HashMap<>(types.length);
        for (int i = 0; i < types.length; i++) {
            final ColumnType t = new ColumnType();
            t.iType = types[i];
            t.sSubType = subTypes[i];
            req.mapColumnToSeqID.put(t, seqIds[i]);
        }
        return messageFactory(context).newReportReadMsgTask(req);
    }

    /**
     * 创建一个获取指定栏目未读消息数量的请求。
     *
     * @param context  上下文。
     * @param uid      用户代码。
     * @param uidType  用户代码类型。
     * @param types    消息类型列表。
     * @param subTypes 消息子类型列表。
     * @return 请求对象。
     */
    static MessageRequestFactory.GetUnreadMsgTask newUnreadRequest(Context context, String uid, int uidType,
                                                                   int[] types, String[] subTypes) {
        final GetUnreadMsgReq req = new GetUnreadMsgReq();
        req.sUid = uid;
        req.iUidType = uidType;
        req.sAppid = context.getPackageName();
        // Empty types give an empty column array, not null.
        req.vColumnType = new ColumnType[types.length];
        for (int i = 0; i < types.length; i++) {
            req.vColumnType[i] = new ColumnType();
            req.vColumnType[i].iType = types[i];
            req.vColumnType[i].sSubType = subTypes[i];
        }
        return messageFactory(context).newGetUnreadMsgTask(req);
    }

    /**
     * 创建一个请求用户开关信息的请求。
     *
     * @param context  上下文。
     * @param uids     用户代码列表。
     * @param uidTypes 用户代码类型列表。
     * @return 请求对象。
     */
    static RegisterTokenFactory.AllUserInfoRWTask newSwitchReadRequest(Context context, List<String> uids, List<Integer> uidTypes) {
        final AllUserInfoRWReq req = new AllUserInfoRWReq();
        req.sAppId = context.getPackageName();
        req.isWrite = false;
        req.eUserInfoType = E_USER_INFO_TYPE._EUIT_MSG_SWITCH;
        // The array size follows uids, and uidTypes is read at the same positions, so it must be
        // at least as long. Because isWrite is false, only the uid and uid type are filled in each
        // entry.
        req.vMsgSwitch = new UserSwitchInfo[uids.size()];
        for (int i = 0; i < req.vMsgSwitch.length; i++) {
            req.vMsgSwitch[i] = new UserSwitchInfo();
            req.vMsgSwitch[i].sUid = uids.get(i);
            req.vMsgSwitch[i].eUidType = uidTypes.get(i);
        }

        return registerFactory(context).newAllUserInfoRWTask(req);
    }

    /**
     * 创建一个设置用户开关的请求。
     *
     * @param context   上下文。
     * @param switchIns 设置开关的信息列表。
     * @return 请求对象。
     */
    static RegisterTokenFactory.AllUserInfoRWTask newSwitchWriteRequest(Context context, List<MessageGroupSetting> switchIns) {
        final AllUserInfoRWReq req = new AllUserInfoRWReq();
        req.sAppId = context.getPackageName();
        // Every field of each setting, uid, uid type, type and on/off state, is copied into the
        // matching UserSwitchInfo in list order.
        req.isWrite = true;
        req.eUserInfoType = E_USER_INFO_TYPE._EUIT_MSG_SWITCH;
        req.vMsgSwitch = new UserSwitchInfo[switchIns.size()];
        for (int i = 0; i < req.vMsgSwitch.length; i++) {
            req.vMsgSwitch[i] = new UserSwitchInfo();
            req.vMsgSwitch[i].sUid = switchIns.get(i).uid;
            req.vMsgSwitch[i].eUidType = switchIns.get(i).uidType;
            req.vMsgSwitch[i].type = switchIns.get(i).type;
            req.vMsgSwitch[i].isOn = switchIns.get(i).isOn;
        }

        return registerFactory(context).newAllUserInfoRWTask(req);
    }

}
