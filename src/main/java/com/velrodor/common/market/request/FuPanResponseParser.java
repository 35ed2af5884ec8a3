/*
 * Turns the results of FuPan protocol requests into PushData2 objects for the market layer. Each
 * static method follows the same steps. When the result carries no response, it logs the result
 * code with the request and returns a PushData2 with status -3. Otherwise it logs success, creates
 * a PushData2 for the request and fills one slot with data converted by FuPanDataConverter. The
 * methods share no state, so they can be called in any order, but each dereferences both the
 * request and the result, so neither may be null.
 */
package com.velrodor.common.market.request;

import android.content.Context;

import com.velrodor.common.market.push.PushData2;
import com.velrodor.common.market.convert.fupan.FuPanDataConverter;
import com.velrodor.common.market.model.MarketData;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.taf.protocol.FuPan.FMarketTrendReq;
import com.velrodor.taf.protocol.FuPan.FStockPoolRsp;
import com.velrodor.taf.protocol.FuPan.FTrendDataType;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory;

class FuPanResponseParser {

    /**
     * Stores the converted trend header, then decides the status. A nonzero header code wins;
     * otherwise the status comes from the first trend type in the original request, not from the
     * response.
     */
    static PushData2 parseMarketTrendRsp(Context context, MarketRequest request, FuPanRequestFactory.MarketTrendResult result) {
        // The logged code comes from the result wrapper, because there is no response to read one
        // from.
        if (result.response == null) {
            SdkLog.error(context, "---parseMarketTrendRsp--- failed: _ret=" + result.resultCode, request.toString());
            // -3: no response body
            return new PushData2(request, -3);
        }
        SdkLog.info(context, "---parseMarketTrendRsp--- success", request.toString());

        PushData2 pushData = new PushData2(request);

        MarketData header = FuPanDataConverter.toMarketTrend(result.response.vecData);
        pushData.setHeader(header);
        // A null header counts as success and falls through. For example, a header with resultCode
        // 5 gives status 5 and skips the request-based status below.
        if (header != null && header.resultCode != 0) {
            pushData.setStatus(header.resultCode);
            return pushData;
        }

        // The cast needs request.requestStruct to be an FMarketTrendReq, or it throws
        // ClassCastException. If vecType is null or empty, the status stays whatever the PushData2
        // constructor set.
        FTrendDataType[] arr = ((FMarketTrendReq) request.requestStruct).vecType;
        if (arr != null && arr.length > 0) {
            pushData.setStatus(arr[0].iDate);
        }
        return pushData;
    }

    static PushData2 parseSubjectChangeRsp(Context context, MarketRequest request, FuPanRequestFactory.BlkChangesResult result) {
        if (result.response == null) {
            SdkLog.error(context, "---parseSubjectChangeRsp--- failed: _ret=" + result.resultCode, request.toString());
            return new PushData2(request, -3);
        }
        SdkLog.info(context, "---parseSubjectChangeRsp--- success", request.toString());

        PushData2 pushData = new PushData2(request);
        pushData.setQuotes(FuPanDataConverter.toBlockChanges(result.response.vecData));
        return pushData;
    }

    static PushData2 parseLeadSubjectRsp(Context context, MarketRequest request, FuPanRequestFactory.LeadBlkResult result) {
        if (result.response == null) {
            SdkLog.error(context, "---parseLeadSubjectRsp--- failed: _ret=" + result.resultCode, request.toString());
            return new PushData2(request, -3);
        }
        SdkLog.info(context, "---parseLeadSubjectRsp--- success", request.toString());

        PushData2 pushData = new PushData2(request);
        pushData.setIndexes(FuPanDataConverter.toLeadBlocks(result.response.vecData));
        return pushData;
    }

