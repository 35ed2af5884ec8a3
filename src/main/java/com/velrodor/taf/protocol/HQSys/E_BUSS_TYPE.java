/*
 * Integer codes for market and business scopes: mainland A and B shares, bonds, funds, sectors,
 * Hong Kong and US markets, futures exchanges and single futures contracts. Values fall in bands
 * rather than one run. Small numbers are markets, 2000 to 2009 are named indices, 9100 and 9101
 * are per-exchange funds, 10000 and up are futures contracts and composite sets, and 12000 to
 * 12002 are futures subclasses. Declaration order does not follow value order, and some numbers
 * such as 10, 27 and 40 have no constant, so look codes up by name rather than looping over a
 * range. These are public static final int values, so they are compiled into callers, and a
 * renumbered value takes effect only after the callers are recompiled.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 业务范围
 */
public final class E_BUSS_TYPE implements Serializable {

	public static final int _EBT_SH_A = 0;	//上证A股
	public static final int _EBT_SH_B = 1;	//上证B股
	public static final int _EBT_SZ_A = 2;	//深证A股
	public static final int _EBT_SZ_B = 3;	//深证B股
	public static final int _EBT_SH_ZQ = 4;	//上证债券
	public static final int _EBT_SZ_ZQ = 5;	//深证债券
	/**
	 * Codes 6, 7 and 8 are two-market sets beside the per-exchange codes 0 to 5; for example, 8
	 * spans the bonds split as 4 for Shanghai and 5 for Shenzhen.
	 */
	public static final int _EBT_A = 6;	//两市A 
	public static final int _EBT_B = 7;	//两市B 
	public static final int _EBT_ZQ = 8;	//两市债券（包含可转债）
	public static final int _EBT_JJ = 9;	//两市基金
	public static final int _EBT_ZS_BK = 11;	//指数板块
	public static final int _EBT_SZ_SM = 12;
	public static final int _EBT_QZ = 17;	//权证
	public static final int _EBT_SZ_CY = 18;	//深圳创业板
	public static final int _EBT_M_BH = 19;	//B股转H股
	/**
	 * The three commodity exchanges appear here as 20, 21 and 22, and again in the same order as
	 * the futures sets 10550, 10551 and 10552, each 10530 higher.
	 */
	public static final int _EBT_M_DS = 20;	//大商所
	public static final int _EBT_M_ZS = 21;	//郑商所
	public static final int _EBT_M_SQ = 22;	//上期所
	public static final int _EBT_ZJ = 23;	//中金所
	public static final int _EBT_M_SHJ = 24;	//上海金
	public static final int _EBT_M_GJJ = 25;	//国际金
	public static final int _EBT_T_M_SUB = 12002;	//商品期货
	public static final int _EBT_M_TG = 26;	//配股
	/**
	 * Repo codes exist per exchange (28 and 29) and as the combined sets 132 and 136, so pick the
	 * one whose coverage matches the query.
	 */
	public static final int _EBT_SH_ZQHG = 28;	//上海债券回购
	public static final int _EBT_SZ_ZQHG = 29;	//深圳债券回购
	/**
	 * Sector numbering here differs from E_BLOCK_TYPE. Industry, region and concept are 32, 31 and
	 * 33 here but 22, 23 and 24 there. Passing E_BLOCK_TYPE's industry value 22 as a business type
	 * would therefore select _EBT_M_SQ.
	 */
	public static final int _EBT_BLK_ALL = 30;	//所有板块
	public static final int _EBT_BLK_DY = 31;	//地域板块
	public static final int _EBT_BLK_HY = 32;	//行业板块
	public static final int _EBT_BLK_GN = 33;	//概念板块
	public static final int _EBT_M_DY = 34;	//美元
	public static final int _EBT_M_GJ = 35;	//黄金
	/**
	 * Hong Kong codes run from 36 to 43, with no constant at 40.
	 */
	public static final int _EBT_T_HK = 36;	//港股市场
	public static final int _EBT_T_HK_ZB = 37;	//港股主板
	public static final int _EBT_T_HK_CYB = 38;	//港股创业板
	public static final int _EBT_T_HK_ZQ = 39;	//港股债券
	public static final int _EBT_T_HK_QZ = 41;	//港股权证
	public static final int _EBT_T_HK_NXZ = 42;	//港股牛熊证
	public static final int _EBT_T_HK_JJ = 43;	//港股基金
	/**
	 * US codes are 50 for the whole market and 51 to 54 for exchanges and indices, while 49,
	 * declared after them, is the Hang Seng index.
	 */
	public static final int _EBT_M_NASDAQ = 51;	//纳斯达克 
	public static final int _EBT_M_NYSE = 52;	//纽约证券交易所 
	public static final int _EBT_M_AMEX = 53;	//美国证券交易所
	public static final int _EBT_M_HSI = 49;	//恒生指数
	public static final int _EBT_M_USI = 54;	//美股指数
	/**
	 * Main continuous-contract codes lie between 10350 and 10500 and are declared out of value
	 * order; for example, 10500 comes before 10350.
	 */
	public static final int _EBT_M_XS = 10500;	//外盘现货的主力连续合约
	public static final int _EBT_M_FUND = 10350;	//基金收益净值期货的主力连续合约
	public static final int _EBT_M_CBOT = 10400;	//CBOT期货的主力连续合约
	public static final int _EBT_M_COMEX = 10401;	//美国COMEX期货的主力连续合约
	public static final int _EBT_M_NYMEX = 10402;	//美国NYMEX期货的主力连续合约
	public static final int _EBT_M_LME = 10403;	//伦敦期货的主力连续合约
	public static final int _EBT_M_FX = 10410;	//外汇的主力连续合约
	public static final int _EBT_M_CNY = 10412;	//离岸人民币
	public static final int _EBT_M_DSE = 10413;
	public static final int _EBT_ZS = 10422;	//中证指数
	public static final int _EBT_SH_ZS = 10423;	//上证指数
	public static final int _EBT_SZ_ZS = 10424;	//深圳指数
	public static final int _EBT_TB = 10438;
	public static final int _EBT_TB_ZS = 10439;
	public static final int _EBT_TB_ZSZR = 10440;
	public static final int _EBT_TB_XYZR = 10441;
	public static final int _EBT_TB_LW = 10442;
	public static final int _EBT_TB_DSC = 10443;
	public static final int _EBT_TB_DGP = 10444;
	public static final int _EBT_TB_YZB = 10445;
	public static final int _EBT_TB_ZQ = 10446;
	public static final int _EBT_TB_KZZ = 10447;
	public static final int _EBT_M_US = 50;	//美国股市
	public static final int _EBT_M_ZS_SUB = 10551;	//郑商所期货
	public static final int _EBT_M_DS_SUB = 10550;	//大商所期货
	public static final int _EBT_M_SQ_SUB = 10552;	//上期所期货
	public static final int _EBT_M_INDEX = 10553;	//股指期货
	public static final int _EBT_M_SGT = 10554;	//沪港通、深港通
	public static final int _EBT_M_HGT = 10555;
	/**
	 * Values 125 to 137 form one dense run with no gaps, even though they are declared out of
	 * order, starting here at 130.
	 */
	public static final int _EBT_CDR = 130;	//存托凭证
	public static final int _EBT_QH_YP = 129;	//沪深中金所期权
	public static final int _EBT_SHSZ_GGT = 128;	//沪深港通标的证券
	public static final int _EBT_SH_GGT = 126;	//沪股通
	public static final int _EBT_SZ_GGT = 127;	//深股通
	public static final int _EBT_KCB = 131;	//科创板
	public static final int _EBT_CDR_HLT = 125;	//CDR沪伦通标的证券
	public static final int _EBT_ZQHG = 132;	//债券回购
	public static final int _EBT_SH_CXQYGP = 134;
	public static final int _EBT_OTZQ = 135;	//券商OT证券报价
	public static final int _EBT_SHSZ_ZQHG = 136;	//沪深债券回购
	public static final int _EBT_SH_JJ = 9100;	//上交所基金
	public static final int _EBT_SZ_JJ = 9101;	//深交所基金
	public static final int _EBT_ZQ_ALL = 137;	//沪深债券
	/**
	 * Codes 62 and 133 are further A-share sets next to the two-market code 6; according to its
	 * comment, 133 also includes the STAR board.
	 */
	public static final int _EBT_A_ALL = 62;	//A股
	/**
	 * The Beijing codes 60, 61 and 63 surround 62, which is the A-share set and not a Beijing
	 * code.
	 */
	public static final int _EBT_BJ_A = 60;	//北交所A股
	public static final int _EBT_BJ_ZS = 61;	//北交所指数
	public static final int _EBT_A_KCB = 133;	//A股(包括科创板)
	public static final int _EBT_BJ_ZQ = 63;	//北交所债券
	public static final int _EBT_BK_TS = 70;	//特殊板块
	/**
	 * Dalian contracts take 10100 to 10116 in declaration order, a scheme separate from
	 * E_DC_CATEGORY, where product A is 3 rather than 10100.
	 */
	public static final int _EBT_T_DC_A = 10100;	//大连商品期货A合约
	public static final int _EBT_T_DC_M = 10101;	//大连商品期货M合约
	public static final int _EBT_T_DC_Y = 10102;	//大连商品期货Y合约
	public static final int _EBT_T_DC_P = 10103;	//大连商品期货P合约
	public static final int _EBT_T_DC_C = 10104;	//大连商品期货C合约
	public static final int _EBT_T_DC_I = 10105;	//大连商品期货I合约
	public static final int _EBT_T_DC_JM = 10106;	//大连商品期货JM合约
	public static final int _EBT_T_DC_J = 10107;	//大连商品期货J合约
	public static final int _EBT_T_DC_L = 10108;	//大连商品期货L合约
	public static final int _EBT_T_DC_V = 10109;	//大连商品期货V合约
	public static final int _EBT_T_DC_B = 10110;	//大连商品期货B合约
	public static final int _EBT_T_DC_JD = 10111;	//大连商品期货JD合约
	public static final int _EBT_T_DC_FB = 10112;	//大连商品期货FB合约
	public static final int _EBT_T_DC_BB = 10113;	//大连商品期货BB合约
	public static final int _EBT_T_DC_PP = 10114;	//大连商品期货PP合约
	public static final int _EBT_T_DC_CS = 10115;	//大连商品期货CS合约
	public static final int _EBT_T_DC_PG = 10116;	//大连商品期货PG合约
	/**
	 * Shanghai contracts cover 10000 to 10015 with no gaps; 10001 (AL) is declared further down,
	 * after 10013.
	 */
	public static final int _EBT_T_SC_CU = 10000;	//上海商品期货CU合约
	public static final int _EBT_T_SC_ZN = 10002;	//上海商品期货ZN合约
	public static final int _EBT_T_SC_PB = 10003;	//上海商品期货PB合约
	public static final int _EBT_T_SC_AU = 10004;	//上海商品期货AU合约
	public static final int _EBT_T_SC_AG = 10005;	//上海商品期货AG合约
	public static final int _EBT_T_SC_RB = 10006;	//上海商品期货RB合约
	public static final int _EBT_T_SC_RU = 10007;	//上海商品期货RU合约
	public static final int _EBT_T_SC_FU = 10008;	//上海商品期货FU合约
	public static final int _EBT_T_SC_WR = 10009;	//上海商品期货WR合约
	public static final int _EBT_T_SC_BU = 10010;	//上海商品期货BU合约
	public static final int _EBT_T_SC_HC = 10011;	//上海商品期货HC合约
	public static final int _EBT_T_SC_NI = 10012;	//上海商品期货NI合约
	public static final int _EBT_T_SC_SN = 10013;	//上海商品期货SN合约
	public static final int _EBT_T_SC_AL = 10001;	//上海商品期货AL合约
	public static final int _EBT_T_SC_NR = 10014;	//上海商品期货20号胶合约
	public static final int _EBT_T_SC_SP = 10015;	//上海商品期货SP合约
	public static final int _EBT_T_ZC_WH = 10200;	//郑州商品期货WH合约
	public static final int _EBT_T_ZC_OI = 10201;	//郑州商品期货OI合约
	public static final int _EBT_T_ZC_CF = 10202;	//郑州商品期货CF合约
	public static final int _EBT_T_ZC_SR = 10203;	//郑州商品期货SR合约
	public static final int _EBT_T_ZC_RI = 10204;	//郑州商品期货RI合约
	public static final int _EBT_T_ZC_TC = 10205;	//郑州商品期货TC合约
	public static final int _EBT_T_ZC_TA = 10206;	//郑州商品期货TA合约
	public static final int _EBT_T_ZC_FG = 10207;	//郑州商品期货FG合约
	public static final int _EBT_T_ZC_MA = 10208;	//郑州商品期货MA合约
	public static final int _EBT_T_ZC_RM = 10209;	//郑州商品期货RM合约
	public static final int _EBT_T_ZC_RS = 10210;	//郑州商品期货RS合约
	public static final int _EBT_T_ZC_PM = 10211;	//郑州商品期货PM合约
	public static final int _EBT_T_ZC_JR = 10212;	//郑州商品期货JR合约
	public static final int _EBT_T_ZC_LR = 10213;	//郑州商品期货LR合约
	public static final int _EBT_T_ZC_SM = 10214;	//郑州商品期货SM合约
	public static final int _EBT_T_ZC_SF = 10215;	//郑州商品期货SF合约
	/**
	 * Index codes 2000 to 2009 are a plain sequence, and the digits in each name are not the
	 * value; for example, _EBT_ZS_399001 is 2003.
	 */
	public static final int _EBT_ZS_000001 = 2000;	//上证综指
	public static final int _EBT_ZS_000002 = 2001;	//Ａ股指数
	public static final int _EBT_ZS_000003 = 2002;	//Ｂ股指数
	public static final int _EBT_ZS_399001 = 2003;	//深证成指
	public static final int _EBT_ZS_399002 = 2004;	//深圳成份Ａ
	public static final int _EBT_ZS_399003 = 2005;	//深证成份Ｄ
	public static final int _EBT_ZS_399005 = 2006;	//中小企业指数
	public static final int _EBT_ZS_399006 = 2007;	//创业板指数
	public static final int _EBT_ZS_399107 = 2008;	//深圳Ａ指
	public static final int _EBT_ZS_399108 = 2009;	//深圳Ｂ指
	/**
	 * Futures subclass codes are 12000 to 12002; 12002 is declared much earlier, among the small
	 * market codes.
	 */
	public static final int _EBT_T_SUB = 12000;	//期货子类
	public static final int _EBT_T_A_SUB = 12001;	//套利子类别
	public static final int _EBT_T_SC_ENERGY = 10580;	//上海能源期货
}
