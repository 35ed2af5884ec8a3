/*
 * Maps a numeric request type from 1 to 9 onto the matching RequestFactory builder.
 * buildTaggedRequest does the same and then attaches a caller-supplied tag to the result.
 */
package com.velrodor.common.market.request;

import android.content.Context;

import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.market.api.StockSubscription;

public final class RequestBuilder {
    /**
     * The type chosen here also ends up as the MarketRequest's reqType, which ResultDispatcher
     * uses to pick a parser, so both mappings must use the same numbers.
     */
    static MarketRequest buildRequest(Context context, int reqType, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        switch (reqType) {
            case 1:
                return RequestFactory.buildMarketTrendReq(context, paramReqParams, paramReqCallback);
            case 2:
                return RequestFactory.buildBlkChangesReq(context, paramReqParams, paramReqCallback);
            case 3:
                return RequestFactory.buildLeadBlkReq(context, paramReqParams, paramReqCallback);
            case 4:
                return RequestFactory.buildStockPoolReq(context, paramReqParams, paramReqCallback);
            case 5:
                return RequestFactory.buildHisFactorReq(context, paramReqParams, paramReqCallback);
            case 6:
                return RequestFactory.buildZTTrendStockReq(context, paramReqParams, paramReqCallback);
            case 7:
                return RequestFactory.buildBatchSubDragonHeadReq(context, paramReqParams, paramReqCallback);
            case 8:
                return RequestFactory.buildZTModelStockReq(context, paramReqParams, paramReqCallback);
            case 9:
                return RequestFactory.buildSubNewStockReq(context, paramReqParams, paramReqCallback);
            default:
                // For example, reqType 10 fails with the message "reqType mismatch, reqType=10".
                throw new IllegalArgumentException("reqType mismatch, reqType=" + reqType);
        }
    }

    public static MarketRequest buildTaggedRequest(Context context, Object tag, int reqType, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        MarketRequest request = buildRequest(context, reqType, paramReqParams, paramReqCallback);
        // The tag is set after construction; it and reqId are the only non-final fields on
        // MarketRequest.
        request.tag = tag;
        return request;
    }
}
