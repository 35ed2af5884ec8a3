/*
 * Builds one MarketRequest per FuPan request kind. Each builder makes a fresh protocol struct,
 * fills its header from ProtocolHeaders, copies chosen subscription fields into it, and pairs it
 * with the matching call on a new protocol client. Each builder passes the type code that
 * ResultDispatcher later switches on. Every builder except buildSubNewStockReq reads
 * paramReqParams and throws NullPointerException if it is null.
 */
package com.velrodor.common.market.request;

import android.content.Context;

import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.taf.protocol.FuPan.FBatchSubDragonHeadStockReq;
import com.velrodor.taf.protocol.FuPan.FBlkChangesReq;
import com.velrodor.taf.protocol.FuPan.FHisFactorReq;
import com.velrodor.taf.protocol.FuPan.FLeadBlkReq;
import com.velrodor.taf.protocol.FuPan.FMarketTrendReq;
import com.velrodor.taf.protocol.FuPan.FStockPoolReq;
import com.velrodor.taf.protocol.FuPan.FSubDragonHeadBlkInfo;
import com.velrodor.taf.protocol.FuPan.FSubNewStockReq;
import com.velrodor.taf.protocol.FuPan.FTrendDataType;
import com.velrodor.taf.protocol.FuPan.FZTModelStockReq;
import com.velrodor.taf.protocol.FuPan.FZTTrendStockReq;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory;
import com.velrodor.taf.protocol.FuPan.StockInfo;

class RequestFactory {
    private static FuPanRequestFactory newProtocolClient(Context context) {
        // A new client is made on every build, always bound to the "hq_fupan" service name.
        return new FuPanRequestFactory(context, "hq_fupan");
    }

    static MarketRequest buildHisFactorReq(Context context, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        FHisFactorReq fHisFactorReq = new FHisFactorReq();
        fHisFactorReq.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // The first code of the subscription selects the factor type.
        fHisFactorReq.eHisFactorType = paramReqParams.getFirstCode();
        // Start and end dates are set only when both counts are positive; if either is 0 or
        // negative, both keep the struct's defaults.
        if (paramReqParams.getRetryCount() > 0 && paramReqParams.getPendingCount() > 0) {
            fHisFactorReq.nStartDate = paramReqParams.getRetryCount();
            fHisFactorReq.nEndDate = paramReqParams.getPendingCount();
        }

        // The day count is copied unconditionally, even when it is 0.
        fHisFactorReq.nDayNum = paramReqParams.getCounter();
        return new MarketRequest(5, newProtocolClient(context).hisFactor(fHisFactorReq), fHisFactorReq, paramReqParams, paramReqCallback);
    }

    static MarketRequest buildStockPoolReq(Context context, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        FStockPoolReq fStockPoolReq = new FStockPoolReq();
        fStockPoolReq.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        fStockPoolReq.eStockType = paramReqParams.getFirstCode();
        // The date goes through MarketApi.resolveDate with the subscription's extra value and 0,
        // while buildLeadBlkReq sends the raw extra value.
        fStockPoolReq.iDate = MarketApi.resolveDate(paramReqParams.getExtra(), 0);
        // Count and offset overwrite the struct defaults only when positive, so 0 or a negative
        // value leaves the server defaults in place.
        if (paramReqParams.getCount() > 0) {
            fStockPoolReq.iWantNum = paramReqParams.getCount();
        }

        if (paramReqParams.getOffset() > 0) {
            fStockPoolReq.iBeg = paramReqParams.getOffset();
        }

        return new MarketRequest(4, newProtocolClient(context).stockPool(fStockPoolReq), fStockPoolReq, paramReqParams, paramReqCallback);
    }

    static MarketRequest buildLeadBlkReq(Context context, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        FLeadBlkReq fLeadBlkReq = new FLeadBlkReq();
        fLeadBlkReq.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // The block type is fixed at 0, and the date is the raw extra value with no resolveDate
        // step.
        fLeadBlkReq.iBlockType = 0;
        fLeadBlkReq.iDate = paramReqParams.getExtra();
        return new MarketRequest(3, newProtocolClient(context).leadBlk(fLeadBlkReq), fLeadBlkReq, paramReqParams, paramReqCallback);
    }

