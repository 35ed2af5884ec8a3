/*
 * Sends a watchlist quote request through UserStockReq to a local HttpServer and checks the
 * protobuf bytes on both sides. f, varint and cat build protobuf bytes by hand: the expected
 * request and a nested reply holding one stock. The handler stores the request bytes and returns
 * the canned reply. The test polls until onSuccess gives an HQZXProtocol, whose resp_ arrays must
 * hold the stock's fields.
 */
package com.fennovik.common.protocol.hq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 自选股行情：请求为protobuf信封，应答按股票解码进各resp_数组 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HQZXProtocolCoderTest {

	/** 一个protobuf字段：整数为varint，文本和byte[]为长度定界 */
	private static byte[] f(int n, Object v) {
		// A String is encoded as UTF-8; any other non-byte[] value must be a Number, or the cast
		// below fails.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_8) : v instanceof byte[] ? (byte[]) v : null;
		// The tag is the field number shifted left by 3, ORed with wire type 0 for varint or 2 for
		// length-delimited: f(1, 2) gives bytes 08 02.
		varint(out, n << 3 | (b == null ? 0 : 2));
		if (b == null) {
			// A negative value such as -120 becomes a 64-bit two's-complement number, written as a
			// 10-byte varint.
			varint(out, ((Number) v).longValue());
		} else {
			varint(out, b.length);
			out.write(b, 0, b.length);
		}
		return out.toByteArray();
	}

	private static void varint(ByteArrayOutputStream out, long v) {
		// Writes 7 bits at a time, lowest first, setting 0x80 on every byte but the last: 300
		// gives AC 02. The unsigned shift makes negative values stop.
		for (; (v & ~0x7fL) != 0; v >>>= 7) {
			out.write((int) (v & 0x7f) | 0x80);
		}
		out.write((int) v);
	}

	private static byte[] cat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts) {
			out.write(p, 0, p.length);
		}
		return out.toByteArray();
	}

	@Test
	public void watchlistQuotesAreRequestedByCodeAndDecodedPerStock() throws Exception {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		final byte[][] request = new byte[1][];
		// The assertions below tie field 12 to resp_nZjcj_s, 16 to resp_nLimUp_s, 23 to
		// resp_nZdf_s and 26 to resp_bSuspended_s.
		byte[] stock = cat(f(1, 2), f(3, "600000"), f(4, "浦发银行"), f(12, 1050), f(16, 1155), f(23, -120), f(26, 1));
		// Wraps the stock in three nested messages; the inner field 1 carries 3, which is read
		// back as resp_wFrom.
		byte[] reply = f(1, f(2, cat(f(1, f(1, 3)), f(2, stock))));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler runs on the server's thread; it saves the raw body for the byte comparison
		// after the loop.
		server.createContext("/api/quote/pb_selected", ex -> {
			request[0] = ex.getRequestBody().readAllBytes();
			ex.sendResponseHeaders(200, reply.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(reply);
			}
		});
		server.start();
		final AProtocol[] got = new AProtocol[1];
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort();
			ServerInfoMgr.getInstance().setIP(202, new ServerInfo(url, 202, url, url, true, 0));
			Activity a = Robolectric.buildActivity(Activity.class).setup().get();
			UserStockReq.req("600000", 1, (byte) 0, 1, 3, "2", 0L, new UINetReceiveListener(a) {
				@Override
				public void onSuccess(NetMsg msg, AProtocol p) {
					got[0] = p;
				}
			});
			// Polls for up to about 20 s, idling the main looper so the posted onSuccess can run.
			for (int i = 0; i < 2000 && got[0] == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			// Stopped in finally so the port is released even if the request times out.
			server.stop(0);
		}
		byte[] req = cat(f(1, "600000"), f(2, "2"), f(3, cat(f(1, 0), f(2, 0), f(3, 1), f(4, 3), f(5, 1), f(6, 0x1ffL))));
		// The whole request must match byte for byte, wrapped once more in field 1.
		assertArrayEquals(f(1, req), request[0]);
		HQZXProtocol p = (HQZXProtocol) got[0];
		assertEquals(3, p.resp_wFrom);
		assertEquals("浦发银行", p.resp_pszName_s[0]);
		assertEquals(1050, p.resp_nZjcj_s[0]);
		assertEquals(1155, p.resp_nLimUp_s[0]);
		assertEquals(-120, p.resp_nZdf_s[0]);
		assertEquals(1, p.resp_bSuspended_s[0]);
		// No field in the reply fills it, and it must stay null.
		assertNull(p.resp_zrzt_s[0]);
	}
}
