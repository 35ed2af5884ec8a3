/*
 * Holds a code, a message and optional parameters, and serializes them into a new JSON text on
 * each toJson call.
 */
package com.evvirio.vchat.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知引擎的事件文本：{"code":..,"message":..,"otherMsg":[参数..]}
 */
public class JsonMessage {

    private final int code;
    private final String message;
    private final Object[] params;

    public JsonMessage(int code, String message, Object[] params) {
        this.code = code;
        this.message = message;
        this.params = params;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
            // Null params leaves out otherMsg, and null entries become JSON null: code 1, message
            // "ok" and params {"a", null} give {"code":1,"message":"ok","otherMsg":["a",null]}.
            if (params != null) {
                JSONArray other = new JSONArray();
                for (Object param : params) {
                    other.put(param == null ? JSONObject.NULL : param);
                }
                json.put("otherMsg", other);
            }
        } catch (JSONException e) {
            // On failure the text holds whatever was put before the error.
            e.printStackTrace();
        }
        return json.toString();
    }
}
