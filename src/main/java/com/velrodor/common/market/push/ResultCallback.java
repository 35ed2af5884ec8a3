/*
 * Receives each PushData2 delivered for a market request.
 */
package com.velrodor.common.market.push;

public interface ResultCallback {
    void onResult(PushData2 data);
}
