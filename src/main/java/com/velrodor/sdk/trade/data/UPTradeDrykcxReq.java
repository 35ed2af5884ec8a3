/*
 * Request for the same-day balance query; it adds only the query type cxlb and a fixed path.
 */
package com.velrodor.sdk.trade.data;

/**
 * 当日余款查询的数据
 *
 */
public class UPTradeDrykcxReq extends UPTradeBaseReq {
    /**
     * 查询类别 1:查询可用资金 2:查询可取资金
     */
    public String cxlb;

    public UPTradeDrykcxReq() {
        super();
    }

    @Override
    public String getApiPath(String appInfoHex) {
        return "/api/trade/ptjy/ptyw/drykcx";
    }
}
