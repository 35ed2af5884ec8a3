/*
 * Fills the request fields of a quote or alert protocol and sends it through NetMsgSenderProxy.
 * List requests start from px, which narrows market, type, sort, direction, start and count to the
 * protocol's short and byte fields. Most public methods are shorthands that fix the market to one
 * of the constants. Everything goes to server type 202, except the alert and message-center calls,
 * which pass 204 to the five-argument send. Each protocol's subFunUrl picks the address, and some
 * 204 calls set it from their url argument.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQCXGCXProtocol;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQGGTEDProtocol;
import com.fennovik.common.protocol.hq.HQGgqqProtocol;
import com.fennovik.common.protocol.hq.HQGgqqTDataProtocol;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.hq.HQKXZHProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.yj.InfoContentCXProtocol;
import com.fennovik.common.protocol.yj.InfoContentClearProtocol;
import com.fennovik.common.protocol.yj.KDSInfoContentCXProtocol;
import com.fennovik.common.protocol.yj.YuJingCXProtocol;
import com.fennovik.common.protocol.yj.YuJingSetProtocol;

import org.json.JSONArray;

/**
 * 行情请求（服务器类型202；预警与消息中心为204）。市场代码：1深 2沪 3沪深 4股转 5港股 9期权
 * 24期货 32深港通 33沪港通，以及 7全球指数 8外汇
 */
public class HQReq {

	/**
	 * These markets are the ones this class fixes itself; other market ids come from callers, as
	 * in reqShiChang.
	 */
	public static final int MARKET_HUSHEN = 3;
	public static final int MARKET_GANGGU = 5;
	public static final int MARKET_QUANQIU = 7;
	public static final int MARKET_WAIHUI = 8;
	public static final int MARKET_SGT = 32;
	public static final int MARKET_HGT = 33;

	/** 排序列表，带板块代码和协议版本 */
	public static void req(int market, int type, int sort, int direct, int from, int count, String bkCode,
			INetReceiveListener l, String tag, int cmdVersion, boolean isAutoRefresh) {
		HQPXProtocol p = px(market, type, sort, direct, from, count, tag);
		p.req_pszBKCode = bkCode;
		// reqBanKuai and reqGuZhuan both pass 0 as this version.
		p.cmdServerVersion = cmdVersion;
		send(p, l, tag, isAutoRefresh);
	}

	/** 市场（沪深等）排序列表 */
	public static void reqShiChang(int market, int type, int sort, int direct, int from, int count,
			INetReceiveListener l, String tag, boolean isAutoRefresh) {
		send(px(market, type, sort, direct, from, count, tag), l, tag, isAutoRefresh);
	}

	/**
	 * 首页沪深的多个列表一次请求：lists为列表序号，各列表按自己的排序字段和方向，
	 * 应答按lists的顺序放在resp_*_new
	 */
	public static void reqShiChangForFirst(int market, int type, int[] lists, int[] sortTypes, int[] sortModes,
			int from, int count, INetReceiveListener l, String tag, boolean isAutoRefresh) {
		// The single sort and direction are left at 0, because each list carries its own sort and
		// direction in the arrays below.
		HQPXProtocol p = px(market, type, 0, 0, from, count, tag);
		p.req_autoRefreshArray = lists;
		p.req_bSort_s = new byte[lists.length];
		p.req_bDirect_s = new byte[lists.length];
		for (int i = 0; i < lists.length; i++) {
			// sortTypes and sortModes are indexed by list number, not position: lists {2, 5} put
			// sortTypes[2] and sortTypes[5] at positions 0 and 1. Both arrays must therefore be
			// longer than the largest list number, and each value must fit in a byte.
			p.req_bSort_s[i] = (byte) sortTypes[lists[i]];
			p.req_bDirect_s[i] = (byte) sortModes[lists[i]];
		}
		send(p, l, tag, isAutoRefresh);
	}

