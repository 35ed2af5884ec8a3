/*
 * Builds wire-protocol request objects for market-data, index, indicator and login calls, and
 * wraps each one in a MarketRequest. Most builders read a StockSubscription by slot (market i and
 * code i), plus its paging, sort, date and push-flag fields. They translate the enum-like values
 * through ProtocolHeaders, fill a fresh request object and hand it to a service client. That
 * client turns it into the stub passed to MarketRequest with an integer tag, the request, the
 * subscription and the callback. The service clients are created anew on every call, and the basic
 * quote client's servant name is resolved per subscription. The only shared state is the static
 * date formatter used by buildUserLogin, though two AH builders write a target market back into
 * the caller's subscription.
 */
package com.velrodor.sdk.market.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.velrodor.app.info.DateUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.address.AddressCache;
import com.velrodor.quote.index.IndexTable;
import com.velrodor.sdk.market.internal.convert.ProtocolHeaders;
import com.velrodor.taf.protocol.HQExtend.CYQClient;
import com.velrodor.taf.protocol.HQExtend.CYQReq;
import com.velrodor.taf.protocol.HQExtend.LatestDataClient;
import com.velrodor.taf.protocol.HQExtend.LatestDataReq;
import com.velrodor.taf.protocol.HQSys.BlockChangesReq;
import com.velrodor.taf.protocol.HQSys.BlockService;
import com.velrodor.taf.protocol.HQSys.HBlock2StockReq;
import com.velrodor.taf.protocol.HQSys.HBrokerQueueReq;
import com.velrodor.taf.protocol.HQSys.HCustomType2StockReq;
import com.velrodor.taf.protocol.HQSys.HDDERankReq;
import com.velrodor.taf.protocol.HQSys.HDxjlReq;
import com.velrodor.taf.protocol.HQSys.HFXDataReq;
import com.velrodor.taf.protocol.HQSys.HHisMinBatchReq;
import com.velrodor.taf.protocol.HQSys.HHisMinuteReq;
import com.velrodor.taf.protocol.HQSys.HHkWarrantReq;
import com.velrodor.taf.protocol.HQSys.HHqSnapReq;
import com.velrodor.taf.protocol.HQSys.HKLineDataReq;
import com.velrodor.taf.protocol.HQSys.HMFRankSimReq;
import com.velrodor.taf.protocol.HQSys.HMFlowRankReq;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfoReq;
import com.velrodor.taf.protocol.HQSys.HOptionStockReq;
import com.velrodor.taf.protocol.HQSys.HOptionUnderlyingDictReq;
import com.velrodor.taf.protocol.HQSys.HOrderQueueReq;
import com.velrodor.taf.protocol.HQSys.HPriceOrderReq;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory;
import com.velrodor.taf.protocol.HQSys.HQXInfoReq;
import com.velrodor.taf.protocol.HQSys.HRTMinDataReq;
import com.velrodor.taf.protocol.HQSys.HRegStatusReq;
import com.velrodor.taf.protocol.HQSys.HRtminAuctionReq;
import com.velrodor.taf.protocol.HQSys.HStock2BlockReq;
import com.velrodor.taf.protocol.HQSys.HStockAHListReq;
import com.velrodor.taf.protocol.HQSys.HStockAHReq;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfoReq;
import com.velrodor.taf.protocol.HQSys.HStockDDEBatchReq;
import com.velrodor.taf.protocol.HQSys.HStockDDZReq;
import com.velrodor.taf.protocol.HQSys.HStockFactorReq;
import com.velrodor.taf.protocol.HQSys.HStockHqReq;
import com.velrodor.taf.protocol.HQSys.HStockUnique;
import com.velrodor.taf.protocol.HQSys.HTickDataReq;
import com.velrodor.taf.protocol.HQSys.HTransDataReq;
import com.velrodor.taf.protocol.HQSys.HType2StockSimpleReq;
import com.velrodor.taf.protocol.HQSys.HUserLoginReq;
import com.velrodor.taf.protocol.HQSys.HVolPriceReq;
import com.velrodor.taf.protocol.HQSys.HWarrantHkReq;
import com.velrodor.taf.protocol.HQSys.HYYDataReq;
import com.velrodor.taf.protocol.HQSys.HqSnapService;
import com.velrodor.taf.protocol.HQSys.LeadBlockReq;
import com.velrodor.taf.protocol.HQSys.OptStockHqExReq;
import com.velrodor.taf.protocol.HQSys.SGetDxjlByDateReq;
import com.velrodor.taf.protocol.HQSys.SGetIndexByDateReq;
import com.velrodor.taf.protocol.HQSys.SGetIndexByIntervalReq;
import com.velrodor.taf.protocol.HQSys.StockFactorService;
import com.velrodor.taf.protocol.IndicatorSys.IndexHeartReq;
import com.velrodor.taf.protocol.IndicatorSys.IndexStockInfo;
import com.velrodor.taf.protocol.IndicatorSys.IndexRequestFactory;
import com.velrodor.taf.protocol.IndicatorSys.RegIndexReq;
import com.velrodor.taf.protocol.IndicatorSys.RegStockIndexReq;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情请求封包的工厂类
 *
 */
public final class LoginRequestFactory {

