/*
 * Pages one user's push messages for a fixed push type and app key, keeping a newest and an oldest
 * message as cursors between calls. loadNew fetches in direction 0 after latestMsg, and
 * loadHistory fetches in direction 1 before oldestMsg, both through MessageManager.fetchMessages.
 * Each wraps the caller's callback so the cursors move before the result is passed on by
 * ThreadUtil.deliverResult. History loading needs an earlier loadNew that returned at least one
 * message.
 */
package com.velrodor.taf.message;

import android.content.Context;

import com.velrodor.taf.message.db.util.ThreadUtil;
import com.velrodor.taf.push.message.PushMessage;
import com.velrodor.taf.util.Log2;

import java.util.List;

public class MessageLoader {
    private final Context context;
    private final int pushType;
    private final String appKey;
    private PushMessage oldestMsg;
    private PushMessage latestMsg;

    public MessageLoader(Context context, int pushType, String appKey) {
        this.context = context;
        this.pushType = pushType;
        this.appKey = appKey;
    }

    /**
     * 加载消息内容。
     *
     * @param uid      用户代码。
     * @param uidType  用户代码类型。
     * @param wantNum  希望获取的消息条数。
     * @param isHistory 是否加载历史消息。
     * @param callback 结果回调。
     */
    public void load(final String uid, final int uidType, final int wantNum, final boolean isHistory, final ResultCallback<PushMessage> callback) {
        if (isHistory) {
            loadHistory(uid, uidType, wantNum, callback);
        } else {
            loadNew(uid, uidType, wantNum, callback);
        }
    }

    private void loadNew(final String uid, final int uidType, final int wantNum, final ResultCallback<PushMessage> callback) {
        final ResultCallback<PushMessage> fetchCallback = new ResultCallback<PushMessage>() {
            @Override
            public void onResult(boolean isSuccess, List<PushMessage> result) {
                // Cursors move on any non-empty list, whatever isSuccess is. Example: a first
                // result [m10, m9, m8] sets latestMsg to m10 and oldestMsg to m8; a later [m12,
                // m11] moves only latestMsg.
                if (result != null && !result.isEmpty()) {
                    latestMsg = result.get(0);
                    if (oldestMsg == null) {
                        oldestMsg = result.get(result.size() - 1);
                    }
                }
                ThreadUtil.deliverResult(callback, isSuccess, result);
            }
        };
        Log2.log("TAF_PUSH", "---loadNew--- uid=" + uid + ", uidType=" + uidType + ", wantNum=" + wantNum);
        if (latestMsg == null) {
            // The first load has no reference message, so seqId, msgId and sendTime go out as 0.
            MessageManager.fetchMessages(context, uid, uidType, pushType, appKey, 0, 0L, 0L, 0L, wantNum, fetchCallback);
        } else {
            MessageManager.fetchMessages(context, uid, uidType, pushType, appKey, 0, latestMsg.seqId, latestMsg.msgId, latestMsg.sendTime, wantNum, fetchCallback);
        }
    }

    private void loadHistory(final String uid, final int uidType, final int wantNum, final ResultCallback<PushMessage> callback) {
        // With no reference point, the caller gets a failure and a null list, and nothing is
        // fetched.
        if (oldestMsg == null) {
            ThreadUtil.deliverResult(callback, false, null);
            return;
        }
        final ResultCallback<PushMessage> fetchCallback = new ResultCallback<PushMessage>() {
            @Override
            public void onResult(boolean isSuccess, List<PushMessage> result) {
                if (result != null && !result.isEmpty()) {
                    // Example: oldestMsg m8 and a result [m7, m6] move the cursor to m6 for the
                    // next history call.
                    oldestMsg = result.get(result.size() - 1);
                }
                ThreadUtil.deliverResult(callback, isSuccess, result);
            }
        };
        Log2.log("TAF_PUSH", "---loadHistory--- uid=" + uid + ", uidType=" + uidType + ", wantNum=" + wantNum);
        MessageManager.fetchMessages(context, uid, uidType, pushType, appKey, 1, oldestMsg.seqId, oldestMsg.msgId, oldestMsg.sendTime, wantNum, fetchCallback);
    }
}
