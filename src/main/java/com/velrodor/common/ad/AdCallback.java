/*
 * Receives the AdResult that AdLoader produces from a fetch or a cached load.
 */
package com.velrodor.common.ad;

/**
 * 启动广告结果回调
 *
 */
public interface AdCallback {

    void onResult(com.velrodor.common.ad.AdResult result);

}
