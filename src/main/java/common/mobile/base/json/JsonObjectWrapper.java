/*
 * Subclasses JSONObject so that put(name, value) swallows JSONException and still returns this,
 * letting calls chain without try blocks.
 */
package common.mobile.base.json;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSONObject whose put of a name and value does not throw (a bad value is left out). */
public class JsonObjectWrapper extends JSONObject {

	public JsonObjectWrapper() {
	}

	public JsonObjectWrapper(String json) throws JSONException {
		super(json);
	}

	@Override
	public JSONObject put(String name, Object value) {
		try {
			return super.put(name, value);
		} catch (JSONException e) {
			// A value that JSONObject refuses, for example a NaN double, is simply left out, and
			// the object is returned unchanged.
			return this;
		}
	}
}
