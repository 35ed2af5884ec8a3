/*
 * Turns decoded server results for market requests into ResponseBundle objects that are handed
 * back to SDK callers. Each static method takes the Android context, the MarketRequest that was
 * sent and one typed result, and follows the same path: log, check for failure, build a bundle
 * tied to the request, then fill one payload slot through MarketDataConverter or
 * MarketDataConverter2. The request params often steer the conversion, choosing a field, a sort, a
 * market or the lookup keys. Two methods write into UPMarketDataCache instead of the bundle, so
 * callers must read the cache after those responses. The class keeps no state of its own, so the
 * methods can be called in any order.
 */
package com.velrodor.sdk.market.internal;

import android.content.Context;
import android.util.SparseArray;

import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.model.Indicator;
import com.velrodor.market.model.QuoteInfo;
import com.velrodor.market.api.model.StockPoolStat;
import com.velrodor.market.model.Workspace;
import com.velrodor.sdk.market.internal.convert.MarketDataConverter;
import com.velrodor.sdk.market.internal.convert.MarketDataConverter2;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.sdk.market.internal.convert.Sorter;
import com.velrodor.sdk.market.internal.convert.StringUtils;
import com.velrodor.taf.protocol.HQExtend.LatestDataClient.LatestDataResult;
import com.velrodor.taf.protocol.HQExtend.CYQClient.CYQResult;
import com.velrodor.taf.protocol.HQSys.HqSnapService.HqSnapResult;
import com.velrodor.taf.protocol.HQSys.StockFactorService.StockFactorResult;
import com.velrodor.taf.protocol.HQSys.FactorDayList;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfo;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfo;
import com.velrodor.taf.protocol.HQSys.HType2StockRsp;
import com.velrodor.taf.protocol.HQSys.BlockService.BlockChangesResult;
import com.velrodor.taf.protocol.HQSys.BlockService.DxjlByDateResult;
import com.velrodor.taf.protocol.HQSys.BlockService.IndexByDateResult;
import com.velrodor.taf.protocol.HQSys.BlockService.IndexByIntervalResult;
import com.velrodor.taf.protocol.HQSys.BlockService.LeadBlockResult;
import com.velrodor.taf.protocol.HQSys.BlockService.StkPoolStatisResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.Block2StockResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.BrokerQueueResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.CustomType2StockResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.DDERankResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.DxjlResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.FXDataResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.HisMinBatchResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.HisMinuteResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.HkWarrantResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.KLineDataResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.MFRankSimResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.MFlowRankResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.OptStockHqExResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.OptionBaseInfoResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.OptionStockResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.OptionUnderlyingDictResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.OrderQueueResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.PriceOrderResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.QXInfoResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.RTMinDataResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.RegStatusResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.RtminAuctionResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.Stock2BlockResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockAHListResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockAHResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockBaseInfoResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockDDEBatchResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockDDZResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.StockHqResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.TickDataResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.TransDataResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.Type2StockSimpleResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.VolPriceResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.WarrantHkResult;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory.YYDataResult;
import com.velrodor.taf.protocol.IndicatorSys.IndexRequestFactory.HeartBeatResult;
import com.velrodor.taf.protocol.IndicatorSys.IndexRequestFactory.RegIndexResult;
import com.velrodor.taf.protocol.IndicatorSys.IndexRequestFactory.RegStockIndexResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情请求的SDK返回包的解析类
 */
final class MarketResponseParser {

    /**
     * Failure here depends only on a null response; retCode is logged but not checked. On success
     * the converter gets only the first market in the request params, plus the server's market
     * time and type-status list. A request naming several markets is therefore converted against
     * market 0 alone.
     */
    static ResponseBundle parseMarketStatusRsp(Context context, MarketRequest request, RegStatusResult result) {
        ResponseBundle response = null;
        // Almost every method below opens with this null check. A missing response body is a
        // failure, and the bundle carries the request plus code -3 so the caller can match the
        // error to what it sent. A null result object would throw NullPointerException on this
        // line, so callers must pass a non-null result.
        if (result.response == null) {
            SdkLog.error(context, "---parseMarketStatusRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseMarketStatusRsp--- success", request);
            response = new ResponseBundle(request);
            response.setMarketStatus(MarketDataConverter.toTypeStatus(request.params.getMarket(0), result.response.lMarketTime, result.response.vTypeStatus));
        }

        return response;
    }

