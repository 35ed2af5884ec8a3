// Stands in for the Alipay security-center data-report request (the SDK is not served).
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
