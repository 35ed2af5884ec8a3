/*
 * Report facade over the app's own request and result models, plus log upload.
 */
package app.report.api;

import app.report.model.ReportRequest;
import app.report.model.ReportResult;

import org.json.JSONException;

/**
 * 上报API接口
 */
public interface ReportApi {

    ReportResult sendRequest(final ReportRequest request) throws InterruptedException;

    boolean uploadLog(String reason) throws JSONException;
}
