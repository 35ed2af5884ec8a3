/*
 * Receives a search or history result; history callbacks pass a null request.
 */
package com.velrodor.search.manager;

/**
 * 搜索完成回调接口
 */
public interface OnSearchCompleteListener {
    void onSearchComplete(UPSearchRequest request, SearchResult result);
}
