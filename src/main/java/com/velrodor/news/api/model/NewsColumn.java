/*
 * Holds one column result: a type code, a title, a list of id strings, and StockItem wrappers
 * converted one by one from a protocol StockInfo array. Both lists start null and are replaced
 * only when a non-empty array is passed in.
 */
package com.velrodor.news.api.model;

import com.velrodor.taf.protocol.News.StockInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsColumn {
    private int type = 0;

    private List<String> ids = null;

    private List<StockItem> stocks = null;

    private String title="";

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only type 0 counts as valid, and 0 is also the default, so a column whose type was never set
     * is valid.
     */
    public boolean isValid() {
        return type == 0;
    }

    public List<String> getIds() {
        return ids;
    }

    /**
     * A null or empty array leaves the current list untouched, so getIds can still return null.
     */
    public void setIds(String[] ids) {
        if (ids != null && ids.length > 0) {
            this.ids = new ArrayList<>(ids.length);
            for (int i = 0; i < ids.length; i++) {
                this.ids.add(ids[i]);
            }
        }
    }

    /**
     * Same rule as setIds: null or empty input keeps the current list, which may be null.
     */
    public void setStocks(StockInfo[] stockLite) {
        if (stockLite != null && stockLite.length > 0) {
            this.stocks = new ArrayList<>(stockLite.length);
            for (int i = 0; i < stockLite.length; i++) {
                StockItem item = new StockItem(stockLite[i]);
                this.stocks.add(item);
            }
        }
    }

    public List<StockItem> getStocks() {
        return stocks;
    }
}
