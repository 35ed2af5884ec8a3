package com.fennovik.android.phone.jy.activity.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.trade.TradeLoginProtocol;
import com.fennovik.common.trade.account.TradeAccount;
import com.sun.net.httpserver.HttpServer;
import com.fennovik.common.android.base.OriginalContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** 买入委托：确认框 → 发委托单（201） → 结果框；服务器拒绝时显示拒绝原因 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JYTradeActivityTest {

	private HttpServer server;
	private volatile String orderBody;
	private volatile String orderReply;

	@Before
	public void setUp() throws Exception {
		OriginalContext.setContext(org.robolectric.RuntimeEnvironment.getApplication());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			for (int c; (c = in.read()) >= 0;) {
				b.write(c);
			}
			String reply = "{\"errCode\":0,\"rows\":[]}";
			if (path.equals("/api/trade/wt/")) {
				orderBody = b.toString("UTF-8");
				reply = orderReply;
			}
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		ServerInfoMgr.getInstance().setIP(201, new ServerInfo(url, 201, url, url, true, 0));
		TradeLoginProtocol login = new TradeLoginProtocol("jy_login");
		login.resp_holderCodes = new String[] { "A123" };
		login.resp_marketCodes = new String[] { "1" };
		TradeAccount.setCurrentAccount("10086", "pw");
		TradeAccount.onLogin("Z", login);
		PreferenceHelper.putInt("JY_MM", 0);
		PreferenceHelper.putString("HQ_STOCKCODE", "600000");
		PreferenceHelper.putString("HQ_STOCKNAME", "浦发银行");
	}

	@After
	public void tearDown() {
		server.stop(0);
		TradeSession.logout();
	}

	/** 填价格、数量，点买入并确认；返回之后弹出的结果框 */
	private AlertDialog buy() throws Exception {
		JYTradeActivity screen = Robolectric.buildActivity(JYTradeActivity.class).setup().get();
		screen.priceInput.setText("10.50");
		screen.quantityInput.setText("100");
		screen.findViewById(R.id.jy_sell_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("买入数量：100股"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 等到结果框（等待框没有标题；结果框之后可能又弹出等待框）
		for (int i = 0; i < 2000; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (Dialog d : shown.subList(shown.indexOf(confirm) + 1, shown.size())) {
				if (d instanceof AlertDialog && shadowOf((AlertDialog) d).getTitle().length() > 0) {
					return (AlertDialog) d;
				}
			}
		}
		return null;
	}

	@Test
	public void confirmedBuyIsSentAndItsResultShown() throws Exception {
		orderReply = "{\"errCode\":0,\"rows\":[[\"W778\"]]}";
		AlertDialog result = buy();

		JSONObject order = new JSONObject(orderBody);
		assertEquals("B", order.getString("direction"));
		assertEquals("A123", order.getString("holder"));
		assertEquals("600000", order.getString("stockCode"));
		assertEquals("100", order.getString("amount"));
		assertTrue(shadowOf(result).getMessage().toString().contains("W778"));
	}

	@Test
	public void refusedOrderShowsTheServersReason() throws Exception {
		orderReply = "{\"errCode\":-51,\"errMsg\":\"可用资金不足\"}";
		AlertDialog result = buy();

		assertEquals("可用资金不足", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
	}
}
