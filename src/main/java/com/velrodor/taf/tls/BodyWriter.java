/*
 * Implementations set headers and output on the connection; HttpClient calls write after setting
 * the method to POST.
 */
package com.velrodor.taf.tls;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Writes a request body (and its headers) to the connection; a request with a body is a POST.
 */
public interface BodyWriter {
    void write(HttpURLConnection conn) throws IOException;
}
