/*
 * Receives the DataResult of a RequestHelper data-center request.
 */
package com.velrodor.common.datacenter;

public interface ResultCallback {
    void onResult(DataResult result);
}
