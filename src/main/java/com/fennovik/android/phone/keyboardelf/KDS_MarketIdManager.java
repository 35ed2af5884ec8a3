/*
 * Corrects market codes for trading: a shared instance, created lazily, maps each incoming market
 * code, plus the trade category and sometimes the stock code's prefix, to the market code the
 * trading side uses.
 */
package com.fennovik.android.phone.keyboardelf;

import android.content.Context;

import common.mobile.base.util.StringUtil;

/**
 *    市场代码修正，所有的市场代码根据具体的业务情况都可以在这里进行修正
 */
public class KDS_MarketIdManager {
	public static KDS_MarketIdManager marketIdManager = null;
	public Context context;
	
	public KDS_MarketIdManager(Context context){
		this.context = context;
	}
	
	/**
	 * Only the context from the first call is stored; later calls return the same instance and
	 * ignore their argument.
	 */
	public static KDS_MarketIdManager getInstance(Context context){
		if (marketIdManager == null) {
			marketIdManager = new KDS_MarketIdManager(context);
		}
		return marketIdManager;
	}
	/**
	 * 	根据证券代码，市场代码，交易类别，进行市场代码的修正
	 * @param stockCode
	 * @param marketId
	 * @param lb_qjjylb
	 * @return 返回修正后的市场代码，市场代码为空时返回空串
	 */
	public  String tradeMarketIdCorrect(String stockCode, String marketId, String lb_qjjylb) {
		String realMarketId = "";
		
		// A null or empty marketId skips every branch and returns "".
		if(!StringUtil.isEmpty(marketId)){
			if ("1".equals(marketId)) {
				// A category of "2" picks the alternate code, so market "1" gives "2" and any
				// other category gives "0".
				if("2".equals(lb_qjjylb)) {
					realMarketId = "2";
				} else {
					realMarketId = "0";
				}
			} else if ("2".equals(marketId)) {
				if("2".equals(lb_qjjylb)) {
					realMarketId = "3";
				} else {
					realMarketId = "1";
				}
			} else if ("4".equals(marketId)) {
				// stockCode must be non-null and at least three characters long here, or substring
				// throws.
				String beforeStr = stockCode.substring(0, 3);
				if("420".equals(beforeStr)){
					// 420 开头的代码转成5
					realMarketId = "5" ; 
				}else{
					realMarketId = "4";
				}
			} else if ("33".equals(marketId)) {
				realMarketId = "6";
			} else if ("32".equals(marketId)) {
				realMarketId = "9";
			}else if ("5".equals(marketId)) {
				realMarketId = "100001";
			}else{
				// Unlisted codes pass through unchanged, so "7" returns "7".
				realMarketId = marketId;
			}
		}
		return realMarketId;
	}

}
