/*
 * A plain JSONArray subclass with no behaviour of its own. The string constructor parses array
 * text and throws JSONException on malformed input.
 */
package common.mobile.base.json;

import org.json.JSONArray;
import org.json.JSONException;

/** A JSONArray to build and read back the JSON that pages receive. */
public class JsonArrayWrapper extends JSONArray {

	public JsonArrayWrapper() {
	}

	public JsonArrayWrapper(String json) throws JSONException {
		super(json);
	}
}
