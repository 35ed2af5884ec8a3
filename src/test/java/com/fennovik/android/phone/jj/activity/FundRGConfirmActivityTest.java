package com.fennovik.android.phone.jj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.prefs.PreferenceHelper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** 基金认购确认（2002）：确认后认购委托发往交易服务器（201，本机），结果框显示委托编号 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FundRGConfirmActivityTest {

	private HttpServer server;
	private volatile String path;
	private volatile String body;

	@After
	public void tearDown() {
		server.stop(0);
		KdsBaseActivity.dismissLoading();
	}

	@Test
	public void purchaseIsSubmittedAndItsOrderNumberShown() throws Exception {
		final byte[] out = "{\"errCode\":0,\"m_cOrderNo\":\"A1024\"}".getBytes(StandardCharsets.UTF_8);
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
		PreferenceHelper.bundle.putStringArray("RGINFO",
				new String[] { "基金认购", "000001", "F001", "000001", "华夏成长", "5000", "默认", "0" });

		FundRGConfirmActivity screen = Robolectric.buildActivity(FundRGConfirmActivity.class).setup().get();
		assertEquals("5000", ((TextView) screen.findViewById(R.id.date)).getText().toString());
		screen.rightButton2.performClick();
		AlertDialog result = null;
		for (int i = 0; i < 2000 && result == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			result = d != null && d.isShowing() && shadowOf(d).getTitle().length() > 0 ? d : null;
		}

		assertEquals("/api/fund/jjmr/", path);
		JSONObject sent = new JSONObject(body);
		assertEquals("JJRG", sent.getString("business"));
		assertEquals("5000", sent.getString("amount"));
		assertEquals("0", sent.getString("riskCheck"));
		assertTrue(shadowOf(result).getMessage().toString().contains("A1024"));
	}
}
