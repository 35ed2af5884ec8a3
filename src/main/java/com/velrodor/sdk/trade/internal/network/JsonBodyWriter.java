/*
 * Writes a string as a UTF-8 JSON request body on an HttpURLConnection; the content type is
 * declared even when the string is empty and no body is sent.
 */
package com.velrodor.sdk.trade.internal.network;

import android.text.TextUtils;

import com.velrodor.taf.tls.BodyWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

public class JsonBodyWriter implements BodyWriter {
    private final String json;

    public JsonBodyWriter(String json) {
        this.json = json;
    }

    @Override
    public void write(HttpURLConnection conn) throws IOException {
        conn.addRequestProperty("Content-Type", "application/json");
        byte[] data = null;
        if (!TextUtils.isEmpty(json)) {
            data = json.getBytes(Charset.forName("UTF-8"));
        }

        if (data != null) {
            // Fixed-length mode sends the exact byte count as Content-Length and streams without
            // buffering; it has to be set before getOutputStream.
            conn.setFixedLengthStreamingMode(data.length);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(data);
            os.flush();
            os.close();
        }
    }
}
