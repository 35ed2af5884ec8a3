/*
 * Turns stock marks into text set on one background colour. Each public method chooses which marks
 * to show, then build joins the chosen ones with spaces into a single string and spans
 * MARK_BG_COLOR over all of it. When there is nothing to show, the result is null.
 */
package com.fennovik.android.phone.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

/** 股票名称旁的标记（融、新股等）：每个标记一段带底色的文字 */
public class StockMarkUtil {
	public static final int MARK_BG_COLOR = 0xFFF39800;

	/** 行情列表用；没有可显示的标记时返回 null */
	public static SpannableString getMarkSpannableString(String type, String mark, String newStockMark) {
		return build(isMark(mark) ? mark : null, "1".equals(newStockMark) ? "N" : null);
	}

	/** 横屏标题用：证券标记（融、HK等）、创新层（cxMark为"1"）、状态标记（如"S*XR"） */
	public static SpannableString getMarkSpannableString(String type, String cxMark, String pszMark, String status) {
		return build(isMark(pszMark) ? pszMark : null, "1".equals(cxMark) ? "创新" : null, isMark(status) ? status : null);
	}

	/** 个股详情标题用：融资融券标的、自定义标记、新股标记 */
	public static CharSequence getTitleMarkChar(String rzrqBD, String cxMark, String newStockMark) {
		// rzrqBD "1" gives 融, cxMark is shown as it is when isMark accepts it, and newStockMark
		// "1" gives N. For example, "1", "HK", "1" give "融 HK N".
		return build("1".equals(rzrqBD) ? "融" : null, isMark(cxMark) ? cxMark : null,
				"1".equals(newStockMark) ? "N" : null);
	}

	/** 搜索结果用：新股标记（"1"）显示为 N；其他值没有标记，返回 null */
	public static SpannableString getNewStockMarkSpannableString(String newStockMark, int style) {
		return build("1".equals(newStockMark) ? "N" : null);
	}

	static boolean isMark(String s) {
		// A blank value or "0" counts as no mark; the check uses the trimmed string, but the
		// untrimmed one is what gets shown.
		return s != null && s.trim().length() > 0 && !"0".equals(s.trim());
	}

	static SpannableString build(String... marks) {
		StringBuilder sb = new StringBuilder();
		for (String m : marks) {
			if (m != null) {
				// The space goes only between marks, never in front of the first.
				sb.append(sb.length() > 0 ? " " : "").append(m);
			}
		}
		if (sb.length() == 0) {
			return null;
		}
		SpannableString ss = new SpannableString(sb);
		// A single span covers the whole string, spaces included, so all the marks show as one
		// block.
		ss.setSpan(new BackgroundColorSpan(MARK_BG_COLOR), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
}
