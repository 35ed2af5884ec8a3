/*
 * Public entry point for stock searches. Every method passes the shared StockSearchDbDao, the
 * keyword and the listener to the StockSearchManager singleton, which does the work. The four
 * methods differ only in which manager method they call, plus an optional array of market IDs for
 * the three-argument search.
 */
package com.fennovik.stocksearch;

import android.content.Context;
import androidx.annotation.Keep;
import android.support.annotation.Nullable;

import core.stock.search.engine.StockSearchManager;

import com.fennovik.stocksearch.db.StockSearchDbDao;

@Keep
public class StockSearch {

    public StockSearchDbDao stockSearchDbDao;

    /**
     * Constructor
     *
     * @param context context
     */
    public StockSearch(Context context) {
        // Through getInstance, every StockSearch shares one DAO and therefore one open count on
        // the database.
        stockSearchDbDao = StockSearchDbDao.getInstance(context);
    }

    /**
     * 根据关键字搜索
     *
     * @param searchWord       搜索关键字
     * @param onSearchListener 搜索回调
     */
    public void search(String searchWord, OnSearchListener onSearchListener) {
        StockSearchManager.getInstance().search(stockSearchDbDao, searchWord, onSearchListener);
    }


    /*
        搜索（模糊搜索）
        marketId=32或者33表示港股
     */
    public void search(String keyword,
                       OnSearchListener onSearchListener,
                       @Nullable int[] marketIdArray) {
        // A null marketIdArray is passed through unchanged.
        StockSearchManager.getInstance().searchDB(stockSearchDbDao, keyword, onSearchListener, marketIdArray);
    }

    /**
     * 根据关键字搜索股票
     * Search with keyword
     *
     * @param keyword          搜索关键字
     * @param onSearchListener 搜索回调
     */
    public void searchStock(String keyword, OnSearchListener onSearchListener) {
        StockSearchManager.getInstance().searchStock(stockSearchDbDao, keyword, onSearchListener);
    }

    public void searchForGanggu(String keyword, OnSearchListener onSearchListener) {
        // Calls searchGangGu, which takes no market IDs from the caller.
        StockSearchManager.getInstance().searchGangGu(stockSearchDbDao, keyword, onSearchListener);
    }
}
