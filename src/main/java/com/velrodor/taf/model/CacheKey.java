/*
 * Package-private holders used by the statistics model: CacheKey holds one aggregated statistics
 * row under reused field names, and all its values are fixed at construction.
 */
package com.velrodor.taf.model;

/**
 * One aggregated statistics row: host is the bid, path the key, port the event type, protocol the
 * name, weight the summed value and priority the number of rows summed.
 */
final class CacheKey {
    final String host;
    final String path;
    final int port;
    final String protocol;
    /**
     * The summed value of the aggregated rows.
     */
    final float weight;
    /**
     * How many rows were summed into weight.
     */
    final int priority;

    CacheKey(String host, String path, int port, String protocol, float weight, int priority) {
        this.host = host;
        this.path = path;
        this.port = port;
        this.protocol = protocol;
        this.weight = weight;
        this.priority = priority;
    }
}