    /**
     * A single static formatter shared by every call of buildUserLogin. It stamps the client clock
     * as year-month-day and 24-hour hour:minute:second. SimpleDateFormat uses the device's default
     * time zone when none is set.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 历史分时数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildHisMinute(Context context, StockSubscription param, DataCallback callback) {
        // Only slot 0 of the subscription is read. The header is built for the first market, and a
        // subscription holding several stocks contributes nothing beyond its first code.
        HHisMinuteReq req = new HHisMinuteReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        // The date and start position are copied through unchanged, with no range check, so zero
        // or negative values reach the request as they are.
        req.iDate = param.getDate();
        req.iStartPos = param.getStartPos();
        // Every builder ends in this shape. The first argument is an integer tag, and no two
        // builders here share one. It is followed by the stub the service client creates from the
        // already filled request, the request itself, the subscription and the callback.
        return new MarketRequest(11, getBasicHqService(context, param).createHisMinute(req), req, param, callback);
    }

    /**
     * 复权因子数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildStockFactor(Context context, StockSubscription param, DataCallback callback) {
        // Adjustment-factor requests go to the factor service under a fixed servant name. They use
        // their own header builder instead of the per-market header that most quote builders use.
        HStockFactorReq req = new HStockFactorReq();
        req.stHeader = ProtocolHeaders.buildFHeaderInfo(context);
        req.shtMarket = (short) param.getMarket(0);
        req.strCode = param.getCode(0);
        // Only one factor type is ever sent. The subscription's single type is mapped and placed
        // in a one-element array.
        req.vFactorType = new int[1];
        req.vFactorType[0] = ProtocolHeaders.mapSortFlag(param.getType());
        // The start and end dates pass through unchecked, and this builder does not test whether
        // start precedes end.
        req.iStartDate = param.getStartDate();
        req.iEndDate = param.getEndDate();
        return new MarketRequest(32, getFactorService(context).newStockFactorRequest(req), req, param, callback);
    }

    /**
     * 多日分时数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildHisMinBatch(Context context, StockSubscription param, DataCallback callback) {
        // This is the multi-day counterpart of buildHisMinute. The number of days comes from the
        // subscription's wanted count, sent as is even when zero, and the auction flag is
        // forwarded unchanged.
        HHisMinBatchReq req = new HHisMinBatchReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        req.iDate = param.getDate();
        req.iNum = param.getWantNum();
        req.bAuction = param.isAuction();
        return new MarketRequest(10, getBasicHqService(context, param).createHisMinBatch(req), req, param, callback);
    }

    /**
     * 行情数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildStockHq(Context context, StockSubscription param, DataCallback callback) {
        HStockHqReq req = new HStockHqReq();
        // The header carries no market here. Each entry in the stock list below holds its own
        // market code instead, so one request can span several markets.
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // The data-field selector depends on two inputs, the type and the hq data flag. Changing
        // either one alters which fields the request asks for.
        req.eHqData = ProtocolHeaders.mapTypeCode(param.getType(), param.getHqDataFlag());
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        // The list is sized from the stock count and filled so that entry i pairs market i with
        // code i. A count of zero sends an empty list, and market codes are narrowed to short.
        req.vStock = new HStockUnique[param.getStockCount()];
        for (int i = 0, size = param.getStockCount(); i < size; i++) {
            req.vStock[i] = new HStockUnique();
            req.vStock[i].shtSetcode = (short) param.getMarket(i);
            req.vStock[i].sCode = param.getCode(i);
        }
        return new MarketRequest(6, getBasicHqService(context, param).createStockHq(req), req, param, callback);
    }

    /**
     * 注册指数请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildRegIndex(Context context, StockSubscription param, DataCallback callback) {
        RegIndexReq req = new RegIndexReq();
        // Index registration uses the indicator header and a fixed business type of 2. The push
        // flag goes through mapFlagByte, not the mapSideByte used by the quote builders.
        req.stHeader = ProtocolHeaders.buildIndexHeaderInfo(context);
        req.eBusType = 2;
        req.ePushFlag = ProtocolHeaders.mapFlagByte(param.getPushFlag());
        req.iType = ProtocolHeaders.mapCategory(param.getType());
        req.iDate = param.getDate();
        return new MarketRequest(47, getIndicatorService(context).createRegIndexTask(req), req, param, callback);
    }

    /**
     * 注册个股指标请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildRegStockIndex(Context context, StockSubscription param, DataCallback callback) {
        // This follows buildRegIndex, adding one stock taken from slot 0 and a start/end date
        // range, and it goes to the same indicator service.
        RegStockIndexReq req = new RegStockIndexReq();
        req.stHeader = ProtocolHeaders.buildIndexHeaderInfo(context);
        req.eBusType = 2;
        req.ePushFlag = ProtocolHeaders.mapFlagByte(param.getPushFlag());
        req.iType = ProtocolHeaders.mapCategory(param.getType());
        req.stock = new IndexStockInfo();
        req.stock.shtMarket = (short) param.getMarket(0);
        req.stock.sCode = param.getCode(0);
        req.iStartDate = param.getStartDate();
        req.iEndDate = param.getEndDate();
        return new MarketRequest(48, getIndicatorService(context).createRegStockIndexTask(req), req, param, callback);
    }

    /**
     * 个股按区间请求历史指数
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildIndexByInterval(Context context, StockSubscription param, DataCallback callback) {
        SGetIndexByIntervalReq req = new SGetIndexByIntervalReq();
        // History-index requests carry client info rather than a header. Start position and wanted
        // count are copied without a positive check, so zero is sent as zero. That differs from
        // the K-line builder, which skips a non-positive count.
        req.stClientInfo = ProtocolHeaders.buildClientInfo(context);
        req.shtMarket = (short) param.getMarket(0);
        req.sCode = param.getCode(0);
        req.uiStartNum = param.getStartPos();
        req.ushtNum = param.getWantNum();
        req.eType = ProtocolHeaders.mapCategory(param.getType());
        // The adjust mode is narrowed to short, and the period is translated through mapFieldIndex
        // before sending.
        req.shtTQ = (short) param.getAdjustMode();
        req.ePeriod = ProtocolHeaders.mapFieldIndex(param.getPeriod());
        return new MarketRequest(19, getIndexService(context).newIndexByIntervalRequest(req), req, param, callback);
    }

    /**
     * K线数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildKLine(Context context, StockSubscription param, DataCallback callback) {
        HKLineDataReq req = new HKLineDataReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        // The start position is narrowed to short, so values above 32767 wrap around. For example,
        // 40000 becomes -25536.
        req.shtStartxh = (short) param.getStartPos();
        // A wanted count of zero or less leaves shtWantNum at the request object's initial value
        // rather than sending zero.
        if (param.getWantNum() > 0) {
            req.shtWantNum = (short) param.getWantNum();
        }
        req.eLineType = ProtocolHeaders.mapRankAlt(param.getType());
        req.eQxMode = param.getAdjustMode();
        // bSameUnit is always true, and the type-response flag becomes 1 when set and 0 otherwise.
        req.bSameUnit = true;
        req.shtTypeRsp = param.isTypeResponse() ? (short) 1 : 0;
        return new MarketRequest(12, getBasicHqService(context, param).createKLineData(req), req, param, callback);
    }

    /**
     * 单只品种数据请求
     *
     * @param context  上下文
     * @param param    行情数據相關參數
     * @param callback 回调
     */
    static MarketRequest buildSingleStockHq(Context context, StockSubscription param, DataCallback callback) {
        // This is the single-stock form of buildStockHq, with a fixed one-element list from slot
        // 0. Its data selector comes from mapBitFlag on the type alone, so the hq data flag is
        // ignored. Both builders call createStockHq, and the differing tags (13 here, 6 there)
        // tell them apart.
        HStockHqReq req = new HStockHqReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        req.eHqData = ProtocolHeaders.mapBitFlag(param.getType());
        req.vStock = new HStockUnique[1];
        req.vStock[0] = new HStockUnique();
        req.vStock[0].shtSetcode = (short) param.getMarket(0);
        req.vStock[0].sCode = param.getCode(0);
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        return new MarketRequest(13, getBasicHqService(context, param).createStockHq(req), req, param, callback);
    }

