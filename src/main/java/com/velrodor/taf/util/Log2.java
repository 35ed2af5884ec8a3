/*
 * Buffers log lines per tag and appends them to one file per tag from a single background handler
 * thread. Callers on any thread go through logInternal, which formats the message, takes a
 * LogEntry from a pool and posts it as MSG_WRITE. handleMessage groups entries by tag and writes
 * them to disk when one tag or the whole buffer fills, or six seconds after the last write.
 * pendingLogs, pendingCount, logBuilder, date and dateFormat are touched only on that thread.
 * setContext must be called before any file can be written or uploaded.
 */
package com.velrodor.taf.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pools;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 日志类
 */
public class Log2 implements Handler.Callback {
    /**
     * Message codes for handleMessage: queue one entry, write all pending entries, and flush then
     * upload one tag's file.
     */
    private static final int MSG_WRITE = 1000;
    private static final int MSG_FLUSH = 1001;
    private static final int MSG_UPLOAD = 2000;

    /**
     * Milliseconds after the latest write before pending entries are flushed; each new write
     * restarts this delay.
     */
    private static final int MAX_PENDING_TTL = 6 * 1000;
    /**
     * Flush thresholds: 32 entries under one tag or 256 across all tags; after a flush, the tag
     * map is emptied when it holds more than 8 tags.
     */
    private static final int MAX_LOG_SIZE_EACH = 32;
    private static final int MAX_LOG_SIZE_ALL = 256;
    private static final int MAX_LOG_TAGS = 8;

    private static Log2 instance;

    private HandlerThread handlerThread = new HandlerThread("TAFLoggerHandlerThread", 1);
    private Handler handler;
    /**
     * Recycles LogEntry objects, keeping up to 64; writeLogs returns each entry to the pool after
     * formatting it.
     */
    private Pools.SynchronizedPool<LogEntry> messagePool;

    private Map<String, List<LogEntry>> pendingLogs;
    private int pendingCount;

    private SimpleDateFormat dateFormat;
    private StringBuilder logBuilder;
    private Date date;

    /**
     * 是否使用外部存储
     */
    boolean useExternalStorage = false;
    /**
     * Context
     */
    Context context;

    private Log2() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        messagePool = new Pools.SynchronizedPool<>(64);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        date = new Date();
        logBuilder = new StringBuilder(256);