	/** 港股通的多个列表一次请求，应答按请求顺序放在resp_*_array */
	public static void reqArraySGT(short[] markets, short[] froms, int[] sortTypes, int[] directs,
			short[] directionCodes, short[] counts, INetReceiveListener l, String tag, boolean isAutoRefresh) {
		HQPXProtocol p = new HQPXProtocol(tag);
		p.req_wMarketID_s = markets;
		p.req_wFrom_s = froms;
		p.req_wCount_s = counts;
		p.req_wDirectionCode_s = directionCodes;
		p.req_bSort_s = new byte[sortTypes.length];
		p.req_bDirect_s = new byte[directs.length];
		// The loop runs over sortTypes and also reads directs at each index, so directs must be at
		// least as long.
		for (int i = 0; i < sortTypes.length; i++) {
			p.req_bSort_s[i] = (byte) sortTypes[i];
			p.req_bDirect_s[i] = (byte) directs[i];
		}
		send(p, l, tag, isAutoRefresh);
	}

	public static void reqBanKuai(int market, int type, int sort, int direct, int from, int count, String bkCode,
			INetReceiveListener l, String tag, boolean isAutoRefresh) {
		// Fixes the version at 0; use req for any other version.
		req(market, type, sort, direct, from, count, bkCode, l, tag, 0, isAutoRefresh);
	}

	public static void reqGuZhuan(int market, int type, int sort, int direct, int from, int count, String bkCode,
			INetReceiveListener l, String tag, boolean isAutoRefresh) {
		req(market, type, sort, direct, from, count, bkCode, l, tag, 0, isAutoRefresh);
	}

	public static void reqGangGuFL(int market, int type, int sort, int direct, int from, int count,
			INetReceiveListener l, String tag, boolean isAutoRefresh) {
		reqShiChang(market, type, sort, direct, from, count, l, tag, isAutoRefresh);
	}

	public static void reqGanggu(int type, int sort, int direct, int from, int count, INetReceiveListener l,
			String tag, boolean isAutoRefresh) {
		// Fixed to market 5, the Hong Kong market in the class comment.
		reqShiChang(MARKET_GANGGU, type, sort, direct, from, count, l, tag, isAutoRefresh);
	}

	public static void reqHGT(int type, int sort, int direct, int from, int count, INetReceiveListener l,
			String tag, boolean isAutoRefresh) {
		reqShiChang(MARKET_HGT, type, sort, direct, from, count, l, tag, isAutoRefresh);
	}

	public static void reqSGT(int type, int sort, int direct, int from, int count, INetReceiveListener l,
			String tag, boolean isAutoRefresh) {
		reqShiChang(MARKET_SGT, type, sort, direct, from, count, l, tag, isAutoRefresh);
	}

	/** 沪深指数，type为指数类别 */
	public static void reqDaPan(int type, int sort, int direct, int from, int count, INetReceiveListener l,
			String tag, boolean isAutoRefresh) {
		// Market 3 covers Shanghai and Shenzhen together; type selects the index category.
		reqShiChang(MARKET_HUSHEN, type, sort, direct, from, count, l, tag, isAutoRefresh);
	}

	public static void reqQuanQiuGuZhi(int sort, int direct, int from, int count, INetReceiveListener l,
			String tag, boolean isAutoRefresh) {
		// Type is fixed at 0 here, while reqQuanQiuGuZhiFenLei passes a category.
		reqShiChang(MARKET_QUANQIU, 0, sort, direct, from, count, l, tag, isAutoRefresh);
	}

	/** 全球指数的某一类（亚太、欧洲…） */
	public static void reqQuanQiuGuZhiFenLei(int sort, int type, int direct, int from, int count,
			INetReceiveListener l, String tag, boolean isAutoRefresh) {
		// The parameter order here puts sort before type, unlike reqShiChang, so callers must not
		// swap them.
		reqShiChang(MARKET_QUANQIU, type, sort, direct, from, count, l, tag, isAutoRefresh);
	}

	public static void reqWaihui(int sort, int direct, int from, int count, INetReceiveListener l, String tag,
			boolean isAutoRefresh) {
		reqShiChang(MARKET_WAIHUI, 0, sort, direct, from, count, l, tag, isAutoRefresh);
	}