    /**
     * Builds money flow for a single stock from the quote list of a StockHqResult. It uses the
     * same result type as parseStockHqRsp but reads a different part of it.
     */
    static ResponseBundle parseStockMoneyFlowRsp(Context context, MarketRequest request, StockHqResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockMoneyFlowRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockMoneyFlowRsp--- success", request);
            response = new ResponseBundle(request);

            // Only the first quote is read and any further entries are ignored. A null or empty
            // vStockHq leaves money flow unset, but the bundle still reports success.
            if (result.response.vStockHq != null && result.response.vStockHq.length > 0) {
                // The request type picks which money-flow block of that first quote is converted.
                // Type 5 reads st10MinMF, 6 reads st30MinMF and 7 reads st60MinMF. Any other
                // value, such as 0 or 8, falls through to stMF.
                if (request.params.getType() == 5) {
                    response.setMoneyFlow(MarketDataConverter.toMoneyFlow(result.response.vStockHq[0].st10MinMF));
                } else if (request.params.getType() == 6) {
                    response.setMoneyFlow(MarketDataConverter.toMoneyFlow(result.response.vStockHq[0].st30MinMF));
                } else if (request.params.getType() == 7) {
                    response.setMoneyFlow(MarketDataConverter.toMoneyFlow(result.response.vStockHq[0].st60MinMF));
                } else {
                    response.setMoneyFlow(MarketDataConverter.toMoneyFlow(result.response.vStockHq[0].stMF));
                }
            }
        }

