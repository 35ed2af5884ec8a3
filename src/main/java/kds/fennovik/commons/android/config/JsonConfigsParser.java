/*
 * Thin readers over org.json used on the live config text; neither throws, and both fall back to
 * empty results on bad input.
 */
package kds.fennovik.commons.android.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the page configuration JSON: { "KEY": [ {item}, ... ], ... }.
 */
public class JsonConfigsParser {

    /** One map per item of the array under key, holding the named fields ("" when absent). */
    public static List<Map<String, String>> getJsonConfigInfo(String json, String key, String[] fields) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        if (json == null || json.length() == 0) {
            return list;
        }
        try {
            // A missing key or a non-array value gives a null array, and so an empty list;
            // unparseable JSON reaches the catch and also returns an empty list.
            JSONArray items = new JSONObject(json).optJSONArray(key);
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                // Non-object entries are skipped, so positions in the returned list can differ
                // from positions in the JSON array.
                if (item == null) {
                    continue;
                }
                Map<String, String> map = new HashMap<String, String>();
                for (String f : fields) {
                    // optString also turns numbers and booleans into their text.
                    map.put(f, item.optString(f));
                }
                list.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** The top-level string field of a JSON object, "" when missing or unreadable. */
    public static String getSimpleJson(String json, String key) {
        try {
            // Any exception is caught, so null or malformed text also yields "".
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