    /**
     * 主力净流入排行
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildMoneyFlowRank(Context context, StockSubscription param, DataCallback callback) {
        HMFlowRankReq req = new HMFlowRankReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // The sort column and order are set only when the column is positive. A column of 0 leaves
        // both at the request's initial values, and the column goes through mapStepCode for this
        // request kind.
        if (param.getSortColumn() > 0) {
            req.eColumn = ProtocolHeaders.mapStepCode(param.getSortColumn());
            req.eSort = ProtocolHeaders.mapSwitch(param.getSortOrder());
        }
        // This request has two modes. If there is at least one stock and the first code is
        // non-empty, the listed stocks are queried directly with no paging. Otherwise a ranking is
        // requested by a business type derived from the type and the first market, with a start
        // position and optional count. For example, a count of 1 with an empty code falls into
        // ranking mode.
        if (param.getStockCount() > 0 && !TextUtils.isEmpty(param.getCode(0))) {
            req.vStock = new HStockUnique[param.getStockCount()];
            for (int i = 0, size = param.getStockCount(); i < size; i++) {
                req.vStock[i] = new HStockUnique();
                req.vStock[i].shtSetcode = (short) param.getMarket(i);
                req.vStock[i].sCode = param.getCode(i);
            }
        } else {
            req.eBussType = ProtocolHeaders.mapCodeToId(param.getType(), param.getMarket(0));
            req.shtStartxh = (short) param.getStartPos();
            if (param.getWantNum() > 0) {
                req.shtWantNum = (short) param.getWantNum();
            }
        }
        return new MarketRequest(14, getBasicHqService(context, param).createMFlowRank(req), req, param, callback);
    }

    /**
     * 委托队列数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildOrderQueue(Context context, StockSubscription param, DataCallback callback) {
        // The order queue reads slot 0 only and forwards the push flag, so later stocks in the
        // subscription are ignored.
        HOrderQueueReq req = new HOrderQueueReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        return new MarketRequest(15, getBasicHqService(context, param).createOrderQueue(req), req, param, callback);
    }

    /**
     * 按日获取历史指数数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildIndexByDate(Context context, StockSubscription param, DataCallback callback) {
        SGetIndexByDateReq req = new SGetIndexByDateReq();
        req.stClientInfo = ProtocolHeaders.buildClientInfo(context);
        // When a types array is present, eType becomes a one-element array holding the mapped
        // single type. buildIndexByDateWithCondition maps one entry per array element instead.
        if (param.getTypes() != null) {
            req.eType = new int[]{
                ProtocolHeaders.mapCategory(param.getType())
            };
        }
        req.iDataType = ProtocolHeaders.mapDirection(param.getType());
        // Dates are sent only when both are nonzero. If either is zero, neither field is set, so a
        // range with only one end is never sent.
        if (param.getStartDate() != 0 && param.getEndDate() != 0) {
            req.uiStartDate = param.getStartDate();
            req.uiEndDate = param.getEndDate();
        }
        return new MarketRequest(41, getIndexService(context).newStkPoolStatisRequest(req), req, param, callback);
    }

    /**
     * 量价数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildVolPrice(Context context, StockSubscription param, DataCallback callback) {
        // The default quote client ignores any custom servant on the subscription. It resolves
        // only through AddressCache or the fallback name.
        HVolPriceReq req = new HVolPriceReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        return new MarketRequest(50, getDefaultHqService(context).createVolPrice(req), req, param, callback);
    }

    /**
     * 委卖委买数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildPriceOrder(Context context, StockSubscription param, DataCallback callback) {
        // The price-order request reads slot 0 and the push flag, and goes through the basic
        // client, so a custom servant can redirect it.
        HPriceOrderReq req = new HPriceOrderReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        return new MarketRequest(16, getBasicHqService(context, param).createPriceOrder(req), req, param, callback);
    }

    /**
     * qxInfo 除权信息
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildHqxInfo(Context context, StockSubscription param, DataCallback callback) {
        HQXInfoReq req = new HQXInfoReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        // The stock list is built only when there is a stock and the first code is non-empty.
        // Otherwise vStock keeps its initial value and only the header's market is sent.
        if (param.getStockCount() > 0 && !TextUtils.isEmpty(param.getCode(0))) {
            req.vStock = new HStockUnique[param.getStockCount()];
            for (int i = 0, size = param.getStockCount(); i < size; i++) {
                req.vStock[i] = new HStockUnique();
                req.vStock[i].shtSetcode = (short) param.getMarket(i);
                req.vStock[i].sCode = param.getCode(i);
            }
        }
        return new MarketRequest(60, getBasicHqService(context, param).createQXInfo(req), req, param, callback);
    }

    /**
     * 分时数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildRtMinData(Context context, StockSubscription param, DataCallback callback) {
        HRTMinDataReq req = new HRTMinDataReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        // The start position is copied as an int here, so unlike the K-line and tick builders it
        // is not narrowed to short.
        req.iStartPos = param.getStartPos();
        req.bAuction = param.isAuction();
        return new MarketRequest(9, getBasicHqService(context, param).createRTMinData(req), req, param, callback);
    }

    /**
     * 逐笔数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildTickData(Context context, StockSubscription param, DataCallback callback) {
        HTickDataReq req = new HTickDataReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        // The tick start position is narrowed to short and wraps above 32767. A wanted count of
        // zero or less is left unset.
        req.shtStartxh = (short) param.getStartPos();
        if (param.getWantNum() > 0) {
            req.shtWantNum = (short) param.getWantNum();

        }
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        return new MarketRequest(7, getBasicHqService(context, param).createTickData(req), req, param, callback);
    }

    /**
     * 分笔数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildTransData(Context context, StockSubscription param, DataCallback callback) {
        HTransDataReq req = new HTransDataReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        // The start position is always -1, whatever the subscription holds. The wanted count is
        // copied without a positive check.
        req.iStatPos = -1;
        req.iWantNum = param.getWantNum();
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        return new MarketRequest(8, getBasicHqService(context, param).createTransData(req), req, param, callback);
    }

    /**
     * 分组行情简洁数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildType2StockSimple(Context context, StockSubscription param, DataCallback callback) {
        HType2StockSimpleReq req = new HType2StockSimpleReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        // The business type is derived from the type together with the first market, so the same
        // type can map differently per market.
        req.eBussType = ProtocolHeaders.mapCodeToId(param.getType(), param.getMarket(0));
        req.iStartPos = param.getStartPos();
        if (param.getSortColumn() > 0) {
            // This request maps the sort column through mapIndicatorType. The money-flow and DDE
            // rank builders use other mappers, so one column number can translate differently per
            // request kind.
            req.eColumn = ProtocolHeaders.mapIndicatorType(param.getSortColumn());
            req.eSort = ProtocolHeaders.mapSwitch(param.getSortOrder());
        }
        if (param.getWantNum() > 0) {
            req.iWantNum = param.getWantNum();
        }
        req.eHqData = ProtocolHeaders.mapTypeCode(param.getType(), param.getHqDataFlag());
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        // The list of sub-types comes from buildTypeSubTypes on the same type that also drives the
        // business type and data selector.
        req.vType = ProtocolHeaders.buildTypeSubTypes(param.getType());
        return new MarketRequest(4, getBasicHqService(context, param).createType2StockSimple(req), req, param, callback);
    }

    /**
     * 港股窝轮数据请求。
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildWarrantHk(Context context, StockSubscription param, DataCallback callback) {
        HWarrantHkReq req = new HWarrantHkReq();
        // The header is always built for market code 2, whatever the subscription's market. Only
        // the code from slot 0 is sent.
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, 2);
        req.sCode = param.getCode(0);
        return new MarketRequest(29, getBasicHqService(context, param).createWarrantHk(req), req, param, callback);
    }

    /**
     * 外汇实时数据请求。
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    public static MarketRequest buildFxData(Context context, StockSubscription param, DataCallback callback) {
        HFXDataReq req = new HFXDataReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        // The first market goes both into the header and into shtMarket.
        req.shtMarket = (short) param.getMarket(0);
        // The stock list is filled only when the first code is non-empty. Otherwise just the
        // market is sent and vStock keeps its initial value.
        if (!TextUtils.isEmpty(param.getCode(0))) {
            req.vStock = new HStockUnique[param.getStockCount()];
            for (int i = 0, size = param.getStockCount(); i < size; i++) {
                req.vStock[i] = new HStockUnique();
                req.vStock[i].shtSetcode = (short) param.getMarket(i);
                req.vStock[i].sCode = param.getCode(i);
            }
        }
        return new MarketRequest(55, getDefaultHqService(context).createFXData(req), req, param, callback);
    }

    /**
     * 特殊数据日历数据请求。
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    public static MarketRequest buildYyData(Context context, StockSubscription param, DataCallback callback) {
        HYYDataReq req = new HYYDataReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.shtMarket = (short) param.getMarket(0);
        // This uses the same structure as buildFxData: the market is always sent, and stocks are
        // sent only when the first code is non-empty. Both go through the default quote client.
        if (!TextUtils.isEmpty(param.getCode(0))) {
            req.vStock = new HStockUnique[param.getStockCount()];
            for (int i = 0, size = param.getStockCount(); i < size; i++) {
                req.vStock[i] = new HStockUnique();
                req.vStock[i].shtSetcode = (short) param.getMarket(i);
                req.vStock[i].sCode = param.getCode(i);
            }
        }
        return new MarketRequest(56, getDefaultHqService(context).createYYData(req), req, param, callback);
    }

    /**
     * The servant name is resolved in three steps. First comes the subscription's own name, when
     * the subscription is non-null and marked custom. Next comes the AddressCache value, and last
     * the literal fallback. An empty string at any step counts as missing and falls through, and a
     * new client is created on every call with nothing cached here.
     */
    private static com.velrodor.taf.protocol.HQSys.HQSysRequestFactory getBasicHqService(Context context, StockSubscription param) {
        // The null check lets getDefaultHqService pass no subscription and skip straight to
        // AddressCache.
        String servantName = (param != null && param.isCustomServant()) ? param.getServantName() : null;
        if (TextUtils.isEmpty(servantName)) {
            servantName = AddressCache.getBasicHqServantName(context);
        }
        if (TextUtils.isEmpty(servantName)) {
            servantName = "hq_basichq";
        }
        return new com.velrodor.taf.protocol.HQSys.HQSysRequestFactory(context, servantName);
    }

