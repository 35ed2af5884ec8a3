/*
 * Receives push data broadcast locally by the heartbeat service, drops items whose message id was
 * already seen, decodes the rest into command or notification messages and hands them to
 * PushMessageDispatcher in one batch. Seen ids are kept in pushMsgInfo, which
 * registerSystemReceivers loads and prunes, and which is saved to its file whenever an id is added
 * or entries are evicted.
 */
package com.velrodor.taf.push.service;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.velrodor.taf.protocol.Push.AppCommMsg;
import com.velrodor.taf.protocol.Push.CmdMsg;
import com.velrodor.taf.protocol.Push.E_Msg_Type;
import com.velrodor.taf.protocol.Push.NotifyMsg;
import com.velrodor.taf.protocol.Push.PushData;
import com.velrodor.taf.push.PushMessageDispatcher;
import com.velrodor.taf.push.codec.PushDataCodec;
import com.velrodor.taf.push.connection.StructFileStore;
import com.velrodor.taf.push.internal.model.PushMsgInfo;
import com.velrodor.taf.push.message.PushCmd;
import com.velrodor.taf.push.message.PushMessage;
import com.velrodor.taf.util.Log2;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.util.ArrayList;
import java.util.List;

final class PushMsgService extends BasePushService {
    /**
     * One decoder is reused for every item by pointing it at each new buffer; all use happens on
     * the shared handler thread, one message at a time.
     */
    private final JceInputStream jceStream = new JceInputStream();
    private final StructFileStore<PushMsgInfo> pushMsgStore;

    private PushMsgInfo pushMsgInfo;

    public PushMsgService(Context context) {
        super(context);
        pushMsgStore = new StructFileStore<>(this.context, "push_msg_v4.dat");
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null && "com.velrodor.taf.push.android.ACTION_PUSH_DATA".equals(intent.getAction())) {
            String uid = intent.getStringExtra("EXTRA_UID");
            int uidType = intent.getIntExtra("EXTRA_TYPE", 0);
            PushData[] data = (PushData[]) intent.getSerializableExtra("EXTRA_DATA");

            dispatchPushData(uid, uidType, data);
        }
    }

    @Override
    public void registerSystemReceivers() {
        super.registerSystemReceivers();
        pushMsgInfo = pushMsgStore.load(new PushMsgInfo());
        if (pushMsgInfo == null) {
            pushMsgInfo = new PushMsgInfo();
        }
        evictOldMessages();
        // Registering the local action last means broadcasts are only accepted once the seen-id
        // state is ready.
        registerActions("com.velrodor.taf.push.android.ACTION_PUSH_DATA");
    }

    private void dispatchPushData(String uid, int uidType, PushData[] allData) {
        if (allData == null || allData.length == 0) {
            return;
        }
        List<PushData> dataList = new ArrayList<>(1);
        for (int i = 0; i < allData.length; i++) {
            PushData data = allData[i];
            // Null items are skipped; an item counts as new only when markMsgIfNew returns false,
            // which also records its id.
            if (data != null && !markMsgIfNew(data.iMsgId)) {
                dataList.add(data);
            }
        }
        if (dataList.isEmpty()) {
            return;
        }
        ArrayList<Parcelable> pushMessages = new ArrayList<>(2);
        for (PushData data : dataList) {
            // A decode error drops only that item; its id is already recorded as seen, so a repeat
            // delivery of it is filtered too.
            try {
                // Notification messages are built with the uid and type, while command messages
                // use only the message id. App-common messages with iType 0 hold a nested command
                // message decoded from vAppMsgData; other iType values and unknown message types
                // are skipped.
                if (data.cMsgType == E_Msg_Type._EMT_CMD_MSG) {
                    jceStream.setBuffer(data.vData);
                    CmdMsg cmdMsg = new CmdMsg();
                    cmdMsg.readFrom(jceStream);
                    PushCmd pushCmd = PushCmd.fromCmdMsg(data.iMsgId, cmdMsg);
                    Log2.debug("TAF_PUSH", "[PushMsgService] TAFPushCmdMsg: %s", pushCmd);
                    pushMessages.add(pushCmd);
                } else if (data.cMsgType == E_Msg_Type._EMT_NOTIFY_MSG) {
                    jceStream.setBuffer(data.vData);
                    NotifyMsg notifyMsg = new NotifyMsg();
                    notifyMsg.readFrom(jceStream);
                    PushMessage pushMessage = PushDataCodec.toPushMessage(uid, uidType, data, notifyMsg);
                    Log2.debug("TAF_PUSH", "[PushMsgService] TAFPushNotifyMsg: %s", pushMessage);
                    Log2.debug("TAF_PUSH", "[PushMsgService] PushRawExt: %s", notifyMsg.sExt);
                    pushMessages.add(pushMessage);
                } else if (data.cMsgType == E_Msg_Type._EMT_APP_COMM_MSG) {
                    jceStream.setBuffer(data.vData);
                    AppCommMsg appCommMsg = new AppCommMsg();
                    appCommMsg.readFrom(jceStream);
                    if (appCommMsg.iType == 0) {
                        jceStream.setBuffer(appCommMsg.vAppMsgData);
                        CmdMsg cmdMsg = new CmdMsg();
                        cmdMsg.readFrom(jceStream);
                        PushCmd pushCmd = PushCmd.fromCmdMsg(data.iMsgId, cmdMsg);
                        Log2.debug("TAF_PUSH", "[PushMsgService] TAFPushCmdMsg: %s", pushCmd);
                        pushMessages.add(pushCmd);
                    }
                }
            } catch (Exception e) {
                // 过滤错误数据
            }
        }
        // Nothing is dispatched when every item was a duplicate or failed to decode.
        if (!pushMessages.isEmpty()) {
            deliverMessages(uid, uidType, pushMessages);
        }
    }

    private void evictOldMessages() {
        // Saved only when evict reports that something was removed.
        if (pushMsgInfo.evict()) {
            pushMsgStore.save(pushMsgInfo);
        }
    }

    private void deliverMessages(String uid, int uidType, ArrayList<Parcelable> pushMessages) {
        PushMessageDispatcher.dispatch(context, uid, uidType, pushMessages);
    }

    /**
     * Returns true when the id is already recorded; a new id is recorded, saved and false is
     * returned.
     */
    private boolean markMsgIfNew(int msgId) {
        if (!pushMsgInfo.checkExistsOrAdd(msgId)) {
            pushMsgStore.save(pushMsgInfo);
            return false;
        }
        return true;
    }
}
