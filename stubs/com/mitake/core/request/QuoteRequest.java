// Stands in for the Mitake (SSE) market-data SDK, which no registry serves; no SSE server exists here.
package com.mitake.core.request;

import com.mitake.core.response.IResponseInfoCallback;

/** Sends nothing: no SSE server is reachable, so no reply ever comes. */
public class QuoteRequest {
    public void send(String[] codes, int[] range, int[] fields, IResponseInfoCallback callback) {
    }
}
