/*
 * Static helpers that look up, build and merge market data lists. The three merge methods share
 * one pattern. A null or empty side returns the other list as is. Otherwise the first list is
 * changed in place: its overlap with the new data is removed and the new data added.
 * appendQuoteBar turns a live quote into a one-minute SampleSet and hands it to mergeKlines. The
 * build methods create MarketData or Region entries from parallel arrays or order records.
 */
package com.velrodor.market.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.model.Region;
import com.velrodor.sdk.trade.data.UPTradeMmdcxRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * 股市工具类
 *
 */
public final class MarketDataUtils {

    /**
     * 按代码查找对应股票的数据
     * @param klineData 股票列表
     * @param code code
     * @return 匹配的股票，没有则为 {@code null}
     */
    public static MarketData findByCode(List<MarketData> klineData, String code) {
        // TextUtils.equals treats two nulls as equal, so a null code matches the first entry whose
        // code is null; the first match wins.
        if (klineData != null && !klineData.isEmpty()) {
            for (MarketData data : klineData) {
                if (TextUtils.equals(data.code, code)) {
                    return data;
                }
            }
        }
        return null;
    }

    public static List<PriceBands> mergeTimeLines(List<PriceBands> data1, List<PriceBands> data2, int maxCount) {
        if (data2 == null || data2.isEmpty()) {
            return data1;
        }
        if (data1 == null || data1.isEmpty()) {
            return data2;
        }

        PriceBands data2FirstT = data2.get(0);
        // Walks data1 from the end and removes each trailing entry whose count is not below
        // data2's first count, stopping at the first older entry. For example, counts [1,2,3,4]
        // with data2 starting at 3 leave [1,2] before data2 is appended. data1 must therefore be
        // mutable.
        for (int i = data1.size() - 1; i >= 0; i--) {
            PriceBands item1 = data1.get(i);
            if (item1.count < data2FirstT.count) {
                break;
            }
            data1.remove(item1);
        }
        data1.addAll(data2);
        // Keeps the newest maxCount entries, copied into a new ArrayList rather than returned as a
        // view of data1.
        if(data1.size() > maxCount) {
            data1 = new ArrayList<>(data1.subList(data1.size() - maxCount, data1.size()));
        }

        return data1;
    }

    public static List<Statistics> mergeTimePoints(List<Statistics> data1, List<Statistics> data2, int maxCount) {
        if (data2 == null || data2.isEmpty()) {
            return data1;
        }
        if (data1 == null || data1.isEmpty()) {
            return data2;
        }

        Statistics data2FirstT = data2.get(0);
        for (int i = data1.size() - 1; i >= 0; i--) {
            Statistics item1 = data1.get(i);
            // An entry is removed only when neither its count nor its tier is below data2's first;
            // a smaller value in either field ends the trim.
            if (item1.count < data2FirstT.count || item1.tier < data2FirstT.tier) {
                break;
            }
            data1.remove(item1);
        }
        data1.addAll(data2);

        if(data1.size() > maxCount) {
            data1 = new ArrayList<>(data1.subList(data1.size() - maxCount, data1.size()));
        }

        return data1;
    }

