/*
 * Overloads that all end in ZixunRequest.send with a key, a server, a start row, a row count, the
 * listener, a tag and mode. The tag is "zixun_" plus the key, or plus the code for requestTrend.
 * send and requestNews always pass 0 for both start and count, and requestPage and request pass
 * paging through. requestTrend builds its key from its own arguments.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

/**
 * 旧版资讯：按key请求栏目的全部条目或一篇文章（站点按key回答，见ZixunRequest），应答为
 * ZixunProtocol。调用方给的两个整数是各自的超时/分页设定，站点不分页，不随请求发送
 */
public class NewsRequestSender {

	public static void send(String key, String server, int a, int b, INetReceiveListener l, int mode) {
		ZixunRequest.send(key, server, 0, 0, l, "zixun_" + key, mode);
	}

	public static void send(String key, String server, int a, INetReceiveListener l, int mode) {
		send(key, server, a, 0, l, mode);
	}

	public static void requestNews(String key, String server, int a, int b, INetReceiveListener l, int mode) {
		send(key, server, a, b, l, mode);
	}

	public static void requestNews(String key, String server, int a, INetReceiveListener l, int mode) {
		send(key, server, a, 0, l, mode);
	}

	/** 个股从begin到end（yyyyMMddHHmm）的资讯，第index页，每页size条（0为全部） */
	public static void requestTrend(String code, String begin, String end, String size, String index,
			INetReceiveListener l) {
		// size and index arrive as strings, and a non-number throws NumberFormatException. The
		// start row is index times size: index "2" with size "20" starts at row 40 and asks for 20
		// rows.
		int count = Integer.parseInt(size);
		// No server is passed here, and mode is fixed at 0.
		ZixunRequest.send(String.format("Trend?StockCode=%s&BeginTime=%s&EndTime=%s", code, begin, end), null,
				Integer.parseInt(index) * count, count, l, "zixun_trend_" + code, 0);
	}

	/** From row begin, count rows. */
	public static void requestPage(String key, String server, int begin, int count, INetReceiveListener l, int mode) {
		ZixunRequest.send(key, server, begin, count, l, "zixun_" + key, mode);
	}

	public static void request(String key, String server, int count, INetReceiveListener l, int mode) {
		requestPage(key, server, 0, count, l, mode);
	}
}
