package app.report.model;

/** 一次数据上报的请求；本树中没有调用方填写内容 */
public class ReportRequest {
}
