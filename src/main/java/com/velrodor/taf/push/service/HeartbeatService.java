/*
 * Keeps a push session alive by sending periodic requests over a long connection, falling back to
 * a one-off short request, and rescheduling itself through a delayed heartbeat intent. Responses
 * come back as posted intents, are split by user type and are re-broadcast locally for message
 * handling. Uids, pending feedback ids and clicked ids live in heartbeatInfo, which
 * registerSystemReceivers loads and each change saves back to its file.
 */
package com.velrodor.taf.push.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.velrodor.taf.protocol.Push.FeedBackInfo;
import com.velrodor.taf.protocol.Push.PushData;
import com.velrodor.taf.protocol.Push.PushRsp;
import com.velrodor.taf.push.connection.HeartbeatTimer;
import com.velrodor.taf.push.connection.LongConnection;
import com.velrodor.taf.push.connection.ShortConnection;
import com.velrodor.taf.push.connection.StructFileStore;
import com.velrodor.taf.push.internal.model.HeartbeatInfo;

import java.util.ArrayList;
import java.util.List;

final class HeartbeatService extends BasePushService implements com.velrodor.taf.push.connection.LongConnection.ResponseListener {
    private final ShortConnection shortConnection;
    private final LongConnection longConnection;
    private final HeartbeatTimer heartbeatScheduler;
    private final StructFileStore<HeartbeatInfo> heartbeatStore;
    /**
     * A single instance is reused for every scheduled heartbeat, so cancelIntent can find the
     * pending one by identity before a new one is queued.
     */
    private final Intent heartbeatIntent = new Intent("com.velrodor.taf.push.android.ACTION_HEARTBEAT");

    private HeartbeatInfo heartbeatInfo;
    /**
     * Server-supplied heartbeat interval in milliseconds; it stays 0 until a response carries one,
     * and is handed to the timer on each reschedule.
     */
    private long intervalMs = 0;

    public HeartbeatService(Context context) {
        super(context);
        shortConnection = new ShortConnection(context);
        longConnection = new LongConnection(context, this);
        heartbeatScheduler = new HeartbeatTimer(context);
        heartbeatStore = new StructFileStore<>(context, "heartbeat_info.dat");
    }

