package com.velrodor.news.api;

import android.content.Context;

import com.velrodor.news.api.callback.ColumnCallback;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsFilter;
import com.velrodor.news.fetch.NewsFetcher;
import com.velrodor.taf.protocol.News.StockInfoLite;

/**
 * Static entry points for loading news; each call fetches the NewsFetcher for the given context
 * and hands all arguments to it unchanged, so results arrive only through the callback.
 */
public class NewsApi {

    /**
     * Fetches a column's news id list, not the news items, so the result comes back through a
     * ColumnCallback instead of a NewsListCallback.
     */
    public static void loadNewsWithFilter(Context context, String columnId, int kind, String keyword, int equTime, int pageSize, NewsFilter filter, String timestamp, ColumnCallback callback) {
        NewsFetcher.getInstance(context).fetchNewsIdList(columnId, kind, keyword, equTime, pageSize, filter, timestamp, callback);
    }

    /**
     * Loads news for a set of tag ids under one column; tagIds and logId are passed on as given.
     */
    public static void loadNewsByIds(Context context, String columnId, int logId, String[] tagIds, String timestamp, NewsListCallback callback) {
        NewsFetcher.getInstance(context).fetchNewsByTags(columnId, logId, tagIds, timestamp, callback);
    }

    /*****
     * 获取频道、系列、标签的新闻列表
     * @param context context
     * @param columnId 频道、系列、标签ID
     * @param getTagFirst 是否获取标签列表
     * @param indexNo 请求页索引
     * @param pageSize 每页新闻数量
     * @param sortType 排序类型
     * @param timestamp 时间戳
     * @param callback 结果回调
     */
    public static void loadNews(Context context, String columnId, int getTagFirst, String indexNo, int pageSize,
                                int sortType, String timestamp, NewsListCallback callback) {
        // Same as loadNewsWithFlag with equTime false, so news whose time equals timestamp is left
        // out.
        loadNewsWithFlag(context, columnId, getTagFirst, indexNo, pageSize, sortType, timestamp, false, callback);
    }

    /*****
     * 获取频道、系列、标签的新闻列表
     * @param context context
     * @param columnId 频道、系列、标签ID
     * @param getTagFirst 是否获取标签列表
     * @param indexNo 请求页索引
     * @param newsType 新闻类型
     * @param pageSize 每页新闻数量
     * @param sortType 排序类型
     * @param timestamp 时间戳
     * @param callback 结果回调
     */
    public static void loadNewsWithType(Context context, String columnId, int getTagFirst, String indexNo, int newsType, int pageSize,
                                        int sortType, String timestamp, NewsListCallback callback) {
        // Same as loadNewsWithTypeAndFlag with equTime false, so the boundary timestamp is
        // excluded.
        loadNewsWithTypeAndFlag(context, columnId, getTagFirst, indexNo, newsType, pageSize, sortType, timestamp, false, callback);
    }

    /*****
     * 获取频道、系列、标签的新闻列表
     * @param context context
     * @param columnId 频道、系列、标签ID
     * @param getTagFirst 是否获取标签列表
     * @param indexNo 请求页索引
     * @param newsType 新闻类型
     * @param pageSize 每页新闻数量
     * @param sortType 排序类型
     * @param timestamp 时间戳
     * @param equTime 查询timestamp时，是否包含等于timestamp的数据
     * @param callback 结果回调
     */
    public static void loadNewsWithTypeAndFlag(Context context, String columnId, int getTagFirst, String indexNo,
                                               int newsType, int pageSize, int sortType, String timestamp, boolean equTime, NewsListCallback callback) {
        // The only loader in this class that takes a newsType; it goes to fetchNewsListWithSum,
        // not fetchNewsListWithType.
        NewsFetcher.getInstance(context).fetchNewsListWithSum(columnId, getTagFirst, indexNo, newsType, pageSize, sortType, timestamp, equTime, callback);
    }

