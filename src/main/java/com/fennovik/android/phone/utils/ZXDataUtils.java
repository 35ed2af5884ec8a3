package com.fennovik.android.phone.utils;

/**
 * 资讯时间的显示。服务器时间为"yyyy-MM-dd HH:mm:ss"或"yyyyMMddHHmmss"（可只到日）；
 * 格式类型 0为"MM-dd"，1为"yyyy-MM-dd"，2为"MM-dd HH:mm"。认不出的原样返回
 */
public class ZXDataUtils {

	public static String handleDateFormat(String time, int formatType) {
		if (time == null) {
			return "";
		}
		String d = time.replaceAll("[^0-9]", "");
		if (d.length() < 8) {
			return time;
		}
		String date = d.substring(4, 6) + "-" + d.substring(6, 8);
		if (formatType == 1) {
			return d.substring(0, 4) + "-" + date;
		}
		if (formatType == 2 && d.length() >= 12) {
			return date + " " + d.substring(8, 10) + ":" + d.substring(10, 12);
		}
		return date;
	}
}
