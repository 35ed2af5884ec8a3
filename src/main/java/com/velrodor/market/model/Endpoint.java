package com.velrodor.market.model;

/**
 * Endpoint.
 *
 */
public class Endpoint {

    /** Host地址 */
    public String host;

    /** 端口 */
    public int port;

    /** 超时 */
    public int timeout;

    /** 重试次数 */
    public int retry;
}
