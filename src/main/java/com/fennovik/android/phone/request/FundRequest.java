/*
 * Three static builders, each filling one fund protocol object's req_ fields from its arguments
 * and handing it to TradeRequests.send. That call posts the object to the trade server, refreshes
 * the trade session and returns the NetMsg. tag goes to the protocol constructor and the reply
 * goes to listener. Arguments are assigned as given, with no checks, so null or empty strings
 * reach the protocol unchanged.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.fund.FundInfoProtocol;
import com.fennovik.common.protocol.fund.FundRedeemProtocol;
import com.fennovik.common.protocol.fund.FundRiskProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 基金认购、申购、赎回的请求（交易服务器201）
 */
public class FundRequest {

	/** 基金信息 */
	public static NetMsg requestFundInfo(String account, String fundCode, String queryFlag, String sessionId,
			String business, INetReceiveListener listener, String tag) {
		// This info query sends a session id, while FundRequests.queryFundInfo builds a different
		// class and sends a password in its place.
		FundInfoProtocol p = new FundInfoProtocol(tag);
		p.req_account = account;
		p.req_fundCode = fundCode;
		p.req_queryFlag = queryFlag;
		p.req_sessionId = sessionId;
		p.req_business = business;
		return TradeRequests.send(p, listener);
	}

	/** 认购/申购：riskCheck为"1"时只做风险检查 */
	public static NetMsg requestFundPurchase(String account, String fundCode, String sessionId, String shareClass,
			String dividendMode, String amount, String business, String agent, String remark, String riskCheck,
			String riskConfirmed, INetReceiveListener listener, String tag) {
		FundRiskProtocol p = new FundRiskProtocol(tag);
		p.req_account = account;
		p.req_fundCode = fundCode;
		p.req_sessionId = sessionId;
		p.req_shareClass = shareClass;
		p.req_dividendMode = dividendMode;
		p.req_amount = amount;
		p.req_business = business;
		p.req_agent = agent;
		p.req_remark = remark;
		p.req_riskCheck = riskCheck;
		p.req_riskConfirmed = riskConfirmed;
		return TradeRequests.send(p, listener);
	}

	/** 赎回 */
	public static NetMsg requestFundRedeem(String account, String fundCode, String sessionId, String shareClass,
			String share, String largeRedeem, String business, String agent, String riskCheck, String riskConfirmed,
			String remark, String reserve, INetReceiveListener listener, String tag) {
		// The parameter order differs from requestFundPurchase: riskCheck and riskConfirmed come
		// before remark here, and reserve is extra. Because every one of these is a String,
		// swapped positional arguments compile without error and land in the wrong fields.
		FundRedeemProtocol p = new FundRedeemProtocol(tag);
		p.req_account = account;
		p.req_fundCode = fundCode;
		p.req_sessionId = sessionId;
		p.req_shareClass = shareClass;
		p.req_share = share;
		p.req_largeRedeem = largeRedeem;
		p.req_business = business;
		p.req_agent = agent;
		p.req_riskCheck = riskCheck;
		p.req_riskConfirmed = riskConfirmed;
		p.req_remark = remark;
		p.req_reserve = reserve;
		return TradeRequests.send(p, listener);
	}
}
