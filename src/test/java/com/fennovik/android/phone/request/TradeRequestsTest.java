package com.fennovik.android.phone.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeLoginProtocol;
import com.fennovik.common.trade.account.TradeAccount;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 交易登录发往交易服务器（201，本机），应答在主线程回到界面的回调并记下账户 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TradeRequestsTest {

	private HttpServer server;
	private String requestLine;
	private String requestBody;

	@After
	public void tearDown() {
		server.stop(0);
		TradeSession.logout();
	}

	@Test
	public void loginGoesToTheTradeServerAndFillsTheAccount() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		final byte[] out = ("{\"errCode\":0,\"sessionId\":\"S1\",\"customerCode\":\"C9\",\"branchNo\":\"0101\","
				+ "\"holderCodes\":[\"A123\",\"0456\"],\"marketCodes\":[\"1\",\"2\"],\"riskTip\":\"注意风险\"}")
				.getBytes(StandardCharsets.UTF_8);
		server.createContext("/", exchange -> {
			requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI();
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			for (int c; (c = in.read()) >= 0;) {
				b.write(c);
			}
			requestBody = b.toString("UTF-8");
			exchange.sendResponseHeaders(200, out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		ServerInfoMgr.getInstance().setIP(201, new ServerInfo(url, 201, url, url, true, 0));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final TradeLoginProtocol[] got = new TradeLoginProtocol[1];
		UINetReceiveListener callback = new UINetReceiveListener(activity) {
			@Override
			public void onSuccess(NetMsg msg, AProtocol p) {
				got[0] = (TradeLoginProtocol) p;
				TradeAccount.onLogin(got[0].req_accountType, got[0]);
				TradeSession.start();
			}
		};

		TradeAccount.setCurrentAccount("10086", "pw");
		TradeRequests.login("Z", "10086", "pw", "", "10086", callback);
		for (int i = 0; i < 2000 && got[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals("POST /api/trade/login/", requestLine);
		JSONObject req = new JSONObject(requestBody);
		assertEquals("10086", req.getString("account"));
		assertEquals("Z", req.getString("accountType"));
		assertTrue(TradeAccount.isLoggedIn());
		assertEquals("S1", TradeAccount.getSessionId());
		assertEquals("C9", TradeAccount.getClientNo());
		assertArrayEquals(new String[] {"A123", "0456"}, TradeAccount.getHolderCodes());
		assertEquals("注意风险", got[0].resp_riskTip);
		assertTrue(TradeSession.isActive());
	}
}
