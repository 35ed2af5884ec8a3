/*
 * Loads a market stock list through MarketApi and sorts it in place with one comparator that
 * applies a fixed chain of tie-breakers. loadSortedAsync runs loadSortedList on AsyncTask's shared
 * thread pool and calls the callback on that pool thread, so callers that touch views must switch
 * threads themselves. The comparator checks status presence, rank 100, a series of category and
 * market tiers, then group, rank, kind and finally name; the first check that separates two
 * entries decides their order.
 */
package com.velrodor.common.setting;

import android.content.Context;
import android.os.AsyncTask;

import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 股票列表排序工具
 */
public final class StockSorter {
    /**
     * 股票列表加载结果回调
     */
    public interface StockListCallback {
        /**
         * Receives whatever loadSortedList returned, which may be null or empty.
         */
        void onResult(List<MarketData> stockList);
    }

    /**
     * 异步加载股票列表，并作排序
     *
     * @param context  {@link Context}
     * @param callback 返回结果的回调
     */
    public static void loadSortedAsync(final Context context, final String type, final String stockKey, final StockListCallback callback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // With no callback nothing is loaded, since the result would have nowhere to go.
                if (callback != null) {
                    List<MarketData> list = loadSortedList(context, type, stockKey);
                    callback.onResult(list);
                }
            }
        });
    }

    /**
     * 加载排序好的股票列表
     *
     * @param context  {@link Context}
     */
    public static List<MarketData> loadSortedList(Context context, String type, String stockKey) {
        // The list from MarketApi is sorted in place and returned itself; null or empty lists skip
        // sorting and are returned unchanged.
        List<MarketData> stockList = MarketApi.loadStocks(context, type, false, stockKey);
        if (stockList != null && !stockList.isEmpty()) {
            Collections.sort(stockList, sortComparator);
        }
        return stockList;
    }

    // 依次按状态、类别、市场、分组、排名和名称排序
    private static final Comparator<MarketData> sortComparator = new Comparator<MarketData>() {
        // Locale-aware collation for Chinese display names, used only in the last step for entries
        // whose kind is not 0.
        private Collator collator = Collator.getInstance(Locale.CHINA);

        @Override
        public int compare(MarketData stock1, MarketData stock2) {
            // Entries with no status info sort after all others and keep their relative order
            // among themselves.
            if (stock1.statusInfo == null || stock2.statusInfo == null) {
                if (stock1.statusInfo == null && stock2.statusInfo == null) {
                    return 0;
                }
                return stock1.statusInfo == null ? 1 : -1;
            }

            // Rank 100 puts an entry ahead of all others regardless of category; two rank 100
            // entries fall through to the next checks.
            if (stock1.statusInfo.rank == 100
                    && stock2.statusInfo.rank != 100) {
                return -1;
            }
            if (stock1.statusInfo.rank != 100
                    && stock2.statusInfo.rank == 100) {
                return 1;
            }

            // Each following pair of checks is one tier: an entry that passes the test sorts
            // before one that fails, and when both or neither pass, the next tier decides.
            // Example: category 12 against category 5 returns -1 at the category 12 tier, before
            // the category 5 tier is reached.
            if (MarketCodeChecks.isCode1Or3(stock1.category)
                    && !MarketCodeChecks.isCode1Or3(stock2.category)) {
                return -1;
            }
            if (MarketCodeChecks.isCode1Or3(stock2.category)
                    && !MarketCodeChecks.isCode1Or3(stock1.category)) {
                return 1;
            }

            if (MarketCodeChecks.isCode7(stock1.marketId)
                    && !MarketCodeChecks.isCode7(stock2.marketId)) {
                return -1;
            }
            if (MarketCodeChecks.isCode7(stock2.marketId)
                    && !MarketCodeChecks.isCode7(stock1.marketId)) {
                return 1;
            }

            if (MarketCodeChecks.isCode6To8(stock1.category)
                    && !MarketCodeChecks.isCode6To8(stock2.category)) {
                return -1;
            }
            if (MarketCodeChecks.isCode6To8(stock2.category)
                    && !MarketCodeChecks.isCode6To8(stock1.category)) {
                return 1;
            }

            if (stock1.category == 10
                    || stock1.category == 11) {
                if (stock2.category != 10
                        && stock2.category != 11) {
                    return -1;
                }
            }
            if (stock2.category == 10
                    || stock2.category == 11) {
                if (stock1.category != 10
                        && stock1.category != 11) {
                    return 1;
                }
            }

            if (stock1.category == 12 && stock2.category != 12) {
                return -1;
            }
            if (stock2.category == 12 && stock1.category != 12) {
                return 1;
            }

            if (MarketCodeChecks.isCode2Or4(stock1.category)
                    && !MarketCodeChecks.isCode2Or4(stock2.category)) {
                return -1;
            }
            if (MarketCodeChecks.isCode2Or4(stock2.category)
                    && !MarketCodeChecks.isCode2Or4(stock1.category)) {
                return 1;
            }

            // Two category 5 entries are split by market, putting markets accepted by isCode0Or1
            // first; if that does not separate them they continue to the later checks. A lone
            // category 5 entry always sorts first here.
            if (stock1.category == 5
                    && stock2.category == 5) {
                if (MarketCodeChecks.isCode0Or1(stock1.marketId)
                        && !MarketCodeChecks.isCode0Or1(stock2.marketId)) {
                    return -1;
                }
                if (MarketCodeChecks.isCode0Or1(stock2.marketId)
                        && !MarketCodeChecks.isCode0Or1(stock1.marketId)) {
                    return 1;
                }
            } else {
                if (stock1.category == 5) {
                    return -1;
                }
                if (stock2.category == 5) {
                    return 1;
                }
            }

            if (stock1.category == 13 && stock2.category != 13) {
                return -1;
            }
            if (stock2.category == 13 && stock1.category != 13) {
                return 1;
            }

            if (stock1.marketId == 8 && stock2.marketId != 8) {
                return -1;
            }
            if (stock2.marketId == 8 && stock1.marketId != 8) {
                return 1;
            }

            if (stock1.category == 14 && stock2.category != 14) {
                return -1;
            }
            if (stock2.category == 14 && stock1.category != 14) {
                return 1;
            }
            if (stock1.category == 17 && stock2.category != 17) {
                return -1;
            }
            if (stock2.category == 17 && stock1.category != 17) {
                return 1;
            }
            if (stock1.category == 9 && stock2.category != 9) {
                return -1;
            }
            if (stock2.category == 9 && stock1.category != 9) {
                return 1;
            }
            if (stock1.category == 18 && stock2.category != 18) {
                return -1;
            }
            if (stock2.category == 18 && stock1.category != 18) {
                return 1;
            }
            if (stock1.category == 16 && stock2.category != 16) {
                return -1;
            }
            if (stock2.category == 16 && stock1.category != 16) {
                return 1;
            }
            // Group sorts ascending while rank sorts descending, so within one group rank 30 comes
            // before rank 10.
            if (stock1.statusInfo.group < stock2.statusInfo.group) {
                return -1;
            }
            if (stock1.statusInfo.group > stock2.statusInfo.group) {
                return 1;
            }
            if (stock1.statusInfo.rank > stock2.statusInfo.rank) {
                return -1;
            }
            if (stock1.statusInfo.rank < stock2.statusInfo.rank) {
                return 1;
            }

            // Kind 0 entries come before all others. Within kind 0, sortName is compared with
            // String.compareTo, which orders by UTF-16 code units; other kinds go through the
            // collator on displayName.
            if (stock1.statusInfo.kind == 0
                    && stock2.statusInfo.kind != 0) {
                return -1;
            }
            if (stock1.statusInfo.kind != 0
                    && stock2.statusInfo.kind == 0) {
                return 1;
            }

            if (stock1.statusInfo.kind == 0) {
                return stock1.statusInfo.sortName.compareTo(stock2.statusInfo.sortName);
            }
            return collator.compare(stock1.statusInfo.displayName, stock2.statusInfo.displayName);
        }
    };
}
