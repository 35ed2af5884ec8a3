/*
 * Holds the parts of one HTTP request for code in this package to send: a URL built up with an
 * Android Uri.Builder, an insertion-ordered header map, an optional body and a timeout in
 * milliseconds that defaults to 15000.
 */
package com.velrodor.taf.tls;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request: a GET, or a POST when a body is given.
 */
public final class HttpRequest {
    final BodyWriter body;
    final int timeout;
    /**
     * Headers keep the order in which they were added; adding the same name again replaces its
     * value and keeps its first position.
     */
    final Map<String, String> headers = new LinkedHashMap<>();
    private final Uri.Builder url;

    private HttpRequest(String url, BodyWriter body, int timeout) {
        this.url = Uri.parse(url).buildUpon();
        this.body = body;
        this.timeout = timeout;
    }

    public static HttpRequest create(String url) {
        return new HttpRequest(url, null, 15000);
    }

    public static HttpRequest create(String url, int timeoutMs) {
        return new HttpRequest(url, null, timeoutMs);
    }

    public static HttpRequest create(String url, BodyWriter body) {
        return new HttpRequest(url, body, 15000);
    }

    public static HttpRequest create(String url, BodyWriter body, int timeoutMs) {
        return new HttpRequest(url, body, timeoutMs);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Appends a path segment to the URL.
     */
    public void setPath(String path) {
        // The path is appended unchanged, so it must already be percent-encoded; addParam, by
        // contrast, encodes both name and value.
        url.appendEncodedPath(path);
    }

    public void addParam(String name, String value) {
        url.appendQueryParameter(name, value);
    }

    public String getUrl() {
        // A new string is built on every call, so it reflects every setPath and addParam call made
        // so far.
        return url.build().toString();
    }
}
