/*
 * Contract for sending one data report and for uploading a log reason, implemented by
 * ReportClient.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface ReportSender {

    DataReportResult sendReport(DataReportRequest request) throws InterruptedException;

    boolean uploadLog(String reason) throws JSONException;
}
