/*
 * Captures a heap dump when the process dies from an OutOfMemoryError and later sends it to the
 * upload service; it also prunes old crash logs. installOomHandler wraps the current default
 * uncaught-exception handler in OomUncaughtHandler, which writes oom_dump.hprof to the external
 * cache directory before delegating. Each intent delivered to the service runs uploadDump and then
 * trimBuglyLogs on the IntentService worker thread. Both steps are limited to once every five days
 * through separate timestamps in the up_oom_monitor preferences. Both also swallow every error, so
 * a failed run retries on a later intent.
 */
package com.velrodor.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Debug;
import android.text.TextUtils;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.network.Response;
import com.velrodor.taf.protocol.COMM.UploadFileProxy;
import com.velrodor.taf.protocol.COMM.UploadFileReq;
import com.velrodor.taf.util.FileIo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * OOM监控的IntentService服务
 */
public class OOMMonitorService extends IntentService {

    public OOMMonitorService() {
        super("OOMMonitorService");
    }

    /**
     * 安装全局的OOM异常捕获
     */
    public static void installOomHandler(Context context) {
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Skips installing when the current default is already an OomUncaughtHandler, so repeated
        // calls do not stack wrappers and dump twice.
        if (previousHandler == null || !(previousHandler instanceof OomUncaughtHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new OomUncaughtHandler(context, previousHandler));
        }
    }

    private void uploadDump() {
        // An upload is attempted only when NetworkUtils.getNetworkType returns 1; any other value
        // leaves the dump for a later run.
        if (NetworkUtils.getNetworkType(this) != 1) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        SharedPreferences sp = getSharedPreferences("up_oom_monitor", Context.MODE_PRIVATE);
        long lastUploadTime = sp.getLong("last_upload_time", 0L);

        // Five days is 432,000,000 ms, which fits in an int. With no stored stamp the default of 0
        // makes the gap huge, so the first run proceeds. Because of Math.abs, a clock set back by
        // more than five days also passes.
        if (Math.abs(currentTime - lastUploadTime) <= 5 * 24 * 60 * 60 * 1000) {
            return;
        }

        File dumpFile = new File(getExternalCacheDir(), "oom_dump.hprof");
        if (dumpFile.exists()) {
            FileInputStream is = null;
            ByteArrayOutputStream baos = null;
            try {
                is = new FileInputStream(dumpFile);
                baos = new ByteArrayOutputStream();
                ZipOutputStream os = new ZipOutputStream(baos);
                os.putNextEntry(new ZipEntry("oom_dump.hprof"));
                FileIo.copy(is, os);
                os.closeEntry();
                String xua = TafConfig.getChannel(this);
                if (!TextUtils.isEmpty(xua)) {
                    os.putNextEntry(new ZipEntry("xua.txt"));
                    FileIo.copy(new ByteArrayInputStream(xua.getBytes()), os);
                    os.closeEntry();
                }
                // Closing the zip stream writes its central directory into baos; taking the bytes
                // before this would give an incomplete archive.
                os.close();

                // 上传文件
                UploadFileReq req = new UploadFileReq();
                req.sBusId = "UPGPT";
                req.sBucket = "upweb1";
                req.sOrgFileName = "oom_dump.hprof.zip";
                req.sPath = getPackageName();
                req.vContent = baos.toByteArray();

                Response response = new UploadFileProxy(this, "fileupload").uploadFile(req).execute();
                if (response.isSuccess() && ((UploadFileProxy.UploadFileResult) response.data).iRet == 0) {
                    // The stamp and the deletion happen only on a successful response with iRet 0.
                    // A failed upload keeps the dump, and the next intent retries without waiting
                    // five days.
                    sp.edit().putLong("last_upload_time", currentTime).apply();
                    dumpFile.delete();
                }
            } catch (Throwable e) {
                // Ignored
            }
            FileIo.closeQuietly((Closeable) is);
            FileIo.closeQuietly(baos);
        }
    }

    /**
     * 清理bugly目录下修改时间为2天的日志文件
     */
    private void trimBuglyLogs() {
        long currentTime = System.currentTimeMillis();
        SharedPreferences sp = getSharedPreferences("up_oom_monitor", Context.MODE_PRIVATE);
        long lastTrimTime = sp.getLong("last_bugly_log_trim_time", 0L);

        if (Math.abs(currentTime - lastTrimTime) <= 5 * 24 * 60 * 60 * 1000) {
            return;
        }

        Process p = null;
        DataOutputStream os = null;
        try {
            File buglyDir = getDir("bugly", Context.MODE_PRIVATE);
            String dirPath = buglyDir.getAbsolutePath();
            String commandLine = System.getProperty("line.separator");

            p = Runtime.getRuntime().exec("sh");
            os = new DataOutputStream(p.getOutputStream());
            // find -mtime 2 matches files whose age, counted in whole days, is exactly 2. The line
            // is fed to a shell so that xargs can pass the matches to rm.
            os.writeBytes("find " + dirPath + " -mtime 2 -type f | xargs rm -rf");
            os.writeBytes(commandLine);
            os.flush();
            os.writeBytes("exit");
            os.writeBytes(commandLine);
            os.flush();
            // The trim stamp is written once the shell exits, whatever its exit status; the
            // process is destroyed afterwards even if an exception cut the run short.
            p.waitFor();
            sp.edit().putLong("last_bugly_log_trim_time", currentTime).apply();
        } catch (Throwable e) {
            // Ignored
        }
        FileIo.closeQuietly(os);
        if (p != null) {
            p.destroy();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        uploadDump();
        trimBuglyLogs();
    }

    static class OomUncaughtHandler implements Thread.UncaughtExceptionHandler {
        private final Context appContext;
        private final Thread.UncaughtExceptionHandler previousHandler;

        public OomUncaughtHandler(Context context, Thread.UncaughtExceptionHandler previousHandler) {
            this.appContext = ActivityUtils.getAppContext(context);
            this.previousHandler = previousHandler;
        }

        private boolean hasOutOfMemory(Throwable t) {
            Throwable e = t;
            // Walks the cause chain, so a wrapper exception whose cause is an OutOfMemoryError
            // still triggers a dump.
            while (e != null) {
                if (e instanceof OutOfMemoryError) {
                    return true;
                }
                e = e.getCause();
            }
            return false;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            if (hasOutOfMemory(e)) {
                try {
                    File dumpFile = new File(appContext.getExternalCacheDir(), "oom_dump.hprof");
                    // The previous file is removed first so a stale dump is not left in place. A
                    // failed dump is ignored so that delegation below still happens.
                    dumpFile.delete();
                    Debug.dumpHprofData(dumpFile.getAbsolutePath());
                } catch (Throwable error) {
                    // Ignored
                }
            }
            // Delegating keeps whatever handler was installed before running after the dump. With
            // no previous handler, the exception goes no further here.
            if (previousHandler != null) {
                previousHandler.uncaughtException(t, e);
            }
        }
    }
}
