/*
 * Turns an integer request type into a `MarketRequest` by picking a builder in
 * `LoginRequestFactory`. Some types first rewrite the caller's subscription: they replace its
 * codes, set a single code, or mark it with `setTagged(true, null)`. Unmatched types above 999
 * become a bare request with no packet or body, and unmatched types of 999 or below throw. The
 * helpers add a tag or override the id after creation, and `isValidRequest` rejects type 6
 * requests with no ids.
 */
package com.velrodor.sdk.market.internal;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;

public final class RequestFactory {


    /**
     * 创建请求
     *
     * @param context  Context对象
     * @param reqType  请求类型
     * @param request  请求参数
     * @param callback 结果回调
     * @return 请求对象
     */
    public static MarketRequest createRequest(Context context, int reqType, StockSubscription request, DataCallback callback) {
        if (reqType == 2) {
            return LoginRequestFactory.buildRegStatus(context, request, callback);
        } else if (reqType == 3) {
            return LoginRequestFactory.buildStockBaseInfo(context, request, callback);
        } else if (reqType == 4) {
            // For type 4, the first code and first id are mapped to one id. Without a block code,
            // the subscription is reduced to (id, first label); with one, it is reduced to (id,
            // block code) and the block builder is used.
            int id = ProtocolHeaders.mapTypeCode(request.getFirstCode(), request.getIdAt(0));
            String indexCode = ProtocolHeaders.getBlockCode(request.getFirstCode());
            if (TextUtils.isEmpty(indexCode)) {
                String label = request.getLabelAt(0);
                request.clear();
                request.add(id, label);
                // This check reads the subscription after the rewrite, not the caller's original
                // first code.
                if (ProtocolHeaders.isDerivedType(request.getFirstCode())) {
                    return LoginRequestFactory.buildCustomType2Stock(context, request, callback);
                }
                return LoginRequestFactory.buildType2StockSimple(context, request, callback);
            }
            request.clear();
            request.add(id, indexCode);
            return LoginRequestFactory.buildBlock2Stock(context, request, callback);
        } else if (reqType == 44) {
            return LoginRequestFactory.buildCustomType2Stock(context, request, callback);
        } else if (reqType == 5) {
            // An index label is turned into its market code and goes to the simple builder; any
            // other label goes to the block builder.
            if (ProtocolHeaders.isIndexCode(request.getLabelAt(0))) {
                request.setSingleCode(ProtocolHeaders.indexCodeToMarket(request.getLabelAt(0)));
                return LoginRequestFactory.buildType2StockSimple(context, request, callback);
            }
            return LoginRequestFactory.buildBlock2Stock(context, request, callback);
        } else if (reqType == 23) {
            return LoginRequestFactory.buildStock2Block(context, request, callback);
        } else if (reqType == 6) {
            return LoginRequestFactory.buildStockHq(context, request, callback);
        } else if (reqType == 7) {
            return LoginRequestFactory.buildTickData(context, request, callback);
        } else if (reqType == 8) {
            return LoginRequestFactory.buildTransData(context, request, callback);
        } else if (reqType == 9) {
            // A positive extra sends type 9 to the same builder as type 11, and otherwise to
            // real-time minute data.
            if (request.getExtra() > 0) {
                return LoginRequestFactory.buildHisMinute(context, request, callback);
            }
            return LoginRequestFactory.buildRtMinData(context, request, callback);
        } else if (reqType == 10) {
            return LoginRequestFactory.buildHisMinBatch(context, request, callback);
        } else if (reqType == 11) {
            return LoginRequestFactory.buildHisMinute(context, request, callback);
        } else if (reqType == 12) {
            return LoginRequestFactory.buildKLine(context, request, callback);
        } else if (reqType == 60) {
            return LoginRequestFactory.buildHqxInfo(context, request, callback);
        } else if (reqType == 13) {
            return LoginRequestFactory.buildSingleStockHq(context, request, callback);
        } else if (reqType == 14) {
            return LoginRequestFactory.buildMoneyFlowRank(context, request, callback);
        } else if (reqType == 15) {
            return LoginRequestFactory.buildOrderQueue(context, request, callback);
        } else if (reqType == 16) {
            return LoginRequestFactory.buildPriceOrder(context, request, callback);
        } else if (reqType == 17) {
            // Types 17, 19, 22, 32, 41, 42, 43, 51, 57 and 59 all mark the subscription with
            // `setTagged(true, null)`, which `MarketRequest.isPushed` later reads through
            // `isTagged`.
            request.setTagged(true, null);
            return LoginRequestFactory.buildDxjlByDate(context, request, callback);
        } else if (reqType == 18) {
            return LoginRequestFactory.buildStockDdz(context, request, callback);
        } else if (reqType == 19) {
            request.setTagged(true, null);
            return LoginRequestFactory.buildIndexByInterval(context, request, callback);
        } else if (reqType == 22) {
            request.setTagged(true, null);
            return LoginRequestFactory.buildIndexByDateWithCondition(context, request, callback);
        } else if (reqType == 20) {
            return LoginRequestFactory.buildBrokerQueue(context, request, callback);
        } else if (reqType == 21) {
            return LoginRequestFactory.buildStockAhList(context, request, callback);
        } else if (reqType == 24) {
            return LoginRequestFactory.buildStockAh(context, request, callback);
        } else if (reqType == 26) {
            return LoginRequestFactory.buildOptStockHqEx(context, request, callback);
        } else if (reqType == 27) {
            return LoginRequestFactory.buildHkWarrant(context, request, callback);
        } else if (reqType == 28) {
            return LoginRequestFactory.buildMfRankSim(context, request, callback);
        } else if (reqType == 29) {
            return LoginRequestFactory.buildWarrantHk(context, request, callback);
        } else if (reqType == 32) {
            request.setTagged(true, null);
            return LoginRequestFactory.buildStockFactor(context, request, callback);
        } else if (reqType == 41) {
            request.setTagged(true, null);
            return LoginRequestFactory.buildIndexByDate(context, request, callback);
        } else if (reqType == 42) {
            request.setTagged(true, null);
            return LoginRequestFactory.buildLeadBlock(context, request, callback);
        } else if (reqType == 43) {
            request.setTagged(true, null);
            return LoginRequestFactory.buildBlockChanges(context, request, callback);
        } else if (reqType == 45) {
            // The size check guards `getLabelAt(0)`. A non-empty first label uses the batch
            // builder shared with type 46, and no label uses the rank builder.
            if (request.getLabels().size() > 0 && !TextUtils.isEmpty(request.getLabelAt(0))) {
                return LoginRequestFactory.buildDdeBatch(context, request, callback);
            }
            return LoginRequestFactory.buildDdeRank(context, request, callback);
        } else if (reqType == 46) {
            return LoginRequestFactory.buildDdeBatch(context, request, callback);
        } else if (reqType == 47) {
            return LoginRequestFactory.buildRegIndex(context, request, callback);
        } else if (reqType == 48) {
            return LoginRequestFactory.buildRegStockIndex(context, request, callback);
        } else if (reqType == 50) {
            return LoginRequestFactory.buildVolPrice(context, request, callback);
        } else if (reqType == 51) {
            request.setTagged(true, null);
            return LoginRequestFactory.buildCyq(context, request, callback);
        } else if (reqType == 53) {
            return LoginRequestFactory.buildOptionStock(context, request, callback);
        } else if (reqType == 52) {
            return LoginRequestFactory.buildOptionBaseInfo(context, request, callback);
        } else if (reqType == 54) {
            return LoginRequestFactory.buildOptionUnderlyingDict(context, request, callback);
        } else if (reqType == 55) {
            return LoginRequestFactory.buildFxData(context, request, callback);
        } else if (reqType == 56) {
            return LoginRequestFactory.buildYyData(context, request, callback);
        } else if (reqType == 57) {
            request.setTagged(true, null);
            return LoginRequestFactory.buildLatestData(context, request, callback);
        } else if (reqType == 58) {
            return LoginRequestFactory.buildDxjl(context, request, callback);
        } else if (reqType == 59) {
            request.setTagged(true, null);
            return LoginRequestFactory.buildHqSnap(context, request, callback);
        } else if (reqType == 61) {
            return LoginRequestFactory.buildRtminAuction(context, request, callback);
        }
        // Types with no branch and at most 999 fail. Type 49, counted as an index type by
        // `MarketRequest`, has no branch here and throws. Type 1000 instead yields a request with
        // null packet and body.
        if (reqType <= 999) {
            throw new IllegalArgumentException("reqType mismatch, reqType=" + reqType);
        }
        return new MarketRequest(reqType, null, null, request, callback);
    }

    /**
     * The tag is set after creation, so builders never see it.
     */
    static MarketRequest createRequestWithTag(Context context, Object tag, int reqType, StockSubscription request, DataCallback callback) {
        MarketRequest marketRequest = createRequest(context, reqType, request, callback);
        marketRequest.tag = tag;
        return marketRequest;
    }

    /**
     * The counter still advances for the auto id before it is replaced. The dispatcher keys
     * pending entries by id, so reusing an id that is still in flight replaces the earlier entry.
     */
    static MarketRequest createRequestWithId(Context context, int reqId, int reqType, StockSubscription request, DataCallback callback) {
        MarketRequest marketRequest = createRequest(context, reqType, request, callback);
        marketRequest.requestId = reqId;
        return marketRequest;
    }

    /**
     * Only type 6 is checked: null params or zero ids make it invalid, and every other type
     * passes.
     */
    public static boolean isValidRequest(MarketRequest request) {
        if (request.reqType == 6) {
            if (request.params == null || request.params.getIdCount() == 0) {
                return false;
            }
        }
        return true;
    }
}
