/*
 * Single-method callback that receives the NewsColumn produced when a column is fetched.
 */
package com.velrodor.news.api.callback;

import com.velrodor.news.api.model.NewsColumn;

public interface ColumnCallback {
    void onResult(NewsColumn result);
}
