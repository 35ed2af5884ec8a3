/*
 * Reply model whose helpers reduce its fields to a status code, a success flag and a non-null
 * result code.
 */
package app.report.model;

import app.util.StringUtils;

public class ReportResult extends BaseResult {

    public String resultCode;

    /**
     * 为"1"表示上报成功
     */
    public String successFlag;

    public String traceId;

    public String signature;

    public String requestId;

    public String serverTime;

    public String sessionId;

    public String payload = "";

    public String detail;

    /**
     * 获取处理后的状态码
     */
    public int getStatus() {
        // completed and errorMessage come from BaseResult. Completed with non-empty detail gives
        // 1. Completed with empty or null detail gives 2. Not completed with errorMessage
        // APPKEY_ERROR gives 3, and any other case gives 2.
        if (completed) {
            if (StringUtils.isEmpty(detail)) {
                return 2;
            } else {
                return 1;
            }
        }
        if ("APPKEY_ERROR".equals(errorMessage)) {
            return 3;
        }
        return 2;
    }

    /**
     * 代表上报本次是否成功
     */
    public boolean isSuccess() {
        return "1".equals(successFlag);
    }

    public String getResultCodeOrZero() {
        // Only null maps to "0"; an empty string is returned unchanged.
        if (resultCode == null) {
            return "0";
        }
        return resultCode;
    }
}
