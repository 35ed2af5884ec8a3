/*
 * Each network call is queued on one shared single-thread executor, so calls run one at a time in
 * the order they were made. Each result is stored through one lazily opened PushMessageDatabase
 * with three tables: columns, messages and read_failed. queryColumns replaces the user's stored
 * columns, queryMessages adds messages, and the read and ack calls clear unread flags before they
 * report to the server. getUnreadCount and clearLocalMessages run on the calling thread. Callbacks
 * reach the main thread through ThreadUtil, and a null callback is allowed.
 */
package com.velrodor.taf.message.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrodor.taf.message.ResultCallback;
import com.velrodor.taf.message.db.util.ThreadUtil;
import com.velrodor.taf.message.entity.MessageGroupSetting;
import com.velrodor.taf.message.entity.MessageItem;
import com.velrodor.taf.message.store2.PushMessageDatabase;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.Push.MessageRequestFactory;
import com.velrodor.taf.protocol.Push.RegisterTokenFactory;
import com.velrodor.taf.push.message.PushMessage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the message-centre calls on one background thread and keeps the columns and messages
 * fetched in the local message database, which answers the unread count. Results reach the
 * callbacks on the main thread.
 */
public final class MessageSync {
    /**
     * Because there is only one worker thread, a call such as ackMessage always runs after any
     * queryMessages that was queued before it.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private static PushMessageDatabase database;

    /**
     * synchronized keeps the worker thread and callers such as getUnreadCount from creating two
     * PushMessageDatabase instances.
     */
    private static synchronized SQLiteDatabase db(Context context) {
        if (database == null) {
            // Uses the application context, so the stored helper does not keep an activity alive.
            database = new PushMessageDatabase(context.getApplicationContext());
        }
        return database.getWritableDatabase();
    }

    public static void queryColumns(final Context context, final String uid, String appKey, final ResultCallback<MessageItem> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The uid type is always 0 for column requests.
                Response<MessageRequestFactory.GetColumnsOemResult> rsp = RequestFactory.newColumnsRequest(context, uid, 0).execute();
                // columns is null when the request fails or the reply has no response, and then
                // the table is left as it was.
                List<MessageItem> columns = rsp.isSuccess() && rsp.data.response != null ? ResponseConverter.parseColumns(uid, 0, rsp.data.response) : null;
                if (columns != null) {
                    SQLiteDatabase db = db(context);
                    // The user's old rows are deleted before the insert, so columns that are
                    // missing from the reply disappear locally.
                    db.delete("columns", "uid = ?", new String[]{uid});
                    for (MessageItem column : columns) {
                        ContentValues v = new ContentValues();
                        v.put("uid", uid);
                        v.put("group_id", column.groupId);
                        v.put("group_name", column.groupName);
                        v.put("group_weight", column.groupWeight);
                        v.put("type", column.type);
                        v.put("sub_type", column.summary);
                        v.put("icon", column.icon);
                        v.put("name", column.name);
                        v.put("summary", column.summary);
                        v.put("url", column.url);
                        v.put("unread", column.unread);
                        v.put("role", column.role);
                        v.put("msg_title", column.msgTitle);
                        v.put("msg_digest", column.msgDigest);
                        v.put("msg_send_time", column.msgSendTime);
                        v.put("msg_seq_id", column.msgSeqId);
                        v.put("msg_ext_data", column.msgExtraData);
                        // Rows that clash with an existing row replace it instead of failing the
                        // insert.
                        db.insertWithOnConflict("columns", null, v, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                // On failure the callback gets false and a null list, never an empty list.
                ThreadUtil.deliverResult(callback, columns != null, columns);
            }
        });
    }

