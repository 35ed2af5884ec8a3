/*
 * Integer codes for the kinds of quote data a screen can request, plus the Bundle key under which
 * the chosen code is passed. The codes are distinct and run from 0 through 14 with no gaps, so one
 * int stored under that key identifies exactly one request kind.
 */
package kds.szkingdom.android.phone.util;

/**
 * 行情数据请求类型的Bundle key-value自定义
 */
public class BundleCustomKeyValue {
	public static final int HQ_SHI_CHANG_DATA = 0; // 市场数据请求
	public static final int HQ_BAN_KUAI_DATA = 1; // 板块数据请求
	public static final int HQ_WAI_HUI_DATA = 2; // 外汇数据请求
	public static final int HQ_GANG_GU_DATA = 3; // 港股数据请求
	public static final int HQ_QUAN_QIU_DATA = 4;// 全球数据请求
	public static final int HQ_GAGN_GU_TONG_DATA = 5; // 港股通数据请求
	public static final int HQ_GU_ZHI_QI_HUO = 6; // 股指期货数据请求
	public static final int HQ_GU_ZHUAN_DATA = 7; // 股转数据请求
	public static final int HQ_GE_GU_QIQUAN_DATA = 8; // 个股期权数据请求
	public static final int HQ_GE_GU_QIQUAN_T_DATA = 9; // 个股期权T数据请求
	/**
	 * Value 10 sits between the Hong Kong stock codes and the B-share code and carries no
	 * description here.
	 */
	public static final int HQ_GANG_GU_FL_DATA = 10;
	public static final int HQ_B2H_STOCK_DATA = 11; // B股代码请求
	public static final int HQ_CDR_DATA = 12; // CDR代码请求
	/**
	 * Value 13, kept unique like every other code in this class.
	 */
	public static final int HQ_GZ_SBZS = 13;
	public static final int HQ_KCB_DATA = 14; // 科创板数据请求
	// 行情界面请求数据时的Key值
	public static String KEY_REQ_DATA_TYPE = "ReqDataType";
}
