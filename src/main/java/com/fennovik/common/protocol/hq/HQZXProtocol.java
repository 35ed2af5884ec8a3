package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * Request and response holder for function HQ_ZX; request fields are prefixed req_ and response
 * arrays resp_, each response array holding resp_wCount entries in the same stock order.
 */
public class HQZXProtocol extends AProtocol {
	public static final short HQ_ZX 				= 3;
	/**********************请求参数***********************/
	/**
	 * 合约数量
	 */
	public short req_wCount;
	/**
	 * 起始位置
	 */
	public short req_wFrom;
	/**
	 * 排序字段
	 */
	public byte req_bSort;
	/**
	 * 排序类型[0：顺序(默认)、1：逆序] byte 1
	 */
	public byte req_bDirect;
	/**
	 * 市场代码列表
	 */
	public String req_marketList;
	/**
	 * 证券代码列表
	 */
	public String req_pszCodes;
	/**
	 * 按位存储 需要的字段
	 */
	public Long req_bitmap;

	/**********************响应参数***********************/
	/**
	 * 起始位置为
	 */
	public int resp_wFrom;
	/**
	 * 合约个数为
	 */
	public int resp_wCount;
	/**
	 * 交易所代码
	 */
	public int[] resp_wMarketID_s;
	/**
	[resp_wCount] 证券种类
		STOCK_TYPE_INDEX	equ 0	;0指数
		STOCK_TYPE_A		equ 1	;1上证A股
		STOCK_TYPE_B		equ 2	;2上证B股
		STOCK_TYPE_FUND		equ 3	;3基金
		STOCK_TYPE_BOND		equ 4	;4国债
		STOCK_TYPE_WARRANT	equ 5	;5权证（认购权证等）
		STOCK_TYPE_QHGZ		equ 6	;6企业债
		STOCK_TYPE_SZ_A		equ 7	;7深证A股
		STOCK_TYPE_SZ_B		equ 8	;8深证B股
		STOCK_OPT_230000_CU	EQU 3019 ; 上期所-铜期权
		STOCK_OPT_230001_AL	EQU 3020 ; 上期所-铝期权
		STOCK_OPT_230002_RU	EQU 3021 ; 上期所-天然胶期权
		STOCK_OPT_230003_AU	EQU 3022 ; 上期所-黄金期权
		STOCK_OPT_230004_ZN	EQU 3023 ; 上期所-锌期权
		STOCK_OPT_230005_ZN	EQU 3024 ; 上期所-锌期权
		STOCK_OPT_240000_C 	EQU 3031 ; 大商所-豆一期权
		STOCK_OPT_240001_P 	EQU 3032 ; 大商所-豆一期权
		STOCK_OPT_240002_C 	EQU 3033 ; 大商所-豆粕期权
		STOCK_OPT_240003_P 	EQU 3034 ; 大商所-豆粕期权
		STOCK_OPT_240004_C 	EQU 3035 ; 大商所-棕榈油期权
		STOCK_OPT_240005_P 	EQU 3036 ; 大商所-棕榈油期权
		STOCK_OPT_260000_i 	EQU 3051 ; 中金所-沪深300股指期权
		STOCK_OPT_260001_i 	EQU 3052 ; 中金所-沪深300股指期权
		STOCK_OPT_CFFEXIXO	EQU 3070 ;中金所股指期权
		STOCK_OPT_CUT		EQU 3071 ;铜期权
		STOCK_OPT_ALO		EQU 3072 ;铝期权
		STOCK_OPT_RUTO		EQU 3073 ;天然橡胶期权
		STOCK_OPT_AUO		EQU 3074 ;黄金期权
		STOCK_OPT_ZNO		EQU 3075 ;锌期权
	 */
	public short[] resp_wType_s;
	/**
	 * [resp_wCount] 证券代码
	 */
	public String[] resp_pszCode_s;
	/**
	 * [resp_wCount] 证券名称
	 */
	public String[] resp_pszName_s;
	/**
	 * [resp_wCount] 标示
	 */
	public String[] resp_pszMark_s;
	/**
	 * [resp_wCount] 昨日收盘价
	 */
	public int[] resp_nZrsp_s;
	/**
	 * [resp_wCount] 今日开盘价
	 */	
	public int[] resp_nJrkp_s;
	/**
	 * [resp_wCount] 今日最高价
	 */
	public int[] resp_nZgcj_s;
	/**
	 * [resp_wCount] 今日最低价
	 */
	public int[] resp_nZdcj_s;
	
	/**
	 * Filled by the coder with 0 for every entry; no reply value is read into it.
	 */
	public int[] resp_nZhsj_s;
	
	/**
	 * [resp_wCount] 今日最新价
	 */
	public int[] resp_nZjcj_s;
	
	/**
	 * [resp_wCount] 总量
	 */
	public int[] resp_nCjss_s;
	
	/**
	 * [resp_wCount] 金额
	 */
	public int[] resp_nCjje_s;
	
	/**
	 * [resp_wCount] 持仓量
	 */
	public int[] resp_nCcl_s;
	
	/**
	 * Filled by the coder with 0 for every entry.
	 */
	public int[] resp_nHsj_s;
	