    /**
     * Merges src into dest, where each list's last SampleSet is its newest day. If src's last set
     * has a nonzero count different from dest's, all of src is appended as new sets. Otherwise
     * only src's last set is used, and its items are merged into dest's last set. dest is changed
     * and returned.
     */
    public static List<SampleSet> mergeKlines(List<SampleSet> dest, List<SampleSet> src, int maxCount) {
        if (src == null || src.isEmpty()) {
            return dest;
        }
        if (dest == null || dest.isEmpty()) {
            return src;
        }

        SampleSet dest2 = dest.get(dest.size() - 1);
        SampleSet src2 = src.get(src.size() - 1);
        // maxCount applies only in this append path, enforced by removing sets from the front.
        if (src2.count != 0 && src2.count != dest2.count) {
            dest.addAll(src);
            while (dest.size() > maxCount) {
                dest.remove(0);
            }
            return dest;
        }

        if (src2.items == null || src2.items.length == 0) {
            return dest;
        }
        if (dest2.items == null || dest2.items.length == 0) {
            // The item array is shared with src2, not copied.
            dest2.items = src2.items;
            return dest;
        }

        SampleSet.Sample ritem2 = dest2.items[dest2.items.length - 1];
        SampleSet.Sample lritem2 = src2.items[0];
        // When dest's last set is flagged, src's is not, and src starts at an earlier index, every
        // src item takes dest's last index. The overlap scan below then decides by weight alone.
        if (dest2.flag && !src2.flag) {
            if(lritem2.index < ritem2.index) {
                for (SampleSet.Sample item: src2.items) {
                    item.index = ritem2.index;
                }
            }
        }

        // A single item with the same weight as dest's last item simply replaces it.
        if (src2.items.length == 1 && ritem2.weight == lritem2.weight) {
            dest2.items[dest2.items.length - 1] = lritem2;
            return dest;
        }

        // 去掉重叠部分：新数据中较旧的项被跳过，与末项相同的项替换旧数据的末项
        int index = 0;
        int di = dest2.items.length - 1;
        // For example, take dest weights [1,2,3] and src weights [2,3,4] at the same index. Item 2
        // is skipped, 3 drops dest's last item, and 4 ends the scan, giving [1,2,3,4] with 3 and 4
        // taken from src.
        for (SampleSet.Sample item : src2.items) {
            if (item.index >= ritem2.index && item.weight > ritem2.weight) {
                break;
            }
            if (item.index >= ritem2.index && item.weight >= ritem2.weight) {
                di--;
            } else {
                index++;
            }
        }

        // The length is the kept dest prefix (di + 1) plus the src items from index onward; in the
        // example above, 2 + 2 = 4.
        SampleSet.Sample[] newItems = new SampleSet.Sample[di + 1 + (src2.items.length - index)];
        System.arraycopy(dest2.items, 0, newItems, 0, di + 1);
        System.arraycopy(src2.items, index, newItems, di + 1, src2.items.length - index);

        dest2.items = newItems;
        return dest;
    }

    /**
     * Folds a live quote into the last kline set as a minute item. It returns null whenever the
     * quote cannot be applied: no data, a price of 0, a different trade date, or an empty last set.
     */
    public static List<SampleSet> appendQuoteBar(List<SampleSet> data1, MarketData quoteData, int maxCount) {
        if (data1 == null || data1.isEmpty()) {
            return null;
        }
        if (quoteData == null || quoteData.nowPrice == 0.0) {
            return null;
        }
        SampleSet item1 = data1.get(data1.size() - 1);
        if (item1.count != quoteData.tradeDate) {
            return null;
        }
        if (item1.items == null || item1.items.length <= 0) {
            return null;
        }
        SampleSet.Sample ritem = item1.items[item1.items.length - 1];

        // A quote for the same minute updates the last item in place: open takes nowPrice and
        // close takes avgPrice.
        if (ritem.weight == quoteData.tradeTime) {
            ritem.open = quoteData.nowPrice;
            ritem.close = quoteData.avgPrice;
            return data1;
        }

        // 只接受紧随其后的一分钟，跨零点时分钟数加一天
        if ((quoteData.tradeTime - ritem.weight != 1) && ((quoteData.tradeTime + 1440) - ritem.weight != 1) ) {
            return null;
        }

        long vol = 0;
        double money = 0;
        // Sums the day's existing volume and average so the new item gets only the increase over
        // the quote's cumulative totals, clamped at zero. For example, a quote volume of 12000
        // against a sum of 11500 gives 500.
        for (SampleSet.Sample data : item1.items) {
            vol += data.volume;
            money += data.average;
        }

        SampleSet.Sample item2 = new SampleSet.Sample();
        item2.weight = (short) quoteData.tradeTime;
        item2.open = quoteData.nowPrice;
        item2.close = quoteData.avgPrice;
        MarketData.SeriesData snapshot = quoteData.snapshot;
        if (snapshot != null) {
            item2.amount = (long) snapshot.amount;
            item2.turnover = (long) snapshot.turnover;
        }
        item2.volume = (long) Math.max(quoteData.volume - vol, 0L);
        item2.average = Math.max(quoteData.turnover - money, 0.0);
        item2.index = quoteData.tradeDate;

        List<SampleSet> newData = new ArrayList<>(1);
        SampleSet item = new SampleSet();
        // This count equals item1.count by the check above, so mergeKlines takes its item-merge
        // path and does not append a new set.
        item.count = quoteData.tradeDate;
        item.ratio = quoteData.price;
        item.items = new SampleSet.Sample[] { item2 };
        newData.add(item);
        return mergeKlines(data1, newData, maxCount);
    }

