package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 交易登录（1001）：登录请求发往交易服务器（201，本机），服务器拒绝时提示拒绝原因 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JYLoginActivityTest {

	private HttpServer server;
	private volatile String path;
	private volatile String body;

	@After
	public void tearDown() {
		server.stop(0);
		KdsBaseActivity.dismissLoading();
	}

	@Test
	public void refusedLoginShowsTheServersReason() throws Exception {
		final byte[] out = "{\"errCode\":-1,\"errMsg\":\"密码错误\"}".getBytes(StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			path = exchange.getRequestURI().getPath();
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			for (int c; (c = in.read()) != -1;) {
				b.write(c);
			}
			body = b.toString("UTF-8");
			exchange.sendResponseHeaders(200, out.length);
			OutputStream os = exchange.getResponseBody();
			os.write(out);
			os.close();
		});
		server.start();
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		ServerInfoMgr.getInstance().setIP(201, new ServerInfo(url, 201, url, url, true, 0));

		JYLoginActivity screen = Robolectric.buildActivity(JYLoginActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.jy_login_account_input)).setText("880001");
		((EditText) screen.findViewById(R.id.jy_login_password_input)).setText("123456");
		screen.verifyCodeInput.setText(screen.randomCodeView.getText());
		screen.rightButton.performClick();
		for (int i = 0; i < 2000 && !"密码错误".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals("/api/trade/login/", path);
		assertEquals("880001", new JSONObject(body).getString("account"));
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
	}
}