    /**
     * Sum of the unread counts of the user's stored columns.
     */
    public static int getUnreadCount(Context context, String uid, String appKey) {
        // Only counts what queryColumns stored, minus columns that ackMessage has set to zero. A
        // user with no stored rows gets 0.
        Cursor c = db(context).rawQuery("SELECT SUM(unread) FROM columns WHERE uid = ?", new String[]{uid});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Drops what is stored for the user and fetches the columns again.
     */
    public static void syncForUids(Context context, String uid, String appKey) {
        // The clear runs at once on the calling thread. The fetch is queued, and with a null
        // callback its result is only stored.
        clearLocalMessages(context, uid, appKey);
        queryColumns(context, uid, appKey, null);
    }

    public static void clearLocalMessages(Context context, String uid, String appKey) {
        SQLiteDatabase db = db(context);
        String[] args = {uid};
        db.delete("columns", "uid = ?", args);
        // Removes the user's pending read reports as well as the columns and messages.
        db.delete("messages", "uid = ?", args);
        db.delete("read_failed", "uid = ?", args);
    }

    /**
     * direction 0 fetches messages newer than seqId, 1 older ones.
     */
    public static void queryMessages(final Context context, final String uid, final int uidType, final int pushType, String appKey,
                                     final int direction, final long seqId, long msgId, long sendTime, final int wantNum,
                                     final ResultCallback<PushMessage> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Asks for one push type with an empty sub type, starting from seqId, and for
                // wantNum messages.
                Response<MessageRequestFactory.GetMsgsResult> rsp = RequestFactory.newMsgsRequest(context, uid, uidType,
                        new int[]{pushType}, new String[]{""}, direction, new long[]{seqId}, wantNum).execute();
                List<PushMessage> messages = rsp.isSuccess() && rsp.data.response != null ? ResponseConverter.parseMessages(uid, uidType, rsp.data.response) : null;
                if (messages != null) {
                    SQLiteDatabase db = db(context);
                    for (PushMessage m : messages) {
                        ContentValues v = new ContentValues();
                        v.put("uid", uid);
                        v.put("msg_id", m.msgId);
                        v.put("type", m.type);
                        v.put("sub_type", m.subType);
                        v.put("title", m.title);
                        v.put("digest", m.digest);
                        v.put("url", m.url);
                        v.put("send_time", m.sendTime);
                        v.put("icon", m.icon);
                        v.put("ext_data", m.extraData);
                        v.put("seq_id", m.seqId);
                        // New messages are stored as unread.
                        v.put("is_unread", 1);
                        // IGNORE keeps the row that is already stored, so a message fetched again
                        // keeps its earlier read flag.
                        db.insertWithOnConflict("messages", null, v, SQLiteDatabase.CONFLICT_IGNORE);
                    }
                }
                // On failure the callback gets false and a null list.
                ThreadUtil.deliverResult(callback, messages != null, messages);
            }
        });
    }

    public static void markMessageRead(final Context context, final String uid, final int uidType, int pushType, String appKey, final long msgId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The local read flag is set before the report, so it stays set even if the report
                // fails; the report's result is not checked.
                markRead(context, uid, msgId);
                RequestFactory.newReportReadRequest(context, uid, uidType, msgId).execute();
            }
        });
    }

    /**
     * Reports the column read up to msgId; a failed report is kept in read_failed.
     */
    public static void ackMessage(final Context context, final String uid, final int uidType, final int pushType, String appKey, final long msgId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = db(context);
                // Stays 0 when msgId is not stored locally, and 0 is then what gets reported.
                long seqId = 0;
                Cursor c = db.rawQuery("SELECT seq_id FROM messages WHERE uid = ? AND msg_id = ?", new String[]{uid, String.valueOf(msgId)});
                try {
                    if (c.moveToFirst()) {
                        seqId = c.getLong(0);
                    }
                } finally {
                    c.close();
                }
                markRead(context, uid, msgId);
                ContentValues unread = new ContentValues();
                unread.put("unread", 0);
                // The whole column of pushType is set to zero unread locally before the server is
                // told, which lowers getUnreadCount at once.
                db.update("columns", unread, "uid = ? AND type = ?", new String[]{uid, String.valueOf(pushType)});
                Response<MessageRequestFactory.ReportReadMsgResult> rsp = RequestFactory.newReportColumnReadRequest(context, uid, uidType,
                        new int[]{pushType}, new String[]{""}, new long[]{seqId}).execute();
                if (!rsp.isSuccess()) {
                    ContentValues v = new ContentValues();
                    v.put("uid", uid);
                    v.put("type", pushType);
                    v.put("sub_type", "");
                    v.put("seq_id", seqId);
                    // Each failed report is stored with the seq_id it tried to send, replacing any
                    // conflicting row, and clearLocalMessages deletes these rows.
                    db.insertWithOnConflict("read_failed", null, v, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
        });
    }

    private static void markRead(Context context, String uid, long msgId) {
        ContentValues v = new ContentValues();
        v.put("is_unread", 0);
        db(context).update("messages", v, "uid = ? AND msg_id = ?", new String[]{uid, String.valueOf(msgId)});
    }

    public static void reportColumnSwitches(final Context context, final List<MessageGroupSetting> settings, final ResultCallback<Void> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Response<RegisterTokenFactory.AllUserInfoRWResult> rsp = RequestFactory.newSwitchWriteRequest(context, settings).execute();
                // Success needs both a successful response and code 0; the callback always gets a
                // null list.
                ThreadUtil.deliverResult(callback, rsp.isSuccess() && rsp.data.code == 0, null);
            }
        });
    }

    public static void queryColumnSwitches(final Context context, final String uid, String appKey, final ResultCallback<MessageGroupSetting> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Response<RegisterTokenFactory.AllUserInfoRWResult> rsp = RequestFactory.newSwitchReadRequest(context,
                        Collections.singletonList(uid), Collections.singletonList(0)).execute();
                List<MessageGroupSetting> switches = rsp.isSuccess() && rsp.data.response != null ? ResponseConverter.parseSwitches(rsp.data.response) : null;
                ThreadUtil.deliverResult(callback, switches != null, switches);
            }
        });
    }
}
