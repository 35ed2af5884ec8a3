/*
 * Copies fields one way into the rpc request and back from the rpc result, with no validation.
 */
package app.report.model;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/** 上报请求、结果与 rpc 模型之间的转换 */
public class ReportConverter {

    public static DataReportRequest toDataRequest(ReportRequest request) {
        DataReportRequest data = new DataReportRequest();
        data.appKey = request.appKey;
        // The data map is assigned, not copied.
        data.bizData = request.data;
        return data;
    }

    /** 无应答（超时）时为未完成的结果；失败时 resultCode 作为错误信息，网关的说明作为 detail */
    public static ReportResult toResult(DataReportResult data) {
        ReportResult result = new ReportResult();
        if (data == null) {
            return result;
        }
        result.completed = data.success;
        result.successFlag = data.success ? "1" : "0";
        result.resultCode = data.resultCode;
        result.detail = data.resultData;
        if (!data.success) {
            // errorMessage stays null on success, and also stays null when a failure has no
            // resultCode.
            result.errorMessage = data.resultCode;
        }
        return result;
    }
}
