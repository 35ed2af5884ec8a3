/*
 * Carries one outcome to a TradeCallback: an int code, a typed payload and an exception, each set
 * separately; success depends on the code alone.
 */
package com.velrodor.trade.api;

/**
 * 请求结果数据类型
 *
 */
public class TradeResult<T> {
    /**
     * Defaults to 0, so a result whose code is never set reports success.
     */
    private int code;
    private T data;
    private Exception exception;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * 是否请求成功
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception e) {
        exception = e;
    }
}