    /**
     * The chip client always uses a fixed servant name, with no override.
     */
    private static CYQClient getChipService(Context context) {
        return new CYQClient(context, "hq_chip");
    }

    private static StockFactorService getFactorService(Context context) {
        // The factor client always uses a fixed servant name, with no override.
        return new StockFactorService(context, "factor_query");
    }

    /**
     * This is the public way to reach the basic quote client without a subscription, so a custom
     * servant is never consulted.
     */
    public static HQSysRequestFactory getDefaultHqService(Context context) {
        return getBasicHqService(context, null);
    }

    private static BlockService getIndexService(Context context) {
        // MarketConfig is read on every call. A non-empty configured name wins, and an empty or
        // missing one falls back to the built-in name.
        String servantName = MarketConfig.getIndexServantName();
        if (!TextUtils.isEmpty(servantName)) {
            return new com.velrodor.taf.protocol.HQSys.BlockService(context, servantName);
        }
        return new BlockService(context, "ic_index");
    }

    private static IndexRequestFactory getIndicatorService(Context context) {
        // The indicator client, shared by index registration, stock-index registration and the
        // heartbeat, always uses one fixed servant name.
        return new IndexRequestFactory(context, "index_data_app");
    }

    private static HqSnapService getSnapService(Context context) {
        // The snapshot client uses a fixed servant name and is used only by buildHqSnap.
        return new HqSnapService(context, "hq_snapL1");
    }

