/*
 * Stores counters, page events and sessions in a local SQLite database and uploads them in the
 * background. insert() and call() only post messages to a private HandlerThread, whose callback
 * runs every database and network step in order, and the static session and channel fields are
 * changed only inside those messages. Counters are grouped per channel hash and sent through
 * EventUploader.uploadStatistics; events are grouped into sessions that upload once a newer
 * session starts. Rows are deleted after the server accepts them, and rows older than five days
 * are purged when the service is created.
 */
package com.velrodor.taf.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velrodor.taf.TafConfig;
import com.velrodor.taf.TafProviderClient;
import com.velrodor.taf.protocol.Base.Event;
import com.velrodor.taf.protocol.Base.Session;
import com.velrodor.taf.util.ContextUtil;

public final class StatisticsService extends TafProviderClient {
    static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            // Schema version 3; onUpgrade brings older files up to the session and event tables.
            super(context, "velrodor_taf_statistics.db", null, 3);
        }

        private void createTables(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS  statistics_session (id INTEGER PRIMARY KEY AUTOINCREMENT,sid INTEGER,s_time INTEGER,e_time INTEGER)");
            db.execSQL("CREATE TABLE IF NOT EXISTS  statistics_event (id INTEGER PRIMARY KEY AUTOINCREMENT,sid INTEGER,type INTEGER,key TEXT,value TEXT,time INTEGER)");
            // After each event insert, the session with the same sid gets e_time set to that
            // event's time, so a session's e_time follows its latest inserted event.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS session_time_update_on_event_insert AFTER INSERT ON statistics_event BEGIN UPDATE statistics_session SET e_time=new.time WHERE statistics_session.sid=new.sid; END");
            // Deleting a session row deletes its events, which deleteSessions and deleteExpired
            // rely on.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS event_delete_on_session_delete AFTER DELETE ON statistics_session BEGIN DELETE FROM statistics_event  WHERE sid=old.sid; END");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS statistics (id INTEGER PRIMARY KEY AUTOINCREMENT,bid TEXT,key TEXT,type INTEGER,name TEXT,value REAL,time INTEGER,xua INTEGER)");
            db.execSQL("CREATE TABLE IF NOT EXISTS xua (hash INTEGER PRIMARY KEY,xua TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS config (key TEXT PRIMARY KEY,value TEXT)");
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // From version 1 both steps run: statistics_stay is created and then dropped, leaving
            // the version 3 tables.
            if (oldVersion < 2) {
                db.execSQL("CREATE TABLE IF NOT EXISTS statistics_stay (id INTEGER PRIMARY KEY AUTOINCREMENT,path TEXT,startTime INTEGER,stayTime INTEGER,sessionId INTEGER,time INTEGER,xua INTEGER)");
            }
            if (oldVersion < 3) {
                db.execSQL("DROP TABLE IF EXISTS statistics_stay");
                createTables(db);
            }
        }

        /**
         * Left empty so a file written with a newer schema version keeps its data;
         * SQLiteOpenHelper's default onDowngrade throws.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static final String[] xuaColumns = new String[]{"hash", "xua"};

    /**
     * Hash of the channel string; 0 means it has not been loaded yet in this process, so saveXua
     * keeps trying.
     */
    private static int xuaHash = 0;
    private static String xua = null;
    private static final int MSG_DELETE_EXPIRED = 0;
    private static final int MSG_UPLOAD = 1;
    private static final int MSG_INSERT = 2;
    private static final int MSG_SET_UID = 3;
    /**
     * Two hours in milliseconds (7,200,000) between unforced uploads.
     */
    private static final long UPLOAD_DELAY = 2 * 60 * 60 * 1000;
    /**
     * Five days in milliseconds (432,000,000), which fits the int arithmetic since it is below
     * 2,147,483,647.
     */
    private static final long EXPIRE_DELAY = 5 * 24 * 60 * 60 * 1000;

    private static final String CONFIG_LATEST_UPLOAD_TIME = "latest_upload_time";
    private static final String CONFIG_LATEST_UPLOAD_TIME_SESSION = "latest_upload_time_session";
    private static final String CONFIG_UID = "uid";

    /**
     * Id of the open session, in seconds since the epoch at its start; 0 until the first event of
     * this process.
     */
    private static int currentSessionId = 0;
    /**
     * Taken from SystemClock.elapsedRealtime(), so the 10-minute session gap is unaffected by
     * wall-clock changes.
     */
    private static long lastEventElapsed = 0;

    private EventUploader uploader;
    private DatabaseHelper dbHelper;

    private Handler handler;


    /**
     * Runs its writes once per process, after the channel becomes non-empty: it records the
     * channel under its hash and stamps statistics rows stored with xua 0, before the hash was
     * known, with that hash. Both writes share one transaction.
     */
    private void saveXua() {
        if (xuaHash == 0) {
            xua = TafConfig.getChannel(context);
            if (!TextUtils.isEmpty(xua)) {
                xuaHash = xua.hashCode();
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    ContentValues values = new ContentValues();
                    values.put("hash", xuaHash);
                    values.put("xua", xua);
                    writableDatabase.replace("xua", null, values);

                    values.clear();
                    values.put("xua", xuaHash);
                    writableDatabase.update(tableName(1), values, "xua = NULL OR xua = 0", null);
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        }
    }

    private Session[] loadSessions() {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            // The open session is excluded, so it is never uploaded or deleted while events may
            // still be added to it.
            cursor = writableDatabase.rawQuery("SELECT sid,s_time,e_time  FROM statistics_session WHERE sid !=?", new String[]{String.valueOf(currentSessionId)});
            if (cursor != null && cursor.moveToFirst()) {
                Session[] lists = new Session[cursor.getCount()];
                int i = 0;
                do {
                    Session session = new Session();
                    session.iSessionId = cursor.getInt(0);
                    // Stored times are milliseconds and the protocol fields take seconds; for
                    // example 90,500 ms becomes 90.
                    session.iStartTime = cursor.getLong(1) / 1000;
                    session.iEndTime = cursor.getLong(2) / 1000;
                    session.vtEvents = loadEvents(writableDatabase, session.iSessionId);
                    lists[i++] = session;
                } while (cursor.moveToNext());
                return lists;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returns null when no closed session exists; uploadSessions then sends nothing.
        return null;
    }


    public StatisticsService(Context context) {
        super(context);
        final HandlerThread thread = new HandlerThread("TAFStatisticsService");
        thread.start();
        uploader = new EventUploader(context);
        dbHelper = new DatabaseHelper(context);
        // Messages run one at a time in order on this thread; exceptions are swallowed so one
        // failing step leaves the thread alive for later messages.
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case MSG_DELETE_EXPIRED:
                            deleteExpired();
                            break;
                        case MSG_UPLOAD:
                            upload(msg.arg1 > 0, msg.arg2);
                            break;
                        case MSG_INSERT:
                            Bundle data = msg.getData();
                            insertRecord(data.getString("path"), (ContentValues) data.getParcelable("values"));
                            break;
                        case MSG_SET_UID:
                            saveConfig(CONFIG_UID, (String) msg.obj);
                            break;
                    }
                } catch (Exception ignored) {
                }
                return true;
            }
        });
        // Start-up work: purge expired rows, then queue an unforced type 0 upload, which runs only
        // if the session timer is due.
        handler.sendEmptyMessage(MSG_DELETE_EXPIRED);
        sendUploadMessage(0, false);
    }


    /**
     * Type 1 checks the statistics timestamp and any other type checks the session one. A missing
     * or unparsable value counts as 0, so the upload is due; Math.abs also makes it due when the
     * clock has moved back more than two hours.
     */
    private boolean isUploadDue(int type) {
        String value;
        if (type == 1) {
            value = loadConfig(CONFIG_LATEST_UPLOAD_TIME);
        } else {
            value = loadConfig(CONFIG_LATEST_UPLOAD_TIME_SESSION);
        }
        long latestTime = 0;
        try {
            latestTime = Long.parseLong(value);
        } catch (Exception ignored) {
        }
        long now = System.currentTimeMillis();
        return Math.abs(now - latestTime) >= UPLOAD_DELAY;
    }

    private void saveLatestUploadTime(int type) {
        if (type == 1) {
            saveConfig(CONFIG_LATEST_UPLOAD_TIME, String.valueOf(System.currentTimeMillis()));
        } else {
            saveConfig(CONFIG_LATEST_UPLOAD_TIME_SESSION, String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * Returns every stored channel, or null when the table is empty.
     */
    private XuaRecord[] loadXuaRecords() {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = writableDatabase.query(false, "xua", xuaColumns, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                XuaRecord[] xuaRecords = new XuaRecord[cursor.getCount()];
                int i = 0;
                do {
                    xuaRecords[i++] = new XuaRecord(cursor.getInt(0), cursor.getString(1));
                } while (cursor.moveToNext());
                return xuaRecords;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public Uri insert(String call, ContentValues values) {
        Message message = handler.obtainMessage(MSG_INSERT);
        Bundle bundle = new Bundle();
        bundle.putString("path", call);
        bundle.putParcelable("values", new ContentValues(values));
        message.setData(bundle);
        handler.sendMessage(message);
        return null;
    }

    @Override
    public Bundle call(String call, String path, Bundle extras) {
        if ("UPLOAD".equals(call)) {
            sendUploadMessage(0, true);
        } else if ("SET_UID".equals(call)) {
            Message message = handler.obtainMessage(MSG_SET_UID);
            message.obj = path;
            handler.sendMessage(message);
        }
        return null;
    }

    /**
     * Stamps the row with the current time and routes it by path: "statistics" goes to the counter
     * table with the channel hash, "statisticsEvent" goes to statistics_event under the current
     * session, and other paths are dropped.
     */
    private void insertRecord(String path, ContentValues values) {
        saveXua();
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        long now = System.currentTimeMillis();
        String tName = null;
        values.put("time", now);
        if ("statistics".equals(path)) {
            tName = "statistics";
            values.put("xua", xuaHash);
        } else if ("statisticsEvent".equals(path)) {
            // 距上次事件超过 10 分钟则开启新会话
            if (currentSessionId == 0 || SystemClock.elapsedRealtime() - lastEventElapsed > 10 * 60 * 1000) {
                // Example: now = 1,234,567 ms gives sid 1234.
                currentSessionId = (int) (now / 1000);
                ContentValues newSessionValues = new ContentValues(2);
                newSessionValues.put("sid", currentSessionId);
                newSessionValues.put("s_time", now);
                writableDatabase.insert(tableName(2), null, newSessionValues);
                // A new session means the previous one is closed, so a forced session upload is
                // queued; loadSessions skips the new sid.
                sendUploadMessage(2, true);
            }
            lastEventElapsed = SystemClock.elapsedRealtime();
            tName = "statistics_event";
            values.put("sid", currentSessionId);
        }
        if (tName != null) {
            // insert returns the new row id, or -1 on failure, which never triggers an upload
            // since -1 % 10 is -1.
            long count = writableDatabase.insert(tName, null, values);
            // 行号为 10 的倍数时触发统计上传
            boolean needUpload = count % 10 == 0;
            if ("statistics".equals(path) && needUpload) {
                sendUploadMessage(1, true);
            }
        }
    }

    private void sendUploadMessage(int type, boolean force) {
        // arg1 carries the force flag and arg2 the type: 1 for statistics, 2 for sessions, 0 for
        // both.
        handler.obtainMessage(MSG_UPLOAD, force ? 1 : 0, type).sendToTarget();
    }

    private void deleteExpired() {
        // Example: at 500,000,000 ms the cutoff is 68,000,000; sessions whose e_time is at or
        // before it are deleted, their events with them through the trigger, and so are statistics
        // rows by time.
        String[] whereArgs = new String[]{String.valueOf(System.currentTimeMillis() - EXPIRE_DELAY)};
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        writableDatabase.delete(tableName(2), "e_time <= ?", whereArgs);
        writableDatabase.delete(tableName(1), "time <= ?", whereArgs);
    }

    /**
     * Every upload needs a network connection and a guid; an unforced one also needs isUploadDue
     * for its type, and type 0 checks the session timestamp.
     */
    private void upload(boolean force, int type) {
        if (!ContextUtil.isNetworkAvailable(context)) {
            return;
        }
        if (!force && !isUploadDue(type)) {
            return;
        }
        byte[] guid = TafConfig.getGuid(context);
        if (guid == null) {
            return;
        }
        String uid = loadConfig(CONFIG_UID);
        if (type == 1) {
            uploadEvents(uid, guid);
        } else if (type == 2) {
            uploadSessions(uid, guid);
        } else if (type == 0) {
            uploadEvents(uid, guid);
            uploadSessions(uid, guid);
        }
    }

    private void uploadSessions(String uid, byte[] guid) {
        saveXua();
        Session[] sessions = loadSessions();
        if (sessions == null) {
            return;
        }
        // The sessions and the upload time are cleared only after the server accepts the whole
        // batch; otherwise they are sent again next time.
        boolean allOk = uploader.uploadEventStream(xua, uid, guid, sessions);
        if (allOk) {
            deleteSessions(sessions);
            saveLatestUploadTime(2);
        }
    }


    private void deleteXua(int hash) {
        dbHelper.getWritableDatabase().delete("xua", "hash = ?", new String[]{String.valueOf(hash)});

    }

    /**
     * Uploads each channel's counters separately and deletes a channel's rows once its upload
     * succeeds. allOk stays false after the first failure, so later channels are still sent but
     * their rows are kept, and the timestamp is not saved.
     */
    private void uploadEvents(String uid, byte[] guid) {
        XuaRecord[] xuaRecords = loadXuaRecords();
        if (xuaRecords == null || xuaRecords.length == 0) {
            return;
        }


        boolean allOk = true;
        for (int i = 0; i < xuaRecords.length; i++) {
            XuaRecord xuaRecord = xuaRecords[i];
            CacheKey[] statistics = loadAggregates(xuaRecord.hash);
            if (statistics != null && statistics.length > 0) {
                allOk &= uploader.uploadStatistics(xuaRecord, uid, guid, statistics);
                if (allOk) {
                    deleteByXua(1, xuaRecord.hash);
                }
            }

            // A channel with no rows left is forgotten unless it is the current one; while xua is
            // still null nothing is deleted.
            if (statistics == null || statistics.length == 0) {

                if (xua != null && !TextUtils.equals(xua, xuaRecord.xua)) {
                    deleteXua(xuaRecord.hash);
                }

            }
        }

        if (allOk) {
            saveLatestUploadTime(1);
        }
    }


    /**
     * Returns null when the session has no events or the query throws.
     */
    private Event[] loadEvents(SQLiteDatabase database, long sid) {
        Event[] lists = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT  type, key, value, time FROM statistics_event WHERE sid=?", new String[]{String.valueOf(sid)});
            if (cursor != null && cursor.moveToFirst()) {
                lists = new Event[cursor.getCount()];
                int i = 0;

                do {
                    Event event1 = new Event();
                    event1.eType = cursor.getInt(0);
                    event1.sKey = cursor.getString(1);
                    event1.sValue = cursor.getString(2);
                    event1.iTime = cursor.getLong(3) / 1000;
                    lists[i++] = event1;
                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return lists;
    }

    /**
     * Groups rows by bid, key and name, summing value and counting rows; for example, three rows
     * with values 1, 2 and 3 become one CacheKey with sum 6 and count 3. The type column is not
     * grouped, so SQLite takes it from one of the rows.
     */
    private CacheKey[] loadAggregates(int hash) {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append(
                "SELECT bid, key, type, name, SUM(value) AS value, COUNT(*) AS count ")
                .append("FROM statistics ")
                .append("WHERE xua = ? ")
                .append("GROUP BY bid, key, name");
        Cursor cursor = null;

        try {
            cursor = writableDatabase.rawQuery(sql.toString(), new String[]{String.valueOf(hash)});
            if (cursor != null && cursor.moveToFirst()) {
                CacheKey[] statistics = new CacheKey[cursor.getCount()];
                int i = 0;

                do {
                    statistics[i++] = new CacheKey(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getInt(2),
                            cursor.getString(3),
                            cursor.getFloat(4),
                            cursor.getInt(5));
                } while (cursor.moveToNext());

                return statistics;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Deletes each session separately so one failure does not stop the rest; their events go with
     * them through the trigger.
     */
    private void deleteSessions(Session[] sessions) {
        SQLiteDatabase databse = dbHelper.getWritableDatabase();
        for (Session session : sessions) {
            try {
                databse.delete(tableName(2), "sid=?", new String[]{String.valueOf(session.iSessionId)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void deleteByXua(int type, int xuaHash) {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        String where = "xua = ? ";
        writableDatabase.delete(tableName(type), where, new String[]{String.valueOf(xuaHash)});
    }

    /**
     * replace keeps one row per key because key is the primary key.
     */
    private void saveConfig(String key, String value) {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);
        writableDatabase.replace("config", null, cv);
    }

    /**
     * Returns null when the key was never saved.
     */
    private String loadConfig(String key) {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = writableDatabase.query(false, "config", new String[]{"value"}, "key = ?", new String[]{key}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;

    }

    /**
     * Type 2 is the session table; every other type maps to statistics.
     */
    private String tableName(int type) {
        if (type == 2) {
            return "statistics_session";
        }
        return "statistics";
    }
}
