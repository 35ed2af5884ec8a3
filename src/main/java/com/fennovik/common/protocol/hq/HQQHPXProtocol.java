/*
 * Carries one page of the futures ranking. The six req_ fields form the request, and the reply
 * fills resp_wCount and one array per column. HQQiHuoProtocol adds plain-named fields, and its
 * coder copies them into these req_ fields just before encoding.
 */
package com.fennovik.common.protocol.hq;

import com.fennovik.common.protocol.AProtocol;

/**
 * 期货排序列表（二进制，见HQQHPXProtocolCoder）
 */
public class HQQHPXProtocol extends AProtocol {

	public static final short HQ_QHPX = 11;

	public short req_wMarketID;
	public short req_wType;
	public byte req_bSort;
	public byte req_bDirect;
	public short req_wFrom;
	public short req_wCount;

	public short resp_wCount;
	public short[] resp_wMarketID_s;
	public short[] resp_wType_s;
	public String[] resp_pszCode_s;
	public String[] resp_pszName_s;
	public int[] resp_nZrsp_s;
	public int[] resp_nZhsj_s;
	public int[] resp_nJrkp_s;
	public int[] resp_nZgcj_s;
	public int[] resp_nZdcj_s;
	public int[] resp_nZjcj_s;
	public int[] resp_nCjss_s;
	public int[] resp_nCjje_s;
	public int[] resp_nJj_s;
	public int[] resp_nCcl_s;
	public int[] resp_nCc_s;
	public int[] resp_nXl_s;
	public int[] resp_nHsj_s;
	public int[] resp_nBjg1_s;
	public int[] resp_nSjg1_s;
	public int[] resp_nZd_s;
	public int[] resp_nZdf_s;
	public int[] resp_nZf_s;
	public int[] resp_nZl_s;
	public int[] resp_nWb_s;
	public int[] resp_nLb_s;
	public int[] resp_n5Min_s;
	public byte[] resp_bSuspended_s;
	public int[] resp_nHsl_s;
	public int[] resp_nSyl_s;
	public int[] resp_nBP_s;
	public int[] resp_nSP_s;

	public HQQHPXProtocol(String name) {
		// The last constructor argument is false here and in HQZZZQProtocol, where the other HQ
		// protocols pass true.
		super(name, (short) 1, HQ_QHPX, 0, true, false);
	}
}
