/*
 * The result of one HTTP call, created only inside this package: a status code and a body that can
 * be read as raw bytes, UTF-8 text, a stream or a parsed JSON object.
 */
package com.velrodor.taf.tls;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The status and the whole body of a finished request, or the exception that ended it.
 */
public final class HttpResponse {
    public final int code;
    public final byte[] data;
    private final Exception exception;

    HttpResponse(int code, byte[] data, Exception exception) {
        this.code = code;
        this.data = data;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        // A 304 or 404 counts as unsuccessful even without an exception, and a stored exception
        // makes the response unsuccessful whatever its code.
        return exception == null && code >= 200 && code < 300;
    }

    public Exception getException() {
        return exception;
    }

    public String getBody() {
        return data != null ? new String(data, StandardCharsets.UTF_8) : null;
    }

    public InputStream getStream() {
        // A null body gives an empty stream, not null.
        return new ByteArrayInputStream(data != null ? data : new byte[0]);
    }

    /**
     * null when the body is not a JSON object.
     */
    public JSONObject getJson() {
        try {
            // Any exception during parsing, not only malformed JSON, becomes null.
            return new JSONObject(getBody());
        } catch (Exception e) {
            return null;
        }
    }
}