	/**
	 * Filled per entry by the coder; resp_nLimDown_s comes from the stock record.
	 */
	public int[] resp_nLimUp_s;
	public int[] resp_nLimDown_s;
	// 买价5档
	/**
	 * [resp_wCount] 买一价（主推中bj1）
	 */
	public int[] resp_nBjg1_s;	//买1
	/**
	 * [resp_wCount] 买一量（主推中bs1）
	 */
	public int[] resp_nBss1_s;	
	/**
	 * [resp_wCount] 买二价（主推中bj2）
	 */
	public int[] resp_nBjg2_s;	//买2
	/**
	 * [resp_wCount] 买二量（主推中bs2）
	 */
	public int[] resp_nBss2_s;	
	/**
	 * [resp_wCount] 买三价（主推中bj3）
	 */
	public int[] resp_nBjg3_s;	//买3
	/**
	 * [resp_wCount] 买三量（主推中bs3）
	 */
	public int[] resp_nBss3_s;	
	/**
	 * [resp_wCount] 买四价（主推中bj4）
	 */
	public int[] resp_nBjg4_s;	//买4
	/**
	 * [resp_wCount] 买四量（主推中bs4）
	 */
	public int[] resp_nBss4_s;	
	/**
	 * [resp_wCount] 买五价（主推中bj5）
	 */
	public int[] resp_nBjg5_s;	//买5
	/**
	 * [resp_wCount] 买五量（主推中bs5）
	 */
	public int[] resp_nBss5_s;	
	
	// 卖价5档	
	/**
	 * [resp_wCount] 卖一价（主推中sj1）
	 */
	public int[] resp_nSjg1_s;	//卖1
	/**
	 * [resp_wCount] 卖一量（主推中ss1）
	 */
	public int[] resp_nSss1_s;	
	/**
	 * [resp_wCount] 卖二价（主推中sj2）
	 */
	public int[] resp_nSjg2_s;	//卖2
	/**
	 * [resp_wCount] 卖二量（主推中ss2）
	 */
	public int[] resp_nSss2_s;	
	/**
	 * [resp_wCount] 卖三价（主推中sj3）
	 */
	public int[] resp_nSjg3_s;	//卖3
	/**
	 * [resp_wCount] 卖三量（主推中ss3）
	 */
	public int[] resp_nSss3_s;	
	/**
	 * [resp_wCount] 卖四价（主推中sj4）
	 */
	public int[] resp_nSjg4_s;	//卖4
	/**
	 * [resp_wCount] 卖四量（主推中ss4）
	 */
	public int[] resp_nSss4_s;	
	/**
	 * [resp_wCount] 卖五价（主推中sj5）
	 */
	public int[] resp_nSjg5_s;	//卖5
	/**
	 * [resp_wCount] 卖五量（主推中ss5）
	 */
	public int[] resp_nSss5_s;
	/**
	 * [resp_wCount] 涨跌
	 */
	public int[] resp_nZd_s;		//涨跌值：绝对值
	/**
	 * [resp_wCount] 涨跌幅
	 */	
	public int[] resp_nZdf_s;		//涨跌幅
	/**
	 * resp_nZl_s and resp_nWb_s are always 0 after decoding.
	 */
	public int[] resp_nZl_s;
	public int[] resp_nWb_s;
	/**
	 * [resp_wCount] 量比
	 */	
	public int[] resp_nLb_s;			//量比
	/**
	 * [resp_wCount] 市盈率
	 */
	public int[] resp_nSyl_s;			//市盈率
	/**
	 * resp_nBP_s and resp_nSP_s are always 0 after decoding.
	 */
	public int[] resp_nBP_s;	
	public int[] resp_nSP_s;	
	/**
	 * [resp_wCount] 停牌：0正常，1停牌
	 */
	public byte[] resp_bSuspended_s;
	
	/**
	 * [resp_wCount] 5分钟涨速
	 */
	public int[] resp_n5Min_s;
	
	/**
	 * Always 0 after decoding.
	 */
	public int[] resp_nCjjj_s;
	
	/**
	 * [resp_wCount] 换手率
	 */
	public int[] resp_nHsl_s;
	
	/**
	 * Always an empty string per entry after decoding.
	 */
	public String[] resp_sLinkFlag_s;
	
	
	/**
	 * Both arrays are filled with 0 and an empty string for every entry.
	 */
	public int[] resp_nZZZQValPrice;
	public String[] resp_sZZZQValPrice;
	
	/**
	 * Holds an int per entry even though its comment calls it a code of 5 bytes.
	 */
	public int[] resp_pszBKCode_s;	 ///A20 5 BYTE [resp_wCount] 所属板块代码
	public String[] resp_pszBKName_s;//A21 10 BYTE [resp_wCount] 所属板块名称
	public int[] resp_nBKzdf_s; //板块涨跌幅
	/**
	 * An entry stays null when the stock record carries no Zrzt part.
	 */
	public String [] resp_zrzt_s;
	public String [] resp_cxMark;//风险标记

	/**
	 * Read from a nested part of each stock record.
	 */
	public int[] resp_nLTGB;
	public int[] resp_nMGSY;
	public int[] resp_time;
	public String[] resp_stockMark_s;
	
	
	/**
	 * Uses a buffered connection and the subFunUrl path; the type passed to the superclass is 1
	 * and the function is HQ_ZX.
	 */
	public HQZXProtocol(String quotes_ip, int quotes_port) {
		super(quotes_ip, (short) 1, HQ_ZX, quotes_port, true, false);
		subFunUrl="/api/quote/pb_selected";
		this.isBuffer = true;
	}
}