        return response;
    }

    /**
     * Stock base info never goes into the bundle. Each entry is converted and stored in
     * UPMarketDataCache, and the caller gets a success bundle with no payload, so it has to query
     * the cache afterwards.
     */
    static ResponseBundle parseStockBaseInfoRsp(Context context, MarketRequest request, StockBaseInfoResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockBaseInfoRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockBaseInfoRsp--- success", request);

            // A null or empty vStockInfo caches nothing, yet the method still returns a success
            // bundle.
            if (result.response.vStockInfo != null && result.response.vStockInfo.length > 0) {
                for (HStockBaseInfo stockInfo : result.response.vStockInfo) {
                    UPMarketDataCache.cacheQuote(MarketDataConverter.toStockBaseInfo(stockInfo));
                }
            }

            // The bundle is created only after the caching loop ends. A converter exception inside
            // the loop therefore escapes before any bundle exists.
            response = new ResponseBundle(request);
        }
        return response;
    }

    /**
     * Converts the stock list into headers. The result count is the server's iTotalNum and not the
     * size of the converted list, so the two can differ.
     */
    static ResponseBundle parseType2StockRsp(Context context, MarketRequest request, Type2StockSimpleResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseType2StockRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseType2StockRsp--- success", request);
            response = new ResponseBundle(request);
            List<MarketData> dataList = MarketDataConverter.toStockQuotes(result.response.vStock);
            response.setHeaders(dataList);
            response.setResultCount(result.response.iTotalNum);
        }

        return response;
    }

    /**
     * Has the same shape as parseType2StockRsp, but for the custom-type result. Headers come from
     * vStock and the count comes from iTotalNum.
     */
    static ResponseBundle parseCustomType2StockRsp(Context context, MarketRequest request, CustomType2StockResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseCustomType2StockRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseCustomType2StockRsp--- success", request);
            response = new ResponseBundle(request);
            List<MarketData> dataList = MarketDataConverter.toStockQuotes(result.response.vStock);
            response.setHeaders(dataList);
            response.setResultCount(result.response.iTotalNum);
        }

        return response;
    }

    /**
     * Collects the stocks of one or more blocks into a single header list and tags each stock with
     * the block code it came from.
     */
    static ResponseBundle parseBlock2StockRsp(Context context, MarketRequest request, Block2StockResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseBlock2StockRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseBlock2StockRsp--- success", request);
            response = new ResponseBundle(request);

            // A null or empty map skips the loop entirely, so headers are never set at all. This
            // differs from the case where codes were found but their stocks converted to nothing.
            if (result.response.mStockList != null && result.response.mStockList.size() > 0) {
                List<MarketData> dataList = new ArrayList<MarketData>();
                // The loop runs once for each requested code and looks that code up in the map, so
                // blocks the server leaves out are skipped without shifting the others.
                int codeCount = request.params.getCodeList() != null ? request.params.getCodeList().size() : 0;
                for (int i = 0; i < codeCount; i++) {
                    // The requested code is the key into mStockList, and a code the map lacks
                    // gives null and is skipped. Example: requested codes [A, B] with a map
                    // holding only B gives headers made only of B's stocks, each with remark B.
                    HType2StockRsp rsp = result.response.mStockList.get(request.params.getCode(i));

                    if (rsp != null) {
                        // The converter result is null-checked before use, so a block entry that
                        // converts to null adds nothing to the output.
                        List<MarketData> itemList = MarketDataConverter.toStockQuotes(rsp.vStock);
                        if (itemList != null) {
                            for (MarketData item : itemList) {
                                // 行业编码存放在remark字段中
                                item.remark = request.params.getCode(i);
                            }
                            // Lists are appended in request-code order, so every stock of the
                            // block at index i comes before those of the block at index i + 1.
                            dataList.addAll(itemList);
                        }

                        // The server total is recorded only when exactly one code was requested,
                        // because separate per-block totals cannot be merged here. With two or
                        // more codes the result count is not set by this method.
                        if (request.params.getCodeList() != null && request.params.getCodeList().size() == 1) {
                            response.setResultCount(rsp.iTotalNum);
                        }
                    }
                }
                response.setHeaders(dataList);
            }
        }

        return response;
    }

    /**
     * Converts the response's vBlock through the same toStockQuotes converter used for stock
     * lists, so block entries reach the caller as MarketData headers.
     */
    static ResponseBundle parseStock2BlockRsp(Context context, MarketRequest request, Stock2BlockResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStock2BlockRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStock2BlockRsp--- success", request);
            response = new ResponseBundle(request);
            response.setHeaders(MarketDataConverter.toStockQuotes(result.response.vBlock));
        }

        return response;
    }

    /**
     * The success log is written after conversion, unlike the other methods, because it serializes
     * the headers through StringUtils.serializeList. Logging before setHeaders would serialize
     * headers that are not yet filled.
     */
    static ResponseBundle parseStockHqRsp(Context context, MarketRequest request, StockHqResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockHqRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            response = new ResponseBundle(request);
            response.setHeaders(MarketDataConverter.toStockQuotes(result.response.vStockHq));
            SdkLog.info(context, "---parseStockHqRsp--- success:" + StringUtils.serializeList(response.getHeaders()), request);
        }

        return response;
    }

    /**
     * Tick data is stored through setDayList, so callers read ticks from the day-list slot of the
     * bundle.
     */
    static ResponseBundle parseStockTickDataRsp(Context context, MarketRequest request, TickDataResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockTickDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockTickDataRsp--- success", request);
            response = new ResponseBundle(request);
            response.setDayList(MarketDataConverter.toTicks(result.response.vTickData));
        }

        return response;
    }

    /**
     * Converts the transaction list and stores it in the trade-list slot of the bundle.
     */
    static ResponseBundle parseStockTransDataRsp(Context context, MarketRequest request, TransDataResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockTransDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockTransDataRsp--- success", request);
            response = new ResponseBundle(request);
            response.setTradeList(MarketDataConverter.toTransactions(result.response.vTrans));
        }

        return response;
    }

    /**
     * The trading date, the extended date and the close are passed together with the rows, so the
     * converter can build the minute series in one step. The series is stored as sector items.
     */
    static ResponseBundle parseStockRtMinuteDataRsp(Context context, MarketRequest request, RTMinDataResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockRtMinuteDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockRtMinuteDataRsp--- success", request);
            response = new ResponseBundle(request);
            response.setSectorItems(MarketDataConverter.toMinuteData(result.response.iDate, result.response.iDateExt, result.response.dClose, result.response.vRTMinData));
        }

        return response;
    }

    /**
     * The batch history path passes maps of minute data, closes and extended dates to
     * buildMinuteData with the flag true. The single-day paths use toMinuteData with scalar values
     * instead.
     */
    static ResponseBundle parseStockHisMinuteDataRsp(Context context, MarketRequest request, HisMinBatchResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockHisMinuteDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockHisMinuteDataRsp--- success", request);
            response = new ResponseBundle(request);
            response.setSectorItems(MarketDataConverter.buildMinuteData(result.response.mMinData, result.response.mClose, result.response.mDateExt, true));
        }

        return response;
    }

    /**
     * A single historical day uses the same converter and sector-item slot as the realtime minute
     * data. It reads vMinuteData in place of vRTMinData.
     */
    static ResponseBundle parseStockDateMinuteDataRsp(Context context, MarketRequest request, HisMinuteResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockDateMinuteDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockDateMinuteDataRsp--- success", request);
            response = new ResponseBundle(request);
            response.setSectorItems(MarketDataConverter.toMinuteData(result.response.iDate, result.response.iDateExt, result.response.dClose, result.response.vMinuteData));
        }

        return response;
    }

    /**
     * K-line rows are converted through toAnalyData and stored as index items.
     */
    static ResponseBundle parseStockKLineDataRsp(Context context, MarketRequest request, KLineDataResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockKLineDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockKLineDataRsp--- success", request);
            response = new ResponseBundle(request);
            response.setIndexItems(MarketDataConverter.toAnalyData(result.response.vAnalyData));
        }

        return response;
    }

    /**
     * QX records are converted through toXdrData and land in the order-items slot of the bundle.
     */
    static ResponseBundle parseStockQXDataRsp(Context context, MarketRequest request, QXInfoResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockQXDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockQXDataRsp--- success", request);
            response = new ResponseBundle(request);
            response.setOrderItems(MarketDataConverter.toXdrData(result.response.vInfo));
        }

        return response;
    }

    /**
     * Rank items are set only for a non-empty vMFlowRank, but the count is always set from
     * iTotalSize after a cast to int. An empty page therefore still reports the server total.
     */
    static ResponseBundle parseStockMoneyRankRsp(Context context, MarketRequest request, MFlowRankResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockMoneyRankRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockMoneyRankRsp--- success", request);
            response = new ResponseBundle(request);
            if (result.response.vMFlowRank != null && result.response.vMFlowRank.length > 0) {
                response.setRankItems(MarketDataConverter.toMoneyFlowRanks(result.response.vMFlowRank));
            }
            response.setResultCount((int) result.response.iTotalSize);
        }

        return response;
    }

    /**
     * Order-queue data is converted and stored in the stock-list slot of the bundle.
     */
    static ResponseBundle parseStockOrderQueueRsp(Context context, MarketRequest request, OrderQueueResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockOrderQueueRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockOrderQueueRsp--- success", request);
            response = new ResponseBundle(request);
            response.setStockList(MarketDataConverter.toOrderQueues(result.response.vOrderData));
        }

        return response;
    }

    /**
     * The whole response object goes to toPriceOrder, not a single field, so the converter decides
     * which fields to read.
     */
    static ResponseBundle parseStockPriceOrderRsp(Context context, MarketRequest request, PriceOrderResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockPriceOrderRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockPriceOrderRsp--- success", request);
            response = new ResponseBundle(request);
            response.setPriceOrder(MarketDataConverter.toPriceOrder(result.response));
        }

        return response;
    }

    /**
     * vData is converted through toShortLines and stored as the index list.
     */
    static ResponseBundle parseL2PoolRsp(Context context, MarketRequest request, DxjlByDateResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseL2PoolRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseL2PoolRsp--- success", request);
            response = new ResponseBundle(request);
            response.setIndexList(MarketDataConverter.toShortLines(result.response.vData));
        }

        return response;
    }

    /**
     * DDZ rows are converted and stored as level items.
     */
    static ResponseBundle parseStockDDERsp(Context context, MarketRequest request, StockDDZResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockDDERsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockDDERsp--- success", request);
            response = new ResponseBundle(request);
            response.setLevelItems(MarketDataConverter.toDdzData(result.response.vDDZData));
        }

        return response;
    }

    /**
     * The request type is passed to convertIndexDataNew, so the same vData can produce a different
     * ratio list for each type.
     */
    static ResponseBundle parseStockIndexRsp(Context context, MarketRequest request, IndexByIntervalResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockIndexRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockIndexRsp--- success", request);
            response = new ResponseBundle(request);
            response.setRatioList(MarketDataConverter2.convertIndexDataNew(request.params.getType(), result.response.vData));
        }

        return response;
    }

    /**
     * Converts the same server map once for each count type the request lists, keeping every
     * result in a SparseArray and marking the first as the main data.
     */
    static ResponseBundle parseIndexStockListRsp(Context context, MarketRequest request, IndexByDateResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseIndexStockListRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseIndexStockListRsp--- success", request);
            response = new ResponseBundle(request);
            // When the request has no count types, neither the flag items nor the sparse array is
            // set, and the caller gets a success bundle with no payload.
            if (request.params.getCountTypes() != null) {
                SparseArray<List<Workspace>> dataList = new SparseArray<List<Workspace>>();
                int[] countTypeList = request.params.getCountTypes();
                for (int i = 0; i < countTypeList.length; i++) {
                    int countType = countTypeList[i];
                    // Each count type is converted on its own from the shared mData, using the
                    // date in the request.
                    List<Workspace> spaceList = MarketDataConverter2.convertIndexNewMap(countType, request.params.getDate(), result.response.mData);
                    // A null conversion is not stored, so the sparse array holds only the count
                    // types that produced a list.
                    if (spaceList != null) {
                        dataList.put(countType, spaceList);
                    }
                    // 设置第一个类型数据为主要数据
                    if (i == 0) {
                        // This runs even when the first list is null, in which case the flag items
                        // are set to null. Example: count types [3, 8] where 3 yields null and 8
                        // yields a list give a sparse array with only key 8 and null flag items.
                        response.setFlagItems(spaceList);
                    }
                }
                // The sparse array is handed over after the loop, so it holds every converted
                // type. When the count-type array is empty it is set but empty.
                response.onSparseArray(dataList);
            }
        }

        return response;
    }

    /**
     * Converts the broker queue and stores it in the broker-queue slot of the bundle.
     */
    static ResponseBundle parseStockBrokerQueueRsp(Context context, MarketRequest request, BrokerQueueResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockBrokerQueueRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockBrokerQueueRsp--- success", request);
            response = new ResponseBundle(request);
            response.setBrokerQueue(MarketDataConverter.toBrokerQueue(result.response.brokerQueue));
        }

        return response;
    }

    /**
     * Converts the vAHStock list through toAhStocks and stores it as the AH stock list.
     */
    static ResponseBundle parseAHStockListRsp(Context context, MarketRequest request, StockAHListResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseAHStockListRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseAHStockListRsp--- success", request);
            response = new ResponseBundle(request);
            response.setAhStockList(MarketDataConverter.toAhStocks(result.response.vAHStock));
        }

        return response;
    }

    /**
     * The item and its premium rate are converted together, so the related entry carries the rate
     * alongside the quote.
     */
    static ResponseBundle parseRelatedAHStockRsp(Context context, MarketRequest request, StockAHResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseRelatedAHStockRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseRelatedAHStockRsp--- success", request);
            response = new ResponseBundle(request);
            response.setRelatedAhStock(MarketDataConverter.toAhItems(result.response.stItem, result.response.fPremiumRate));
        }

        return response;
    }

    /**
     * The context and the full request params go to the option converter, so request fields can
     * shape how each option quote is built.
     */
    static ResponseBundle parseOptStockRsp(Context context, MarketRequest request, OptStockHqExResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseOptStockRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseOptStockRsp--- success", request);
            response = new ResponseBundle(request);
            response.setHeaders(MarketDataConverter.toOptionQuotes(context, request.params, result.response.vOptStockHqEx));
        }

        return response;
    }

    /**
     * The request type is passed to toWarrants along with vStock, so the type can change how each
     * warrant is converted.
     */
    static ResponseBundle parseHKWarrantRsp(Context context, MarketRequest request, HkWarrantResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseHKWarrantRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseHKWarrantRsp--- success", request);
            response = new ResponseBundle(request);
            response.setHeaders(MarketDataConverter.toWarrants(request.params.getType(), result.response.vStock));
        }

        return response;
    }

    /**
     * The top and last lists are combined by toRankList into a single sub list.
     */
    static ResponseBundle parseStockMoneyRankTopRsp(Context context, MarketRequest request, MFRankSimResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockMoneyRankTopRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockMoneyRankTopRsp--- success", request);
            response = new ResponseBundle(request);
            response.setSubList(MarketDataConverter.toRankList(result.response.vTop, result.response.vLast));
        }

        return response;
    }

    /**
     * The single stStock object is converted through toWarrantHk and stored as headers.
     */
    static ResponseBundle parseWarrantRelatedStockRsp(Context context, MarketRequest request, WarrantHkResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseWarrantRelatedStockRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseWarrantRelatedStockRsp--- success", request);
            response = new ResponseBundle(request);
            response.setHeaders(MarketDataConverter.toWarrantHk(result.response.stStock));
        }

        return response;
    }

    /**
     * Looks up one factor series chosen by the request type and converts its daily entries into
     * the ratio list.
     */
    static ResponseBundle parseStockFactorDataRsp(Context context, MarketRequest request, StockFactorResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockFactorDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockFactorDataRsp--- success", request);
            // The request type is mapped through ProtocolHeaders.mapSortFlag to get the factor
            // key. The same key is also passed to the converter.
            int subType = ProtocolHeaders.mapSortFlag(request.params.getType());
            List dataList = null;
            // When mapFactor is null or lacks the key, dataList stays null. The bundle still
            // reports success, but with a null ratio list.
            if (result.response.mapFactor != null && result.response.mapFactor.containsKey(subType)) {
                FactorDayList dayList = result.response.mapFactor.get(subType);
                dataList = MarketDataConverter2.convertFactorInfos(context, dayList.mapFactorDay, subType);
            }
            response = new ResponseBundle(request);
            response.setRatioList(dataList);
        }

        return response;
    }

    /**
     * Pool statistics are built from mData and the request type before the bundle exists, so a
     * converter exception leaves no bundle.
     */
    static ResponseBundle parseStockPoolStatDataRsp(Context context, MarketRequest request, StkPoolStatisResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockPoolStatDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockPoolStatDataRsp--- success", request);
            StockPoolStat statistics = MarketDataConverter2.buildStatistics(result.response.mData, request.params.getType());
            response = new ResponseBundle(request);
            response.setPoolStat(statistics);
        }

        return response;
    }

    /**
     * Lead blocks from vecData are handed to the bundle through onExtraItems rather than a setter.
     */
    static ResponseBundle parseGNNLeadSubjectDataRsp(Context context, MarketRequest request, LeadBlockResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseGNNLeadSubjectDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseGNNLeadSubjectDataRsp--- success", request);
            response = new ResponseBundle(request);
            response.onExtraItems(MarketDataConverter2.convertLeadBlocks(result.response.vecData));
        }

        return response;
    }

    /**
     * Block changes from vecData are converted through MarketDataConverter2 and stored as the
     * subject change list.
     */
    static ResponseBundle parseGNNSubjectChangeDataRsp(Context context, MarketRequest request, BlockChangesResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseGNNSubjectChangeDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseGNNSubjectChangeDataRsp--- success", request);
            response = new ResponseBundle(request);
            response.setSubjectChangeList(MarketDataConverter2.convertBlockChanges(result.response.vecData));
        }

        return response;
    }

    /**
     * DDE rank rows are converted and stored in the notice-list slot.
     */
    static ResponseBundle parseDDERankDataRsp(Context context, MarketRequest request, DDERankResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseDDERankDataRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseDDERankDataRsp--- success", request);
            response = new ResponseBundle(request);
            response.setNoticeList(MarketDataConverter.toDdeRanks(result.response.vDDERank));
        }

        return response;
    }

    /**
     * Uses the same toDdeRanks converter as the rank request, then optionally reorders the list
     * before storing it.
     */
    static ResponseBundle parseBatchDDEData(Context context, MarketRequest request, StockDDEBatchResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseBatchDDEData--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseBatchDDEData--- success", request);
            response = new ResponseBundle(request);
            List<Indicator> dataList = MarketDataConverter.toDdeRanks(result.response.vStockDDE);
            // The list is sorted only when the sort column is positive, using the requested column
            // and order. A column of 0 or below keeps the server order.
            if (request.params.getSortColumn() > 0) {
                Sorter.sortIndicators(dataList, request.params.getSortColumn(), request.params.getSortOrder());
            }
            response.setNoticeList(dataList);
        }

        return response;
    }

    /**
     * The context, the request type and the whole response go to convertIndexSerialData, and the
     * output is stored as flag items.
     */
    static ResponseBundle parseIndexStockListRegRsp(Context context, MarketRequest request, RegIndexResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseIndexStockListRegRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseIndexStockListRegRsp--- success", request);
            response = new ResponseBundle(request);
            response.setFlagItems(MarketDataConverter2.convertIndexSerialData(context, request.params.getType(), result.response));
        }

        return response;
    }

    /**
     * The context, the request type and the whole response go to convertStockIndexData, and the
     * output is stored in the ratio list.
     */
    static ResponseBundle parseStockIndexRegRsp(Context context, MarketRequest request, RegStockIndexResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockIndexRegRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockIndexRegRsp--- success", request);
            response = new ResponseBundle(request);
            response.setRatioList(MarketDataConverter2.convertStockIndexData(context, request.params.getType(), result.response));
        }

        return response;
    }

    /**
     * Only this method judges failure by retCode and not by a null response. Any nonzero code
     * fails even if a response is present, and zero gives a success bundle with no payload.
     */
    static ResponseBundle parseIndexHeartBeatRsp(Context context, MarketRequest request, HeartBeatResult result) {
        ResponseBundle response = null;
        if (result.retCode != 0) {
            SdkLog.error(context, "---parseIndexHeartBeatRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseIndexHeartBeatRsp--- success", request);
            response = new ResponseBundle(request);
        }

        return response;
    }

    /**
     * The whole response goes to toVolPrice, and the result is stored as the price amount.
     */
    static ResponseBundle parseStockPriceAmountRsp(Context context, MarketRequest request, VolPriceResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockPriceAmountRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockPriceAmountRsp--- success", request);
            response = new ResponseBundle(request);
            response.setPriceAmount(MarketDataConverter.toVolPrice(result.response));
        }

        return response;
    }

    /**
     * The context is passed with the whole response, so the converter can use it while building
     * the chip distribution.
     */
    static ResponseBundle parseStockChipDistributionRsp(Context context, MarketRequest request, CYQResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockChipDistributionRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockChipDistributionRsp--- success", request);
            response = new ResponseBundle(request);
            response.setChipDistribution(MarketDataConverter.toChipDistribution(context, result.response));
        }

        return response;
    }

    /**
     * Option base info is grouped and written to UPMarketDataCache, and the caller gets a success
     * bundle with no payload.
     */
    public static ResponseBundle parseOptionBaseInfoRsp(Context context, MarketRequest request, OptionBaseInfoResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseOptionBaseInfoRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseOptionBaseInfoRsp--- success", request);
            // A null or empty vBaseInfo leaves the cache untouched. Entries that convert to null
            // are skipped.
            if (result.response.vBaseInfo != null && result.response.vBaseInfo.length > 0) {
                SparseArray<Map<String, QuoteInfo>> dataMaps = new SparseArray<Map<String, QuoteInfo>>();
                for (HOptionBaseInfo optionBaseInfo : result.response.vBaseInfo) {
                    QuoteInfo baseInfo = MarketDataConverter.toOptionBaseInfo(optionBaseInfo);
                    if (baseInfo != null) {
                        // The outer SparseArray groups entries by lotSize, and a map for a new
                        // lotSize is created on first use.
                        Map<String, QuoteInfo> dataMap = dataMaps.get(baseInfo.lotSize);
                        if (dataMap == null) {
                            dataMap = new HashMap<String, QuoteInfo>();
                            dataMaps.put(baseInfo.lotSize, dataMap);
                        }
                        // The inner key joins the market and symbolName with an underscore, and a
                        // later entry with the same key replaces the earlier one. Example: lotSize
                        // 100, market 1, names X and Y give a single map under 100 with keys 1_X
                        // and 1_Y.
                        dataMap.put(baseInfo.market + "_" + baseInfo.symbolName, baseInfo);
                    }
                }
                // The grouped maps are handed to the cache in one call, after every entry has been
                // processed.
                UPMarketDataCache.putDataMaps(dataMaps);
            }
            response = new ResponseBundle(request);
        }

        return response;
    }

    /**
     * Converts the option stock list through the general toStockQuotes converter and stores it as
     * headers.
     */
    public static ResponseBundle parseOptionStockListRsp(Context context, MarketRequest request, OptionStockResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseOptionStockListRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseOptionStockListRsp--- success", request);
            response = new ResponseBundle(request);
            response.setHeaders(MarketDataConverter.toStockQuotes(result.response.vStock));
        }

        return response;
    }

    /**
     * The underlying type from the request is passed with mapDict, so it can shape which
     * underlyings become headers.
     */
    public static ResponseBundle parseOptionUnderlyingListRsp(Context context, MarketRequest request, OptionUnderlyingDictResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseOptionUnderlyingListRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseOptionUnderlyingListRsp--- success", request);
            response = new ResponseBundle(request);
            response.setHeaders(MarketDataConverter.toOptionUnderlyings(request.params.getUnderlyingType(), result.response.mapDict));
        }

        return response;
    }

    /**
     * The first market in the request, vData and the request type go to toFxInfos, and the result
     * is stored as the depth list.
     */
    public static ResponseBundle parseXSBFXStockListRsp(Context context, MarketRequest request, FXDataResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseXSBFXStockListRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseXSBFXStockListRsp--- success", request);
            response = new ResponseBundle(request);
            response.setDepthList(MarketDataConverter.toFxInfos(request.params.getMarket(0), result.response.vData, request.params.getType()));
        }

        return response;
    }

    /**
     * The first market in the request and vData go to toYyInfos, and the result is stored as stock
     * items.
     */
    public static ResponseBundle parseXSBYYStockListRsp(Context context, MarketRequest request, YYDataResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseXSBYYStockListRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseXSBYYStockListRsp--- success", request);
            response = new ResponseBundle(request);
            response.setStockItems(MarketDataConverter.toYyInfos(request.params.getMarket(0), result.response.vData));
        }

        return response;
    }

    /**
     * Latest data rows are converted through toLatestData and stored as the history list.
     */
    static ResponseBundle parseStockChangeRsp(Context context, MarketRequest request, LatestDataResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockChangeRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockChangeRsp--- success", request);
            response = new ResponseBundle(request);
            response.setHistoryList(MarketDataConverter.toLatestData(result.response.vData));
        }

        return response;
    }

    /**
     * The vDxjl rows are converted and stored as the info list.
     */
    static ResponseBundle parseDXJLRsp(Context context, MarketRequest request, DxjlResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseDXJLRsp--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseDXJLRsp--- success", request);
            response = new ResponseBundle(request);
            response.setInfoList(MarketDataConverter.toDxjls(result.response.vDxjl));
        }

        return response;
    }

    /**
     * The whole snapshot response goes to toSnapshot. The result fills the same auction slot that
     * parseStockAuctionDataV2 uses.
     */
    static ResponseBundle parseStockAuctionData(Context context, MarketRequest request, HqSnapResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockAuctionData--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockAuctionData--- success", request);
            response = new ResponseBundle(request);
            response.setAuction(MarketDataConverter.toSnapshot(result.response));
        }

        return response;
    }

    /**
     * Builds the auction from RtminAuctionResult through toAuction. Because it shares setAuction
     * with parseStockAuctionData, callers read one slot whichever request was made.
     */
    static ResponseBundle parseStockAuctionDataV2(Context context, MarketRequest request, RtminAuctionResult result) {
        ResponseBundle response = null;
        if (result.response == null) {
            SdkLog.error(context, "---parseStockAuctionDataV2--- failed: _ret=" + result.retCode, request);
            response = new ResponseBundle(request, -3);
        } else {
            SdkLog.info(context, "---parseStockAuctionDataV2--- success", request);
            response = new ResponseBundle(request);
            response.setAuction(MarketDataConverter.toAuction(result.response));
        }

        return response;
    }
}
