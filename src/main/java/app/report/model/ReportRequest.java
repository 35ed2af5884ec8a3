/*
 * A LinkedHashMap keeps the data entries in the order they were put.
 */
package app.report.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** 一次数据上报的请求：应用的 appKey 与上报的数据 */
public class ReportRequest {

    public String appKey;

    public Map<String, String> data = new LinkedHashMap<String, String>();
}