	/** 期货排序列表（二进制协议） */
	public static void reqQiHuo(int market, int type, int sort, int direct, int from, int count,
			INetReceiveListener l, String tag, boolean isAutoRefresh) {
		// Sets the same fields as px, on the futures protocol, with the same short and byte casts.
		HQQHPXProtocol p = new HQQHPXProtocol(tag);
		p.req_wMarketID = (short) market;
		p.req_wType = (short) type;
		p.req_bSort = (byte) sort;
		p.req_bDirect = (byte) direct;
		p.req_wFrom = (short) from;
		p.req_wCount = (short) count;
		send(p, l, tag, isAutoRefresh);
	}

	/** 分时，dwTime为本地已有的最后时间（0为全部） */
	public static void reqFs(INetReceiveListener l, String code, int mainType, short stockType, int market,
			int dwTime, boolean isAutoRefresh) {
		// The tag is fixed to "hq_fszh", whatever the caller; only code, stock type, market and
		// start time are set on the protocol.
		HQFSZHProtocol p = new HQFSZHProtocol("hq_fszh", 0);
		p.req_sPszCode = code;
		p.req_wType = stockType;
		p.req_wMarketID = (short) market;
		p.req_dwFSTime = dwTime;
		send(p, l, "hq_fszh", isAutoRefresh);
	}

	public static void reqFsDate(INetReceiveListener l, String code, int market, int dwTime, boolean isAutoRefresh) {
		// Sends stock type 0, so the request carries only code, market and time.
		reqFs(l, code, 0, (short) 0, market, dwTime, isAutoRefresh);
	}

	/** K线，kVer为协议版本 */
	public static void reqKLine(String code, int market, int kType, int dwTime, int dwDate, int fqType,
			int mainType, short stockType, INetReceiveListener l, int kVer, boolean isAutoRefresh) {
		// The tag is fixed to "hq_kx", and the version goes to the protocol constructor rather
		// than to a field.
		HQKXProtocol p = new HQKXProtocol("hq_kx", kVer);
		p.req_pszCode = code;
		p.req_wMarketID = (short) market;
		p.req_wKXType = (short) kType;
		p.req_dwKXTime = dwTime;
		p.req_dwKXDate = dwDate;
		p.req_wFQType = (short) fqType;
		p.req_wType = stockType;
		send(p, l, "hq_kx", isAutoRefresh);
	}

	/** 只取最高、最低价的K线（多股K线） */
	public static void reqKLine(INetReceiveListener l, short market, String code, int mainType, short kType,
			int dwDate, int dwTime, boolean isAutoRefresh) {
		// The tag is fixed to "hq_kxzh"; market and kType arrive already as shorts.
		HQKXZHProtocol p = new HQKXZHProtocol("hq_kxzh");
		p.req_sPszCode = code;
		p.req_wMarketID = market;
		p.req_wKXType = kType;
		p.req_dwKXDate = dwDate;
		p.req_dwKXTime = dwTime;
		send(p, l, "hq_kxzh", isAutoRefresh);
	}

	/** 港股通额度（沪港通） */
	public static void reqGGTEDU(String tag, INetReceiveListener l) {
		reqGGTEDU(tag, l, null);
	}

	/** 港股通额度，market为空时为沪港通 */
	public static void reqGGTEDU(String tag, INetReceiveListener l, String market) {
		HQGGTEDProtocol p = new HQGGTEDProtocol(tag);
		p.req_market = market;
		// Always sent as a user request, never as an automatic refresh.
		send(p, l, tag, false);
	}

	/** 个股期权标的列表 */
	public static void reqGgQq(String tag, INetReceiveListener l) {
		send(new HQGgqqProtocol(tag), l, tag, false);
	}

	/** 个股期权T型报价：count个到期月份中的第index个 */
	public static void reqGgQqTData(int market, String code, int date, String tag, INetReceiveListener l,
			int count, int index) {
		HQGgqqTDataProtocol p = new HQGgqqTDataProtocol(tag);
		p.req_wMarketID = (short) market;
		p.req_pszCode = code;
		p.req_dwDate = date;
		p.req_wCount = count;
		p.req_wIndex = index;
		send(p, l, tag, false);
	}

