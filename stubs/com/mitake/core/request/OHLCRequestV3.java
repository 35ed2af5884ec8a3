// Stands in for the Mitake (SSE) market-data SDK, which no registry serves; no SSE server exists here.
package com.mitake.core.request;

import com.mitake.core.QuoteItem;
import com.mitake.core.response.IResponseInfoCallback;

/** Sends nothing: no SSE server is reachable, so no reply ever comes. */
public class OHLCRequestV3 {
    public void send(String code, String startTime, String period, int count, IResponseInfoCallback callback) {
    }

    public void send(QuoteItem item, String startTime, String period, int count, IResponseInfoCallback callback) {
    }

    public void send(String code, String period, int count, String startTime, IResponseInfoCallback callback) {
    }

    public void send(QuoteItem item, String period, int count, String startTime, IResponseInfoCallback callback) {
    }
}