    /*****
     * 获取频道、系列、标签的新闻列表
     * @param context context
     * @param columnId 频道、系列、标签ID
     * @param getTagFirst 是否获取标签列表
     * @param indexNo 请求页索引
     * @param pageSize 每页新闻数量
     * @param sortType 排序类型
     * @param timestamp 时间戳
     * @param equTime 查询timestamp时，是否包含等于timestamp的数据
     * @param callback 结果回调
     */
    public static void loadNewsWithFlag(Context context, String columnId, int getTagFirst, String indexNo, int pageSize,
                                        int sortType, String timestamp, boolean equTime, NewsListCallback callback) {
        // Despite the fetcher's name, no news type is passed here.
        NewsFetcher.getInstance(context).fetchNewsListWithType(columnId, getTagFirst, indexNo, pageSize, sortType, timestamp, equTime, callback);
    }

    /*****
     * 获取新闻列表
     * @param context context
     * @param columnId 频道、系列、标签ID
     * @param getTagFirst 是否获取标签列表
     * @param indexNo 请求页索引
     * @param pageSize 每页新闻数量
     * @param sortType 排序类型
     * @param timestamp 时间戳
     * @param equTime 查询timestamp时，是否包含等于timestamp的数据
     * @param stocks 股票代码/类型列表
     * @param callback 结果回调
     */
    public static void loadNewsWithStocks(Context context, String columnId, int getTagFirst, String indexNo, int pageSize,
                                          int sortType, String timestamp, boolean equTime, StockInfoLite[] stocks, NewsListCallback callback) {
        // stocks is passed through as given; the query narrows to those stock code/type pairs.
        NewsFetcher.getInstance(context).fetchNewsListWithStocks(columnId, getTagFirst, indexNo, pageSize, sortType, timestamp, equTime, stocks, callback);
    }

    /*****
     * 获取起止时间内的新闻列表
     * @param context context
     * @param begin 起始时间
     * @param end 结束时间
     * @param indexNo 请求页索引
     * @param pageSize 每页新闻数量
     * @param callback 结果回调
     */
    public static void loadNewsRange(Context context, String columnId, int getTagFirst, String begin, String end, int indexNo, int pageSize, NewsListCallback callback) {
        // begin and end are strings and indexNo is an int here, unlike the timestamp loaders,
        // which take a String indexNo.
        NewsFetcher.getInstance(context).fetchNewsListByBegin(columnId, getTagFirst, begin, end, indexNo, pageSize, callback);
    }

    /*****
     * 个股关联新闻
     * @param context
     * @param indexNo 请求页索引
     * @param pageSize 每页新闻数量
     * @param timestamp 时间戳
     * @param callback
     */
    public static void loadStockNews(Context context, String columnId, int getTagFirst, StockInfoLite[] stocks, int indexNo, int pageSize,
                                     String timestamp, NewsListCallback callback) {
        // Routed to fetchRecommendList, so this returns the stock-linked recommendation list.
        NewsFetcher.getInstance(context).fetchRecomList(columnId, getTagFirst, stocks, indexNo, pageSize, timestamp, callback);
    }

    /*****
     * 读取缓存的主页新闻
     * @param context context
     * @param indexNo 请求页索引
     * @param callback
     */
    public static void loadCachedNews(Context context, int indexNo, NewsListCallback callback) {
        // Reads through fetchColumnInfo with only a page index; no column id is taken.
        NewsFetcher.getInstance(context).fetchColumnInfo(indexNo, callback);
    }

    /**
     * The options array is passed through; each NewsFilter carries a keyword, type, ids and count.
     */
    public static void loadNewsWithOptions(Context context, String columnId, int getTagFirst, String begin, String end,
                                           int indexNo, int pageSize, NewsFilter[] options, NewsListCallback callback) {
        NewsFetcher.getInstance(context).fetchColumnNews(columnId, getTagFirst, begin, end, indexNo, pageSize, options, callback);
    }

    /**
     * Fetches content for explicit integer ids in one batch request.
     */
    public static void loadNewsByIntIds(Context context, String columnId, int[] ids, NewsListCallback callback) {
        NewsFetcher.getInstance(context).fetchContentBatch(columnId, ids, callback);
    }
}
