/*
 * Immutable result of one plugin call, built only through success (code 0) or error (code -1).
 * toScript turns it into a javascript: URL that hands a JSON object with callbackId, code, message
 * and data to window.nativeCallback on the page.
 */
package com.velrodor.sdk.hybrid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件对页面请求的响应
 *
 */
final class HybridResponse {
    /** 页面请求回调ID */
    final String callbackId;
    /** 0成功，-1失败 */
    final int code;
    /** 失败信息 */
    final String message;
    /** 成功时的结果，可为null */
    final JSONObject result;

    private HybridResponse(String callbackId, int code, String message, JSONObject result) {
        this.callbackId = callbackId;
        this.code = code;
        this.message = message;
        this.result = result;
    }

    static HybridResponse success(String callbackId, JSONObject result) {
        return new HybridResponse(callbackId, 0, "", result);
    }

    static HybridResponse error(String callbackId, String message) {
        return new HybridResponse(callbackId, -1, message, null);
    }

    /**
     * 拼凑回调页面的JS方法
     *
     * @param builder 字符串使用类
     * @return 由Native调用JS的方法
     * @throws JSONException 拼接内容有错误
     */
    String toScript(StringBuilder builder) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("callbackId", callbackId);
        json.put("code", code);
        // A null message becomes an empty string and a null result an empty object, so the page
        // always receives all four fields.
        json.put("message", message != null ? message : "");
        json.put("data", result != null ? result : new JSONObject());
        // 与事件相同，页面收到的是JSON字符串
        builder.append("javascript:window.nativeCallback && window.nativeCallback(JSON.stringify(");
        builder.append(json.toString());
        builder.append("))");
        // The builder is appended to, never cleared, so callers must pass an empty one or earlier
        // text ends up in front of the script.
        return builder.toString();
    }
}
