package com.fennovik.android.phone.netreq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXXGZXListProcotol;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 请求经HTTP发往本机站点，应答解码后在主线程回到监听器 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetReqTest {

	private HttpServer server;
	private String requestLine;
	private String requestBody;
	private byte[] requestBytes;
	private Activity activity;

	/** 记录回调：状态、成功时的协议、失败时的回调名 */
	private class Listener extends UINetReceiveListener {
		Integer status;
		AProtocol protocol;
		String error;

		Listener(Activity a) {
			super(a);
		}

		@Override
		public void onShowStatus(int s, NetMsg msg) {
			status = s;
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol p) {
			protocol = p;
		}

		@Override
		public void onConnError(NetMsg msg) {
			error = "conn";
		}

		@Override
		public void onServerError(NetMsg msg) {
			error = "server";
		}
	}

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void reply(int code, String body) {
		reply(code, body.getBytes(StandardCharsets.UTF_8));
	}

	private void replyBytes(byte[] body) {
		reply(200, body);
	}

	private void reply(final int code, final byte[] out) {
		server.createContext("/", exchange -> {
			requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI();
			requestBytes = read(exchange.getRequestBody());
			requestBody = new String(requestBytes, StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		});
	}

	private static void pointAt(int type, int port) {
		String url = "http://127.0.0.1:" + port;
		ServerInfoMgr.getInstance().setIP(type, new ServerInfo(url, type, url, url, true, 0));
	}

	private static void await(Listener l) throws InterruptedException {
		for (int i = 0; i < 2000 && l.status == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void newStockListIsPostedAndDecodedForTheScreen() throws Exception {
		reply(200, "{\"errCode\":0,\"errMsg\":\"\",\"news\":[{\"id\":\"7\",\"gpdm\":\"600000\",\"gpmc\":\"浦发银行\","
				+ "\"sgdm\":\"730000\",\"fxjg\":\"10.50\"}]}");
		pointAt(203, server.getAddress().getPort());
		Listener l = new Listener(activity);

		ZXReq.reqXGZXList("X1", l);
		await(l);

		assertEquals("POST /api/news/list?req_funType=X1&req_sinceId=0&req_count=20", requestLine);
		assertEquals("X1", new JSONObject(requestBody).getString("funType"));
		assertEquals(Integer.valueOf(0), l.status);
		ZXXGZXListProcotol p = (ZXXGZXListProcotol) l.protocol;
		assertEquals(1, p.resp_count);
		assertEquals("600000", p.resp_gpdm[0]);
		assertEquals("浦发银行", p.resp_gpmc[0]);
		assertEquals("10.50", p.resp_fxjg[0]);
	}

	@Test
	public void quoteListSendsItsFieldsAndReadsColumns() throws Exception {
		reply(200, "{\"errCode\":0,\"wTotalCount\":30,\"wCount\":2,\"pszCode_s\":[\"600000\",\"000001\"],"
				+ "\"nZjcj_s\":[3,5],\"wType_s\":[1,7]}");
		pointAt(202, server.getAddress().getPort());
		Listener l = new Listener(activity);

		HQReq.reqShiChang(2, 1, 3, 1, 0, 20, l, "hq_shichang", false);
		await(l);

		assertEquals("POST /hq/1/2", requestLine);
		JSONObject req = new JSONObject(requestBody);
		assertEquals(2, req.getInt("wMarketID"));
		assertEquals(20, req.getInt("wCount"));
		HQPXProtocol p = (HQPXProtocol) l.protocol;
		assertEquals(30, p.resp_wTotalCount);
		assertEquals("000001", p.resp_pszCode_s[1]);
		assertEquals(5, p.resp_nZjcj_s[1]);
		assertEquals(7, p.resp_wType_s[1]);
	}

	@Test
	public void futuresListUsesTheBinaryCoder() throws Exception {
		ByteBuffer b = ByteBuffer.allocate(2 + 4 + 9 + 52 + 22 * 4 + 1 + 4 * 4).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 1).putShort((short) 24).putShort((short) 1).put("IF2409\0\0\0".getBytes("UTF-8"));
		b.put(Arrays.copyOf("沪深300".getBytes("UTF-16LE"), 52));
		for (int i = 0; i < 22; i++) {
			b.putInt(i == 5 ? 3500 : 0);
		}
		b.put((byte) 1);
		replyBytes(b.array());
		pointAt(202, server.getAddress().getPort());
		Listener l = new Listener(activity);

		HQReq.reqQiHuo(24, 1, 8, 0, 0, 20, l, "guzhiqihuo", false);
		await(l);

		assertEquals("POST /hq/1/11", requestLine);
		assertArrayEquals(new byte[] {24, 0, 1, 0, 8, 0, 0, 0, 20, 0}, requestBytes);
		HQQHPXProtocol p = (HQQHPXProtocol) l.protocol;
		assertEquals("IF2409", p.resp_pszCode_s[0]);
		assertEquals("沪深300", p.resp_pszName_s[0]);
		assertEquals(3500, p.resp_nZjcj_s[0]);
		assertEquals(1, p.resp_bSuspended_s[0]);
	}

	@Test
	public void httpErrorReachesServerError() throws Exception {
		reply(500, "");
		pointAt(204, server.getAddress().getPort());
		Listener l = new Listener(activity);

		UserStockReq.reqZXGTBAdd("1:000001", "自选", l, "zxgtbAdd", true);
		await(l);

		assertEquals(Integer.valueOf(1), l.status);
		assertEquals("server", l.error);
		assertNull(l.protocol);
	}

	@Test
	public void nothingListeningReachesConnError() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			port = s.getLocalPort();
		}
		pointAt(203, port);
		Listener l = new Listener(activity);

		ZXReq.reqF10GSGK("600000", l);
		await(l);

		assertEquals(Integer.valueOf(3), l.status);
		assertEquals("conn", l.error);
		assertTrue(l.protocol == null);
	}

	private static byte[] read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