    static MarketRequest buildMarketTrendReq(Context context, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        FMarketTrendReq fMarketTrendReq = new FMarketTrendReq();
        fMarketTrendReq.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // One trend entry per subscription code; an empty codes array yields an empty vector.
        fMarketTrendReq.vecType = new FTrendDataType[paramReqParams.getCodes().length];
        // The date is resolved once and shared by every entry.
        int subscriptionDate = MarketApi.resolveDate(paramReqParams.getExtra(), 0);

        for (int i = 0; i < paramReqParams.getCodes().length; ++i) {
            FTrendDataType fTrendDataType = new FTrendDataType();
            // eDate is fixed at 0 for every entry; only eTrend varies, taken from the code at the
            // same index.
            fTrendDataType.eDate = 0;
            fTrendDataType.eTrend = paramReqParams.getCodes()[i];
            fTrendDataType.iDate = subscriptionDate;
            fMarketTrendReq.vecType[i] = fTrendDataType;
        }

        return new MarketRequest(1, newProtocolClient(context).marketTrend(fMarketTrendReq), fMarketTrendReq, paramReqParams, paramReqCallback);
    }

    static MarketRequest buildSubNewStockReq(Context context, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        FSubNewStockReq subNewStockReq = new FSubNewStockReq();
        // Only the header is filled; the subscription is still stored on the MarketRequest for
        // dispatch and logging.
        subNewStockReq.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        return new MarketRequest(9, newProtocolClient(context).subNewStock(subNewStockReq), subNewStockReq, paramReqParams, paramReqCallback);
    }

    static MarketRequest buildBlkChangesReq(Context context, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        FBlkChangesReq changesReq = new FBlkChangesReq();
        changesReq.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        changesReq.eType = paramReqParams.getFirstCode();
        // Block type 0 and two lead stocks per block are fixed; iPos is copied even when 0, while
        // iWantNum changes only for a positive count.
        changesReq.iBlockType = 0;
        changesReq.iBlkLeadStockNum = 2;
        changesReq.iDate = paramReqParams.getExtra();
        changesReq.iPos = paramReqParams.getOffset();
        if (paramReqParams.getCount() > 0) {
            changesReq.iWantNum = paramReqParams.getCount();
        }

        return new MarketRequest(2, newProtocolClient(context).blkChanges(changesReq), changesReq, paramReqParams, paramReqCallback);
    }

    static MarketRequest buildZTModelStockReq(Context context, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        FZTModelStockReq ztModelStockReq = new FZTModelStockReq();
        ztModelStockReq.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // The count is copied without a positivity check, unlike the stock pool and block change
        // builders.
        ztModelStockReq.iCount = paramReqParams.getCount();
        return new MarketRequest(8, newProtocolClient(context).ztModelStock(ztModelStockReq), ztModelStockReq, paramReqParams, paramReqCallback);
    }

    static MarketRequest buildZTTrendStockReq(Context context, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        FZTTrendStockReq req = new FZTTrendStockReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        req.iCount = paramReqParams.getCount();
        return new MarketRequest(6, newProtocolClient(context).ztTrendStock(req), req, paramReqParams, paramReqCallback);
    }

    static MarketRequest buildBatchSubDragonHeadReq(Context context, StockSubscription paramReqParams, ResultCallback paramReqCallback) {
        FBatchSubDragonHeadStockReq req = new FBatchSubDragonHeadStockReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // A single-element vector: only the subscription's first id and label are sent, and any
        // others are ignored.
        req.vecSubject = new FSubDragonHeadBlkInfo[1];
        req.vecSubject[0] = new FSubDragonHeadBlkInfo();
        req.vecSubject[0].blk = new StockInfo();
        // The id is narrowed to short, so values outside -32768..32767 wrap, e.g. 40000 becomes
        // -25536.
        req.vecSubject[0].blk.shtSetcode = (short) paramReqParams.getIdAt(0);
        req.vecSubject[0].blk.sCode = paramReqParams.getLabelAt(0);
        return new MarketRequest(7, newProtocolClient(context).batchSubDragonHeadStock(req), req, paramReqParams, paramReqCallback);
    }
}