    /**
     * Fills tickers from the stock list and flags from the response's iSize.
     */
    static PushData2 parseFPStockPoolDataRsp(Context context, MarketRequest request, FuPanRequestFactory.StockPoolResult result) {
        if (result.response == null) {
            SdkLog.error(context, "---parseFPStockPoolDataRsp--- failed: _ret=" + result.resultCode, request.toString());
            return new PushData2(request, -3);
        }
        SdkLog.info(context, "---parseFPStockPoolDataRsp--- success", request.toString());

        PushData2 pushData = new PushData2(request);
        pushData.setTickers(FuPanDataConverter.toZdStocks(result.response.vecStock));
        pushData.setFlags(result.response.iSize);
        FStockPoolRsp rsp = result.response;
        // The response's iDate becomes the status only when a stock list is present. A response
        // without vecStock keeps the constructor's default status, although iSize has already been
        // copied into flags.
        if (rsp.vecStock != null) {
            pushData.setStatus(rsp.iDate);
        }
        return pushData;
    }

    static PushData2 parseFPHisFactorDataRsp(Context context, MarketRequest request, FuPanRequestFactory.HisFactorResult result) {
        if (result.response == null) {
            SdkLog.error(context, "---parseFPHisFactorDataRsp--- failed: _ret=" + result.resultCode, request.toString());
            return new PushData2(request, -3);
        }
        SdkLog.info(context, "---parseFPHisFactorDataRsp--- success", request.toString());

        PushData2 pushData = new PushData2(request);
        // Unlike the other converters, this one also needs the request's history-factor
        // parameters, so request.params must be non-null here.
        pushData.setExtra(FuPanDataConverter.toHisFactors(request.params.getHisFactorParam(), result.response.vecHisFactorData));
        return pushData;
    }

    static PushData2 parseZTTrendStockRsp(Context context, MarketRequest request, FuPanRequestFactory.ZTTrendStockResult result) {
        if (result.response == null) {
            SdkLog.error(context, "---parseZTTrendStockRsp--- failed: _ret=" + result.resultCode, request.toString());
            return new PushData2(request, -3);
        }
        SdkLog.info(context, "---parseZTTrendStockRsp--- success", request.toString());

        PushData2 pushData = new PushData2(request);
        // Converts the response's stock list into tickers, the same slot the stock-pool and
        // new-stock parsers fill; the caller tells them apart by the request.
        pushData.setTickers(FuPanDataConverter.toZtStocks(result.response.vecStock));
        return pushData;
    }

    static PushData2 parseBlockDragonHeadDataRsp(Context context, MarketRequest request, FuPanRequestFactory.BatchSubDragonHeadStockResult result) {
        if (result.response == null) {
            SdkLog.error(context, "---parseBlockDragonHeadDataRsp--- failed: _ret=" + result.resultCode, request.toString());
            return new PushData2(request, -3);
        }
        SdkLog.info(context, "---parseBlockDragonHeadDataRsp--- success", request.toString());

        PushData2 pushData = new PushData2(request);
        // Dragon-head rankings per subject go into the params slot, leaving tickers and groups
        // untouched.
        pushData.setParams(FuPanDataConverter.toDragonHeadRanks(result.response.vecSubject));
        return pushData;
    }

    static PushData2 parseZTModelDataRsp(Context context, MarketRequest request, FuPanRequestFactory.ZTModelStockResult result) {
        if (result.response == null) {
            SdkLog.error(context, "---parseZTModelDataRsp--- failed: _ret=" + result.resultCode, request.toString());
            return new PushData2(request, -3);
        }
        SdkLog.info(context, "---parseZTModelDataRsp--- success", request.toString());

        PushData2 pushData = new PushData2(request);
        // Converts the model list into groups; no status is set, so the constructor's value is
        // kept.
        pushData.setGroups(FuPanDataConverter.toZtModels(result.response.vecModelInfo));
        return pushData;
    }

    static PushData2 parseSubNewStockRsp(Context context, MarketRequest request, FuPanRequestFactory.SubNewStockResult result) {
        if (result.response == null) {
            SdkLog.error(context, "---parseSubNewStockRsp--- failed: _ret=" + result.resultCode, request.toString());
            return new PushData2(request, -3);
        }
        SdkLog.info(context, "---parseSubNewStockRsp--- success", request.toString());

        PushData2 pushData = new PushData2(request);
        // Reads vecStk rather than vecStock, the field name this response type uses for its stock
        // list.
        pushData.setTickers(FuPanDataConverter.toNewStocks(result.response.vecStk));
        return pushData;
    }
}
