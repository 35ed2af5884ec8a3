package com.velrodor.user.api;

/**
 * 异步请求回调.
 */
public interface IntPairListener {
    /**
     * 异步请求回调.
     *
     * @param code code
     * @param size size
     */
    void onPair(int code, int size);
}
