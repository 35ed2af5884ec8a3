/*
 * Builds and sends news list or article requests. A static factory fills a ZixunProtocol with key,
 * begin and count, then wraps it in a normal-priority message that asks for a receipt. send hands
 * the request to the RequestDispatcher singleton.
 */
package com.fennovik.common.protocol.zixun.http;

import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.conn.ConnInfo;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/**
 * 旧版资讯树的请求（资讯站点，服务器类型203）。server为调用方配置的站点名，站点按设置取；
 * mode为调用方的缓存方式，不影响请求
 */
public class ZixunRequest extends NetMsg {

	private ZixunRequest(String tag, ZixunProtocol p, INetReceiveListener l) {
		// The constructor is private, so instances come only from the factories. The connection is
		// built for server type 203 from the protocol's own subFunUrl.
		super(tag, EMsgLevel.normal, p, ConnInfo.newConnectionInfoSockePost(203, p.subFunUrl), true, l);
	}

	/** 栏目key：菜单id与层级 */
	public static String path(String menuId, String level) {
		// Example: path("12", "2") gives "News?MENU_ID=12&LEVEL=2".
		return String.format("News?MENU_ID=%s&LEVEL=%s", menuId, level);
	}

	/** 栏目下从begin起的count条（0为全部） */
	public static ZixunRequest createList(String key, String server, int begin, int count, INetReceiveListener l,
			String tag, int mode) {
		// server and mode are not read here; only key, begin and count reach the protocol.
		ZixunProtocol p = new ZixunProtocol(tag);
		p.req_key = key;
		p.req_begin = begin;
		p.req_count = count;
		return new ZixunRequest(tag, p, l);
	}

	/** 一篇文章的内容 */
	public static ZixunRequest createContent(String key, String server, int begin, INetReceiveListener l,
			String tag, int mode) {
		// An article is a list request fixed at count 1, starting at begin.
		return createList(key, server, begin, 1, l, tag, mode);
	}

	public static void send(String key, String server, int begin, int count, INetReceiveListener l, String tag,
			int mode) {
		RequestDispatcher.getInstance().send(createList(key, server, begin, count, l, tag, mode));
	}
}