        pendingLogs = new HashMap<>(MAX_LOG_TAGS);
        pendingCount = 0;
    }

    /**
     * Creates the singleton on first use, and the background thread with it.
     */
    public static Log2 getInstance() {
        if (instance == null) {
            synchronized (Log2.class) {
                if (instance == null) {
                    instance = new Log2();
                }
            }
        }
        return instance;
    }

    public static void log(String tag, String msg, Object... args) {
        getInstance().logInternal(tag, msg, false, args);
    }

    public static void logAlways(String tag, String msg, Object... args) {
        getInstance().logInternal(tag, msg, true, args);
    }

    public static void debug(String tag, String msg, Object... args) {
        log(tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        log(tag, msg, args);
    }

    // Errors and explicit writes reach the log file in every build.
    public static void e(String tag, String msg) {
        logAlways(tag, msg);
    }

    public static void write(String tag, String msg) {
        logAlways(tag, msg);
    }

    public static void upload(String tag) {
        getInstance().sendUploadMessage(tag);
    }

    /**
     * Writes every non-empty tag list, subtracts its size from pendingCount and clears it, so
     * pendingCount ends at 0. The empty lists stay in the map for reuse unless there are more than
     * MAX_LOG_TAGS tags; with 9 tags, for example, all lists are dropped.
     */
    private void flushLogs() {
        if (!pendingLogs.isEmpty()) {
            for (Map.Entry<String, List<LogEntry>> entry : pendingLogs.entrySet()) {
                List<LogEntry> logs = entry.getValue();
                if (!logs.isEmpty()) {
                    writeLogs(entry.getKey(), logs);
                }
                pendingCount -= logs.size();
                logs.clear();
            }
            if (pendingLogs.size() > MAX_LOG_TAGS) {
                pendingLogs.clear();
            }
        }
    }

    public static void setContext(Context context) {
        getInstance().context = ContextUtil.getAppContext(context);
    }

    public static void setExternalStorage(boolean use) {
        getInstance().useExternalStorage = use;
    }

    private void logInternal(String tag, String msg, boolean force, Object... args) {
        // Non-forced lines are kept only when external storage is on or the app is debuggable.
        // Forced lines are always queued, but they go to logcat only in that same debug case.
        boolean debug = useExternalStorage || ContextUtil.isDebuggable(context);
        if (debug || force) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            if (TextUtils.isEmpty(tag)) {
                tag = "TAFLogger";
            }
            // If the format specifiers do not match args, the unformatted message is kept.
            try {
                msg = String.format(msg, args);
            } catch (Exception e) {
                // 这里有时候可能会出问题
            }

            if (debug) {
                Log.d(tag, msg);
            }

            LogEntry entry = messagePool.acquire();
            if (entry == null) {
                entry = new LogEntry();
            }
            entry.populate(tag, msg, System.currentTimeMillis(), Thread.currentThread());

            // Only the entry is built on the caller's thread; all file work runs on the handler
            // thread.
            handler.obtainMessage(MSG_WRITE, entry).sendToTarget();
        }
    }

    private void sendUploadMessage(String tag) {
        Message msg = handler.obtainMessage(MSG_UPLOAD, tag);
        handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Example: the 32nd entry under one tag, or the 256th pending entry overall, flushes
            // at once. Otherwise entries wait until six seconds pass with no new write.
            case MSG_WRITE: {
                LogEntry entry = (LogEntry) msg.obj;
                List<LogEntry> pending = pendingLogs.get(entry.tag);
                if (pending == null) {
                    pending = new ArrayList<>(MAX_LOG_SIZE_EACH);
                    pendingLogs.put(entry.tag, pending);
                }
                pending.add(entry);
                pendingCount++;
                if (pending.size() >= MAX_LOG_SIZE_EACH || pendingCount >= MAX_LOG_SIZE_ALL) {
                    flushLogs();
                }
                // Removing the queued flush before posting a new one keeps exactly one delayed
                // flush pending.
                handler.removeMessages(MSG_FLUSH);
                handler.sendEmptyMessageDelayed(MSG_FLUSH, MAX_PENDING_TTL);
                break;
            }
            case MSG_FLUSH: {
                flushLogs();
                break;
            }
            case MSG_UPLOAD: {
                String tag = (String) msg.obj;
                if (context != null && !TextUtils.isEmpty(tag)) {
                    // Pending entries are written first so the uploaded file includes them; upload
                    // failures are swallowed.
                    flushLogs();
                    try {
                        LogUploader.upload(context, tag, getLogFilePath(tag), "app_upload_log");
                    } catch (Exception e) {
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * Builds up_taf_logger/<tag>.log under the app's external or internal files directory,
     * creating that directory if needed. Returns null when there is no context or the directory
     * can't be made.
     */
    private String getLogFilePath(String tag) throws IOException {
        if (context != null) {
            File dir;
            if (useExternalStorage) {
                dir = context.getExternalFilesDir(null);
            } else {
                dir = context.getFilesDir();
            }
            dir = new File(dir, "up_taf_logger");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (dir.exists()) {
                return new File(dir, tag + ".log").getCanonicalPath();
            }
        }
        return null;
    }

    private void writeLogs(String tag, List<LogEntry> entries) {
        RandomAccessFile ras = null;
        try {
            String filePath = getLogFilePath(tag);
            Log.d("TAFLogger", "Write log: " + tag + ", path: " + filePath);
            if (!TextUtils.isEmpty(filePath)) {
                ras = new RandomAccessFile(filePath, "rw");
                FileChannel channel = ras.getChannel();
                // The exclusive lock on the whole file covers both the trim below and the append.
                channel.lock();
                // When the file is at least 512000 bytes, it is rebuilt from the newest third of
                // its lines, in file order, so 900 lines read keep subList(600, 900).
                if (ras.length() >= 500 * 1024) {
                    Log.d("TAFLogger", "Trim log: " + tag);
                    ras.seek(0);
                    List<String> lines = readLines(ras, Integer.MAX_VALUE);
                    List<String> validLines = lines.subList(lines.size() * 2 / 3, lines.size());
                    ras.setLength(0);
                    ras.write(TextUtils.join("\n", validLines).getBytes("UTF-8"));
                    ras.write("\n".getBytes("UTF-8"));
                } else {
                    ras.seek(ras.length());
                }
                // One builder collects the whole batch so it is written with a single call. Each
                // line reads timestamp, then [tag][threadId:threadName], then the message.
                logBuilder.setLength(0);
                for (LogEntry entry : entries) {
                    date.setTime(entry.timestamp);
                    logBuilder.append(dateFormat.format(date)).append(" [").append(entry.tag).append("]")
                            .append("[").append(entry.thread.getId()).append(":").append(entry.thread.getName()).append("]").append(" ")
                            .append(entry.message).append("\n");
                    // Clearing and releasing here means an entry goes back to the pool only once
                    // its text is in the builder.
                    entry.reset();
                    messagePool.release(entry);
                }
                ras.write(logBuilder.toString().getBytes("UTF-8"));
            }
        } catch (Exception e) {
            // 写入失败时忽略
        } finally {
            FileIo.closeQuietly(ras);
        }
    }

    /**
     * Reads up to maxLines lines and skips empty ones. Each line is added at the end, so the
     * result is in read order.
     */
    private List<String> readLines(RandomAccessFile ras, int maxLines) throws IOException {
        LinkedList<String> lines = new LinkedList<>();
        LineReader lineReader = new LineReader(ras, 4096);
        for (int i = 0; i < maxLines; i++) {
            String line = lineReader.readLine();
            if (line == null) {
                break;
            }
            if (!line.isEmpty()) {
                lines.addLast(line);
            }
        }
        return lines;
    }

    /**
     * Pooled holder for one queued line; it records the calling thread so that thread's id and
     * name can be written later on the handler thread.
     */
    static class LogEntry {
        String tag;
        String message;
        long timestamp;
        Thread thread;

        public void populate(String tag, String message, long timestamp, Thread thread) {
            this.tag = tag;
            this.message = message;
            this.timestamp = timestamp;
            this.thread = thread;
        }

        /**
         * Clearing the fields before release keeps pooled entries from holding references to
         * messages or threads.
         */
        public void reset() {
            this.tag = null;
            this.message = null;
            this.timestamp = 0;
            this.thread = null;
        }
    }
}
