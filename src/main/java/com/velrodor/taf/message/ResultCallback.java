package com.velrodor.taf.message;

import java.util.List;

/**
 * 回调接口，请求结果返回时调用。
 *
 * @param <T> 消息结果类型。
 */
public interface ResultCallback<T> {

    /**
     * 获取消息请求结果。
     *
     * @param isSuccess 是否请求成功。
     * @param result    消息结果。
     */
    void onResult(boolean isSuccess, List<T> result);
}
