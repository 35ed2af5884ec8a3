/*
 * Robolectric tests of the request layer. Each test points one server type at a local endpoint
 * through ServerInfoMgr, sends one request, and waits on the main looper for the listener. A JDK
 * HttpServer on a free port records the method, URI and body of each call and answers with a fixed
 * code and body. The futures test uses the BrokerSites binary endpoint instead. Failures are
 * covered for HTTP 500 through a plain UINetReceiveListener, for HTTP 500 through a
 * ToastLeakNetListener in a non-debuggable build, and for a port with nothing listening.
 */
package com.fennovik.android.phone.netreq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.ToastLeakNetListener;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.zx.ZXXGZXListProcotol;
import brokersite.BrokerSites;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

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
	/**
	 * Filled on the server's handler thread and read by the test after await returns.
	 */
	private String requestLine;
	private String requestBody;
	private byte[] requestBytes;
	private Activity activity;

	/** 记录回调：状态、成功时的协议、失败时的回调名 */
	private class Listener extends UINetReceiveListener {
		/**
		 * status stays null until onShowStatus runs, and await uses that as its completion signal.
		 */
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
		// Port 0 lets the system choose a free port, which the tests read back through
		// getAddress().getPort().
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

	private void reply(final int code, final byte[] out) {
		// Every path reaches this one context, so the handler records the request whatever URI the
		// client used; reply must be called before the request is sent.
		server.createContext("/", exchange -> {
			requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI();
			requestBytes = read(exchange.getRequestBody());
			requestBody = new String(requestBytes, StandardCharsets.UTF_8);
			// An empty body is announced with length -1, meaning no response body, because 0 would
			// mean a chunked body of unknown length.
			exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		});
	}

	private static void pointAt(int type, int port) {
		String url = "http://127.0.0.1:" + port;
		// The same local URL fills all three string positions of ServerInfo, so requests for this
		// type go to the local server.
		ServerInfoMgr.getInstance().setIP(type, new ServerInfo(url, type, url, url, true, 0));
	}

	private static void await(Listener l) throws InterruptedException {
		// Up to 2000 polls at 10 ms, about 20 s; on timeout it returns quietly and leaves status
		// null for the assertions to catch.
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

		// The call goes out as a POST carrying the fields both in the query string and in the JSON
		// body; sinceId 0 and count 20 come from reqXGZXList.
		assertEquals("POST /api/news/list?req_funType=X1&req_sinceId=0&req_count=20", requestLine);
		assertEquals("X1", new JSONObject(requestBody).getString("funType"));
		// A decoded success reports status 0, while the HTTP 500 test below gets 1 and the refused
		// connection gets 3.
		assertEquals(Integer.valueOf(0), l.status);
		ZXXGZXListProcotol p = (ZXXGZXListProcotol) l.protocol;
		assertEquals(1, p.resp_count);
		assertEquals("600000", p.resp_gpdm[0]);
		assertEquals("浦发银行", p.resp_gpmc[0]);
		assertEquals("10.50", p.resp_fxjg[0]);
	}

	@Test
	public void futuresListUsesTheBinaryCoder() throws Exception {
		try (BrokerSites sites = BrokerSites.start()) {
			// BASE_PORT + 1 is the BrokerSites endpoint used for server type 202.
			pointAt(202, BrokerSites.BASE_PORT + 1);
			Listener l = new Listener(activity);

			HQReq.reqQiHuo(24, 1, 8, 0, 0, 2, l, "guzhiqihuo", false);
			await(l);

			HQQHPXProtocol p = (HQQHPXProtocol) l.protocol;
			assertEquals(2, p.resp_wCount);
			assertEquals("IM2612", p.resp_pszCode_s[0]);
			assertEquals("中证1000期货2612", p.resp_pszName_s[0]);
			// KFloat turns the packed int back into a two-decimal string.
			assertEquals("5850.20", new KFloat(p.resp_nZjcj_s[0]).toString());
			// The first contract falls and the second rises, so both signs of the change rate must
			// survive decoding.
			assertTrue(p.resp_nZdf_s[0] < 0 && p.resp_nZdf_s[1] > 0);
		}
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
	public void httpErrorReachesTheToastListenersHookInAReleaseBuild() throws Exception {
		reply(500, "");
		pointAt(204, server.getAddress().getPort());
		// Clearing FLAG_DEBUGGABLE makes the app look like a release build, the case this test
		// checks for the onActNetError hook.
		activity.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
		final int[] hooked = new int[1];
		ToastLeakNetListener l = new ToastLeakNetListener(activity) {
			@Override
			public void onNetSuccess(NetMsg msg, AProtocol protocol, Activity a) {
			}

			@Override
			public void onActNetError(int errorCode, NetMsg msg, Activity a) {
				hooked[0] = errorCode;
			}
		};

		UserStockReq.reqZXGTBAdd("1:000001", "自选", l, "zxgtbAdd", true);
		// hooked stays 0 until the hook runs, so the loop ends on the first error code; the
		// expected 1 matches the server-error status above.
		for (int i = 0; i < 2000 && hooked[0] == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals(1, hooked[0]);
	}

	@Test
	public void nothingListeningReachesConnError() throws Exception {
		int port;
		// Binding and then closing a socket yields a port that was free a moment ago and now has
		// no listener, so the connection is refused.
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
		// Copies only the bytes actually read each time, and stops once read returns -1 at the end
		// of the stream.
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
