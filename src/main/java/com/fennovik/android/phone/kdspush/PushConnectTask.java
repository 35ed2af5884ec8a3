/*
 * Keeps one push connection per task on a background thread. The task connects, sends a
 * registration line, then turns each received line into an in-app broadcast until the stream ends,
 * an error occurs or the task is cancelled. The socket is shared between doInBackground and
 * onCancelled, and close guards it so that either side can release it.
 */
package com.fennovik.android.phone.kdspush;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.fennovik.android.phone.APAction;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送长连接：连上推送服务器后先发一行登记（JSON：mobile、appId、type），之后每收到一行消息
 * （JSON：type为yj/tszx/gg，content为内容）就按类型发出推送广播，直到连接断开或任务取消
 */
public class PushConnectTask extends AsyncTask<Void, Void, Void> {

	private static final String TAG = "PushConnectTask";
	private static final Charset UTF8 = Charset.forName("UTF-8");

	private final Context context;
	private final String mobileNum;
	private final String appId;
	private final String type;
	private final String address;
	private final int port;
	/**
	 * Set in doInBackground and nulled by close.
	 */
	private Socket socket;

	public PushConnectTask(Context context, String mobileNum, String appId, String type, String address, int port,
			Service service) {
		// Broadcasts go through the service's application context.
		this.context = service.getApplicationContext();
		this.mobileNum = mobileNum;
		this.appId = appId;
		this.type = type;
		this.address = address;
		this.port = port;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			socket = new Socket();
			// Connecting gives up after 15000 ms; the exception is logged and the task ends.
			socket.connect(new InetSocketAddress(address, port), 15 * 1000);
			Writer out = new OutputStreamWriter(socket.getOutputStream(), UTF8);
			JSONObject reg = new JSONObject();
			// A null mobile number is sent as an empty string.
			reg.put("mobile", mobileNum == null ? "" : mobileNum);
			reg.put("appId", appId);
			reg.put("type", type);
			// The newline ends the registration line, matching the line-based reading below.
			out.write(reg.toString() + "\n");
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF8));
			String line;
			// Cancellation is checked only between received lines.
			while (!isCancelled() && (line = in.readLine()) != null) {
				dispatch(line);
			}
		} catch (Exception e) {
			// Any failure, including building the JSON, ends the task with a warning log.
			Log.w(TAG, "push connection to " + address + ":" + port + " ended: " + e);
		} finally {
			close();
		}
		return null;
	}

	/**
	 * Runs on the main thread once the task is cancelled.
	 */
	@Override
	protected void onCancelled() {
		close();
	}

	/** 一条推送消息转成对应的广播 */
	void dispatch(String line) {
		try {
			JSONObject msg = new JSONObject(line);
			// optString gives "" for a missing key, so a line without a type sends nothing.
			String kind = msg.optString("type");
			String content = msg.optString("content");
			Intent intent;
			if ("yj".equals(kind)) {
				intent = new Intent(APAction.ACTION_STOCK_WARNING).putExtra("NEWS_GPYJ", content);
			} else if ("tszx".equals(kind)) {
				intent = new Intent(APAction.ACTION_TIPS).putExtra("NEWS_TSZX", content);
			} else if ("gg".equals(kind)) {
				intent = new Intent(APAction.ACTION_NOTICE).putExtra("NEWS_GG", content);
			} else {
				// Unknown types are dropped without a log.
				return;
			}
			// setPackage keeps the broadcast inside this app; type gg with content x sends
			// ACTION_NOTICE with NEWS_GG set to x.
			context.sendBroadcast(intent.setPackage(context.getPackageName()));
		} catch (JSONException e) {
			Log.w(TAG, "bad push message: " + line);
		}
	}

	/**
	 * Synchronized, and nulls the socket, so calls from both threads close it only once.
	 */
	private synchronized void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (Exception e) {
				// 已关闭
			}
			socket = null;
		}
	}
}
