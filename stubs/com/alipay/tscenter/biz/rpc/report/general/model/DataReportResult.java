// Stands in for the Alipay security-center data-report result (the SDK is not served): whether the
// report was taken, the result code, and what the gateway says about it.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
    public String resultData;
}
