/*
 * Plain holder for one warning record: stock identity, date, message text and a read flag.
 */
package kds.fennovik.android.phone.util;

/**预警数据bean对象*/
public class WarningInfoItem {
	public String id;
	public String tv_stockName;
	public String tv_stockCode;
	public int tv_marketId;
	public String tv_date;
	public String tv_warning_message;
	public boolean isRead;
}
