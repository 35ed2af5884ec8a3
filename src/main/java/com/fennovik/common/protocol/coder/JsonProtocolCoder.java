/*
 * A reflection-driven coder that AProtocol.getCoder returns for JSON protocols without their own
 * coder. encode walks the protocol's public fields and maps req_ fields and plain subclass fields
 * to keys through key and plainKey. It converts their values with toJson into a UTF-8 body. decode
 * reads the whole reply as one string, sets the error pair, then lets fill copy matching keys into
 * resp_, rep_ and plain fields through fromJson. A "news" member is applied a second time, as an
 * object through fill or as rows through fillRows. Field names are the only schema, so renaming a
 * field changes its wire key.
 */
package com.fennovik.common.protocol.coder;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.AProtocolCoder;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 没有专用编解码器的JSON协议：请求为各req_字段（键名去掉req_），应答读errCode/errMsg及各
 * resp_/rep_字段（键名去掉前缀）；协议自己的无前缀字段收发都用原名（请求时为null的不发）。
 * 数组（含二维）为JSON数组，List与实体类为JSON数组/对象（键名即字段名）。
 * 资讯类应答的"news"为对象时按键名再填一次，为数组（或对象中的数组，键名为后缀）时按条填
 * resp_count与各String[]；resp_news/new/sms/ipo为应答原文（供缓存后再解析）
 */
public class JsonProtocolCoder extends AProtocolCoder<AProtocol> {

	/**
	 * These stripped keys receive the whole reply text instead of a parsed value; for example, a
	 * field resp_news gets the full body string.
	 */
	private static final Set<String> RAW = new HashSet<String>(Arrays.asList("news", "new", "sms", "ipo"));

	@Override
	public byte[] encode(AProtocol p) {
		JSONObject json = new JSONObject();
		try {
			// getFields also returns inherited public fields, so AProtocol's own fields appear
			// here too; plainKey keeps them out.
			for (Field f : p.getClass().getFields()) {
				String key = key(f, "req_");
				if (key == null) {
					key = plainKey(f);
				}
				// Null values are skipped, so an unset field is left out of the body instead of
				// being sent as null. For example, req_phoneNum="a" with req_cpid=null encodes as
				// {"phoneNum":"a"}.
				if (key != null && f.get(p) != null) {
					json.put(key, toJson(f.get(p)));
				}
			}
		} catch (IllegalAccessException | JSONException e) {
			throw new IllegalStateException(e);
		}
		return json.toString().getBytes(Charset.forName("UTF-8"));
	}

	@Override
	public void decode(AProtocol p) {
		// getString stops at the first zero byte or at the end. A null or empty reply therefore
		// becomes "", which JSONObject rejects, and the catch below handles it.
		String result = new ResponseDecoder(p.getReceiveData()).getString();
		try {
			JSONObject json = new JSONObject(result);
			// A missing errCode counts as success (0), and a missing errMsg becomes empty.
			p.serverErrCode = json.optInt("errCode", 0);
			p.serverMsg = json.optString("errMsg", "");
			// Passing the full text lets the RAW fields keep it for later parsing.
			fill(p, json, result);
			// opt gives null when "news" is absent, so neither branch runs and only the top-level
			// fill applies.
			Object news = json.opt("news");
			if (news instanceof JSONArray) {
				// Top-level rows use an empty suffix: resp_count gets the row count, and each
				// String[] resp_X gets member X of every row.
				fillRows(p, (JSONArray) news, "");
			} else if (news instanceof JSONObject) {
				JSONObject o = (JSONObject) news;
				// A null body means the RAW fields keep the text set by the first fill and are not
				// overwritten.
				fill(p, o, null);
				// Each array member k fills the fields that end in k. For example, key "List"
				// fills resp_countList and resp_titleList.
				for (Iterator<String> it = o.keys(); it.hasNext();) {
					String k = it.next();
					if (o.get(k) instanceof JSONArray) {
						fillRows(p, o.getJSONArray(k), k);
					}
				}
			}
		} catch (JSONException e) {
			// An unparseable reply becomes a failure the caller can show: code -1 and a generic
			// network-failure message. Fields filled before the error keep their values.
			p.serverErrCode = -1;
			p.serverMsg = "网络请求失败！";
		} catch (ReflectiveOperationException e) {
			// Reflection failures, such as a bean type without a public no-arg constructor, are
			// rethrown unchecked instead of being reported as a server error.
			throw new IllegalStateException(e);
		}
	}

	/** 按键名填应答字段；原文字段（news/new/sms/ipo）填整个应答 */
	private static void fill(AProtocol p, JSONObject json, String body) throws JSONException, ReflectiveOperationException {
		// Prefixes are tried in the order resp_, rep_, then the plain name, and the first match
		// wins.
		for (Field f : p.getClass().getFields()) {
			String key = key(f, "resp_");
			if (key == null) {
				key = key(f, "rep_");
			}
			if (key == null) {
				key = plainKey(f);
			}
			if (key == null) {
				continue;
			}
			// The RAW check uses the stripped key, so resp_news, rep_news and a plain news field
			// all receive the body.
			if (RAW.contains(key)) {
				if (body != null) {
					f.set(p, body);
				}
			} else if (json.has(key) && !json.isNull(key)) {
				f.set(p, fromJson(f.getGenericType(), json.get(key)));
			}
		}
	}

