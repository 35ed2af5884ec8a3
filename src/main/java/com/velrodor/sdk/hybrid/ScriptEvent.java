/*
 * Holds one native-to-page event and renders it as a javascript: string that calls
 * window.nativeFireEvent, when the page defines it, with the event name and the data as JSON.
 */
package com.velrodor.sdk.hybrid;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件发送的事件
 *
 */
final class ScriptEvent {
    /** 插件服务名称 */
    final String eventName;
    /** 插件动作 */
    final String action;
    /** 插件动作参数 */
    final JSONObject data;

    /**
     * 构造插件事件对象
     *
     * @param eventName 事件名称
     * @param action 动作
     * @param data 附加数据
     */
    public ScriptEvent(String eventName, String action, JSONObject data) {
        this.eventName = eventName;
        this.action = action;
        this.data = data;
    }

    /**
     * 拼凑Js方法
     *
     * @param builder 字符串使用类
     * @return 由Native调用JS的方法
     * @throws JSONException 拼接内容有错误
     */
    public String toScript(StringBuilder builder) throws JSONException {
        // Appends to whatever the builder already holds, so the caller must clear it first.
        builder.append("javascript:window.nativeFireEvent && window.nativeFireEvent(");
        builder.append("'");
        builder.append(eventName);
        builder.append("'");
        builder.append(",");

        // Given data, the action is written into that same object, so the caller's JSONObject
        // gains an action key; name UPEvent, action x and no data give
        // nativeFireEvent('UPEvent',JSON.stringify({"action":"x"})).
        JSONObject data = this.data != null ? this.data : new JSONObject();
        if (!TextUtils.isEmpty(action)) {
            data.put("action", action);
        }

        builder.append("JSON.stringify(");
        builder.append(data.toString());
        builder.append(")");
        builder.append(")");
        return builder.toString();
    }

}
