/*
 * Draws the minute-chart overlays and the right-hand panel. It handles the price and volume
 * labels, the price and average paths, the volume columns, the cross cursor, the five-level
 * bid/ask box, the latest trades list, and index statistics. Every method shares one static Paint
 * and sets its own style and colour before drawing. text() resets the alignment to LEFT
 * afterwards. bs5Index picks which panel drawBS5Layout and drawBS5Values fill. Prices are coloured
 * by color(), which compares a value with the previous close.
 */
package feature.quote.chart.minute.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.fennovik.common.protocol.util.KFloat;

import com.fennovik.android.phone.view.MinuteViewTheme;

/** 分时图的坐标文字、走势线、成交量柱、十字光标，以及右侧五档/明细/指数统计 */
public class BS5Drawer {
	/**
	 * The panel text size is 80% of the theme body size. When it comes out 0 or below, text() uses
	 * 20 instead.
	 */
	public static int theme_fs_bs5_textsize = (int) (MinuteViewTheme.theme_fs_bs5_body_textsize * 0.8);
	public static int theme_fs_mx_textsize = (int) (MinuteViewTheme.theme_fs_mx_textsize * 0.8);
	public static int textColor = 0xFF333333;
	public static int sFangKuangColor = MinuteViewTheme.clr_fs_line;
	public static int cjLineColor = 0xFF1E90FF;
	public static int fsJunXianColor = 0xFFF39800;
	public static int areaBackgroundColor = 0x221E90FF;
	public static int banTouMingColor = 0x88FFFFFF;
	public static int djLineColor = 0xFF999999;
	/** 0 五档，1 明细 */
	public static int bs5Index;
	/**
	 * Stored by prepareBS5.
	 */
	public static int mainType;

	static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public static void setTextColor(int color) {
		textColor = color;
	}

	public static void setBs5Index(int index) {
		bs5Index = index;
	}

	public static void prepareBS5(int type) {
		mainType = type;
	}

	/**
	 * Red when v is above ref, green when below, and textColor when they are equal or either one
	 * is null.
	 */
	static int color(KFloat v, KFloat ref) {
		if (v == null || ref == null) {
			return textColor;
		}
		int c = KFloat.compare(v, ref);
		return c > 0 ? MinuteViewTheme.clr_fs_red : c < 0 ? MinuteViewTheme.clr_fs_green : textColor;
	}

	static void text(Canvas canvas, String s, float x, float y, int color, Paint.Align align) {
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(theme_fs_bs5_textsize > 0 ? theme_fs_bs5_textsize : 20);
		paint.setColor(color);
		paint.setTextAlign(align);
		canvas.drawText(s, x, y, paint);
		paint.setTextAlign(Paint.Align.LEFT);
	}

	/**
	 * Percent change from ref with two decimals: v 10.50 against ref 10.00 gives "5.00%". A null
	 * or zero ref gives an empty string.
	 */
	static String pct(KFloat v, KFloat ref) {
		float r = ref == null ? 0 : ref.toFloat();
		return r == 0 ? "" : String.format("%.2f%%", (v.toFloat() - r) / r * 100);
	}

	/** 价格区左侧的最高、昨收、最低价，右侧对应的涨跌幅，成交量区的最大量 */
	public static void drawFSBackground(Canvas canvas, Rect av, Rect am, KFloat max, KFloat min, Paint p1,
			KFloat zrsp, KFloat maxVol, short wType, boolean showLeft, boolean showRight, byte suspended, boolean option) {
		if (max == null || min == null || zrsp == null) {
			return;
		}
		// The top baseline sits one text height below the area's top so the high price stays
		// inside. The low price sits 2 px above the bottom, and the previous close is at the
		// vertical centre.
		float top = av.top + paint.getTextSize(), bottom = av.bottom - 2, mid = av.centerY();
		if (showLeft) {
			text(canvas, max.toString(), av.left + 2, top, MinuteViewTheme.clr_fs_red, Paint.Align.LEFT);
			text(canvas, zrsp.toString(), av.left + 2, mid, textColor, Paint.Align.LEFT);
			text(canvas, min.toString(), av.left + 2, bottom, MinuteViewTheme.clr_fs_green, Paint.Align.LEFT);
		}
		if (showRight) {
			text(canvas, pct(max, zrsp), av.right - 2, top, MinuteViewTheme.clr_fs_red, Paint.Align.RIGHT);
			text(canvas, pct(min, zrsp), av.right - 2, bottom, MinuteViewTheme.clr_fs_green, Paint.Align.RIGHT);
		}
		if (am != null && maxVol != null) {
			text(canvas, maxVol.toString(), am.left + 2, am.top + paint.getTextSize(), textColor, Paint.Align.LEFT);
		}
	}

