/*
 * Caches quote list rows and their display colors as one JSON object in an app-private file, and
 * throttles refreshes with a per-type timestamp kept in SharedPreferences. The protocol-based
 * addToCache flattens a response into 9-column string and color arrays. The array-based addToCache
 * turns those arrays into a JSON fragment under two caller-chosen keys, and writeToFile merges
 * that fragment into whatever object the file already holds. getDataFromCache and
 * getColorFromCache parse the whole file again and return the array under one key, or null. All
 * file access goes through the static FILE_NAME, which setFileName changes for every later call.
 */
package kds.szkingdom.android.phone.util;

import android.content.Context;
import android.content.SharedPreferences;

import common.mobile.base.util.DateUtil;

import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

import kds.szkingdom.commons.android.theme.SkinManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HQCacheUtil {

	/**
	 * Name of the SharedPreferences file that holds one long per cache type; setCacheTime writes
	 * these values and getCacheTime reads them.
	 */
	public static final String HQCacheConfig = "HQCacheConfig";
	/**
	 * Static and mutable: every read and write in this class uses its current value, so after
	 * setFileName later reads no longer see data written under the old name.
	 */
	public static String FILE_NAME = "HQCache.json";

	/** 读取上次缓存的时间 */
	public static long getCacheTime(Context context, String type) {
		// Returns the stored time for type, or 0 when none was ever stored; isTimeToCache treats 0
		// as long overdue.
		SharedPreferences pref = context.getSharedPreferences(HQCacheConfig,
				Context.MODE_PRIVATE);
		if (null != pref) {
			return pref.getLong(type, 0);
		}
		return 0;
	}

	/** 保存缓存时间 */
	public static void setCacheTime(Context context, String type,
			long updateTime) {
		SharedPreferences.Editor pEdit = context.getSharedPreferences(
				HQCacheConfig, Context.MODE_PRIVATE).edit();
		pEdit.putLong(type, updateTime);
		// commit writes synchronously before returning, so a getCacheTime call made right after
		// sees the new value.
		pEdit.commit();
	}

	public static void setFileName(String fileName) {
		FILE_NAME = fileName;
	}

	/** 判断是否可以更新，间隔为1分钟 */
	public static boolean isTimeToCache(Context context, String type) {
		// Checking and recording happen in one step: when the gap is at least 60000 ms the current
		// time is saved before returning true, so a second call within a minute returns false.
		// Example: stored 1000 and now 50000 gives a gap of 49000, so it returns false and saves
		// nothing; now 61000 gives exactly 60000, so it returns true and stores 61000.
		long currTime = DateUtil.getCurrentTime();
		long lastTime = getCacheTime(context, type);
		if (currTime - lastTime >= 1 * 60 * 1000) {
			setCacheTime(context, type, currTime);
			return true;
		}
		return false;
	}

	/** 读取文件 */
	public static String readFromFile(Context context) {
		try {
			// Any failure, such as the file not existing yet, lands in the catch and yields "".
			// writeToFile treats that as an empty cache, and the JSON getters turn it into null.
			FileInputStream fileInputStream = context.openFileInput(FILE_NAME);

			byte[] input = new byte[1024];
			// 先收集全部字节再解码，避免多字节字符被分块截断
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

			int len = 0;
			// read returns -1 at end of stream, which ends the loop. Only len bytes are copied
			// each time, so bytes left over from an earlier, longer chunk are never appended.
			while ((len = fileInputStream.read(input)) > 0) {
				byteStream.write(input, 0, len);
			}
			fileInputStream.close();
			// toString decodes the collected bytes with the platform default charset.
			return byteStream.toString();
		} catch (Exception e) {
		}
		return "";
	}

	/** 写入文件 */
	public static void writeToFile(Context context, String content) {
		try {
			// The stored object is opened up and the new fragment is placed inside it. Example:
			// the file holds {"a":[1]} and content is "b":[2]; stripping the first '{' and
			// everything from the last '}' leaves "a":[1], a comma is added, and {"a":[1],"b":[2]}
			// is written. trim also drops the newline that println added last time.
			String vsContent = readFromFile(context).trim();
			if (vsContent.length() > 0) {
				vsContent = vsContent.replaceFirst("[{]", "");
				// The comma is added only when there is new content, so an empty fragment rewrites
				// the old object unchanged.
				vsContent = vsContent.substring(0, vsContent.lastIndexOf("}"))
						+ (content.length() > 0 ? "," : "");
			}

			// Deleting first makes the append-mode open start from an empty file, so the file ends
			// up holding only the merged object. If a key is written again, it is appended a
			// second time rather than replacing the earlier entry.
			context.deleteFile(FILE_NAME);// 删除老文件
			FileOutputStream fOutputStream = context.openFileOutput(FILE_NAME,
					Context.MODE_APPEND);
			PrintStream pStream = new PrintStream(fOutputStream);
			pStream.println("{" + vsContent + content + "}");

			pStream.close();

		} catch (FileNotFoundException e) {
		}
	}

	/** 以JSON格式添加缓存 */
	public static void addToCache(Context context, String vaKey,
			String vaColorKey, String[][] vaValue, int[][] vaColorValue) {

		// Builds a fragment with no enclosing braces, such as "list":[{...}],"colors":[{...}], for
		// writeToFile to merge. Every row of vaValue and vaColorValue needs at least 9 entries. If
		// both arrays are null or empty, the fragment is empty.
		StringBuffer stringBuffer = new StringBuffer();
		if (null != vaValue && vaValue.length > 0) {
			// Each row becomes an object with nine fixed field names, in index order 0 to 8. These
			// are the same names getDataFromCache reads back.
			stringBuffer.append("\"" + vaKey + "\":[");
			// 封装vaValue
			for (int vaValueIndex = 0; vaValueIndex < vaValue.length; vaValueIndex++) {
				String[] vsValueItem = vaValue[vaValueIndex];

				stringBuffer.append("{");

				stringBuffer.append("\"stockName\":\"" + vsValueItem[0] + "\",");
				stringBuffer.append("\"stockCode\":\"" + vsValueItem[1] + "\",");
				stringBuffer.append("\"stockPrice\":\"" + vsValueItem[2]
						+ "\",");
				stringBuffer.append("\"stockZD\":\"" + vsValueItem[3] + "\",");
				stringBuffer.append("\"stockZDF\":\"" + vsValueItem[4] + "\",");
				stringBuffer.append("\"stockHSL\":\"" + vsValueItem[5] + "\",");
				stringBuffer.append("\"stockZS\":\"" + vsValueItem[6] + "\",");
				stringBuffer.append("\"stockZF\":\"" + vsValueItem[7] + "\",");
				stringBuffer.append("\"stockLB\":\"" + vsValueItem[8] + "\"");

				stringBuffer.append("}");

				// A comma goes between objects but not after the last one, so the array stays
				// valid JSON.
				if (vaValueIndex != vaValue.length - 1) {
					stringBuffer.append(",");
				}
			}
			// The color array, if any, adds its own leading comma.
			stringBuffer.append("]");
		}
		if (null != vaColorValue && vaColorValue.length > 0) {
			if (stringBuffer.length() > 0) {
				stringBuffer.append(",");
			}
			// Color ints are written as quoted strings. getColorFromCache reads them back with
			// getInt, which converts numeric strings.
			stringBuffer.append("\"" + vaColorKey + "\":[");

			// 封装vaColorValue
			for (int vaColorValueIndex = 0; vaColorValueIndex < vaColorValue.length; vaColorValueIndex++) {
				int[] vsValueItem = vaColorValue[vaColorValueIndex];

				stringBuffer.append("{");

				stringBuffer.append("\"stockNameColor\":\"" + vsValueItem[0]
						+ "\",");
				stringBuffer.append("\"stockCodeColor\":\"" + vsValueItem[1]
						+ "\",");
				stringBuffer.append("\"stockPriceColor\":\"" + vsValueItem[2]
						+ "\",");
				stringBuffer.append("\"stockZDColor\":\"" + vsValueItem[3]
						+ "\",");
				stringBuffer.append("\"stockZDFColor\":\"" + vsValueItem[4]
						+ "\",");
				stringBuffer.append("\"stockHSLColor\":\"" + vsValueItem[5]
						+ "\",");
				stringBuffer.append("\"stockZSColor\":\"" + vsValueItem[6]
						+ "\",");
				stringBuffer.append("\"stockZFColor\":\"" + vsValueItem[7]
						+ "\",");
				stringBuffer.append("\"stockLBColor\":\"" + vsValueItem[8]
						+ "\"");

				stringBuffer.append("}");

				if (vaColorValueIndex != vaColorValue.length - 1) {
					stringBuffer.append(",");
				}
			}
			stringBuffer.append("]");
		}
		// Even an empty fragment reaches writeToFile, which then rewrites the file with its
		// existing content.
		writeToFile(context, stringBuffer.toString());
	}

	/** 以JSON格式从缓存读取颜色数据 */
	public static int[][] getColorFromCache(Context context, String type) {

		// Parses the whole file on every call. An empty or unparsable file, or a missing key,
		// throws JSONException, and the method then returns null rather than a partly filled
		// array.
		String vsContent = readFromFile(context);

		int[][] vaColorValue = null;
		try {

			JSONObject vojson = new JSONObject(vsContent);
			JSONArray vaType = vojson.getJSONArray(type);
			vaColorValue = new int[vaType.length()][];
			for (int vaTypeIndex = 0; vaTypeIndex < vaType.length(); vaTypeIndex++) {
				JSONObject vtColorJSONObject = vaType
						.getJSONObject(vaTypeIndex);

				// The row is sized by the number of fields in the stored object; objects written
				// by addToCache have nine.
				int[] vaColorValueItem = new int[vtColorJSONObject.length()];

				vaColorValueItem[0] = vtColorJSONObject
						.getInt("stockNameColor");
				vaColorValueItem[1] = vtColorJSONObject
						.getInt("stockCodeColor");
				vaColorValueItem[2] = vtColorJSONObject
						.getInt("stockPriceColor");
				vaColorValueItem[3] = vtColorJSONObject.getInt("stockZDColor");
				vaColorValueItem[4] = vtColorJSONObject.getInt("stockZDFColor");
				vaColorValueItem[5] = vtColorJSONObject.getInt("stockHSLColor");
				vaColorValueItem[6] = vtColorJSONObject.getInt("stockZSColor");
				vaColorValueItem[7] = vtColorJSONObject.getInt("stockZFColor");
				vaColorValueItem[8] = vtColorJSONObject.getInt("stockLBColor");

				vaColorValue[vaTypeIndex] = vaColorValueItem;
			}
		} catch (JSONException e) {
			return null;
		}
		return vaColorValue;
	}

	/** 以JSON格式从缓存读取数据 */
	public static String[][] getDataFromCache(Context context, String type) {

		// Mirrors getColorFromCache for the string fields: it returns null for a missing file or
		// key, and sizes each row by that object's field count.
		String vsContent = readFromFile(context);

		String[][] voResult = null;
		try {

			JSONObject vojson = new JSONObject(vsContent);
			JSONArray vaType = vojson.getJSONArray(type);
			voResult = new String[vaType.length()][];
			for (int vaTypeIndex = 0; vaTypeIndex < vaType.length(); vaTypeIndex++) {
				JSONObject vtTypeJSONObject = vaType.getJSONObject(vaTypeIndex);

				String[] vaValue = new String[vtTypeJSONObject.length()];

				vaValue[0] = vtTypeJSONObject.getString("stockName");
				vaValue[1] = vtTypeJSONObject.getString("stockCode");
				vaValue[2] = vtTypeJSONObject.getString("stockPrice");
				vaValue[3] = vtTypeJSONObject.getString("stockZD");
				vaValue[4] = vtTypeJSONObject.getString("stockZDF");
				vaValue[5] = vtTypeJSONObject.getString("stockHSL");
				vaValue[6] = vtTypeJSONObject.getString("stockZS");
				vaValue[7] = vtTypeJSONObject.getString("stockZF");
				vaValue[8] = vtTypeJSONObject.getString("stockLB");

				voResult[vaTypeIndex] = vaValue;
			}
		} catch (JSONException e) {
			return null;
		}
		return voResult;
	}

	/**
	 * Flattens one protocol response into 9-column rows for the array-based addToCache, with the
	 * column layout chosen by type. "HQZX", "HQPX" and "HQBK" cast poAProtocol to the matching
	 * protocol class; any other type writes nothing. The row count comes from resp_wCount, so
	 * every resp_ array used must have at least that many entries.
	 */
	public static void addToCache(Context context, String vsStockListKey,
			String vsStockListColorKey, AProtocol poAProtocol, String type) {

		if (type.equals("HQZX")) {
			HQZXProtocol voHQZXProtocol = (HQZXProtocol) poAProtocol;
			String[][] vaValue = new String[voHQZXProtocol.resp_wCount][9];
			int[][] vaColorValue = new int[voHQZXProtocol.resp_wCount][9];
			for (int i = 0; i < voHQZXProtocol.resp_wCount; i++) {
				vaValue[i][0] = voHQZXProtocol.resp_pszName_s[i];
				vaValue[i][1] = voHQZXProtocol.resp_pszCode_s[i];
				// Numeric fields are turned into text through KFloat.toString, so the cache stores
				// display strings rather than raw values.
				vaValue[i][2] = new KFloat(voHQZXProtocol.resp_nZjcj_s[i])
						.toString();
				vaValue[i][3] = new KFloat(voHQZXProtocol.resp_nZd_s[i])
						.toString();
				vaValue[i][4] = new KFloat(voHQZXProtocol.resp_nZdf_s[i])
						.toString();
				vaValue[i][5] = new KFloat(voHQZXProtocol.resp_nHsl_s[i])
						.toString();
				vaValue[i][6] = new KFloat(voHQZXProtocol.resp_n5Min_s[i])
						.toString();
				vaValue[i][8] = new KFloat(voHQZXProtocol.resp_nLb_s[i])
						.toString();

				// The name and code columns use the skin's default text color; columns 2 to 8 all
				// get one shared direction color.
				vaColorValue[i][0] = SkinManager
						.getColor("geguDetail_topDataText_defaultColor");
				vaColorValue[i][1] = SkinManager
						.getColor("geguDetail_topDataText_defaultColor");

				// The index into Theme.hqDPZColors is 1 plus the comparison of resp_nZjcj_s[i]
				// with resp_nZrsp_s[i]. A comparison of -1, 0 or 1 therefore picks index 0, 1 or
				// 2, the same slots the HQBK branch uses for negative, zero and positive.
				vaColorValue[i][2] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQZXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQZXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][3] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQZXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQZXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][4] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQZXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQZXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][5] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQZXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQZXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][6] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQZXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQZXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][7] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQZXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQZXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][8] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQZXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQZXProtocol.resp_nZrsp_s[i]))];
			}
			// Both arrays go into a single cache write, so the rows and their colors land in the
			// file together under the two keys.
			addToCache(context, vsStockListKey, vsStockListColorKey, vaValue,
					vaColorValue);
		} else if (type.equals("HQPX")) {
			// Uses the same column and color layout as the HQZX branch, read from the HQPXProtocol
			// fields.
			HQPXProtocol voHQPXProtocol = (HQPXProtocol) poAProtocol;
			String[][] vaValue = new String[voHQPXProtocol.resp_wCount][9];
			int[][] vaColorValue = new int[voHQPXProtocol.resp_wCount][9];
			for (int i = 0; i < voHQPXProtocol.resp_wCount; i++) {
				vaValue[i][0] = voHQPXProtocol.resp_pszName_s[i];
				vaValue[i][1] = voHQPXProtocol.resp_pszCode_s[i];
				vaValue[i][2] = new KFloat(voHQPXProtocol.resp_nZjcj_s[i])
						.toString();
				vaValue[i][3] = new KFloat(voHQPXProtocol.resp_nZd_s[i])
						.toString();
				vaValue[i][4] = new KFloat(voHQPXProtocol.resp_nZdf_s[i])
						.toString();
				vaValue[i][5] = new KFloat(voHQPXProtocol.resp_nHsl_s[i])
						.toString();
				vaValue[i][6] = new KFloat(voHQPXProtocol.resp_n5Min_s[i])
						.toString();
				vaValue[i][7] = new KFloat(voHQPXProtocol.resp_nZf_s[i])
						.toString();
				vaValue[i][8] = new KFloat(voHQPXProtocol.resp_nLb_s[i])
						.toString();

				vaColorValue[i][0] = SkinManager
						.getColor("geguDetail_topDataText_defaultColor");
				vaColorValue[i][1] = SkinManager
						.getColor("geguDetail_topDataText_defaultColor");

				vaColorValue[i][2] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQPXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQPXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][3] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQPXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQPXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][4] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQPXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQPXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][5] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQPXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQPXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][6] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQPXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQPXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][7] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQPXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQPXProtocol.resp_nZrsp_s[i]))];
				vaColorValue[i][8] = Theme.hqDPZColors[1
						+ KFloatUtils
								.compare(
										new KFloat(voHQPXProtocol.resp_nZjcj_s[i]),
										new KFloat(
												voHQPXProtocol.resp_nZrsp_s[i]))];
			}
			addToCache(context, vsStockListKey, vsStockListColorKey, vaValue,
					vaColorValue);
		} else if (type.equals("HQBK")) {
			// HQBK rows have their own layout. Column 0 is resp_pszBKName_s, 1 is resp_nBKzdf_s, 2
			// is resp_nLZStockName_s, and 3 and 4 are resp_nFirstPrice_s and resp_nFirstZdf_s.
			// Columns 5 to 8 stay null and 0, and addToCache writes them as the text null and "0".
			HQBKProtocol voHQBKProtocol = (HQBKProtocol) poAProtocol;
			String[][] vaValue = new String[voHQBKProtocol.resp_wCount][9];
			int[][] vaColorValue = new int[voHQBKProtocol.resp_wCount][9];
			for (int i = 0; i < voHQBKProtocol.resp_wCount; i++) {
				vaValue[i][0] = voHQBKProtocol.resp_pszBKName_s[i];
				vaValue[i][1] = new KFloat(voHQBKProtocol.resp_nBKzdf_s[i])
						.toString();

				vaValue[i][2] = voHQBKProtocol.resp_nLZStockName_s[i];
				vaValue[i][3] = new KFloat(voHQBKProtocol.resp_nFirstPrice_s[i])
						.toString();
				vaValue[i][4] = new KFloat(voHQBKProtocol.resp_nFirstZdf_s[i])
						.toString();

				// The color slot comes from the sign of nValue after init from resp_nBKzdf_s[i]:
				// positive gives 2, zero gives 1 and negative gives 0. That color is shared by
				// columns 1, 3 and 4.
				KFloat kFloatBKZD = new KFloat();
				kFloatBKZD.init(voHQBKProtocol.resp_nBKzdf_s[i]);
				int bkZDColor = 0;
				if (kFloatBKZD.nValue > 0) {
					bkZDColor = 2;
				} else if (kFloatBKZD.nValue == 0) {
					bkZDColor = 1;
				} else {
					bkZDColor = 0;
				}
				vaColorValue[i][0] = SkinManager
						.getColor("geguDetail_topDataText_defaultColor");
				vaColorValue[i][1] = Theme.hqDPZColors[bkZDColor];
				vaColorValue[i][2] = SkinManager
						.getColor("geguDetail_topDataText_defaultColor");
				vaColorValue[i][3] = Theme.hqDPZColors[bkZDColor];
				vaColorValue[i][4] = Theme.hqDPZColors[bkZDColor];
			}
			addToCache(context, vsStockListKey, vsStockListColorKey, vaValue,
					vaColorValue);
		}

	}

};
