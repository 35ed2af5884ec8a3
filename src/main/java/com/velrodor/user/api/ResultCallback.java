package com.velrodor.user.api;

/**
 * 回调接口.
 */
public interface ResultCallback<T> {
    /**
     * 回调接口.
     *
     * @param result result
     */
    void onResult(Result<T> result);
}
