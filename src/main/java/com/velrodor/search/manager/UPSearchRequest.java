/*
 * Parameters for one search: the query text, data types, which kind of provider to ask, and a
 * start offset.
 */
package com.velrodor.search.manager;

import androidx.annotation.NonNull;

/**
 * 搜索请求bean
 */
public class UPSearchRequest {
    public String query;
    public String dataTypes;
    public ReqType reqType;
    public int startNum = 0;

    @NonNull
    @Override
    public String toString() {
        // dataTypes is left out of the log text.
        return "search request : query: " + query
                + " reqType is " + reqType.name()
                + " startNum: " + startNum
                + " dataTypes: [--]";
    }

    public enum ReqType {
        ALL, STOCK, NEWS
    }
}
