/*
 * Opens a date picker for a web page, starting at a hint date and limited by optional earliest and
 * latest dates. It sends the chosen date back through a JavaScript call, in the same format the
 * hint used.
 */
package com.fennovik.android.phone.utils;

import android.app.DatePickerDialog;
import android.webkit.WebView;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 网页里的日期选择：弹出日期框（限定在最早、最晚日期之间），选定后以原格式回传网页 setDateDialogValue(类型, 日期)
 */
public class DateDialogUtils {

	public static void showDateDialog(final WebView webView, final String type, String minDate, String maxDate, String prehintDate) {
		// The format is chosen from the hint alone: "yyyy-MM-dd" if the hint contains '-',
		// otherwise "yyyyMMdd". The min and max dates must use the same form, or they fail to
		// parse and give no limit.
		final SimpleDateFormat format = new SimpleDateFormat(prehintDate != null && prehintDate.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd", Locale.CHINA);
		Calendar initial = Calendar.getInstance();
		Long hint = parse(format, prehintDate);
		// With no hint, or one that cannot be parsed, the picker opens on today.
		if (hint != null) {
			initial.setTimeInMillis(hint);
		}
		DatePickerDialog dialog = new DatePickerDialog(webView.getContext(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				Calendar picked = Calendar.getInstance();
				// The DatePicker month is zero-based, like Calendar's, so it is passed as it is.
				picked.set(year, month, dayOfMonth);
				// type and the date are placed inside single-quoted JavaScript literals, so type
				// must not contain a quote.
				webView.loadUrl("javascript:setDateDialogValue('" + type + "','" + format.format(picked.getTime()) + "')");
			}
		}, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
		Long min = parse(format, minDate);
		Long max = parse(format, maxDate);
		if (min != null) {
			dialog.getDatePicker().setMinDate(min);
		}
		if (max != null) {
			dialog.getDatePicker().setMaxDate(max);
		}
		dialog.show();
	}

	private static Long parse(SimpleDateFormat format, String date) {
		try {
			// Null, empty and unparseable text all give null, which the caller reads as "no
			// value".
			return date == null || date.length() == 0 ? null : format.parse(date).getTime();
		} catch (ParseException e) {
			return null;
		}
	}
}
