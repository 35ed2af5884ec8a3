/*
 * Part of the market server stand-in (see MarketServer, QuoteSocket): the answers of the quote socket, each computed from
 * its request and the quote data (stocks.txt, days.txt, minutes.txt, blocks.txt, quote_lists.txt). Prices, change and
 * ratio come from the last minute bar and the previous close; a block's quote and minute bars are the mean change of its
 * members on a base of 1000; a stock's five bid and ask levels lie a cent apart round the last price; money flow splits each bar's
 * amount into in (price up) or out and into four sizes by the bar's amount against the series' mean. Minutes are sent as
 * minutes since midnight, ratios in percent. Turnover, market values, P/E and P/B are the last day's volume and the last
 * price against shares.txt (which also gives earnings and net assets per share); base info adds each row's type
 * (types.txt) and its industry, the first sector of blocks.txt that holds it; the short-term alerts (dxjl) are the moves
 * the minute bars show; the money flow rankings (mfRankSimp, mfRank) rank a list's rows by their main net inflow; the change
 * since the listing (sort column 49) is against the open of a stock's first day bar; 量比, 涨速 and the period changes are
 * derived from the day and minute bars (derive); the watchlist's quotes (optStockHqEx) carry the same with minute lines;
 * the chip distribution (getCYQ) is built from the day bars (cyq).
 */
package marketserver;

import brokersite.Data;

