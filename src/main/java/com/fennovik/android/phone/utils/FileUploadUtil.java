/*
 * Sends text fields and files as one multipart/form-data POST on a new thread and reports the
 * response body, or failure, on the main thread.
 */
package com.fennovik.android.phone.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 文件上传：multipart/form-data POST（文字参数和文件），在后台线程发送，结果回到主线程
 */
public class FileUploadUtil {

	public interface FileNetListener {
		void onFailure();

		void onSuccess(String result);
	}

	private static final FileUploadUtil INSTANCE = new FileUploadUtil();
	/**
	 * In the body each separator line is "--" followed by this value, so a part starts with six
	 * dashes. The last separator also ends with "--".
	 */
	private static final String BOUNDARY = "----KdsFileUpload";
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static FileUploadUtil getInstance() {
		return INSTANCE;
	}

	public void upload(final String url, final Map<String, String> params, final Map<String, File> files,
			final FileNetListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// result stays null if post throws anything, including an NPE from a null params
				// or files map, so every failure reaches onFailure.
				String result = null;
				try {
					result = post(url, params, files);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final String body = result;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// A null body means failure, whether from an exception or from a non-200
						// status.
						if (body == null) {
							listener.onFailure();
						} else {
							listener.onSuccess(body);
						}
					}
				});
			}
		}).start();
	}

	/** 应答内容；HTTP非200时为null */
	private static String post(String url, Map<String, String> params, Map<String, File> files) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		for (Map.Entry<String, String> e : params.entrySet()) {
			// For example, {"a":"1"} writes "------KdsFileUpload\r\nContent-Disposition:
			// form-data; name=\"a\"\r\n\r\n1\r\n". A null value is sent as an empty field.
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
					+ (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, File> e : files.entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
					+ e.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(e.getValue());
			try {
				copy(in, out);
			} finally {
				in.close();
			}
			// The CRLF after the file bytes ends the part before the next separator.
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		// Closing the stream finishes the request body. Only after that does getResponseCode send
		// the request and read the status.
		out.close();
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			return null;
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		InputStream in = conn.getInputStream();
		try {
			copy(in, buf);
		} finally {
			in.close();
		}
		// The reply is decoded as UTF-8, whatever charset the server's headers name.
		return buf.toString("UTF-8");
	}

	private static void copy(InputStream in, java.io.OutputStream out) throws java.io.IOException {
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
	}
}
