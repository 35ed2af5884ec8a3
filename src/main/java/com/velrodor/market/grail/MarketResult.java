/*
 * Carries the outcome of one fetch: a return code plus the one data set that fetch filled, while
 * every other field stays null.
 */
package com.velrodor.market.grail;

import com.velrodor.market.grail.data.ForecastInfo;
import com.velrodor.market.grail.data.GrailRecord;
import com.velrodor.market.grail.data.MetricSnapshot;
import com.velrodor.market.grail.data.ScaledQuote;
import com.velrodor.market.grail.data.TimedQuote;

import java.util.List;

public class MarketResult {
    private ForecastInfo dpfxInfo;
    private List<ScaledQuote> moneyFlowList;
    private List<MetricSnapshot> rzrqList;
    private List<TimedQuote> jjzlList;

    /**
     * Public and filled directly by fetchDailyBalance, with no setter or getter. It is null unless
     * the response had a balance array.
     */
    public List<GrailRecord> dailyBalanceList;

    /**
     * Zero means success. A nonzero value may come from the server body, the transport wrapper, or
     * the fetcher's failure code.
     */
    public int retCode;

    public ForecastInfo getDpfxInfo() {
        return dpfxInfo;
    }

    public void setRzrqList(List<MetricSnapshot> val) {
        this.rzrqList = val;
    }

    public List<MetricSnapshot> getRzrqList() {
        return rzrqList;
    }

    public List<TimedQuote> getJjzlList() {
        return jjzlList;
    }

    /**
     * Checks only retCode, so the data can still be null on success when the body lacked the list.
     */
    public boolean isSuccess() {
        return retCode == 0;
    }

    public void setDpfxInfo(ForecastInfo dpfxInfo) {
        this.dpfxInfo = dpfxInfo;
    }

    public List<ScaledQuote> getMoneyFlowList() {
        return moneyFlowList;
    }

    public void setJjzlList(List<TimedQuote> jjzlList) {
        this.jjzlList = jjzlList;
    }

    public void setMoneyFlowList(List<ScaledQuote> moneyFlowList) {
        this.moneyFlowList = moneyFlowList;
    }
}
