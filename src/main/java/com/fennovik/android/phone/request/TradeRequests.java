/*
 * Central sender for trade-server traffic. send wraps any protocol in a NetMsg addressed to server
 * 201 and the protocol's sub-function URL, refreshes the trade session and queues the message with
 * NetMsgSenderProxy, returning it so callers can keep it. query starts a TradeQueryProtocol with
 * the fields every trade query shares, and the other methods here and in the sibling request
 * classes add their own fields before calling send. Every method returns at once; the replies
 * arrive later through the listener.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeLoginProtocol;
import com.fennovik.common.protocol.trade.TradeQueryProtocol;

/**
 * 交易请求：发往交易服务器（201），每次请求重新计算交易超时
 */
public class TradeRequests {

	public static final int TRADE_SERVER = 201;

	/** 发出请求（应答回到listener） */
	public static NetMsg send(AProtocol p, INetReceiveListener listener) {
		// subFunUrl comes from the protocol, so each protocol type chooses its own path on the
		// same server.
		ConnInfo ci = ConnInfo.newConnectionInfoSockePost(TRADE_SERVER, p.subFunUrl);
		NetMsg msg = new NetMsg(p.protocolName, EMsgLevel.normal, p, ci, true, listener);
		// The session is refreshed before the message is queued, which restarts the trade timeout
		// described in the class note on every request.
		TradeSession.touch();
		NetMsgSenderProxy.getInstance().send(msg);
		return msg;
	}

	/**
	 * Package-private, and the base for the request classes in this package. Null arguments are
	 * stored as null; callers pass null when a query goes without an account type, account or
	 * password.
	 */
	static TradeQueryProtocol query(String function, String tag, String accountType, String account, String password) {
		TradeQueryProtocol p = new TradeQueryProtocol(function, tag);
		p.req_accountType = accountType;
		p.req_account = account;
		p.req_password = password;
		return p;
	}

	/** 登录：账户类型、账号、密码、验证码、登录名 */
	public static NetMsg login(String accountType, String account, String password, String verifyCode, String loginId,
			INetReceiveListener listener) {
		// The tag is fixed at "jy_login", so the login reply is recognised by it; like any
		// request, the login refreshes the trade session.
		TradeLoginProtocol p = new TradeLoginProtocol("jy_login");
		p.req_accountType = accountType;
		p.req_account = account;
		p.req_password = password;
		p.req_verifyCode = verifyCode;
		p.req_loginId = loginId;
		return send(p, listener);
	}

	/** 持仓 */
	public static NetMsg queryPositions(String accountType, String account, String password, String branch,
			String customer, String stockCode, INetReceiveListener listener, String tag, int count) {
		// Sends a branch and a customer; TradeRequest.requestHoldings sends a session in place of
		// the customer.
		TradeQueryProtocol p = query("cccx", tag, accountType, account, password);
		p.req_branch = branch;
		p.req_customer = customer;
		p.req_stockCode = stockCode;
		p.req_count = count;
		return send(p, listener);
	}

	/** 当日委托 */
	public static NetMsg queryOrders(String accountType, String account, String password, String queryType,
			String queryFlag, String stockCode, String position, INetReceiveListener listener, String tag) {
		TradeQueryProtocol p = query("drwtcx", tag, accountType, account, password);
		p.req_queryType = queryType;
		p.req_queryFlag = queryFlag;
		p.req_stockCode = stockCode;
		p.req_position = position;
		return send(p, listener);
	}

	/** 历史委托 */
	public static NetMsg queryHistoryOrders(String account, String password, String queryType, String beginDate,
			String endDate, int count, INetReceiveListener listener) {
		// The tag is fixed at "jy_lswtcx" and no account type is sent; count limits the rows the
		// caller wants back.
		TradeQueryProtocol p = query("lswtcx", "jy_lswtcx", null, account, password);
		p.req_queryType = queryType;
		p.req_beginDate = beginDate;
		p.req_endDate = endDate;
		p.req_count = count;
		return send(p, listener);
	}

	/** 资金余额 */
	public static NetMsg queryFunds(String accountType, String account, String branch, String session,
			String customer, INetReceiveListener listener, String tag) {
		// No password is sent; the branch, session and customer identify the request instead.
		TradeQueryProtocol p = query("zjye", tag, accountType, account, null);
		p.req_branch = branch;
		p.req_session = session;
		p.req_customer = customer;
		return send(p, listener);
	}

	/** 多账户资金 */
	public static NetMsg queryMultiAccountFunds(String fundAccount, String account, String password, String branch,
			String customer, INetReceiveListener listener, String tag) {
		// The only query here that sets req_fundAccount beside the account.
		TradeQueryProtocol p = query("dzhzjcx", tag, null, account, password);
		p.req_fundAccount = fundAccount;
		p.req_branch = branch;
		p.req_customer = customer;
		return send(p, listener);
	}

	/** 银证转账记录 */
	public static NetMsg queryTransferRecords(String accountType, String account, String queryType, String customer,
			String branch, INetReceiveListener listener, String tag) {
		TradeQueryProtocol p = query("yzzzcx", tag, accountType, account, null);
		p.req_queryType = queryType;
		p.req_customer = customer;
		p.req_branch = branch;
		return send(p, listener);
	}

	/** 银证转账：方向"1"银行转证券，"0"证券转银行 */
	public static NetMsg bankTransfer(String account, String bankCode, String bankPassword, String currency,
			String bankAccount, String direction, String amount, INetReceiveListener listener, String tag) {
		// No account password is sent, only bankPassword; the amount and direction go as given
		// strings.
		TradeQueryProtocol p = query("yzzz", tag, null, account, null);
		p.req_bankCode = bankCode;
		p.req_bankPassword = bankPassword;
		p.req_currency = currency;
		p.req_bankAccount = bankAccount;
		p.req_direction = direction;
		p.req_amount = amount;
		return send(p, listener);
	}

	/** 银证转账（带站点信息和资金账号） */
	public static NetMsg bankTransfer(String account, String bankCode, String bankPassword, String currency,
			String bankAccount, String direction, String amount, String site, String fundAccount,
			INetReceiveListener listener, String tag) {
		// This overload sends the "dyhzz" function of multiBankTransfer, not the "yzzz" of the
		// shorter bankTransfer, so adding site and fundAccount changes the server function as
		// well.
		return multiBankTransfer(account, bankCode, bankPassword, currency, bankAccount, direction, amount, site,
				fundAccount, listener, tag);
	}

	/** 多存管银行转账 */
	public static NetMsg multiBankTransfer(String account, String bankCode, String bankPassword, String currency,
			String bankAccount, String direction, String amount, String site, String fundAccount,
			INetReceiveListener listener, String tag) {
		// Carries every field of the single-bank transfer, plus the site and the fund account.
		TradeQueryProtocol p = query("dyhzz", tag, null, account, null);
		p.req_bankCode = bankCode;
		p.req_bankPassword = bankPassword;
		p.req_currency = currency;
		p.req_bankAccount = bankAccount;
		p.req_direction = direction;
		p.req_amount = amount;
		p.req_site = site;
		p.req_fundAccount = fundAccount;
		return send(p, listener);
	}
}
