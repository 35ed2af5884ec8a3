/*
 * Two public fields and no behaviour; they stay false and null until assigned.
 */
package app.report.model;

/** 上报结果的公共部分：服务端是否处理完成，及失败时的错误信息 */
public class BaseResult {

    public boolean completed;

    public String errorMessage;
}
