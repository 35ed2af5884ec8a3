/*
 * Provides minute-chart time-axis values: point count, labels, label positions and grid-line
 * positions. All of them are chosen the same way. A positive nhgMaxColumnCount overrides the
 * market, and otherwise isHk() picks between the 331-point axis and the 241-point axis. The label
 * and weight arrays line up index by index, with weights in minutes from the open.
 */
package feature.quote.chart.minute.draw.util;

/**
 * 分时图的时间轴。沪深 9:30-11:30、13:00-15:00 共 241 个点；港股 9:30-12:00、13:00-16:00 共 331 个点；
 * 其余（期货、外汇等）以 nhgMaxColumnCount 为点数，只标首尾与中点。
 */
public class TimeAxisUtil {

	/**
	 * Only marketId 3, 32 and 33 take the Hong Kong axis.
	 */
	static boolean isHk(short marketId) {
		return marketId == 3 || marketId == 32 || marketId == 33;
	}

	public static int getMaxColumnCount(int mainType, short marketId, short type, int nhgMaxColumnCount) {
		if (nhgMaxColumnCount > 0) {
			return nhgMaxColumnCount;
		}
		// 331 is the 330 trading minutes (150 in the morning plus 180 in the afternoon) plus the
		// opening point. 241 is 240 minutes plus one.
		return isHk(marketId) ? 331 : 241;
	}

	public static String[] getTimeLabels(int mainType, short marketId, short type, int nhgMaxColumnCount) {
		if (nhgMaxColumnCount > 0) {
			// An overridden axis gets three empty labels.
			return new String[] { "", "", "" };
		}
		return isHk(marketId) ? new String[] { "09:30", "12:00/13:00", "16:00" }
				: new String[] { "09:30", "10:30", "11:30/13:00", "14:00", "15:00" };
	}

	/** 与 getTimeLabels 一一对应的刻度位置（分钟数） */
	public static double[] getTimeScaleWeights(int mainType, short marketId, short type, int nhgMaxColumnCount) {
		if (nhgMaxColumnCount > 0) {
			// Returns null for an overridden axis, so callers must check for it before use.
			return null;
		}
		// Hong Kong ticks sit at 0, 150 (12:00/13:00) and 330 (16:00). The other axis ticks every
		// 60 minutes up to 240.
		return isHk(marketId) ? new double[] { 0, 150, 330 } : new double[] { 0, 60, 120, 180, 240 };
	}

	/** 纵向分割线位置（分钟数），首尾为左右边框 */
	public static Double[] getColumnWeights(int mainType, short marketId, short type, int nhgMaxColumnCount) {
		if (nhgMaxColumnCount > 0) {
			// An overridden axis is split once in the middle: 270 gives 0, 135 and 270.
			return new Double[] { 0d, nhgMaxColumnCount / 2d, (double) nhgMaxColumnCount };
		}
		return isHk(marketId) ? new Double[] { 0d, 150d, 330d } : new Double[] { 0d, 60d, 120d, 180d, 240d };
	}
}
