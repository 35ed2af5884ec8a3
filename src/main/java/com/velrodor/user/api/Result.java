package com.velrodor.user.api;

/**
 * 回调实例.
 */
public class Result<T> {
    /**
     * Zero means success, as isSuccess shows; other codes are passed through unchanged.
     */
    private int code;
    private T data;

    /**
     * 回调实例.
     *
     * @param code code
     * @param data data
     */
    public Result(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * 状态码.
     *
     * @return 状态码
     */
    public int getCode() {
        return code;
    }

    /**
     * 数据.
     *
     * @return 返回数据
     */
    public T getData() {
        return data;
    }

    /**
     * 返回是是否成功.
     *
     * @return 执行结果
     */
    public boolean isSuccess() {
        // Only code zero counts as success; data is not checked and may be null even on success.
        return code == 0;
    }
}
