/*
 * Keeps one OkHttp websocket for each push protocol object. request stores the callback, opens the
 * socket on first use or after a drop, and sends the protocol's encoded request as UTF-8 text.
 * Each incoming text frame is copied into the same protocol object on the main thread, decoded
 * there, and handed to the callback. onFailure and onClosed clear the socket only when it is the
 * current one, so the next request reconnects and frames from a replaced socket are ignored.
 */
package common.mobile.net.protocol;

import android.os.Handler;
import android.os.Looper;

import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.ProtocolParserException;

import java.nio.charset.Charset;

import common.mobile.base.log.LogUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 一个推送协议的websocket：连行情站点（服务器类型202）的 ws://站点+协议子地址，请求为协议的JSON，
 * 每个应答帧解码进协议后在主线程回调；断开后下次request重连
 */
public class PushSocket extends WebSocketListener {

	public static final int SERVER_TYPE_HQ = 202;
	/**
	 * Shared by every PushSocket so they reuse one connection pool and dispatcher. It is created
	 * lazily in client() under the class lock.
	 */
	private static OkHttpClient client;

	private final AProtocol protocol;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private WebSocket socket;
	private ProtocolCallback callback;

	public PushSocket(AProtocol protocol) {
		this.protocol = protocol;
	}

	/** 发送（或重发）订阅；之后的推送交给callback。没有行情站点时不发 */
	@SuppressWarnings("unchecked")
	public synchronized void request(ProtocolCallback callback) {
		this.callback = callback;
		// A live socket is reused, so a second request just sends a new subscription frame on the
		// same connection.
		if (socket == null) {
			String url = url(protocol.subFunUrl);
			if (url == null) {
				LogUtil.e("PushSocket", "no quotes server for push");
				return;
			}
			socket = client().newWebSocket(new Request.Builder().url(url).build(), this);
		}
		// The frame is encoded from the protocol's current req_ fields, so subclasses set them
		// before calling request.
		socket.send(new String(protocol.getCoder().encode(protocol), Charset.forName("UTF-8")));
	}

	public synchronized void close() {
		if (socket != null) {
			// 1000 is the normal-closure code. Once socket is null, late frames from the old
			// connection fail the identity check in onMessage.
			socket.close(1000, null);
			socket = null;
		}
	}

	/** ws地址：站点地址的http(s)换成ws(s)，加子地址 */
	static String url(String subFunUrl) {
		ServerInfo si = ServerInfoMgr.getInstance().getDefaultServerInfo(SERVER_TYPE_HQ);
		if (si == null || si.getAddress() == null) {
			return null;
		}
		String address = si.getAddress();
		if (address.startsWith("https://")) {
			address = "wss://" + address.substring(8);
		} else if (address.startsWith("http://")) {
			address = "ws://" + address.substring(7);
		} else if (!address.contains("://")) {
			address = "ws://" + address;
		}
		// No separator is added, so subFunUrl must carry its own leading slash.
		return address + subFunUrl;
	}

	private static synchronized OkHttpClient client() {
		if (client == null) {
			client = new OkHttpClient();
		}
		return client;
	}

	@Override
	public void onMessage(WebSocket webSocket, final String text) {
		final ProtocolCallback cb;
		synchronized (this) {
			// Only the current socket's frames are delivered. The callback is read under the lock,
			// so the one set when the frame arrived is used even if request replaces it later.
			if (webSocket != socket) {
				return;
			}
			cb = callback;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				// One posted task runs per frame, in arrival order, so the reply fields are
				// decoded and written only on the main thread.
				protocol.setReceiveData(text.getBytes(Charset.forName("UTF-8")));
				try {
					protocol.getCoder().decode(protocol);
				} catch (ProtocolParserException e) {
					// A frame that does not decode is logged and skipped, and the socket stays
					// open.
					LogUtil.e("PushSocket", "bad push: " + e);
					return;
				}
				// Replies with a nonzero serverErrCode are dropped silently. The cast holds for
				// the push subclasses, which all implement BaseProtocol.
				if (cb != null && protocol.serverErrCode == 0) {
					cb.onResult((BaseProtocol) protocol);
				}
			}
		});
	}

	@Override
	public synchronized void onFailure(WebSocket webSocket, Throwable t, Response response) {
		LogUtil.e("PushSocket", "push failed: " + t);
		// Clearing only the matching socket stops a failing old connection from discarding a newer
		// one. Nothing retries here; the next request reconnects.
		if (webSocket == socket) {
			socket = null;
		}
	}

	@Override
	public synchronized void onClosed(WebSocket webSocket, int code, String reason) {
		if (webSocket == socket) {
			socket = null;
		}
	}
}
