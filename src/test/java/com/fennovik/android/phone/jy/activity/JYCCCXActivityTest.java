package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 持仓查询（1020）发往交易服务器（201，本机），应答的持仓显示在表里 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JYCCCXActivityTest {

	private HttpServer server;
	private volatile String path;

	@After
	public void tearDown() {
		server.stop(0);
		TradeSession.logout();
	}

	@Test
	public void positionsComeFromTheTradeServer() throws Exception {
		final byte[] out = "{\"errCode\":0,\"rows\":[[\"浦发银行\",\"600000\",\"1000\",\"800\"],[\"平安银行\",\"000001\",\"500\",\"500\"]]}"
				.getBytes(StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			path = exchange.getRequestURI().getPath();
			exchange.sendResponseHeaders(200, out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		ServerInfoMgr.getInstance().setIP(201, new ServerInfo(url, 201, url, url, true, 0));

		JYCCCXActivity screen = Robolectric.buildActivity(JYCCCXActivity.class).setup().get();
		for (int i = 0; i < 2000 && screen.resultAdapter.getCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals("/api/trade/cccx/", path);
		assertEquals(2, screen.resultAdapter.getCount());
		assertEquals("600000", screen.cellStrings[0][1]);
		assertEquals("", screen.cellStrings[1][11]);
	}
}
