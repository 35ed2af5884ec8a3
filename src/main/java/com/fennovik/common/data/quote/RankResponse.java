package com.fennovik.common.data.quote;

import com.fennovik.common.protocol.hq.HQPXProtocol;

/** One ranking (the first rows of a sorted quote list, HQPX), column by column; values packed as KFloat. */
public class RankResponse {
	public short count;
	public String[] stockNames;
	public String[] stockCodes;
	public short[] marketIds;
	public int[] latestPrices;
	public int[] prevClosePrices;
	public int[] changeRates;
	public int[] amplitudes;
	public int[] riseSpeeds;
	public int[] volumeRatios;
	public int[] orderRatios;
	public int[] totalAmounts;

	public static RankResponse from(HQPXProtocol p) {
		RankResponse r = new RankResponse();
		r.count = p.resp_wCount;
		r.stockNames = p.resp_pszName_s;
		r.stockCodes = p.resp_pszCode_s;
		r.marketIds = p.resp_wMarketID_s;
		r.latestPrices = p.resp_nZjcj_s;
		r.prevClosePrices = p.resp_nZrsp_s;
		r.changeRates = p.resp_nZdf_s;
		r.amplitudes = p.resp_nZf_s;
		r.riseSpeeds = p.resp_n5Min_s;
		r.volumeRatios = p.resp_nLb_s;
		r.orderRatios = p.resp_nWb_s;
		r.totalAmounts = p.resp_nCjje_s;
		return r;
	}
}
