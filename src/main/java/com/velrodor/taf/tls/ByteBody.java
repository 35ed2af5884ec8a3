/*
 * Sends a fixed byte array as the request body, with an octet-stream content type.
 */
package com.velrodor.taf.tls;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * A binary (application/octet-stream) request body.
 */
public final class ByteBody implements BodyWriter {
    private final byte[] data;

    public ByteBody(byte[] data) {
        this.data = data;
    }

    @Override
    public void write(HttpURLConnection conn) throws IOException {
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        conn.setDoOutput(true);
        // Fixed-length streaming sends the known size as Content-Length instead of buffering the
        // whole body first.
        conn.setFixedLengthStreamingMode(data.length);
        OutputStream os = conn.getOutputStream();
        try {
            os.write(data);
        } finally {
            os.close();
        }
    }
}
