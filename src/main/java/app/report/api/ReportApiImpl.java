/*
 * Adapts ReportApi calls to a ReportSender. Requests are converted with ReportConverter, sent, and
 * the reply is converted back. The instance and the sender are class-wide and are set together on
 * the first call with a non-null context.
 */
package app.report.api;

import android.content.Context;

import app.report.ReportFactory;
import app.report.ReportSender;
import app.report.model.ReportConverter;
import app.report.model.ReportRequest;
import app.report.model.ReportResult;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

/**
 * 上报API接口实现
 */
public class ReportApiImpl implements ReportApi {

    private static ReportApi instance;
    private static ReportSender sender;

    /**
     * Later calls return the existing instance and ignore their context and token.
     */
    public static ReportApi getInstance(Context context, String token) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            sender = ReportFactory.create(context, token);
            instance = new ReportApiImpl();
        }
        return instance;
    }

    @Override
    public ReportResult sendRequest(ReportRequest request) throws InterruptedException {
        final DataReportRequest sendRequest = ReportConverter.toDataRequest(request);
        // sendReport can return null, for example on timeout, and that null is passed straight to
        // ReportConverter.toResult.
        return ReportConverter.toResult(sender.sendReport(sendRequest));
    }

    @Override
    public boolean uploadLog(String reason) throws JSONException {
        return sender.uploadLog(reason);
    }
}
