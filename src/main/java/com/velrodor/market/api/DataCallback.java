/*
 * Single-method callback through which quote requests deliver their ResponseBundle.
 */
package com.velrodor.market.api;

public interface DataCallback {
    void onResult(ResponseBundle response);
}
