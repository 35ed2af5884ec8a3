/*
 * Builds news, announcement, new-share and F10 requests and sends each through the shared sender
 * proxy. Fixed list types go through list, which assembles the /api/news/list path with paging and
 * any extra query text, and caller-supplied values are URL-encoded by encode first. F10 calls
 * share f10 to form a "?code=" query. Every call uses the normal level and the same false flag,
 * tagging the message with the list type, the URL or a fixed name.
 */
package com.fennovik.android.phone.netreq;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.ZXServices;

import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;

/**
 * 资讯请求（203；公告类为207）。列表类为 /api/news/list?req_funType=类型&req_begin=起&req_end=止…
 */
public class ZXReq {

	/**
	 * These names double as the req_funType value and as the message tag for their lists.
	 */
	public static final String ZX_GSXW = "zx_gsxw";
	public static final String ZX_GSGG = "zx_gsgg";
	public static final String ZX_GSYB = "zx_gsyb";
	public static final String ZX_ZXG = "zx_zxg";

	/** 栏目列表，url为栏目配置的子地址 */
	public static void reqZX(String url, int begin, int end, INetReceiveListener l) {
		// Picks "&" when the URL already has a query and "?" otherwise; "/api/a?t=1" with begin 0
		// and end 20 gives "/api/a?t=1&req_begin=0&req_end=20". The unchanged URL is the tag.
		send(ZXServices.zx_list(url + (url.contains("?") ? "&" : "?") + "req_begin=" + begin + "&req_end=" + end,
				l, url, false, EMsgLevel.normal));
	}

	/** 自选股资讯，codes为逗号分隔的代码 */
	public static void reqZXG(int begin, int end, String codes, INetReceiveListener l) {
		// Commas in codes are encoded too, so "600000,000001" is sent as "600000%2C000001".
		list(ZX_ZXG, begin, end, "&req_stockCodes=" + encode(codes), l);
	}

	/** 公司新闻 */
	public static void reqGSXW(int begin, int end, String stockCode, INetReceiveListener l) {
		list(ZX_GSXW, begin, end, "&req_stockCode=" + encode(stockCode), l);
	}

	/** 公司公告 */
	public static void reqGSGG(int begin, int end, String stockCode, INetReceiveListener l) {
		list(ZX_GSGG, begin, end, "&req_stockCode=" + encode(stockCode), l);
	}

	/** 公司研报 */
	public static void reqGSYB(int begin, int end, String stockCode, INetReceiveListener l) {
		list(ZX_GSYB, begin, end, "&req_stockCode=" + encode(stockCode), l);
	}

	/** 证券新闻 */
	public static void reqZQXW(int begin, int end, INetReceiveListener l) {
		list(NetConstants.ZX_ZQXW, begin, end, "", l);
	}

	/** 行业动态 */
	public static void reqHYDT(int begin, int end, INetReceiveListener l) {
		list(NetConstants.ZX_HYDT, begin, end, "", l);
	}

	/** 今日重要信息 */
	public static void reqJRZYXX(int begin, int end, INetReceiveListener l) {
		list(NetConstants.ZX_ZRZYXX, begin, end, "", l);
	}

	/** 公业视点/公告列表（207） */
	public static void reqGYSDAndNotice(String url, String typeCode, String begin, String start, String num,
			String tag, INetReceiveListener l) {
		send(ZXServices.zx_list(url, typeCode, begin, start, num, l, tag, false, EMsgLevel.normal));
	}

	/** 资讯详情 */
	public static void reqZXDetail(String titleId, String tag, INetReceiveListener l) {
		// The title id is encoded and sent as the only query parameter, "?id=...".
		send(ZXServices.zx_detail("?id=" + encode(titleId), l, tag, false, EMsgLevel.normal));
	}

	/** 公告详情（207） */
	public static void reqZXDetail(String url, String typeCode, String titleId, String tag, INetReceiveListener l) {
		send(ZXServices.zx_detail(url, titleId, typeCode, l, tag, false, EMsgLevel.normal));
	}

	/** 新股申购列表的第一页 */
	public static void reqXGZXList(String funType, INetReceiveListener l) {
		// Starts at since id "0" and asks for "20" items; the tag is "xgsg_" plus the fun type, so
		// each type's replies stay apart.
		reqXGZXList(funType, "0", "20", l);
	}

	public static void reqXGZXList(String funType, String sinceId, String count, INetReceiveListener l) {
		send(ZXServices.xgsg_list(funType, sinceId, count, l, "xgsg_" + funType, false, EMsgLevel.normal));
	}

	public static void reqXGZXDetail(String id, INetReceiveListener l) {
		send(ZXServices.xgsg_detail(id, l, "xgsg_detail", false, EMsgLevel.normal));
	}

	/** 当日新股申购，params为地址中的参数 */
	public static void reqZXIPO(String params, String tag, INetReceiveListener l) {
		send(ZXServices.zx_IPO(params, l, tag, false, EMsgLevel.normal));
	}

	public static void reqF10GSGK(String stockCode, INetReceiveListener l) {
		send(ZXServices.zx_f10_gsgk(f10(stockCode), l, "zx_f10_gsgk", false, EMsgLevel.normal));
	}

	public static void reqF10ZYGC(String stockCode, INetReceiveListener l) {
		send(ZXServices.zx_f10_zygc(f10(stockCode), l, "zx_f10_zygc", false, EMsgLevel.normal));
	}

	public static void reqF10FHSP(String stockCode, INetReceiveListener l) {
		send(ZXServices.zx_f10_fhsp(f10(stockCode), l, "zx_f10_fhsp", false, EMsgLevel.normal));
	}

	public static void reqF10CWXX(String stockCode, INetReceiveListener l) {
		send(ZXServices.zx_f10_cwxx(f10(stockCode), l, "zx_f10_cwxx", false, EMsgLevel.normal));
	}

	public static void reqF10GBQK(String stockCode, INetReceiveListener l) {
		send(ZXServices.zx_f10_gbqk(f10(stockCode), l, "zx_f10_gbqk", false, EMsgLevel.normal));
	}

	public static void reqF10GDYJ(String stockCode, INetReceiveListener l) {
		send(ZXServices.zx_f10_gdyj(f10(stockCode), l, "zx_f10_gdyj", false, EMsgLevel.normal));
	}

	public static void reqF10JJCG(String stockCode, INetReceiveListener l) {
		send(ZXServices.zx_f10_jjcg(f10(stockCode), l, "zx_f10_jjcg", false, EMsgLevel.normal));
	}

	private static void list(String funType, int begin, int end, String extra, INetReceiveListener l) {
		// The extra text must begin with "&" or be empty, since it is appended after req_end;
		// funType zx_gsxw, 0, 20 and code 600000 give
		// "...req_funType=zx_gsxw&req_begin=0&req_end=20&req_stockCode=600000".
		send(ZXServices.zx_list("/api/news/list?req_funType=" + funType + "&req_begin=" + begin + "&req_end=" + end
				+ extra, l, funType, false, EMsgLevel.normal));
	}

	private static String f10(String stockCode) {
		return "?code=" + encode(stockCode);
	}

	private static String encode(String s) {
		try {
			// Null becomes an empty value, and URLEncoder uses form encoding, so a space becomes
			// "+". Every Java platform must support UTF-8, so the exception branch is not expected
			// to run.
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void send(NetMsg msg) {
		NetMsgSenderProxy.getInstance().send(msg);
	}
}