	/** 次新股 */
	public static void reqXXGCX(String start, String count, INetReceiveListener l) {
		HQCXGCXProtocol p = new HQCXGCXProtocol("hq_cxgcx");
		p.req_start = start;
		p.req_count = count;
		send(p, l, "hq_cxgcx", false);
	}

	/** 设置股价预警（204） */
	public static void reqYuJing(String url, JSONArray orders, String state, String phone, String alias,
			String pushPattern, INetReceiveListener l, String tag) {
		YuJingSetProtocol p = new YuJingSetProtocol(tag);
		// Takes its sub-URL from the caller instead of the protocol's default, and send builds the
		// connection from it.
		p.subFunUrl = url;
		p.req_orders = orders;
		p.req_state = state;
		p.req_phone = phone;
		p.req_alias = alias;
		p.req_pushPattern = pushPattern;
		// Goes to 204 through the five-argument send; the four-argument shorthand would send to
		// 202.
		send(204, p, l, tag, false);
	}

	/** 查询股价预警（204） */
	public static void reqYuJingCX(String url, String fundId, String userName, int start, INetReceiveListener l,
			String tag) {
		YuJingCXProtocol p = new YuJingCXProtocol(tag);
		p.subFunUrl = url;
		p.req_fundId = fundId;
		p.req_userName = userName;
		p.req_start = start;
		send(204, p, l, tag, false);
	}

	/** 消息中心：按类型取从start起的num条（204） */
	public static void reqInfoContentrCX(String identifier, String typeCode, String start, String num,
			INetReceiveListener l, String tag) {
		// Sets no url, so the protocol's own sub-URL is used.
		KDSInfoContentCXProtocol p = new KDSInfoContentCXProtocol(tag);
		p.req_identifier = identifier;
		p.req_typeCode = typeCode;
		p.req_start = start;
		p.req_num = num;
		// start and num are strings here, unlike the alert-message overload, which takes an int
		// count.
		send(204, p, l, tag, false);
	}

	/** 预警消息：time之前的num条（204） */
	public static void reqInfoContentrCX(String identifier, String time, int num, INetReceiveListener l, String tag,
			boolean isNeedReceipt) {
		InfoContentCXProtocol p = new InfoContentCXProtocol(tag);
		p.req_identifier = identifier;
		p.req_time = time;
		p.req_num = num;
		send(204, p, l, tag, false);
	}

	/** 清空time之前的消息，子地址由调用方给出（204） */
	public static void reqInfoContentrClear(String url, String identifier, String typeCode, String time,
			INetReceiveListener l, String tag, boolean isNeedReceipt) {
		InfoContentClearProtocol p = new InfoContentClearProtocol(tag);
		// Like reqYuJing, the clear call takes its sub-URL from the caller.
		p.subFunUrl = url;
		p.req_identifier = identifier;
		p.req_typeCode = typeCode;
		p.req_time = time;
		send(204, p, l, tag, false);
	}

	private static HQPXProtocol px(int market, int type, int sort, int direct, int from, int count, String tag) {
		HQPXProtocol p = new HQPXProtocol(tag);
		// The casts narrow silently: a market or count above 32767 wraps negative, and a sort
		// above 127 wraps too, so 200 becomes -56.
		p.req_wMarketID = (short) market;
		p.req_wType = (short) type;
		p.req_bSort = (byte) sort;
		p.req_bDirect = (byte) direct;
		p.req_wFrom = (short) from;
		p.req_wCount = (short) count;
		return p;
	}

	private static void send(AProtocol p, INetReceiveListener l, String tag, boolean isAutoRefresh) {
		// Sets 202 as the default server type for quote requests.
		send(202, p, l, tag, isAutoRefresh);
	}

	private static void send(int serverType, AProtocol p, INetReceiveListener l, String tag, boolean isAutoRefresh) {
		ConnInfo ci = ConnInfo.newConnectionInfoSockePost(serverType, p.subFunUrl);
		// The receipt flag is always true here, unlike FeedbackReq, which passes the caller's
		// choice; isAutoRefresh travels on the message.
		NetMsgSenderProxy.getInstance().send(new NetMsg(tag, EMsgLevel.normal, p, ci, true, isAutoRefresh, l));
	}
}
