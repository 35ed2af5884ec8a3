/*
 * Copies the text fields of a DPFXInfo market-analysis reply into final strings once, at
 * construction, replacing any null with an empty string, so the getters never return null.
 */
package com.velrodor.market.grail.data;

import com.velrodor.taf.protocol.DataCenter.DPFXInfo;

/**
 * 大盘分析：风向、上涨概率与建议
 */
public class ForecastInfo {
    private final String vane;
    private final String upProb;
    private final String advise;

    public ForecastInfo(DPFXInfo info) {
        vane = info.sVane == null ? "" : info.sVane;
        upProb = info.sUpprob == null ? "" : info.sUpprob;
        advise = info.sAdvise == null ? "" : info.sAdvise;
    }

    public String getVane() {
        return vane;
    }

    public String getUpProb() {
        return upProb;
    }

    public String getAdvise() {
        return advise;
    }
}
