/*
 * Picks the volume unit label for a quote from its market id alone.
 */
package kds.szkingdom.android.phone.util;

/** 行情字段按市场的显示：成交量单位港股（5）与港股通（32、33）为股，其余为手 */
public class QuotesFieldUtils {

	public static String getStockVolumeUnit(int marketId) {
		return marketId == 5 || marketId == 32 || marketId == 33 ? "股" : "手";
	}
}
