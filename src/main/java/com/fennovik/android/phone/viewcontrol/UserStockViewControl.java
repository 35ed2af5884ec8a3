/*
 * Turns a watchlist quote reply into rows of display strings and matching colours for the quote
 * table. userStockData walks the reply's parallel arrays, builds each quote as a KFloat and
 * colours it by comparing it with the previous close through Theme.hqDPZColors. The small helpers
 * absorb missing arrays and colour rows that are shorter than the text rows.
 */
package com.fennovik.android.phone.viewcontrol;

import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

/**
 * Rows of the watchlist quote table (自选股). Columns: 0 name, 1 code, 2 last price, 3 change %,
 * 4 change, 5 previous close, 6 open, 7 high, 8 low, 9 volume, 10 turnover, 11 turnover rate,
 * 12 volume ratio, 13 P/E, 14 order ratio (headed by hq_zx_titles, whose first title heads both
 * name and code); then 15 market id,
 * 16 stock type, 17 "1" when suspended, 18 stock mark, 19 new-stock mark.
 */
public class UserStockViewControl {

	/** The quote field each title's column is sorted by (0: the column does not sort). */
	private static final int[] PX_TITLE_FIELDS = { 0, 5, 17, 16, 4, 6, 7, 8, 19, 11, 24, 21, 25, 20 };

	/**
	 * Returns the shared array itself, so a caller that writes into it changes every later lookup.
	 */
	public static int[] getPXTitleFields() {
		return PX_TITLE_FIELDS;
	}

	public static void userStockData(HQZXProtocol p, String[][] data, int[][] colors) {
		// Stops at whichever is shorter, the table or the reply count, so extra table rows keep
		// their old contents.
		for (int i = 0; i < data.length && i < p.resp_wCount; i++) {
			// The previous close is the reference that every up, flat or down colour is measured
			// against.
			KFloat zrsp = new KFloat(at(p.resp_nZrsp_s, i));
			// A missing suspended array means that no row is suspended.
			boolean suspended = p.resp_bSuspended_s != null && p.resp_bSuspended_s[i] != 0;
			// Index 1 is the colour colorOf picks when the comparison returns 0, so suspended rows
			// and plain columns share it.
			int flat = Theme.hqDPZColors[1];
			// A suspended stock gets the flat colour for price and change, whatever its last
			// price.
			int color = suspended ? flat : colorOf(at(p.resp_nZjcj_s, i), zrsp);
			// Removes every ideographic space (U+3000), then trims ordinary spaces from both ends.
			String name = p.resp_pszName_s == null ? "" : p.resp_pszName_s[i].replaceAll("\u3000", "").trim();
			set(data, colors, i, 0, name, flat);
			set(data, colors, i, 1, p.resp_pszCode_s == null ? "" : p.resp_pszCode_s[i], flat);
			set(data, colors, i, 2, new KFloat(at(p.resp_nZjcj_s, i)).toString(), color);
			set(data, colors, i, 3, suspended ? "---" : zeroIfEmpty(new KFloat(at(p.resp_nZdf_s, i))) + "%", color);
			set(data, colors, i, 4, suspended ? "---" : zeroIfEmpty(new KFloat(at(p.resp_nZd_s, i))), color);
			set(data, colors, i, 5, zrsp.toString(), flat);
			set(data, colors, i, 6, new KFloat(at(p.resp_nJrkp_s, i)).toString(), colorOf(at(p.resp_nJrkp_s, i), zrsp));
			set(data, colors, i, 7, new KFloat(at(p.resp_nZgcj_s, i)).toString(), colorOf(at(p.resp_nZgcj_s, i), zrsp));
			set(data, colors, i, 8, new KFloat(at(p.resp_nZdcj_s, i)).toString(), colorOf(at(p.resp_nZdcj_s, i), zrsp));
			set(data, colors, i, 9, new KFloat(at(p.resp_nCjss_s, i)).toString(), flat);
			set(data, colors, i, 10, new KFloat(at(p.resp_nCjje_s, i)).toString(), flat);
			set(data, colors, i, 11, new KFloat(at(p.resp_nHsl_s, i)).toString(), flat);
			set(data, colors, i, 12, new KFloat(at(p.resp_nLb_s, i)).toString(), flat);
			set(data, colors, i, 13, new KFloat(at(p.resp_nSyl_s, i)).toString(), flat);
			set(data, colors, i, 14, new KFloat(at(p.resp_nWb_s, i)).toString(), flat);
			// Columns 15 to 19 get text only and carry no colour.
			data[i][15] = p.resp_wMarketID_s == null ? "" : String.valueOf(p.resp_wMarketID_s[i]);
			data[i][16] = p.resp_wType_s == null ? "" : String.valueOf(p.resp_wType_s[i]);
			// "1" or "0", following the same suspended check as the colours above.
			data[i][17] = suspended ? "1" : "0";
			data[i][18] = p.resp_pszMark_s == null ? "" : p.resp_pszMark_s[i];
			data[i][19] = p.resp_cxMark == null ? "" : p.resp_cxMark[i];
		}
	}

	/**
	 * A null array reads as 0 for every row; a non-null array shorter than the reply throws.
	 */
	private static int at(int[] values, int i) {
		return values == null ? 0 : values[i];
	}

	/** KFloat prints "---" for no value; the change columns show 0.00 then. */
	private static String zeroIfEmpty(KFloat f) {
		String s = f.toString();
		return "---".equals(s) ? "0.00" : s;
	}

	/**
	 * The comparison result plus one is the colour index, e.g. a result of 0 gives index 1, the
	 * flat colour.
	 */
	private static int colorOf(int packed, KFloat zrsp) {
		return Theme.hqDPZColors[KFloatUtils.compare(new KFloat(packed), zrsp) + 1];
	}

	/**
	 * Text is always stored; the colour is stored only when the colour row is long enough, e.g. a
	 * colour row of 15 covers columns 0 to 14.
	 */
	private static void set(String[][] data, int[][] colors, int row, int col, String text, int color) {
		data[row][col] = text;
		if (col < colors[row].length) {
			colors[row][col] = color;
		}
	}
}