	/** 分时价格线、均价线与大盘线 */
	public static void drawFSPaths(Canvas canvas, Path fs, Path dj, Path jx, Rect av) {
		// Drawn in the order index line, average line, price line, so the price line is on top.
		// The fill style is restored at the end.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		if (dj != null) {
			paint.setColor(djLineColor);
			canvas.drawPath(dj, paint);
		}
		if (jx != null) {
			paint.setColor(fsJunXianColor);
			canvas.drawPath(jx, paint);
		}
		if (fs != null) {
			paint.setColor(cjLineColor);
			canvas.drawPath(fs, paint);
		}
		paint.setStyle(Paint.Style.FILL);
	}

	/** 成交量柱：该分钟价格高于前一分钟为红，低于为绿，持平沿用前一根的颜色 */
	public static void drawAmColumns(Canvas canvas, Rect rect, Path[] columns, int[] prices, KFloat zrsp) {
		if (columns == null) {
			return;
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		// prev starts at the previous close. c starts as textColor, which is the colour used for
		// columns before the first known price.
		KFloat prev = zrsp == null ? new KFloat() : new KFloat(zrsp), cur = new KFloat();
		int c = textColor;
		for (int i = 0; i < columns.length; i++) {
			// A price of 0, or a missing one, keeps both the colour and prev. With a previous
			// close of 10.00 and prices 10.10, 10.10, 10.05, the columns are red, red (unchanged,
			// so it keeps red) and green.
			if (prices != null && i < prices.length && prices[i] != 0) {
				cur.init(prices[i]);
				int cmp = KFloat.compare(cur, prev);
				c = cmp > 0 ? MinuteViewTheme.clr_fs_red : cmp < 0 ? MinuteViewTheme.clr_fs_green : c;
				prev.init(cur);
			}
			if (columns[i] != null) {
				paint.setColor(c);
				canvas.drawPath(columns[i], paint);
			}
		}
		paint.setStyle(Paint.Style.FILL);
	}

	/** 十字光标：竖线穿过价格区与成交量区，横线在光标价格处，左端标价格、右端标涨跌幅 */
	public static void drawCursorInfo(Canvas canvas, float eventX, float eventY, KFloat max, KFloat min, KFloat zrsp,
			int[] prices, int[] zdf, int[] times, int cursorIndex, Rect av, Rect am, boolean needPaintCursor,
			boolean showCrossLine, float cursorX, float cursorY, Paint p1, Context context, String startTime, String endTime) {
		// Draws nothing unless the cursor is wanted, the cross line is on, and the index falls
		// inside prices.
		if (!needPaintCursor || !showCrossLine || cursorIndex < 0 || cursorX < 0 || prices == null || cursorIndex >= prices.length) {
			return;
		}
		paint.setColor(textColor);
		paint.setStrokeWidth(1);
		// The vertical line runs down to the volume area's bottom, or only to the price area's
		// bottom when there is no volume area.
		canvas.drawLine(cursorX, av.top, cursorX, am == null ? av.bottom : am.bottom, paint);
		canvas.drawLine(av.left, cursorY, av.right, cursorY, paint);
		KFloat price = new KFloat(prices[cursorIndex]);
		text(canvas, price.toString(), av.left + 2, cursorY - 2, color(price, zrsp), Paint.Align.LEFT);
		text(canvas, pct(price, zrsp), av.right - 2, cursorY - 2, color(price, zrsp), Paint.Align.RIGHT);
	}

	/** 五档框：标题栏 top 分五档、明细两签（横屏有分价表时三签），其下 bottom 的余下部分上半卖5..卖1，下半买1..买5 */
	public static void drawBS5Layout(Canvas canvas, Rect top, Rect bottom, boolean showPriceScale, Context context, int orientation) {
		paint.setColor(sFangKuangColor);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(top, paint);
		canvas.drawRect(bottom, paint);
		paint.setStyle(Paint.Style.FILL);
		String[] tabs = showPriceScale ? new String[] { "五档", "明细", "分价" } : new String[] { "五档", "明细" };
		for (int i = 0; i < tabs.length; i++) {
			// Tab i is centred at width*(2i+1)/(2n): 1/4 and 3/4 for two tabs, or 1/6, 1/2 and 5/6
			// for three. The tab equal to bs5Index is red.
			text(canvas, tabs[i], top.left + top.width() * (2 * i + 1) / (2f * tabs.length), top.bottom - 4,
					i == bs5Index ? MinuteViewTheme.clr_fs_red : textColor, Paint.Align.CENTER);
		}
		// With the detail tab or any other non-zero index, only the header is drawn here.
		if (bs5Index != 0) {
			return;
		}
		Rect body = body(top, bottom);
		for (int i = 0; i < 5; i++) {
			text(canvas, "卖" + (5 - i), body.left + 2, row(body, i), textColor, Paint.Align.LEFT);
			text(canvas, "买" + (i + 1), body.left + 2, row(body, 5 + i), textColor, Paint.Align.LEFT);
		}
	}

	/** 五档框标题栏之下的部分 */
	static Rect body(Rect top, Rect bottom) {
		// Spans the bottom rect's width, from the header's lower edge down to the bottom rect's
		// lower edge.
		return new Rect(bottom.left, top.bottom, bottom.right, bottom.bottom);
	}

	/** 十行中第 i 行的基线 */
	static float row(Rect r, int i) {
		// One of ten equal rows, with the baseline 4 px above the row's lower edge: for a height
		// of 200, row 0 sits at top + 16.
		return r.top + r.height() * (i + 1) / 10f - 4;
	}

	/** 五档价格（与昨收比较着色）与挂单量；框窄时只列价格 */
	public static void drawBS5Values(Canvas canvas, Rect top, Rect bottom, KFloat zrsp, KFloat[] buyPrice,
			KFloat[] buyVol, KFloat[] sellPrice, KFloat[] sellVol, int[] times, String name, String code, byte suspended, int type) {
		if (bs5Index != 0) {
			return;
		}
		Rect body = body(top, bottom);
		// Wide means the body is more than seven text sizes across. Then the price is centred and
		// the volume is right-aligned. Otherwise the price is right-aligned and the volumes are
		// left out.
		boolean wide = body.width() > 7 * paint.getTextSize();
		float priceX = wide ? body.centerX() : body.right - 2;
		Paint.Align priceAlign = wide ? Paint.Align.CENTER : Paint.Align.RIGHT;
		for (int i = 0; i < 5; i++) {
			// Sell levels fill rows 0–4 in array order. Buy levels fill rows 5–9, with buy 1
			// first.
			int s = i; // MinuteView 传来的卖档自上而下，卖5在前（回报中卖1在前）
			if (sellPrice != null && s < sellPrice.length && sellPrice[s] != null) {
				text(canvas, sellPrice[s].toString(), priceX, row(body, i), color(sellPrice[s], zrsp), priceAlign);
				if (wide) {
					text(canvas, sellVol[s].toString(), body.right - 2, row(body, i), textColor, Paint.Align.RIGHT);
				}
			}
			if (buyPrice != null && i < buyPrice.length && buyPrice[i] != null) {
				text(canvas, buyPrice[i].toString(), priceX, row(body, 5 + i), color(buyPrice[i], zrsp), priceAlign);
				if (wide) {
					text(canvas, buyVol[i].toString(), body.right - 2, row(body, 5 + i), textColor, Paint.Align.RIGHT);
				}
			}
		}
	}

	/** 逐笔明细：最新的若干笔，每行时间、价格、成交量 */
	public static void drawMXDetailed(Canvas canvas, Rect top, Rect bottom, int[][] mx, KFloat zrsp, int[] times, int type) {
		// mx needs at least four arrays: [0] times as HHMMSS ints, [2] prices and [3] volumes.
		// Fewer arrays means nothing is drawn.
		if (mx == null || mx.length < 4) {
			return;
		}
		Rect r = body(top, bottom);
		int rows = 10, n = mx[0].length;
		for (int i = 0; i < rows && i < n; i++) {
			// Shows the last min(10, n) trades, oldest first: with n = 25, k runs from 15 to 24.
			int k = n - Math.min(rows, n) + i;
			KFloat price = new KFloat(mx[2][k]);
			float y = r.top + r.height() * (i + 1) / (float) rows - 4;
			// Zero-padded to six digits so the hour can be sliced: 93005 becomes "093005" and is
			// shown as "09:30".
			String t = String.format("%06d", mx[0][k]);
			text(canvas, t.substring(0, 2) + ":" + t.substring(2, 4), r.left + 2, y, textColor, Paint.Align.LEFT);
			text(canvas, price.toString(), r.centerX(), y, color(price, zrsp), Paint.Align.CENTER);
			text(canvas, new KFloat(mx[3][k]).toString(), r.right - 2, y, textColor, Paint.Align.RIGHT);
		}
	}

	/**
	 * Draws the same list as drawMXDetailed.
	 */
	public static void drawMXSummary(Canvas canvas, Rect top, Rect bottom, int[][] mx, KFloat zrsp, int[] times, int type) {
		drawMXDetailed(canvas, top, bottom, mx, zrsp, times, type);
	}

	/**
	 * Splits r into as many equal rows as there are labels. values and colors must be at least
	 * that long, and a null value prints "--".
	 */
	static void lines(Canvas canvas, Rect r, String[] labels, String[] values, int[] colors) {
		for (int i = 0; i < labels.length; i++) {
			float y = r.top + r.height() * (i + 1) / (float) labels.length - 4;
			text(canvas, labels[i], r.left + 2, y, textColor, Paint.Align.LEFT);
			text(canvas, values[i] == null ? "--" : values[i], r.right - 2, y, colors[i], Paint.Align.RIGHT);
		}
	}

	/** 沪深指数：统计数据代替五档 */
	public static void drawZhishuBS5(Canvas canvas, Rect r, KFloat zjcj, KFloat zd, KFloat zdf, KFloat cjje,
			KFloat zgcj, KFloat zdcj, String zsz, String ltp, String jj, String jqjj, int zjs, String pp, int djs,
			KFloat zrsp, short zsCount, int[] times) {
		// The latest price, change and change percent are all coloured by the latest price against
		// the previous close. The rising count is always red and the falling count always green.
		lines(canvas, r, new String[] { "最新", "涨跌", "涨幅", "成交额", "最高", "最低", "上涨家数", "平盘", "下跌家数" },
				new String[] { zjcj.toString(), zd.toString(), zdf.toString(), cjje.toString(), zgcj.toString(),
						zdcj.toString(), String.valueOf(zjs), pp, String.valueOf(djs) },
				new int[] { color(zjcj, zrsp), color(zjcj, zrsp), color(zjcj, zrsp), textColor, color(zgcj, zrsp),
						color(zdcj, zrsp), MinuteViewTheme.clr_fs_red, textColor, MinuteViewTheme.clr_fs_green });
	}

	/** 港股指数 */
	public static void drawHkIndexBS5(Canvas canvas, Rect r, KFloat zjcj, KFloat zd, KFloat zdf, KFloat cjje,
			KFloat zgcj, KFloat zdcj, KFloat zrsp, int[] times) {
		// The same layout as the index statistics with seven rows, ending with the previous close
		// instead of the advance/decline counts.
		lines(canvas, r, new String[] { "最新", "涨跌", "涨幅", "成交额", "最高", "最低", "昨收" },
				new String[] { zjcj.toString(), zd.toString(), zdf.toString(), cjje.toString(), zgcj.toString(),
						zdcj.toString(), zrsp.toString() },
				new int[] { color(zjcj, zrsp), color(zjcj, zrsp), color(zjcj, zrsp), textColor, color(zgcj, zrsp),
						color(zdcj, zrsp), textColor });
	}
}
