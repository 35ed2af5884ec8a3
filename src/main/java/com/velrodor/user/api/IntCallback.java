package com.velrodor.user.api;

/**
 * 回调接口.
 */
public interface IntCallback {
    /**
     * 回调接口.
     *
     * @param code code
     */
    void onCode(int code);
}
