package kds.szkingdom.android.phone.activity.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 股价预警：设置页把预警条件作为委托发往本机的预警站点 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WarningSettingTest {
	private static final String ALARM = "/api/alarm/order/";
	private HttpServer server;
	private final Map<String, String> bodies = new ConcurrentHashMap<String, String>();
	private int alarmStatus;
	private WarningSettingSherlockFragment page;

	@Before
	public void setUp() throws Exception {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			bodies.put(path, read(exchange.getRequestBody()));
			boolean alarm = path.startsWith("/api/alarm");
			byte[] out = (alarm ? "{\"errCode\":0,\"count\":1}" : "{\"errCode\":0,\"wCount\":0}").getBytes("UTF-8");
			exchange.sendResponseHeaders(alarm ? alarmStatus : 200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		for (int type : new int[] { 202, 204 }) {
			ServerInfoMgr.getInstance().setIP(type, new ServerInfo(url, type, url, url, true, 0));
		}
		ViewParams.bundle.putInt("warningFlag", 1);
		ViewParams.bundle.putBoolean("isModified", false);
		ViewParams.bundle.putString("HQ_STOCKCODE", "600000");
		ViewParams.bundle.putInt("HQ_MARKETID", 1);
		ViewParams.bundle.putString("HQ_STOCKTYPE", "1");
		GPYJActivity activity = Robolectric.buildActivity(GPYJActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		page = (WarningSettingSherlockFragment) activity.getCurrentFragmentClassName();
		page.tv_current_price.setText("10.00");
		page.stockName = "浦发银行";
		page.mKdsSlipButton1.setChecked(true);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void submit(String riseTo) throws InterruptedException {
		page.et_shares_rise_up.setText(riseTo);
		if (!page.validateInput()) {
			return;
		}
		page.isRepeatClick = true; // as the done button sets it
		page.submitWarnings();
		for (int i = 0; i < 2000 && !bodies.containsKey(ALARM); i++) {
			Thread.sleep(10);
		}
		for (int i = 0; i < 50; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void riseTargetGoesOutAsAPriceOrderAndFlagsTheStock() throws Exception {
		UserStockSQLMgr.insertData(page.mActivity, "浦发银行", "600000", "1", "1", "自选", "0", "", "");
		alarmStatus = 200;
		submit("12.50");

		JSONObject order = new JSONObject(bodies.get(ALARM)).getJSONArray("orders").getJSONObject(0);
		assertEquals("8201", order.getString("serviceId"));
		assertEquals("1", order.getString("orderType"));
		assertEquals("12.50", order.getString("price"));
		assertEquals("1", order.getString("up"));
		assertEquals("600000", order.getString("stockCode"));
		assertEquals("1", UserStockSQLMgr.queryAllInvert(page.mActivity)[0][6]);
	}

	@Test
	public void targetUnderThePriceIsRefusedAndAServerFailureAllowsRetrying() throws Exception {
		submit("9.50");
		assertEquals("上涨目标价低于最新价", ShadowToast.getTextOfLatestToast());
		assertFalse(bodies.containsKey(ALARM));

		alarmStatus = 500;
		submit("12.50");
		assertTrue(bodies.containsKey(ALARM));
		assertTrue(ShadowToast.showedToast("请求失败，请重新设置"));
		assertFalse(page.isRepeatClick);
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
