/*
 * Carries one intraday-chart exchange: the six req_ fields form the request, and the many resp_
 * fields take the decoded reply. Fields ending in _s are arrays, the rest are single values for
 * the whole stock, and sanban_extend_detail is a nested object. HQQHFSZHProtocol extends this
 * class for futures, so any field added here is inherited there too.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 分时走势：个股/指数的当日分时、明细（FB）、买卖盘（MMFA）及叠加指数（ZS）
 */
public class HQFSZHProtocol extends AProtocol {

	/**
	 * Function code for the base constructor; the futures subclass reuses it because its
	 * constructor chains here.
	 */
	public static final short HQ_FSZH = 4;

	/**
	 * Set by the caller before sending; the resp_ fields below are filled from the reply.
	 */
	public int req_dwFSDate;
	public int req_dwFSTime;
	public String req_sPszCode;
	public short req_wType;
	public short req_wFSFreq;
	public short req_wMarketID;

	/**
	 * Reply fields are listed roughly alphabetically rather than by section, so the _s arrays and
	 * their resp_w...DataCount counts are spread through the list.
	 */
	public byte[] resp_bFBCjlb_s;
	public byte resp_bSuspended;
	/**
	 * Some prices and volumes are Strings, while others such as resp_nZjcj are ints, so check each
	 * field's type before formatting it.
	 */
	public String resp_buy_1_price;
	public String resp_buy_1_volume;
	public String resp_cang_ca;
	public String resp_cas_lowPrice;
	public String resp_cas_refPrice;
	public String resp_cas_upPrice;
	public String resp_contract_multiplier_unit;
	public String resp_cqcx;
	public String resp_cxMark;
	public int[] resp_dNum_s;
	public String resp_direction;
	public int resp_dwDate;
	public int[] resp_dwFBTime_s;
	public int resp_dwLastTime;
	public int[] resp_dwTime_s;
	public String resp_endTime;
	public String resp_exercise_price;
	public int resp_gqzr_type;
	public String resp_gzfc_type;
	public String resp_high_price;
	public int resp_iHSL;
	public int resp_iJJ;
	public int resp_iJQJJ;
	public int resp_iLTP;
	public int resp_iPP;
	public int resp_iSYL;
	public int resp_iXL;
	public int resp_iZSZ;
	public String resp_low_price;
	public String resp_lwts_type;
	public int resp_max_count;
	public int resp_nBKZF;
	public int[] resp_nBjg_s;
	public int[] resp_nBsl_s;
	public int resp_nBuyp;
	public int[] resp_nCcl_s;
	public int resp_nCjje;
	public int[] resp_nCjje_s;
	public int[] resp_nCjjj_s;
	public int resp_nCjss;
	public int[] resp_nCjss_s;
	public int[] resp_nFBCjss_s;
	public int[] resp_nFBZjcj_s;
	public int resp_nGDQY;
	public int resp_nHsj;
	public int resp_nJLY;
	public int resp_nJZC;
	public int resp_nJZCSYL;
	public int resp_nJrkp;
	public int resp_nLb;
	public int[] resp_nLb_s;
	public int resp_nLimDown;
	public int resp_nLimUp;
	public int resp_nMaxVol;
	public int resp_nSY;
	public int resp_nSYKC;
	public int resp_nSelp;
	public int[] resp_nSjg_s;
	public int[] resp_nSsl_s;
	public int resp_nWFPLY;
	public int resp_nWb;
	public int resp_nWc;
	public int resp_nXJLL;
	public int resp_nZBGJJ;
	public int[] resp_nZSXj_s;
	public int[] resp_nZSZdf_s;
	public int[] resp_nZSZrsp_s;
	public int resp_nZd;
	public int resp_nZdcj;
	public int resp_nZdf;
	public int[] resp_nZdf_s;
	public int resp_nZf;
	public int resp_nZgcj;
	public int resp_nZjcj;
	public int[] resp_nZjcj_s;
	public int resp_nZrsp;
	public String resp_pszCode;
	public String resp_pszMark;
	public String resp_pszName;
	public String resp_qty;
	public String resp_sBKCode;
	public String resp_sLinkFlag;
	public String[] resp_sXxgg_s;
	public String[] resp_sZSPszCode_s;
	public String resp_sZZZQValPrice;
	public byte resp_sbRQBD;
	public byte resp_sbRZBD;
	public String resp_sell_1_price;
	public String resp_sell_1_volume;
	public String resp_startTime;
	public String resp_state;
	public String resp_stockMark;
	public String resp_surplus_days;
	public String resp_total_long_position;
	public String resp_vcm_lowPrice;
	public String resp_vcm_refPrice;
	public String resp_vcm_upPrice;
	public short resp_wCYDZS;
	public short resp_wDjs;
	/**
	 * These counts are separate fields, and nothing in this class ties any array's length to them.
	 */
	public short resp_wFBDataCount;
	public short resp_wFSDataCount;
	public short resp_wMMFADataCount;
	public short resp_wMarketID;
	public short resp_wStockStatus;
	public short resp_wType;
	public short resp_wZSDataCount;
	public short resp_wZjs;
	public String resp_wsBKName;
	public String[] resp_wsZSPszName_s;
	public int[] resp_zNum_s;
	/**
	 * This is null until something assigns it, because this class never creates one.
	 */
	public SanbanExtendDetail sanban_extend_detail;

	/**
	 * cmdVersion is stored in the inherited cmdServerVersion after the base constructor runs, so
	 * each instance names its own command version; HQQHFSZHProtocol passes its value straight
	 * through.
	 */
	public HQFSZHProtocol(String name, int cmdVersion) {
		super(name, (short) 1, HQ_FSZH, 0, true, true);
		this.cmdServerVersion = cmdVersion;
	}
}