    /**
     * Returns a copy of src with name, startIndex, category, weekCount and precision taken from
     * the QuoteBase lookup when one is found. Otherwise the copied values are kept.
     */
    public static MarketData copyWithDetails(Context context, MarketData src) {
        if (src == null) {
            return null;
        }
        // A new object, so assigning the looked-up fields below leaves src's own fields unchanged.
        MarketData quoteData = new MarketData(src);
        QuoteBase quoteBaseData = MarketApi.getQuoteBase(context, src.marketId, src.code);
        if (quoteBaseData != null) {
            quoteData.name = quoteBaseData.name;
            quoteData.startIndex = quoteBaseData.startIndex;
            quoteData.category = quoteBaseData.category;
            quoteData.weekCount = quoteBaseData.weekCount;
            quoteData.precise = quoteBaseData.precise;
        }
        return quoteData;
    }

    public static ArrayList<MarketData> buildStocksFromCodes(String[] ids, String[] codes) {
        if (ids == null) {
            return null;
        }
        // An id that fails to parse stays 0, the array default, and does not abort the build.
        int[] mode = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            try {
                mode[i] = Integer.parseInt(ids[i]);
            } catch (NumberFormatException e) {
                // Ignore.
            }
        }
        // codes becomes the code list and must not be longer than ids; a null codes makes
        // buildStocksWithIds return null.
        return buildStocksWithIds(mode, codes, null, 0);
    }

    public static ArrayList<MarketData> buildStocks(int mode, String[] ids, String[] names) {
        if (ids == null) {
            return null;
        }
        // names must have at least as many entries as ids, because it is read without a null
        // check.
        ArrayList<MarketData> stocks = new ArrayList<>(ids.length);
        for (int i = 0, count = ids.length; i < count; i++) {
            MarketData data = new MarketData();
            data.setIdentity(mode, ids[i]);
            data.name = names[i];

            stocks.add(data);
        }
        return stocks;
    }

    /**
     * id must cover every index of ids. names is optional, and category is applied to every stock.
     */
    public static ArrayList<MarketData> buildStocksWithIds(int[] id, String[] ids, String[] names, int category) {
        if (ids == null) {
            return null;
        }

        ArrayList<MarketData> stocks = new ArrayList<>(ids.length);
        for (int i = 0, count = ids.length; i < count; i++) {
            MarketData data = new MarketData();
            data.setIdentity(id[i], ids[i]);
            if (names != null) {
                data.name = names[i];
            }
            data.category = category;
            stocks.add(data);
        }
        return stocks;
    }

    public static SparseArray<Region> buildOrderMarkers(List<UPTradeMmdcxRsp.CxlbBean> orderList) {
        SparseArray<Region> ret = new SparseArray<>();
        if (orderList != null && !orderList.isEmpty()) {
            for (UPTradeMmdcxRsp.CxlbBean item: orderList) {
                Region region = new Region();
                region.startIndex = item.cjrq;
                // mmlb "S" or "T", in any case, maps to 2 or 3, and any other non-empty value maps
                // to 1; an empty or null mmlb leaves endIndex as constructed.
                if (!TextUtils.isEmpty(item.mmlb)) {
                    if (item.mmlb.equalsIgnoreCase("S")) {
                        region.endIndex = 2;
                    } else if (item.mmlb.equalsIgnoreCase("T")) {
                        region.endIndex = 3;
                    } else {
                        region.endIndex = 1;
                    }
                }
                region.minValue = item.cjbjj;
                region.maxValue = item.cjsjj;
                // cjrq is the key. SparseArray.append acts like put when the key is not above all
                // existing keys, so a later order with the same cjrq replaces the earlier one.
                ret.append(region.startIndex, region);
            }
        }
        return ret;
    }
}