    private static LatestDataClient getAnomalyService(Context context) {
        // This follows the same override rule as getIndexService: a non-empty MarketConfig name
        // wins, otherwise the built-in name applies.
        String servantName = MarketConfig.getStockChangeServantName();
        if (!TextUtils.isEmpty(servantName)) {
            return new LatestDataClient(context, servantName);
        }
        return new LatestDataClient(context, "stock_anomaly");
    }

    /**
     * 沪港通/深港通数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildHkWarrant(Context context, StockSubscription param, DataCallback callback) {
        HHkWarrantReq req = new HHkWarrantReq();
        // Like buildWarrantHk, this header is pinned to market code 2. The type is sent raw
        // instead of through a ProtocolHeaders mapper.
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, 2);
        req.sCode = param.getCode(0);
        req.eType = param.getType();
        return new MarketRequest(27, getBasicHqService(context, param).createHkWarrant(req), req, param, callback);
    }

    /**
     * 按日自定义条件获取历史指数数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildIndexByDateWithCondition(Context context, StockSubscription param, DataCallback callback) {
        SGetIndexByDateReq req = new SGetIndexByDateReq();
        req.stClientInfo = ProtocolHeaders.buildClientInfo(context);
        if (param.getTypes() != null) {
            // Entry i of eType holds the mapping of types[i], so the order of the array is kept.
            req.eType = new int[param.getTypes().length];
            // The condition map exists only when a types array is supplied. Without one,
            // mQueryCondition keeps its initial value.
            req.mQueryCondition = new HashMap<>();
            for (int i = 0; i < param.getTypes().length; i++) {
                req.eType[i] = ProtocolHeaders.mapCategory(param.getTypes()[i]);
                Map<String, String> filter = ProtocolHeaders.getFilterMap(param.getTypes()[i], param.getFilter());
                // Each type's filter entries are merged into one map, and a type with no filter
                // contributes nothing. A key present for two types ends with the later type's
                // value.
                if (filter != null) {
                    req.mQueryCondition.putAll(filter);
                }
                // When the subscription type is 10, a default window is set from 30 days back to
                // today via daysBefore. It is reassigned on each loop pass and stays unset if the
                // array is null or empty.
                if (param.getType() == 10) {
                    req.uiEndDate = DateUtils.daysBefore(new Date(), 0);
                    req.uiStartDate = DateUtils.daysBefore(new Date(), 30);
                }
            }
        }
        req.iDataType = ProtocolHeaders.mapDirection(param.getType());
        // This runs after the loop, so explicit nonzero start and end dates replace the 30-day
        // default. For example, type 10 with both dates set sends the given dates.
        if (param.getStartDate() != 0 && param.getEndDate() != 0) {
            req.uiStartDate = param.getStartDate();
            req.uiEndDate = param.getEndDate();
        }
        if (param.getWantNum() > 0) {
            req.iNum = param.getWantNum();
        }
        if (param.getTradeDateNum() > 0) {
            req.iTradeDateNum = param.getTradeDateNum();
        }
        // The sort order becomes iSortType via isFlagOne, and the sort column becomes a field-name
        // string via getRiseLabel. Neither is sent when the column is zero or less.
        if (param.getSortColumn() > 0) {
            req.iSortType = ProtocolHeaders.isFlagOne(param.getSortOrder());
            req.sSortField = ProtocolHeaders.getRiseLabel(param.getSortColumn());
        }
        return new MarketRequest(22, getIndexService(context).newIndexByDateRequest(req), req, param, callback);
    }

    /**
     * 获取大盘走势卡片数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildDxjlByDate(Context context, StockSubscription param, DataCallback callback) {
        SGetDxjlByDateReq req = new SGetDxjlByDateReq();
        req.stClientInfo = ProtocolHeaders.buildClientInfo(context);
        // Only the mapped type is sent, together with client info, to the index service.
        req.eType = ProtocolHeaders.mapLevel(param.getType());
        return new MarketRequest(17, getIndexService(context).newDxjlByDateRequest(req), req, param, callback);
    }

    /**
     * 行情异动 请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildLatestData(Context context, StockSubscription param, DataCallback callback) {
        // No header is set on this request. The type is sent raw, and the count only when
        // positive.
        LatestDataReq req = new LatestDataReq();
        req.eType = param.getType();
        if (param.getWantNum() > 0) {
            req.iWantNum = param.getWantNum();
        }
        return new MarketRequest(57, getAnomalyService(context).createLatestDataRequest(req), req, param, callback);
    }

    /**
     * 市场状态请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildRegStatus(Context context, StockSubscription param, DataCallback callback) {
        HRegStatusReq req = new HRegStatusReq();
        // A market-status request carries only the header for the first market.
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        return new MarketRequest(2, getDefaultHqService(context).createRegStatus(req), req, param, callback);
    }

    /**
     * Mfrank精简接口
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildMfRankSim(Context context, StockSubscription param, DataCallback callback) {
        HMFRankSimReq req = new HMFRankSimReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // The rank type is fixed at 6. The stock type is derived from the type and first market,
        // and the count is sent without a positive check.
        req.eRankType = 6;
        req.eStockType = ProtocolHeaders.mapCodeToId(param.getType(), param.getMarket(0));
        req.iNum = param.getWantNum();
        return new MarketRequest(28, getBasicHqService(context, param).createMFRankSim(req), req, param, callback);
    }

    /**
     * 获取若干个股/期货/指数的实时行情
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildOptStockHqEx(Context context, StockSubscription param, DataCallback callback) {
        OptStockHqExReq req = new OptStockHqExReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // The stock list is built exactly as in buildStockHq, with each entry taking its own
        // market.
        req.vStock = new HStockUnique[param.getStockCount()];
        for (int i = 0, size = param.getStockCount(); i < size; i++) {
            req.vStock[i] = new HStockUnique();
            req.vStock[i].shtSetcode = (short) param.getMarket(i);
            req.vStock[i].sCode = param.getCode(i);
        }
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        // The delay flag is sent as 1 or 0. The query type is narrowed to short.
        req.iDelayFlag = param.isDelay() ? 1 : 0;
        req.bAuction = param.isAuction();
        req.bRtMin = param.isRtMin();
        req.iStartPos = param.getStartPos();
        req.shtType = (short) param.getQueryType();
        return new MarketRequest(26, getBasicHqService(context, param).createOptStockHqEx(req), req, param, callback);
    }

    /**
     * 获取期权合约基本信息
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    public static MarketRequest buildOptionBaseInfo(Context context, StockSubscription param, DataCallback callback) {
        HOptionBaseInfoReq req = new HOptionBaseInfoReq();
        // The header market is first passed through mapTradeFlag. Nothing else is set, so the
        // request carries only that header.
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, ProtocolHeaders.mapTradeFlag(param.getMarket(0)));
        return new MarketRequest(52, getDefaultHqService(context).createOptionBaseInfo(req), req, param, callback);
    }

    /**
     * 获取期权列表
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    public static MarketRequest buildOptionStock(Context context, StockSubscription param, DataCallback callback) {
        HOptionStockReq req = new HOptionStockReq();
        // The header uses the mapped market, but usUnderlyingMarket below receives the raw first
        // market.
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, ProtocolHeaders.mapTradeFlag(param.getMarket(0)));
        req.eHqData = ProtocolHeaders.mapTypeCode(param.getType(), param.getHqDataFlag());
        req.usUnderlyingMarket = param.getMarket(0);
        req.sUnderlyingCode = param.getCode(0);
        if (param.getWantNum() > 0) {
            req.iWantNum = param.getWantNum();
        }
        if (param.getSortColumn() > 0) {
            req.eColumn = ProtocolHeaders.mapIndicatorType(param.getSortColumn());
            req.eSort = ProtocolHeaders.mapSwitch(param.getSortOrder());
        }
        // The contract type is sent only when non-empty, so null and empty string both leave the
        // field at its initial value.
        if (!TextUtils.isEmpty(param.getContractType())) {
            req.sContractType = param.getContractType();
        }
        return new MarketRequest(53, getDefaultHqService(context).createOptionStock(req), req, param, callback);
    }

    /**
     * 获取期权交易标的字典
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    public static MarketRequest buildOptionUnderlyingDict(Context context, StockSubscription param, DataCallback callback) {
        HOptionUnderlyingDictReq req = new HOptionUnderlyingDictReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.vecMarket = new int[param.getStockCount()];
        // The subscription's market list is copied into vecMarket as plain ints, with each Integer
        // unboxed.
        List<Integer> vectorMarket = param.getMarketList();
        for (int i = 0; i < vectorMarket.size(); i++) {
            req.vecMarket[i] = vectorMarket.get(i);
        }
        return new MarketRequest(54, getDefaultHqService(context).createOptionUnderlyingDict(req), req, param, callback);
    }

    /**
     * A股对应AH股请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildStockAh(Context context, StockSubscription param, DataCallback callback) {
        HStockAHReq req = new HStockAHReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        // The target market is written back into the caller's subscription before it is passed on:
        // market 2 gives target 0, and any other market gives 2. For example, a first market of 0
        // yields target 2. Every holder of the same subscription object sees the change.
        if (param.getMarket(0) == 2) {
            param.setTargetMarket(0);
        } else {
            param.setTargetMarket(2);
        }
        return new MarketRequest(24, getBasicHqService(context, param).createStockAH(req), req, param, callback);
    }

    /**
     * 获取个股对应概念板快
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildStock2Block(Context context, StockSubscription param, DataCallback callback) {
        HStock2BlockReq req = new HStock2BlockReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        // The code from slot 0 goes into sStockCode. Sorting and count are optional and are
        // applied only when positive.
        req.sStockCode = param.getCode(0);
        if (param.getSortColumn() > 0) {
            req.eColumn = ProtocolHeaders.mapIndicatorType(param.getSortColumn());
            req.eSort = ProtocolHeaders.mapSwitch(param.getSortOrder());
        }
        if (param.getWantNum() > 0) {
            req.iWantNum = param.getWantNum();
        }
        req.eHqData = ProtocolHeaders.mapTypeCode(param.getType(), param.getHqDataFlag());
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        return new MarketRequest(23, getBasicHqService(context, param).createStock2Block(req), req, param, callback);
    }

    /**
     * 获取 9:15 至 9:25 的快照数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildHqSnap(Context context, StockSubscription param, DataCallback callback) {
        HHqSnapReq req = new HHqSnapReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        // Start and end encode 9:15 and 9:25 as hour-minute-second numbers, matching the method's
        // doc comment. The count is fixed at 500 and the subscription's wanted count is ignored.
        req.iStartTime = 91500;
        req.iEndTime = 92500;
        req.iWantNum = 500;
        return new MarketRequest(59, getSnapService(context).newHqSnapRequest(req), req, param, callback);
    }

    /**
     * 获取集合竞价的数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildRtminAuction(Context context, StockSubscription param, DataCallback callback) {
        HRtminAuctionReq req = new HRtminAuctionReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        // The auction request reads slot 0 only and goes through the default client, bypassing any
        // custom servant.
        return new MarketRequest(61, getDefaultHqService(context).createRtminAuction(req), req, param, callback);
    }

    /**
     * 股票基本信息查询
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildStockBaseInfo(Context context, StockSubscription param, DataCallback callback) {
        HStockBaseInfoReq req = new HStockBaseInfoReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // Base info accepts a list of stocks across markets, each entry pairing market i with code
        // i.
        req.vStock = new HStockUnique[param.getStockCount()];
        for (int i = 0, size = param.getStockCount(); i < size; i++) {
            req.vStock[i] = new HStockUnique();
            req.vStock[i].shtSetcode = (short) param.getMarket(i);
            req.vStock[i].sCode = param.getCode(i);
        }
        return new MarketRequest(3, getBasicHqService(context, param).createStockBaseInfo(req), req, param, callback);
    }

    /**
     * 获取港股经纪队列
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildBrokerQueue(Context context, StockSubscription param, DataCallback callback) {
        HBrokerQueueReq req = new HBrokerQueueReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        // The single stock goes into a dedicated field rather than a list, taken from slot 0.
        req.stock = new HStockUnique();
        req.stock.shtSetcode = (short) param.getMarket(0);
        req.stock.sCode = param.getCode(0);
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        return new MarketRequest(20, getBasicHqService(context, param).createBrokerQueue(req), req, param, callback);
    }

    /**
     * chip 筹码数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildCyq(Context context, StockSubscription param, DataCallback callback) {
        CYQReq req = new CYQReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        // The first market is sent both in the header and in shtMarket.
        req.shtMarket = (short) param.getMarket(0);
        req.sCode = param.getCode(0);
        req.bSimpleChip = param.isSimpleChip();
        // The date and count are sent only when positive. eType is always 0.
        if (param.getDate() > 0) {
            req.iDate = param.getDate();
        }
        if (param.getWantNum() > 0) {
            req.iNum = param.getWantNum();
        }
        req.eType = 0;
        return new MarketRequest(51, getChipService(context).createCYQTask(req), req, param, callback);
    }

    /**
     * 特定品种的节点DDZ数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildStockDdz(Context context, StockSubscription param, DataCallback callback) {
        HStockDDZReq req = new HStockDDZReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        req.sCode = param.getCode(0);
        // The start position is narrowed to short and wraps above 32767. The type goes through
        // mapRank.
        req.shtStartxh = (short) param.getStartPos();
        if (param.getWantNum() > 0) {
            req.shtWantNum = (short) param.getWantNum();
        }
        req.eType = ProtocolHeaders.mapRank(param.getType());
        return new MarketRequest(18, getBasicHqService(context, param).createStockDDZ(req), req, param, callback);
    }

    /**
     * 批量获取个股DDE数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildDdeBatch(Context context, StockSubscription param, DataCallback callback) {
        HStockDDEBatchReq req = new HStockDDEBatchReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        // The batch list is built per slot. The request uses the default client, so a custom
        // servant on the subscription is ignored.
        req.vStock = new HStockUnique[param.getStockCount()];
        for (int i = 0, size = param.getStockCount(); i < size; i++) {
            req.vStock[i] = new HStockUnique();
            req.vStock[i].shtSetcode = (short) param.getMarket(i);
            req.vStock[i].sCode = param.getCode(i);
        }
        return new MarketRequest(46, getDefaultHqService(context).createStockDDEBatch(req), req, param, callback);
    }

    /**
     * 板块成分股数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildBlock2Stock(Context context, StockSubscription param, DataCallback callback) {
        HBlock2StockReq req = new HBlock2StockReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        // The start position is an int and is not narrowed.
        req.iStartPos = param.getStartPos();
        if (param.getSortColumn() > 0) {
            req.eColumn = ProtocolHeaders.mapIndicatorType(param.getSortColumn());
            req.eSort = ProtocolHeaders.mapSwitch(param.getSortOrder());
        }
        if (param.getWantNum() > 0) {
            req.iWantNum = param.getWantNum();
        }
        req.eHqData = ProtocolHeaders.mapTypeCode(param.getType(), param.getHqDataFlag());

        // The subscription's codes are sent as block codes. Markets beyond slot 0 are not sent,
        // and slot 0's market is used only for the header.
        req.vBlockCode = new String[param.getStockCount()];
        for (int i = 0; i < param.getStockCount(); i++) {
            req.vBlockCode[i] = param.getCode(i);
        }
        req.ePushFlag = ProtocolHeaders.mapSideByte(param.getPushFlag());
        return new MarketRequest(5, getBasicHqService(context, param).createBlock2Stock(req), req, param, callback);
    }

    /**
     * 自定义分类成分股数据请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildCustomType2Stock(Context context, StockSubscription param, DataCallback callback) {
        HCustomType2StockReq req = new HCustomType2StockReq();

        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        // The same type feeds two mappers: mapDerivedFlag for iType and mapTypeCode for the data
        // selector.
        req.iType = ProtocolHeaders.mapDerivedFlag(param.getType());
        req.iStartPos = param.getStartPos();
        req.eHqData = ProtocolHeaders.mapTypeCode(param.getType(), param.getHqDataFlag());
        if (param.getWantNum() > 0) {
            req.iWantNum = param.getWantNum();
        }
        return new MarketRequest(44, getBasicHqService(context, param).createCustomType2Stock(req), req, param, callback);
    }

    /**
     * 获取Dxjl列表数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildDxjl(Context context, StockSubscription param, DataCallback callback) {
        HDxjlReq req = new HDxjlReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        if (param.getWantNum() > 0) {
            // The wanted count is sent negated, so 20 becomes -20. A count of zero or less leaves
            // iNumEx at its initial value.
            req.iNumEx = -param.getWantNum();
        }
        // IncreaseMode is always true here.
        req.IncreaseMode = true;
        // Markets are sent only when the list is non-empty, each narrowed to short.
        if (param.getMarketList().size() > 0) {
            req.vMarket = new short[param.getMarketList().size()];
            List<Integer> list = param.getMarketList();
            for (int i = 0; i < list.size(); i++) {
                int mkt = list.get(i);
                req.vMarket[i] = (short) mkt;
            }
        }
        // The type list defaults to IndexTable.indices and is replaced only by a non-empty
        // subscription array, so an empty array also falls back. The default array is read, not
        // modified.
        int[] types = IndexTable.indices;
        if (param.getTypes() != null && param.getTypes().length > 0) {
            types = param.getTypes();
        }
        req.vType = new short[types.length];
        for (int i = 0; i < types.length; i++) {
            int type = types[i];
            req.vType[i] = (short) type;
        }
        return new MarketRequest(58, getDefaultHqService(context).createDxjl(req), req, param, callback);
    }

    /**
     * 领涨领跌板块 请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildLeadBlock(Context context, StockSubscription param, DataCallback callback) {
        LeadBlockReq req = new LeadBlockReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // The block type is fixed at 0, and only the date comes from the subscription.
        req.iBlockType = 0;
        req.iDate = param.getDate();
        return new MarketRequest(42, getIndexService(context).newLeadBlockRequest(req), req, param, callback);
    }

    /**
     * 全市场个股DDE情况请求
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildDdeRank(Context context, StockSubscription param, DataCallback callback) {
        HDDERankReq req = new HDDERankReq();
        req.stHeader = ProtocolHeaders.buildMarketHeaderInfo(context, param.getMarket(0));
        // The start position is narrowed to short, and so is the domain value derived from the
        // type and first market.
        req.shtStartxh = (short) param.getStartPos();
        if (param.getWantNum() > 0) {
            req.shtWantNum = (short) param.getWantNum();
        }
        req.shtDomain = (short) ProtocolHeaders.mapCodeToId(param.getType(), param.getMarket(0));
        if (param.getSortColumn() > 0) {
            // The DDE rank maps its sort column through mapDdeColumn.
            req.eColumn = ProtocolHeaders.mapDdeColumn(param.getSortColumn());
            req.eSort = ProtocolHeaders.mapSwitch(param.getSortOrder());
        }
        return new MarketRequest(45, getDefaultHqService(context).createDDERank(req), req, param, callback);
    }

    /**
     * 获取板块涨跌统计信息数据
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildBlockChanges(Context context, StockSubscription param, DataCallback callback) {
        BlockChangesReq req = new BlockChangesReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        // The type is sent raw. The block type is fixed at 0 and iBlkLeadStockNum at 3.
        req.eType = param.getType();
        req.iBlockType = 0;
        req.iBlkLeadStockNum = 3;
        req.iDate = param.getDate();
        // The position is an int, and the count is sent only when positive.
        req.iPos = param.getStartPos();
        if (param.getWantNum() > 0) {
            req.iWantNum = param.getWantNum();
        }
        return new MarketRequest(43, getIndexService(context).newBlockChangesRequest(req), req, param, callback);
    }

    /**
     * 用户登录请求
     */
    public static MarketRequest buildUserLogin(Context context, int loginFlags, byte[] userId, byte[] token, String oemToken, DataCallback callback) {
        HUserLoginReq req = new HUserLoginReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        req.shtEncryptType = 1;
        // Login is built from raw arguments rather than a subscription. The id and token arrays
        // are assigned by reference.
        req.vUserId = userId;
        req.vToken = token;
        // eAuthType becomes 2 when the business name equals "hks" or loginFlags has bit value 2 or
        // 4 set. For example, 6 or 4 qualify, while 1 or 8 leave it at its initial value. Calling
        // equals on the literal tolerates a null business name.
        if ("hks".equals(MarketConfig.getBusinessName()) || (loginFlags & 2) != 0 || (loginFlags & 4) != 0) {
            req.eAuthType = 2;
        }
        // The client time is taken when the request is built and uses the shared static formatter.
        req.sCltTime = dateFormat.format(new Date());
        // A null OEM token is sent as an empty string.
        req.sOEMToken = (oemToken == null) ? "" : oemToken;
        // No subscription is attached, so the default client resolves the servant only through
        // AddressCache or the fallback.
        return new MarketRequest(1, getDefaultHqService(context).createUserLogin(req), req, null, callback);
    }

