/*
 * Single-method callback through which the loader and listeners pass converted results onward.
 */
package com.velrodor.common.webview.quote;

/**
 * 回调类
 */
public interface Callback<T> {
    void onResult(T t);
}
