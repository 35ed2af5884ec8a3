/*
 * Paints the ten-level order book in the left half of the view and recent ticks in the right half,
 * both from one HQFSZHProtocol reply. setData swaps the reply and schedules a redraw. onDraw
 * recomputes every position from the current size and colours each price against the reply's
 * previous close.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.fennovik.android.phone.utils.TimeFormatUtils;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.util.SafeArrays;

/**
 * Page 111's order book and ticks (盘口明细): sell 5 to sell 1 and buy 1 to buy 5 on the left, the
 * latest ticks on the right; prices coloured against the previous close.
 */
public class MingXiView extends android.view.View {
	static final String[] LEVELS = { "卖5", "卖4", "卖3", "卖2", "卖1", "买1", "买2", "买3", "买4", "买5" };
	private HQFSZHProtocol data;

	public MingXiView(Context context) {
		super(context);
	}

	public void setData(HQFSZHProtocol data) {
		this.data = data;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(KLineConfig.BACKGROUND_COLOR);
		if (data == null) {
			return;
		}
		// Each row is a twelfth of the view's height but at least 20 px, so a 360 px view gives 30
		// px rows.
		int line = Math.max(KLineConfig.TEXT_SIZE + 4, getHeight() / 12);
		int half = getWidth() / 2;
		for (int i = 0; i < LEVELS.length; i++) {
			// Array index 0 holds level 1. Rows 0 to 4 read sell indexes 4 down to 0, and rows 5
			// to 9 read buy indexes 0 up to 4. The buy rows sit half a row lower, leaving a gap
			// after sell 1.
			int level = i < 5 ? 4 - i : i - 5;
			int[] prices = i < 5 ? data.resp_nSjg_s : data.resp_nBjg_s;
			int[] volumes = i < 5 ? data.resp_nSsl_s : data.resp_nBsl_s;
			int y = line * (i + 1) + (i < 5 ? 0 : line / 2);
			text(canvas, LEVELS[i], 4, y, KLineConfig.TEXT_COLOR);
			price(canvas, SafeArrays.get(prices, level), half / 3, y);
			text(canvas, String.valueOf(new KFloat(SafeArrays.get(volumes, level))), half * 2 / 3, y, KLineConfig.TEXT_COLOR);
		}
		// The number of ticks shown is the reported count capped by the array length, and zero
		// when there is no tick array.
		int ticks = data.resp_nFBZjcj_s == null ? 0 : Math.min(data.resp_wFBDataCount, data.resp_nFBZjcj_s.length);
		int rows = getHeight() / line - 1;
		for (int r = 0; r < rows && r < ticks; r++) {
			// Newest tick first: row 0 shows the last tick. With a 360 px view and 30 px rows, 11
			// rows fit.
			int i = ticks - 1 - r;
			int y = line * (r + 1);
			text(canvas, TimeFormatUtils.formatTime(SafeArrays.get(data.resp_dwFBTime_s, i)), half + 4, y, KLineConfig.TEXT_COLOR);
			price(canvas, data.resp_nFBZjcj_s[i], half + half / 3 + 10, y);
			text(canvas, String.valueOf(new KFloat(SafeArrays.get(data.resp_nFBCjss_s, i))), half + half * 2 / 3 + 10, y,
					KLineConfig.TEXT_COLOR);
		}
	}

	void price(Canvas canvas, int packed, int x, int y) {
		// A zero price or a zero previous close gets the plain text colour. Otherwise the
		// comparison's sign picks MinuteView's rise or fall colour.
		int c = packed == 0 || data.resp_nZrsp == 0 ? 0 : KFloat.compare(new KFloat(packed), new KFloat(data.resp_nZrsp));
		text(canvas, new KFloat(packed).toString(), x, y,
				c > 0 ? MinuteView.riseColor : c < 0 ? MinuteView.fallColor : KLineConfig.TEXT_COLOR);
	}

	static void text(Canvas canvas, String s, int x, int y, int color) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(KLineConfig.TEXT_SIZE);
		p.setColor(color);
		canvas.drawText(s, x, y, p);
	}
}
