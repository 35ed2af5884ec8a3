/*
 * A plain holder with public fields and no behaviour; callers fill and read the fields directly,
 * and nothing here validates them.
 */
package kds.szkingdom.android.phone.util;

/**
 *
 * 类描述：预警信息的数据对象
 *
 */
public class KDSWarningInfoItem {
	public String stock_code;
	public String title;
	public String content;
	public int marketId ;
	public String id;
	public String time;

	public String typeCode;
	public String typeName;


}
