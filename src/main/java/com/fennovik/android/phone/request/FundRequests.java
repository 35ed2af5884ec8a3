/*
 * Builds fund requests on the *Msg protocol types, whose fields carry no req_ prefix. Each method
 * creates one message, copies its arguments into its fields and sends it through
 * TradeRequests.send to the trade server, returning the NetMsg. The cancel methods take a message
 * the caller has already filled and only send it. tag goes to each message's constructor and the
 * reply reaches listener.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.fund.FundCancelMsg;
import com.fennovik.common.protocol.fund.FundChangeQueryMsg;
import com.fennovik.common.protocol.fund.FundDividendSetProtocol;
import com.fennovik.common.protocol.fund.FundInfoMsg;
import com.fennovik.common.protocol.fund.FundOrderListMsg;
import com.fennovik.common.protocol.fund.FundRiskMsg;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 基金查询、撤单、转换与分红设置的请求（交易服务器201）
 */
public class FundRequests {

	/** 基金信息（应答为FundInfoMsg） */
	public static NetMsg queryFundInfo(String account, String fundCode, String queryFlag, String password,
			String business, INetReceiveListener listener, String tag) {
		// Unlike FundRequest.requestFundInfo, this sends a password rather than a session id.
		FundInfoMsg p = new FundInfoMsg(tag);
		p.account = account;
		p.fundCode = fundCode;
		p.queryFlag = queryFlag;
		p.password = password;
		p.business = business;
		return TradeRequests.send(p, listener);
	}

	/** 当日委托 */
	public static NetMsg queryOrders(String cpid, String fundCode, String fundCompany, String accountId,
			String queryFlag, INetReceiveListener listener, String tag) {
		FundOrderListMsg p = new FundOrderListMsg(tag);
		p.cpid = cpid;
		p.fundCode = fundCode;
		p.fundCompany = fundCompany;
		p.accountId = accountId;
		p.queryFlag = queryFlag;
		return TradeRequests.send(p, listener);
	}

	/** 撤单 */
	public static NetMsg cancelOrder(FundCancelMsg p, INetReceiveListener listener) {
		// Nothing is set here: the caller must fill p completely, because it is sent exactly as
		// passed.
		return TradeRequests.send(p, listener);
	}

	public static NetMsg cancelOrders(FundCancelMsg p, INetReceiveListener listener) {
		// Behaves exactly like cancelOrder: one message is sent, whatever it holds.
		return cancelOrder(p, listener);
	}

	/** 可转换份额 */
	public static NetMsg queryShares(String cpid, String fundCode, String queryFlag, String accountId,
			String business, INetReceiveListener listener, String tag) {
		FundChangeQueryMsg p = new FundChangeQueryMsg(tag);
		p.cpid = cpid;
		p.fundCode = fundCode;
		p.queryFlag = queryFlag;
		p.accountId = accountId;
		p.business = business;
		return TradeRequests.send(p, listener);
	}

	/** 基金转换：riskCheck为"1"时只做风险检查 */
	public static NetMsg submitChange(String cpid, String fundCode, String targetCode, String share, String accountId,
			String shareClass, String remark, String riskCheck, INetReceiveListener listener, String tag) {
		// With riskCheck "1" the same message asks only for the risk check; any other value is
		// passed on as given.
		FundRiskMsg p = new FundRiskMsg(tag);
		p.cpid = cpid;
		p.fundCode = fundCode;
		p.targetCode = targetCode;
		p.share = share;
		p.accountId = accountId;
		p.shareClass = shareClass;
		p.remark = remark;
		p.riskCheck = riskCheck;
		return TradeRequests.send(p, listener);
	}

	/** 分红方式设置 */
	public static NetMsg setDividendMode(String account, String fundCode, String dividendMode, String shareClass,
			String password, String agent, String remark, INetReceiveListener listener, String tag) {
		// This is sent with the account password and no session id.
		FundDividendSetProtocol p = new FundDividendSetProtocol(tag);
		p.account = account;
		p.fundCode = fundCode;
		p.dividendMode = dividendMode;
		p.shareClass = shareClass;
		p.password = password;
		p.agent = agent;
		p.remark = remark;
		return TradeRequests.send(p, listener);
	}
}
