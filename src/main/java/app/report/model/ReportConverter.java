package app.report.model;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/** 上报请求、结果与 rpc 模型之间的转换 */
public class ReportConverter {

    public static DataReportRequest toDataRequest(ReportRequest request) {
        return new DataReportRequest();
    }

    /** 无应答（超时）时为未完成的结果；失败时 resultCode 作为错误信息 */
    public static ReportResult toResult(DataReportResult data) {
        ReportResult result = new ReportResult();
        if (data == null) {
            return result;
        }
        result.completed = data.success;
        result.successFlag = data.success ? "1" : "0";
        result.resultCode = data.resultCode;
        if (!data.success) {
            result.errorMessage = data.resultCode;
        }
        return result;
    }
}