	/** news列表：resp_count+后缀为条数，resp_X+后缀（String[]）取各条的X */
	private static void fillRows(AProtocol p, JSONArray rows, String suffix) throws JSONException, IllegalAccessException {
		for (Field f : p.getClass().getFields()) {
			String key = key(f, "resp_");
			// Skips fields without the resp_ prefix, fields not ending in the suffix, and a field
			// equal to the suffix. With suffix "", every resp_ field qualifies.
			if (key == null || !key.endsWith(suffix) || key.length() == suffix.length()) {
				continue;
			}
			// Stripping the suffix gives the row member name; for example, titleList with suffix
			// List gives title.
			String name = key.substring(0, key.length() - suffix.length());
			// Only an int field named count gets the row count. Fields of other types that are not
			// String[] are ignored.
			if (f.getType() == int.class && name.equals("count")) {
				f.setInt(p, rows.length());
			} else if (f.getType() == String[].class) {
				String[] v = new String[rows.length()];
				for (int i = 0; i < v.length; i++) {
					// optString gives "" for a missing member, so the array length always equals
					// the row count. A row that is not an object throws JSONException, which
					// decode catches.
					v[i] = rows.getJSONObject(i).optString(name);
				}
				f.set(p, v);
			}
		}
	}

	/**
	 * Static and final fields never map to a key. Otherwise the key is the name after the prefix,
	 * or null when the prefix does not match.
	 */
	private static String key(Field f, String prefix) {
		int m = f.getModifiers();
		if (Modifier.isStatic(m) || Modifier.isFinal(m) || !f.getName().startsWith(prefix)) {
			return null;
		}
		return f.getName().substring(prefix.length());
	}

	private static String plainKey(Field f) {
		String n = f.getName();
		// Excludes AProtocol's own fields and every prefixed field, so each field maps under at
		// most one rule. For example, LoginProtocol.invitation_code maps to the key
		// invitation_code.
		if (f.getDeclaringClass() == AProtocol.class || n.startsWith("req_") || n.startsWith("resp_")
				|| n.startsWith("rep_")) {
			return null;
		}
		return key(f, "");
	}

	/**
	 * Recursive: scalars and JSON values pass through unchanged, arrays and Lists become a
	 * JSONArray, and anything else becomes a JSONObject of its public instance fields.
	 */
	private static Object toJson(Object v) throws JSONException, IllegalAccessException {
		if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean
				|| v instanceof JSONArray || v instanceof JSONObject) {
			// A null inside an array or bean becomes JSON null, so positions are kept.
			return v == null ? JSONObject.NULL : v;
		}
		// java.lang.reflect.Array boxes each element, so primitive arrays work too, and nested
		// arrays nest. For example, int[][]{{1},{2,3}} becomes [[1],[2,3]].
		if (v.getClass().isArray() || v instanceof List) {
			JSONArray a = new JSONArray();
			int n = v instanceof List ? ((List<?>) v).size() : Array.getLength(v);
			for (int i = 0; i < n; i++) {
				a.put(toJson(v instanceof List ? ((List<?>) v).get(i) : Array.get(v, i)));
			}
			return a;
		}
		// Only public instance fields are written; a bean's private state is not sent.
		JSONObject o = new JSONObject();
		for (Field f : v.getClass().getFields()) {
			if (!Modifier.isStatic(f.getModifiers())) {
				o.put(f.getName(), toJson(f.get(v)));
			}
		}
		return o;
	}

	/**
	 * The declared field type decides the conversion, not the JSON value. A parameterized type is
	 * read as a List of its first type argument, a Class array is read element by element, then
	 * come scalars, and any other class is read as a bean.
	 */
	private static Object fromJson(Type type, Object json) throws JSONException, ReflectiveOperationException {
		if (type instanceof ParameterizedType) {
			JSONArray a = (JSONArray) json;
			Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++) {
				list.add(fromJson(item, a.get(i)));
			}
			return list;
		}
		Class<?> c = (Class<?>) type;
		if (c.isArray()) {
			JSONArray a = (JSONArray) json;
			Object arr = Array.newInstance(c.getComponentType(), a.length());
			for (int i = 0; i < a.length(); i++) {
				Array.set(arr, i, fromJson(c.getComponentType(), a.get(i)));
			}
			return arr;
		}
		if (c == String.class) {
			// A String field takes any JSON value's text, so the number 12.5 becomes "12.5". A
			// null inside an array stays null.
			return json == JSONObject.NULL ? null : json.toString();
		} else if (c == JSONArray.class || c == JSONObject.class) {
			return json;
		} else if (c == int.class || c == Integer.class) {
			// Numbers are narrowed to the field's width: 3.9 becomes 3 for an int, and 70000
			// becomes 4464 for a short.
			return Integer.valueOf(number(json).intValue());
		} else if (c == long.class || c == Long.class) {
			return Long.valueOf(number(json).longValue());
		} else if (c == short.class) {
			return Short.valueOf(number(json).shortValue());
		} else if (c == byte.class) {
			return Byte.valueOf(number(json).byteValue());
		} else if (c == double.class) {
			return Double.valueOf(number(json).doubleValue());
		} else if (c == float.class) {
			return Float.valueOf(number(json).floatValue());
		} else if (c == boolean.class) {
			// Only the text "true" in any letter case gives true; 1 gives false.
			return Boolean.valueOf(json.toString());
		}
		// Any other class must arrive as a JSON object and have a public no-arg constructor. Only
		// its public instance fields that are present and non-null are set.
		JSONObject o = (JSONObject) json;
		Object bean = c.getConstructor().newInstance();
		for (Field f : c.getFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && o.has(f.getName()) && !o.isNull(f.getName())) {
				f.set(bean, fromJson(f.getGenericType(), o.get(f.getName())));
			}
		}
		return bean;
	}

	private static Number number(Object json) {
		// A numeric string is parsed as a double, so "12" becomes 12.0. Non-numeric text throws
		// NumberFormatException out of decode.
		return json instanceof Number ? (Number) json : Double.valueOf(json.toString());
	}
}
