/*
 * Turns a server time string into a short display date by keeping only its digits and reading them
 * by position: year, month, day, hour and minute. An input with fewer than eight digits comes back
 * unchanged, and null gives an empty string.
 */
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
		// Separators are dropped, so "yyyy-MM-dd HH:mm:ss" and "yyyyMMddHHmmss" give the same
		// digit string.
		String d = time.replaceAll("[^0-9]", "");
		if (d.length() < 8) {
			return time;
		}
		String date = d.substring(4, 6) + "-" + d.substring(6, 8);
		if (formatType == 1) {
			return d.substring(0, 4) + "-" + date;
		}
		// Type 2 needs twelve digits. A date-only input falls back to MM-dd, and so does any
		// unknown type.
		if (formatType == 2 && d.length() >= 12) {
			return date + " " + d.substring(8, 10) + ":" + d.substring(10, 12);
		}
		return date;
	}

	/** 时间线分段标题：日期（按格式类型）加星期，如"12-12 星期六" */
	public static String formatTimeLineDate(String date, int formatType) {
		String d = date == null ? "" : date.replaceAll("[^0-9]", "");
		if (d.length() < 8) {
			return handleDateFormat(date, formatType);
		}
		java.util.Calendar c = java.util.Calendar.getInstance();
		// Calendar months count from zero, hence the minus one. DAY_OF_WEEK runs from 1 (Sunday)
		// to 7, so subtracting one indexes the array that starts at 星期日.
		c.set(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)) - 1, Integer.parseInt(d.substring(6, 8)));
		String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
		return handleDateFormat(date, formatType) + " " + weeks[c.get(java.util.Calendar.DAY_OF_WEEK) - 1];
	}

	/** 资讯详情的时间：同 handleDateFormat */
	public static String formatZXDetailDate(String time, int formatType) {
		return handleDateFormat(time, formatType);
	}
}
