package kds.szkingdom.commons.android.tougu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kds.fennovik.commons.android.tougu.TouguGZSQLMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 投顾组合：列表请求发往本机206站点，应答填进页面的列表；关注结果记入本地关注表 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TouguZuheTest {
	private static final String LIST = "{\"errCode\":0,\"count\":1,\"list\":[{\"id\":\"101\",\"name\":\"稳健组合\","
			+ "\"gzrs\":\"12\",\"netWorth\":\"1.0523\",\"sfgz\":\"0\",\"totalIncomeRate\":\"0.0523\","
			+ "\"strnickName\":\"老王\",\"userID\":\"7\",\"updateTime\":\"2016-05-02 10:00:00\"}]}";
	private HttpServer server;
	private final List<String> requests = new CopyOnWriteArrayList<String>();
	private volatile boolean answering;
	private volatile String followReply = "{\"errCode\":\"0\",\"errMsg\":\"\"}";
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		OriginalContext.setContext(context);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String uri = exchange.getRequestURI().toString();
			requests.add(uri);
			// a site answers after the page is laid out, as on a phone
			do {
				sleep(300);
			} while (!answering);
			String body = uri.contains("/gzzt/") ? followReply
					: uri.contains("type=0") ? LIST : "{\"errCode\":0,\"count\":0,\"list\":[]}";
			byte[] out = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		ServerInfoMgr.getInstance().setIP(206, new ServerInfo(url, 206, url, url, true, 0));
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static void idle(int times) {
		for (int i = 0; i < times; i++) {
			sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** 我的组合页上点“投顾组合”，等最赚钱组合列表的应答 */
	private TouguZuiZQZuHe openMostProfitable() {
		TouguActivity activity = Robolectric.buildActivity(TouguActivity.class).setup().get();
		idle(5);
		answering = true;
		TouguMyFragment mine = (TouguMyFragment) activity.getCurrentFragmentClassName();
		mine.mKdsSwitchTowView.getChildAt(0).performClick();
		idle(5);
		TouguZuheFragment page = (TouguZuheFragment) activity.getCurrentFragmentClassName();
		TouguZuiZQZuHe loader = (TouguZuiZQZuHe) page.loaderCache.get("0");
		for (int i = 0; i < 300 && loader.mTGStr == null; i++) {
			idle(1);
		}
		return loader;
	}

	private View row(TouguZuiZQZuHe loader) {
		ListView list = loader.mPullRefreshListView.getRefreshableView();
		return list.getAdapter().getView(1, null, list); // row 0 is the hidden section header
	}

	@Test
	public void portfolioListIsAskedOfTheAdvisorSiteAndShown() throws Exception {
		TouguZuiZQZuHe loader = openMostProfitable();

		assertTrue(requests.toString(), requests.contains(
				"/api/tg-service/portfolio/zhlb/select/?userID=-1&type=0&page=1&count=20&appid=kds_android_phone"));
		View row = row(loader);
		assertEquals("稳健组合", ((TextView) row.findViewById(R.id.kds_tougu_zuhe_name)).getText().toString());
		assertEquals("5.23", ((TextView) row.findViewById(R.id.kds_tougu_syl)).getText().toString());
		assertEquals(View.VISIBLE, loader.mPullRefreshListView.getVisibility());
		String[] stored = TouguGZSQLMgr.queryAllByGroupId(context, "101")[0];
		assertEquals("0", stored[2]);
		assertEquals("12", stored[3]);
	}

	@Test
	public void followingIsStoredInTheFollowTableAndReadBack() throws Exception {
		KdsUserAccount.setUsername("13800000000");
		context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE).edit().putString("user_id", "88").commit();
		TouguZuiZQZuHe loader = openMostProfitable();

		row(loader).findViewById(R.id.svg_guanzhu_icon).performClick();
		for (int i = 0; i < 300 && "0".equals(loader.mTGStr[0][6]); i++) {
			idle(1);
		}

		assertTrue(requests.toString(), requests.contains(
				"/api/tg-service/portfolio/gzzt/update/?userID=88&groupID=101&type=1&appid=kds_android_phone"));
		String[] stored = TouguGZSQLMgr.queryAllByGroupId(context, "101")[0];
		assertEquals("1", stored[2]);
		assertEquals("13", stored[3]);
	}

	@Test
	public void refusedFollowShowsTheReasonAndKeepsTheTable() throws Exception {
		KdsUserAccount.setUsername("13800000000");
		followReply = "{\"errCode\":\"1\",\"errMsg\":\"关注已达上限\"}";
		TouguZuiZQZuHe loader = openMostProfitable();

		row(loader).findViewById(R.id.svg_guanzhu_icon).performClick();
		for (int i = 0; i < 300 && loader.isClick; i++) {
			idle(1);
		}

		assertEquals("关注已达上限", ShadowToast.getTextOfLatestToast());
		assertNotNull(TouguGZSQLMgr.queryAllByGroupId(context, "101"));
		assertEquals("0", TouguGZSQLMgr.queryAllByGroupId(context, "101")[0][2]);
	}
}
