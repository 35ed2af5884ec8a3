/*
 * Performs the single report call for one sendReport invocation. It stores either the service
 * reply or a failure record in result, and ReportClient polls that field.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.StringUtils;

/**
 * Runs one report call off the caller's thread and publishes the outcome through its own result.
 */
class ReportTask implements Runnable {
    final DataReportRequest request;
    final ReportClient owner;
    /**
     * Volatile so that ReportClient's polling thread sees the write. It stays null until run
     * finishes.
     */
    volatile DataReportResult result;

    ReportTask(ReportClient client, DataReportRequest request) {
        this.owner = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            result = owner.reportService.reportData(request);
        } catch (Throwable e) {
            DataReportResult failed = new DataReportResult();
            failed.success = false;
            failed.resultCode = "static data rpc upload error, "
                    + StringUtils.getStackTrace(e);
            result = failed;
            new StringBuilder("rpc failed:").append(StringUtils.getStackTrace(e));
        }
    }
}
