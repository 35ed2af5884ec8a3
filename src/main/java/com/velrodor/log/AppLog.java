/*
 * Static logging helpers that send each message to logcat at its level and, when enabled, queue it
 * for appending to a per-day file. File output defaults to whether the app is debuggable, which is
 * read once from the first Context and then cached. The first file write creates a single
 * LogWriter whose handler thread handles records and one cleanup request in order. Because cleanup
 * is queued first, old logs are pruned before the first record is written. Record writes run on
 * that thread, not the caller's.
 */
package com.velrodor.log;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.velrodor.taf.util.ContextUtil;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppLog {

    /**
     * Both formats are used only inside handleMessage on the writer thread. That matters because
     * SimpleDateFormat is not thread-safe, so new uses should stay on that thread.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    private static final SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Process id set at first initialization and printed in every file record.
     */
    private static int pid;

    /**
     * Null until the first check; afterwards it holds the debuggable flag, so later Contexts do
     * not change it.
     */
    private static Boolean fileLogEnabled = null;

    private static LogWriter writer;

    private static boolean initialized = false;

    /**
     * Double-checked locking: the first caller records the pid, builds the writer from its Context
     * and queues the expired-log cleanup, while later calls return at once. It returns true once
     * initialization has run.
     */
    private static boolean ensureWriterInitialized(Context context) {
        if (!AppLog.initialized) {
            synchronized (AppLog.class) {
                if (!AppLog.initialized) {
                    AppLog.pid = android.os.Process.myPid();

                    AppLog.writer = new LogWriter(context);
                    AppLog.writer.scheduleCleanup();
                    AppLog.initialized = true;
                }
            }
        }
        return AppLog.initialized;
    }

    private static boolean isFileLogEnabled(Context context) {
        if (fileLogEnabled == null) {
            fileLogEnabled = ContextUtil.isDebuggable(context);
        }
        return fileLogEnabled;
    }

    private static void writeToFile(Context context, String tag, String msg) {
        // Must run before enqueue because writer stays null until initialization.
        ensureWriterInitialized(context);
        writer.enqueue(tag, msg);
    }

    public static void warn(Context context, String tag, String msg) {
        warn(context, tag, msg, null);
    }

    public static void warn2(Context context, String tag, String msg) {
        error(context, tag, msg, null);
    }

    public static void warn(Context context, String tag, String msg, Throwable throwable) {
        warn(context, tag, msg, throwable, isFileLogEnabled(context));
    }

    /**
     * With a throwable, its stack trace is appended after a newline, or used alone when msg is
     * null; for example "save failed" plus an IOException becomes "save failed\n" followed by the
     * trace. The same combined text goes to logcat and to the file.
     */
    public static void warn(Context context, String tag, String msg, Throwable throwable, boolean writeToFile) {
        if (throwable != null) {
            if (msg != null) {
                msg += "\n" + Log.getStackTraceString(throwable);
            } else {
                msg = Log.getStackTraceString(throwable);
            }
        }
        Log.w(tag, msg);
        if (writeToFile) {
            writeToFile(context, tag, msg);
        }
    }

    public static void warn(Context context, String tag, String msg, boolean writeToFile) {
        error(context, tag, msg, null, writeToFile);
    }

    public static void debug(Context context, String tag, String msg) {
        debug(context, tag, msg, isFileLogEnabled(context));
    }

    public static void debug(Context context, String tag, String msg, boolean writeToFile) {
        Log.d(tag, msg);
        if (writeToFile) {
            writeToFile(context, tag, msg);
        }
    }

    public static void log(Context context, String tag, String msg) {
        debug(context, tag, msg);
    }

    public static void info(Context context, String tag, String msg) {
        info(context, tag, msg, isFileLogEnabled(context));
    }

    public static void info(Context context, String tag, String msg, boolean writeToFile) {
        Log.i(tag, msg);
        if (writeToFile) {
            writeToFile(context, tag, msg);
        }
    }

    public static void error(Context context, String tag, String msg) {
        error(context, tag, msg, null);
    }

    public static void error(Context context, String tag, String msg, boolean writeToFile) {
        error(context, tag, msg, null, writeToFile);
    }

    public static void logException(Context context, String tag, Throwable throwable) {
        error(context, tag, throwable);
    }

    public static void error(Context context, String tag, Throwable throwable) {
        error(context, tag, null, throwable);
    }

    public static void error(Context context, String tag, String msg, Throwable throwable) {
        error(context, tag, msg, throwable, isFileLogEnabled(context));
    }

    /**
     * Builds the message the same way as warn but logs it at error level.
     */
    public static void error(Context context, String tag, String msg, Throwable throwable, boolean writeToFile) {
        if (throwable != null) {
            if (msg != null) {
                msg += "\n" + Log.getStackTraceString(throwable);
            } else {
                msg = Log.getStackTraceString(throwable);
            }
        }
        Log.e(tag, msg);
        if (writeToFile) {
            writeToFile(context, tag, msg);
        }
    }

    /**
     * Thread id and timestamp are taken on the calling thread in enqueue, so the file shows who
     * logged and when, not when the writer thread got to it.
     */
    private static class LogRecord {
        int threadId;
        long timestampMillis;
        String tag;
        String message;

        LogRecord(String tag, String msg, int threadId, long timestampMillis) {
            this.tag = tag;
            this.message = msg;
            this.threadId = threadId;
            this.timestampMillis = timestampMillis;
        }

        /**
         * Produces one line of the form "[pid] [tid] date time tag: message" plus a newline; a
         * message that holds a stack trace spans several lines.
         */
        String format() {
            return new StringBuilder(256)
                .append('[')
                .append(pid)
                .append("] ")
                .append('[')
                .append(threadId)
                .append("] ")
                .append(timeFormat.format(new Date(timestampMillis)))
                .append(' ')
                .append(tag)
                .append(": ")
                .append(message)
                .append('\n')
                .toString();
        }
    }

    /**
     * Owns a dedicated HandlerThread; every file operation runs on it in message order.
     */
    private static class LogWriter implements Handler.Callback {
        static final int MSG_WRITE_RECORD = 0;
        static final int MSG_DELETE_EXPIRED = 1;

        final Handler handler;
        final File logDir;

        public LogWriter(Context context) {
            HandlerThread thread = new HandlerThread("FileLogThread");
            thread.start();

            this.handler = new Handler(thread.getLooper(), this);

            // Logs live in a UPLog folder under the app's external cache directory, created here
            // on the calling thread if it is absent.
            logDir = new File(context.getExternalCacheDir(), "UPLog");
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
        }

        private void writeRecord(LogRecord record) {
            if (logDir != null) {
                // The file is named from the date at write time (pattern yyyyMMdd plus .log), so a
                // record queued just before midnight and written after it lands in the next day's
                // file.
                File logFile = new File(logDir, fileDateFormat.format(new Date()) + ".log");
                FileWriter writer = null;
                try {
                    // Each record reopens the file in append mode and closes it; any write error
                    // is swallowed, and that record is lost.
                    writer = new FileWriter(logFile, true);
                    writer.append(record.format());
                    writer.flush();
                } catch (Exception e) {
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (Exception e2) {
                        }
                    }
                }
            }
        }

        private void deleteExpiredLogs() {
            if (!logDir.exists()) {
                return;
            }
            File[] files = logDir.listFiles();
            if (files == null || files.length <= 0) {
                return;
            }
            for (File file : files) {
                // Age uses the absolute difference, so files dated in the future beyond the limit
                // are removed too. The limit is 5 days, 432,000,000 ms; a file last modified 6
                // days ago (518,400,000 ms) is deleted. Every file in the folder is checked, not
                // only .log files.
                long temp = Math.abs(System.currentTimeMillis() - file.lastModified());
                // 删除超过5天的日志文件
                if (temp > 5 * 24 * 60 * 60 * 1000L) {
                    file.delete();
                }
            }
        }

        /**
         * Only posts a message; the write itself happens later on the writer thread.
         */
        public void enqueue(String tag, String msg) {
            LogRecord record = new LogRecord(tag, msg, android.os.Process.myTid(), System.currentTimeMillis());
            handler.obtainMessage(MSG_WRITE_RECORD, record).sendToTarget();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WRITE_RECORD: {
                    final LogRecord record = (LogRecord) msg.obj;
                    writeRecord(record);
                    break;
                }
                case MSG_DELETE_EXPIRED: {
                    deleteExpiredLogs();
                    break;
                }
            }
            // Every message is reported as handled, including unknown what codes, which are
            // ignored.
            return true;
        }

        /**
         * Called only from the first initialization, so expired logs are pruned once per process
         * start.
         */
        public void scheduleCleanup() {
            handler.obtainMessage(MSG_DELETE_EXPIRED).sendToTarget();
        }
    }
}
