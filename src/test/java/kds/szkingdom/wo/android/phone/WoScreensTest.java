package kds.szkingdom.wo.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.MyApplication;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.modeWO.android.phone.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import feature.wo.chat.model.entity.ChatMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 我的：意见反馈发往系统站点（204）并显示在聊天列表；站点选择测速，连不上的标为超时 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WoScreensTest {

	private HttpServer server;
	private volatile String feedbackBody;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String body = read(exchange.getRequestBody());
			String answer = "{\"errCode\":0,\"errMsg\":\"\"}";
			if (path.endsWith("/feedback/select/")) {
				answer = "{\"errCode\":0,\"errMsg\":\"\",\"jsonArray\":[{\"FEEDBACK_CONTENT\":\"无法登录\",\"FEEDBACK_TIME\":\"2024-05-01\","
						+ "\"REPLY_CONTENT\":\"已修复\",\"REPLY_OPERATOR\":\"客服\",\"REPLY_TIME\":\"2024-05-02\"}]}";
			} else if (path.endsWith("/feedback/add/")) {
				feedbackBody = body;
				answer = "{\"errCode\":0,\"errMsg\":\"\",\"reply_content\":\"感谢您的反馈\"}";
			}
			byte[] out = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		pointAt(204, server.getAddress().getPort());
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void feedbackIsSentToTheSystemSiteAndShownInTheChat() throws Exception {
		final UserFeedBackSherlockActivity activity = Robolectric.buildActivity(UserFeedBackSherlockActivity.class).setup().get();
		await(() -> activity.messageList.size() == 1);

		((EditText) activity.findViewById(R.id.edt_chat)).setText("行情刷新太慢");
		activity.findViewById(R.id.btn_send).performClick();
		await(() -> activity.messageList.size() == 3);

		assertEquals("行情刷新太慢", new JSONObject(feedbackBody).getString("feedback"));
		assertEquals("已修复", activity.messageList.get(0).replyContent);
		assertEquals("行情刷新太慢", activity.messageList.get(1).feedbackContent);
		ChatMessage reply = (ChatMessage) activity.adapter.getItem(2);
		assertEquals("感谢您的反馈", reply.replyContent);
	}

	@Test
	public void speedTestMarksTheSiteThatDoesNotAnswer() throws Exception {
		int deadPort;
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			deadPort = s.getLocalPort();
		}
		pointAt(203, deadPort);
		Intent intent = new Intent().putExtra("KEY", ServerSelectFragment.class.getName());
		WoModeActivity activity = Robolectric.buildActivity(WoModeActivity.class, intent).setup().get();
		settle();
		final ViewGroup sites = (ViewGroup) activity.findViewById(R.id.rg_server_list);

		activity.findViewById(R.id.btn_test).performClick();
		await(() -> !"...".equals(speed(sites, 0)) && !"...".equals(speed(sites, 1)));

		assertTrue(speed(sites, 0), speed(sites, 0).endsWith("毫秒"));
		assertEquals("超时", speed(sites, 1));
	}

	/** 第i行右侧的测速结果 */
	private static String speed(ViewGroup sites, int i) {
		return ((TextView) ((ViewGroup) sites.getChildAt(i)).getChildAt(2)).getText().toString();
	}

	private static void pointAt(int type, int port) {
		String url = "http://127.0.0.1:" + port;
		ServerInfoMgr.getInstance().setIP(type, new ServerInfo(url, type, url, url, true, 0));
	}

	private static void settle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 2000 && !done.call(); i++) {
			Thread.sleep(10);
			settle();
		}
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
