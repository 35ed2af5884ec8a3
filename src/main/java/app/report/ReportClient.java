/*
 * Sends data reports and log uploads over RPC from one shared instance. The constructor builds
 * rpcClient from the context and fills both service fields from it, using one options object that
 * already carries the token. sendReport runs the report call on a new thread through ReportTask
 * and polls that task's result. uploadLog calls the bug-track service on the caller's thread and
 * reads a JSON success flag.
 */
package app.report;

import android.content.Context;

import app.util.StringUtils;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton. Each call's worker thread hands the report result back through its own
 * ReportTask.
 */
public class ReportClient implements ReportSender {

    private w rpcClient = null;
    private BugTrackMessageService bugTrackService = null;
    DataReportService reportService = null;

    private static ReportClient instance;

    /**
     * Synchronized so that concurrent first calls build only one client. Context and token matter
     * only on the first call; later arguments are ignored.
     */
    public static synchronized ReportClient getInstance(Context context, String token) {
        if (instance == null) {
            instance = new ReportClient(context, token);
        }
        return instance;
    }

    private ReportClient(Context context, String token) {
        aa rpcRequestOptions = new aa();
        rpcRequestOptions.a(token);

        this.rpcClient = new h(context);
        this.bugTrackService = rpcClient.a(BugTrackMessageService.class, rpcRequestOptions);
        this.reportService = rpcClient.a(DataReportService.class, rpcRequestOptions);
    }

    @Override
    /**
     * 上报数据 - 内部有timeout，返回超时默认算失败，实际可能成功
     */
    public DataReportResult sendReport(final DataReportRequest request) throws InterruptedException {

        if (request == null) {
            return null;
        }

        // task stays null when reportService is null, so the method returns null without starting
        // a thread.
        ReportTask task = null;
        if (reportService != null) {
            task = new ReportTask(this, request);
            Thread rpcUploadThread = new Thread(task);
            rpcUploadThread.start();

            // Polls every 50 ms while timeout is zero or more, so 300000 ms allows 6001 sleeps,
            // about five minutes. On timeout null is returned while the worker thread keeps
            // running. An interrupt during sleep propagates as InterruptedException.
            int timeout = 5 * 60 * 1000;
            while (task.result == null && timeout >= 0) {
                Thread.sleep(50);
                timeout -= 50;
            }
        }
        return task == null ? null : task.result;
    }

    @Override
    public boolean uploadLog(String reason) throws JSONException {

        if (StringUtils.isEmpty(reason)) {
            return false;
        }
        boolean uploadSucc = false;
        if (bugTrackService != null) {

            String resultStr = null;

            // Any Throwable from the call is swallowed and leaves resultStr null, which yields
            // false.
            try {
                resultStr = bugTrackService.logCollect(StringUtils.encode(reason));
            } catch (Throwable throwable) {

            }
            if (!StringUtils.isEmpty(resultStr)) {
                // A reply that is not JSON, or that lacks the success key, throws JSONException to
                // the caller. A non-Boolean value throws ClassCastException.
                JSONObject jsonObject = new JSONObject(resultStr);
                uploadSucc = (Boolean) jsonObject.get("success");
            }
        }
        return uploadSucc;
    }
}
