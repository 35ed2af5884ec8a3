/*
 * Single-method callback that receives the NewsListResult produced by the news list loading
 * methods.
 */
package com.velrodor.news.api.callback;

import com.velrodor.news.api.model.NewsListResult;

public interface NewsListCallback {
    void onResult(NewsListResult result);
}
