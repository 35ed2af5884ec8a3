/*
 * Thin front for search history. Reads go through the StockSearchManager singleton with this
 * object's history DAO, while saves and clears run the DAO call on a new background thread each
 * time.
 */
package com.fennovik.stocksearch;

import android.content.Context;
import androidx.annotation.Keep;

import core.stock.search.db.StockHistoryDao;
import core.stock.search.engine.StockSearchManager;

import com.fennovik.stocksearch.bean.StockBean;

@Keep
public class StockHistory {

    public StockHistoryDao mStockHistoryDao;

    public StockHistory(Context context) {
        // One StockHistoryDao from getInstance per object, shared by all three methods.
        mStockHistoryDao = StockHistoryDao.getInstance(context);
    }

    /**
     * 搜索历史
     */
    public void searchHistory(OnSearchListener onSearchListener) {
        StockSearchManager.getInstance().searchHistory(mStockHistoryDao, onSearchListener);
    }

    /**
     * 清空搜索历史
     */
    public void clearHistory() {
        // Returns at once and the clear finishes later, so a history search started right after
        // may still see old entries.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    mStockHistoryDao.clearHistory();
                }
            }
        }).start();
    }

    /**
     * 保存搜索历史
     */
    public void saveHistory(final StockBean aStockBean) {
        // Each save gets its own thread, so the order in which several saves reach the DAO is not
        // fixed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    mStockHistoryDao.saveHistory(aStockBean);
                }
            }
        }).start();
    }

}
