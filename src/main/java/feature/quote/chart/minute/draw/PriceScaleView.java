/*
 * Draws the price distribution. It sums each minute's volume per price in a TreeMap, then draws
 * one horizontal bar per distinct price, highest price at the top. The bar length is that price's
 * volume over the largest sum. The colour depends on whether the price is above, below or equal to
 * the previous close.
 */
package feature.quote.chart.minute.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.fennovik.common.protocol.util.KFloat;

import java.util.Map;
import java.util.TreeMap;

/** 分价表：按成交价汇总当日各分钟的成交量，每个价位一行，画成交量横条 */
public class PriceScaleView extends View {
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PriceScaleView(Context context) {
		super(context);
	}

	/** data 为 {每分钟价格 int[], 每分钟成交量 int[], 总量}；按价格从高到低画在 top、bottom 两块合起来的区域 */
	public void draw(Canvas canvas, Rect top, Rect bottom, Object[] data, KFloat zrsp, int[] times) {
		// data must hold int[] prices at index 0 and int[] volumes at index 1; anything else draws
		// nothing.
		if (data == null || !(data[0] instanceof int[]) || !(data[1] instanceof int[])) {
			return;
		}
		int[] prices = (int[]) data[0], vols = (int[]) data[1];
		TreeMap<Float, Float> byPrice = new TreeMap<Float, Float>();
		KFloat tmp = new KFloat();
		float max = 0;
		for (int i = 0; i < prices.length && i < vols.length; i++) {
			// Minutes with price 0 are skipped. Only indexes present in both arrays are read.
			if (prices[i] == 0) {
				continue;
			}
			float p = tmp.init(prices[i]).toFloat();
			Float old = byPrice.get(p);
			float v = (old == null ? 0 : old) + tmp.init(vols[i]).toFloat();
			byPrice.put(p, v);
			max = Math.max(max, v);
		}
		// Nothing is drawn when no minute had a price or when every summed volume is 0 or below,
		// which also avoids dividing by max.
		if (byPrice.isEmpty() || max <= 0) {
			return;
		}
		Rect r = new Rect(top.left, top.bottom, bottom.right, bottom.bottom);
		// The rows share the height equally: 200 px with 8 distinct prices gives 25 px each, and
		// each bar leaves 1 px above and below.
		float rowH = (float) r.height() / byPrice.size(), y = r.top;
		float ref = zrsp == null ? 0 : zrsp.toFloat();
		for (Map.Entry<Float, Float> e : byPrice.descendingMap().entrySet()) {
			paint.setColor(e.getKey() > ref ? 0xFFFF3434 : e.getKey() < ref ? 0xFF009900 : 0xFF999999);
			// The largest volume fills the full width. A price with half of it reaches the middle.
			canvas.drawRect(r.left, y + 1, r.left + r.width() * e.getValue() / max, y + rowH - 1, paint);
			y += rowH;
		}
	}
}
