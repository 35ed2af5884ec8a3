/*
 * Wraps HttpURLConnection. execute sets timeouts, redirects and headers, lets the body writer send
 * a POST body, then reads the whole reply from the input or error stream into an HttpResponse. A
 * shared CookieManager becomes the process cookie handler through init or setSaveCookies(true),
 * and setSaveCookies(false) clears it and removes it.
 */
package com.velrodor.taf.tls;

import com.velrodor.taf.util.FileIo;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Runs requests with HttpURLConnection on the calling thread; one process-wide instance.
 */
public final class HttpClient {
    private static final HttpClient instance = new HttpClient();
    private static final CookieManager cookies = new CookieManager();

    /**
     * Volatile, so a change made on one thread applies to later requests on other threads.
     */
    private volatile boolean followRedirects = true;

    public static HttpClient getInstance() {
        return instance;
    }

    /**
     * Installs the shared cookie store as the process default, unless one is already set.
     */
    public static synchronized void init() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookies);
        }
    }

    public void setFollowRedirects(boolean follow) {
        followRedirects = follow;
    }

    /**
     * false removes the shared cookie store (and forgets what it held).
     */
    public synchronized void setSaveCookies(boolean save) {
        if (save) {
            init();
        } else {
            cookies.getCookieStore().removeAll();
            // Unsets the default only when it is this store, leaving a handler installed elsewhere
            // in place.
            if (CookieHandler.getDefault() == cookies) {
                CookieHandler.setDefault(null);
            }
        }
    }

    /**
     * Never throws: a failed connection gives a response holding the exception.
     */
    public HttpResponse execute(HttpRequest request) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            conn.setConnectTimeout(request.timeout);
            conn.setReadTimeout(request.timeout);
            conn.setInstanceFollowRedirects(followRedirects);
            conn.setUseCaches(false);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                conn.setRequestMethod("POST");
                request.body.write(conn);
            }
            int code = conn.getResponseCode();
            // Codes of 400 and up are read from the error stream so the error body is still
            // returned; when that stream is null, the data stays null.
            InputStream is = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            byte[] data = null;
            if (is != null) {
                try {
                    data = FileIo.readBytes(is, Long.MAX_VALUE);
                } finally {
                    FileIo.closeQuietly(is);
                }
            }
            return new HttpResponse(code, data, null);
        } catch (IOException | RuntimeException e) {
            // Code -1 marks a request that never got a response.
            return new HttpResponse(-1, null, e);
        } finally {
            if (conn != null) {
                // disconnect runs on every path, including failures that happen after the
                // connection opened.
                conn.disconnect();
            }
        }
    }
}