    @Override
    public void onResponse(PushRsp response) {
        // Wraps the response in an intent so it is handled on the shared handler thread in turn,
        // whether it came from the long connection or from the short fallback.
        final Intent intent = new Intent("com.velrodor.taf.push.android.ACTION_PUSH_RECEIVED");
        intent.putExtra("EXTRA_DATA", response);
        postIntent(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                performHeartbeat();
            } else if ("com.velrodor.taf.TAFManager.ACTION_GUID_CHANGED".equals(action)) {
                longConnection.disconnect();
                performHeartbeat();
            } else if ("com.velrodor.taf.push.android.ACTION_PUSH_RECEIVED".equals(action)) {
                PushRsp response = (PushRsp) intent.getSerializableExtra("EXTRA_DATA");
                handlePushResponse(response);
            } else if ("com.velrodor.taf.push.android.ACTION_HEARTBEAT".equals(action)) {
                performHeartbeat();
            } else if ("com.velrodor.taf.push.android.ACTION_PERFORM_FEEDBACK".equals(action)) {
                performPushRequest(true);
            } else if ("com.velrodor.taf.push.android.ACTION_CLICKED_PUSH_MSG".equals(action)) {
                // Missing extras default to -1; the clicked ids are saved first so the following
                // feedback request carries them.
                long msgId = intent.getLongExtra("EXTRA_MSG_ID", -1);
                int pushId = intent.getIntExtra("EXTRA_PUSH_ID", -1);
                addClickedId(msgId, pushId);
                performPushRequest(true);
            } else if ("com.velrodor.taf.push.android.ACTION_SET_UID".equals(action)) {
                String uid = intent.getStringExtra("EXTRA_UID");
                int type = intent.getIntExtra("EXTRA_TYPE", 0);
                // Only a real uid change forces a reconnect; setting the same uid again does
                // nothing.
                if (updateUid(uid, type)) {
                    longConnection.disconnect();
                    performHeartbeat();
                }
            } else {
                // Any other action, such as screen-on, just triggers a heartbeat.
                performHeartbeat();
            }
        }
    }

    @Override
    public void registerSystemReceivers() {
        super.registerSystemReceivers();
        // Because start queues this before the intents that PushServiceDispatcher posts,
        // heartbeatInfo is loaded by the time those intents are handled.
        heartbeatInfo = heartbeatStore.load(new HeartbeatInfo());
        if (heartbeatInfo == null) {
            heartbeatInfo = new HeartbeatInfo();
        }
        performHeartbeat();
    }

    @Override
    public void unregisterAll() {
        super.unregisterAll();
        longConnection.destroy();
    }

    /**
     * With no network the method does nothing and no heartbeat is rescheduled, so the next
     * connectivity broadcast restarts the cycle. Without key bytes nothing is sent, but a regular
     * heartbeat is still rescheduled.
     */
    private void performPushRequest(boolean feedback) {
        if (com.velrodor.taf.util.ContextUtil.isNetworkAvailable(context)) {
            byte[] keyBytes = getKeyBytes();
            String guid = getGuid();
            String uid = heartbeatInfo.getUid(0);
            String fundUid = heartbeatInfo.getUid(1);
            boolean isLong = false;
            if (keyBytes != null) {
                List<FeedBackInfo> feedbackList = heartbeatInfo.toFeedbackList(getPackageName());
                isLong = longConnection.sendPacket(keyBytes, guid, uid, fundUid, feedbackList);
                // falls back to a short request when the long connection could not send
                boolean success = isLong;
                if (!success) {
                    PushRsp response = shortConnection.sendRequest(keyBytes, guid, uid, fundUid, feedbackList);
                    if (response != null) {
                        onResponse(response);
                        success = true;
                    }
                }
                if (isLong) {
                    Log.d("TAF_PUSH", "[HeartbeatService] performPushRequest with L O N G: forFeedback=" + feedback + ", uid=" + uid + ", fundUid=" + fundUid);
                } else {
                    Log.d("TAF_PUSH", "[HeartbeatService] performPushRequest with SHORT: forFeedback=" + feedback + ", uid=" + uid + ", fundUid=" + fundUid);
                }
                // Success clears the feedback list so the same ids are not sent again; failure
                // resets the timer's interval.
                if (success) {
                    clearFeedbackAndSave();
                } else {
                    heartbeatScheduler.resetInterval();
                }
            }
            // Feedback requests leave the heartbeat schedule alone; a regular heartbeat replaces
            // any pending one with a delay computed from the connection type and the server
            // interval.
            if (!feedback) {
                cancelIntent(heartbeatIntent);
                postIntentDelayed(heartbeatIntent, heartbeatScheduler.nextInterval(isLong, intervalMs));
            }
        }
    }

    private boolean updateUid(String uid, int uidType) {
        if (!TextUtils.equals(heartbeatInfo.getUid(uidType), uid)) {
            heartbeatInfo.setUid(uid, uidType);
            heartbeatStore.save(heartbeatInfo);
            return true;
        }
        return false;
    }

    private void performHeartbeat() {
        performPushRequest(false);
    }

    private void clearFeedbackAndSave() {
        heartbeatInfo.clearFeedbackList();
        heartbeatStore.save(heartbeatInfo);
    }

    private void addFeedbackId(int msgId) {
        heartbeatInfo.addFeedbackId(msgId);
        heartbeatStore.save(heartbeatInfo);
    }

    private void handlePushResponse(PushRsp response) {
        if (response != null) {
            if (response.iLinkCtl > 0) {
                Log.d("TAF_PUSH", "[HeartbeatService] Receive interval time: " + response.iLinkCtl);
                // The server value is in seconds; for example 300 becomes 300000 ms.
                intervalMs = response.iLinkCtl * 1000;
            }
            if (response.vMsgData != null && response.vMsgData.length > 0) {
                // Example: items with user types 0, 1 and 0 give two lists, so two broadcasts go
                // out, one holding two items for type 0 and one holding one item for type 1.
                SparseArray<List<PushData>> pushDatas = new SparseArray<>(1);
                boolean needFeedback = false;
                for (PushData data : response.vMsgData) {
                    if (data.bNeedFeedBack > 0) {
                        needFeedback = true;
                        // Each id that needs feedback is saved at once, and a single feedback
                        // request is posted after the loop however many items asked for it.
                        addFeedbackId(data.iMsgId);
                    }
                    List<PushData> list = pushDatas.get(data.iUserType);
                    if (list == null) {
                        list = new ArrayList<>(1);
                        pushDatas.put(data.iUserType, list);
                    }
                    list.add(data);
                }
                if (needFeedback) {
                    postIntent(new Intent("com.velrodor.taf.push.android.ACTION_PERFORM_FEEDBACK"));
                }
                for (int i = 0; i < pushDatas.size(); i++) {
                    broadcastPushData(pushDatas.valueAt(i).toArray(new PushData[0]), pushDatas.keyAt(i));
                }
            }
        }
    }

    private void addClickedId(long msgId, int pushId) {
        heartbeatInfo.addClickedId(msgId, pushId);
        heartbeatStore.save(heartbeatInfo);
    }

    private void broadcastPushData(PushData[] pushData, int uidType) {
        Intent intent = new Intent("com.velrodor.taf.push.android.ACTION_PUSH_DATA");
        intent.putExtra("EXTRA_DATA", pushData);
        // The uid is looked up by the item's user type, so each broadcast carries the uid stored
        // for that type.
        intent.putExtra("EXTRA_UID", heartbeatInfo.getUid(uidType));
        intent.putExtra("EXTRA_TYPE", uidType);
        broadcastLocal(intent);
    }
}