    /**
     * 获取AH股列表
     *
     * @param context  上下文
     * @param param    行情数据相关参数
     * @param callback 回调
     */
    static MarketRequest buildStockAhList(Context context, StockSubscription param, DataCallback callback) {
        HStockAHListReq req = new HStockAHListReq();
        req.stHeader = ProtocolHeaders.buildHeaderInfo(context);
        req.shtStartxh = (short) param.getStartPos();
        // A wanted count of zero or less defaults to 10000, which fits in a short without
        // wrapping.
        if (param.getWantNum() > 0) {
            req.shtWantNum = (short) param.getWantNum();
        } else {
            req.shtWantNum = 10000;
        }
        if (param.getSortColumn() > 0) {
            // The sort column goes through getDefaultFlag for this list, unlike the other sorted
            // builders.
            req.eColumn = ProtocolHeaders.getDefaultFlag(param.getSortColumn());
            req.eSort = ProtocolHeaders.mapSwitch(param.getSortOrder());
        }
        // The same write-back rule as buildStockAh applies: first market 2 sets target 0, and
        // anything else sets 2.
        if (param.getMarket(0) == 2) {
            param.setTargetMarket(0);
        } else {
            param.setTargetMarket(2);
        }
        return new MarketRequest(21, getBasicHqService(context, param).createStockAHList(req), req, param, callback);
    }

    /**
     * 指标服务心跳请求
     *
     * @param context  上下文
     */
    public static MarketRequest buildIndexHeart(Context context) {
        IndexHeartReq req = new IndexHeartReq();
        // The heartbeat carries only the indicator header and is built with neither a subscription
        // nor a callback.
        req.stHeader = ProtocolHeaders.buildIndexHeaderInfo(context);
        return new MarketRequest(49, getIndicatorService(context).createHeartBeatTask(req), req, null, null);
    }

}
