/*
 * Receives StockBean results; the keyword "history" marks saved history rather than a live search.
 */
package common.module.search.callback;

import com.fennovik.stocksearch.bean.StockBean;

/**
 * 搜索结果交付：keyword 为"history"时是搜索历史
 */
public interface SearchResultCallback {

    void onSearchSuccess(String keyword, StockBean[] stockBeans);
}
