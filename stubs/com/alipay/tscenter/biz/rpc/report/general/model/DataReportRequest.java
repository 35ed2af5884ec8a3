// Stands in for the Alipay security-center data-report request (the SDK is not served): the app key
// and the reported values.
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public class DataReportRequest {
    public String appKey;
    public Map<String, String> bizData;
}
