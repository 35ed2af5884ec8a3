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
}
