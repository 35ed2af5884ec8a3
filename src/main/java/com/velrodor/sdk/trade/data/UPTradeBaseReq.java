/*
 * Base for trade requests; each subclass maps an account category (zhlb) to the API path it is
 * sent to.
 */
package com.velrodor.sdk.trade.data;

public abstract class UPTradeBaseReq {

    public abstract String getApiPath(String zhlb);
}