import com.velrodor.taf.protocol.HQExtend.CYQData;
import com.velrodor.taf.protocol.HQExtend.CYQDataByDate;
import com.velrodor.taf.protocol.HQExtend.CYQReq;
import com.velrodor.taf.protocol.HQExtend.CYQRsp;
import com.velrodor.taf.protocol.HQExtend.PriceVolume;
import com.velrodor.taf.protocol.HQSys.HAnalyData;
import com.velrodor.taf.protocol.HQSys.HBlock2StockReq;
import com.velrodor.taf.protocol.HQSys.HBlock2StockRsp;
import com.velrodor.taf.protocol.HQSys.HBlockIndexHq;
import com.velrodor.taf.protocol.HQSys.HCustomType2StockReq;
import com.velrodor.taf.protocol.HQSys.HDDZData;
import com.velrodor.taf.protocol.HQSys.HDateTime;
import com.velrodor.taf.protocol.HQSys.HDxjl;
import com.velrodor.taf.protocol.HQSys.HDxjlReq;
import com.velrodor.taf.protocol.HQSys.HDxjlRsp;
import com.velrodor.taf.protocol.HQSys.HFXDataRsp;
import com.velrodor.taf.protocol.HQSys.HFXInfo;
import com.velrodor.taf.protocol.HQSys.HHisMinBatchReq;
import com.velrodor.taf.protocol.HQSys.HHisMinBatchRsp;
import com.velrodor.taf.protocol.HQSys.HHisMinuteReq;
import com.velrodor.taf.protocol.HQSys.HHisMinuteRsp;
import com.velrodor.taf.protocol.HQSys.HKLineDataReq;
import com.velrodor.taf.protocol.HQSys.HKLineDataRsp;
import com.velrodor.taf.protocol.HQSys.HMFRankSimReq;
import com.velrodor.taf.protocol.HQSys.HMFRankSimpRsp;
import com.velrodor.taf.protocol.HQSys.HMFlowRank;
import com.velrodor.taf.protocol.HQSys.HMFlowRankReq;
import com.velrodor.taf.protocol.HQSys.HMFlowRankRsp;
import com.velrodor.taf.protocol.HQSys.HMFlowTrend;
import com.velrodor.taf.protocol.HQSys.HOptionUnderlyingDictRsp;
import com.velrodor.taf.protocol.HQSys.HQXInfoReq;
import com.velrodor.taf.protocol.HQSys.HQXInfoRsp;
import com.velrodor.taf.protocol.HQSys.HRTMinData;
import com.velrodor.taf.protocol.HQSys.HRTMinDataAuc;
import com.velrodor.taf.protocol.HQSys.HRTMinDataReq;
import com.velrodor.taf.protocol.HQSys.HRTMinDataRsp;
import com.velrodor.taf.protocol.HQSys.HRTMinDataSimp;
import com.velrodor.taf.protocol.HQSys.HRtminAuctionReq;
import com.velrodor.taf.protocol.HQSys.HRtminAuctionRsp;
import com.velrodor.taf.protocol.HQSys.HStock2BlockReq;
import com.velrodor.taf.protocol.HQSys.HStock2BlockRsp;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfo;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfoReq;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.HStockCwHq;
import com.velrodor.taf.protocol.HQSys.HStockDDZReq;
import com.velrodor.taf.protocol.HQSys.HStockDDZRsp;
import com.velrodor.taf.protocol.HQSys.HStockDeriveHqNew;
import com.velrodor.taf.protocol.HQSys.HStockExHq;
import com.velrodor.taf.protocol.HQSys.HStockHq;
import com.velrodor.taf.protocol.HQSys.HStockHqReq;
import com.velrodor.taf.protocol.HQSys.HStockHqRsp;
import com.velrodor.taf.protocol.HQSys.HStockRankData;
import com.velrodor.taf.protocol.HQSys.HStockSimHq;
import com.velrodor.taf.protocol.HQSys.HStockUnique;
import com.velrodor.taf.protocol.HQSys.HTickData;
import com.velrodor.taf.protocol.HQSys.HTickDataReq;
import com.velrodor.taf.protocol.HQSys.HTickDataRsp;
import com.velrodor.taf.protocol.HQSys.HTolMoneyFlow;
import com.velrodor.taf.protocol.HQSys.HType2StockRsp;
import com.velrodor.taf.protocol.HQSys.HType2StockSimpleReq;
import com.velrodor.taf.protocol.HQSys.HYYDataRsp;
import com.velrodor.taf.protocol.HQSys.HYYInfo;
import com.velrodor.taf.protocol.HQSys.OptStockHqEx;
import com.velrodor.taf.protocol.HQSys.OptStockHqExReq;
import com.velrodor.taf.protocol.HQSys.OptStockHqExRsp;
import com.velrodor.taf.protocol.HQSys.SQXData;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class QuoteReplies {

    private final Data data;
    /** quote_lists.txt by list type (or block code): markets, kind, code prefix or block kind, trading days since listing. */
    private final Map<String, String[]> lists = new HashMap<>();
    /** shares.txt by market+code: total shares, float shares, earnings and net assets per share. */
    private final Map<String, double[]> shares;

    QuoteReplies(Data data) throws IOException {
        this.data = data;
        for (String[] f : data.rows("quote_lists.txt")) {
            lists.put(f[0], f);
        }
        shares = data.shares();
    }

    /** The answer to one function, its request read from tag 1 of the body; null for a function not served here. */
    JceStruct answer(String function, byte[] body) {
        JceInputStream in = new JceInputStream(body);
        switch (function) {
            case "stockHq":
                return stockHq(in.readStruct(new HStockHqReq(), 1, true, true));
            case "optStockHqEx":
                return optStockHq(in.readStruct(new OptStockHqExReq(), 1, true, true));
            case "type2StockSimple": {
                HType2StockSimpleReq req = in.readStruct(new HType2StockSimpleReq(), 1, true, true);
                return page(list(String.valueOf(req.eBussType)), req.eColumn, req.eSort, req.iStartPos, req.iWantNum);
            }
            case "customType2Stock": {
                HCustomType2StockReq req = in.readStruct(new HCustomType2StockReq(), 1, true, true);
                return page(list(String.valueOf(req.iType)), 0, 0, req.iStartPos, req.iWantNum);
            }
            case "getCYQ":
                return cyq(in.readStruct(new CYQReq(), 1, true, true));
            case "block2Stock":
                return block2Stock(in.readStruct(new HBlock2StockReq(), 1, true, true));
            case "stock2Block":
                return stock2Block(in.readStruct(new HStock2BlockReq(), 1, true, true));
            case "rtMinData": {
                HRTMinDataReq req = in.readStruct(new HRTMinDataReq(), 1, true, true);
                Data.Stock s = stockOrBlock(req.stHeader.shtMarket, req.sCode);
                HRTMinDataRsp rsp = new HRTMinDataRsp();
                rsp.sCode = req.sCode;
                rsp.shtSetcode = req.stHeader.shtMarket;
                if (s != null) {
                    rsp.vRTMinData = minutes(s, req.iStartPos);
                    rsp.dClose = s.prevClose;
                    rsp.iDate = rsp.iDateExt = (int) s.today()[0];
                }
                return rsp;
            }
            case "hisRtMinute": {
                HHisMinuteReq req = in.readStruct(new HHisMinuteReq(), 1, true, true);
                Data.Stock s = stockOrBlock(req.stHeader.shtMarket, req.sCode);
                HHisMinuteRsp rsp = new HHisMinuteRsp();
                rsp.iDate = rsp.iDateExt = req.iDate;
                rsp.vMinuteData = new HRTMinData[0];
                if (s != null && (req.iDate == 0 || req.iDate == (int) s.today()[0])) {
                    rsp.iDate = rsp.iDateExt = (int) s.today()[0];
                    rsp.dClose = s.prevClose;
                    rsp.vMinuteData = minutes(s, req.iStartPos);
                }
                return rsp;
            }
            case "hisMinBatch": {
                // minute bars exist for the last trading day only: it is in the answer when the days asked reach it
                HHisMinBatchReq req = in.readStruct(new HHisMinBatchReq(), 1, true, true);
                Data.Stock s = stockOrBlock(req.stHeader.shtMarket, req.sCode);
                HHisMinBatchRsp rsp = new HHisMinBatchRsp();
                rsp.mClose = new HashMap<>();
                rsp.mMinData = new HashMap<>();
                rsp.mDateExt = new HashMap<>();
                if (s != null && req.iNum > 0 && (req.iDate == 0 || req.iDate >= (int) s.today()[0])) {
                    int day = (int) s.today()[0];
                    rsp.mClose.put(day, s.prevClose);
                    rsp.mMinData.put(day, minutes(s, 0));
                    rsp.mDateExt.put(day, day);
                }
                return rsp;
            }
            case "kLineData":
                return kLine(in.readStruct(new HKLineDataReq(), 1, true, true));
            case "getQXInfo": {
                // the data holds no ex-rights events: every stock asked gets its record with no changes
                HQXInfoReq req = in.readStruct(new HQXInfoReq(), 1, true, true);
                List<SQXData> out = new ArrayList<>();
                for (HStockUnique u : req.vStock) {
                    if (stock(u.shtSetcode, u.sCode) != null) {
                        SQXData qx = new SQXData();
                        qx.shtMarket = u.shtSetcode;
                        qx.sCode = u.sCode;
                        out.add(qx);
                    }
                }
                return new HQXInfoRsp(out.toArray(new SQXData[0]));
            }
            case "stockDDZ":
                return ddz(in.readStruct(new HStockDDZReq(), 1, true, true));
            case "getRtminAuction": {
                // the call auction is not in the data: its one match, at 9:25, is the day's open
                HRtminAuctionReq req = in.readStruct(new HRtminAuctionReq(), 1, true, true);
                Data.Stock s = stock(req.stHeader.shtMarket, req.sCode);
                HRtminAuctionRsp rsp = new HRtminAuctionRsp();
                rsp.sCode = req.sCode;
                rsp.shtSetcode = req.stHeader.shtMarket;
                rsp.vRTMinAuc = new HRTMinDataAuc[0];
                if (s != null) {
                    HRTMinDataAuc match = new HRTMinDataAuc();
                    match.shtTime = 925;
                    match.fNow = (float) s.today()[1];
                    rsp.vRTMinAuc = new HRTMinDataAuc[]{match};
                    rsp.iDate = (int) s.today()[0];
                }
                return rsp;
            }
            case "tickData":
                return ticks(in.readStruct(new HTickDataReq(), 1, true, true));
            case "stockBaseInfo":
                return baseInfo(in.readStruct(new HStockBaseInfoReq(), 1, true, true));
            case "dxjl":
                return dxjl(in.readStruct(new HDxjlReq(), 1, true, true));
            case "mfRankSimp":
                return mfRank(in.readStruct(new HMFRankSimReq(), 1, true, true));
            case "mfRank":
                return mfRank(in.readStruct(new HMFlowRankReq(), 1, true, true));
            // the data holds no 新三板 shares (market 47) and no options: no offers (要约), no issues (发行), no option underlyings
            case "getYYData":
                return new HYYDataRsp(0, new HYYInfo[0]);
            case "getFXData":
                return new HFXDataRsp(0, new HFXInfo[0]);
            case "optionUnderlyingDict":
                return new HOptionUnderlyingDictRsp(new HashMap<>());
            default:
                return null;
        }
    }

    private HStockHqRsp stockHq(HStockHqReq req) {
        List<HStockHq> out = new ArrayList<>();
        for (HStockUnique u : req.vStock) {
            Data.Stock s = stock(u.shtSetcode, u.sCode);
            if (s != null) {
                out.add(quote(s));
            } else if (block(u.sCode) != null) {
                out.add(quote(block(u.sCode)));
            }
        }
        return new HStockHqRsp(out.toArray(new HStockHq[0]));
    }

    /** The watchlist's quotes: each stockHq quote's figures and, when asked (bRtMin), its minute line from the position asked. */
    private OptStockHqExRsp optStockHq(OptStockHqExReq req) {
        HStockHqReq hq = new HStockHqReq();
        hq.vStock = req.vStock;
        HStockHq[] quotes = stockHq(hq).vStockHq;
        OptStockHqEx[] out = new OptStockHqEx[quotes.length];
        for (int i = 0; i < quotes.length; i++) {
            HStockHq q = quotes[i];
            HStockDeriveHqNew d = q.stDeriveHq == null ? new HStockDeriveHqNew() : q.stDeriveHq;
            OptStockHqEx o = out[i] = new OptStockHqEx();
            o.shtSetcode = q.shtSetcode;
            o.sCode = q.sCode;
            o.sName = q.sName;
            o.precise = (byte) q.shtPrecise;
            o.fNowPrice = q.stSimHq.fNowPrice;
            o.fChg = q.stSimHq.fChgRatio;
            o.fChgValue = q.stSimHq.fChgValue;
            o.dOpen = q.stSimHq.fOpen;
            o.dHigh = q.stSimHq.fHigh;
            o.dLow = q.stSimHq.fLow;
            o.dPreClose = q.stSimHq.fClose;
            o.lVolume = q.stSimHq.lVolume;
            o.dAmount = q.stSimHq.fAmount;
            o.fZhenfu = (float) q.stSimHq.fZhenfu;
            o.fTurnoverRate = q.stExHq.fTurnoverRate;
            o.fLiangBi = (float) d.dLiangBi;
            o.dUpSpeed = d.dUpSpeed;
            o.f5DayChg = (float) d.d5DayChg;
            o.f10DayChg = (float) d.d10DayChg;
            o.f20DayChg = (float) d.d20DayChg;
            o.fMonthChg = (float) d.dMonthChg;
            o.fSeasonChg = (float) d.dSeasonChg;
            o.fYearChg = (float) d.dYearChg;
            o.fThisYearChg = (float) d.dThisYearChg;
            HRTMinData[] minutes = req.bRtMin ? minutes(stockOrBlock(q.shtSetcode, q.sCode), req.iStartPos) : new HRTMinData[0];
            o.vRTMinData = new HRTMinDataSimp[minutes.length];
            for (int m = 0; m < minutes.length; m++) {
                o.vRTMinData[m] = new HRTMinDataSimp(minutes[m].shtMinute, (float) minutes[m].fNow, (float) minutes[m].fAverage);
            }
        }
        return new OptStockHqExRsp(out);
    }

    private HBlock2StockRsp block2Stock(HBlock2StockReq req) {
        HBlock2StockRsp rsp = new HBlock2StockRsp();
        rsp.mStockList = new HashMap<>();
        for (String code : req.vBlockCode) {
            // a sector of blocks.txt, else the list of quote_lists.txt under that code (the new and sub-new shares)
            Data.Block b = block(code);
            List<HStockHq> members = b == null ? list(code) : new ArrayList<>();
            for (String key : b == null ? new ArrayList<String>() : b.members) {
                members.add(quote(data.stocks.get(key)));
            }
            rsp.mStockList.put(code, page(members, req.eColumn, req.eSort, req.iStartPos, req.iWantNum));
        }
        return rsp;
    }

    private HStock2BlockRsp stock2Block(HStock2BlockReq req) {
        String key = market(req.stHeader.shtMarket) + req.sStockCode;
        List<HStockHq> blocks = new ArrayList<>();
        for (Data.Block b : sectors(data, key)) {
            blocks.add(quote(b));
        }
        HStock2BlockRsp rsp = new HStock2BlockRsp();
        rsp.vBlock = page(blocks, req.eColumn, req.eSort, 0, req.iWantNum).vStock;
        return rsp;
    }

    /** The stocks, indices or blocks of a list type of quote_lists.txt; none for a type not listed. */
    private List<HStockHq> list(String type) {
        List<HStockHq> out = new ArrayList<>();
        String[] f = lists.get(type);
        if (f == null) {
            return out;
        }
        if ("block".equals(f[2])) {
            for (Data.Block b : data.blocks) {
                if ("*".equals(f[3]) || f[3].equals(b.kind)) {
                    out.add(quote(b));
                }
            }
            return out;
        }
        for (Data.Stock s : data.stocks.values()) {
            if (holds(f, s) && listed(s, f[4])) {
                out.add(quote(s));
            }
        }
        return out;
    }

    /** Whether a stock is of a list row's markets and kind and starts with one of its code prefixes. */
    static boolean holds(String[] list, Data.Stock s) {
        return list[1].contains(s.market) && list[2].equals(s.kind) && prefixed(s.code, list[3]);
    }

    /** Whether the code starts with one of the prefixes (comma-separated, * any). */
    private static boolean prefixed(String code, String prefixes) {
        for (String prefix : prefixes.split(",")) {
            if ("*".equals(prefix) || code.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the stock listed within the range (from-to trading days, * any): its age is the days of the calendar (the
     * first row's day bars) from its first bar to the last day; a stock whose bars start with the calendar has none.
     */
    private boolean listed(Data.Stock s, String range) {
        if ("*".equals(range)) {
            return true;
        }
        List<double[]> calendar = data.stocks.values().iterator().next().days;
        int age = 0;
        for (int i = 1; i < calendar.size(); i++) {
            if (calendar.get(i)[0] == s.days.get(0)[0]) {
                age = calendar.size() - i;
            }
        }
        String[] r = range.split("-");
        return age >= Integer.parseInt(r[0]) && age <= Integer.parseInt(r[1]);
    }

    /**
     * The rows of the list asked by main net inflow (as sort column 24): the iNum highest, highest first, and the iNum
     * lowest of the others, lowest first.
     */
    private HMFRankSimpRsp mfRank(HMFRankSimReq req) {
        HStockHq[] rows = page(list(String.valueOf(req.eStockType)), 24, 2, 0, -1).vStock;
        int top = Math.min(Math.max(req.iNum, 0), rows.length);
        int last = Math.min(top, rows.length - top);
        HMFRankSimpRsp rsp = new HMFRankSimpRsp();
        rsp.vTop = new HStockRankData[top];
        rsp.vLast = new HStockRankData[last];
        for (int i = 0; i < top; i++) {
            rsp.vTop[i] = new HStockRankData(rows[i].shtSetcode, rows[i].sCode, column(rows[i], 24));
        }
        for (int i = 0; i < last; i++) {
            HStockHq q = rows[rows.length - 1 - i];
            rsp.vLast[i] = new HStockRankData(q.shtSetcode, q.sCode, column(q, 24));
        }
        return rsp;
    }

    /**
     * A list's rows with their day's flows, net amounts and their percent of the row's amount; sorted by main net inflow
     * when asked by it (column 7), else as listed, and cut to the page asked.
     */
    private HMFlowRankRsp mfRank(HMFlowRankReq req) {
        HType2StockRsp rows = page(list(String.valueOf(req.eBussType)), 24, req.eColumn == 7 ? req.eSort : 0, req.shtStartxh, req.shtWantNum);
        HMFlowRankRsp rsp = new HMFlowRankRsp(new HMFlowRank[rows.vStock.length], rows.iTotalNum);
        for (int i = 0; i < rows.vStock.length; i++) {
            HStockHq q = rows.vStock[i];
            HTolMoneyFlow f = q.stMF;
            double amount = q.stSimHq.fAmount / 100;
            HMFlowRank r = rsp.vMFlowRank[i] = new HMFlowRank();
            r.shtSetcode = q.shtSetcode;
            r.sCode = q.sCode;
            r.sName = q.sName;
            r.fNowPrice = q.stSimHq.fNowPrice;
            r.fChg = q.stSimHq.fChgRatio;
            r.fChange = q.stSimHq.fChgValue;
            r.fDayMFlowTrend = new HMFlowTrend(column(q, 24), column(q, 24) / amount, 0, 0, f.fSuperIn - f.fSuperOut,
                    (f.fSuperIn - f.fSuperOut) / amount, f.fBigIn - f.fBigOut, (f.fBigIn - f.fBigOut) / amount,
                    f.fMidIn - f.fMidOut, (f.fMidIn - f.fMidOut) / amount, f.fSmallIn - f.fSmallOut, (f.fSmallIn - f.fSmallOut) / amount);
        }
        return rsp;
    }

    /** Sorted by the column (1 ascending, 2 descending, else as listed) and cut to the page asked; the total is the whole list's. */
    private HType2StockRsp page(List<HStockHq> rows, int column, int order, int start, int want) {
        if (order == 1 || order == 2) {
            Comparator<HStockHq> by = new Comparator<HStockHq>() {
                @Override
                public int compare(HStockHq a, HStockHq b) {
                    return Double.compare(column(a, column), column(b, column));
                }
            };
            rows.sort(order == 1 ? by : by.reversed());
        }
        int from = Math.min(Math.max(start, 0), rows.size());
        int to = want < 0 ? rows.size() : Math.min(rows.size(), from + want);
        HType2StockRsp rsp = new HType2StockRsp();
        rsp.vStock = rows.subList(from, to).toArray(new HStockHq[0]);
        rsp.iTotalNum = rows.size();
        return rsp;
    }

    /** The value a sort column (the request's eColumn) stands for. */
    private double column(HStockHq q, int column) {
        HStockSimHq h = q.stSimHq;
        switch (column) {
            case 3:
                return h.fOpen;
            case 4:
                return h.fHigh;
            case 5:
                return h.fLow;
            case 6:
                return h.fClose;
            case 7:
                return h.fNowPrice;
            case 10:
                return h.lVolume;
            case 11:
                return h.fAmount;
            case 12:
                return q.stExHq.lNowVol;
            case 13:
                return h.fChgValue;
            case 20:
                return q.stExHq.fTurnoverRate;
            case 24:
                return q.stMF.fSuperIn + q.stMF.fBigIn - q.stMF.fSuperOut - q.stMF.fBigOut;
            case 26:
                return h.fZhenfu;
            case 49: {
                // the change since the listing, in percent: against the open of the stock's first day bar
                Data.Stock s = stock(q.shtSetcode, q.sCode);
                return s == null ? h.fChgRatio : (s.last() - s.days.get(0)[1]) * 100 / s.days.get(0)[1];
            }
            default:
                return h.fChgRatio;
        }
    }

    private HStockHq quote(Data.Stock s) {
        double[] day = s.today();
        HStockHq q = new HStockHq();
        q.shtPrecise = 2;
        q.shtSetcode = setcode(s.market);
        q.sCode = s.code;
        q.sName = s.name;
        q.stSimHq = new HStockSimHq();
        q.stSimHq.fNowPrice = s.last();
        q.stSimHq.fOpen = day[1];
        q.stSimHq.fHigh = day[2];
        q.stSimHq.fLow = day[3];
        q.stSimHq.fClose = s.prevClose;
        q.stSimHq.lVolume = (long) day[5];
        q.stSimHq.fAmount = day[6];
        q.stSimHq.fChgValue = s.change();
        q.stSimHq.fChgRatio = s.ratio();
        q.stSimHq.fZhenfu = (day[2] - day[3]) * 100 / s.prevClose;
        q.stExHq = new HStockExHq();
        double[] last = s.minutes.get(s.minutes.size() - 1);
        q.stExHq.lNowVol = (long) last[2];
        q.stExHq.fAveragePrice = day[6] / day[5];
        if ("stock".equals(s.kind)) {
            q.stExHq.fZTPrice = limitPrice(s, 1);
            q.stExHq.fDTPrice = limitPrice(s, -1);
            double[] sh = shares.get(s.market + s.code);
            if (sh != null) {
                q.stExHq.fTurnoverRate = day[5] * 100 / sh[1];
                q.stExHq.dZSZ = s.last() * sh[0];
                q.stExHq.dLTZS = s.last() * sh[1];
                q.stExHq.dPeRatio = s.last() / sh[2];
                q.stExHq.dPriceRatio = s.last() / sh[3];
                q.stCwHq = new HStockCwHq();
                q.stCwHq.dMGSY = sh[2];
                q.stCwHq.dMGJZC = sh[3];
            }
            // five bid and ask levels round the last price, each with the volume of one of the last ten minute bars
            q.stExHq.vBuyp = new double[5];
            q.stExHq.vSellp = new double[5];
            q.stExHq.vBuyv = new long[5];
            q.stExHq.vSellv = new long[5];
            for (int i = 0; i < 5; i++) {
                q.stExHq.vBuyp[i] = s.level(i);
                q.stExHq.vSellp[i] = s.level(5 + i);
                q.stExHq.vBuyv[i] = (long) s.levelVolume(i);
                q.stExHq.vSellv[i] = (long) s.levelVolume(5 + i);
            }
        }
        q.stExHq.iTradeDate = (int) day[0];
        q.stExHq.iTradeTime = (int) last[0] * 100;
        q.stExHq.iTradeMin = minute(last[0]);
        double previous = s.prevClose;
        for (double[] m : s.minutes) {
            if (m[1] >= previous) {
                q.stExHq.lOutside += (long) m[2];
            } else {
                q.stExHq.lInside += (long) m[2];
            }
            previous = m[1];
        }
        q.stMF = flow(s.minutes, 1, 3, s.prevClose, 0, s.minutes.size());
        q.stMF.shtsetcode = q.shtSetcode;
        q.stMF.sCode = s.code;
        q.stDeriveHq = derive(s);
        return q;
    }

    /**
     * What a quote derives from the bars. 量比: the last day's volume a minute against that of the (up to) five days before,
     * each day over its 240 trading minutes (the last day is a whole one). 涨速: the change in percent of the last price
     * against the price five minute bars before. The changes in percent of the last price over 5, 10 and 20 trading days,
     * a month (月), three months (季), a year (年) and this year (since the last close of the year before), each against the
     * close of the last day bar on or before the period's start, or against the first bar's open when the bars start after
     * it (a share listed since, or a period longer than the data).
     */
    private static HStockDeriveHqNew derive(Data.Stock s) {
        HStockDeriveHqNew d = new HStockDeriveHqNew();
        List<double[]> before = s.days.subList(Math.max(0, s.days.size() - 6), s.days.size() - 1);
        double volume = 0;
        for (double[] day : before) {
            volume += day[5] / before.size();
        }
        double today = 0;
        for (double[] m : s.minutes) {
            today += m[2];
        }
        d.dLiangBi = volume == 0 ? 0 : today / volume;
        double ago = s.minutes.get(Math.max(0, s.minutes.size() - 6))[1];
        d.dUpSpeed = (s.last() - ago) * 100 / ago;
        LocalDate last = date(s.today()[0]);
        d.d5DayChg = since(s, daysBack(s, 5));
        d.d10DayChg = since(s, daysBack(s, 10));
        d.d20DayChg = since(s, daysBack(s, 20));
        d.dMonthChg = since(s, day(last.minusMonths(1)));
        d.dSeasonChg = since(s, day(last.minusMonths(3)));
        d.dYearChg = since(s, day(last.minusYears(1)));
        d.dThisYearChg = since(s, day(last.withDayOfYear(1).minusDays(1)));
        return d;
    }

    /** The day (yyyyMMdd) of the day bar n trading days before the last, 0 when the bars do not reach back so far. */
    private static double daysBack(Data.Stock s, int n) {
        return s.days.size() > n ? s.days.get(s.days.size() - 1 - n)[0] : 0;
    }

    /** See derive: the change in percent of the last price since the day (yyyyMMdd). */
    private static double since(Data.Stock s, double day) {
        double base = s.days.get(0)[1];
        for (double[] bar : s.days) {
            base = bar[0] <= day ? bar[4] : base;
        }
        return (s.last() - base) * 100 / base;
    }

    private static LocalDate date(double day) {
        return LocalDate.of((int) day / 10000, (int) day / 100 % 100, (int) day % 100);
    }

    private static double day(LocalDate date) {
        return date.getYear() * 10000 + date.getMonthValue() * 100 + date.getDayOfMonth();
    }

    /** A stock's daily limit: 20% on ChiNext (300) and the STAR market (688), else 10%. */
    private static double limit(Data.Stock s) {
        return s.code.startsWith("300") || s.code.startsWith("688") ? 0.2 : 0.1;
    }

    /** The limit-up (side 1) or limit-down (side -1) price, to the cent. */
    static double limitPrice(Data.Stock s, int side) {
        return Math.round(s.prevClose * (1 + side * limit(s)) * 100) / 100.0;
    }

    /**
     * Each stock, index or sector asked: its type, precision and previous close (a sector's base 1000) and, for a stock,
     * limits, shares and what they give at the last price.
     */
    private HStockBaseInfoRsp baseInfo(HStockBaseInfoReq req) {
        List<HStockBaseInfo> out = new ArrayList<>();
        for (HStockUnique u : req.vStock) {
            Data.Stock s = stock(u.shtSetcode, u.sCode);
            Data.Block b = block(u.sCode);
            if (s == null && b == null) {
                continue;
            }
            HStockBaseInfo info = new HStockBaseInfo();
            info.shtSetcode = u.shtSetcode;
            info.sCode = u.sCode;
            info.sName = s == null ? b.name : s.name;
            info.iType = Integer.parseInt((s == null ? type(data, "SH", "block", b.kind) : type(data, s))[3]);
            info.cPrecise = 2;
            info.dPreClose = s == null ? 1000 : s.prevClose;
            if (s != null && "stock".equals(s.kind)) {
                HStockExHq ex = quote(s).stExHq;
                info.dZTPrice = ex.fZTPrice;
                info.dDTPrice = ex.fDTPrice;
                info.fZDLimit = (float) (limit(s) * 100);
                double[] sh = shares.get(s.market + s.code);
                if (sh != null) {
                    info.dZGB = sh[0];
                    info.fCirculationStocks = sh[1];
                    info.fTotalMarketValue = ex.dZSZ;
                    info.fCirculationMarketValue = ex.dLTZS;
                    info.dMGSY = sh[2];
                    info.dNetValue = sh[3];
                    info.fPeRatio = ex.dPeRatio;
                    info.fPriceRatio = ex.dPriceRatio;
                }
                List<Data.Block> sectors = sectors(data, s.market + s.code);
                if (!sectors.isEmpty()) {
                    info.sHyBlockCode = sectors.get(0).code;
                    info.sHyBlockName = sectors.get(0).name;
                }
            }
            out.add(info);
        }
        HStockBaseInfoRsp rsp = new HStockBaseInfoRsp();
        rsp.vStockInfo = out.toArray(new HStockBaseInfo[0]);
        return rsp;
    }

    /**
     * The short-term alerts of the last day, oldest first, the newest -iNumEx of them (all when iNumEx is not negative),
     * of the markets and types asked (all when none): from each stock's minute bars, 22 rocket (up 2% of the previous
     * close within five minutes), 25 quick drop (down 2%), 2 limit-up reached, 4 limit-up left, 14 and 15 a large buy or
     * sell (a minute's volume four times the day's mean, the price up or down).
     */
    private HDxjlRsp dxjl(HDxjlReq req) {
        List<HDxjl> events = new ArrayList<>();
        for (Data.Stock s : data.stocks.values()) {
            if (!"stock".equals(s.kind) || req.vMarket != null && req.vMarket.length > 0 && !contains(req.vMarket, setcode(s.market))) {
                continue;
            }
            double mean = s.today()[5] / s.minutes.size();
            double up = limitPrice(s, 1);
            int last = -1;
            for (int i = 0; i < s.minutes.size(); i++) {
                double[] m = s.minutes.get(i);
                double before = i > 0 ? s.minutes.get(i - 1)[1] : s.prevClose;
                double move = (m[1] - s.minutes.get(Math.max(0, i - 5))[1]) * 100 / s.prevClose;
                int type = m[1] >= up && before < up ? 2 : m[1] < up && before >= up ? 4
                        : move >= 2 ? 22 : move <= -2 ? 25 : m[2] >= 4 * mean ? (m[1] >= before ? 14 : 15) : -1;
                if (type < 0 || type == last && (type == 22 || type == 25)
                        || req.vType != null && req.vType.length > 0 && !contains(req.vType, (short) type)) {
                    last = type;
                    continue;
                }
                last = type;
                HDxjl e = new HDxjl();
                e.shtSetcode = setcode(s.market);
                e.sCode = s.code;
                e.sName = s.name;
                e.iOrderTime = (int) m[0] * 100;
                e.iShtType = type;
                e.dOrderVol = m[2] / 100;
                e.fNowPrice = m[1];
                e.fChg = (m[1] - s.prevClose) * 100 / s.prevClose;
                events.add(e);
            }
        }
        events.sort(new Comparator<HDxjl>() {
            @Override
            public int compare(HDxjl a, HDxjl b) {
                return Integer.compare(a.iOrderTime, b.iOrderTime);
            }
        });
        for (int i = 0; i < events.size(); i++) {
            events.get(i).iNum = i;
        }
        HDxjlRsp rsp = new HDxjlRsp();
        rsp.vDxjl = tail(events, 0, req.iNumEx < 0 ? -req.iNumEx : -1).toArray(new HDxjl[0]);
        rsp.uiStartPosEx = events.size();
        return rsp;
    }

    private static boolean contains(short[] values, short value) {
        for (short v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** A block as an index (see series), its members' volume, amount and flows summed; its head is the member that rose most. */
    private HStockHq quote(Data.Block b) {
        HStockHq q = new HStockHq();
        q.shtPrecise = 2;
        q.shtSetcode = 1;
        q.sCode = b.code;
        q.sName = b.name;
        q.stSimHq = new HStockSimHq();
        q.stBlockHq = new HBlockIndexHq();
        q.stExHq = new HStockExHq();
        q.stMF = new HTolMoneyFlow();
        Data.Stock head = null;
        for (String key : b.members) {
            Data.Stock s = data.stocks.get(key);
            HStockHq member = quote(s);
            q.stSimHq.lVolume += member.stSimHq.lVolume;
            q.stSimHq.fAmount += member.stSimHq.fAmount;
            q.stMF.fSuperIn += member.stMF.fSuperIn;
            q.stMF.fSuperOut += member.stMF.fSuperOut;
            q.stMF.fBigIn += member.stMF.fBigIn;
            q.stMF.fBigOut += member.stMF.fBigOut;
            q.stMF.fMidIn += member.stMF.fMidIn;
            q.stMF.fMidOut += member.stMF.fMidOut;
            q.stMF.fSmallIn += member.stMF.fSmallIn;
            q.stMF.fSmallOut += member.stMF.fSmallOut;
            if (s.change() > 0) {
                q.stBlockHq.iUpNum++;
            } else if (s.change() < 0) {
                q.stBlockHq.iDownNum++;
            } else {
                q.stBlockHq.iEqualNum++;
            }
            if (head == null || s.ratio() > head.ratio()) {
                head = s;
            }
        }
        Data.Stock index = series(data, b);
        double[] day = index.today();
        double[] last = index.minutes.get(index.minutes.size() - 1);
        q.stSimHq.fClose = index.prevClose;
        q.stSimHq.fNowPrice = index.last();
        q.stSimHq.fOpen = day[1];
        q.stSimHq.fHigh = day[2];
        q.stSimHq.fLow = day[3];
        q.stSimHq.fChgValue = index.change();
        q.stSimHq.fChgRatio = index.ratio();
        q.stSimHq.fZhenfu = (day[2] - day[3]) * 100 / index.prevClose;
        q.stExHq.iTradeDate = (int) day[0];
        q.stExHq.iTradeTime = (int) last[0] * 100;
        q.stExHq.iTradeMin = minute(last[0]);
        q.stBlockHq.iStockNum = b.members.size();
        q.stBlockHq.sHeadMarket = setcode(head.market);
        q.stBlockHq.sHeadCode = head.code;
        q.stBlockHq.sHeadName = head.name;
        q.stBlockHq.fHeadNow = head.last();
        q.stBlockHq.fHeadClose = head.prevClose;
        return q;
    }

    /**
     * A sector as an index on a base of 1000: each minute (and the open) moved by its members' mean change, their volume and
     * amount summed; its day bar is the last trading day's.
     */
    static Data.Stock series(Data data, Data.Block b) {
        Data.Stock index = new Data.Stock();
        index.market = "SH";
        index.code = b.code;
        index.name = b.name;
        index.kind = "index";
        index.prevClose = 1000;
        double open = 0;
        for (String key : b.members) {
            Data.Stock s = data.stocks.get(key);
            open += 1000 * s.today()[1] / s.prevClose / b.members.size();
            for (int i = 0; i < s.minutes.size(); i++) {
                double[] m = s.minutes.get(i);
                if (i == index.minutes.size()) {
                    index.minutes.add(new double[]{m[0], 0, 0, 0});
                }
                double[] bar = index.minutes.get(i);
                bar[1] += 1000 * m[1] / s.prevClose / b.members.size();
                bar[2] += m[2];
                bar[3] += m[3];
            }
        }
        double[] day = {data.stocks.get(b.members.get(0)).today()[0], open, open, open, 0, 0, 0};
        for (double[] m : index.minutes) {
            day[2] = Math.max(day[2], m[1]);
            day[3] = Math.min(day[3], m[1]);
            day[5] += m[2];
            day[6] += m[3];
        }
        day[4] = index.last();
        index.days.add(day);
        return index;
    }

    /** The day's minute bars from a position on, with the running average price (of the prices for an index). */
    private static HRTMinData[] minutes(Data.Stock s, int start) {
        List<HRTMinData> out = new ArrayList<>();
        double volume = 0;
        double amount = 0;
        double prices = 0;
        for (int i = 0; i < s.minutes.size(); i++) {
            double[] m = s.minutes.get(i);
            volume += m[2];
            amount += m[3];
            prices += m[1];
            if (i >= start) {
                HRTMinData d = new HRTMinData();
                d.shtMinute = minute(m[0]);
                d.fNow = m[1];
                d.fAverage = "index".equals(s.kind) ? prices / (i + 1) : amount / volume;
                d.uiNowVol = (long) m[2];
                d.dAmount = m[3];
                out.add(d);
            }
        }
        return out.toArray(new HRTMinData[0]);
    }

    /** Day bars, or week, month, quarter or year bars made of them (eLineType 0, 7, 8, 9, 10), newest last, paged from the newest. */
    private HKLineDataRsp kLine(HKLineDataReq req) {
        Data.Stock s = stock(req.stHeader.shtMarket, req.sCode);
        List<double[]> bars = new ArrayList<>();
        if (s != null && Arrays.asList(0, 7, 8, 9, 10).contains(req.eLineType)) {
            long period = -1;
            for (double[] d : s.days) {
                LocalDate date = LocalDate.of((int) d[0] / 10000, (int) d[0] / 100 % 100, (int) d[0] % 100);
                long p = req.eLineType == 0 ? date.toEpochDay()
                        : req.eLineType == 7 ? date.with(DayOfWeek.MONDAY).toEpochDay()
                        : req.eLineType == 8 ? date.getYear() * 12 + date.getMonthValue()
                        : req.eLineType == 9 ? date.getYear() * 4 + (date.getMonthValue() - 1) / 3 : date.getYear();
                if (p != period) {
                    bars.add(new double[]{d[0], d[1], d[2], d[3], d[4], 0, 0, bars.isEmpty() ? d[1] : bars.get(bars.size() - 1)[4]});
                    period = p;
                }
                double[] bar = bars.get(bars.size() - 1);
                bar[0] = d[0];
                bar[2] = Math.max(bar[2], d[2]);
                bar[3] = Math.min(bar[3], d[3]);
                bar[4] = d[4];
                bar[5] += d[5];
                bar[6] += d[6];
            }
        }
        List<HAnalyData> out = new ArrayList<>();
        for (double[] bar : tail(bars, req.shtStartxh, req.shtWantNum)) {
            HAnalyData k = new HAnalyData();
            k.sttDateTime = new HDateTime();
            k.sttDateTime.iDate = (int) bar[0];
            k.fOpen = bar[1];
            k.fHigh = bar[2];
            k.fLow = bar[3];
            k.fClose = bar[4];
            k.lVolume = (long) bar[5];
            k.fAmount = bar[6];
            k.fZhenfu = (float) ((bar[2] - bar[3]) * 100 / bar[7]);
            out.add(k);
        }
        HKLineDataRsp rsp = new HKLineDataRsp();
        rsp.vAnalyData = out.toArray(new HAnalyData[0]);
        return rsp;
    }

    /**
     * The chip distribution (筹码) on the day asked (the last day when none), a level a cent: each day bar up to it first
     * shrinks the chips held by its turnover (volume against the float shares of shares.txt; none without a row there),
     * then spreads its volume evenly over its low..high cents. With it the average cost, the chips at or below the day's
     * close (获利比例, in percent) and the ranges of the middle 90% and 70% of the chips with their concentration (the
     * range's width against its ends' sum, in percent).
     */
    private CYQRsp cyq(CYQReq req) {
        Data.Stock s = stock(req.shtMarket, req.sCode);
        List<double[]> bars = new ArrayList<>();
        for (double[] d : s == null ? new ArrayList<double[]>() : s.days) {
            if (req.iDate == 0 || d[0] <= req.iDate) {
                bars.add(d);
            }
        }
        if (bars.isEmpty()) {
            return new CYQRsp(new CYQDataByDate[0]);
        }
        int low = Integer.MAX_VALUE;
        int high = 0;
        for (double[] d : bars) {
            low = Math.min(low, (int) Math.round(d[3] * 100));
            high = Math.max(high, (int) Math.round(d[2] * 100));
        }
        double[] chips = new double[high - low + 1];
        double[] sh = shares.get(s.market + s.code);
        for (double[] d : bars) {
            int from = (int) Math.round(d[3] * 100) - low;
            int to = (int) Math.round(d[2] * 100) - low;
            for (int i = 0; i < chips.length; i++) {
                chips[i] = chips[i] * (sh == null ? 1 : Math.max(0, 1 - d[5] / sh[1])) + (i >= from && i <= to ? d[5] / (to - from + 1) : 0);
            }
        }
        double close = bars.get(bars.size() - 1)[4];
        double total = 0;
        double cost = 0;
        double profit = 0;
        List<PriceVolume> levels = new ArrayList<>();
        for (int i = 0; i < chips.length; i++) {
            total += chips[i];
            cost += chips[i] * (low + i) / 100;
            profit += (low + i) / 100.0 <= close ? chips[i] : 0;
            if (chips[i] > 0) {
                levels.add(new PriceVolume((low + i) / 100f, chips[i]));
            }
        }
        double[] q = {0.05, 0.95, 0.15, 0.85};
        float[] at = new float[4];
        double run = 0;
        for (int i = 0; i < chips.length; i++) {
            run += chips[i];
            for (int k = 0; k < 4; k++) {
                at[k] = at[k] == 0 && run >= q[k] * total ? (low + i) / 100f : at[k];
            }
        }
        CYQDataByDate day = new CYQDataByDate();
        day.sDate = String.valueOf((int) bars.get(bars.size() - 1)[0]);
        day.dClosePrice = close;
        day.stData = new CYQData(cost / total, profit * 100 / total, 0, 0, 0, levels.toArray(new PriceVolume[0]));
        day.fBeginRegion90 = at[0];
        day.fEndRegion90 = at[1];
        day.fBeginRegion70 = at[2];
        day.fEndRegion70 = at[3];
        day.fConcenRatio90 = (at[1] - at[0]) * 100 / (at[1] + at[0]);
        day.fConcenRatio70 = (at[3] - at[2]) * 100 / (at[3] + at[2]);
        return new CYQRsp(new CYQDataByDate[]{day});
    }

    /** Money flow per bar: the minute bars (eType 1) or the day bars (eType 0), paged from the newest. */
    private HStockDDZRsp ddz(HStockDDZReq req) {
        Data.Stock s = stock(req.stHeader.shtMarket, req.sCode);
        List<HDDZData> nodes = new ArrayList<>();
        if (s != null && (req.eType == 0 || req.eType == 1)) {
            List<double[]> bars = req.eType == 1 ? s.minutes : s.days;
            int price = req.eType == 1 ? 1 : 4;
            int amount = req.eType == 1 ? 3 : 6;
            for (int i = 0; i < bars.size(); i++) {
                HDDZData node = new HDDZData();
                node.iTime = (int) bars.get(i)[0];
                double previous = i > 0 ? bars.get(i - 1)[price] : req.eType == 1 ? s.prevClose : bars.get(0)[1];
                node.stMfAmt = flow(bars, price, amount, previous, i, i + 1);
                node.stMfAmt.iTime = node.iTime;
                nodes.add(node);
            }
        }
        HStockDDZRsp rsp = new HStockDDZRsp();
        rsp.vDDZData = tail(nodes, req.shtStartxh, req.shtWantNum).toArray(new HDDZData[0]);
        return rsp;
    }

    /** One trade a minute bar: its price, volume and whether it was bought (0, price up) or sold (1), paged from the newest. */
    private HTickDataRsp ticks(HTickDataReq req) {
        Data.Stock s = stock(req.stHeader.shtMarket, req.sCode);
        List<HTickData> ticks = new ArrayList<>();
        if (s != null) {
            double previous = s.prevClose;
            for (double[] m : s.minutes) {
                HTickData t = new HTickData();
                t.shtMinute = minute(m[0]);
                t.iTime = (int) m[0] * 100;
                t.fNowPrice = m[1];
                t.uiNowVol = (long) m[2];
                t.shtInOutFlag = (short) (m[1] >= previous ? 0 : 1);
                t.dAvgPrice = m[2] == 0 ? m[1] : m[3] / m[2];
                ticks.add(t);
                previous = m[1];
            }
        }
        HTickDataRsp rsp = new HTickDataRsp();
        rsp.cPrecise = 2;
        rsp.iCount = ticks.size();
        rsp.vTickData = tail(ticks, req.shtStartxh, req.shtWantNum).toArray(new HTickData[0]);
        return rsp;
    }

    /**
     * Bars [from, to): each bar's amount counted in or out by its price against the one before, and sized against the
     * series' mean amount: super-large over 1.5 times it, large over it, middle over half of it, else small.
     */
    private static HTolMoneyFlow flow(List<double[]> bars, int price, int amount, double previous, int from, int to) {
        double mean = 0;
        for (double[] bar : bars) {
            mean += bar[amount] / bars.size();
        }
        HTolMoneyFlow f = new HTolMoneyFlow();
        f.dPrevClose = previous;
        for (int i = from; i < to; i++) {
            double[] bar = bars.get(i);
            double a = bar[amount];
            boolean in = bar[price] >= (i == from ? previous : bars.get(i - 1)[price]);
            if (a > 1.5 * mean) {
                f.fSuperIn += in ? a : 0;
                f.fSuperOut += in ? 0 : a;
            } else if (a > mean) {
                f.fBigIn += in ? a : 0;
                f.fBigOut += in ? 0 : a;
            } else if (a > mean / 2) {
                f.fMidIn += in ? a : 0;
                f.fMidOut += in ? 0 : a;
            } else {
                f.fSmallIn += in ? a : 0;
                f.fSmallOut += in ? 0 : a;
            }
        }
        return f;
    }

    /** The want rows (all when want is negative) that end start rows before the newest, oldest first. */
    private static <T> List<T> tail(List<T> rows, int start, int want) {
        int to = Math.max(rows.size() - Math.max(start, 0), 0);
        int from = want < 0 ? 0 : Math.max(to - want, 0);
        return rows.subList(from, to);
    }

    /** The line of types.txt that fits the stock: market kind code-prefix type unit. */
    static String[] type(Data data, Data.Stock s) {
        return type(data, s.market, s.kind, s.code);
    }

    /** The same for a market, kind and code (a sector's kind in place of its code). */
    private static String[] type(Data data, String market, String kind, String code) {
        try {
            for (String[] f : data.rows("types.txt")) {
                if (f[0].equals(market) && f[1].equals(kind) && ("*".equals(f[2]) || code.startsWith(f[2]))) {
                    return f;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("no type in types.txt for " + market + code);
    }

    /** The sectors of blocks.txt that hold the stock (market+code), in file order: the first is its industry. */
    static List<Data.Block> sectors(Data data, String key) {
        List<Data.Block> out = new ArrayList<>();
        for (Data.Block b : data.blocks) {
            if (b.members.contains(key)) {
                out.add(b);
            }
        }
        return out;
    }

    private Data.Stock stock(int setcode, String code) {
        return data.stocks.get(market(setcode) + code);
    }

    /** A stock or index of stocks.txt, else a sector of blocks.txt as its index (series); null when neither. */
    private Data.Stock stockOrBlock(int setcode, String code) {
        Data.Stock s = stock(setcode, code);
        return s == null && block(code) != null ? series(data, block(code)) : s;
    }

    private Data.Block block(String code) {
        for (Data.Block b : data.blocks) {
            if (b.code.equals(code)) {
                return b;
            }
        }
        return null;
    }

    /** The app's market codes: 0 Shenzhen, 1 Shanghai, 2 Hong Kong, 13 NASDAQ. */
    private static String market(int setcode) {
        return setcode == 1 ? "SH" : setcode == 2 ? "HK" : setcode == 13 ? "NASDAQ" : "SZ";
    }

    static short setcode(String market) {
        return (short) ("SH".equals(market) ? 1 : "HK".equals(market) ? 2 : "NASDAQ".equals(market) ? 13 : 0);
    }

    /** hhmm to minutes since midnight. */
    private static short minute(double hhmm) {
        return (short) ((int) hhmm / 100 * 60 + (int) hhmm % 100);
    }
}
